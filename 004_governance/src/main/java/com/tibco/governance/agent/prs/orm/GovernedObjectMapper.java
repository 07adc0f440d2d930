/*
 * Connects governed objects to the policy runtime store. One getGovernedObjects overload builds a
 * filtered select with HSQLStatements, runs it through the GovernanceAgentStoreManager singleton,
 * and hands the rows to the other overload. That overload turns each seven-column row into a
 * GovernedObject through getGovernedObject. getInsert, getUpdate and getDelete go the other way,
 * producing statement text only without executing it. The insert leaves out the ID, which update
 * and delete both pass.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.GovernanceAgentStoreManager;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

public class GovernedObjectMapper {

	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.GovernedObjectMapper");

	/**
	 * The six filter values go straight to HSQLStatements.getGovernedObjects, and the rows from
	 * executeQuery are mapped before returning, so a shape error in any row surfaces here as
	 * PolicyRuntimeStoreException.
	 */
	public static List<GovernedObject> getGovernedObjects(String id,
														  String governedObjectName,
														  String status,
														  String policySetId,
														  String policyId,
														  String configurationId) throws PolicyRuntimeStoreException {
		// form the query
		String sql = HSQLStatements.getGovernedObjects(id, governedObjectName, status, policySetId, policyId, configurationId);
		// query the DB
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		// convert the results to a list of GovernedObjects to respond with
		List<GovernedObject> governedObjects = getGovernedObjects(sqlResults);
		return governedObjects;
	}

	/**
	 * A null result list becomes an empty LinkedList; otherwise there is one object per row in
	 * order, with no partial result if a row is malformed.
	 */
	public static List<GovernedObject> getGovernedObjects(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		// convert the results to a list of GovernedObjects
		List<GovernedObject> governedObjects = new LinkedList<GovernedObject>();
		if (sqlResults != null) {
			for (String[] sqlResult : sqlResults) {
				// convert the result into a GovernedObject
				GovernedObject governedObject = getGovernedObject(sqlResult);
				// add the GovernedObject to the list of GovernedObjects to respond with
				governedObjects.add(governedObject);
			}
			// respond with what we have
			return governedObjects;
		}
		return governedObjects;
	}

	/**
	 * Needs a non-null row of exactly seven entries in the order listed in the message. Any other
	 * length is logged at error level when enabled, then thrown.
	 */
	public static GovernedObject getGovernedObject(String[] sqlResult) throws PolicyRuntimeStoreException {
		// ensure that the result has the expected structure
		if (sqlResult.length != 7) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: "
								+ "[ID, governedobjectname, status, message, policysetid, policyid, configurationid]. Received: "
								+ Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: "
							+ "[ID, governedobjectname, status, message, policysetid, policyid, configurationid]. Received: "
							+ Arrays.toString(sqlResult));
		}
		// create a GovernedObject for the result
		GovernedObject governedObject = PrsFactory.eINSTANCE.createGovernedObject();
		// Indexes 0 to 6 map to the listed columns in order, so the rows fed in must keep that
		// column order.
		governedObject.setId(sqlResult[0]);
		governedObject.setGovernedObjectName(sqlResult[1]);
		governedObject.setStatus(sqlResult[2]);
		governedObject.setMessage(sqlResult[3]);
		governedObject.setPolicySetId(sqlResult[4]);
		governedObject.setPolicyId(sqlResult[5]);
		governedObject.setConfigurationId(sqlResult[6]);
		return governedObject;
	}

	public static String getInsert(GovernedObject governedObject) {
		// extract the attributes from the GovernedObject
		String governedObjectName = governedObject.getGovernedObjectName();
		String status = governedObject.getStatus();
		String message = governedObject.getMessage();
		String policySetId = governedObject.getPolicySetId();
		String policyId = governedObject.getPolicyId();
		String configurationId = governedObject.getConfigurationId();
		// generate the insert
		String insert = HSQLStatements.insertGovernedObject(governedObjectName,
				status, message, policySetId, policyId, configurationId);
		return insert;
	}

	public static String getUpdate(GovernedObject governedObject) {
		// The id comes first, then the same six values as getInsert, so the object must carry the
		// id it was read with.
		String id = governedObject.getId();
		// extract the attributes from the GovernedObject
		String governedObjectName = governedObject.getGovernedObjectName();
		String status = governedObject.getStatus();
		String message = governedObject.getMessage();
		String policySetId = governedObject.getPolicySetId();
		String policyId = governedObject.getPolicyId();
		String configurationId = governedObject.getConfigurationId();
		// generate the update
		String update = HSQLStatements.updateGovernedObject(id, governedObjectName, status,
				message, policySetId, policyId, configurationId);
		return update;
	}

	public static String getDelete(GovernedObject governedObject) {
		String id = governedObject.getId();
		// form the delete
		String delete = HSQLStatements.deleteGovernedObject(id);
		return delete;
	}
}
