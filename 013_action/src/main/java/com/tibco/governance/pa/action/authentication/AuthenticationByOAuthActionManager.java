/*
 * Registers the generic authentication action with the framework by pairing the authentication
 * QName with AuthenticationBuilder and AuthenticationByOAuthAction. The private constructor and
 * eagerly built instance make getInstance the only way to obtain the manager. getInstance returns
 * null while the shared resource registry is unavailable.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class AuthenticationByOAuthActionManager extends AuthenticationByAssertionActionManager
{
	private static AuthenticationByOAuthActionManager _singleton = new AuthenticationByOAuthActionManager();

	private AuthenticationByOAuthActionManager() {
		super();
	}

	public static AuthenticationByOAuthActionManager getInstance(){
		if(!isConfigured()){
			return null;
		}
		return _singleton;
	}

	@Override
	public QName getActionQName() {
		return ActionPolicyConstants.AUTHENTICATION;
	}

	@Override
	public AssertionBuilder getAssertionBuilder() {
		return new AuthenticationBuilder();
	}

	@Override
	public Action newActionInstance() {
		// Each call returns a separate action instance, each with its own assertion and module.
		return new AuthenticationByOAuthAction();
	}

}
