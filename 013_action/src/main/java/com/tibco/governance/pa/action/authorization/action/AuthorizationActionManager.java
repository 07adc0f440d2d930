package com.tibco.governance.pa.action.authorization.action;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.authorization.assertion.AuthorizationAssertionBuilder;
import com.tibco.governance.pa.action.util.LogHelper;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;
import org.slf4j.Logger;

public class AuthorizationActionManager extends AuthorizationAbstractActionManager {

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.action.AuthorizationAction");
	/**
	 * Created eagerly; getInstance still returns null when the shared resource manager is missing.
	 */
	private static AuthorizationActionManager _singleton = new AuthorizationActionManager();

	/**
	 * Returns the singleton instance of the authorization action manager
	 * class.
	 * 
	 * @return authorization action manager instance.
	 */
	public static AuthorizationActionManager getInstance() {
		if (! isConfigured()) {
			return null;
		}
		return _singleton;
	}

	/**
	 * Returns the action QName of the action manager.
	 * 
	 * @return QName of the Action.
	 */
	public QName getActionQName() {
		return ActionPolicyConstants.AUTHORIZATION;
	}

	/**
	 * Returns the assertion builder for the action.
	 * @return Assertion builder.
	 */
	public AssertionBuilder getAssertionBuilder() {
		// A new builder is returned on every call.
		return new AuthorizationAssertionBuilder();
	}
	
	/**
	 * Creates a new instance of the Action.
	 * 
	 * @return New action instance.
	 */
	public Action newActionInstance() {
		// Each call returns a fresh action, which holds its own configuration and module.
		return new AuthorizationAction();
	}


}
