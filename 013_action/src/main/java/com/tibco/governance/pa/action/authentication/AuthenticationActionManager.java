/*
 * Singleton manager for the authentication action. It supplies the AUTHENTICATION QName, an
 * AuthenticationBySamlBuilder and a new AuthenticationAction for each createAction call. The
 * instance is created eagerly, but both accessors return it only while
 * AuthenticationByJaasActionManager reports being configured, and null otherwise.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationBySamlBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class AuthenticationActionManager extends AuthenticationByJaasActionManager {
	private static AuthenticationActionManager _singleton = new AuthenticationActionManager();

	private AuthenticationActionManager() {}

	public static AuthenticationActionManager getInstance_2() {
		if (!AuthenticationByJaasActionManager.isConfigured()) {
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
		// Returns a new builder on each call; initialize registers the one it receives.
		return new AuthenticationBySamlBuilder();
	}

	@Override
	public Action newActionInstance() {
		return new AuthenticationAction();
	}

	/**
	 * Same result as getInstance_2, typed as the parent class.
	 */
	public static AuthenticationByJaasActionManager getInstance() {
		return getInstance_2();
	}
}
