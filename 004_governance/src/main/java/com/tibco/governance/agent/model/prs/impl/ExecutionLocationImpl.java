/*
 * Names one place where an action configuration runs: the host by namespace and local name, then
 * the section and enforcement point, then the stage and interval of the action. It points back to
 * its action configuration only through an id string, while ActionConfigurationImpl holds these
 * objects in a list, and nothing here keeps those two links in step. It has no persist type, so it
 * carries no add, update or delete flag of its own.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.ExecutionLocation;

public class ExecutionLocationImpl implements ExecutionLocation {

	private String _id;
	/**
	 * The setter does not check this against the configuration whose list holds the location;
	 * keeping the two the same is up to the caller.
	 */
	private String _actionConfigurationId;
	private String _policyEnforcementHostNamespace;
	private String _policyEnforcementHostLocalName;
	private String _policyEnforcementHostSection;
	private String _policyEnforcementPoint;
	private String _actionExecutionStage;
	private String _actionExecutionInterval;

	/**
	 * Protected, so only this package or a subclass can construct it.
	 */
	protected ExecutionLocationImpl() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}

	public String getActionConfigurationId() {
		return _actionConfigurationId;
	}

	public void setActionConfigurationId(String actionConfigurationId) {
		_actionConfigurationId = actionConfigurationId;
	}

	public String getPolicyEnforcementHostNamespace() {
		return _policyEnforcementHostNamespace;
	}

	public void setPolicyEnforcementHostNamespace(String policyEnforcementHostNamespace) {
		_policyEnforcementHostNamespace = policyEnforcementHostNamespace;
	}

	public String getPolicyEnforcementHostLocalName() {
		return _policyEnforcementHostLocalName;
	}

	public void setPolicyEnforcementHostLocalName(String policyEnforcementHostLocalName) {
		_policyEnforcementHostLocalName = policyEnforcementHostLocalName;
	}

	public String getPolicyEnforcementHostSection() {
		return _policyEnforcementHostSection;
	}

	public void setPolicyEnforcementHostSection(String policyEnforcementHostSection) {
		_policyEnforcementHostSection = policyEnforcementHostSection;
	}

	public String getPolicyEnforcementPoint() {
		return _policyEnforcementPoint;
	}

	public void setPolicyEnforcementPoint(String policyEnforcementPoint) {
		_policyEnforcementPoint = policyEnforcementPoint;
	}

	public String getActionExecutionStage() {
		return _actionExecutionStage;
	}

	public void setActionExecutionStage(String actionExecutionStage) {
		_actionExecutionStage = actionExecutionStage;
	}

	public String getActionExecutionInterval() {
		return _actionExecutionInterval;
	}

	public void setActionExecutionInterval(String actionExecutionInterval) {
		_actionExecutionInterval = actionExecutionInterval;
	}
}
