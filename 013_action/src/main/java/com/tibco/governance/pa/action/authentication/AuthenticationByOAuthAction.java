/*
 * Builds the authentication module for generic authentication assertions. For an assertion of type
 * Authentication, the module comes from the parent class's setup. For any other assertion, a new
 * AuthenticationByOAuthModule is created. In both cases the assertion is then set on the module
 * before it is returned.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.authentication.trinity.AuthenticationByOAuthModule;

import org.apache.neethi.Assertion;

public class AuthenticationByOAuthAction extends AuthenticationAction {

	@Override
	protected boolean isActionAssertion(Assertion assertion) {
		return assertion instanceof Authentication;
	}

	@Override
	protected AuthenticationModule setupAuthenticationModule(Assertion assertion) throws SecurityException {
		AuthenticationModule authenticationModule = null;
		if(assertion instanceof Authentication){
			authenticationModule = super.setupAuthenticationModule(assertion);
		} else {
			authenticationModule = new AuthenticationByOAuthModule();
		}
		// Runs for both branches, so a module built by the parent class also receives the
		// assertion again.
		authenticationModule.setAssertion(assertion);
		return authenticationModule;
	}

}
