package com.tibco.governance.agent.model.prs;

/**
 * A name and value: an agent property or a processor instruction.
 */
public interface NameValuePair {

	public String getId();

	public void setId(String id);

	public String getName();

	public void setName(String name);

	public String getValue();

	public void setValue(String value);

	public String getAgentName();

	public void setAgentName(String agentName);

	public String getPolicyId();

	public void setPolicyId(String policyId);

	public String getConfigurationId();

	public void setConfigurationId(String configurationId);
}
