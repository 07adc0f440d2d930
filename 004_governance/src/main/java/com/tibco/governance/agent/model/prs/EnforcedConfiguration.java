/*
 * Declares the persistable record of a configuration held by its processor. It carries its place
 * in the policy hierarchy, the distributor it came from, the processor's namespace and name, and
 * the configuration XML.
 */
package com.tibco.governance.agent.model.prs;

/**
 * A configuration that its processor enforces.
 */
public interface EnforcedConfiguration extends Persistable {

	public String getConfigurationId();

	public void setConfigurationId(String configurationId);

	public String getParentConfigurationId();

	public void setParentConfigurationId(String parentConfigurationId);

	public String getPolicyId();

	public void setPolicyId(String policyId);

	public String getPolicySetId();

	public void setPolicySetId(String policySetId);

	/**
	 * Carries the distributor id, which Configuration lacks, matching
	 * ProcessorContext.getDistributorId.
	 */
	public String getDistributorId();

	public void setDistributorId(String distributorId);

	public String getConfigurationProcessorNamespace();

	public void setConfigurationProcessorNamespace(String configurationProcessorNamespace);

	public String getConfigurationProcessorName();

	public void setConfigurationProcessorName(String configurationProcessorName);

	public String getConfigurationType();

	public void setConfigurationType(String configurationType);

	/**
	 * Holds the configuration as XML text; DOMUtils.getDOMNode can parse such text into a
	 * namespace-aware DOM.
	 */
	public String getConfigurationXML();

	public void setConfigurationXML(String configurationXML);
}
