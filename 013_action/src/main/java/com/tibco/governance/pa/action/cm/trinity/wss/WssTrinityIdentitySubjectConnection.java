/*
 * Signs SOAP documents through an identity subject provider connection, in two ways. The first
 * overload builds a SAML sign builder for a SAML 1.1 or 2.0 assertion, sets key reference,
 * exclusive canonicalization, time to live, actor and parts, applies algorithm properties and then
 * forces SHA-1 digests. The second gets a builder factory for a Kerberos service name, applies the
 * options and signs with a time to live of 0. Both look up the connection by the provider's lookup
 * string and swap the thread context class loader around the work. Both wrap every failure in
 * SecurityException, and always close the connection and restore the loader in finally.
 */
package com.tibco.governance.pa.action.cm.trinity.wss;

import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.TrinityPropertyUtils;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubject;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubjectConnection;
import com.tibco.trinity.runtime.core.provider.identity.WSSBuilderFactory;
import com.tibco.trinity.runtime.core.wss.ISignBuilder;
import com.tibco.trinity.runtime.core.wss.enums.CanonAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.DigestAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.opensaml.common.SignableSAMLObject;
import org.opensaml.saml1.core.Assertion;
import org.slf4j.Logger;
import org.w3c.dom.Document;

public class WssTrinityIdentitySubjectConnection extends SecurityConnection {
	private Logger log = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.cm.trinity.wss.WssTrinityIdentitySubjectConnection");
	/**
	 * Read once when the object is built, so a later log level change does not affect the Kerberos
	 * overload's debug check.
	 */
	private boolean DEBUG = log.isDebugEnabled();

	public WssTrinityIdentitySubjectConnection(SecurityProvider securityProvider) {
		super(securityProvider);
	}

	public Document signDocument(Document reqDoc, SignableSAMLObject assertion,
			Vector<WSEncryptionPart> encryptParts, int ttl, String actor)
			throws SecurityException, ActionException {

		String lookupString = getProvider().getLookupString();
		Map<String, String> options = getProvider().getProperties();
		// A fresh HashMap is used either way, so nothing done with options touches the provider's
		// own property map.
		if (options == null) {
			options = new HashMap<String, String>();
		} else {
			options = new HashMap<String, String>(options);
		}

		ClassLoader saveCl = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());

		try {
			if (log.isTraceEnabled()) {
				log.trace("Subject ISP connection for signing SAML document: "
						+ lookupString);
				printMap(options);
			}

			IdentitySubject sConnection = (IdentitySubject) this
					.getConnection(lookupString, options);
			if (sConnection == null)
				throw new ActionException(
						"Failed to get connection to sign document.");
			ISignBuilder signBuilder;
			// Anything that is not a SAML 1.1 assertion is cast to a SAML 2.0 assertion; another
			// type fails with ClassCastException, which the outer catch rewraps.
			if (assertion instanceof Assertion) {
				signBuilder = sConnection.getWSSBuilderFactory()
						.getSignSAMLBuilder((Assertion) assertion);
			} else {
				signBuilder = sConnection
						.getWSSBuilderFactory()
						.getSignSAMLBuilder(
								(org.opensaml.saml2.core.Assertion) assertion);
			}
			signBuilder.setKeyType(KeyTypeEnum.BST_DIRECT_REFERENCE);
			signBuilder.setCanonAlgor(CanonAlgorEnum.XML_EXC_C14N);
			signBuilder.setTimeToLive(ttl);
			signBuilder.setSoapActor(actor);

			signBuilder.setParts(encryptParts);

			log.debug("Properties for signing: "
					+ this.getProvider().getProperties());
			// Order matters: the SHA-1 digest is set after the property-driven algorithms, so it
			// overrides any digest algorithm those properties chose.
			TrinityPropertyUtils.instance().setBuilderAlgorithms(signBuilder,
					this.getProvider().getProperties());
			log.debug("Overiding to use SHA1 for Digest Algorithm: "
					+ this.getProvider().getProperties());
			signBuilder.setDigestAlgor(DigestAlgorEnum.SHA1);
			Document doc = null;
			try {
				// The builder's result is a DOMResult whose node is the signed document; that
				// document, not reqDoc, is what is returned.
				doc = (Document) ((DOMResult) signBuilder
						.build(new DOMSource(reqDoc))).getNode();
			} catch (WSSecurityException e) {
				throw new SecurityException("Failed to sign document.", e);
			}
			return doc;

		} catch (Exception e) {
			// Unwraps one level. For example, the WSSecurityException wrapped just above arrives
			// here as a SecurityException whose cause is the WSSecurityException, so the rethrown
			// exception carries that WSSecurityException as its cause.
			Throwable cause = (e.getCause() != null) ? e.getCause() : e;
			throw new SecurityException("Failed to sign document.", cause);
		} finally {
			this.closeConnection();
			Thread.currentThread().setContextClassLoader(saveCl);

		}
	}

	public org.w3c.dom.Document signDocument(org.w3c.dom.Document reqDoc,
			String serviceName) throws SecurityException, ActionException {

		String lookupString = getProvider().getLookupString();
		// Unlike the SAML overload, the connection options are used directly, not copied.
		Map<String, String> options = getOptions();

		ClassLoader saveCl = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
		try {
			// Logs only when debug was enabled at construction and a lookup string exists.
			if (DEBUG && lookupString != null) {
				log.debug("Subject ISP connection for signing Kerberos document: "
						+ lookupString);
				printMap(options);
			}

			IdentitySubjectConnection sConnection = (IdentitySubjectConnection) this
					.getConnection(lookupString, options);
			// Thrown inside the try, so the catch below converts it into a SecurityException
			// carrying this exception or its cause.
			if (sConnection == null) {
				log.error("The Credential Mapping policy is enabled for Kerberos,but the resource instance is not available for identity subject provider");
				throw new ActionException(
						"Failed to get connection to sign document.");
			}

			WSSBuilderFactory wssSubjectBuilder = sConnection
					.getWSSBuilderFactory(serviceName);
			// Algorithms are applied to the factory before the sign builder is obtained from it.
			TrinityPropertyUtils.instance().setBuilderAlgorithms(
					wssSubjectBuilder, options);
			ISignBuilder signBuilder = wssSubjectBuilder.getSignBuilder();
			signBuilder.setTimeToLive(0);

			Document doc = null;

			try {
				doc = (Document) ((DOMResult) signBuilder
						.build(new DOMSource(reqDoc))).getNode();
			} catch (WSSecurityException e) {
				throw new SecurityException("Failed to sign document.", e);
			}
			return doc;

		} catch (Exception e) {
			Throwable cause = (e.getCause() != null) ? e.getCause() : e;
			throw new SecurityException("Failed to sign document.", cause);
		} finally {
			this.closeConnection();
			Thread.currentThread().setContextClassLoader(saveCl);

		}

	}
}
