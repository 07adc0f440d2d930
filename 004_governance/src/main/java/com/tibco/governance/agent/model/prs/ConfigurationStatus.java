/*
 * Declares one status entry of a configuration on a governed object, placed by policy set, policy
 * and parent configuration. Unlike the other model types shown, it does not extend Persistable.
 */
package com.tibco.governance.agent.model.prs;

import java.util.Date;

/**
 * Status of a configuration on one governed object.
 */
public interface ConfigurationStatus {

	/**
	 * An id separate from configurationId, since one configuration may carry a status on several
	 * governed objects.
	 */
	public String getId();

	public void setId(String id);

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

	public String getGovernedObjectName();

	public void setGovernedObjectName(String governedObjectName);

	/**
	 * A status and message pair like the ones on Configuration and GovernedObject.
	 */
	public String getStatus();

	public void setStatus(String status);

	public String getMessage();

	public void setMessage(String message);

	public Date getLastUpdateTime();

	public void setLastUpdateTime(Date lastUpdateTime);
}
