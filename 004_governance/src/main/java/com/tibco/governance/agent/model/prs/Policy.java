package com.tibco.governance.agent.model.prs;

import java.util.Date;
import java.util.List;

/**
 * One policy of a policy set with its configurations.
 */
public interface Policy extends Persistable {

	public String getPolicyId();

	public void setPolicyId(String policyId);

	public String getPolicySetId();

	public void setPolicySetId(String policySetId);

	public String getName();

	public void setName(String name);

	public long getRevisionNumber();

	public void setRevisionNumber(long revisionNumber);

	public String getPolicyProcessorNamespace();

	public void setPolicyProcessorNamespace(String policyProcessorNamespace);

	public String getPolicyProcessorName();

	public void setPolicyProcessorName(String policyProcessorName);

	public boolean isActivated();

	public void setActivated(boolean activated);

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
	public List<GovernedObject> getGovernedObjects();

	public void setGovernedObjects(List<GovernedObject> governedObjects);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<Configuration> getConfigurations();

	public void setConfigurations(List<Configuration> configurations);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<Configuration> getDeletedConfigurations();

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<NameValuePair> getPolicyProcessorInstructions();
}
