/*
 * Authenticates a SAML assertion held in a subject taken from the action context. setAssertion
 * chooses the resource instance, falling back to the SSO SAML validator, and records whether the
 * policy has signed supporting tokens. When the policy has them, the assertion is checked through
 * the login connection with a security token callback. Otherwise, finding an assertion in the
 * subject is enough. On success the resulting SecurityContext is stored under SECURITY_TOKEN.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationBySaml;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.HelperMethods;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.impl.AuthenticationDocumentImpl;
import com.tibco.trinity.runtime.core.sspi.SecurityTokenCallbackHandler;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

/**
 * AuthenticationModule using AG Security provider frame work and refactoring.
 */
public class TrinityAuthenticationBySaml extends SecurityProvider implements AuthenticationModule {

    private static Logger logger       = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.trinity.TrinityAuthenticationBySaml");

    /**
     * Starts true and setAssertion can only clear it, so once an assertion without signed
     * supporting tokens is set, verification stays off for this instance.
     */
    private boolean       isSigned     = true;
    
    private ActionManager actionManager;

    public TrinityAuthenticationBySaml() throws SecurityException {
        this(null);
    }

    public TrinityAuthenticationBySaml(ISharedResourceManager sharedResourceManager) throws SecurityException {
        super(sharedResourceManager);
        setProviderName("SubjectIdentityProvider");
        setProviderType(SharedResourceConstants.SHARED_RESOURCE_SIP);
    }

    @Override
    public void setActionManager(ActionManager actionManager) {
        this.actionManager = actionManager;
    }

    public ActionManager getActionManager() {
        return actionManager;
    }
    
    @Override
    public SecurityConnection buildConnection() {
        // Always creates the login connection type that the signed path in authenticate casts to.
        return new TrinityAuthenticationLoginConnection(this);
    }

    @Override
    public void setAssertion(Assertion assertion) {
        // Two assertion types are accepted. Only Authentication supplies a resource property, and
        // any other type changes nothing.
        if (assertion instanceof Authentication) {
            Authentication authenticationAssertion = (Authentication) assertion;

            if (!hasSignedSSO(authenticationAssertion)) {
                isSigned = false;
            }
            
            String samlAuthenticationResourceInstance = authenticationAssertion.getResourceInstance();          
            // With no resource instance in the policy, the SSO SAML validator supplied by
            // SecurityConnection is used instead.
            if (samlAuthenticationResourceInstance == null) {                
                samlAuthenticationResourceInstance = SecurityConnection.getSsoSamlValidator();
            }
            setResourceInstance(samlAuthenticationResourceInstance);
            setResourceProperty(authenticationAssertion.getResourceProperty());
            setProviderName(authenticationAssertion.getProviderName());
        } else if (assertion instanceof AuthenticationBySaml) {
            AuthenticationBySaml authenticationAssertion = (AuthenticationBySaml) assertion;
            
            if (!hasSignedSSO(authenticationAssertion)) {
                isSigned = false;
            }
            
            String samlAuthenticationResourceInstance = authenticationAssertion.getResourceInstance();          
            if (samlAuthenticationResourceInstance == null) {                
                samlAuthenticationResourceInstance = SecurityConnection.getSsoSamlValidator();
            }
            setResourceInstance(samlAuthenticationResourceInstance);
            setProviderName(authenticationAssertion.getProviderName());
        }
    }

    @Override
    public boolean authenticate(ActionContext actionContext) throws SecurityException, ActionException {
        SecurityContext token = (SecurityContext)actionContext.getObject(ActionConstants.SECURITY_TOKEN);
        // A SecurityContext stored under SECURITY_TOKEN takes precedence over a bare subject
        // stored under SECURITY_SUBJECT.
        Subject subject = (token != null)? token.getSubject():(Subject) actionContext.getObject(ActionConstants.SECURITY_SUBJECT);
        if (null == subject) {
            throw new ActionException("SAML token is not available for authentication.");
        }
        if (logger.isTraceEnabled()) {
            logger.trace("Security token: " + token);           
        }
        
        // Replaces the local token with the authenticated one, which may differ from the token
        // read above.
        token = authenticate(actionContext, token);
        if (token != null) {
            actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
        } else {
            // A null result leaves the context unchanged and reports failure.
            return false;
        }       
        
        return true;
    }
    
    /**
     * Finds the subject the same way as the single-argument authenticate, extracts its SAML
     * assertion, and either verifies it or only checks that it exists, depending on isSigned.
     */
    public SecurityContext authenticate(ActionContext actionContext, SecurityContext token) throws ActionException {
        Subject subject = (token != null)? token.getSubject():(Subject) actionContext.getObject(ActionConstants.SECURITY_SUBJECT);
        org.opensaml.saml2.core.Assertion assertion = HelperMethods.getAssertion(subject);
        if (!isSigned) {
            // Without signed supporting tokens the only check is that the subject holds an
            // assertion; a missing assertion throws SecurityException.
            if (assertion == null) {
                LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_AS_NOT_AVAILABLE_AUTH, null);
                throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
            }         
        } else {
            // Only the SAML assertion is given to the callback handler; every other argument is
            // null.
            CallbackHandler callbackHandler = new SecurityTokenCallbackHandler(null, assertion, null, null, null, null, null);

            // The cast requires the provider's connection to be a
            // TrinityAuthenticationLoginConnection, the type that buildConnection creates.
            TrinityAuthenticationLoginConnection connection = (TrinityAuthenticationLoginConnection) getConnection();
            return connection.authenticatePublicCredentials(actionContext, callbackHandler);
        }   
        
        // Only the subject entry was set: the found subject is authenticated in a token of its own.
        return (token != null) ? token : new SecurityContext(subject); 
    }

    /**
     * True whenever the policy's signed supporting tokens element is present, whatever it
     * contains. This overload needs the assertion's document to be an AuthenticationDocumentImpl.
     */
    public static boolean hasSignedSSO(Authentication authentication) {
        AuthenticationDocumentImpl aa = (AuthenticationDocumentImpl) authentication.getAssertion();
        if (aa.getAuthentication().getSignedSupportingTokens() != null) {
            return true;
        }
        return false;
    }

    /**
     * Same test for an AuthenticationBySaml, casting only to the AuthenticationDocument interface.
     */
    public static boolean hasSignedSSO(AuthenticationBySaml authenticationBySaml) {
        AuthenticationDocument aa=(AuthenticationDocument)authenticationBySaml.getAssertion();
        if (aa.getAuthentication().getSignedSupportingTokens() != null) {
            return true;
        }
        return false;
    }
}
