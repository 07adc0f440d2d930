package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Maps name/value rows to NameValuePair objects and back. Column order is [0] ID, name, value,
 * agentname, policyid, [5] configurationid.
 */
public class NameValuePairMapper {
	/**
	 * Logging goes under the ...prs.converter category, not this class's package.
	 */
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.NameValuePairMapper");

	/**
	 * A null result list gives an empty list, never null. One malformed row throws, and the list
	 * built so far is dropped.
	 */
	public static List<NameValuePair> getNameValuePairs(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		// convert the results to a list of NameValuePairs to respond with
		List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
		if (sqlResults != null) {
			for (String[] sqlResult : sqlResults) {
				// convert the result into a NameValuePair
				NameValuePair nameValuePair = getNameValuePair(sqlResult);
				// add it to the list of NameValuePairs
				nameValuePairs.add(nameValuePair);
			}
			// respond with what we have
			return nameValuePairs;
		}
		// there were no nameValuePairs
		return nameValuePairs;
	}

	/**
	 * The row must have exactly 6 columns. A null row fails with NullPointerException on the
	 * length check.
	 */
	public static NameValuePair getNameValuePair(String[] sqlResult) throws PolicyRuntimeStoreException {
		// ensure that the result has the expected structure
		if (sqlResult.length != 6) {
			// The guard only skips building the log text when error logging is off.
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: "
								+ "[ID, name, value, agentname, policyid, configurationid]. Received: "
								+ Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: "
							+ "[ID, name, value, agentname, policyid, configurationid]. Received: "
							+ Arrays.toString(sqlResult));
		}
		// create a NameValuePair for the result
		NameValuePair nameValuePair = PrsFactory.eINSTANCE.createNameValuePair();
		nameValuePair.setId(sqlResult[0]);
		nameValuePair.setName(sqlResult[1]);
		nameValuePair.setValue(sqlResult[2]);
		nameValuePair.setAgentName(sqlResult[3]);
		nameValuePair.setPolicyId(sqlResult[4]);
		nameValuePair.setConfigurationId(sqlResult[5]);
		return nameValuePair;
	}

	/**
	 * The id is never read, so the insert is built without the object's own id.
	 */
	public static String getInsert(NameValuePair nameValuePair) {
		// extract the attributes from the NameValuePair
		String name = nameValuePair.getName();
		String value = nameValuePair.getValue();
		String agentName = nameValuePair.getAgentName();
		String policyId = nameValuePair.getPolicyId();
		String configurationId = nameValuePair.getConfigurationId();
		// generate the insert
		String insert = HSQLStatements.insertNameValuePair(name, value,agentName, policyId, configurationId);
		return insert;
	}

	public static String getUpdate(NameValuePair nameValuePair) {
		String id = nameValuePair.getId();
		// extract the attributes from the NameValuePair
		String name = nameValuePair.getName();
		String value = nameValuePair.getValue();
		String agentName = nameValuePair.getAgentName();
		String policyId = nameValuePair.getPolicyId();
		String configurationId = nameValuePair.getConfigurationId();
		// generate the update
		String update = HSQLStatements.updateNameValuePair(id, name, value,agentName, policyId, configurationId);
		return update;
	}

	/**
	 * Only the id is read; the other fields may be unset.
	 */
	public static String getDelete(NameValuePair nameValuePair) {
		String id = nameValuePair.getId();
		// form the delete
		String delete = HSQLStatements.deleteNameValuePair(id);
		return delete;
	}
}
