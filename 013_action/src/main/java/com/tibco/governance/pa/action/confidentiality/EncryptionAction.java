/*
 * Encryption policy action. The base class picks an Encryption assertion, and setAssertion builds
 * a TrinityEncryptionProvider bound to that assertion and to the configuration. During an outbound
 * phase, execute has the module encrypt the message and stores the result as the context's message
 * envelope document. _assertion and _encryptionModule are written by setAssertion, read by execute
 * and cleared by destroy. A failure while building the module is only logged, and it surfaces at
 * execute time as "module not available".
 */
package com.tibco.governance.pa.action.confidentiality;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.confidentiality.assertion.Encryption;
import com.tibco.governance.pa.action.confidentiality.module.EncryptionModule;
import com.tibco.governance.pa.action.confidentiality.trinity.TrinityEncryptionProvider;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;
import org.w3c.dom.Document;

public class EncryptionAction extends ConfidentialityAbstractAction {
	private static Logger logger = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.confidentiality.EncryptionAction");

	/**
	 * The accepted Encryption assertion; execute reads its Kerberos, key alias and client
	 * certificate settings on the reference side.
	 */
	private Assertion _assertion;

	/**
	 * Stays null until setup succeeds; it is also null when setupEncryptionModule returns null.
	 */
	private EncryptionModule _encryptionModule;

	@Override
	public void destroy() {

		// After destroy, execute fails with the "module not available" path.
		_assertion = null;

		_encryptionModule = null;
	}

	@Override
	protected boolean isActionAssertion(Assertion a) {
		return (a instanceof Encryption);
	}

	@Override
	protected void setAssertion(ActionConfiguration config, Assertion a) {
		if (logger.isDebugEnabled())
			logger.debug("setAssertion(" + config + "," + a + ")");

		if (a != null) {
			// The assertion is stored before setup, so it stays set even when the module cannot be
			// built.
			_assertion = a;
			try {
				// If setup returns null, the cast and call below throw NullPointerException, which
				// is caught; the module field then stays null. The cast also requires the module
				// to implement SecurityProvider.
				_encryptionModule = setupEncryptionModule(_assertion);

				((SecurityProvider) _encryptionModule)
						.setActionConfiguration(config);
			} catch (Throwable t) {
				// Errors are logged and swallowed; the caller of initialize or update sees no
				// failure.
				LocalizedMessage msg = new LocalizedMessage(
						PolicyActionsMessageBundle.OGS_PA_ERROR_ENCRYPTION_BUILD_ASSERTION);
				if (logger.isErrorEnabled())
					logger.error(msg.getLocalizedMessage(), t);
			}
		}
	}

	/**
	 * Creates an Encryption Module based on Assertion.
	 * 
	 * @param a
	 *            the Assertion
	 * @return the Encryption Module if successful
	 * @throws SecurityException
	 */
	protected EncryptionModule setupEncryptionModule(Assertion a)
			throws SecurityException {
		if (logger.isDebugEnabled())
			logger.debug("setupEncryptionModule(" + a + ")");

		// Obtain the Encryption resource profile
		Encryption encConfig = (Encryption) a;

		EncryptionModule encryptionModule = null;

		try {
			// Retrieve the encryption resource provider from resource profile
			encryptionModule = getEncryptionModule(
					encConfig.getProviderName(),
					encConfig.getResourceInstance());
			// If getEncryptionModule throws, null is returned. If only setAssertion throws, the
			// module is still returned, without its assertion.
			encryptionModule.setAssertion(a);
		} catch (Throwable t) {
			if (logger.isErrorEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(
						PolicyActionsMessageBundle.OGS_PA_ERROR_RESOURCE_INSTANCE_NOT_FOUND,
						new Object[] { encConfig.getResourceInstance() });
				logger.error(msg.getLocalizedMessage(), t);
			}
		}

		return encryptionModule;
	}

	/*
	 * Retrieves an EncryptionModule. A new Trinity encryption provider is
	 * always returned; the provider and resource names are only logged.
	 */
	private EncryptionModule getEncryptionModule(String providerName,
			String resourceInstnace) throws SecurityException {
		if (logger.isDebugEnabled())
			logger.debug("getEncryptionModule(" + providerName + ","
					+ resourceInstnace + ")");

		// Obtain the Shared Resource Manager
		SharedResourceManager srManager = SharedResourceManager.getInstance();

		// Each call creates a new provider over the shared resource manager singleton.
		return new TrinityEncryptionProvider(srManager);
	}

