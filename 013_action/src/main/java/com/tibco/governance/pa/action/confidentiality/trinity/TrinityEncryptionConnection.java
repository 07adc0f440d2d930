/*
 * Encrypts a SOAP DOM document as an Encryption assertion directs, using an encrypt builder from
 * the provider's IdentityTrust connection or, in client-certificate mode, an EncryptBuilder made
 * directly. encryptDocument reads the security subject and client certificate from the action
 * context given through setActionContext, so that setter must run first. It picks the recipient
 * key, applies algorithms and encryption parts to the builder, and then builds the encrypted
 * document. Failures are recorded in the action context before they are thrown, and the connection
 * is closed in a finally block.
 */
package com.tibco.governance.pa.action.confidentiality.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.confidentiality.assertion.Encryption;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SoapUtils;
import com.tibco.governance.pa.action.util.SubjectHelper;
import com.tibco.governance.pa.action.util.TrinityPropertyUtils;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.EncryptionAssertion;
import com.tibco.trinity.runtime.core.provider.identity.IdentityTrust;
import com.tibco.trinity.runtime.core.provider.identity.WSSBuilderFactory;
import com.tibco.trinity.runtime.core.wss.IEncryptBuilder;
import com.tibco.trinity.runtime.core.wss.impl.EncryptBuilder;

import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.apache.ws.security.SOAPConstants;
import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.util.WSSecurityUtil;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.ElementQNameType;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SerElementsType;
import org.slf4j.Logger;
import org.w3c.dom.Document;

public class TrinityEncryptionConnection extends SecurityConnection {

	private static Logger           log         = LogHelper
	                                                    .getLogger("com.tibco.governance.pa.action.confidentiality.trinity.TrinityEncryptionConnection");
	/**
	 * Context for the current call; encryptDocument reads it without a null check, so
	 * setActionContext must be called before it.
	 */
	private ActionContext           _actionCtxt;

	public TrinityEncryptionConnection(SecurityProvider provider) {
		super(provider);
	}

	public Document encryptDocument(Document docToEncrypt, Encryption assertion) throws SecurityException,
	                                                                                    ActionException {
		if (log.isTraceEnabled()) {
			log.trace("encryptDocument - assertion: " + assertion.getAssertion().xmlText());
			log.trace("encryptDocument - document: " + XmlHelper.toXMLString(docToEncrypt));
		}
		// The thread context class loader is switched to this class's loader for the call, so code
		// that loads classes through the context loader resolves them from here; the finally block
		// restores it.
		ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());

