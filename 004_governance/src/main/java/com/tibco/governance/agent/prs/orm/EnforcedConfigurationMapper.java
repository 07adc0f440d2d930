/*
 * Converts enforced configurations between nine-column string rows and EnforcedConfiguration
 * objects created by PrsFactory, and builds the insert, update and delete statements for them
 * through HSQLStatements. getEnforcedConfigurations maps a whole result list by calling
 * getEnforcedConfiguration for each row. These rows carry no separate ID column: the configuration
 * id is the first column, is sent in the insert, and is the value that getDelete passes on. Every
 * column, including the configuration XML, is copied as a plain string with no conversion.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

public class EnforcedConfigurationMapper {

	/**
	 * Shared static logger, used only to report a row with the wrong column count before it is
	 * rejected.
	 */
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.EnforcedConfigurationMapper");

	/**
	 * A null list gives an empty LinkedList; otherwise the output keeps row order, and one bad row
	 * throws before anything is returned.
	 */
	public static List<EnforcedConfiguration> getEnforcedConfigurations(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		// convert the results to a list of EnforcedConfigurations
		List<EnforcedConfiguration> enforcedConfigurations = new LinkedList<EnforcedConfiguration>();
		if (sqlResults != null) {
			for (String[] sqlResult : sqlResults) {
				// convert the result to an EnforcedConfiguration
				EnforcedConfiguration enforcedConfiguration = getEnforcedConfiguration(sqlResult);
				// add it to the list of EnforcedConfigurations to respond with
				enforcedConfigurations.add(enforcedConfiguration);
			}
			// respond with what we have
			return enforcedConfigurations;
		}
		// there were no enforced configurations
		return enforcedConfigurations;
	}

	/**
	 * Requires a non-null row of exactly nine entries. Any other length is logged at error level
	 * when that level is enabled, then thrown as PolicyRuntimeStoreException with the same text.
	 */
	public static EnforcedConfiguration getEnforcedConfiguration(String[] sqlResult) throws PolicyRuntimeStoreException {
		// ensure that the result has the expected structure
		if (sqlResult.length != 9) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: "
								+ "[enforcedconfigurationid, enforcedparentconfigurationid, enforcedpolicyid, enforcedpolicysetid, "
								+ "enforceddistributorid, enforcedconfigurationprocessornamespace, enforcedconfigurationprocessorname, "
								+ "enforcedconfigurationtype, enforcedconfigurationxml]. Received: " 
								+ Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: "
							+ "[enforcedconfigurationid, enforcedparentconfigurationid, enforcedpolicyid, enforcedpolicysetid, "
							+ "enforceddistributorid, enforcedconfigurationprocessornamespace, enforcedconfigurationprocessorname, "
							+ "enforcedconfigurationtype, enforcedconfigurationxml]. Received: " 
							+ Arrays.toString(sqlResult));
		}
		// create a new enforcedConfiguration object for the result
		EnforcedConfiguration enforcedConfiguration = PrsFactory.eINSTANCE.createEnforcedConfiguration();
		// Indexes 0 to 8 follow the column order listed in the error message above; reordering
		// either side without the other silently puts values into the wrong fields.
		enforcedConfiguration.setConfigurationId(sqlResult[0]);
		enforcedConfiguration.setParentConfigurationId(sqlResult[1]);
		enforcedConfiguration.setPolicyId(sqlResult[2]);
		enforcedConfiguration.setPolicySetId(sqlResult[3]);
		enforcedConfiguration.setDistributorId(sqlResult[4]);
		enforcedConfiguration.setConfigurationProcessorNamespace(sqlResult[5]);
		enforcedConfiguration.setConfigurationProcessorName(sqlResult[6]);
		enforcedConfiguration.setConfigurationType(sqlResult[7]);
		// The XML is stored as received; it is not parsed or checked here.
		enforcedConfiguration.setConfigurationXML(sqlResult[8]);
		return enforcedConfiguration;
	}

	public static String getInsert(EnforcedConfiguration enforcedConfiguration) {
		// The insert includes the configuration id, since this record has no other id field; the
		// nine values go in the same order as the row columns.
		String configurationId = enforcedConfiguration.getConfigurationId();
		String parentConfigurationId = enforcedConfiguration.getParentConfigurationId();
		String policyId = enforcedConfiguration.getPolicyId();
		String policySetId = enforcedConfiguration.getPolicySetId();
		String distributorId = enforcedConfiguration.getDistributorId();
		String configurationProcessorNamespace = enforcedConfiguration.getConfigurationProcessorNamespace();
		String configurationProcessorName = enforcedConfiguration.getConfigurationProcessorName();
		String configurationType = enforcedConfiguration.getConfigurationType();
		String configurationXml = enforcedConfiguration.getConfigurationXML();
		// generate the insert
		String insert = HSQLStatements.insertEnforcedConfiguration(
				configurationId, parentConfigurationId, policyId, policySetId,
				distributorId, configurationProcessorNamespace,
				configurationProcessorName, configurationType, configurationXml);
		return insert;
	}

	public static String getUpdate(EnforcedConfiguration enforcedConfiguration) {
		// The update passes the same nine values in the same order as getInsert, with no separate
		// id argument.
		String configurationId = enforcedConfiguration.getConfigurationId();
		String parentConfigurationId = enforcedConfiguration.getParentConfigurationId();
		String policyId = enforcedConfiguration.getPolicyId();
		String policySetId = enforcedConfiguration.getPolicySetId();
		String distributorId = enforcedConfiguration.getDistributorId();
		String configurationProcessorNamespace = enforcedConfiguration.getConfigurationProcessorNamespace();
		String configurationProcessorName = enforcedConfiguration.getConfigurationProcessorName();
		String configurationType = enforcedConfiguration.getConfigurationType();
		String configurationXml = enforcedConfiguration.getConfigurationXML();
		// generate the update
		String update = HSQLStatements.updateEnforcedConfiguration(
				configurationId, parentConfigurationId, policyId, policySetId,
				distributorId, configurationProcessorNamespace,
				configurationProcessorName, configurationType, configurationXml);
		return update;
	}

	public static String getDelete(EnforcedConfiguration enforcedConfiguration) {
		// The configuration id is the only value handed to the delete.
		String id = enforcedConfiguration.getConfigurationId();
		// form the delete
		String delete = HSQLStatements.deleteEnforcedConfiguration(id);
		return delete;
	}
}