	/**
	 * Action Execution
	 */
	@Override
	public void execute(ActionContext actionContext) throws ActionException {
		if (logger.isDebugEnabled())
			logger.debug("EncryptionAction.execute(" + actionContext + ")");

		// Read only by the debug message in finally.
		boolean isEncrypted = false;
		try {
			// check Enforcement phase
			String enfPhase = actionContext
					.getProperty(ActionConstants.ENFORCEMENT_PHASE);
			// Any other phase, for example "serviceInFlow" or a missing property, returns quietly
			// with only a warning and no exception.
			if (enfPhase == null
					|| (!enfPhase.equals("serviceOutFlow") && !enfPhase
							.equals("referenceOutFlow"))) {
				// if we're not in the "serviceOutFlow" or "referenceOutFlow"
				// phase, just return without encryption
				if (logger.isWarnEnabled())
					logger.warn("Encrytion Action is bypassed in phase : "
							+ enfPhase);
				return;
			}

			// do actual encryption
			if (_encryptionModule != null) {
				// Only the reference side needs key material checks; "serviceOutFlow" goes
				// straight to encryption.
				if (enfPhase.equals("referenceOutFlow")) {
					String encKrbSvcName = ((Encryption) _assertion)
							.getKerberosEncryptServiceName();
					// On the reference side encryption needs a Kerberos
					// service name, a key alias or the client certificate
					if (encKrbSvcName == null
							&& !((Encryption) _assertion).isSetKeyAlias()
							&& !((Encryption) _assertion)
									.isSetUseClientCertificate()) {
						// no key alias
						if (logger.isErrorEnabled())
							logger.error("No Certificate/Key alias configured for encryption.");
						ActionException ae = new ActionException(
								"Failed to perform encryption. No Certificate/Key alias configured for encryption.");
						// The exception is recorded in the context under ACTION_EXCEPTION before
						// it is thrown. The catch below then also records and throws a
						// SecurityException.
						actionContext.addObject(
								ActionConstants.ACTION_EXCEPTION, ae);
						throw ae;
					}
				}

				// A false result, meaning the module returned no document, is not an error: the
				// envelope is left as it was.
				isEncrypted = performAction(actionContext, _encryptionModule);
			} else {
				LocalizedMessage msg = new LocalizedMessage(
						PolicyActionsMessageBundle.OGS_PA_ERROR_ENCRYPTION_MODULE_NO_AVAIL);
				if (logger.isErrorEnabled())
					logger.error(msg.getLocalizedMessage());

				// no encryption module available
				ActionException ae = new ActionException(
						msg.getLocalizedMessageWithoutErrorCode());
				actionContext.addObject(ActionConstants.ACTION_EXCEPTION, ae);
				throw ae;
			}
		} catch (Exception e) {
			// output relevant log info
			LocalizedMessage msg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_PERFORM_ENCRYPTION,
					null);
			// Every Exception, including the ActionExceptions thrown above, ends here and is
			// replaced by a SecurityException. The original exception is only logged, not attached
			// as the cause.
			if (logger.isErrorEnabled())
				logger.error(msg.getLocalizedMessage(), e);

			// add security exception
			SecurityException se = new SecurityException(
					msg.getLocalizedMessageWithoutErrorCode());

			// Callers can find the failure in the context under SECURITY_EXCEPTION, as well as
			// receiving it thrown.
			actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
			throw se;
		} finally {
			// Runs on the bypass, success and failure paths alike.
			if (logger.isDebugEnabled())
				logger.debug("Encryption is " + (isEncrypted ? "" : "not ")
						+ "performed.");
		}
	}

	/**
	 * Perform the action with an injected Encryption Module
	 * 
	 * @return true if done
	 * @throws Exception
	 */
	public boolean performAction(ActionContext actionContext,
			EncryptionModule _encryptionModule) throws Exception {
		if (logger.isDebugEnabled())
			logger.debug("performAction(" + actionContext + ","
					+ _encryptionModule + ")");

		// The module is passed in rather than read from the field, so any EncryptionModule can be
		// driven through this method.
		Document encryptedDocument = _encryptionModule
				.encryptDocument(actionContext);

		// A non-null result replaces the MESSAGE_ENVELOPE document in the context.
		if (encryptedDocument != null)
			actionContext.addDocument(ActionConstants.MESSAGE_ENVELOPE,
					encryptedDocument);
		else
			return false;

		return true;
	}
}
