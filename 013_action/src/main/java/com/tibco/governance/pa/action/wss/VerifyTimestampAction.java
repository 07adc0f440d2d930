/*
 * Rejects in-flow messages whose WS-Security processing results carry no timestamp. execute
 * bypasses other enforcement phases, then requires a Subject, an AuthNWSSResults under
 * SECURITY_RESULT and a non-null timestamp in those results. Each failure goes through
 * setErrorInActionContext, which always throws. Only the presence of the timestamp is checked
 * here. initialize and update parse the policy and keep the first VerifyTimestamp assertion of its
 * first alternative.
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
import com.tibco.governance.pa.action.util.LogUtil;
import com.tibco.governance.pa.action.wss.assertion.VerifyTimestamp;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResults;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.Subject;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;

/**
 * Implementation for VerifyTimestamp Action.
 *
 * This action verifies that a timestamp token is present in the
 * request.
 */
public class VerifyTimestampAction extends AbstractAction {

	/**
	 * Static, so all instances share one logger named after the class.
	 */
	private static Logger _logger = LogHelper
			.getLogger(VerifyTimestampAction.class.getName());

	/**
	 * Set only after setupConfiguration succeeds; update restores the previous value on failure.
	 */
	private ActionConfiguration _actionConfiguration;
	private Assertion _assertion;

	public VerifyTimestampAction() {
	}

	/**
	 * @see com.tibco.governance.pa.action.authentication.AbstractAction#destroy()
	 */
	public void destroy() {
		// nothing to be done here.
	}

