package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.Persistable;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.GovernanceAgentStoreManager;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;

/**
 * A mapper class to convert between policies in the Java Object model and
 * the data set returned by database queries. 
 * 
 *
 */
public class PolicyMapper {
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.PolicyMapper");
	
	/**
	 * Query the database to retrieve the set of policies matching the filter criteria
	 * 
	 * @param policyId Policy ID
	 * @param policySetId Policy Set ID
	 * @param distributorId Distributor ID
	 * @param governedObjectName Governed Object Name
	 * @param lastUpdateTime Last update time
	 * @return List of policies
	 * @throws PolicyRuntimeStoreException Failure retrieving policies
	 */
	public static List<Policy> getPolicies(String policyId, String policySetId, String distributorId, String governedObjectName, Timestamp lastUpdateTime) throws PolicyRuntimeStoreException {
		String sql = HSQLStatements.getPolicies(policyId, policySetId, distributorId, governedObjectName, lastUpdateTime);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<Policy> policies = getPolicies(sqlResults);
		
		// Each policy costs two more queries, one for governed objects and one for configurations,
		// so N policies make 1 + 2N queries.
		for (Policy policy : policies) {
			// For each policy returned by the query, also load its governed objects
			String id = policy.getPolicyId();
			// The sixth argument is the string "null", which differs from the null references
			// beside it.
			List<GovernedObject> governedObjects = GovernedObjectMapper.getGovernedObjects(null, null, null, null, id, "null");
			policy.setGovernedObjects(governedObjects);
			// For each policy returned by the query, also load its configurations
			List<Configuration> configurations = ConfigurationMapper.getConfigurations(null, "null", id, null, null, null, null, null, null, null, null, null);
			policy.setConfigurations(configurations);
		}
		return policies;
	}
	
	/**
	 * Parse a list of query results into a list of policies
	 * 
	 * @param sqlResults SQL query results
	 * @return List of policies
	 * @throws PolicyRuntimeStoreException Failure parsing SQL query results
	 */
	public static List<Policy> getPolicies(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		List<Policy> policies = new LinkedList<Policy>();
		if (null != sqlResults) {
			for (String[] sqlResult : sqlResults) {
				Policy policy = getPolicy(sqlResult);
				policies.add(policy);
			}
		}
		return policies;
	}
	
