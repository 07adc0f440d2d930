/*
 * Authentication action that accepts only Authentication assertions and gets its
 * AuthenticationModule from AuthenticationModuleFactory for the given assertion.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModuleFactory;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

public class AuthenticationAction extends AuthenticationByAssertionAction {
	private Logger log = LogHelper.getLogger(
			"com.tibco.amx.governance.pa.action.authentication.AuthenticationAction");

	@Override
	/**
	 * Check if assertion is an authentication assertion
	 */
	protected boolean isActionAssertion(Assertion assertion) {
		return assertion instanceof Authentication;
	}

	@Override
	/**
	 * Setup AuthenticationModule using the authentication assertion's resource instance
	 */
	protected AuthenticationModule setupAuthenticationModule(Assertion assertion)
			throws com.tibco.governance.agent.action.security.SecurityException {
		// Callers must pass an assertion that isActionAssertion accepted, or this cast throws.
		Authentication authentication = (Authentication) assertion;
		AuthenticationModule authenticationModule = null;
		try {
			authenticationModule = AuthenticationModuleFactory.getAuthenticationModule(authentication);
		}
		catch (Throwable e) {
			LocalizedMessage msg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_RESOURCE_INSTANCE_NOT_FOUND,
					new Object[] { authentication.getResourceInstance() });
			log.error(msg.getLocalizedMessage(), e);
		}

		return authenticationModule;
	}

}
