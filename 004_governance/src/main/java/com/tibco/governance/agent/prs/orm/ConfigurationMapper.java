/*
 * Loads configuration trees from the policy runtime store and turns configuration changes back
 * into SQL statements. Reading starts with a filtered query built by HSQLStatements and run
 * through GovernanceAgentStoreManager. Each 18-column row becomes a Configuration, or an
 * ActionConfiguration with merge settings when its type column is "Action". Child configurations
 * are then fetched recursively by parent id, and action configurations also receive their
 * execution locations through ExecutionLocationMapper. Writing goes through getSave, which walks a
 * configuration, its governed objects and its nested configurations, and sorts each generated
 * statement into add, update or delete collections by persist type.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.ActionConfiguration;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.ExecutionLocation;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.Persistable.PersistType;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.GovernanceAgentStoreManager;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;

/**
 * Maps policy runtime store rows to configurations and builds the SQL statements to persist them.
 */
public class ConfigurationMapper {

    /**
     * Used only to log malformed rows just before the matching exception is thrown.
     */
    private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.ConfigurationMapper");

    /**
     * Each argument is a filter handed unchanged to HSQLStatements.getConfigurations; the
     * recursive call below passes null for every filter except the parent id. Each configuration
     * returned triggers one more query for its children, plus one for execution locations if it is
     * an action configuration. Loading a tree of n configurations therefore issues 1 + n
     * configuration queries, plus one location query per action configuration.
     */
    public static List<Configuration> getConfigurations(String configurationId, String parentConfigurationId,
            String policyId, String policySetId, String configurationType, String name, String configurationProcessorNamespace,
            String configurationProcessorName, String lastUpdateTime, String status, String mergeKeyNamespace, String mergeKeyName)
            throws PolicyRuntimeStoreException {
        String sql = HSQLStatements.getConfigurations(configurationId, parentConfigurationId, policyId, policySetId,
                configurationType, name, configurationProcessorNamespace, configurationProcessorName, lastUpdateTime, status, mergeKeyNamespace,
                mergeKeyName);
        List<String[]> sqlResults =
                GovernanceAgentStoreManager.getInstance().executeQuery(sql);
        List<Configuration> configurations = getConfigurations(sqlResults);
        for (Configuration configuration : configurations) {
            String id = configuration.getConfigurationId();
            // Recursion stops at configurations whose child query returns no rows, because the
            // loop then has nothing to visit.
            List<Configuration> nestedConfigurations = getConfigurations(
                    null, id, null, null, null, null, null, null, null, null, null,
                    null);

            // The children list replaces whatever the configuration held, and each child already
            // has its own children attached by the recursive call.
            configuration.setConfigurations(nestedConfigurations);

            if (configuration instanceof ActionConfiguration) {
                // The configuration id is passed as the second filter of getExecutionLocations,
                // with every other filter null, and the resulting rows are mapped before being set
                // on the action configuration.
                String executionLocationsSql = HSQLStatements.getExecutionLocations(null, id, null, null, null, null, null, null);
                ((ActionConfiguration) configuration).setExecutionLocations(ExecutionLocationMapper.getExecutionLocations(
                        GovernanceAgentStoreManager.getInstance().executeQuery(executionLocationsSql)));
            }
        }

        return configurations;
    }

    /**
     * Maps rows in input order; a null list gives an empty list, and the first malformed row
     * aborts the call with its exception.
     */
    public static List<Configuration> getConfigurations(List<String[]> sqlResults) throws PolicyRuntimeStoreException {

        List<Configuration> configurations = new LinkedList<Configuration>();

        if (sqlResults != null) {
            for (String[] sqlResult : sqlResults) {
                Configuration configuration = getConfiguration(sqlResult);
                configurations.add(configuration);
            }
        } else {
            return configurations;
        }

        return configurations;
    }

