/*
 * Signs outgoing SOAP envelopes with Kerberos, configured from a fixed credential-mapping policy
 * assertion. setAssertion copies the identity provider's resource instance, its resource property,
 * the assertion's resource properties and an optional "ServiceName" value into provider state and
 * the serviceName field. mapCredential later uses that state: on a pipeline enforcement host it
 * takes the message envelope, casts the provider connection to WssTrinityIdentitySubjectConnection
 * (the type buildConnection creates) and has it sign the envelope for serviceName. setAssertion
 * must therefore run before mapCredential, or no resource instance or service name is set.
 */
package com.tibco.governance.pa.action.cm.trinity.wss;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.module.CredentialMappingModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.Property;
import com.tibco.tns.xsd.governance.policy.action.x2009.PropertyList;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubjectConnection;

import javax.xml.namespace.QName;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;
import org.w3c.dom.Document;

public class WssTrinityFixedKerberosCredentialMappingModule extends
		SecurityProvider implements CredentialMappingModule {
	private static Logger logger = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.cm.trinity.wss.WssTrinityFixedKerberosCredentialMappingModule");
	/**
	 * Last assertion accepted by setAssertion; an assertion of another type leaves it unchanged.
	 */
	private CredentialMapping cmAssertion;
	private IdentitySubjectConnection identitySubjectConnection;
	/**
	 * Service principal name from the policy's "ServiceName" property; null until one is found,
	 * and not reset when a later assertion lacks it, so an earlier value stays.
	 */
	private String serviceName;

	/**
	 * Delegates with a null shared resource manager; whatever the superclass does with null
	 * decides how resources resolve.
	 */
	public WssTrinityFixedKerberosCredentialMappingModule()
			throws SecurityException {
		this(null);
	}

	public WssTrinityFixedKerberosCredentialMappingModule(
			ISharedResourceManager manager) throws SecurityException {
		super(manager);
		setProviderType(SharedResourceConstants.SHARED_RESOURCE_MIP);
	}

	/**
	 * Run Kerberos credential mapping module.
	 */
	public boolean mapCredential(ActionContext actionContext)
			throws SecurityException, ActionException {
		QName enforcementHost = actionContext.getPolicyEnforcementHost();
		// HTTP enforcement hosts are skipped silently; any host that is neither HTTP nor pipeline
		// only gets a warning.
		if (!ActionConstants.PEP_HTTP.equals(enforcementHost)) {
			if (ActionConstants.PEP_PIPELINE.equals(enforcementHost)) {
				// The thread's context class loader is switched to this class's loader while
				// signing, and the finally block restores it so the caller's thread is unchanged
				// even on failure.
				ClassLoader saveCl = Thread.currentThread()
						.getContextClassLoader();
				Thread.currentThread().setContextClassLoader(
						this.getClass().getClassLoader());

				try {
					if (serviceName == null) {
						logger.warn("Could not retrieve the service name (SPN) from the policy. The Kerberos SPN configured in the Kerberos Identity Provider resource template will be used.");

					}

					final Document reqDoc = (Document) actionContext
							.getDocument(ActionConstants.MESSAGE_ENVELOPE);
					final WssTrinityIdentitySubjectConnection connection = (WssTrinityIdentitySubjectConnection) (this
							.getConnection());
					// serviceName is passed as is, null included; the warning above is the only
					// handling of the null case here.
					connection.signDocument(reqDoc, serviceName);
					actionContext.addDocument(ActionConstants.MESSAGE_ENVELOPE,
							(Document) reqDoc);

				} catch (Exception e) {
					logger.error(
							"An exception occurred when trying to sign SOAP message using Kerberos.",
							e);
					// Any failure, including a failed cast or signing error, reaches the caller as
					// an ActionException that wraps the original.
					throw new ActionException(e);
				} finally {

					if (identitySubjectConnection != null) {
						identitySubjectConnection.closeConnection();
					}
					Thread.currentThread().setContextClassLoader(saveCl);
				}
			} else {
				logger.warn("Credential mapping (fixed) action is not supported for enforcement host "
						+ enforcementHost.toString());
			}
		}
		return true;

	}

	/**
	 * Set CM assertion. This should be called first before mapping the
	 * credential
	 */
	public void setAssertion(Assertion assertion) {
		// Assertions of any other type are only logged, and no provider state changes.
		if (assertion instanceof CredentialMapping) {
			cmAssertion = (CredentialMapping) assertion;
			CredentialMappingDocument cmDoc = cmAssertion
					.getCredentialMappingDocument();
			if (logger.isDebugEnabled())
				logger.debug(cmDoc.xmlText());
			CredentialMappingAssertion cMapping = cmDoc.getCredentialMapping();
			this.setProviderName(cmAssertion.getProviderName());
			// Mapping, fixed element and identity provider must all be present; otherwise only the
			// provider name is set and no resource instance or lookup string is configured.
			if (cMapping != null && cMapping.getFixed() != null
					&& cMapping.getFixed().getIdentityProvider() != null) {
				String riName = cMapping.getFixed().getIdentityProvider()
						.getResourceInstance();
				this.setResourceInstance(riName);
				this.setOptions(cmAssertion.getResourceProperties());
				this.setResourceProperty(cMapping.getFixed()
						.getIdentityProvider().getResourceInstanceProperty());
				// The resource instance name doubles as the lookup string that the connection's
				// signDocument uses to find its identity provider.
				this.setLookupString(riName);

				PropertyList propList = cMapping.getFixed()
						.getIdentityProvider().getProperties();
				boolean servicePropertySet = false;
				if (propList != null) {

					// Scans in order and keeps the first property named exactly "ServiceName";
					// later duplicates are ignored.
					for (int i = 0; i < propList.sizeOfPropertyArray(); i++) {
						Property prop = propList.getPropertyArray(i);
						if (prop.getName().equals("ServiceName")) {

							serviceName = prop.getValue();
							servicePropertySet = true;
							break;

						}
					}
				}

				if (!servicePropertySet) {
					logger.warn("The ServiceNameis not set in the policy. The one specified in Resource template will be used.");
				}
			}
		} else {
			logger.warn("Action assertion is not of type "
					+ CredentialMapping.class.getName());
		}
	}

	@Override
	protected SecurityConnection buildConnection() throws SecurityException {

		return new WssTrinityIdentitySubjectConnection(this);
	}

}
