/*
 * Records one governed object by name, with status and message strings and the ids of the policy
 * set, policy and configuration it belongs to. Policy sets, policies and configurations each keep
 * lists of these objects. The ids here are plain strings, and nothing requires all three to be
 * set.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.GovernedObject;

public class GovernedObjectImpl implements GovernedObject {

	/**
	 * Null until set, so a new governed object has nothing to write on the next save.
	 */
	private PersistType _persistType = null;
	private String _id;
	private String _governedObjectName;
	private String _status;
	private String _message;
	private String _policySetId;
	private String _policyId;
	private String _configurationId;

	protected GovernedObjectImpl() {
	}

	public PersistType getPersistType() {
		return _persistType;
	}

	public void setPersistType(PersistType persistType) {
		_persistType = persistType;
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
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

	public String getPolicySetId() {
		return _policySetId;
	}

	public void setPolicySetId(String policySetId) {
		_policySetId = policySetId;
	}

	public String getPolicyId() {
		return _policyId;
	}

	public void setPolicyId(String policyId) {
		_policyId = policyId;
	}

	public String getConfigurationId() {
		return _configurationId;
	}

	public void setConfigurationId(String configurationId) {
		_configurationId = configurationId;
	}
}
