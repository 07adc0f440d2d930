/*
 * Configures authorization by OAuth from an assertion: setAssertion reads the ByOAuth element of
 * the authorization document and keeps its token endpoint in the module.
 */
package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authorization.assertion.AuthorizationAssertion;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthorizationByOAuth;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthorizationDocument;

import org.slf4j.Logger;

public class AuthorizationByOAuthModule implements AuthorizationModule{

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.module.ByRoleAuthorizationModule");
	
	/**
	 * Set only by setAssertion; null until that call succeeds.
	 */
	private String tokenEndpoint;
	
	/* (non-Javadoc)
	 * @see com.tibco.governance.pa.action.authorization.module.AuthorizationModule#isAuthorized(com.tibco.governance.agent.action.ActionContext)
	 */
	@Override
	public boolean isAuthorized(ActionContext acontext) throws ActionException {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.tibco.governance.pa.action.authorization.module.AuthorizationModule#setAssertion(com.tibco.governance.pa.action.authorization.assertion.AuthorizationAssertion)
	 */
	@Override
	public void setAssertion(AuthorizationAssertion Assertion)
			throws ActionException {
		// Every failure here, including a NullPointerException when the document has no
		// Authorization or ByOAuth element, is logged and rethrown as an ActionException that
		// wraps the cause, so callers handle one checked exception type.
		try {
			if (log.isDebugEnabled()) {
				log.debug("[Authorization.OAuth]: processing Authorization by OAuth Assertion");
			}
			
			AuthorizationDocument authorizationDocument = Assertion.getAuthorizationDocument();
			// AuthorizationModuleFactory creates this module only after checking that getByOAuth
			// is non-null.
			AuthorizationByOAuth oauth = authorizationDocument.getAuthorization().getByOAuth();
			tokenEndpoint = oauth.getTokenEndpoint();
			
			
		} catch (Exception e) {
			log.error("[Authorization.OAuth]: setAssertion Failed", e);
			throw new ActionException(
					"[Authorization.OAuth]: setAssertion Failed", e);
		}
	}

}
