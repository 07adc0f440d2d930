package com.tibco.governance.pa.action.authentication.module;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;

import org.apache.neethi.Assertion;

/**
 * This interface defines the methods for an authentication module.
 *
 */
public interface AuthenticationModule {
	
	/**
	 * Sets the ActionManager instance for the action that employs this module.
	 * An authentication module may use this ActionManager instance to access 
	 * other action modules installed in the container.
	 * 
	 * @param actionManager
	 * 		an <tt>ActionManager</tt> instance
	 */
	void setActionManager(ActionManager actionManager);
	
	/**
	 * Sets the authentication assertion for this authentication module. 
	 * The authentication assertion indicates the configuration for this authentication module. 
	 * 
	 * @param assertion
	 * 		an Authentication assertion
	 */
	void setAssertion(Assertion assertion);
	
	/**
	 * Authenticate user using the specific authentication assertion 
	 * based on the information in the <tt>ActionContext</tt> instance.
	 *
	 * @param context
	 * 		the <tt>ActionContext</tt> instance that holds the message to be authenticated,
	 * 		which may be request or response, and related objects.
	 * @return
	 * 		true if successfully authenticated.
	 * @throws com.tibco.governance.agent.action.security.SecurityException
	 * 		if the authentication fails.
	 * @throws ActionException
	 * 		for any other exceptions.
	 */
	boolean authenticate(ActionContext context) throws com.tibco.governance.agent.action.security.SecurityException,
			ActionException;

}
