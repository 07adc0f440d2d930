/*
 * Holds one configuration of a policy as the store sees it. It keeps ids that tie it to its
 * policy, policy set and parent configuration, the processor that handles it, its XML body as a
 * string, a status, and four lists. Nested configurations sit in one list while each child carries
 * its parent's id as a separate string, and nothing here keeps the two in step. Callers edit the
 * lists in place through the getters. Two lists have setters that swap in the caller's list, and
 * the other two can be changed only through the returned list. ActionConfigurationImpl extends
 * this class, so everything here also applies to action configurations.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConfigurationImpl implements Configuration {

	/**
	 * Null until set, meaning nothing to write on the next save.
	 */
	private PersistType _persistType = null;
	private String _configurationId;
	private String _parentConfigurationId;
	private String _policyId;
	private String _policySetId;
	private String _configurationType;
	private String _name;
	/**
	 * Reads 0 on a new object; nothing here increments it.
	 */
	private long _revisionNumber;
	private String _configurationProcessorNamespace;
	private String _configurationProcessorName;
	private String _configurationXML;
	private Date _lastUpdateTime;
	private String _status;
	private String _message;
	/**
	 * A flag separate from the persist type: setting one does not change the other.
	 */
	private boolean _deleted;
	/**
	 * All four lists start empty, so a new object returns non-null lists. The getters return the
	 * fields as they are, so a null passed to a setter comes back out.
	 */
	private List<Configuration> _configurations = new ArrayList<Configuration>();
	private List<GovernedObject> _governedObjects = new ArrayList<GovernedObject>();
	/**
	 * Has no setter, so this list object lasts as long as the configuration and is filled by
	 * adding to what the getter returns.
	 */
	private List<Configuration> _deletedConfigurations = new ArrayList<Configuration>();
	private List<NameValuePair> _configurationProcessorInstructions = new ArrayList<NameValuePair>();

	/**
	 * Protected, so code in this package and subclasses such as ActionConfigurationImpl can
	 * construct it.
	 */
	protected ConfigurationImpl() {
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

	public String getConfigurationType() {
		return _configurationType;
	}

	public void setConfigurationType(String configurationType) {
		_configurationType = configurationType;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public long getRevisionNumber() {
		return _revisionNumber;
	}

	public void setRevisionNumber(long revisionNumber) {
		_revisionNumber = revisionNumber;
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

	public String getConfigurationXML() {
		return _configurationXML;
	}

	public void setConfigurationXML(String configurationXML) {
		_configurationXML = configurationXML;
	}

	/**
	 * Stores and returns the same Date object, so mutating the returned Date changes this
	 * configuration's time.
	 */
	public Date getLastUpdateTime() {
		return _lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		_lastUpdateTime = lastUpdateTime;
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

	public boolean isDeleted() {
		return _deleted;
	}

	public void setDeleted(boolean deleted) {
		_deleted = deleted;
	}

	public List<Configuration> getConfigurations() {
		return _configurations;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so the caller's later changes to that list show
	 * here.
	 */
	public void setConfigurations(List<Configuration> configurations) {
		_configurations = configurations;
	}

	public List<GovernedObject> getGovernedObjects() {
		return _governedObjects;
	}

	public void setGovernedObjects(List<GovernedObject> governedObjects) {
		_governedObjects = governedObjects;
	}

	public List<Configuration> getDeletedConfigurations() {
		return _deletedConfigurations;
	}

	/**
	 * Has no setter either; the returned list is the only way to add or remove instructions.
	 */
	public List<NameValuePair> getConfigurationProcessorInstructions() {
		return _configurationProcessorInstructions;
	}
}
