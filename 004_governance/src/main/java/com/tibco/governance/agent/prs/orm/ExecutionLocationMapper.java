/*
 * Maps execution locations between eight-column string rows and ExecutionLocation objects made by
 * PrsFactory, and produces insert, update and delete statement text through HSQLStatements.
 * getExecutionLocations feeds each row of a result list to getExecutionLocation, which checks the
 * row's shape before copying columns into fields. getInsert omits the ID, while getUpdate puts it
 * first and getDelete uses it alone, so update and delete need an object that carries the id it
 * was read with. All columns, including the execution interval, remain strings.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.ExecutionLocation;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

public class ExecutionLocationMapper {

	/**
	 * Static logger used only for the wrong-shape error in getExecutionLocation.
	 */
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.ExecutionLocationMapper");

	/**
	 * Null input yields an empty LinkedList; otherwise there is one object per row in row order,
	 * and any malformed row aborts the whole call with PolicyRuntimeStoreException.
	 */
	public static List<ExecutionLocation> getExecutionLocations(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		// convert the results to a list of ExecutionLocations
		List<ExecutionLocation> executionLocations = new LinkedList<ExecutionLocation>();
		if (sqlResults != null) {
			for (String[] sqlResult : sqlResults) {
				// convert the result into an ExecutionLocation
				ExecutionLocation executionLocation = getExecutionLocation(sqlResult);
				// add the ExecutionLocation to list of ExecutionLocations to respond with
				executionLocations.add(executionLocation);
			}
			// respond with what we have
			return executionLocations;
		}
		// there were no executionLocations
		return executionLocations;
	}

	/**
	 * A row must be non-null and have exactly eight entries. Rows of seven or nine entries are
	 * both refused, logged at error level when enabled, and thrown with the expected column list.
	 */
	public static ExecutionLocation getExecutionLocation(String[] sqlResult) throws PolicyRuntimeStoreException {
		// ensure that the result has the expected structure
		if (sqlResult.length != 8) {
			// The log entry and the exception carry the same text, so the message is reported even
			// if a caller catches and drops the exception.
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: "
								+ "[ID, actionconfigurationid, policyenforcementhostnamespace, policyenforcementhostlocalname, "
								+ "policyenforcementhostsection, policyenforcementpoint, actionexecutionstage, actionexecutioninterval]. Received: "
								+ Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: "
							+ "[ID, actionconfigurationid, policyenforcementhostnamespace, policyenforcementhostlocalname, "
							+ "policyenforcementhostsection, policyenforcementpoint, actionexecutionstage, actionexecutioninterval]. Received: "
							+ Arrays.toString(sqlResult));
		}
		// create a new executionLocation object for the result
		ExecutionLocation executionLocation = PrsFactory.eINSTANCE.createExecutionLocation();
		// Column positions 0 to 7 match the order listed in the message; the interval at position
		// 7 is copied as text, not parsed as a number.
		executionLocation.setId(sqlResult[0]);
		executionLocation.setActionConfigurationId(sqlResult[1]);
		executionLocation.setPolicyEnforcementHostNamespace(sqlResult[2]);
		executionLocation.setPolicyEnforcementHostLocalName(sqlResult[3]);
		executionLocation.setPolicyEnforcementHostSection(sqlResult[4]);
		executionLocation.setPolicyEnforcementPoint(sqlResult[5]);
		executionLocation.setActionExecutionStage(sqlResult[6]);
		executionLocation.setActionExecutionInterval(sqlResult[7]);
		return executionLocation;
	}

	public static String getInsert(ExecutionLocation executionLocation) {
		// extract the attributes from the ExecutionLocation
		String actionConfigurationId = executionLocation.getActionConfigurationId();
		String policyEnforcementHostNamespace = executionLocation.getPolicyEnforcementHostNamespace();
		String policyEnforcementHostLocalName = executionLocation.getPolicyEnforcementHostLocalName();
		String policyenforcementHostSection = executionLocation.getPolicyEnforcementHostSection();
		String policyEnforcementPoint = executionLocation.getPolicyEnforcementPoint();
		String actionExecutionStage = executionLocation.getActionExecutionStage();
		String actionExecutionInterval = executionLocation.getActionExecutionInterval();
		// generate the insert
		String insert = HSQLStatements.insertExecutionLocation(
				actionConfigurationId, policyEnforcementHostNamespace,
				policyEnforcementHostLocalName, policyenforcementHostSection,
				policyEnforcementPoint, actionExecutionStage,
				actionExecutionInterval);
		return insert;
	}

	public static String getUpdate(ExecutionLocation executionLocation) {
		// The id goes first, then the same seven values in the same order as getInsert.
		String id = executionLocation.getId();
		// extract the attributes from the ExecutionLocation
		String actionConfigurationId = executionLocation.getActionConfigurationId();
		String policyEnforcementHostNamespace = executionLocation.getPolicyEnforcementHostNamespace();
		String policyEnforcementHostLocalName = executionLocation.getPolicyEnforcementHostLocalName();
		String policyenforcementHostSection = executionLocation.getPolicyEnforcementHostSection();
		String policyEnforcementPoint = executionLocation.getPolicyEnforcementPoint();
		String actionExecutionStage = executionLocation.getActionExecutionStage();
		String actionExecutionInterval = executionLocation.getActionExecutionInterval();
		// generate the update
		String update = HSQLStatements.updateExecutionLocation(id,
				actionConfigurationId, policyEnforcementHostNamespace,
				policyEnforcementHostLocalName, policyenforcementHostSection,
				policyEnforcementPoint, actionExecutionStage,
				actionExecutionInterval);
		return update;
	}

	public static String getDelete(ExecutionLocation executionLocation) {
		// Only the id is used to form the delete; the other fields are ignored.
		String id = executionLocation.getId();
		// form the delete
		String delete = HSQLStatements.deleteExecutionLocation(id);
		return delete;
	}
}
