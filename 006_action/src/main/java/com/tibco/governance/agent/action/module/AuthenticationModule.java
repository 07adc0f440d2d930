package com.tibco.governance.agent.action.module;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;

/**
 * Authentication Module allow authentication via different means to create an internal principal.
 * 
 *
 */
public interface AuthenticationModule {

	public void setActionManager(ActionManager actionManager);
	/**
	 * The boolean result reports whether authentication succeeded; failures in processing are
	 * raised as ActionException.
	 */
	public boolean authenticate(ActionContext result) throws ActionException;
}
