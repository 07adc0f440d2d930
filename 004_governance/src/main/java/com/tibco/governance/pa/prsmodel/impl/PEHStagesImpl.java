/*
 * Holds one stage record as plain mutable fields: a host name as a QName, strings for the host
 * section, enforcement point, execution stage and interval, and two int sequence numbers.
 * Instances come from PrsmodelFactoryImpl through the protected constructor and are then filled by
 * the setters. Nothing is validated or derived, so each getter returns exactly what was last set,
 * or the field default. toString reports every field except the host.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.PEHStages;
import com.tibco.governance.pa.prsmodel.QName;

public class PEHStagesImpl implements PEHStages {
	/**
	 * Protected, so outside the package and subclasses an instance comes only from
	 * PrsmodelFactoryImpl.createPEHStages(). It leaves every field at its default.
	 */
	protected PEHStagesImpl() {

	}


	protected QName policyEnforcementHost;

	/**
	 * The EDEFAULT constants give the values a new instance starts with: null for the strings here
	 * and below, and 0 for the two sequence numbers.
	 */
	protected static final String POLICY_ENFORCEMENT_HOST_SECTION_EDEFAULT = null;

	protected String policyEnforcementHostSection = POLICY_ENFORCEMENT_HOST_SECTION_EDEFAULT;

	protected static final String POLICY_ENFORCEMENT_POINT_EDEFAULT = null;

	protected String policyEnforcementPoint = POLICY_ENFORCEMENT_POINT_EDEFAULT;

	protected static final String ACTION_EXECUTION_STAGE_EDEFAULT = null;

	protected String actionExecutionStage = ACTION_EXECUTION_STAGE_EDEFAULT;

	protected static final int STAGE_SEQUENCE_NUMBER_EDEFAULT = 0;

	/**
	 * Stays 0 until set. There is no range check, so negative or repeated numbers are stored as
	 * given.
	 */
	protected int stageSequenceNumber = STAGE_SEQUENCE_NUMBER_EDEFAULT;

	protected static final String ACTION_EXECUTION_INTERVAL_EDEFAULT = null;

	protected String actionExecutionInterval = ACTION_EXECUTION_INTERVAL_EDEFAULT;

	protected static final int INTERVAL_SEQUENCE_NUMBER_EDEFAULT = 0;

	protected int intervalSequenceNumber = INTERVAL_SEQUENCE_NUMBER_EDEFAULT;

	public QName getPolicyEnforcementHost() {
		return policyEnforcementHost;
	}

	/**
	 * Returns the same field as getPolicyEnforcementHost(); neither method resolves or copies the
	 * QName.
	 */
	public QName basicGetPolicyEnforcementHost() {
		return policyEnforcementHost;
	}

	public void setPolicyEnforcementHost(QName newPolicyEnforcementHost) {
		policyEnforcementHost = newPolicyEnforcementHost;
	}

	public String getPolicyEnforcementHostSection() {
		return policyEnforcementHostSection;
	}

	public void setPolicyEnforcementHostSection(
			String newPolicyEnforcementHostSection) {
		policyEnforcementHostSection = newPolicyEnforcementHostSection;
	}

	public String getPolicyEnforcementPoint() {
		return policyEnforcementPoint;
	}

	public void setPolicyEnforcementPoint(String newPolicyEnforcementPoint) {
		policyEnforcementPoint = newPolicyEnforcementPoint;
	}

	public String getActionExecutionStage() {
		return actionExecutionStage;
	}

	public void setActionExecutionStage(String newActionExecutionStage) {
		actionExecutionStage = newActionExecutionStage;
	}

	public int getStageSequenceNumber() {
		return stageSequenceNumber;
	}

	public void setStageSequenceNumber(int newStageSequenceNumber) {
		stageSequenceNumber = newStageSequenceNumber;
	}

	public String getActionExecutionInterval() {
		return actionExecutionInterval;
	}

	public void setActionExecutionInterval(String newActionExecutionInterval) {
		actionExecutionInterval = newActionExecutionInterval;
	}

	public int getIntervalSequenceNumber() {
		return intervalSequenceNumber;
	}

	public void setIntervalSequenceNumber(int newIntervalSequenceNumber) {
		intervalSequenceNumber = newIntervalSequenceNumber;
	}

	@Override
	public String toString() {
		// super.toString() gives Object's class-name-and-hash form. policyEnforcementHost is left
		// out, and null strings print as "null", e.g. " (policyEnforcementHostSection: null, ...,
		// stageSequenceNumber: 0, ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (policyEnforcementHostSection: ");
		result.append(policyEnforcementHostSection);
		result.append(", policyEnforcementPoint: ");
		result.append(policyEnforcementPoint);
		result.append(", actionExecutionStage: ");
		result.append(actionExecutionStage);
		result.append(", stageSequenceNumber: ");
		result.append(stageSequenceNumber);
		result.append(", actionExecutionInterval: ");
		result.append(actionExecutionInterval);
		result.append(", intervalSequenceNumber: ");
		result.append(intervalSequenceNumber);
		result.append(')');
		return result.toString();
	}

}
