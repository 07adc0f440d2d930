/*
 * Translates between configuration status records and their SQL form. getConfigurationStatuses
 * turns query rows of ten string columns into ConfigurationStatus objects built by PrsFactory,
 * handing each row to getConfigurationStatus. getInsert, getUpdate and getDelete turn an object
 * back into statement text produced by HSQLStatements. The last-update time is the only column not
 * copied as a plain string, and it passes through ORMUtils in both directions. getInsert sends no
 * id, while getUpdate passes the id first and getDelete passes only the id, so those two need an
 * object that carries the id it was read with.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

public class ConfigurationStatusMapper {
	/**
	 * Static logger shared by every call; it is used only to report rows whose column count is
	 * wrong, just before the exception is thrown.
	 */
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.ConfigurationStatusMapper");

	/**
	 * Returns a new mutable LinkedList in row order. A null input list yields an empty list, and a
	 * single malformed row aborts the whole conversion with PolicyRuntimeStoreException, so no
	 * partial list is returned.
	 */
	public static List<ConfigurationStatus> getConfigurationStatuses(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		// convert the results to a list of ConfigurationStatuses
		List<ConfigurationStatus> configurationStatuses = new LinkedList<ConfigurationStatus>();
		if (sqlResults != null) {
			for (String[] sqlResult : sqlResults) {
				// convert the result to a ConfigurationStatus
				ConfigurationStatus configurationStatus = getConfigurationStatus(sqlResult);
				// add it to the list of ConfigurationStatuses to respond with
				configurationStatuses.add(configurationStatus);
			}
			// respond with what we have
			return configurationStatuses;
		}
		// there were no statuses
		return configurationStatuses;
	}

	/**
	 * Each row must be non-null and hold exactly ten entries in the order named in the message. A
	 * row of nine or eleven columns is rejected, and index i of an accepted row lands in the i-th
	 * field listed.
	 */
	public static ConfigurationStatus getConfigurationStatus(String[] sqlResult) throws PolicyRuntimeStoreException {
		// ensure that the result has the expected structure
		if (sqlResult.length != 10) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: "
								+ "[ID, configurationid, parentconfigurationid, policyid, policysetid, configurationtype, governedobjectname, status, message, lastupdatetime]. Received: "
								+ Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: "
							+ "[ID, configurationid, parentconfigurationid, policyid, policysetid, configurationtype, governedobjectname, status, message, lastupdatetime]. Received: "
							+ Arrays.toString(sqlResult));
		}
		// create a new ConfigurationStatus object for the result
		ConfigurationStatus configurationStatus = PrsFactory.eINSTANCE
				.createConfigurationStatus();
		configurationStatus.setId(sqlResult[0]);
		configurationStatus.setConfigurationId(sqlResult[1]);
		configurationStatus.setParentConfigurationId(sqlResult[2]);
		configurationStatus.setPolicyId(sqlResult[3]);
		configurationStatus.setPolicySetId(sqlResult[4]);
		configurationStatus.setConfigurationType(sqlResult[5]);
		configurationStatus.setGovernedObjectName(sqlResult[6]);
		configurationStatus.setStatus(sqlResult[7]);
		configurationStatus.setMessage(sqlResult[8]);
		// A null time column stays null; otherwise the text must be in java.sql.Timestamp escape
		// format, or Timestamp.valueOf throws IllegalArgumentException rather than
		// PolicyRuntimeStoreException.
		configurationStatus.setLastUpdateTime(ORMUtils.getDate(sqlResult[9]));
		return configurationStatus;
	}

	public static String getInsert(ConfigurationStatus configurationStatus) {
		// The nine values are passed in the same order as the row columns minus the leading ID.
		String configurationId = configurationStatus.getConfigurationId();
		String parentConfigurationId = configurationStatus.getParentConfigurationId();
		String policyId = configurationStatus.getPolicyId();
		String policySetId = configurationStatus.getPolicySetId();
		String configurationType = configurationStatus.getConfigurationType();
		String governedObjectName = configurationStatus.getGovernedObjectName();
		String status = configurationStatus.getStatus();
		String message = configurationStatus.getMessage();
		String lastUpdateTime = ORMUtils.getDateString(configurationStatus.getLastUpdateTime());
		// generate the insert
		String insert = HSQLStatements.insertConfigurationStatus(configurationId,
				parentConfigurationId, policyId, policySetId,
				configurationType, governedObjectName, status, message,
				lastUpdateTime);
		return insert;
	}

	public static String getUpdate(ConfigurationStatus configurationStatus) {
		// Unlike getInsert, the id comes first, followed by the other nine values in row-column
		// order.
		String id = configurationStatus.getId();
		String configurationId = configurationStatus.getConfigurationId();
		String parentConfigurationId = configurationStatus.getParentConfigurationId();
		String policyId = configurationStatus.getPolicyId();
		String policySetId = configurationStatus.getPolicySetId();
		String configurationType = configurationStatus.getConfigurationType();
		String governedObjectName = configurationStatus.getGovernedObjectName();
		String status = configurationStatus.getStatus();
		String message = configurationStatus.getMessage();
		String lastUpdateTime = ORMUtils.getDateString(configurationStatus.getLastUpdateTime());
		// generate the update
		String update = HSQLStatements.updateConfigurationStatus(id,
				configurationId, parentConfigurationId, policyId, policySetId,
				configurationType, governedObjectName, status, message,
				lastUpdateTime);
		return update;
	}

	public static String getDelete(ConfigurationStatus configurationStatus) {
		String id = configurationStatus.getId();
		// form the delete
		String delete = HSQLStatements.deleteConfigurationStatus(id);
		return delete;
	}
}
