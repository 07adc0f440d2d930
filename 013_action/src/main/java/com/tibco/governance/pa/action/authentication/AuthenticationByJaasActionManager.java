/*
 * Supplies the JAAS authentication action to the action framework. It ties the
 * authentication-by-JAAS policy QName to the AuthenticationByJAASBuilder, which parses that
 * assertion, and to AuthenticationByJaasAction, which enforces it. A single eagerly created
 * instance is shared by all callers of getInstance.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationByJAASBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class AuthenticationByJaasActionManager extends AuthenticationByAssertionActionManager
{
	private static AuthenticationByJaasActionManager _singleton = new AuthenticationByJaasActionManager();

	protected AuthenticationByJaasActionManager() {
		super();
	}

	/**
	 * Returns null instead of the shared instance while the shared resource registry is
	 * unavailable.
	 */
	public static AuthenticationByJaasActionManager getInstance(){
		if(!isConfigured()){
			return null;
		}
		return _singleton;
	}
	
	@Override
	public QName getActionQName() {
		return ActionPolicyConstants.AUTHENTICATION_BY_JAAS;
	}

	@Override
	public AssertionBuilder getAssertionBuilder() {
		return new AuthenticationByJAASBuilder();
	}

	@Override
	public Action newActionInstance() {
		// Each call returns a new action, so configuration state held by one action is not shared
		// with another.
		return new AuthenticationByJaasAction();
	}
	
}