    /**
     * Expects the 18 columns in the order given in the error message; the length is checked before
     * anything is read or created.
     */
    public static Configuration getConfiguration(String[] sqlResult) throws PolicyRuntimeStoreException {
        if (sqlResult.length != 18) {
            if (_logger.isErrorEnabled()) {
                _logger.error(new StringBuilder(
                        "Select results are not in the expected structure. Expected: [configurationid, parentconfigurationid, policyid, policysetid, configurationtype, name, revisionnumber, configurationprocessornamespace, configurationprocessorname, configurationxml, lastupdatetime, status, message, mergekeynamespace, mergekeyname, mergecardinality, mergeplacement, deleted]. Received: ")
                        .append(Arrays.toString(sqlResult)).toString());
            }
            throw new PolicyRuntimeStoreException(
                    new StringBuilder(
                            "Select results are not in the expected structure. Expected: [configurationid, parentconfigurationid, policyid, policysetid, configurationtype, name, revisionnumber, configurationprocessornamespace, configurationprocessorname, configurationxml, lastupdatetime, status, message, mergekeynamespace, mergekeyname, mergecardinality, mergeplacement, deleted]. Received: ")
                            .append(Arrays.toString(sqlResult)).toString());
        }

        Configuration configuration = null;

        String configurationType = sqlResult[4];
        // Only the exact, case-sensitive type "Action" yields an ActionConfiguration holding
        // columns 13 to 16. Any other type, including null, builds a plain Configuration, and
        // those four merge columns are dropped.
        if ("Action".equals(configurationType)) {
            ActionConfiguration actionConfiguration = PrsFactory.eINSTANCE.createActionConfiguration();
            actionConfiguration.setMergeKeyNamespace(sqlResult[13]);
            actionConfiguration.setMergeKeyName(sqlResult[14]);
            actionConfiguration.setMergeCardinality(sqlResult[15]);
            actionConfiguration.setMergePlacement(sqlResult[16]);
            configuration = actionConfiguration;
        } else {
            configuration = PrsFactory.eINSTANCE.createConfiguration();
        }

        configuration.setConfigurationId(sqlResult[0]);
        configuration.setParentConfigurationId(sqlResult[1]);
        configuration.setPolicyId(sqlResult[2]);
        configuration.setPolicySetId(sqlResult[3]);
        configuration.setConfigurationType(configurationType);
        configuration.setName(sqlResult[5]);
        // The revision number must be a parseable long, so a null or non-numeric column 6 throws
        // NumberFormatException instead of PolicyRuntimeStoreException.
        configuration.setRevisionNumber(Long.parseLong(sqlResult[6]));
        configuration.setConfigurationProcessorNamespace(sqlResult[7]);
        configuration.setConfigurationProcessorName(sqlResult[8]);
        configuration.setConfigurationXML(sqlResult[9]);
        configuration.setLastUpdateTime(ORMUtils.getDate(sqlResult[10]));
        configuration.setStatus(sqlResult[11]);
        configuration.setMessage(sqlResult[12]);
        // A null deleted column counts as false. Otherwise Boolean.parseBoolean returns true only
        // for "true" in any letter case, so "1" or "yes" also mean not deleted.
        if (sqlResult[17] != null) {
            configuration.setDeleted(Boolean.parseBoolean(sqlResult[17]));
        } else {
            configuration.setDeleted(false);
        }

        return configuration;
    }

    /**
     * Walks a configuration tree and adds SQL to the caller's collections: inserts and updates go
     * into lists in visit order, and deletes are pushed onto a stack. The configuration's own
     * statement comes first, then its governed objects' statements, then those of each nested
     * configuration, depth-first. A persist type other than ADD, UPDATE or DELETE, including null,
     * adds no statement for that configuration, but its governed objects and children are still
     * visited.
     */
    public static void getSave(Configuration configuration, List<String> addSqls, Stack<String> deleteSqls,
            List<String> updateSqls) {
        String sql = null;
        PersistType persistType = configuration.getPersistType();
        List<ExecutionLocation> executionLocations = null;
        // Execution locations are read only for action configurations; for plain configurations
        // the variable stays null and both location loops are skipped.
        if (configuration instanceof ActionConfiguration) {
            executionLocations = ((ActionConfiguration) configuration).getExecutionLocations();
        }
        if (PersistType.ADD.equals(persistType)) {
            sql = getInsert(configuration);
            addSqls.add(sql);
            if (executionLocations != null) {
                for (ExecutionLocation executionLocation : executionLocations) {
                    // Each location is stamped with the parent's configuration id before its
                    // insert is built, which changes the location objects in place. The location
                    // inserts follow the configuration insert in the add list.
                    executionLocation.setActionConfigurationId(configuration.getConfigurationId());
                    addSqls.add(ExecutionLocationMapper.getInsert(executionLocation));
                }
            }
        } else if (PersistType.UPDATE.equals(persistType)) {
            // An update writes only the configuration row; its execution locations produce no
            // statements on this path.
            sql = getUpdate(configuration);
            updateSqls.add(sql);
        } else if (PersistType.DELETE.equals(persistType)) {
            sql = getDelete(configuration);
            // Because deletes go onto a stack, popping it yields the statements pushed later
            // first: execution locations, governed objects and nested configurations come out
            // before this configuration.
            deleteSqls.push(sql);
            if (executionLocations != null) {
                for (ExecutionLocation executionLocation : executionLocations) {
                    // Locations without an id are skipped; only those with an id get a delete
                    // pushed, after the configuration's own delete.
                    if (executionLocation.getId() != null) {
                        deleteSqls.push(ExecutionLocationMapper.getDelete(executionLocation));
                    }
                }
            }
        }

        List<GovernedObject> governedObjects = configuration.getGovernedObjects();
        if (governedObjects != null) {
            for (GovernedObject governedObject : governedObjects) {
                // Each governed object is judged by its own persist type rather than the
                // configuration's, so an updated configuration can still add or delete governed
                // objects.
                persistType = governedObject.getPersistType();
                if (PersistType.ADD.equals(persistType)) {
                    sql = GovernedObjectMapper.getInsert(governedObject);
                    addSqls.add(sql);
                } else if (PersistType.UPDATE.equals(persistType)) {
                    sql = GovernedObjectMapper.getUpdate(governedObject);
                    updateSqls.add(sql);
                } else if (PersistType.DELETE.equals(persistType)) {
                    sql = GovernedObjectMapper.getDelete(governedObject);
                    deleteSqls.push(sql);
                }
            }
        }

        List<Configuration> nestedConfigurations = configuration.getConfigurations();
        if (nestedConfigurations != null) {
            for (Configuration nestedConfiguration : nestedConfigurations) {
                // Children are visited whatever the parent's persist type, and they share the same
                // three collections, so their statements follow the parent's.
                getSave(nestedConfiguration, addSqls, deleteSqls, updateSqls);
            }
        }
    }

