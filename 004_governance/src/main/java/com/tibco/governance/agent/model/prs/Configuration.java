package com.tibco.governance.agent.model.prs;

import java.util.Date;
import java.util.List;

/**
 * One configuration of a policy (e.g. an action or a shared resource), possibly nested in another.
 */
public interface Configuration extends Persistable {

	public String getConfigurationId();

	public void setConfigurationId(String configurationId);

	public String getParentConfigurationId();

	public void setParentConfigurationId(String parentConfigurationId);

	public String getPolicyId();

	public void setPolicyId(String policyId);

	public String getPolicySetId();

	public void setPolicySetId(String policySetId);

	public String getConfigurationType();

	public void setConfigurationType(String configurationType);

	public String getName();

	public void setName(String name);

	public long getRevisionNumber();

	public void setRevisionNumber(long revisionNumber);

	public String getConfigurationProcessorNamespace();

	public void setConfigurationProcessorNamespace(String configurationProcessorNamespace);

	public String getConfigurationProcessorName();

	public void setConfigurationProcessorName(String configurationProcessorName);

	public String getConfigurationXML();

	public void setConfigurationXML(String configurationXML);

	public Date getLastUpdateTime();

	public void setLastUpdateTime(Date lastUpdateTime);

	public String getStatus();

	public void setStatus(String status);

	public String getMessage();

	public void setMessage(String message);

	public boolean isDeleted();

	public void setDeleted(boolean deleted);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<Configuration> getConfigurations();

	public void setConfigurations(List<Configuration> configurations);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<GovernedObject> getGovernedObjects();

	public void setGovernedObjects(List<GovernedObject> governedObjects);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<Configuration> getDeletedConfigurations();

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<NameValuePair> getConfigurationProcessorInstructions();
}
