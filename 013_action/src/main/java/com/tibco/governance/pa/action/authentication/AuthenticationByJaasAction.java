/*
 * Enforces an authentication-by-JAAS policy on one request, using values held in the
 * ActionContext. performAction first checks the enforcement phase and the web security flags, then
 * asks hasValidCrendential whether the request is already settled. If it is not, it calls the
 * login module's authenticate. On success it strips the username and password from the context and
 * flags the security header for removal. The helpers read the policy's JAAS document through
 * getAssertion to find the configured security token, the UsernameToken and the NoPassword
 * setting. A result of true means the action passed or was skipped; false means authentication
 * failed.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationByJAAS;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModuleFactory;
import com.tibco.governance.pa.action.authentication.trinity.AuthenticationByOAuthModule;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationByCelm;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationByKerberos;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationBySiteMinder;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SubjectHelper;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByJaasDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.SecurityTokenAssertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;

import java.security.Principal;
import java.util.List;

import javax.security.auth.Subject;

import org.apache.neethi.Assertion;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.UsernameTokenDocument;
import org.opensaml.saml2.core.AuthnContext;
import org.opensaml.saml2.core.AuthnStatement;
import org.slf4j.Logger;

public class AuthenticationByJaasAction extends AuthenticationByAssertionAction {
	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.AuthenticationByAssertionActionManager");
	
	@Override
	protected boolean isActionAssertion(Assertion assertion) {
		// The base class's selection loop picks only AuthenticationByJAAS assertions.
		return ((assertion instanceof AuthenticationByJAAS));
	}

	@Override
	protected AuthenticationModule setupAuthenticationModule(Assertion assertion) throws SecurityException {
		return AuthenticationModuleFactory.setupAuthenticationModule((AuthenticationByJAAS)assertion);
	}

	@Override
	public boolean performAction(ActionContext actionContext, AuthenticationModule loginAuthenticationModule) throws Exception {
		
		// Defaults to keeping the security header; only a successful module login further down
		// switches this to TRUE.
		actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.FALSE);

		String phase = getPolicyEnforcementPhase(actionContext);
		// Any phase other than serviceInFlow, including a missing one, bypasses the action: it is
		// marked skipped and reported as passed.
		if(phase == null || !phase.equals("serviceInFlow")){
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_WARN_BYPASS_AUTHENTICATION_BY_JASS, new Object[] {phase});
			logger.warn(msg.getLocalizedMessage());
    		actionContext.addObject(ActionConstants.ACTION_SKIP, Boolean.TRUE);
			return true;
		}

		boolean mustHaveUsername = true;
		// For the OAuth, CELM, Kerberos and SiteMinder modules, a username and password are not
		// demanded.
		if(loginAuthenticationModule instanceof AuthenticationByOAuthModule
				|| loginAuthenticationModule instanceof TrinityAuthenticationByCelm
				|| loginAuthenticationModule instanceof TrinityAuthenticationByKerberos
				|| loginAuthenticationModule instanceof TrinityAuthenticationByKerberos
				|| loginAuthenticationModule instanceof TrinityAuthenticationBySiteMinder
		){
			mustHaveUsername = false;
		}
		
    	boolean isAuthenticated = false;
    	
    	boolean bSkipAuthentication = false;
    	Object securityConstraint = actionContext.getObject(ActionConstants.WEBSECURITY_SECURITY_CONSTRAINT_POLICY_PRESENT);
    	// Authentication is bypassed only when the web security constraint marker is present and
    	// either the forbidden flag or the unauthenticated flag is TRUE; a flag that is absent or
    	// FALSE has no effect.
    	if(securityConstraint != null) {
    		if(actionContext.getObject(ActionConstants.WEBSECURITY_FORBIDDEN) != null) {
        		boolean bForbidden = ((Boolean)actionContext.getObject(ActionConstants.WEBSECURITY_FORBIDDEN)).booleanValue();
        		if(bForbidden) {
        			bSkipAuthentication = true;
        		}
    		}
    		
    		if(actionContext.getObject(ActionConstants.WEBSECURITY_UNAUTHENTICATED) != null) {
        		boolean bUnAuthenticated = ((Boolean)actionContext.getObject(ActionConstants.WEBSECURITY_UNAUTHENTICATED)).booleanValue();
	    		if(bUnAuthenticated) {
	    			bSkipAuthentication = true;
	    		}
    		}
    	}
    	// A bypass counts as authenticated and marks the action skipped; credentials stay in the
    	// context.
    	if(bSkipAuthentication) {
			isAuthenticated = true;
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_WARN_BYPASS_AUTHENTICATION_BY_JASS, new Object[] {phase});
			logger.warn(msg.getLocalizedMessage());
    		actionContext.addObject(ActionConstants.ACTION_SKIP, Boolean.TRUE);
    		
    	} else {
			// A true result means an existing subject or configured token already satisfies the
			// policy, so the login module is not called and no credentials are removed.
			if(hasValidCrendential(actionContext, mustHaveUsername)){
				return true;
			}
			
	    	isAuthenticated = loginAuthenticationModule.authenticate(actionContext);
	    	
	    	// After a successful login the raw credentials are removed, so later steps no longer
	    	// find them in the context.
	    	if(isAuthenticated){
	    		actionContext.removeObject(ActionConstants.SECURITY_USERNAME);
	    		actionContext.removeObject(ActionConstants.SECURITY_PASSWORD);
	    		actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.TRUE);
	    	}
    	}
    	return isAuthenticated;
	}

	/**
	 * Returns true when no new login is needed and false when the module should authenticate.
	 * Throws SecurityException when required credentials are missing or conflict with the policy.
	 * Example: on an HTTP host with no subject, username alice, no password, mustHaveUsername true
	 * and no NoPassword option, no early branch matches and the method throws Password not
	 * available.
	 */
	private boolean hasValidCrendential(ActionContext actionContext, boolean mustHaveUsername) throws ActionException {
		Subject subject = (Subject)actionContext.getObject(ActionConstants.SECURITY_SUBJECT);
		if(subject != null){
			if(subject.getPrincipals().size()==0){
				// A subject without principals is treated as absent.
				subject = null;
			}
		}
		String username = (String)actionContext.getObject(ActionConstants.SECURITY_USERNAME);
		String password = (String)actionContext.getObject(ActionConstants.SECURITY_PASSWORD);

		// On the HTTP host, a subject with no raw credentials gets its result from
		// SubjectHelper.isSubjectHasPasswordContext. When there is no subject and no credentials,
		// a policy whose security token holds a UsernameToken marks the action skipped and passes.
		if(actionContext.getPolicyEnforcementHost() == ActionConstants.PEP_HTTP){
			if(subject != null && username == null && password == null){
				return SubjectHelper.isSubjectHasPasswordContext(subject);
			} else if(subject == null && username == null && password == null){
				
				SecurityTokenAssertion assertion = getSecurityToken();
				if(assertion != null && assertion.getExactlyOne().getUsernameToken() != null){
	        		actionContext.addObject(ActionConstants.ACTION_SKIP, Boolean.TRUE);
					return true;
				}
			}
		}

		// On the pipeline host, a subject with no raw credentials is judged by SubjectHelper. A
		// subject already authenticated by password that also arrives with raw credentials is
		// rejected when the policy asks for HTTP Basic or Digest authentication.
		if(actionContext.getPolicyEnforcementHost() == ActionConstants.PEP_PIPELINE){
			if(subject != null && username == null && password == null){
				return SubjectHelper.isSubjectHasPasswordContext(subject);

			} else if(subject != null && (username != null || password != null)
					&& isSubjectContainsAuthenticatePassword(subject)){

				SecurityTokenAssertion assertion = getSecurityToken();
				if(assertion != null && assertion.getExactlyOne() != null 
						&& (assertion.getExactlyOne().getHttpBasicAuthentication() != null
						|| assertion.getExactlyOne().getHttpDigestAuthentication() != null)){
					throw new SecurityException("UsernameToken exist when the request appeared to have being authenticated.");
				}
			}
		}
		
		// These checks can only throw; a call that gets this far returns false, so performAction
		// goes on to the login module.
		if(mustHaveUsername){
			if(username == null || username.isEmpty() ){
				throw new SecurityException("Username not available for authentication.");
			}
			if(password == null || password.isEmpty() ){
				// A missing or empty password is accepted only when the policy's UsernameToken
				// sets NoPassword.
				if(isNoPassword()){
					password = "";
				} else {
					throw new SecurityException("Password not available for authentication.");
				}
			}
		}
		return false;
	}

	/**
	 * Returns false when the policy has no UsernameToken at all.
	 */
	private boolean isNoPassword() {
		UsernameTokenDocument.UsernameToken usernameToken = getUsernameToken();
		if(usernameToken == null){
			return false;
		}
		return usernameToken.isSetNoPassword();
	}
	
	/**
	 * Looks in the supporting tokens first and falls back to the security token only when no
	 * UsernameToken was found there.
	 */
	private UsernameTokenDocument.UsernameToken getUsernameToken() {
		UsernameTokenDocument.UsernameToken usernameToken = null;
		Authentication aByIMS = (Authentication)getAssertion();
		AuthenticationByJaasDocument assertion = (AuthenticationByJaasDocument)aByIMS.getAssertion();
		SupportingTokensDocument.SupportingTokens supportingTokens = assertion.getAuthenticationByJaas().getSupportingTokens();
		if(supportingTokens != null){
			usernameToken = SupportingTokenUtils.getUsernameToken(supportingTokens);
		}
		if(usernameToken == null){
			SecurityTokenAssertion securityToken = assertion.getAuthenticationByJaas().getSecurityToken();
			usernameToken = SupportingTokenUtils.getUsernameToken(securityToken);
		}
		return usernameToken;
	}

	/**
	 * Reads the security token from the JAAS document of the assertion chosen at configuration
	 * time; callers check the result for null.
	 */
	private SecurityTokenAssertion getSecurityToken() {
		Authentication aByIMS = (Authentication)getAssertion();
		AuthenticationByJaasDocument assertion = (AuthenticationByJaasDocument)aByIMS.getAssertion();
		return assertion.getAuthenticationByJaas().getSecurityToken();
	}

	private String getPolicyEnforcementPhase(ActionContext actionContext) {
		return actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);
	}

	/**
	 * Scans each SAML 2.0 principal's stored assertion. Returns true at the first authentication
	 * statement whose context class is Password or PasswordProtectedTransport; principals that
	 * carry no assertion are skipped.
	 */
	private boolean isSubjectContainsAuthenticatePassword(Subject subject) {
		for(Principal p : subject.getPrincipals()){
			if(p instanceof AuthNSAML20Principal){
				AuthNSAML20Principal ap = (AuthNSAML20Principal)p;
				AuthNSAML20Assertion as = (AuthNSAML20Assertion)ap.getProperty("AuthNPrincipal");
				org.opensaml.saml2.core.Assertion assertion = as == null ? null : as.getAssertion();
				if(assertion == null){
					continue;
				}
				List<AuthnStatement> authStatementsList = assertion.getAuthnStatements();
                for(AuthnStatement authStatement : authStatementsList){
                	AuthnContext authnContext = authStatement.getAuthnContext();
                	String authnContextClassRef = (authnContext == null || authnContext.getAuthnContextClassRef() == null) ? null
                			: authnContext.getAuthnContextClassRef().getAuthnContextClassRef();
                	if("urn:oasis:names:tc:SAML:2.0:ac:classes:Password".equals(authnContextClassRef)){
                		return true;
                	} else if("urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport".equals(authnContextClassRef)){
                		return true;
                	}
                }
			}
		}
		return false;
	}

}
