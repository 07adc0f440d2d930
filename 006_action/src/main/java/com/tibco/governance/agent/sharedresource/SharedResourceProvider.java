package com.tibco.governance.agent.sharedresource;

import com.tibco.governance.agent.action.ActionException;

import java.util.Map;

/**
 * Builds a shared resource from its configuration properties; the host supplies the
 * implementation.
 */
public interface SharedResourceProvider {

	/**
	 * Build failures come as ActionException, the checked type actions already handle.
	 */
	public Object getSharedResource(Map<String, String> properties) throws ActionException;

	public Object getSharedResource(String resourceName, String resourceType, Map<String, String> properties)
			throws ActionException;
}
