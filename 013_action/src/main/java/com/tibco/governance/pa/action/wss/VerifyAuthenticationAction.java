/*
 * Checks the WS-Security authentication of a message against a VerifyAuthentication policy
 * assertion, but only in the serviceInFlow and referenceInFlow phases. initialize or update parse
 * the policy and keep its VerifyAuthentication assertion; execute then evaluates each token
 * alternative of that assertion, requiring either all of them or exactly one to pass. Each
 * alternative runs through verifyAuthentication, which sends the result of each enabled check
 * (SAML, username, X509 signature, Kerberos) to a VerifyAlternative that makes the final decision.
 * Checks share state through the ActionContext: they read the subject and WSS results from it and
 * write back the SAML confirmation method, client certificate, security token, header-removal flag
 * and exception. initialize must run before execute, because execute casts the stored assertion.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.LogUtil;
import com.tibco.governance.pa.action.util.SamlUtil;
import com.tibco.governance.pa.action.util.WssUtil;
import com.tibco.governance.pa.action.wss.assertion.VerifyAuthentication;
import com.tibco.governance.pa.action.wss.assertion.VerifyAuthenticationToken;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector.AuthNAuthenticationMethodEnum;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResults;

import java.io.ByteArrayInputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.opensaml.common.SAMLVersion;
import org.slf4j.Logger;

public class VerifyAuthenticationAction extends AbstractAction {
	
	/**
	 * The logger is looked up by a fixed category string, not by this class object.
	 */
	private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.VerifyAuthenticationAction");
	
	/**
	 * Kept so that update can restore it if a new configuration fails to load.
	 */
	private ActionConfiguration _actionConfiguration;
	/**
	 * The VerifyAuthentication policy assertion chosen by setupConfiguration and cast in
	 * executeExactlyOneOrAll; null until a configuration containing one has been loaded.
	 */
	private Assertion _assertion;

	/**
	 * Only the configuration reference is cleared; _assertion keeps its last value.
	 */
	@Override
	public void destroy() {
		_actionConfiguration = null;
	}

	/**
	 * A bypassed phase also returns normally and is logged as a success. Only ActionException is
	 * caught, which includes the SecurityException thrown by every check; other runtime exceptions
	 * propagate without the context updates below. On failure the detailed exception is logged,
	 * and a generic localized SecurityException is then both stored under SECURITY_EXCEPTION and
	 * thrown, so callers see only the generic message.
	 */
	@Override
	public void execute(ActionContext actionContext) throws ActionException {
		if (_logger.isDebugEnabled())
			_logger.debug(new StringBuilder("execute(").append(actionContext).append(")").toString());
		try
		{
			executeExactlyOneOrAll(actionContext);
			// On success any SECURITY_EXCEPTION left by a failed token earlier in this call, such
			// as the one setKeberosErrorInActionContext stores, is cleared.
			LogUtil.logAction(actionContext, true);
			
			// Remove exception from actionContext
			actionContext.removeObject(ActionConstants.SECURITY_EXCEPTION);
			
			return;
		}
		catch (ActionException ae)
		{
			_logger.debug("WSS process error: ", ae);
			LogUtil.logAction(actionContext, false);
			// Keeps the security header on failure; a successful verification sets this flag to
			// TRUE instead.
			actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.FALSE);

			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_VERIFY_AUTHENTICATION);
			_logger.error(msg.getLocalizedMessage(), ae);
			
			msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_VERIFY_AUTHENTICATION);
			SecurityException se = new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
			actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
			throw se;
		}
	}

	/**
	 * Validates the inputs placed in the context by earlier WS-Security processing, then runs the
	 * All or ExactlyOne evaluation. Each missing input raises a SecurityException with its own
	 * reason.
	 */
	private void executeExactlyOneOrAll(ActionContext actionContext) throws ActionException 
	{
		String phase = actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);
		
		// Any other phase, including a null phase, skips every check and only logs a warning.
		if (phase != null &&
				(phase.equals("serviceInFlow") ||
						phase.equals("referenceInFlow") ))
		{
			Subject subject = (Subject)actionContext.getObject(ActionConstants.WSS_CTXT_SUBJECT);
			if (null==subject)
			{
				String reason = "No Subject is available.";
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_GENERIC, new Object[] { reason });
				throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
			}
			
			// Only presence is checked here; verifyAuthentication later treats a value of another
			// type as absent.
			Object wssResults = actionContext.getObject(ActionConstants.SECURITY_RESULT);
			if (wssResults == null) {
				String reason = "WS security authentication result is empty.";
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_GENERIC, new Object[] { reason });
				throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
			}
			
			// The subject needs at least one SAML 2.0 principal and at least one SAML 2.0
			// assertion among its public credentials.
			Set<AuthNSAML20Principal> saml20principalSet = subject.getPrincipals(AuthNSAML20Principal.class);
			if ((saml20principalSet == null) ||  (saml20principalSet.size() == 0))
			{
				String reason = "Subject does not contains any Principals.";
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_GENERIC, new Object[] { reason });
				throw new com.tibco.governance.agent.action.security.SecurityException(msg.getLocalizedMessageWithoutErrorCode());
			}
			
			Set<org.opensaml.saml2.core.Assertion> publicCredSet = subject.getPublicCredentials(org.opensaml.saml2.core.Assertion.class);
			if ((publicCredSet == null) ||  (publicCredSet.size() == 0))
			{
				String reason = "Subject does not contains any public credentials.";
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_GENERIC, new Object[] { reason });
				throw new com.tibco.governance.agent.action.security.SecurityException(msg.getLocalizedMessageWithoutErrorCode());
			}
			
			// Relies on setupConfiguration having stored an assertion that passed
			// isVerifyAuthenticationAssertion.
			VerifyAuthentication authAssertion = (VerifyAuthentication)_assertion;
			
			ArrayList<VerifyAuthenticationToken> authAssertionArray = authAssertion.getVerifyAuthenticationTokenArray();
			
			if (authAssertion.isAll())
			{
				executeAll(actionContext, authAssertionArray);
			}
			else  //Default is exactlyOne
			{
				executeExactlyOne(actionContext, authAssertionArray);
			}
			
			// Only reached when the chosen mode passed, since both evaluation methods throw on
			// failure; a null context is simply not stored.
			SecurityContext token = SecurityConnection.createSecurityContext(subject);
			if (null != token)
			{
				actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
			}
			
			actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.TRUE);
		}
		else
		{
			if (_logger.isWarnEnabled())
				_logger.warn(new StringBuilder("VerifyAuthentication assertion is bypassed in phase : ").append(phase).toString());

		}
	}
	
	/**
	 * Checks tokens in list order and throws the first failure, so later tokens are never
	 * evaluated. An empty list passes without any check. Each token is checked with
	 * multiSupportingTokens set to false.
	 */
	private void executeAll(ActionContext actionContext, 
			ArrayList<VerifyAuthenticationToken> authAssertionArray) throws ActionException
	{
		for ( VerifyAuthenticationToken authAssertion : authAssertionArray )
		{
			ActionException ae = executeAssertion(actionContext, authAssertion, false);
			if (ae != null)
			{
				throw ae; //If any failed, the whole thing failed.
			}
		}
	}
	
	private void executeExactlyOne(ActionContext actionContext, 
			ArrayList<VerifyAuthenticationToken> authAssertionArray) throws ActionException
	{
		// While e is non-null, no token has passed yet; once a token passes, e becomes null.
		ActionException e = new SecurityException("No assertion is verified."); //We start with failure.

		// True only when there is more than one alternative; it is passed to verifySignature.
		boolean multiSupportingTokens = (authAssertionArray.size() > 1);

		// Trace for [fail A, pass B]: A sets e to its failure and turns multiSupportingTokens off,
		// then B sets e to null, so the call succeeds. For [pass, pass], the second pass finds e
		// null and throws the ExactlyOne violation. For [pass, fail], the failure matches neither
		// branch and is ignored. An empty list keeps the initial exception and throws it.
		for ( VerifyAuthenticationToken authAssertion : authAssertionArray )
		{
			ActionException ae = executeAssertion(actionContext, authAssertion,multiSupportingTokens);
			if (e == null && ae == null)
			{
				throw new SecurityException("More than one assertions are satisfied when ExactlyOne is expected.");
			}
			else if (e != null)
			{
				e = ae;
				if (ae != null)
				{
					// Once any token has failed, every later token is checked as if it were the
					// only supporting token.
					multiSupportingTokens=false;
				}
			}
		}

		// This is the last failure seen before any pass; for [fail A, fail B] it is B's failure.
		if (e != null)
		{
			throw e; //No assertion is verified
		}

	}

	/**
	 * Turns a thrown ActionException into a return value, with null meaning the token passed, so
	 * the two callers can count passes. Runtime exceptions still propagate.
	 */
	private ActionException executeAssertion(ActionContext actionContext, 
			VerifyAuthenticationToken authAssertion, boolean multiSupportingTokens)
	{
		try
		{
			verifyAuthentication(actionContext, authAssertion, multiSupportingTokens);
			return null;
		} catch (ActionException se)
		{
			return se;
		}
	}

	/**
	 * Evaluates one token alternative. Each flag set on the token runs its check and reports the
	 * result to verifyAlternative under a label. A failing token can reach executeAssertion only
	 * as a thrown ActionException, which comes from verifyResult or from the Kerberos helper.
	 */
	private void verifyAuthentication(ActionContext actionContext, 
			VerifyAuthenticationToken authAssertion, boolean multiSupportingTokens) throws ActionException
	{
		// Filled from the subject after a SAML check and compared at the end with the confirmation
		// method stored in the context.
		AuthNAuthenticationMethodEnum samlAuthenticationMethod = null;
		// True only when the unsigned SAML check passed; it later prevents the X509 block from
		// rejecting the same unsigned SAML.
		boolean hasUnsignedSaml = false;
		
		Subject subject = (Subject)actionContext.getObject(ActionConstants.WSS_CTXT_SUBJECT);

		subject.getPrincipals(AuthNSAML20Principal.class);
		subject.getPublicCredentials(org.opensaml.saml2.core.Assertion.class);

		Object wssResults = actionContext.getObject(ActionConstants.SECURITY_RESULT);
		AuthNWSSResults authNWSSResults = null;
		// A result of another type leaves authNWSSResults null for the username, signature and
		// Kerberos checks.
		if (wssResults != null && wssResults instanceof AuthNWSSResults)
			authNWSSResults  = (AuthNWSSResults)wssResults;

		SecurityException authenticationResult = null;
		
		VerifyAlternative verifyAlternative = new VerifyAlternative(
				authAssertion.getTokenAlthernative(),
				authAssertion.mustHaveSignature() );

		// One selector from the subject supplies the authentication method that every check below
		// compares.
		AuthNCredentialSelector credentialSelector = SamlUtil.getAuthNCredentialSelector(subject);

		if(authAssertion.isUnsignedSaml())
		{
			authenticationResult = verifySaml(
					(AuthNWSSResults)wssResults,
					actionContext, 
					authAssertion,
					credentialSelector);
			verifyAlternative.updateResult("SAML assertion", authenticationResult);
			samlAuthenticationMethod = SamlUtil.getAuthenticationMethod(subject);
			hasUnsignedSaml = (authenticationResult == null);
		}

		// This check also writes the selector's method to SECURITY_SAML. When it passes, the
		// signature result is cleared, so the X509 block below skips its signature check.
		if(authAssertion.isSignedSaml())
		{
			authenticationResult = verifySignedSaml(
					(AuthNWSSResults)wssResults,
					actionContext, 
					authAssertion,
					credentialSelector);
			if (authenticationResult == null)
			{
				verifyAlternative.setSignatureResult(null);
			}
			verifyAlternative.updateResult("SAML asssertion", authenticationResult);
			samlAuthenticationMethod = SamlUtil.getAuthenticationMethod(subject);
		}

		// Both username flags run the same check; only the label given to verifyAlternative
		// differs.
		if(authAssertion.isSignedUsernameToken())
		{
			authenticationResult = verifyUsername(
					authNWSSResults,
					credentialSelector);

			verifyAlternative.updateResult("Signed usernameToken", authenticationResult);
		}

		if(authAssertion.isUsernameToken())
		{		
			authenticationResult = verifyUsername(
					authNWSSResults,
					credentialSelector);			

			verifyAlternative.updateResult("UsernameToken", authenticationResult);
		}
		
		// With no X509 flag, the signature result is cleared. With an X509 flag and a SAML flag,
		// the signature is verified. With an X509 flag and no SAML flag, neither branch runs.
		if(!authAssertion.isSignedX509() && !authAssertion.isUnsignedX509())	
		{			
			verifyAlternative.setSignatureResult(null);
		}
		else if (authAssertion.isSignedSaml() || authAssertion.isUnsignedSaml())
		{
			authenticationResult = verifySignature(
					authNWSSResults,
					credentialSelector,
					actionContext,
					authAssertion,
					multiSupportingTokens);
			
			// This is skipped when the signature result was already cleared, for example after
			// signed SAML passed.
			if (verifyAlternative.getSignatureResult() != null)
			{
				// Regardless of signed or not signed
				verifyAlternative.setSignatureResult(authenticationResult);
			
				// After a passed signature check, if the policy did not ask for unsigned SAML and
				// none passed earlier, the SAML is checked again through the unsigned path. A pass
				// there is turned into a failure for the X509 entry.
				if (authenticationResult == null &&
						(!authAssertion.isUnsignedSaml()) && (!hasUnsignedSaml))
				{
					// Not an exactly one with both UnsignedSaml and UnsignedX509
					SecurityException unsignedSamlResult = verifySaml(
							(AuthNWSSResults)wssResults, 
							actionContext, 
							authAssertion, 
							credentialSelector);
		
					if (unsignedSamlResult == null)
					{
						// Unsigned saml verified, but signature is required
						authenticationResult = new SecurityException("An unsigned SAML present when signature is required.");
					}
				}
				
				verifyAlternative.updateResult("X509", authenticationResult);
			}
		}
		
		// check for Kerberos Signature
		if(authAssertion.isSignedKerberosToken())
		{
			authenticationResult = verifyKerberosSignature(
					authNWSSResults,
					credentialSelector,
					actionContext);
			
			verifyAlternative.updateResult("KerberosToken Signature", authenticationResult);
		}

		// SECURITY_SAML is written by verifySignedSaml and verifySignature. The context is shared
		// by every token in the loop, so this value may come from an earlier token.
		Object samlConfirmation = actionContext.getObject(ActionConstants.SECURITY_SAML);
		if (samlConfirmation == null)
		{
			// With no stored confirmation, only a signed-SAML policy without UsernameToken or
			// SignedX509 is checked. It must have been confirmed by SenderVouches, HolderOfKey or
			// SignedToken.
			if (samlAuthenticationMethod != null &&
					!authAssertion.isUsernameToken() && !authAssertion.isSignedX509() &&
					authAssertion.isSignedSaml() )
			{
				//Confirmation method for HolderOfKey, SenderVouches, SignedToken is only allowed
				if ( (!samlAuthenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLSenderVouches)) &&
						(!samlAuthenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLHolderOfKey)) &&
						(!samlAuthenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLSignedToken)))
				{
					SecurityException se = new SecurityException(
							new StringBuilder("SAML Token Verification Failed. Expecting signed SAML but confirmation method received is '").
							append(samlAuthenticationMethod).
							append("' .").toString());
					verifyAlternative.updateResult("SAML asssertion", se);
				}
			}
		}
		else
		{
			// Otherwise the subject's method must equal the stored one; for example, a stored
			// SAMLHolderOfKey and a subject method of SAMLSenderVouches fail.
			if (samlAuthenticationMethod != null &&
					!samlConfirmation.equals(samlAuthenticationMethod))
			{
				SecurityException se = new SecurityException(new StringBuilder(
						"SAML Token Verification Failed. Expecting confirmation method '").
						append(samlConfirmation).
						append("' but receiving '").
						append(samlAuthenticationMethod).
						append("' .").toString());
				verifyAlternative.updateResult("SAML asssertion", se);
			}
		}

		// VerifyAlternative combines every result reported above and gives the final outcome for
		// this token.
		verifyAlternative.verifyResult();
	}

	/**
	 * Check if the WSS result indicates signing was successful.
	 *
	 * Signing is successful, if one of the following is true:
	 *	1. Message was signed with wsp:policy X509 token
	 *	2. The message body was signed (authentication method other
	 *		than UsernameToken)
	 *	3. The policy asserts SAML HolderOfKey or SenderVouches
	 *
	 */
	private SecurityException verifySignature(
			AuthNWSSResults authNWSSResults,
			AuthNCredentialSelector credentialSelector,
			ActionContext actionContext,
			VerifyAuthenticationToken authAssertion,
			boolean multiSupportingTokens) throws ActionException {

		// Becomes true through the X509 profile, a signed Body, or a SenderVouches or HolderOfKey
		// confirmation set in the policy.
		boolean isSignatureVerified = false;
		
		AuthNAuthenticationMethodEnum authenticationMethod = credentialSelector.getAuthenticationMethod();
		// Overwrites any confirmation method stored earlier; 423 or 429 may replace it again.
		actionContext.addObject(ActionConstants.SECURITY_SAML, authenticationMethod);

		if (_logger.isDebugEnabled())
 {
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_INFO_WSS_AUTHENTICATION_METHOD,
					new Object[] { authenticationMethod });
			_logger.debug(msg.getLocalizedMessage());
		}

		// UsernameTokenProfile can never be verified by a signed element. Any other method other
		// than X509 needs a signed element whose local name is Body; the namespace is not
		// compared.
		if (authenticationMethod.equals(AuthNAuthenticationMethodEnum.X509TokenProfile))
		{
			isSignatureVerified = true;
		}
		else if (!authenticationMethod.equals(AuthNAuthenticationMethodEnum.UsernameTokenProfile))
		{
			ArrayList<QName> elements = authNWSSResults.getSignedElements();
			if ((elements != null) && (elements.size() > 0))
			{
				Iterator<QName> iterator = elements.iterator();
				
				while (iterator.hasNext())
				{
					QName element = iterator.next();
					
					//if we are signing the body, we are okay with SAML
					if (element.getLocalPart().equals("Body"))
					{
						isSignatureVerified = true;
						break;
					}
				}
			}
		}

		// As a fallback, a confirmation method in the policy counts as a signature. It is stored
		// as SECURITY_SAML, so the final comparison in verifyAuthentication checks the subject
		// against the policy's method. SenderVouches is checked before HolderOfKey.
		if (!isSignatureVerified)
		{
			
			if (authAssertion.isSamlSenderVouches() )
			{
				actionContext.addObject(ActionConstants.SECURITY_SAML, 
						AuthNAuthenticationMethodEnum.SAMLSenderVouches);
				isSignatureVerified = true;
			}
			else if (authAssertion.isSamlHolderOfKey() )
			{
				actionContext.addObject(ActionConstants.SECURITY_SAML, 
						AuthNAuthenticationMethodEnum.SAMLHolderOfKey);
				isSignatureVerified = true;
			}
		}
		
		Subject subject = (Subject)actionContext.getObject(ActionConstants.WSS_CTXT_SUBJECT);
		// A certificate from the subject is stored for later actions. The presence check below can
		// also see a certificate stored by an earlier call, and it is only logged.
		X509Certificate cert = WssUtil.getCertificate(subject);
		if (cert != null)
			actionContext.addObject(ActionConstants.SECURITY_SIGNATURE_X509_CERT, cert);

		boolean isX509CertPresent =
			actionContext.getObject(ActionConstants.SECURITY_SIGNATURE_X509_CERT) != null;

		String msg = new StringBuilder("Client certificate is ").
			append(isX509CertPresent ? "present" : "not present").
			append(" in action context.").toString();
		if (_logger.isDebugEnabled()) {
			_logger.debug(msg);
		}

		// With several supporting tokens, a verified signature is enough
		if (multiSupportingTokens == true &&
			isSignatureVerified == true)
		{
			return null;
		}
		
		if (!isSignatureVerified)
		{
			if (_logger.isDebugEnabled())
 {
				_logger.debug("WSSResultsPrincipal does not contain result indicating message was signed.");
			}
			LocalizedMessage localMsg;
				localMsg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SIGNED);

			return new SecurityException(localMsg.getLocalizedMessageWithoutErrorCode());
		}

		return null;
	}
	
	
	/**
	 * Passes only when the selector reports KerberosTokenProfile and returns an authenticated SAML
	 * 2.0 assertion. Each failure goes through setKeberosErrorInActionContext, which throws, so
	 * failures leave this method as exceptions and skip verifyAlternative.updateResult.
	 */
	private SecurityException verifyKerberosSignature(
			AuthNWSSResults authNWSSResults,
			AuthNCredentialSelector credentialSelector, 
			ActionContext actionContext)
    throws ActionException {
	
		boolean isSignatureVerified = false;
		
		AuthNAuthenticationMethodEnum authnMethod = credentialSelector.getAuthenticationMethod();
		
		
		if (authnMethod.equals(AuthNAuthenticationMethodEnum.KerberosTokenProfile)) {
			isSignatureVerified = true;
		} else {
			setKeberosErrorInActionContext(actionContext, "Authentication method is not kerberos");
		}
		
		org.opensaml.saml2.core.Assertion theUsersAssertion = credentialSelector.getAuthenticatedPrincipal();
		
		if(theUsersAssertion == null)
		{
			setKeberosErrorInActionContext(actionContext, "SAML assertion not found in the subject returned by wss authn provider");
		}
					
		if (!isSignatureVerified)
		{

			if (_logger.isDebugEnabled())
 {
				_logger.debug("WSSResultsPrincipal does not contain result indicating message was signed.");
			}

			return new SecurityException("Signature Verification Failed. Message is not signed.");
		}
		
		return null;
	}
	
	

	/**
	 * Runs the shared SAML checks and passes their result through; null means the SAML is
	 * acceptable.
	 */
	private SecurityException verifySaml(
			AuthNWSSResults wssResultMap, 
			ActionContext actionContext, 
			VerifyAuthenticationToken authAssertion,
			AuthNCredentialSelector credentialSelector) throws ActionException {
		
		if (_logger.isDebugEnabled())
			_logger.debug(new StringBuilder("verifySaml(").append(wssResultMap).
					append(",").append(actionContext).append(",").append(authAssertion).append(")").toString());

		SecurityException verifySamlAssertion = verifySaml(
				wssResultMap,
				8,
				authAssertion,
				credentialSelector,
				actionContext);

		if(verifySamlAssertion != null)
		{
			return verifySamlAssertion;
		}

		return null;
	}

	/**
	 * Stores the selector's method in SECURITY_SAML and runs the shared checks. It then passes
	 * only if the stored value is SenderVouches or HolderOfKey. Because that value was written at
	 * the start of this method, the selector's own method decides: SAMLSignedToken passes the
	 * shared checks but fails here.
	 */
	private SecurityException verifySignedSaml(
			AuthNWSSResults wssResultMap, 
			ActionContext actionContext, 
			VerifyAuthenticationToken authAssertion,
			AuthNCredentialSelector credentialSelector) throws ActionException {
		
		if (_logger.isDebugEnabled())
			_logger.debug(new StringBuilder("verifySignedSaml(").append(wssResultMap).
					append(",").append(actionContext).append(",").append(authAssertion).append(")").toString());

		AuthNAuthenticationMethodEnum authenticationMethod = credentialSelector.getAuthenticationMethod();
		actionContext.addObject(ActionConstants.SECURITY_SAML, authenticationMethod);
		
		SecurityException verifySamlAssertion = verifySaml(
				wssResultMap,
				2,
				authAssertion,
				credentialSelector,
				actionContext);

		if(verifySamlAssertion != null)
		{
			return verifySamlAssertion;
		}

		Object samlConfirmation = actionContext.getObject(ActionConstants.SECURITY_SAML);
		if (samlConfirmation != null &&
				(samlConfirmation.equals(AuthNAuthenticationMethodEnum.SAMLSenderVouches) ||
				samlConfirmation.equals(AuthNAuthenticationMethodEnum.SAMLHolderOfKey)))
		{
			// Supporting token satisfaction
			return null;
		}

		if (_logger.isDebugEnabled())
 {
			_logger.debug("SAML Token Verification Failed. Signed SAML assertion not found.");
		}
		
		return new SecurityException("SAML Token Verification Failed. Signed SAML assertion not found.");
	}

	/**
	 * Runs the shared checks in order: confirmation method against the policy, then SAML version,
	 * then issuer. The first failure is returned. A HolderOfKey policy is checked before
	 * SenderVouches.
	 */
	private SecurityException verifySaml(AuthNWSSResults wssResultMap,
			int stAction, 
			VerifyAuthenticationToken authAssertion,
			AuthNCredentialSelector credentialSelector, 
			ActionContext actionContext) 
	{
		AuthNAuthenticationMethodEnum authenticationMethod = credentialSelector.getAuthenticationMethod();


		if (_logger.isDebugEnabled())
 {
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_INFO_WSS_AUTHENTICATION_METHOD,
					new Object[] { authenticationMethod });
			_logger.debug(msg.getLocalizedMessage());
		}



		//If a SAML confirmation method is specified action should fail unless the authentication method specified in the SAML assertion
		//is the same as the one specified in the policy.
		if (authAssertion.isSamlHolderOfKey())
		{
			if (!authenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLHolderOfKey)){
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_CONFM_MTH,
						new Object[] { "HolderOfKey", authenticationMethod });
				return new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
			}
		}
		else if (authAssertion.isSamlSenderVouches())
		{
			if (!authenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLSenderVouches)){
				LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_CONFM_MTH,
						new Object[] { "SenderVouches",authenticationMethod });
				return new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
			}
		}
		else if (!authenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLUnsignedToken) && 
				!authenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLSenderVouches) &&
				!authenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLSignedToken) &&
				!authenticationMethod.equals(AuthNAuthenticationMethodEnum.SAMLHolderOfKey)){
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SAML_CONFM_MTH,
					new Object[] { "Bearer Token", authenticationMethod });
			return new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
		}
		
		SecurityException securityException = validateSamlVersion(authAssertion,
				wssResultMap);
		
		if (securityException != null) {
			return securityException;
		}
		
		securityException = validateIssuer(authAssertion,
				wssResultMap);
		return securityException;
	}
	
	// Checks if the saml assertion is same version as policy assertion
	private SecurityException validateSamlVersion(
			VerifyAuthenticationToken authAssertion,
			AuthNWSSResults wssResultMap) {
		// A policy without a SAML version accepts either version.
		if (authAssertion.getSamlVersion() == null) {
			return null;
		}
		int version = authAssertion.getSamlVersion().getMajorVersion();
		
		org.opensaml.saml1.core.Assertion saml1 = wssResultMap.getSAML10Assertion();
		org.opensaml.saml2.core.Assertion saml2 = wssResultMap.getSAML20Assertion();

		
		// The policy's major version selects which assertion must be present: a 2.0 policy with
		// only a SAML 1.x assertion fails, and any major version other than 1 or 2 always fails.
		if (version == 1 && saml1 != null)
		{
			//SAML 1.0. This is what we want.
			return null;
		}
		
		if (version == 2 && saml2 != null)
		{
			//SAML 2.0. This is what we want.
			return null;
		}
		
		SAMLVersion requiredVersion = authAssertion.getSamlVersion();
		String error = new StringBuilder("SAML assertion version is not ").
			append(requiredVersion.toString()).toString();
		_logger.error(error);
		return new SecurityException(error);
	}
	
	// Checks if the saml assertion has same issuer as policy assertion
	private SecurityException validateIssuer(
			VerifyAuthenticationToken authAssertion,
			AuthNWSSResults wssResultMap) {
		// A policy without an issuer name accepts any issuer.
		String policyIssuerName = authAssertion.getSamlIssuerName();
		if (policyIssuerName == null) {
			return null;
		}
		
		// When a SAML 1 assertion is present, only its issuer is checked and the SAML 2 assertion
		// is ignored. If neither assertion is present, the check fails.
		org.opensaml.saml1.core.Assertion saml1 = wssResultMap.getSAML10Assertion();
		if (saml1 != null) {
			return validateIssuer(policyIssuerName, saml1);
		}

		org.opensaml.saml2.core.Assertion saml2 = wssResultMap.getSAML20Assertion();
		if (saml2 != null) {
			return validateIssuer(policyIssuerName, saml2);
		}
		
		String error = new StringBuilder("Issuer name in the SAML Assertion is not a trusted issuer. Expecting: ").
			append(policyIssuerName).toString();
		_logger.error(error);
		return new SecurityException(error);
	}
	
	// saml1
	private SecurityException validateIssuer(String policyIssuerName,
			org.opensaml.saml1.core.Assertion saml1) {
		
		// The issuer string is rebuilt from its bytes in the platform default charset. The
		// comparison is exact and case-sensitive.
		String issuerName = new String(saml1.getIssuer().getBytes());
		if (!policyIssuerName.equals(issuerName)) {
			String error = new StringBuilder("Issuer name ").
				append(issuerName).
				append(" in the SAML Assertion is not a trusted issuer. Expecting: ").
				append(policyIssuerName).toString();
			_logger.error(error);
			return new SecurityException(error);
		}
		
		return null;
	}
	
	// saml 2
	private SecurityException validateIssuer(String policyIssuerName,
			org.opensaml.saml2.core.Assertion saml2) {
		// Compares the value of the SAML 2 Issuer element exactly, with case.
		String issuerName = saml2.getIssuer().getValue();
		if (!policyIssuerName.equals(issuerName)) {
			String error = new StringBuilder("Issuer name ").
				append(issuerName).
				append(" in the SAML Assertion is not a trusted issuer. Expecting: ").
				append(policyIssuerName).toString();
			_logger.error(error);
			return new SecurityException(error);
		}
		
		return null;
	}

	/**
	 * Passes only when the selector reports UsernameTokenProfile; any other method returns a
	 * SecurityException.
	 */
	private SecurityException verifyUsername(
			AuthNWSSResults authNWSSResults, 
			AuthNCredentialSelector credentialSelector) throws ActionException{

		AuthNAuthenticationMethodEnum authenticationMethod = credentialSelector.getAuthenticationMethod();

		if (_logger.isDebugEnabled())
 {
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_INFO_WSS_AUTHENTICATION_METHOD,
					new Object[] { authenticationMethod });
			_logger.debug(msg.getLocalizedMessage());
		}

		boolean isAuthenticated = false;

		if (authenticationMethod.equals(AuthNAuthenticationMethodEnum.UsernameTokenProfile)){
			isAuthenticated = true;
		}

		if (!isAuthenticated) {
			if (_logger.isDebugEnabled())
 {
				_logger.debug("WSSResultsPrincipal does not contain result indicating message contained Username Token.");
			}
			
				return new SecurityException("Username Authentication Failed. Message does not contain Username Token information.");
		}

		return null;
	}
	
	
	/**
	 * A null assertion also yields false.
	 */
	private boolean isVerifyAuthenticationAssertion(Assertion assertion)
	{
		if (assertion instanceof VerifyAuthentication)
		{
			return true;
		}
		
		return false;
	}

	/**
	 * The configuration is stored only after setupConfiguration returns without throwing.
	 */
	@Override
	public void initialize(ActionConfiguration configuration)
	throws ActionException {
		if (_logger.isDebugEnabled())
			_logger.debug(new StringBuilder("initialize(").append(configuration).append(")").toString());
		setupConfiguration(configuration);
		_actionConfiguration = configuration;
	}
	
	/**
	 * A ready Policy object is used when present; otherwise the policy XML text is parsed from its
	 * bytes in the platform default charset, and any Throwable from parsing is wrapped. A missing
	 * or unparseable policy throws an ActionException.
	 */
	private void setupConfiguration(ActionConfiguration configuration) throws ActionException
	{
		if (_logger.isDebugEnabled())
			_logger.debug(new StringBuilder("setupConfiguration(").append(configuration).append(")").toString());
		Policy policy = configuration.getPolicy();
		if (policy == null) {
			String policyXML = configuration.getPolicyXML();
			if (policyXML == null) {
				throw new ActionException("Policy is not set.");
			}
			try { 
				if (_logger.isDebugEnabled())
 {
					_logger.debug(new StringBuilder("Building policy from: \n").append(policyXML).toString());
				}
				ByteArrayInputStream bios = new ByteArrayInputStream(
						policyXML.getBytes());
				policy = readPolicy(bios);
				bios.close();
			} catch (Throwable e) {
				throw new ActionException("Cannot create policy from XML.",e);
			}
			if (policy == null) {
				throw new ActionException("No policy found in action configuration.");
			}
		}
		// Only the first alternative is searched, and the first VerifyAuthentication found there
		// is kept. If there are no alternatives or no match, _assertion keeps its previous value.
		Iterator alternatives = policy.getAlternatives();
		Assertion first = null;
		if (alternatives.hasNext()) {
			List assertions = (List) alternatives.next();			
			Iterator iterator = assertions.iterator();
			while (iterator.hasNext()) {
				Assertion assertion = (Assertion) iterator.next();
				
				if (isVerifyAuthenticationAssertion(assertion)) {
					if (_logger.isDebugEnabled())
						_logger.debug(new StringBuilder("Verify Authentication assertion=").append(assertion).toString());
					// The first one found in this configuration replaces any earlier assertion.
					if (first == null) {
						first = assertion;
						_assertion = assertion;
					}
				}
			}
		}
	}

	/**
	 * Both fields are saved first, so any Throwable from loading, including an Error, restores the
	 * previous assertion and configuration. The failure is then logged and rethrown as a localized
	 * ActionException.
	 */
	public void update(ActionConfiguration configuration)
	throws ActionException {
		if (_logger.isDebugEnabled())
			_logger.debug(new StringBuilder("setupConfiguration(").append(configuration).append(")").toString());
		Assertion origAssertion = _assertion;
		ActionConfiguration origConfig = _actionConfiguration;
		try
		{
			setupConfiguration(configuration);
			_actionConfiguration = configuration;
			return;
		}
		catch (Throwable t)
		{
			_actionConfiguration = origConfig;
			_assertion = origAssertion;
			
			Object[] args = {"VerifyAuthentication", t.getLocalizedMessage()};

			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_UPDATE_ACTION_CONFIGURATION, args);
			
			if (_logger.isErrorEnabled())
 {
				_logger.error(msg.getLocalizedMessage(), t);
			}

			throw new ActionException(msg.getLocalizedMessageWithoutErrorCode(), t);
		}
	}
	
	
	/**
	 * Always throws. It logs the detail message when error logging is on, stores a generic
	 * Kerberos SecurityException under SECURITY_EXCEPTION, and throws that same instance; execute
	 * later removes or replaces it.
	 */
	private void setKeberosErrorInActionContext(ActionContext actionContext, String errorMsg) throws SecurityException
	{
		if (_logger.isErrorEnabled())
 {
			Object[] params = { errorMsg };
			LocalizedMessage msgDetails = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_KERBOROS_DETAILS, params);
			_logger.error(msgDetails.getLocalizedMessage());
		}
		LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_KERBOROS);
		SecurityException se = new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
		actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
		throw se;
	}

}
