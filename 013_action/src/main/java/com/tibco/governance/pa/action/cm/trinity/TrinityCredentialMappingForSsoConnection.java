/*
 * Checks the SAML 2.0 assertion held by a security context's subject and, when signing is
 * required, runs it through the inherited login-module flow to get a new context whose principals
 * carry the signed token. It extends TrinityIdentitySubjectConnection, reading its isSigned flag
 * and calling its authenticateAssertion, and TrinitySamlCredentialMapping.buildConnection creates
 * it.
 */
package com.tibco.governance.pa.action.cm.trinity;

import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.HelperMethods;
import com.tibco.trinity.runtime.core.provider.authn.AuthNPropertyPrincipal;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAMLAssertion;

import java.security.Principal;
import java.util.Set;

import org.opensaml.saml2.core.Assertion;

public class TrinityCredentialMappingForSsoConnection extends
		TrinityIdentitySubjectConnection {

	public TrinityCredentialMappingForSsoConnection(SecurityProvider provider)
	{
		super (provider);
	}
	
	/**
	 * If signing is required, authenticates and signs the SAML 2.0 assertion of the subject.
	 * Else, just map the sso token
	 * @param ctx
	 * @return
	 * @throws SecurityException
	 */
	@Override
	public SecurityContext authenticate(SecurityContext ctx)
			throws SecurityException {
		
		Assertion assertion = HelperMethods.getAssertion(ctx.getSubject());
		// A subject without a SAML 2.0 assertion yields null, which
		// TrinitySamlCredentialMapping.authenticate turns into a false result.
		if (assertion == null)
			return null;
		
		// In unsigned mode the incoming context is passed back unchanged and no login module runs.
		if (!super.isSigned())
		{
			if (assertion == null)
				throw new SecurityException("SAML token is not available for credential mapping.");
			return ctx;		
		}
		
		// The SAML 1.1 slot is null because only the 2.0 assertion is sent for signing.
		SecurityContext sc = super.authenticateAssertion(null,assertion);

		Set<Principal> principalSet = sc.getSubject().getPrincipals();// get all principals
        // Each property principal whose "AuthNPrincipal" value wraps a SAML 2.0 assertion is
        // checked, and the whole call throws on the first token with neither a signature object
        // nor a signed state.
        for (Principal principal : principalSet) {
        	if (principal instanceof AuthNPropertyPrincipal){
        		AuthNSAMLAssertion authNSAMLAssertion = (AuthNSAMLAssertion)((AuthNPropertyPrincipal)principal).getProperty("AuthNPrincipal");
        		if (authNSAMLAssertion instanceof AuthNSAML20Assertion)
        		{
        			Assertion ssoToken = ((AuthNSAML20Assertion)authNSAMLAssertion).getAssertion();
        			if (ssoToken.getSignature() == null && ssoToken.isSigned() == false)
            			throw new SecurityException("Failed to sign SSO token.");
        		}
				
        	}
        }

		return sc; 
	}
}
