package com.tibco.governance.agent.model.prs;

/**
 * A governed object named by a policy set, policy or configuration, with its status.
 */
public interface GovernedObject extends Persistable {

	public String getId();

	public void setId(String id);

	public String getGovernedObjectName();

	public void setGovernedObjectName(String governedObjectName);

	public String getStatus();

	public void setStatus(String status);

	public String getMessage();

	public void setMessage(String message);

	public String getPolicySetId();

	public void setPolicySetId(String policySetId);

	public String getPolicyId();

	public void setPolicyId(String policyId);

	public String getConfigurationId();

	public void setConfigurationId(String configurationId);
}
