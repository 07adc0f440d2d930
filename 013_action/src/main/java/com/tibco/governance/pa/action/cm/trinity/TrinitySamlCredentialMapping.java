/*
 * Credential-mapping provider that sets itself up from a CredentialMapping policy assertion and
 * maps a request's identity by signing, or passing through, the subject's SAML 2.0 SSO token.
 * setAssertion sets the resource instance, the options and the isSSO and isSigned flags. The
 * connection that buildConnection creates reads isSigned in its constructor, so the flag takes
 * effect only if setAssertion ran first. mapCredential calls authenticate, which finds the subject
 * in the action context, has the connection process it and stores the result under SECURITY_TOKEN,
 * and then checks that stored token's assertion.
 */
package com.tibco.governance.pa.action.cm.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.cm.CredentialMappingHelper;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.module.CredentialMappingModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.HelperMethods;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;

import javax.security.auth.Subject;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

public class TrinitySamlCredentialMapping extends SecurityProvider implements CredentialMappingModule {
	private static Logger logger =  LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.trinity.TrinitySamlCredentialMapping");
	private CredentialMapping assertion;
	/**
	 * Both flags start true; setAssertion only ever clears them.
	 */
	private boolean isSSO = true;
	private boolean isSigned = true;	

	public TrinitySamlCredentialMapping() throws SecurityException
	{
		this(null);
	}
	
	public TrinitySamlCredentialMapping(ISharedResourceManager sharedResourceManager) throws SecurityException
	{
		super (sharedResourceManager);
		setProviderType(SharedResourceConstants.SHARED_RESOURCE_MIP);
	}
	
	@Override
	public void setAssertion(Assertion assertion) {
		this.assertion = (CredentialMapping)assertion;

		String samlAuthenticationResourceInstance = this.assertion.getResourceInstance();
		// When the policy names no resource instance, the SSO SAML signer from SecurityConnection
		// is used instead.
		if (samlAuthenticationResourceInstance == null)
		{
			samlAuthenticationResourceInstance =  SecurityConnection.getSsoSamlSigner();
		}
		setResourceInstance(samlAuthenticationResourceInstance);
		setResourceProperty(this.assertion.getResourceProperty());
		setProviderName(this.assertion.getProviderName());
		setOptions(this.assertion.getResourceProperties());
		
		CredentialMappingDocument cmd = this.assertion.getCredentialMappingDocument(); 
		// A non-SSO mapping clears isSSO and leaves isSigned true, while an SSO mapping with an
		// unsigned SSO token clears isSigned.
		if (!CredentialMappingHelper.isForSSO(cmd.getCredentialMapping())){
			isSSO  = false;
		}else{
			if (CredentialMappingHelper.hasUnsignedSSO(cmd.getCredentialMapping())){
				isSigned = false;
			}
		}
	}

	
	public boolean isSSO ()
	{
		return isSSO;
	}
	
	public boolean isSigned ()
	{
		return this.isSigned;
	}

	@Override
	public SecurityConnection buildConnection() {
		return new TrinityCredentialMappingForSsoConnection(this);
	}

	public boolean authenticate(ActionContext actionContext) throws SecurityException, ActionException
	{
		SecurityContext token = (SecurityContext)actionContext.getObject(ActionConstants.SECURITY_TOKEN);
		if (token == null && logger.isDebugEnabled()){
			logger.debug("Security context is not available.");
		}
		// The token's subject is preferred, and the SECURITY_SUBJECT entry is read only when there
		// is no token.
		Subject subject = token != null ? token.getSubject() : (Subject)actionContext.getObject(ActionConstants.SECURITY_SUBJECT);
		if (subject == null)
		{
			// No identity subject is available.
			logger.error("Authentication subject is not available for SAML credential mapping.");
			throw new ActionException("Authentication subject is not available for WSS SAML credential mapping.");
		}
		// Only the subject entry was set: the connection gets a token wrapping that subject.
		if (token == null) {
			token = new SecurityContext(subject);
		}
		if (logger.isDebugEnabled()){
			logger.debug("Security token: "+token.toString());
		}
		
		// The cast relies on buildConnection returning a TrinityIdentitySubjectConnection
		// subclass.
		TrinityIdentitySubjectConnection connection = (TrinityIdentitySubjectConnection)getConnection();			
		token = connection.authenticate(token);			
	    // A null result, as when the subject has no SAML 2.0 assertion, leaves the stored token
	    // untouched and returns false.
	    if (token != null)
	    {
	    	actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
	    	return true;
	    }
		return false;
	}
    
    @Override
	public boolean mapCredential(ActionContext actionContext)
			throws SecurityException, ActionException {
    	// Authentication stores its result under SECURITY_TOKEN, so the checks below read that
    	// stored context back.
    	boolean result = authenticate(actionContext);
    	if (result == false)
    		throw new SecurityException("Failed to map credential.");
    	
		SecurityContext sc = (SecurityContext)actionContext.getObject(ActionConstants.SECURITY_TOKEN);
		if (sc == null)
			throw new SecurityException("Failed to map credential.");
		
		// In unsigned mode this is the incoming assertion itself, because the connection returns
		// the original context.
		org.opensaml.saml2.core.Assertion ssoToken = HelperMethods.getAssertion(sc.getSubject());
		if (ssoToken == null)
			throw new SecurityException("Failed to map credential.");
		
		// A token that reports itself signed but has no Signature object means signing did not
		// complete.
		if (ssoToken.isSigned() && ssoToken.getSignature() == null)
			throw new SecurityException ("Failed to sign SAML token while doing credential mapping.");
		
		return true;
	}
}
