/*
 * Stores an action's status in plain fields, and each setter assigns its field directly without
 * checks. The message list is the only collection; callers add to it through the reference
 * getMessage returns. toString prints every field, messages included, after Object's identity
 * text.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.ActionStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every field except message starts null; message has no setter and starts as an empty list.
 */
public class ActionStatusImpl implements ActionStatus {
	

	/**
	 * Each _EDEFAULT constant seeds the matching field below, so changing a constant changes what
	 * every new instance starts with.
	 */
	protected static final String ACTION_ID_EDEFAULT = null;
	protected String actionId = ACTION_ID_EDEFAULT;
	protected static final String POLICY_ID_EDEFAULT = null;
	protected String policyId = POLICY_ID_EDEFAULT;
	protected static final String POLICY_SET_ID_EDEFAULT = null;
	protected String policySetId = POLICY_SET_ID_EDEFAULT;
	protected static final String GOVERNED_OBJECT_NAME_EDEFAULT = null;
	protected String governedObjectName = GOVERNED_OBJECT_NAME_EDEFAULT;
	protected static final String PEH_GOVERNED_OBJECT_NAME_EDEFAULT = null;
	protected String pehGovernedObjectName = PEH_GOVERNED_OBJECT_NAME_EDEFAULT;
	protected static final String STATUS_EDEFAULT = null;
	protected String status = STATUS_EDEFAULT;
	/**
	 * Starts as an empty list, so getMessage returns null only if a subclass or same-package
	 * code sets it to null.
	 */
	protected  List<String> message = new ArrayList<String>();
	protected static final Date LAST_UPDATE_TIME_EDEFAULT = null;
	protected Date lastUpdateTime = LAST_UPDATE_TIME_EDEFAULT;

	/**
	 * Protected, so only subclasses and classes in this package can create instances.
	 */
	protected ActionStatusImpl() {}

	@Override
	public String getActionId() {
		return actionId;
	}

	@Override
	public void setActionId(String newActionId) {
		actionId = newActionId;
	}

	@Override
	public String getPolicyId() {
		return policyId;
	}

	@Override
	public void setPolicyId(String newPolicyId) {
		policyId = newPolicyId;
	}

	@Override
	public String getPolicySetId() {
		return policySetId;
	}

	@Override
	public void setPolicySetId(String newPolicySetId) {
		policySetId = newPolicySetId;
	}

	@Override
	public String getGovernedObjectName() {
		return governedObjectName;
	}

	@Override
	public void setGovernedObjectName(String newGovernedObjectName) {
		governedObjectName = newGovernedObjectName;
	}

	@Override
	public String getPehGovernedObjectName() {
		return pehGovernedObjectName;
	}

	@Override
	public void setPehGovernedObjectName(String newPehGovernedObjectName) {
		pehGovernedObjectName = newPehGovernedObjectName;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String newStatus) {
		status = newStatus;
	}

	/**
	 * Returns the field itself, not a copy.
	 */
	@Override
	public List<String> getMessage() {
		return message;
	}

	@Override
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * The Date is stored as given. A caller that later changes that Date object also changes the
	 * time this status reports.
	 */
	@Override
	public void setLastUpdateTime(Date newLastUpdateTime) {
		lastUpdateTime = newLastUpdateTime;
	}

	
	/**
	 * The message list prints through List.toString, for example [first, second], and
	 * lastUpdateTime prints through Date.toString. Any null field, including a null message list,
	 * prints as null.
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (actionId: ");
		result.append(actionId);
		result.append(", policyId: ");
		result.append(policyId);
		result.append(", policySetId: ");
		result.append(policySetId);
		result.append(", governedObjectName: ");
		result.append(governedObjectName);
		result.append(", pehGovernedObjectName: ");
		result.append(pehGovernedObjectName);
		result.append(", status: ");
		result.append(status);
		result.append(", message: ");
		result.append(message);
		result.append(", lastUpdateTime: ");
		result.append(lastUpdateTime);
		result.append(')');
		return result.toString();
	}

} // ActionStatusImpl
