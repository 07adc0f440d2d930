package com.tibco.governance.agent.action;

import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

import org.apache.neethi.Policy;

/**
 * Settings of one action: its id, its policy (parsed or as XML), the policy and policy set it came
 * from and the shared resources it may use.
 */
public interface ActionConfiguration {

	/**
	 * Why an action is being created: first deployment, replay at agent restart, or update.
	 */
	public enum StartMode {
		/**
		 * Restart replays a stored action, while Update replaces one that is already deployed.
		 */
		FirstStart, Restart, Update
	}

	public String getActionId();

	/**
	 * The same policy as getPolicyXML, parsed with Apache Neethi.
	 */
	public Policy getPolicy();

	public String getPolicyXML();

	public String getPolicyId();

	public String getPolicySetId();

	public ISharedResourceManager getSharedResourceManager();
}
