/*
 * Holds one action queued for a governed object. It records the host, section and enforcement
 * point where it runs, the stage and interval, the configuration that drives it and that
 * configuration's merge key. The configuration is kept as id, type and processor strings rather
 * than as a reference to a configuration object, so later edits to that object do not reach this
 * record. Every setter overwrites its field without checks. The persist type tells the store
 * whether the next save adds, updates or deletes the record.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.ActionToExecute;

public class ActionToExecuteImpl implements ActionToExecute {

	/**
	 * Null until set, which Persistable defines as nothing to write; the explicit null matches
	 * Java's default.
	 */
	private PersistType _persistType = null;
	private String _id;
	private String _governedObjectName;
	private String _policyEnforcementHostNamespace;
	private String _policyEnforcementHostLocalName;
	private String _policyEnforcementHostSection;
	private String _policyEnforcementPoint;
	/**
	 * A plain int with no range check: a new action reads 0, and negative or duplicate numbers are
	 * kept as given, so any ordering by it is up to the caller.
	 */
	private int _sequenceNumber;
	/**
	 * Only a string id; nothing here checks that a configuration with this id exists.
	 */
	private String _configurationId;
	private String _actionExecutionStage;
	private String _actionExecutionInterval;
	private String _configurationType;
	private String _configurationProcessorNamespace;
	private String _configurationProcessorName;
	/**
	 * Namespace and name are separate strings, and either can be null on its own.
	 */
	private String _mergeKeyNamespace;
	private String _mergeKeyName;

	/**
	 * Protected, so only this package or a subclass can call it; other code gets instances
	 * elsewhere, for example from PrsFactory.
	 */
	protected ActionToExecuteImpl() {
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

	public int getSequenceNumber() {
		return _sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		_sequenceNumber = sequenceNumber;
	}

	public String getConfigurationId() {
		return _configurationId;
	}

	public void setConfigurationId(String configurationId) {
		_configurationId = configurationId;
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

	public String getConfigurationType() {
		return _configurationType;
	}

	public void setConfigurationType(String configurationType) {
		_configurationType = configurationType;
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

	public String getMergeKeyNamespace() {
		return _mergeKeyNamespace;
	}

	public void setMergeKeyNamespace(String mergeKeyNamespace) {
		_mergeKeyNamespace = mergeKeyNamespace;
	}

	public String getMergeKeyName() {
		return _mergeKeyName;
	}

	public void setMergeKeyName(String mergeKeyName) {
		_mergeKeyName = mergeKeyName;
	}
}
