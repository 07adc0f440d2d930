/*
 * Declares one persistable action to run. It records which configuration and processor the action
 * comes from and the governed object it applies to. It also records where it runs (host, section,
 * point, stage and interval, as in ExecutionLocation) and its merge key, as in
 * ActionConfiguration.
 */
package com.tibco.governance.agent.model.prs;

/**
 * An action to run on a governed object at an enforcement point, in sequence order.
 */
public interface ActionToExecute extends Persistable {

	public String getId();

	public void setId(String id);

	public String getGovernedObjectName();

	public void setGovernedObjectName(String governedObjectName);

	/**
	 * The host is split into namespace and local name; together they form the QName peh that the
	 * store's action queries filter by.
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
	 * Gives the action's place in the sequence order; the store's getOrderedActionsToExecute
	 * returns rows in execution order.
	 */
	public int getSequenceNumber();

	public void setSequenceNumber(int sequenceNumber);

	public String getConfigurationId();

	public void setConfigurationId(String configurationId);

	public String getActionExecutionStage();

	public void setActionExecutionStage(String actionExecutionStage);

	public String getActionExecutionInterval();

	public void setActionExecutionInterval(String actionExecutionInterval);

	public String getConfigurationType();

	public void setConfigurationType(String configurationType);

	/**
	 * This namespace and name pair can be compared with the QName that a ConfigurationProcessor
	 * returns from getName.
	 */
	public String getConfigurationProcessorNamespace();

	public void setConfigurationProcessorNamespace(String configurationProcessorNamespace);

	public String getConfigurationProcessorName();

	public void setConfigurationProcessorName(String configurationProcessorName);

	/**
	 * The merge key pair mirrors ActionConfiguration's. Cardinality and placement are not kept
	 * here but arrive as extra columns of getOrderedActionsToExecute.
	 */
	public String getMergeKeyNamespace();

	public void setMergeKeyNamespace(String mergeKeyNamespace);

	public String getMergeKeyName();

	public void setMergeKeyName(String mergeKeyName);
}
