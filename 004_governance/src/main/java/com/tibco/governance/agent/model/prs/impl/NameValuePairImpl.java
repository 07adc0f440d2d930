/*
 * Holds a name and a string value plus three owner fields (agent name, policy id, configuration
 * id), all plain strings that the setters overwrite without checks.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.NameValuePair;

public class NameValuePairImpl implements NameValuePair {

	private String _id;
	private String _name;
	private String _value;
	/**
	 * The three owner fields are independent: nothing here requires exactly one of them to be set,
	 * or rejects a pair with none.
	 */
	private String _agentName;
	private String _policyId;
	private String _configurationId;

	protected NameValuePairImpl() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		_value = value;
	}

	public String getAgentName() {
		return _agentName;
	}

	public void setAgentName(String agentName) {
		_agentName = agentName;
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
