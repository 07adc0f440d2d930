package com.tibco.governance.pa.action.authorization.action;

import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.util.LogHelper;

import org.slf4j.Logger;

/**
 * Base for authorization action managers, gating access on the shared resource manager.
 */
public abstract class AuthorizationAbstractActionManager extends AbstractActionManager {

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.action.AuthorizationAbstractActionManager");	

	/**
	 * Default constructor method.
	 */
	protected AuthorizationAbstractActionManager() {
	}

	/**
	 * Indicates whether the module is configured or not.
	 * @return True if module is configured, otherwise false.
	 */
	protected static boolean isConfigured() {
		// Configuration here means only that the SharedResourceManager singleton exists; nothing
		// about the module itself is checked.
		SharedResourceManager srm = SharedResourceManager.getInstance();
		if(srm == null){
			log.error("SharedResourceManager is not avaiable.");
			return false;
		}
		return true;
	}

}
