/*
 * Concrete authorization action for the AUTHORIZATION policy. It accepts only
 * AuthorizationAssertion, gets its module from AuthorizationModuleFactory, and passes on the
 * module's isAuthorized verdict to the base execute.
 */
package com.tibco.governance.pa.action.authorization.action;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.authorization.assertion.AuthorizationAssertion;
import com.tibco.governance.pa.action.authorization.module.AuthorizationModule;
import com.tibco.governance.pa.action.authorization.module.AuthorizationModuleFactory;
import com.tibco.governance.pa.action.util.LogHelper;

import javax.xml.namespace.QName;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

public class AuthorizationAction extends AuthorizationAbstractAction  {

	private static final Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.action.AuthorizationAction");
	

	@Override
	protected boolean isActionAssertion(Assertion assertion) {
		// Because the test uses instanceof, a null assertion gives false.
		return assertion instanceof AuthorizationAssertion ? true : false;
	}

	@Override
	protected boolean performAction(ActionContext actionContext,
			AuthorizationModule authorizationModule ) throws Exception {
		// A false result makes the base execute fail with a SecurityException.
		return authorizationModule.isAuthorized(actionContext);
	}

	@Override
	protected AuthorizationModule setupAuthorizationModule(Assertion assertion)
			throws SecurityException {
		// The cast holds because the base class passes only an assertion that isActionAssertion
		// accepted.
		return AuthorizationModuleFactory.getAuthorizationModule((AuthorizationAssertion)assertion);
		
	}


	@Override
	public QName getActionQName() {
		return ActionPolicyConstants.AUTHORIZATION;
	}	
}
