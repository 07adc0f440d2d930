/*
 * Declares one place where an action configuration runs, as listed by
 * ActionConfiguration.getExecutionLocations. It gives the enforcement host's namespace and local
 * name, its section and point, and the stage and interval of execution.
 */
package com.tibco.governance.agent.model.prs;

/**
 * Where an action runs: enforcement host, section and point, stage and interval.
 */
public interface ExecutionLocation {

	public String getId();

	public void setId(String id);

	/**
	 * Links back to the owning ActionConfiguration by its id.
	 */
	public String getActionConfigurationId();

	public void setActionConfigurationId(String actionConfigurationId);

	/**
	 * Namespace and local name together make the host QName used by the store's stage and action
	 * queries.
	 */
	public String getPolicyEnforcementHostNamespace();

	public void setPolicyEnforcementHostNamespace(String policyEnforcementHostNamespace);

	public String getPolicyEnforcementHostLocalName();

	public void setPolicyEnforcementHostLocalName(String policyEnforcementHostLocalName);

	public String getPolicyEnforcementHostSection();

	public void setPolicyEnforcementHostSection(String policyEnforcementHostSection);

	public String getPolicyEnforcementPoint();

	public void setPolicyEnforcementPoint(String policyEnforcementPoint);

	/**
	 * Stage and interval correspond to the stage and interval filters of
	 * PolicyRuntimeStore.getPEHStages.
	 */
	public String getActionExecutionStage();

	public void setActionExecutionStage(String actionExecutionStage);

	public String getActionExecutionInterval();

	public void setActionExecutionInterval(String actionExecutionInterval);
}
