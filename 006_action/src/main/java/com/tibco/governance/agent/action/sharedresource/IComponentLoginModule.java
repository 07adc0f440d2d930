package com.tibco.governance.agent.action.sharedresource;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.security.AuthenticationMechanism;

import java.util.Map;

import javax.security.auth.spi.LoginModule;

/**
 * Supplies a named login module and the options it should be configured with for a given action
 * context.
 */
public interface IComponentLoginModule {
	/**
	 * Returns the shared resource instance name
	 * 
	 * @return shared resource instance name
	 */
	public String getName();

	/**
	 * Returns the login module
	 * 
	 * @return the login module
	 */
	public LoginModule getLoginModule();

	/**
	 * Returns the login module
	 * 
	 * @param actionCtx
	 *            the action context
	 * 
	 * @return the login module
	 */
	public LoginModule getLoginModule(ActionContext actionCtx);

	/**
	 * Get the {@link AuthenticationMechanism}
	 * 
	 * @param actionCtx
	 *            the action context
	 * 
	 * @return the {@link AuthenticationMechanism}
	 */
	public AuthenticationMechanism getAuthenticationMechanism(ActionContext actionCtx);

	/**
	 * Returns a map of options to configure the login module
	 * 
	 * @param actionCtx
	 *            the action context
	 * @return A map of String keys and values, properties to configure login module
	 */
	public Map<String, String> getOptions(ActionContext actionCtx);
}