    /***********************
     * INSERT
     ********************************/
    public static String getInsert(Configuration configuration) {

        // Collects every column value as a string, the configuration id included, to pass to
        // HSQLStatements.insertConfiguration.
        String configurationId = configuration.getConfigurationId();
        String parentconfigurationId = configuration.getParentConfigurationId();
        String policyId = configuration.getPolicyId();
        String policySetId = configuration.getPolicySetId();
        String configurationType = configuration.getConfigurationType();
        String name = configuration.getName();
        // The long revision becomes its decimal text, so 7 becomes "7", and the deleted flag below
        // becomes "true" or "false".
        String revisionNumber = new StringBuilder().append(configuration.getRevisionNumber()).toString();
        String configurationProcessorNamespace = configuration.getConfigurationProcessorNamespace();
        String configurationProcessorName = configuration.getConfigurationProcessorName();
        String configurationXml = configuration.getConfigurationXML();
        String lastUpdateTime = ORMUtils.getDateString(configuration.getLastUpdateTime());
        String status = configuration.getStatus();
        String message = configuration.getMessage();
        String deleted = Boolean.toString(configuration.isDeleted());

        // The four merge values stay null unless the configuration is an ActionConfiguration, so
        // plain configurations pass null for them.
        String mergeKeyNamespace = null;
        String mergeKeyName = null;
        String mergeCardinality = null;
        String mergePlacement = null;
        if (configuration instanceof ActionConfiguration) {
            ActionConfiguration actionConfiguration = (ActionConfiguration) configuration;
            mergeKeyNamespace = actionConfiguration.getMergeKeyNamespace();
            mergeKeyName = actionConfiguration.getMergeKeyName();
            mergeCardinality = actionConfiguration.getMergeCardinality();
            mergePlacement = actionConfiguration.getMergePlacement();
        }

        String insert = HSQLStatements.insertConfiguration(configurationId, parentconfigurationId, policyId, policySetId,
                configurationType, name, revisionNumber, configurationProcessorNamespace, configurationProcessorName, configurationXml, lastUpdateTime, status,
                message, mergeKeyNamespace, mergeKeyName, mergeCardinality, mergePlacement, deleted);
        return insert;
    }

    /***********************
     * UPDATE
     ********************************/
    public static String getUpdate(Configuration configuration) {

        // Uses the same column values as getInsert, in the same order, handed to
        // HSQLStatements.updateConfiguration; the merge values are again null for non-action
        // configurations.
        String configurationId = configuration.getConfigurationId();
        String parentconfigurationId = configuration.getParentConfigurationId();
        String policyId = configuration.getPolicyId();
        String policySetId = configuration.getPolicySetId();
        String configurationType = configuration.getConfigurationType();
        String name = configuration.getName();
        String revisionNumber = new StringBuilder().append(configuration.getRevisionNumber()).toString();
        String configurationProcessorNamespace = configuration.getConfigurationProcessorNamespace();
        String configurationProcessorName = configuration.getConfigurationProcessorName();
        String configurationXml = configuration.getConfigurationXML();
        String lastUpdateTime = ORMUtils.getDateString(configuration.getLastUpdateTime());
        String status = configuration.getStatus();
        String message = configuration.getMessage();
        String deleted = Boolean.toString(configuration.isDeleted());

        String mergeKeyNamespace = null;
        String mergeKeyName = null;
        String mergeCardinality = null;
        String mergePlacement = null;
        if (configuration instanceof ActionConfiguration) {
            ActionConfiguration actionConfiguration = (ActionConfiguration) configuration;
            mergeKeyNamespace = actionConfiguration.getMergeKeyNamespace();
            mergeKeyName = actionConfiguration.getMergeKeyName();
            mergeCardinality = actionConfiguration.getMergeCardinality();
            mergePlacement = actionConfiguration.getMergePlacement();
        }

        String update = HSQLStatements.updateConfiguration(configurationId, parentconfigurationId, policyId, policySetId,
                configurationType, name, revisionNumber, configurationProcessorNamespace, configurationProcessorName, configurationXml, lastUpdateTime, status,
                message, mergeKeyNamespace, mergeKeyName, mergeCardinality, mergePlacement, deleted);
        return update;
    }

    /***********************
     * DELETE
     ********************************/
    public static String getDelete(Configuration configuration) {
        // Only the configuration id feeds the delete; execution locations and governed objects get
        // their own deletes from getSave.
        String configurationId = configuration.getConfigurationId();
        String delete = HSQLStatements.deleteConfiguration(configurationId);
        return delete;
    }

}
