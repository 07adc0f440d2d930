/*
 * Records the outcome of one configuration on one governed object. It keeps the ids of the
 * configuration, its parent, policy and policy set, the configuration type and governed object
 * name, plus a status string, a message and a time. Unlike ConfigurationImpl, it has no persist
 * type and no lists, only flat values set one at a time.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.ConfigurationStatus;

import java.util.Date;

public class ConfigurationStatusImpl implements ConfigurationStatus {

	private String _id;
	private String _configurationId;
	private String _parentConfigurationId;
	private String _policyId;
	private String _policySetId;
	private String _configurationType;
	private String _governedObjectName;
	private String _status;
	private String _message;
	private Date _lastUpdateTime;

	/**
	 * Protected, so only this package or a subclass can construct it.
	 */
	protected ConfigurationStatusImpl() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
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

	public String getConfigurationType() {
		return _configurationType;
	}

	public void setConfigurationType(String configurationType) {
		_configurationType = configurationType;
	}

	public String getGovernedObjectName() {
		return _governedObjectName;
	}

	public void setGovernedObjectName(String governedObjectName) {
		_governedObjectName = governedObjectName;
	}

	public String getStatus() {
		return _status;
	}

	public void setStatus(String status) {
		_status = status;
	}

	public String getMessage() {
		return _message;
	}

	public void setMessage(String message) {
		_message = message;
	}

	/**
	 * The same Date object is stored and returned, so changing the returned Date changes the
	 * recorded time.
	 */
	public Date getLastUpdateTime() {
		return _lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		_lastUpdateTime = lastUpdateTime;
	}
}