	/**
	 * Parse a single row of SQL results into a Policy object
	 * 
	 * @param sqlResult
	 * @return Policy
	 * @throws PolicyRuntimeStoreException Failure parsing SQL query results
	 */
	public static Policy getPolicy(String[] sqlResult) throws PolicyRuntimeStoreException {
		// Exactly eleven columns are accepted, in the order named in the message; anything else is
		// logged and rejected.
		if (sqlResult.length != 11) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: [policyid, policysetid, name, revisionnumber, policyprocessornamespace, policyprocessorname, activated, lastupdatetime, status, message, deleted]. Received: " + Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: [policyid, policysetid, name, revisionnumber, policyprocessornamespace, policyprocessorname, activated, lastupdatetime, status, message, deleted]. Received: " + Arrays.toString(sqlResult));
		}
		Policy policy = PrsFactory.eINSTANCE.createPolicy();
		policy.setPolicyId(sqlResult[0]);
		policy.setPolicySetId(sqlResult[1]);
		policy.setName(sqlResult[2]);
		// A null revision, activated, lastupdatetime or deleted column leaves the model's default
		// in place. Long.parseLong throws NumberFormatException on a non-numeric revision.
		if (null != sqlResult[3]) {
			policy.setRevisionNumber(Long.parseLong(sqlResult[3]));
		}
		policy.setPolicyProcessorNamespace(sqlResult[4]);
		policy.setPolicyProcessorName(sqlResult[5]);
		if (null != sqlResult[6]) {
			// Boolean.parseBoolean is true only for "true" in any letter case; every other value,
			// such as "1" or "yes", gives false.
			policy.setActivated(Boolean.parseBoolean(sqlResult[6]));
		}
		if (null != sqlResult[7]) {
			Date date = ORMUtils.getDate(sqlResult[7]);
			policy.setLastUpdateTime(date);
		}
		policy.setStatus(sqlResult[8]);
		policy.setMessage(sqlResult[9]);
		if (null != sqlResult[10]) {
			policy.setDeleted(Boolean.parseBoolean(sqlResult[10]));
		}
		return policy;
	}
	
	/**
	 * Based on the PersistType of the provided policy, generate the corresponding add, update, or delete SQL statement
	 * 
	 * @param policy Policy to save
	 */
	public static void getSave(Policy policy, List<String> addSqls, Stack<String> deleteSqls, List<String> updateSqls) {
		// Inserts and updates go in with the policy ahead of its children. Deletes are pushed onto
		// a stack after the policy's own delete, so a caller that pops them gets child deletes
		// first. A PersistType that is null or not ADD, UPDATE or DELETE makes no statement for
		// the policy, but its children are still visited.
		String sql = null;
		
		Persistable.PersistType persistType = policy.getPersistType();
		if (Persistable.PersistType.ADD.equals(persistType)) {
			sql = getInsert(policy);
			addSqls.add(sql);
		} else if (Persistable.PersistType.UPDATE.equals(persistType)) {
			sql = getUpdate(policy);
			updateSqls.add(sql);
		} else if (Persistable.PersistType.DELETE.equals(persistType)) {
			sql = getDelete(policy);
			deleteSqls.push(sql);
		}
		
		// Make sure to also save the governed objects for this policy
		List<GovernedObject> governedObjects = policy.getGovernedObjects();
		// Governed objects get their statements here, one per object by its own PersistType;
		// configurations pass to ConfigurationMapper.getSave with the same three collections.
		if (null != governedObjects) {
			for (GovernedObject governedObject : governedObjects) {
				Persistable.PersistType govPersistType = governedObject.getPersistType();
				if (Persistable.PersistType.ADD.equals(govPersistType)) {
					String govSql = GovernedObjectMapper.getInsert(governedObject);
					addSqls.add(govSql);
				}
				else if (Persistable.PersistType.UPDATE.equals(govPersistType)) {
					String govSql = GovernedObjectMapper.getUpdate(governedObject);
					updateSqls.add(govSql);
				}
				else if (Persistable.PersistType.DELETE.equals(govPersistType)) {
					String govSql = GovernedObjectMapper.getDelete(governedObject);
					deleteSqls.push(govSql);
				}
			}
		}
		
		// Make sure to also save the configurations for this policy
		List<Configuration> configurations = policy.getConfigurations();
		if (null != configurations) {
			for (Configuration configuration : configurations) {
				ConfigurationMapper.getSave(configuration, addSqls, deleteSqls, updateSqls);
			}
		}
	}
	
	/**
	 * Generate an SQL statement to insert the provided Policy into the database
	 * 
	 * @param policy Policy to insert
	 * @return Insert statement
	 */
	public static String getInsert(Policy policy) {
		String policyId = policy.getPolicyId();
		String policySetId = policy.getPolicySetId();
		String name = policy.getName();
		// The revision number and both flags are primitives, so they are always written as text,
		// such as "0" and "false", even if the row they came from held null.
		long revisionNumber = policy.getRevisionNumber();
		String policyProcessorNamespace = policy.getPolicyProcessorNamespace();
		String policyProcessorName = policy.getPolicyProcessorName();
		boolean activated = policy.isActivated();
		Date lastUpdateTime = policy.getLastUpdateTime();
		String lastUpdateTimeString = ORMUtils.getDateString(lastUpdateTime);
		String status = policy.getStatus();
		String message = policy.getMessage();
		boolean deleted = policy.isDeleted();
		
		String insert = HSQLStatements.insertPolicy(policyId, policySetId, name, Long.toString(revisionNumber), policyProcessorNamespace, policyProcessorName, 
				Boolean.toString(activated), lastUpdateTimeString, status, message, Boolean.toString(deleted));
		return insert;
	}
	
	/**
	 * Generate an SQL statement to update the provided Policy in the database
	 * 
	 * @param policy Policy to update
	 * @return Update statement
	 */
	public static String getUpdate(Policy policy) {
		// The same eleven values as getInsert are passed to updatePolicy, in the same order.
		String policyId = policy.getPolicyId();
		String policySetId = policy.getPolicySetId();
		String name = policy.getName();
		long revisionNumber = policy.getRevisionNumber();
		String policyProcessorNamespace = policy.getPolicyProcessorNamespace();
		String policyProcessorName = policy.getPolicyProcessorName();
		boolean activated = policy.isActivated();
		Date lastUpdateTime = policy.getLastUpdateTime();
		String lastUpdateTimeString = ORMUtils.getDateString(lastUpdateTime);
		String status = policy.getStatus();
		String message = policy.getMessage();
		boolean deleted = policy.isDeleted();
		
		String update = HSQLStatements.updatePolicy(policyId, policySetId, name, Long.toString(revisionNumber), policyProcessorNamespace, policyProcessorName, 
				Boolean.toString(activated), lastUpdateTimeString, status, message, Boolean.toString(deleted));
		return update;
	}
	
	/**
	 * Generate an SQL statement to delete the provided Policy from the database
	 * 
	 * @param policy Policy to delete
	 * @return Delete statement
	 */
	public static String getDelete(Policy policy) {
		// Only the policy ID is needed. Deletes for governed objects and configurations are added
		// separately in getSave.
		String policyId = policy.getPolicyId();
		String delete = HSQLStatements.deletePolicy(policyId);
		return delete;
	}
}
