/*
 * Holds a configuration as enforced: its own, parent, policy and policy set ids, a distributor id,
 * the processor namespace and name, the type and the XML body, all as strings. It carries a
 * persist type so the store can add, update or delete it on the next save. Unlike
 * ConfigurationImpl, it has no status, revision or lists. Each setter stores its value as given,
 * and no field depends on another.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.EnforcedConfiguration;

public class EnforcedConfigurationImpl implements EnforcedConfiguration {

	/**
	 * Null until set, which Persistable defines as nothing to write.
	 */
	private PersistType _persistType = null;
	private String _configurationId;
	private String _parentConfigurationId;
	private String _policyId;
	private String _policySetId;
	/**
	 * ConfigurationImpl has no field like this; here it sits alongside the configuration's own
	 * ids.
	 */
	private String _distributorId;
	private String _configurationProcessorNamespace;
	private String _configurationProcessorName;
	private String _configurationType;
	/**
	 * Kept as one string; nothing here parses or validates it, so any text is stored and returned
	 * unchanged.
	 */
	private String _configurationXML;

	/**
	 * Protected, so only this package or a subclass can construct it.
	 */
	protected EnforcedConfigurationImpl() {
	}

	public PersistType getPersistType() {
		return _persistType;
	}

	public void setPersistType(PersistType persistType) {
		_persistType = persistType;
	}

	public String getConfigurationId() {
		return _configurationId;
	}

	public void setConfigurationId(String configurationId) {
		_configurationId = configurationId;
	}

	public String getParentConfigurationId() {
		return _parentConfigurationId;
	}

	public void setParentConfigurationId(String parentConfigurationId) {
		_parentConfigurationId = parentConfigurationId;
	}

	public String getPolicyId() {
		return _policyId;
	}

	public void setPolicyId(String policyId) {
		_policyId = policyId;
	}

	public String getPolicySetId() {
		return _policySetId;
	}

	public void setPolicySetId(String policySetId) {
		_policySetId = policySetId;
	}

	public String getDistributorId() {
		return _distributorId;
	}

	public void setDistributorId(String distributorId) {
		_distributorId = distributorId;
	}

	public String getConfigurationProcessorNamespace() {
		return _configurationProcessorNamespace;
	}

	public void setConfigurationProcessorNamespace(String configurationProcessorNamespace) {
		_configurationProcessorNamespace = configurationProcessorNamespace;
	}

	public String getConfigurationProcessorName() {
		return _configurationProcessorName;
	}

	public void setConfigurationProcessorName(String configurationProcessorName) {
		_configurationProcessorName = configurationProcessorName;
	}

	public String getConfigurationType() {
		return _configurationType;
	}

	public void setConfigurationType(String configurationType) {
		_configurationType = configurationType;
	}

	public String getConfigurationXML() {
		return _configurationXML;
	}

	public void setConfigurationXML(String configurationXML) {
		_configurationXML = configurationXML;
	}
}
