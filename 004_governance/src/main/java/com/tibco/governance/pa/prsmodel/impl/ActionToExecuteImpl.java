/*
 * Holds one scheduled action in plain fields: strings that start null, an int sequence number that
 * starts at 0, and an enforcement host QName that starts null. Setters store values as given
 * without checks. getPolicyEnforcementHost and basicGetPolicyEnforcementHost both return the
 * stored reference unchanged. toString reports every field except the host QName.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.ActionToExecute;
import com.tibco.governance.pa.prsmodel.QName;

public class ActionToExecuteImpl implements ActionToExecute {
	
	/**
	 * The string defaults are all null, so a new instance has no names, ids, section, point, stage
	 * or interval until they are set.
	 */
	protected static final String GOVERNED_OBJECT_NAME_EDEFAULT = null;
	protected String governedObjectName = GOVERNED_OBJECT_NAME_EDEFAULT;
	protected static final String PEH_GOVERNED_OBJECT_NAME_EDEFAULT = null;
	protected String pehGovernedObjectName = PEH_GOVERNED_OBJECT_NAME_EDEFAULT;

	/**
	 * There is no _EDEFAULT constant here; it starts null by Java's default for object fields. It
	 * is held by reference, so later changes to the QName show through both getters.
	 */
	protected QName policyEnforcementHost;

	protected static final String POLICY_ENFORCEMENT_HOST_SECTION_EDEFAULT = null;
	protected String policyEnforcementHostSection = POLICY_ENFORCEMENT_HOST_SECTION_EDEFAULT;
	protected static final String POLICY_ENFORCEMENT_POINT_EDEFAULT = null;
	protected String policyEnforcementPoint = POLICY_ENFORCEMENT_POINT_EDEFAULT;
	/**
	 * A new instance reports sequence number 0, which cannot be told apart from an explicit
	 * setSequenceNumber(0).
	 */
	protected static final int SEQUENCE_NUMBER_EDEFAULT = 0;
	protected int sequenceNumber = SEQUENCE_NUMBER_EDEFAULT;
	protected static final String ACTION_ID_EDEFAULT = null;
	protected String actionId = ACTION_ID_EDEFAULT;
	protected static final String ACTION_EXECUTION_STAGE_EDEFAULT = null;
	protected String actionExecutionStage = ACTION_EXECUTION_STAGE_EDEFAULT;
	protected static final String ACTION_EXECUTION_INTERVAL_EDEFAULT = null;
	protected String actionExecutionInterval = ACTION_EXECUTION_INTERVAL_EDEFAULT;
	protected static final String IMPLEMENTATION_ID_EDEFAULT = null;
	protected String implementationId = IMPLEMENTATION_ID_EDEFAULT;

	/**
	 * Protected, so only subclasses and classes in this package can create instances.
	 */
	protected ActionToExecuteImpl() {}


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
	public QName getPolicyEnforcementHost() {

		return policyEnforcementHost;
	}

	/**
	 * Returns the same field as getPolicyEnforcementHost, with no extra step.
	 */
	public QName basicGetPolicyEnforcementHost() {
		return policyEnforcementHost;
	}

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
	public int getSequenceNumber() {
		return sequenceNumber;
	}

	/**
	 * Any int is accepted, including negatives and a value equal to another action's number.
	 */
	@Override
	public void setSequenceNumber(int newSequenceNumber) {
		sequenceNumber = newSequenceNumber;
	}

	@Override
	public String getActionId() {
		return actionId;
	}

	@Override
	public void setActionId(String newActionId) {
		actionId = newActionId;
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

	@Override
	public String getImplementationId() {
		return implementationId;
	}

	@Override
	public void setImplementationId(String newImplementationId) {
		implementationId = newImplementationId;
	}

	
	/**
	 * Prints Object's identity text, then the fields in declaration order but without
	 * policyEnforcementHost. A new instance ends with (governedObjectName: null,
	 * pehGovernedObjectName: null, policyEnforcementHostSection: null, policyEnforcementPoint:
	 * null, sequenceNumber: 0, actionId: null, actionExecutionStage: null,
	 * actionExecutionInterval: null, implementationId: null).
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (governedObjectName: ");
		result.append(governedObjectName);
		result.append(", pehGovernedObjectName: ");
		result.append(pehGovernedObjectName);
		
		result.append(", policyEnforcementHostSection: ");
		result.append(policyEnforcementHostSection);
		result.append(", policyEnforcementPoint: ");
		result.append(policyEnforcementPoint);
		result.append(", sequenceNumber: ");
		result.append(sequenceNumber);
		result.append(", actionId: ");
		result.append(actionId);
		result.append(", actionExecutionStage: ");
		result.append(actionExecutionStage);
		result.append(", actionExecutionInterval: ");
		result.append(actionExecutionInterval);
		result.append(", implementationId: ");
		result.append(implementationId);
		result.append(')');
		return result.toString();
	}


} // ActionToExecuteImpl
