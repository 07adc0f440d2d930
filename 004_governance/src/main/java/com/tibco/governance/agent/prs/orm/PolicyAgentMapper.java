package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.PolicyAgent;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;

/**
 * A mapper class to convert between policy agents in the Java Object model and
 * the data set returned by database queries. 
 * 
 *
 */
public class PolicyAgentMapper {
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.PolicyAgentMapper");
	
	/**
	 * Parse SQL query results into a Policy Agent
	 * 
	 * @param sqlResult SQL query result
	 * @return Policy Agent
	 * @throws PolicyRuntimeStoreException Failure parsing SQL query results
	 */
	public static PolicyAgent getPolicyAgent(String[] sqlResult) throws PolicyRuntimeStoreException {
		// A missing row means there is no agent record, so null is returned rather than an
		// exception.
		if (sqlResult == null) {
			return null;
		}
		// Exactly five columns are accepted, in the order named in the message; anything else is
		// logged and rejected.
		if (sqlResult.length != 5) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: [agentname, agentversion, databasecreatedtime, laststartuptime, lastshutdowntime]. Received: " + Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: [agentname, agentversion, databasecreatedtime, laststartuptime, lastshutdowntime]. Received: " + Arrays.toString(sqlResult));
		}
		PolicyAgent agent = PrsFactory.eINSTANCE.createPolicyAgent();
		agent.setAgentName(sqlResult[0]);
		agent.setAgentVersion(sqlResult[1]);
		// All three timestamps are converted the same way, through ORMUtils.getDate.
		Date databaseCreatedTime = ORMUtils.getDate(sqlResult[2]);
		agent.setDatabaseCreatedTime(databaseCreatedTime);
		Date lastStartupTime = ORMUtils.getDate(sqlResult[3]);
		agent.setLastStartupTime(lastStartupTime);
		Date lastShutdownTime = ORMUtils.getDate(sqlResult[4]);
		agent.setLastShutdownTime(lastShutdownTime);
		return agent;
	}
}
