/*
 * Stores an execution location in plain fields: a host QName reference and four strings, all
 * starting null. Setters assign directly without checks, and both host getters return the same
 * reference. toString shows the four strings but not the host.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.ExecutionLocation;
import com.tibco.governance.pa.prsmodel.QName;

public class ExecutionLocationImpl implements ExecutionLocation {
	
	/**
	 * There is no _EDEFAULT constant; it starts null by Java's default for object fields.
	 */
	protected QName policyEnforcementHost;

	protected static final String POLICY_ENFORCEMENT_HOST_SECTION_EDEFAULT = null;
	protected String policyEnforcementHostSection = POLICY_ENFORCEMENT_HOST_SECTION_EDEFAULT;
	protected static final String POLICY_ENFORCEMENT_POINT_EDEFAULT = null;
	protected String policyEnforcementPoint = POLICY_ENFORCEMENT_POINT_EDEFAULT;
	protected static final String ACTION_EXECUTION_STAGE_EDEFAULT = null;
	protected String actionExecutionStage = ACTION_EXECUTION_STAGE_EDEFAULT;
	protected static final String ACTION_EXECUTION_INTERVAL_EDEFAULT = null;
	protected String actionExecutionInterval = ACTION_EXECUTION_INTERVAL_EDEFAULT;
	
	/**
	 * Protected, so only subclasses and classes in this package can create instances.
	 */
	protected ExecutionLocationImpl() {}


	@Override
	public QName getPolicyEnforcementHost() {

		return policyEnforcementHost;
	}

	/**
	 * Returns the same field as getPolicyEnforcementHost.
	 */
	public QName basicGetPolicyEnforcementHost() {
		return policyEnforcementHost;
	}

	/**
	 * Stores the reference as given, so later changes to that QName are visible here.
	 */
	@Override
	public void setPolicyEnforcementHost(QName newPolicyEnforcementHost) {
		policyEnforcementHost = newPolicyEnforcementHost;
	}

	@Override
	public String getPolicyEnforcementHostSection() {
		return policyEnforcementHostSection;
	}

	@Override
	public void setPolicyEnforcementHostSection(
			String newPolicyEnforcementHostSection) {
		policyEnforcementHostSection = newPolicyEnforcementHostSection;
	}

	@Override
	public String getPolicyEnforcementPoint() {
		return policyEnforcementPoint;
	}

	@Override
	public void setPolicyEnforcementPoint(String newPolicyEnforcementPoint) {
		policyEnforcementPoint = newPolicyEnforcementPoint;
	}

	@Override
	public String getActionExecutionStage() {
		return actionExecutionStage;
	}

	@Override
	public void setActionExecutionStage(String newActionExecutionStage) {
		actionExecutionStage = newActionExecutionStage;
	}

	@Override
	public String getActionExecutionInterval() {
		return actionExecutionInterval;
	}

	@Override
	public void setActionExecutionInterval(String newActionExecutionInterval) {
		actionExecutionInterval = newActionExecutionInterval;
	}

	
	/**
	 * A new instance prints its class name and hash, followed by (policyEnforcementHostSection:
	 * null, policyEnforcementPoint: null, actionExecutionStage: null, actionExecutionInterval:
	 * null).
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (policyEnforcementHostSection: ");
		result.append(policyEnforcementHostSection);
		result.append(", policyEnforcementPoint: ");
		result.append(policyEnforcementPoint);
		result.append(", actionExecutionStage: ");
		result.append(actionExecutionStage);
		result.append(", actionExecutionInterval: ");
		result.append(actionExecutionInterval);
		result.append(')');
		return result.toString();
	}

} // ExecutionLocationImpl
