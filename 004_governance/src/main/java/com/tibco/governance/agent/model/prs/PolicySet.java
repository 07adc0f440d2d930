package com.tibco.governance.agent.model.prs;

import java.util.Date;
import java.util.List;

/**
 * One policy set as the store keeps it: its policies, governed objects and resources.
 */
public interface PolicySet extends Persistable {

	public String getPolicySetId();

	public void setPolicySetId(String policySetId);

	public String getName();

	public void setName(String name);

	public long getRevisionNumber();

	public void setRevisionNumber(long revisionNumber);

	public String getDistributorId();

	public void setDistributorId(String distributorId);

	public Date getLastUpdateTime();

	public void setLastUpdateTime(Date lastUpdateTime);

	public String getStatus();

	public void setStatus(String status);

	public String getMessage();

	public void setMessage(String message);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<GovernedObject> getGovernedObjects();

	public void setGovernedObjects(List<GovernedObject> governedObjects);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<Resource> getResources();

	public void setResources(List<Resource> resources);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<Policy> getPolicies();

	public void setPolicies(List<Policy> policies);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<Policy> getDeletedPolicies();
}
