/*
 * Declares one row of a host's stage layout. The host is named by namespace and local name,
 * narrowed by section and enforcement point, and the row pairs a stage and an interval with an int
 * sequence number each. All members are plain get/set pairs, and no rule ties one field to
 * another.
 */
package com.tibco.governance.agent.model.prs;

/**
 * A stage and interval of an enforcement point, with their sequence numbers.
 */
public interface PEHStage {

	public String getId();

	public void setId(String id);

	public String getPolicyEnforcementHostNamespace();

	public void setPolicyEnforcementHostNamespace(String policyEnforcementHostNamespace);

	public String getPolicyEnforcementHostLocalName();

	public void setPolicyEnforcementHostLocalName(String policyEnforcementHostLocalName);

	public String getPolicyEnforcementHostSection();

	public void setPolicyEnforcementHostSection(String policyEnforcementHostSection);

	public String getPolicyEnforcementPoint();

	public void setPolicyEnforcementPoint(String policyEnforcementPoint);

	public String getActionExecutionStage();

	public void setActionExecutionStage(String actionExecutionStage);

	/**
	 * A plain int, so the interface allows any value, including 0, negatives and repeats.
	 */
	public int getStageSequenceNumber();

	public void setStageSequenceNumber(int stageSequenceNumber);

	public String getActionExecutionInterval();

	public void setActionExecutionInterval(String actionExecutionInterval);

	public int getIntervalSequenceNumber();

	public void setIntervalSequenceNumber(int intervalSequenceNumber);
}
