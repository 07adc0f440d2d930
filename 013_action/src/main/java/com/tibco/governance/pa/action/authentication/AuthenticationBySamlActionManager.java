/*
 * Registers the SAML authentication action with the framework by pairing the
 * authentication-by-SAML QName with AuthenticationBySamlBuilder and AuthenticationBySamlAction.
 * Exactly one instance is built eagerly. getInstance returns it only while the shared resource
 * registry is available and returns null otherwise.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationBySamlBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class AuthenticationBySamlActionManager extends AuthenticationByAssertionActionManager
{
	private static AuthenticationBySamlActionManager _singleton = new AuthenticationBySamlActionManager();

	private AuthenticationBySamlActionManager() {
		super();
	}

	public static AuthenticationBySamlActionManager getInstance(){
		if(!isConfigured()){
			return null;
		}
		return _singleton;
	}

	@Override
	public QName getActionQName() {
		return ActionPolicyConstants.AUTHENTICATION_BY_SAML;
	}

	@Override
	public AssertionBuilder getAssertionBuilder() {
		return new AuthenticationBySamlBuilder();
	}

	@Override
	public Action newActionInstance() {
		// Each call returns a separate action instance, each with its own assertion and module.
		return new AuthenticationBySamlAction();
	}

}
