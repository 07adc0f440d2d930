/*
 * Holds one policy as plain mutable state: identity and naming strings, a revision number, the
 * processor namespace and name, activation and deletion flags, an update time, status and message,
 * plus four lists. Each list field starts as an empty ArrayList, and its getter returns that same
 * list object, so callers add to it or edit it in place. The setters that exist replace the
 * reference without copying. No accessor validates or derives anything, and instances are built
 * through PrsFactoryImpl.createPolicy() because the constructor is protected.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.Policy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PolicyImpl implements Policy {

	/**
	 * Stays null until setPersistType is called; nothing here gives it a default.
	 */
	private PersistType _persistType = null;
	private String _policyId;
	private String _policySetId;
	private String _name;
	private long _revisionNumber;
	private String _policyProcessorNamespace;
	private String _policyProcessorName;
	/**
	 * Starts false, so a new policy reads as not activated until setActivated(true) is called;
	 * _deleted likewise starts false.
	 */
	private boolean _activated;
	private Date _lastUpdateTime;
	private String _status;
	private String _message;
	private boolean _deleted;
	/**
	 * Non-null from construction, so getGovernedObjects() returns a usable list unless
	 * setGovernedObjects(null) was called.
	 */
	private List<GovernedObject> _governedObjects = new ArrayList<GovernedObject>();
	private List<Configuration> _configurations = new ArrayList<Configuration>();
	/**
	 * Has no setter: the list returned by getDeletedConfigurations() is the only handle for
	 * filling it, and it is kept separate from _configurations.
	 */
	private List<Configuration> _deletedConfigurations = new ArrayList<Configuration>();
	private List<NameValuePair> _policyProcessorInstructions = new ArrayList<NameValuePair>();

	protected PolicyImpl() {
	}

	public PersistType getPersistType() {
		return _persistType;
	}

	public void setPersistType(PersistType persistType) {
		_persistType = persistType;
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

	public String getPolicyProcessorNamespace() {
		return _policyProcessorNamespace;
	}

	public void setPolicyProcessorNamespace(String policyProcessorNamespace) {
		_policyProcessorNamespace = policyProcessorNamespace;
	}

	public String getPolicyProcessorName() {
		return _policyProcessorName;
	}

	public void setPolicyProcessorName(String policyProcessorName) {
		_policyProcessorName = policyProcessorName;
	}

	public boolean isActivated() {
		return _activated;
	}

	public void setActivated(boolean activated) {
		_activated = activated;
	}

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

	public List<GovernedObject> getGovernedObjects() {
		return _governedObjects;
	}

	public void setGovernedObjects(List<GovernedObject> governedObjects) {
		_governedObjects = governedObjects;
	}

	public List<Configuration> getConfigurations() {
		return _configurations;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up in
	 * this policy.
	 */
	public void setConfigurations(List<Configuration> configurations) {
		_configurations = configurations;
	}

	public List<Configuration> getDeletedConfigurations() {
		return _deletedConfigurations;
	}

	public List<NameValuePair> getPolicyProcessorInstructions() {
		return _policyProcessorInstructions;
	}
}
