/*
 * Holds one policy set as mutable state: id, name, revision, distributor id, update time, status
 * and message, plus lists of governed objects, resources, policies and policies marked deleted.
 * All four lists start empty and their getters return the field itself, so callers build up a set
 * by adding to them. Setters exist for every list except the deleted-policies list, and they store
 * the given list without copying it.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PolicySetImpl implements PolicySet {

	/**
	 * Null until setPersistType is called.
	 */
	private PersistType _persistType = null;
	private String _policySetId;
	private String _name;
	private long _revisionNumber;
	private String _distributorId;
	private Date _lastUpdateTime;
	private String _status;
	private String _message;
	private List<GovernedObject> _governedObjects = new ArrayList<GovernedObject>();
	private List<Resource> _resources = new ArrayList<Resource>();
	private List<Policy> _policies = new ArrayList<Policy>();
	/**
	 * Reachable only through getDeletedPolicies(), which returns this same list; it is kept apart
	 * from _policies.
	 */
	private List<Policy> _deletedPolicies = new ArrayList<Policy>();

	/**
	 * Protected; PrsFactoryImpl.createPolicySet() is how code outside the package obtains an
	 * instance.
	 */
	protected PolicySetImpl() {
	}

	public PersistType getPersistType() {
		return _persistType;
	}

	public void setPersistType(PersistType persistType) {
		_persistType = persistType;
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

	public String getDistributorId() {
		return _distributorId;
	}

	public void setDistributorId(String distributorId) {
		_distributorId = distributorId;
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

	public List<GovernedObject> getGovernedObjects() {
		return _governedObjects;
	}

	public void setGovernedObjects(List<GovernedObject> governedObjects) {
		_governedObjects = governedObjects;
	}

	public List<Resource> getResources() {
		return _resources;
	}

	public void setResources(List<Resource> resources) {
		_resources = resources;
	}

	public List<Policy> getPolicies() {
		return _policies;
	}

	/**
	 * Replaces the list reference; the Policy objects inside are neither copied nor checked, and
	 * null is stored as given.
	 */
	public void setPolicies(List<Policy> policies) {
		_policies = policies;
	}

	public List<Policy> getDeletedPolicies() {
		return _deletedPolicies;
	}
}