	/**
	 * @see com.tibco.governance.pa.action.authentication.AbstractAction#execute(com.tibco.governance.agent.action.ActionContext)
	 */
	public void execute(ActionContext actionContext) throws ActionException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("execute(" + actionContext + ")");
		}

		String enforcementPhase = actionContext
				.getProperty(ActionConstants.ENFORCEMENT_PHASE);

		// A null phase or any phase other than the two in-flow ones returns early, without writing
		// to the context.
		if (enforcementPhase == null
				|| !(enforcementPhase.equals("serviceInFlow") || enforcementPhase
						.equals("referenceInFlow"))) {
			// this is no-op for phases other than inFlow
			if (_logger.isWarnEnabled()) {
				_logger.warn("VerifyTimestamp assertion is bypassed in phase : "
						+ enforcementPhase);
			}
			return;
		}

		Subject subject = (Subject) actionContext
				.getObject(ActionConstants.WSS_CTXT_SUBJECT);

		// setErrorInActionContext always throws, so execution stops here when the Subject is
		// missing.
		if (subject == null) {
			setErrorInActionContext(actionContext, "Subject in action context is null.");
		}

		
		AuthNWSSResults results = null;
		Object wssResults = actionContext
				.getObject(ActionConstants.SECURITY_RESULT);
		if (wssResults != null && wssResults instanceof AuthNWSSResults) {
			results = (AuthNWSSResults) wssResults;
		}

		// This also throws, which keeps results from being null at the getTimeStamp call below.
		if (results == null) {
			setErrorInActionContext(actionContext,"WSSResultsPrincipal set in Subject is null or empty.");
		}
		
		boolean isTimestampVerified = false;
		// Presence alone counts as verified; no expiry or freshness check is made here.
		if (results.getTimeStamp() != null) {
			isTimestampVerified = true;
		}
		
		if (!isTimestampVerified) {
			setErrorInActionContext(actionContext,"Timestamp token not available for verification.");
		}
			
		// Reached only when every check above has passed.
		actionContext.addObject(
				ActionConstants.REMOVE_SECURITY_HEADER, Boolean.TRUE);
	}

	/**
	 * @see com.tibco.governance.pa.action.authentication.AbstractAction#initialize(com.tibco.governance.agent.action.ActionConfiguration)
	 */
	public void initialize(ActionConfiguration configuration)
			throws ActionException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("initialize(" + configuration + ")");
		}
		setupConfiguration(configuration);
		_actionConfiguration = configuration;
	}
	
	/**
	 * Fails the action: records REMOVE_SECURITY_HEADER as FALSE, passes false to LogUtil.logAction
	 * and logs errorMsg inside the detailed localized message. It then stores and throws a
	 * SecurityException whose text is the generic timestamp-failure message, without errorMsg. It
	 * never returns normally, so execute relies on it to stop.
	 */
	private void setErrorInActionContext(ActionContext actionContext, String errorMsg) throws
			SecurityException {
		actionContext.addObject(ActionConstants.REMOVE_SECURITY_HEADER, Boolean.FALSE);
		LogUtil.logAction(actionContext, false);
		if (_logger.isErrorEnabled()) {
			Object[] params = new Object[] {errorMsg};
			 LocalizedMessage msgDetails = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_TIMESTAMP_DETAILS,
					                                            params);
			_logger.error(msgDetails.getLocalizedMessage());
		}
		
		LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_TIMESTAMP);
		SecurityException se = new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
		actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
		throw se;
	}

	/**
	 * Uses the configured Policy if present, otherwise parses the XML. A missing XML, any
	 * Throwable while parsing or a null result becomes ActionException.
	 */
	private void setupConfiguration(ActionConfiguration configuration)
			throws ActionException {

		if (_logger.isDebugEnabled()) {
			_logger.debug("setupConfiguration(" + configuration + ")");
		}
		Policy policy = configuration.getPolicy();

		if (policy == null) {
			String policyXML = configuration.getPolicyXML();
			if (policyXML == null) {
				throw new ActionException("Policy is not set.");
			}
			try {
				if (_logger.isDebugEnabled()) {
					_logger.debug("Building policy from: \n" + policyXML);
				}
				ByteArrayInputStream bios = new ByteArrayInputStream(
						policyXML.getBytes());
				policy = readPolicy(bios);
				bios.close();
			} catch (Throwable e) {
				throw new ActionException("Cannot create policy from XML.", e);
			}
			if (policy == null) {
				throw new ActionException(
						"No policy found in action configuration.");
			}
		}

		// Reset first, so a policy without a VerifyTimestamp assertion leaves it null; only the
		// first alternative is examined, and the first match is kept.
		_assertion = null;
		for (Iterator alternatives = policy.getAlternatives(); alternatives
				.hasNext();) {
			List assertions = (List) alternatives.next();
			for (Iterator iterator = assertions.iterator(); iterator.hasNext();) {
				Assertion assertion = (Assertion) iterator.next();
				if (isVerifyTimestampAssertion(assertion)) {
					if (_logger.isDebugEnabled()) {
						_logger.debug("Verify Timestamp assertion=" + assertion);
					}
					if (_assertion == null) {
						_assertion = assertion;
					}
				}
			}
			break; // Currently supports one alternative
		}
	}

	private boolean isVerifyTimestampAssertion(Assertion assertion) {
		if (_logger.isDebugEnabled()) {
			_logger.debug("isVerifyTimestampAssertion(" + assertion + ")");
		}
		return (assertion instanceof VerifyTimestamp);
	}

	/**
	 * On any failure the previous assertion and configuration are restored, and the error is
	 * logged and rethrown as a localized ActionException that names VerifyTimestamp.
	 */
	public void update(ActionConfiguration configuration)
			throws ActionException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("update(" + configuration + ")");
		}
		Assertion origAssertion = _assertion;
		ActionConfiguration origConfig = _actionConfiguration;
		try {
			setupConfiguration(configuration);
			_actionConfiguration = configuration;
		} catch (Throwable t) {
			_actionConfiguration = origConfig;
			_assertion = origAssertion;
			Object[] args = new Object[] {"VerifyTimestamp", t.getLocalizedMessage()};
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_UPDATE_ACTION_CONFIGURATION, args);
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage(),t);
			}
			throw new ActionException(msg.getLocalizedMessageWithoutErrorCode(), t);
		}

	}

}
