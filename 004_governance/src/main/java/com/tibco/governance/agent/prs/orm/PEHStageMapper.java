package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.PEHStage;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

/**
 * A mapper class to convert between Policy Enforcement Host stages in the Java Object model and
 * the data set returned by database queries. 
 * 
 *
 */
public class PEHStageMapper {
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.PEHStageMapper");
	
	/**
	 * Parse a list of query results into a list of Policy Enforcement Host Stages
	 * 
	 * @param sqlResults SQL query results
	 * @return List of Policy Enforcement Host Stages
	 * @throws PolicyRuntimeStoreException Failure parsing SQL query results
	 */
	public static List<PEHStage> getPEHStages(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		// A null result set gives an empty list, never null.
		List<PEHStage> pehStages = new LinkedList<PEHStage>();
		if (null != sqlResults) {
			for (String[] sqlResult : sqlResults) {
				// Each row becomes its own stage with no grouping, and the list keeps the row
				// order of the query.
				PEHStage pehStage = getPEHStage(sqlResult);
				pehStages.add(pehStage);
			}
		}
		return pehStages;
	}
	
	/**
	 * Parse a single row of SQL results into a Policy Enforcement Host Stage object
	 * 
	 * @param sqlResult
	 * @return Policy Enforcement Host Stage
	 * @throws PolicyRuntimeStoreException Failure parsing SQL query results
	 */
	public static PEHStage getPEHStage(String[] sqlResult) throws PolicyRuntimeStoreException {
		// Exactly nine columns are accepted, in the order named in the message; anything else is
		// logged and rejected.
		if (sqlResult.length != 9) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: [ID, policyenforcementhostnamespace, policyenforcementhostlocalname, policyenforcementhostsection, policyenforcementpoint, actionexecutionstage, stagesequencenumber, actionexecutioninterval, intervalsequencenumber]. Received: " + Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: [ID, policyenforcementhostnamespace, policyenforcementhostlocalname, policyenforcementhostsection, policyenforcementpoint, actionexecutionstage, stagesequencenumber, actionexecutioninterval, intervalsequencenumber]. Received: " + Arrays.toString(sqlResult));
		}
		PEHStage pehStage = PrsFactory.eINSTANCE.createPEHStage();
		pehStage.setId(sqlResult[0]);
		pehStage.setPolicyEnforcementHostNamespace(sqlResult[1]);
		pehStage.setPolicyEnforcementHostLocalName(sqlResult[2]);
		pehStage.setPolicyEnforcementHostSection(sqlResult[3]);
		pehStage.setPolicyEnforcementPoint(sqlResult[4]);
		pehStage.setActionExecutionStage(sqlResult[5]);
		// Integer.parseInt throws NumberFormatException, not PolicyRuntimeStoreException, if the
		// sequence number is null or not an integer.
		pehStage.setStageSequenceNumber(Integer.parseInt(sqlResult[6]));
		pehStage.setActionExecutionInterval(sqlResult[7]);
		// Same rule as the stage sequence number: a null or non-integer value throws
		// NumberFormatException.
		pehStage.setIntervalSequenceNumber(Integer.parseInt(sqlResult[8]));
		return pehStage;
	}
}
