/*
 * Converts string rows from the policy runtime store into ActionToExecute model objects, and turns
 * those objects back into insert, update and delete statements through HSQLStatements. Reading
 * depends on a fixed column order: 15 columns for a plain action row, and 17 when the row also
 * carries the configuration's merge cardinality and placement. The list methods map rows one at a
 * time, so a single malformed row aborts the whole call with a PolicyRuntimeStoreException. The
 * statement builders only read the model's getters and pass the values on; they run no SQL
 * themselves.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Maps policy runtime store rows to actions to execute and builds the SQL statements to persist them.
 */
public class ActionToExecuteMapper {

    /**
     * Shared by every static method here; it is used only to log malformed rows just before the
     * matching exception is thrown.
     */
    private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.ActionToExecuteMapper");

    /**
     * Maps each row, in input order, into a new LinkedList; a null or empty input list yields an
     * empty list. Any exception from getActionToExecute propagates, so no partial list is ever
     * returned.
     */
    public static List<ActionToExecute> getActionsToExecute(List<String[]> sqlResults) throws PolicyRuntimeStoreException {

        List<ActionToExecute> actionsToExecute = new LinkedList<ActionToExecute>();

        if (sqlResults != null) {
            for (String[] sqlResult : sqlResults) {
                ActionToExecute actionToExecute = getActionToExecute(sqlResult);
                actionsToExecute.add(actionToExecute);
            }
        } else {
            return actionsToExecute;
        }

        return actionsToExecute;
    }

    /**
     * Builds one ActionToExecute from a row whose 15 columns follow the order listed in the error
     * message. Every column is copied as a string except column 6, the sequence number, which is
     * parsed as an int. A null or non-numeric value there raises NumberFormatException rather than
     * PolicyRuntimeStoreException, and a null row array fails on the length check with
     * NullPointerException.
     */
    public static ActionToExecute getActionToExecute(String[] sqlResult) throws PolicyRuntimeStoreException {
        // The length check runs before any column is read, so a wrong-sized row never reaches the
        // setters; the same message is logged, when error logging is on, and then thrown.
        if (sqlResult.length != 15) {
            if (_logger.isErrorEnabled()) {
                _logger.error(new StringBuilder(
                        "Select results are not in the expected structure. Expected: [ID, governedobjectname, policyenforcementhostnamespace, policyenforcementhostlocalname, policyenforcementhostsection, policyenforcementpoint, sequencenumber, configurationid, actionexecutionstage, actionexecutioninterval, configurationtype, configurationprocessornamespace, configurationprocessorname, mergekeynamespace, mergekeyname]. Received: ")
                        .append(Arrays.toString(sqlResult)).toString());
            }
            throw new PolicyRuntimeStoreException(
                    new StringBuilder(
                            "Select results are not in the expected structure. Expected: [ID, governedobjectname, policyenforcementhostnamespace, policyenforcementhostlocalname, policyenforcementhostsection, policyenforcementpoint, sequencenumber, configurationid, actionexecutionstage, actionexecutioninterval, configurationtype, configurationprocessornamespace, configurationprocessorname, mergekeynamespace, mergekeyname]. Received: ")
                            .append(Arrays.toString(sqlResult)).toString());
        }

        // The factory singleton creates a new instance for each row; no instance is reused between
        // rows.
        ActionToExecute actionToExecute = PrsFactory.eINSTANCE.createActionToExecute();

        actionToExecute.setId(sqlResult[0]);
        actionToExecute.setGovernedObjectName(sqlResult[1]);
        actionToExecute.setPolicyEnforcementHostNamespace(sqlResult[2]);
        actionToExecute.setPolicyEnforcementHostLocalName(sqlResult[3]);
        actionToExecute.setPolicyEnforcementHostSection(sqlResult[4]);
        actionToExecute.setPolicyEnforcementPoint(sqlResult[5]);
        // Example: a column value of "3" becomes sequence number 3, while " 3" or "3.0" would
        // throw NumberFormatException.
        actionToExecute.setSequenceNumber(Integer.parseInt(sqlResult[6]));
        actionToExecute.setConfigurationId(sqlResult[7]);
        actionToExecute.setActionExecutionStage(sqlResult[8]);
        actionToExecute.setActionExecutionInterval(sqlResult[9]);
        actionToExecute.setConfigurationType(sqlResult[10]);
        actionToExecute.setConfigurationProcessorNamespace(sqlResult[11]);
        actionToExecute.setConfigurationProcessorName(sqlResult[12]);
        actionToExecute.setMergeKeyNamespace(sqlResult[13]);
        actionToExecute.setMergeKeyName(sqlResult[14]);

        return actionToExecute;
    }

