package com.tibco.governance.agent.sharedresource;

/**
 * Gives actions the shared resources (connections, login modules, keystores) they name, directly
 * or through a policy set's property that depends on one.
 */
public interface ISharedResourceManager {

	public Object getSharedResource(String name);

	/**
	 * Resolves through the resource recorded for this policy set and property by
	 * setSharedResourceDependency.
	 */
	public Object getSharedResource(String policySetId, String propertyName);

	public void setSharedResource(String resourceName, Object resource);

	/**
	 * Links one policy set property to a named resource.
	 */
	public void setSharedResourceDependency(String policySetId, String propertyName, String resourceName);
}
