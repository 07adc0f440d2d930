/*
 * Mutable holder for one action's settings: identifier strings, merge placement and cardinality,
 * the policy XML text, a status, and two lists of execution locations and messages. Scalar fields
 * go through plain get/set pairs with no checks. The two lists have only getters, which create an
 * empty ArrayList on the first call and then return that same live list. Callers therefore add or
 * remove entries directly on it. Instances come from PrsmodelFactoryImpl via the protected
 * constructor.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.ExecutionLocation;
import com.tibco.governance.pa.prsmodel.PolicyActionConfiguration;

import java.util.ArrayList;
import java.util.List;

public class PolicyActionConfigurationImpl implements PolicyActionConfiguration {
	protected PolicyActionConfigurationImpl() {

	}

	/**
	 * Every String field starts null through its EDEFAULT constant, so its getter returns null
	 * until the matching setter runs.
	 */
	protected static final String ACTION_ID_EDEFAULT = null;

	protected String actionId = ACTION_ID_EDEFAULT;

	protected static final String IMPLEMENTATION_ID_EDEFAULT = null;

	protected String implementationId = IMPLEMENTATION_ID_EDEFAULT;

	protected static final String MERGE_PLACEMENT_EDEFAULT = null;

	protected String mergePlacement = MERGE_PLACEMENT_EDEFAULT;

	protected static final String MERGE_CARDINALITY_EDEFAULT = null;

	protected String mergeCardinality = MERGE_CARDINALITY_EDEFAULT;

	/**
	 * There is no setter; getExecutionLocation() creates an empty list on first access
	 * unless a subclass fills it.
	 */
	protected List<ExecutionLocation> executionLocation;

	protected static final String POLICY_XML_EDEFAULT = null;

	/**
	 * Held as one String; nothing here parses or checks the XML.
	 */
	protected String policyXML = POLICY_XML_EDEFAULT;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	/**
	 * Like executionLocation, it has no setter; getMessage() creates an empty list on first access
	 * unless something else assigns it.
	 */
	protected List<String> message;

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String newActionId) {
		actionId = newActionId;
	}

	public String getImplementationId() {
		return implementationId;
	}

	public void setImplementationId(String newImplementationId) {
		implementationId = newImplementationId;
	}

	public String getMergePlacement() {
		return mergePlacement;
	}

	public void setMergePlacement(String newMergePlacement) {
		mergePlacement = newMergePlacement;
	}

	public String getMergeCardinality() {
		return mergeCardinality;
	}

	public void setMergeCardinality(String newMergeCardinality) {
		mergeCardinality = newMergeCardinality;
	}

	/**
	 * Repeated calls return the same list object, so an entry added through one call is seen by
	 * the next. A list assigned by a subclass is returned as is.
	 */
	public List<ExecutionLocation> getExecutionLocation() {
		if (executionLocation == null) {
			executionLocation = new ArrayList<ExecutionLocation>();
		}
		return executionLocation;
	}

	public String getPolicyXML() {
		return policyXML;
	}

	public void setPolicyXML(String newPolicyXML) {
		policyXML = newPolicyXML;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		status = newStatus;
	}

	public List<String> getMessage() {
		if (message == null) {
			message = new ArrayList<String>();
		}
		return message;
	}

	@Override
	public String toString() {
		// executionLocation is not printed. message is read from the field rather than through
		// getMessage(), so before the first getMessage() call it prints "null", and afterwards
		// "[]" or its entries, e.g. "message: [a, b]".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (actionId: ");
		result.append(actionId);
		result.append(", implementationId: ");
		result.append(implementationId);
		result.append(", mergePlacement: ");
		result.append(mergePlacement);
		result.append(", mergeCardinality: ");
		result.append(mergeCardinality);
		result.append(", policyXML: ");
		result.append(policyXML);
		result.append(", status: ");
		result.append(status);
		result.append(", message: ");
		result.append(message);
		result.append(')');
		return result.toString();
	}

}
