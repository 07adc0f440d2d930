/*
 * Keeps the three ActionPolicyToExecute values in plain fields that start null. Setters store
 * whatever they receive, null included, without checks. The constructor is protected, so instances
 * come from subclasses or from classes in this package, such as PrsmodelFactoryImpl.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.ActionPolicyToExecute;

public class ActionPolicyToExecuteImpl implements
		ActionPolicyToExecute {
	

	protected static final String ACTION_ID_EDEFAULT = null;
	protected String actionId = ACTION_ID_EDEFAULT;
	protected static final String IMPLEMENTATION_ID_EDEFAULT = null;
	protected String implementationId = IMPLEMENTATION_ID_EDEFAULT;
	protected static final String POLICY_XML_EDEFAULT = null;
	protected String policyXML = POLICY_XML_EDEFAULT;

	protected ActionPolicyToExecuteImpl() {}


	@Override
	public String getActionId() {
		return actionId;
	}

	@Override
	public void setActionId(String newActionId) {
		actionId = newActionId;
	}

	@Override
	public String getImplementationId() {
		return implementationId;
	}

	@Override
	public void setImplementationId(String newImplementationId) {
		implementationId = newImplementationId;
	}

	@Override
	public String getPolicyXML() {
		return policyXML;
	}

	@Override
	public void setPolicyXML(String newPolicyXML) {
		policyXML = newPolicyXML;
	}

	
	/**
	 * Appends the fields after Object.toString's class name and hash, so the whole policy XML text
	 * is printed. A null field prints as the word null.
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (actionId: ");
		result.append(actionId);
		result.append(", implementationId: ");
		result.append(implementationId);
		result.append(", policyXML: ");
		result.append(policyXML);
		result.append(')');
		return result.toString();
	}

} // ActionPolicyToExecuteImpl
