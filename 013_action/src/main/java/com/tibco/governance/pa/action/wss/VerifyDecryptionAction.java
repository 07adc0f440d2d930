/*
 * Checks on inbound flows that a message arrived encrypted and was decrypted, and passes the
 * decrypted body on through the action context. execute reads the enforcement phase, the subject
 * and the WSS security result from the context; any missing piece stores a generic
 * SecurityException under SECURITY_EXCEPTION and throws it. On success the decrypted body and a
 * flag to strip the security header are put back into the context. initialize and update load the
 * policy and keep its first VerifyDecryption assertion.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.WssUtil;
import com.tibco.governance.pa.action.wss.assertion.VerifyDecryption;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResults;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;
import javax.xml.transform.Result;
import javax.xml.transform.dom.DOMResult;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;
import org.w3c.dom.Node;

public class VerifyDecryptionAction extends  AbstractAction {

	private Logger _logger = LogHelper.getLogger("com.tibco.governance.pa.action.wss.VerifyDecryptionAction");

	/**
	 * First VerifyDecryption assertion in the policy's first alternative, or null when there is
	 * none.
	 */
	private Assertion _assertion;
	private ActionConfiguration _actionConfiguration;

	public VerifyDecryptionAction() {
		super();
	}

	public void destroy() {	}

	public void execute(ActionContext actionContext) throws ActionException {

		if (_logger.isDebugEnabled())
			_logger.debug("execute("+actionContext+")");

		verifyMessageDecrypted(actionContext);
	}


	private void verifyMessageDecrypted(ActionContext actionContext)
	throws ActionException {
		String phase = actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);
		// Only the two inbound phases are checked; any other phase, including a missing one, is
		// logged as a warning and the message passes unchecked.
		if (phase != null && (phase.equals("serviceInFlow") || phase.equals("referenceInFlow")) ) {
			// get subject
			Subject subject = (Subject) actionContext.getObject(ActionConstants.WSS_CTXT_SUBJECT);
			// setErrorInActionContext always throws, so each failed check ends processing here.
			if (subject == null) {
				setErrorInActionContext(actionContext,
						"Message is not encrypted - Subject in action context is null.");
			}

			// get message decrypted
			Result decryptedDoc = null;
			// get encrypted document from security result
			Object secResult = actionContext.getObject(ActionConstants.SECURITY_RESULT);
			if ( (secResult != null) && (secResult instanceof AuthNWSSResults) ) {
				AuthNWSSResults authnResult = (AuthNWSSResults) secResult;
				decryptedDoc = authnResult.getResultDoc();
			}
			// Covers a missing or non-WSS security result as well as a result with no document.
			if (decryptedDoc == null) {
				setErrorInActionContext(actionContext,
						"Message is not encrypted - Encrypted document not found.");
			}

			// The cast cannot fail here, because decryptedDoc is only non-null when secResult was
			// an AuthNWSSResults.
			verifyMessageDecrypted((AuthNWSSResults) secResult, decryptedDoc, actionContext);		
		} else {
			if (_logger.isWarnEnabled())
				_logger.warn("VerifyDecryption assertion is bypassed in phase : " + phase);
		}
	}

	/**
	 * The specific reason is only logged; the exception stored in the context and thrown carries
	 * just the generic localized text without its error code.
	 */
	private void setErrorInActionContext(ActionContext actionContext, String errorMsg)
	throws SecurityException {
		if (_logger.isErrorEnabled()) {
			LocalizedMessage msgDetails =
				new LocalizedMessage(
						PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_DECRYPTION_DETAILS,
						new Object[] {errorMsg});
			_logger.error(msgDetails.getLocalizedMessage());
		}
		// add error to action context
		LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_DECRYPTION);
		SecurityException se = new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
		actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);

		throw se;
	}

	private void verifyMessageDecrypted(AuthNWSSResults secResult, Object xmlResult, ActionContext actionContext)
	throws ActionException {
		if (_logger.isDebugEnabled())
			_logger.debug("verifyMessageDecrypted("+secResult+","+xmlResult+","+actionContext+")");

		boolean isDecrypted = false;

		// secResult is non-null here, since the caller only gets this far after finding a result
		// document in it.
		ArrayList<QName> eList = secResult.getEncryptedElements();

		// Decryption counts only when at least one encrypted element was reported and the result
		// is a DOM tree from which a decrypted body can be extracted.
		if ( (eList != null) && (eList.size() > 0) &&
				(xmlResult!= null) && (xmlResult instanceof DOMResult) ) {
			DOMResult domResult = (DOMResult) xmlResult;
			Node decryptedBody = WssUtil.getDecryptedBody(domResult.getNode());
			if (decryptedBody != null) {
				actionContext.addObject(ActionConstants.DECRYPTED_MESSAGE_BODY, decryptedBody);
				isDecrypted = true;
			} 
		}

		if (!isDecrypted)  {
			setErrorInActionContext(actionContext, "Message does not contain encrypted elements.");
		}

		// remove security header
		actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.TRUE);	
	}

	public void initialize(ActionConfiguration configuration) throws ActionException {
		if (_logger.isDebugEnabled())
			_logger.debug("initialize("+configuration+")");

		setupConfiguration(configuration);
		// Stored only after setupConfiguration returns, so a failure leaves the previous
		// configuration in place.
		_actionConfiguration = configuration;
	}

	public void update(ActionConfiguration configuration) throws ActionException {
		if (_logger.isDebugEnabled())
			_logger.debug("update("+configuration+")");

		// attempt at a transacted model which guarantees to revert back 
		// to the original state when update fails
		Assertion origAssertion = _assertion;
		ActionConfiguration origConfig = _actionConfiguration;
		try {
			// setupConfiguration takes the assertion of the new configuration.
			setupConfiguration(configuration);
			_actionConfiguration = configuration;
		} catch (Throwable t) {
			// Both fields are put back because setupConfiguration may already have cleared or
			// replaced _assertion before failing.
			_actionConfiguration = origConfig;
			_assertion = origAssertion;

			LocalizedMessage msg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_UPDATE_ACTION_CONFIGURATION,
					new Object[] { "VerifyDecryption", t.getLocalizedMessage()});
			if (_logger.isErrorEnabled())
				_logger.error(msg.getLocalizedMessage(), t);
			// Every failure, including unchecked errors, reaches the caller as an ActionException
			// with the original cause attached.
			throw new ActionException(msg.getLocalizedMessageWithoutErrorCode(), t);
		}
	}

	@SuppressWarnings("unchecked")
	private void setupConfiguration(ActionConfiguration configuration) throws ActionException {

		if (_logger.isDebugEnabled())
			_logger.debug("setupConfiguration("+configuration+")");

		// get action policy
		Policy actionPolicy = configuration.getPolicy();
		// A ready-made Policy is used when present; the XML is parsed only when none is given.
		if (actionPolicy == null) {
			// create policy from policy xml
			String xml = configuration.getPolicyXML();
			if (xml == null) 
				throw new ActionException("Policy is not set.");
			try {
				if (_logger.isDebugEnabled())
					_logger.debug("Building policy from: \n" + xml);

				// getBytes encodes the XML with the platform default charset.
				ByteArrayInputStream bios = new ByteArrayInputStream(xml.getBytes());
				actionPolicy = readPolicy(bios);
				bios.close(); 
			} catch (Throwable t) {
				throw new ActionException("Cannot create policy from XML.", t);
			}
			if (actionPolicy == null) {
				throw new ActionException("No policy found in action configuration.");
			}
		}

		// setup logic here
		_assertion = null;
		// Only the first policy alternative is scanned; a policy without alternatives leaves
		// _assertion null.
		Iterator alterns = actionPolicy.getAlternatives();
		if (alterns.hasNext()) {
			List alternative = (List) alterns.next();
			Iterator assertions = alternative.iterator();
			while (assertions.hasNext()) {
				Assertion assertion = (Assertion) assertions.next();
				if (isVerifyDecryptionAssertion(assertion)) {
					if (_logger.isDebugEnabled())
						_logger.debug("Verify Decryption assertion=" + assertion);
					// NOTE: we only identify the first assertion in list
					if (_assertion == null) {
						// Later matching assertions are logged but not kept.
						_assertion = assertion;
					}
				}
			}
		}
	}

	private boolean isVerifyDecryptionAssertion(Assertion a) {
		if (_logger.isDebugEnabled())
			_logger.debug("isVerifyDecryptionAssertion("+a+")");
		// Decided by type alone, so subclasses of VerifyDecryption also match.
		return (a instanceof VerifyDecryption);		
	}

}
