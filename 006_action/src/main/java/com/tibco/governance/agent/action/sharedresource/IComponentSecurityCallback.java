package com.tibco.governance.agent.action.sharedresource;

import javax.security.auth.callback.CallbackHandler;

/**
 * Pairs a shared resource instance name with the callback handler that feeds credentials to a
 * login.
 */
public interface IComponentSecurityCallback {
	/**
	 * Returns the shared resource instance name
	 * 
	 * @return shared resource instance name
	 */
	public String getName();

	/**
	 * Returns the security callback handler
	 * 
	 * @return the security callback handler
	 */
	public CallbackHandler getSecurityCallbackHandler();
}
