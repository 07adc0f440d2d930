/*
 * Implements fixed credential mapping. setAssertion reads the configured credentials provider and
 * the UsernameToken options from the assertion. mapCredential then injects those credentials
 * according to the enforcement host. For HTTP it stores a "username:password" string under the
 * authorization-header key in the context. For the pipeline host it adds a WS-Security
 * UsernameToken to the SOAP envelope document and stores the document back. The provider and both
 * flags are set by setAssertion and used by mapCredential, so setAssertion has to run first.
 * setActionConfiguration reaches the provider only when it runs after setAssertion.
 */
package com.tibco.governance.pa.action.cm.module;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.cm.CredentialMappingHelper;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.usercreds.IUserCredentialsProvider;
import com.tibco.governance.pa.action.cm.usercreds.UserCredentialsProviderFactory;
import com.tibco.governance.pa.action.cm.usercreds.UsernameTokenCredentialsProvider;
import com.tibco.governance.pa.action.util.HmacUtils;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;

import javax.xml.namespace.QName;

import org.apache.neethi.Assertion;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.UsernameTokenDocument;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FixedCredentialMappingModule implements CredentialMappingModule {
	private static Logger logger = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.cm.module.FixedCredentialMappingModule");

	private CredentialMapping cmAssertion;

	/**
	 * Stays null until setAssertion receives a non-OAuth CredentialMapping. Both the HTTP and the
	 * pipeline branches of mapCredential dereference it.
	 */
	private IUserCredentialsProvider cmUserCredentials;
	/**
	 * True when the UsernameToken policy has a HashPassword element. Its presence counts, not its
	 * value.
	 */
	private boolean hashPassword;
	private boolean addNonce = false;

	@Override
	public boolean mapCredential(ActionContext actionContext)
			throws com.tibco.governance.agent.action.security.SecurityException, ActionException {

		// The host alone selects the branch. Any other host only logs a warning and still returns
		// true.
		QName enforcementHost = actionContext.getPolicyEnforcementHost();
		// Pass in new username and password either as Authorization header or
		// UsernameToken token appended to SOAP header.
		if (ActionConstants.PEP_HTTP.equals(enforcementHost)) {
			// For example, user "alice" with password "secret" gives "alice:secret". A null
			// username or password appears as the text "null".
			String credentials = new StringBuilder(String.valueOf(cmUserCredentials
					.getUsername())).append(":").append(
					cmUserCredentials.getPassword()).toString();
			actionContext.addObject(HmacUtils.HTTP_AUTHORIZATION_HEADER,
					credentials);
		} else if (ActionConstants.PEP_PIPELINE.equals(enforcementHost)) {
			try {
				Document reqDoc = (Document) actionContext
						.getDocument(ActionConstants.MESSAGE_ENVELOPE);
				// This exception is thrown inside the try, so the catch below logs it again and
				// rethrows it wrapped in an ActionException. Callers therefore see ActionException
				// rather than SecurityException.
				if (reqDoc == null) {
					// No Message to add security fault
					com.tibco.governance.agent.action.security.SecurityException se = new com.tibco.governance.agent.action.security.SecurityException(
							"No request message is found to add the username token.");
					logger.error(se.getLocalizedMessage(), se);
					throw se;
				}
				WssUsernameTokenHelper.addUsernameToken(reqDoc,
						cmUserCredentials.getUsername(), cmUserCredentials
								.getPassword(), hashPassword, addNonce);

				if (logger.isDebugEnabled())
					XmlHelper
							.prettyPrintXML(logger,
									"FixedCredentialMappingModule resulting document: \n",
									reqDoc);

				// Set back the fixed document to SOAP message context.
				actionContext.addDocument(ActionConstants.MESSAGE_ENVELOPE,
						reqDoc);
			} catch (Exception e) {
				logger
						.error(
								"An exception occurred when trying to add UsernameToken to SOAP message.",
								e);
				// Every failure in the pipeline branch, including a missing envelope, reaches the
				// caller as an ActionException.
				throw new ActionException(e);
			}
		} else {
			logger
					.warn("Credential mapping (fixed) action is not supported for enforcement host "
							+ enforcementHost.toString());
		}
		// Returns true on every path that does not throw, including an unsupported host.
		return true;
	}

	@Override
	public void setAssertion(Assertion assertion) {
		// Any other assertion type leaves the provider and both flags as they were and only logs a
		// warning.
		if (assertion instanceof CredentialMapping) {
			this.cmAssertion = (CredentialMapping) assertion;
			CredentialMappingDocument cmDoc = cmAssertion
					.getCredentialMappingDocument();
			if (logger.isDebugEnabled()) {
				logger.debug(cmDoc.xmlText());
			}
			CredentialMappingAssertion cmAssert = cmDoc.getCredentialMapping();

			// Fixed credentials are only read when the mapping is not for OAuth.
			if (!CredentialMappingHelper.isForOAuth(cmAssert)) {
				// The Fixed element is assumed to be present for non-OAuth mappings. If it is
				// absent, getFixed returns null and this line throws NullPointerException.
				Element fixedConfigElement = (Element) cmAssert.getFixed()
						.getDomNode();

				// Get credentials based on configured provider. Each provider
				// will implement the details of getting and persisting
				// credentials.
				cmUserCredentials = UserCredentialsProviderFactory
						.getProvider(fixedConfigElement);

				// Get HashPassword and nonce settings from the username token
				UsernameTokenDocument.UsernameToken usernameToken = null;
				// Signed supporting tokens take precedence over plain supporting tokens. If
				// neither is set, usernameToken stays null and hashPassword becomes false.
				if (cmAssert.isSetSignedSupportingTokens()) {
					SignedSupportingTokensDocument.SignedSupportingTokens sstks = cmAssert
							.getSignedSupportingTokens();
					usernameToken = SupportingTokenUtils.getUsernameToken(sstks);
				} else if (cmAssert.isSetSupportingTokens()) {
					SupportingTokensDocument.SupportingTokens stks = cmAssert
							.getSupportingTokens();
					usernameToken = SupportingTokenUtils.getUsernameToken(stks);
				}
				hashPassword = (usernameToken != null) ? usernameToken
						.isSetHashPassword() : false;
				
				// Receives null when neither kind of supporting token is configured.
				addNonce = UsernameTokenCredentialsProvider.getAddNonce(usernameToken);
			}

		} else {
			logger.warn("Action assertion is not of type "
					+ CredentialMapping.class.getName());
		}
	}

	@Override
	public void setActionConfiguration(ActionConfiguration configuration){
		// Set the action configuration with provider in case it is needed for actions
		if(cmUserCredentials != null){
			cmUserCredentials.setActionConfiguration(configuration);
		}
	}
}
