/*
 * Mutable record for one policy: id, long revision number, enabled flag, last update Date and
 * status, plus lists of governed objects and action configurations. Scalars use plain get/set
 * pairs with no checks. The two lists are built when the object is constructed, and their getters
 * return those live lists, so callers fill them in place.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.GovernedObject;
import com.tibco.governance.pa.prsmodel.Policy;
import com.tibco.governance.pa.prsmodel.PolicyActionConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PolicyImpl implements Policy {
	protected PolicyImpl() {

	}

	protected static final String POLICY_ID_EDEFAULT = null;

	protected String policyId = POLICY_ID_EDEFAULT;

	protected static final long REVISION_NUMBER_EDEFAULT = 0L;

	/**
	 * Starts at 0. The setter accepts any long, and nothing here increments it.
	 */
	protected long revisionNumber = REVISION_NUMBER_EDEFAULT;

	protected static final boolean ENABLED_EDEFAULT = false;

	/**
	 * false by default, so a new policy stays disabled until setEnabled(true) is called.
	 */
	protected boolean enabled = ENABLED_EDEFAULT;

	/**
	 * Neither list has a setter; both start empty and are filled through their getters.
	 */
	protected List<GovernedObject> governedObjects = new ArrayList<GovernedObject>();

	protected List<PolicyActionConfiguration> action = new ArrayList<PolicyActionConfiguration>();

	protected static final Date LAST_UPDATE_TIME_EDEFAULT = null;

	protected Date lastUpdateTime = LAST_UPDATE_TIME_EDEFAULT;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String newPolicyId) {
		policyId = newPolicyId;
	}

	public long getRevisionNumber() {
		return revisionNumber;
	}

	public void setRevisionNumber(long newRevisionNumber) {
		revisionNumber = newRevisionNumber;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean newEnabled) {
		enabled = newEnabled;
	}

	/**
	 * Returns the list built at construction, so it is never null unless a subclass reassigns the
	 * field.
	 */
	public List<GovernedObject> getGovernedObjects() {
		return governedObjects;
	}

	public List<PolicyActionConfiguration> getAction() {
		return action;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date newLastUpdateTime) {
		lastUpdateTime = newLastUpdateTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		status = newStatus;
	}

	@Override
	public String toString() {
		// The two lists are not printed. Date fields print through Date.toString(), or as "null"
		// when unset.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (policyId: ");
		result.append(policyId);
		result.append(", revisionNumber: ");
		result.append(revisionNumber);
		result.append(", enabled: ");
		result.append(enabled);
		result.append(", lastUpdateTime: ");
		result.append(lastUpdateTime);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

}
