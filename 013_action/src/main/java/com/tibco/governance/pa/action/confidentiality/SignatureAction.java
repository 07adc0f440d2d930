/*
 * Signature policy action, built like the encryption action. The base class picks a Signature
 * assertion, and setAssertion builds a TrinitySignatureProvider bound to that assertion and to the
 * configuration. During an outbound phase, execute has the module sign the message and stores the
 * result as the context's message envelope document. _assertion and _signatureModule are set by
 * setAssertion, read by execute and cleared by destroy. Unlike encryption, the reference side has
 * no key material check here.
 */
package com.tibco.governance.pa.action.confidentiality;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.confidentiality.assertion.Signature;
import com.tibco.governance.pa.action.confidentiality.module.SignatureModule;
import com.tibco.governance.pa.action.confidentiality.trinity.TrinitySignatureProvider;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;
import org.w3c.dom.Document;

public class SignatureAction extends ConfidentialityAbstractAction {
	private static Logger logger = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.confidentiality.SignatureAction");

	/**
	 * The accepted Signature assertion; it is kept for the module and is not read by execute.
	 */
	private Assertion _assertion;

	/**
	 * Stays null until setup succeeds; it is also null when setupSignatureModule returns null.
	 */
	private SignatureModule _signatureModule;

	@Override
	public void destroy() {

		_assertion = null;

		// After destroy, execute fails through the "module not available" path.
		_signatureModule = null;
	}

	@Override
	protected boolean isActionAssertion(Assertion a) {
		return (a instanceof Signature);
	}

	@Override
	protected void setAssertion(ActionConfiguration config, Assertion a) {
		if (logger.isDebugEnabled())
			logger.debug("setAssertion(" + config + "," + a + ")");

		if (a != null) {
			_assertion = a;
			try {
				// A null module makes the cast and call below throw NullPointerException, which is
				// caught. The module must also implement SecurityProvider.
				_signatureModule = setupSignatureModule(_assertion);

				((SecurityProvider) _signatureModule)
						.setActionConfiguration(config);
			} catch (Throwable t) {
				// Setup errors are only logged; they show up later, when execute finds no module.
				LocalizedMessage msg = new LocalizedMessage(
						PolicyActionsMessageBundle.OGS_PA_ERROR_SIGNATURE_BUILD_ASSERTION,
						null);
				if (logger.isErrorEnabled())
					logger.error(msg.getLocalizedMessage(), t);
			}
		}
	}

	/**
	 * Creates a Signature Module based on Assertion.
	 * 
	 * @param a
	 *            the Assertion
	 * @return the Signature Module if successful
	 * @throws SecurityException
	 */
	protected SignatureModule setupSignatureModule(Assertion a)
			throws SecurityException {
		if (logger.isDebugEnabled())
			logger.debug("setupSignatureModule(" + a + ")");

		// Obtain the signature resource profile
		Signature sigConfig = (Signature) a;

		SignatureModule signatureModule = null;

		try {
			// Retrieve the signature resource provider
			signatureModule = getSignatureModule(sigConfig.getProviderName(),
					sigConfig.getResourceInstance());
			// If getSignatureModule throws, null is returned. If only setAssertion throws, the
			// module is returned without its assertion.
			signatureModule.setAssertion(a);
		} catch (Throwable t) {
			LocalizedMessage msg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_RESOURCE_INSTANCE_NOT_FOUND,
					new Object[] { sigConfig.getResourceInstance() });
			if (logger.isErrorEnabled())
				logger.error(msg.getLocalizedMessage(), t);
		}

		return signatureModule;
	}

	/*
	 * Retrieves a SignatureModule. A new Trinity signature provider is always
	 * returned; the provider and resource names are only logged.
	 */
	private SignatureModule getSignatureModule(String providerName,
			String resourceInstance) throws SecurityException {
		if (logger.isDebugEnabled())
			logger.debug("getSignatureModule(" + providerName + ","
					+ resourceInstance + ")");

		// Obtain the Shared Resource Manager
		SharedResourceManager srManager = SharedResourceManager.getInstance();

		// Each call builds a new provider over the shared resource manager singleton.
		return new TrinitySignatureProvider(srManager);
	}

	/**
	 * Action Execution
	 */
	@Override
	public void execute(ActionContext actionContext) throws ActionException {
		if (logger.isDebugEnabled())
			logger.debug("SignatureAction.execute(" + actionContext + ")");

		boolean isSigned = false;
		try {
			// check Enforcement phase
			String enfPhase = actionContext
					.getProperty(ActionConstants.ENFORCEMENT_PHASE);
			// Only "serviceOutFlow" and "referenceOutFlow" sign. A null or other phase returns
			// with a warning, and unlike the encryption action this warning is logged without a
			// level check.
			if (enfPhase == null
					|| (!enfPhase.equals("serviceOutFlow") && !enfPhase
							.equals("referenceOutFlow"))) {
				// if we're not in the "serviceOutFlow" or "referenceOutFlow"
				// phase, just return without signing
				logger.warn("Signature Action is bypassed in phase : "
						+ enfPhase);
				return;
			}

			// do actual signing
			if (_signatureModule != null) {
				// Both outbound phases sign the same way, with no check of key or Kerberos
				// settings first.
				isSigned = performAction(actionContext, _signatureModule);
			} else {
				LocalizedMessage msg = new LocalizedMessage(
						PolicyActionsMessageBundle.OGS_PA_ERROR_SIGNATURE_MODULE_NO_AVAIL);
				if (logger.isErrorEnabled())
					logger.error(msg.getLocalizedMessage());

				// no signature module available
				ActionException ae = new ActionException(
						msg.getLocalizedMessageWithoutErrorCode());
				// The exception is recorded under ACTION_EXCEPTION, then the catch below also
				// records and throws a SecurityException.
				actionContext.addObject(ActionConstants.ACTION_EXCEPTION, ae);
				throw ae;
			}
		} catch (Exception e) {
			// output relevant log info
			LocalizedMessage msg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_SIGNING);
			// Every Exception is converted to a SecurityException; the original is logged but not
			// kept as the cause.
			if (logger.isErrorEnabled())
				logger.error(msg.getLocalizedMessage(), e);

			// add security exception
			SecurityException se = new SecurityException(
					msg.getLocalizedMessageWithoutErrorCode());

			// The failure is left in the context under SECURITY_EXCEPTION for later handlers.
			actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
			throw se;
		} finally {
			// Logs whether signing happened, on every exit path.
			if (logger.isDebugEnabled())
				logger.debug("Signing is " + (isSigned ? "" : "not ")
						+ "performed.");
		}
	}

	/**
	 * Perform the action with an injected Signature Module
	 * 
	 * @return true if done
	 * @throws Exception
	 */
	public boolean performAction(ActionContext actionContext,
			SignatureModule _signatureModule) throws Exception {
		if (logger.isDebugEnabled())
			logger.debug("performAction(" + actionContext + ","
					+ _signatureModule + ")");

		// The module is supplied by the caller, so this method can be reused with any
		// SignatureModule.
		Document signedDocument = _signatureModule.signDocument(actionContext);

		// Only a non-null signed document replaces the MESSAGE_ENVELOPE; null yields false and
		// leaves the message unchanged.
		if (signedDocument != null)
			actionContext.addDocument(
					ActionConstants.MESSAGE_ENVELOPE, signedDocument);
		else
			return false;

		return true;
	}
}