		try {
			// Provider properties drive connection lookup and algorithm selection; a null map
			// becomes an empty one, so later calls never receive null.
			HashMap<String, String> options = (HashMap<String, String>) getProvider().getProperties();
			if (options == null)
				options = new HashMap<String, String>();

			Subject subject;
			String kerberosServiceTicket = null;
			String kerberosServiceName = assertion.getKerberosEncryptServiceName();
			subject = (Subject) _actionCtxt.getObject(ActionConstants.SECURITY_SUBJECT);
			// A Kerberos ticket is looked up only when the assertion names a Kerberos service and
			// a subject is present; otherwise the ticket stays null and is passed on as null.
			if (kerberosServiceName != null && subject != null) {
				kerberosServiceTicket = SubjectHelper.getKerberosTokenFromSubject(subject);
			}

			IEncryptBuilder encryptBuilder = getEncryptBuilder(assertion, options,
			                                                   kerberosServiceTicket, kerberosServiceName);

			Document encryptedDoc = null;
			try {
				/**
				 * Choose the recipient key: key alias, client certificate or
				 * Kerberos service token.
				 */

				if (assertion.isSetKeyAlias()) {
					if (log.isDebugEnabled()) {
						log.debug("Using Key Alias : " + assertion.getKeyAlias() + " for encryption.");
					}
					// The checks run in priority order: a key alias wins even when a client
					// certificate or Kerberos is also configured, and the client certificate wins
					// over Kerberos.
					encryptBuilder.setAlias(assertion.getKeyAlias());
				} else if (assertion.isSetUseClientCertificate()) {
					if (log.isDebugEnabled()) {
						log.debug("Use client certificate for encryption is configured.");
					}
					// The certificate is read from the context's signature X.509 entry; if it is
					// absent, the failure is recorded in the context and thrown.
					X509Certificate cert = (X509Certificate) _actionCtxt
					                                                   .getObject(ActionConstants.SECURITY_SIGNATURE_X509_CERT);

					if (cert == null) {
						SecurityException se = new SecurityException(
						                                                       "Client certificate not available for encrypting the message.");
						if (log.isErrorEnabled()) {
							log.error(se.getLocalizedMessage());
						}
						_actionCtxt.addObject(ActionConstants.SECURITY_EXCEPTION, se);
						throw se;
					}
					encryptBuilder.setRecipient(cert);

				} else if (kerberosServiceName != null) {
					// Nothing is set on the builder here, because the Kerberos name and ticket
					// were already given to the factory that created it.
					if (log.isDebugEnabled()) {
						log.debug("Encrypting using the kerberos token for service name: "
						          + kerberosServiceName);
					}

				} else {
					// With no alias, no client-certificate flag and no Kerberos service name there
					// is no recipient, so the call fails before building.
					SecurityException se = new SecurityException(
					                                                       "Atleast one of useClientCertificate or KeyAlias option should be set.");
					if (log.isErrorEnabled()) {
						log.error(se.getLocalizedMessage());
					}
					_actionCtxt.addObject(ActionConstants.SECURITY_EXCEPTION, se);
					throw se;
				}

				/**
				 * Set the algorithms for encrypting.
				 */
				if (kerberosServiceName == null) {
					// Algorithms from the provider options are applied for key-alias and
					// client-certificate encryption, and skipped whenever a Kerberos service name
					// is set.
					TrinityPropertyUtils.instance().setBuilderAlgorithms(encryptBuilder, options);
				}

				/**
				 * encrypt the parts or elements.
				 */
				if (assertion.isSetEncryptElements()) {
					// Each QName of each EncryptedElements entry becomes one part with its content
					// encrypted; for example, two entries with two QNames each give four parts.
					Vector<WSEncryptionPart> parts = new Vector<WSEncryptionPart>();
					// The count comes from the assertion wrapper but indexes the raw
					// EncryptedElements array, so both must hold the same number of entries.
					int eeLen = assertion.getEncryptElements().length;
					EncryptionAssertion ea = assertion.getAssertion().getEncryption();
					for (int eeIndex = 0; eeIndex < eeLen; eeIndex++) {
						SerElementsType set = ea.getEncryptedElementsArray(eeIndex);
						ElementQNameType eqnameType = set.getElementQNameType();
						int eqnLen = eqnameType.getElementQNameArray().length;
						for (int eqnIndex = 0; eqnIndex < eqnLen; eqnIndex++) {
							QName eqname = eqnameType.getElementQNameArray(eqnIndex);
							if (log.isDebugEnabled()) {
								log.debug("Adding part for encrypting : " + eqname.toString());
							}
							String ns = eqname.getNamespaceURI();
							if(ns == null)
								ns = "";
							
							WSEncryptionPart part = new WSEncryptionPart(eqname.getLocalPart(),
							                                             ns,
							                                             "Content");
							parts.add(part);
						}
					}
					encryptBuilder.setParts(parts);
				} else if (assertion.isSetEncryptParts()) {
					// Reached only when no EncryptElements are given, so element-level settings
					// take precedence over part-level ones; if neither is set, setParts is not
					// called.
					Vector<WSEncryptionPart> parts = new Vector<WSEncryptionPart>();
					// The SOAP constants come from the envelope's root element, so the Body QName
					// below matches the message's SOAP version.
					SOAPConstants soapConstants = WSSecurityUtil.getSOAPConstants(docToEncrypt.getDocumentElement());
					if (assertion.isSetEncryptHeaders()) {
						SoapUtils.extractNonSecurityElements(docToEncrypt, parts);
					} else if (assertion.isSetEncryptAttachments()) {
					}

					if (assertion.isSetEncryptBody()) {
						WSEncryptionPart wep = new WSEncryptionPart(
						                                            soapConstants.getBodyQName()
						                                                         .getLocalPart(),
						                                            soapConstants.getBodyQName()
						                                                         .getNamespaceURI(),
						                                            "Content");
						parts.add(wep);
					}
					encryptBuilder.setParts(parts);
				}

				// The builder takes a DOMSource, and its result is cast to a DOMResult whose node
				// is the encrypted Document.
				encryptedDoc = (Document) ((DOMResult) encryptBuilder.build(new DOMSource(
				                                                                                             docToEncrypt))).getNode();
			} catch (WSSecurityException e) {
				// The WSSecurityException is wrapped and recorded in the context, after which the
				// outer catch handles the wrapper again.
				SecurityException se = new SecurityException(e);
				_actionCtxt.addObject(ActionConstants.SECURITY_EXCEPTION, se);
				throw se;
			}

			if (log.isTraceEnabled()) {
				log.trace("encryptDocument - encrypted document: " + XmlHelper.toXMLString(encryptedDoc));
			}
			return encryptedDoc;
		} catch (Exception e) {
			// Any Exception from the try, including those recorded above, is rewrapped: its cause
			// is used when present, otherwise the exception itself, and the new SecurityException
			// is added to the context.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			SecurityException se = new SecurityException(cause);
			_actionCtxt.addObject(ActionConstants.SECURITY_EXCEPTION, se);
			throw se;
		} finally {
			// The connection is closed on success and on failure alike.
			this.closeConnection();
			Thread.currentThread().setContextClassLoader(threadClassLoader);
		}
	}

	private IEncryptBuilder getEncryptBuilder(Encryption assertion,
	                                                 HashMap<String, String> options,
	                                                 String kerberosServiceTicket,
	                                                 String kerberosServiceName) throws LoginException,
	                                                                            ActionException,
	                                                                            WSSecurityException {
		// Client-certificate mode needs no IdentityTrust lookup, so it builds a plain
		// EncryptBuilder and ignores the Kerberos arguments.
		if (assertion.isSetUseClientCertificate()) {
			return new EncryptBuilder(null);
		}
		// Otherwise the provider's lookup string and options select an IdentityTrust connection; a
		// null result is recorded as an action exception and thrown.
		String connectionString = getProvider().getLookupString();
		IdentityTrust tConnection = (IdentityTrust) getConnection(connectionString,
		                                                                          options);
		if (tConnection == null) {
			if (log.isErrorEnabled()) {
				log.error("Failed to get connection for encrypting the message.");
			}
			
			ActionException actionException = new ActionException(
			                                                              "Failed to get connection for encrypting the message. ");
			_actionCtxt.addObject(ActionConstants.ACTION_EXCEPTION, actionException);
			throw actionException;
		}
		// The factory receives the Kerberos name and ticket, either of which may be null, and
		// supplies the encrypt builder.
		WSSBuilderFactory wssBuilder = tConnection.getWSSBuilderFactory(kerberosServiceName,
		                                                                kerberosServiceTicket);
		return wssBuilder.getEncryptBuilder();
	}

	public void setActionContext(ActionContext actionContext) {
		_actionCtxt = actionContext;
	}
}
