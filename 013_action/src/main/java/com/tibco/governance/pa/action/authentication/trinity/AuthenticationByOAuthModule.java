package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByJaasDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.OAuthAssertion;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

/**
 * OAuth Authentication policy action module to Authenticate through OAuth token.
 *
 */
public class AuthenticationByOAuthModule extends SecurityProvider implements AuthenticationModule {
	
	/**
	 * The logger name refers to a SAML class, so output from this module appears under that
	 * category rather than under this class's name.
	 */
	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.trinity.TrinityAuthenticationBySaml");

	private boolean isSigned = true;
	private ActionManager actionManager;
	
	private OAuthAssertion oauthAssertion;

	/**
	 * Constructor.
	 * @throws SecurityException
	 */
	public AuthenticationByOAuthModule() throws SecurityException 
	{
		// Delegates with a null shared resource manager, so any resource lookup depends on how the
		// superclass handles null.
		this(null);
	}
	
	/**
	 * Constructor.
	 * @param sharedResourceManager - shared resource manager.
	 * @throws SecurityException
	 */
	public AuthenticationByOAuthModule(ISharedResourceManager sharedResourceManager) throws SecurityException{
		super(sharedResourceManager);
	}


	@Override
	public void setActionManager(ActionManager actionManager)
	{
		this.actionManager = actionManager;
	}
	
	/**
	 * Get action manager.
	 * @return - action manager.
	 */
	public ActionManager getActionManager()
	{
		return actionManager;
	}

	@Override
	public SecurityConnection buildConnection() {
		// Returns null, so callers asking this provider for a connection must handle a missing
		// connection.
		return null;
	}

	/**
	 * process the authentication configuration data based on the criteria defined in assertion.
	 * currently only OAuth Authentication is used.
	 */
	@Override
	public void setAssertion(Assertion assertion) {

		// Other assertion types are ignored, leaving the resource property, provider name and
		// oauthAssertion as they were.
		if(assertion instanceof Authentication)
		{
			Authentication authenticationAssertion = (Authentication)assertion;
			this.setResourceProperty(authenticationAssertion.getResourceProperty());
			this.setProviderName(authenticationAssertion.getProviderName());
			
			// The cast assumes the wrapped assertion is always an AuthenticationByJaasDocument;
			// any other type throws ClassCastException.
			AuthenticationByJaasDocument ad = (AuthenticationByJaasDocument)authenticationAssertion.getAssertion();
			oauthAssertion = ad.getAuthenticationByJaas().getOAuthToken();
		}
	}

	/**
	 * Performs Authentication
	 * @param actionContext - ActionContext
	 * @return - true if authentication succeeds. else false.
	 */
	@Override
	public boolean authenticate(ActionContext actionContext){
		// Passes the assertion captured by setAssertion, which stays null until a matching
		// Authentication assertion has been set.
		return authenticate(actionContext, oauthAssertion);
	}


	@SuppressWarnings("unchecked")
	private boolean authenticate(ActionContext actionContext, OAuthAssertion oauthAssertion) {
		// Returns false for every input, so authenticate always reports failure whatever the token
		// or context.
		return false;

	}


	
}
