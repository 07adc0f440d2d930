/*
 * Common base for the authentication action managers. isConfigured returns false, and logs an
 * error, when SharedResourceManager.getInstance() returns null; the subclasses' getInstance
 * methods use it to return null instead of a manager.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.util.LogHelper;

import org.slf4j.Logger;

public abstract class AuthenticationByAssertionActionManager extends AbstractActionManager
{
	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.AuthenticationByAssertionActionManager");

	protected AuthenticationByAssertionActionManager() {
		super();
	}
	
	protected static boolean isConfigured() {

		if (SharedResourceManager.getInstance() == null) {
			log.error("SharedResourceManager is not avaiable.");
			return false;
		}
		return true;
	}
}
