package com.tibco.governance.agent;

import com.tibco.governance.agent.model.prs.GovernedObject;

import java.util.List;

/**
 * What processors are told of the policy set being changed: its ids and how its governed objects
 * change.
 */
public interface ProcessorContext {

	public String getDistributorId();

	public String getPolicySetId();

	/**
	 * The added, removed and unchanged lists split the policy set's governed objects by how this
	 * change treats them.
	 */
	public List<GovernedObject> getAddedGovernedObjects();

	public List<GovernedObject> getRemovedGovernedObjects();

	public List<GovernedObject> getUnchangedGovernedObjects();
}
