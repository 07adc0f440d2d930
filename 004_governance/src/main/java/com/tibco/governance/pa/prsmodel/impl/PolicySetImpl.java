/*
 * Mutable record for a policy set: id, long revision number, policy manager id, status, last
 * update Date and an ordered list of Policy objects. Scalars go through plain get/set pairs. The
 * policy list is created empty on the first getPolicy() call and then returned live, so membership
 * is changed by adding to or removing from that list. No revision number or timestamp is updated
 * automatically when the list changes.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.Policy;
import com.tibco.governance.pa.prsmodel.PolicySet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PolicySetImpl implements PolicySet {
	protected PolicySetImpl() {

	}

	protected static final String POLICY_SET_ID_EDEFAULT = null;

	protected String policySetId = POLICY_SET_ID_EDEFAULT;

	protected static final long REVISION_NUMBER_EDEFAULT = 0L;

	/**
	 * Stays 0 until set. The setter stores any long without comparing it with the old value.
	 */
	protected long revisionNumber = REVISION_NUMBER_EDEFAULT;

	protected static final String POLICY_MANAGER_ID_EDEFAULT = null;

	protected String policyManagerId = POLICY_MANAGER_ID_EDEFAULT;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	/**
	 * There is no setter, so getPolicy() creates the list on first use.
	 */
	protected List<Policy> policy;

	protected static final Date LAST_UPDATE_TIME_EDEFAULT = null;

	protected Date lastUpdateTime = LAST_UPDATE_TIME_EDEFAULT;

	public String getPolicySetId() {
		return policySetId;
	}

	public void setPolicySetId(String newPolicySetId) {
		policySetId = newPolicySetId;
	}

	public long getRevisionNumber() {
		return revisionNumber;
	}

	public void setRevisionNumber(long newRevisionNumber) {
		revisionNumber = newRevisionNumber;
	}

	public String getPolicyManagerId() {
		return policyManagerId;
	}

	public void setPolicyManagerId(String newPolicyManagerId) {
		policyManagerId = newPolicyManagerId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		status = newStatus;
	}

	/**
	 * Returns the same list on each call. Nothing here checks entries, so duplicates and nulls are
	 * kept, since ArrayList accepts both.
	 */
	public List<Policy> getPolicy() {
		if (policy == null) {
			policy = new ArrayList<Policy>();
		}
		return policy;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date newLastUpdateTime) {
		lastUpdateTime = newLastUpdateTime;
	}

	@Override
	public String toString() {
		// The policy list is not printed, so the string shows only the set's own fields.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (policySetId: ");
		result.append(policySetId);
		result.append(", revisionNumber: ");
		result.append(revisionNumber);
		result.append(", policyManagerId: ");
		result.append(policyManagerId);
		result.append(", status: ");
		result.append(status);
		result.append(", lastUpdateTime: ");
		result.append(lastUpdateTime);
		result.append(')');
		return result.toString();
	}

}