    /**
     * Does the same mapping as getActionToExecute, but for 17-column rows; the two extra columns,
     * merge cardinality and merge placement according to the error message, stay unparsed strings.
     * Each result entry is a three-element array holding the ActionToExecute at index 0, then
     * column 15 and column 16. The output keeps the input's row order, because this method does no
     * sorting of its own.
     */
    public static List<Object[]> getOrderedActionsToExecute(List<String[]> sqlResults) throws PolicyRuntimeStoreException {

        List<Object[]> objectsList = new LinkedList<Object[]>();

        if (sqlResults != null) {
            for (String[] sqlResult : sqlResults) {
                // Validation happens inside the loop, so rows before a bad one are already mapped,
                // but the list is discarded when the exception propagates.
                if (sqlResult.length != 17) {
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(
                                "Select results are not in the expected structure. Expected: [ID, governedobjectname, policyenforcementhostnamespace, policyenforcementhostlocalname, policyenforcementhostsection, policyenforcementpoint, sequencenumber, configurationid, actionexecutionstage, actionexecutioninterval, configurationtype, configurationprocessornamespace, configurationprocessorname, mergekeynamespace, mergekeyname, configuration.mergecardinality, configuration.mergeplacement]. Received: ")
                                .append(Arrays.toString(sqlResult)).toString());
                    }
                    throw new PolicyRuntimeStoreException(
                            new StringBuilder(
                                    "Select results are not in the expected structure. Expected: [ID, governedobjectname, policyenforcementhostnamespace, policyenforcementhostlocalname, policyenforcementhostsection, policyenforcementpoint, sequencenumber, configurationid, actionexecutionstage, actionexecutioninterval, configurationtype, configurationprocessornamespace, configurationprocessorname, mergekeynamespace, mergekeyname, configuration.mergecardinality, configuration.mergeplacement]. Received: ")
                                    .append(Arrays.toString(sqlResult)).toString());
                }

                ActionToExecute actionToExecute = PrsFactory.eINSTANCE.createActionToExecute();

                actionToExecute.setId(sqlResult[0]);
                actionToExecute.setGovernedObjectName(sqlResult[1]);
                actionToExecute.setPolicyEnforcementHostNamespace(sqlResult[2]);
                actionToExecute.setPolicyEnforcementHostLocalName(sqlResult[3]);
                actionToExecute.setPolicyEnforcementHostSection(sqlResult[4]);
                actionToExecute.setPolicyEnforcementPoint(sqlResult[5]);
                // Uses the same int parse as the single-row path, so a non-numeric sequence number
                // throws NumberFormatException.
                actionToExecute.setSequenceNumber(Integer.parseInt(sqlResult[6]));
                actionToExecute.setConfigurationId(sqlResult[7]);
                actionToExecute.setActionExecutionStage(sqlResult[8]);
                actionToExecute.setActionExecutionInterval(sqlResult[9]);
                actionToExecute.setConfigurationType(sqlResult[10]);
                actionToExecute.setConfigurationProcessorNamespace(sqlResult[11]);
                actionToExecute.setConfigurationProcessorName(sqlResult[12]);
                actionToExecute.setMergeKeyNamespace(sqlResult[13]);
                actionToExecute.setMergeKeyName(sqlResult[14]);

                // Callers must cast by position: index 0 is an ActionToExecute, and indices 1 and
                // 2 are Strings that are null whenever the row held null.
                Object[] objectArray = { actionToExecute, sqlResult[15], sqlResult[16] };
                objectsList.add(objectArray);
            }
        } else {
            return objectsList;
        }

        return objectsList;
    }

    /***********************
     * INSERT
     ********************************/
    public static String getInsert(ActionToExecute actionToExecute) {
        // Builds the insert from every field except the id, which is not passed to
        // HSQLStatements.insertActionToExecute; getUpdate and getDelete, by contrast, both key on
        // the id.
        String governedObjectName = actionToExecute.getGovernedObjectName();
        String policyEnforcementHostNamespace = actionToExecute.getPolicyEnforcementHostNamespace();
        String policyEnforcementHostLocalName = actionToExecute.getPolicyEnforcementHostLocalName();
        String policyEnforcementHostSection = actionToExecute.getPolicyEnforcementHostSection();
        String policyEnforcementPoint = actionToExecute.getPolicyEnforcementPoint();
        // The int sequence number is turned into its decimal text, so 12 becomes "12"; the other
        // values pass through as they are, nulls included.
        String sequenceNumber = new StringBuilder().append(actionToExecute.getSequenceNumber()).toString();
        String configurationId = actionToExecute.getConfigurationId();
        String actionExecutionStage = actionToExecute.getActionExecutionStage();
        String actionExecutionInterval = actionToExecute.getActionExecutionInterval();
        String configurationType = actionToExecute.getConfigurationType();
        String configurationProcessorNamespace = actionToExecute.getConfigurationProcessorNamespace();
        String configurationProcessorName = actionToExecute.getConfigurationProcessorName();
        String mergeKeyNamespace = actionToExecute.getMergeKeyNamespace();
        String mergeKeyName = actionToExecute.getMergeKeyName();

        String insert = HSQLStatements.insertActionToExecute(governedObjectName, policyEnforcementHostNamespace,
                policyEnforcementHostLocalName, policyEnforcementHostSection, policyEnforcementPoint, sequenceNumber,
                configurationId,
                actionExecutionStage, actionExecutionInterval, configurationType, configurationProcessorNamespace,
                configurationProcessorName, mergeKeyNamespace, mergeKeyName);
        return insert;
    }

    /***********************
     * UPDATE
     ********************************/
    public static String getUpdate(ActionToExecute actionToExecute) {
        // The update passes the id first, followed by the same fourteen fields the insert uses, so
        // the model must carry the id that was read back from the store.
        String id = actionToExecute.getId();
        String governedObjectName = actionToExecute.getGovernedObjectName();
        String policyEnforcementHostNamespace = actionToExecute.getPolicyEnforcementHostNamespace();
        String policyEnforcementHostLocalName = actionToExecute.getPolicyEnforcementHostLocalName();
        String policyEnforcementHostSection = actionToExecute.getPolicyEnforcementHostSection();
        String policyEnforcementPoint = actionToExecute.getPolicyEnforcementPoint();
        String sequenceNumber = new StringBuilder().append(actionToExecute.getSequenceNumber()).toString();
        String configurationId = actionToExecute.getConfigurationId();
        String actionExecutionStage = actionToExecute.getActionExecutionStage();
        String actionExecutionInterval = actionToExecute.getActionExecutionInterval();
        String configurationType = actionToExecute.getConfigurationType();
        String configurationProcessorNamespace = actionToExecute.getConfigurationProcessorNamespace();
        String configurationProcessorName = actionToExecute.getConfigurationProcessorName();
        String mergeKeyNamespace = actionToExecute.getMergeKeyNamespace();
        String mergeKeyName = actionToExecute.getMergeKeyName();

        String update = HSQLStatements.updateActionToExecute(id, governedObjectName, policyEnforcementHostNamespace,
                policyEnforcementHostLocalName, policyEnforcementHostSection, policyEnforcementPoint, sequenceNumber,
                configurationId, actionExecutionStage, actionExecutionInterval, configurationType,
                configurationProcessorNamespace, configurationProcessorName, mergeKeyNamespace, mergeKeyName);
        return update;
    }

    /***********************
     * DELETE
     ********************************/
    public static String getDelete(ActionToExecute actionToExecute) {
        // Only the id feeds the delete; all other fields are ignored.
        String id = actionToExecute.getId();
        String delete = HSQLStatements.deleteActionToExecute(id);
        return delete;
    }

}
