package com.tibco.governance.pa.action.util;

import com.tibco.trinity.runtime.core.sspi.authn.AuthNAttributeNamespaceEnum;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.opensaml.saml2.core.AuthnContext;
import org.opensaml.saml2.core.AuthnContextClassRef;
import org.opensaml.saml2.core.AuthnStatement;
import org.opensaml.xml.XMLObject;

/**
 * Helper functions for handling SAML assertions.
 * 
 */
public class SamlUtil {

	/**
	 * Get the AuthenticationMethodEnum attribute, an enum relating to the
	 * contained authentication context class reference.
	 * 
	 * @param presentedSubject
	 * @return the actual AuthenticationMethod
	 */
	public static AuthNCredentialSelector.AuthNAuthenticationMethodEnum getAuthenticationMethod(
			Subject presentedSubject) {
		// Same selector as getAuthNCredentialSelector, built from the subject's public Assertion
		// credentials.
		AuthNCredentialSelector credentialSelector = getAuthNCredentialSelector(presentedSubject);
		return credentialSelector.getAuthenticationMethod();

	}

	/**
	 * Given the subject from the request initiator, create an AuthN credential selector.
	 * 
	 * @param presentedSubject
	 * @return a selector over the subject's SAML assertions
	 */
	public static AuthNCredentialSelector getAuthNCredentialSelector(
			Subject presentedSubject) {
		Set<Assertion> creds = presentedSubject
				.getPublicCredentials(Assertion.class);
		return new AuthNCredentialSelector(creds);
	}

	/**
	 * Retrieve the SAML assertion which corresponds to the currently
	 * cryptographically authenticated principal.
	 * 
	 * @param presentedSubject
	 * @return the assertion
	 */
	public static Assertion getAuthenticatedPrincipalAssertion(
			Subject presentedSubject) {
		AuthNCredentialSelector credentialSelector = getAuthNCredentialSelector(presentedSubject);
		return credentialSelector.getAuthenticatedPrincipal();
	}

	/**
	 * searches for an assertion which contains attributes for an authenticated
	 * message, based on a few things. First and foremost, do a standard search
	 * for the current signing assertion. If that doesn't work, look for an
	 * assertion that has a Password authentication context.
	 * If that doesn't work, look for an assertion that has an
	 * authenticationContext=unspecified. If that doesn't work return null
	 * 
	 * @param presentedSubject
	 * @return the selected assertion, or null
	 */
	public static Assertion getAuthenticatedAssertion(Subject presentedSubject) {
		// Returns null when the subject holds no Assertion credentials, without building any
		// lookup maps.
		Set<Assertion> saml20Assertions = presentedSubject
				.getPublicCredentials(Assertion.class);
		if (saml20Assertions != null && !saml20Assertions.isEmpty()) {
			return getAuthenticatedAssertion(saml20Assertions);
		}
		return null;
	}

	/**
	 * See comment for {@link #getAuthenticatedAssertion(Subject)}
	 * 
	 * @param allAssertions
	 *            A set of assertions encapsulating the ones containing
	 *            message-level attributes.
	 * @return the selected assertion, or null
	 */
	@SuppressWarnings("unchecked")
	public static Assertion getAuthenticatedAssertion(Set<Assertion> allAssertions) {
		// samlMap maps wsu:Id values to assertions. uriMap and tagsMap map each data-ref-uris or
		// data-ref-tags value to every assertion carrying it. Only assertions marked with the SOAP
		// namespace prefix feed these three maps.
		HashMap<String, Assertion> samlMap = new HashMap<String, Assertion>(); 
		HashMap<String, Set<Assertion>> uriMap = new HashMap<String, Set<Assertion>>();
		HashMap<String, Set<Assertion>> tagsMap = new HashMap<String, Set<Assertion>>();
		HashMap<String, Assertion> passwordMap = new HashMap<String, Assertion>();
		HashMap<String, Assertion> unspecifiedMap = new HashMap<String, Assertion>();
		// Iterate through each assertion to find viable candidates for a
		// direct return
		for (Assertion theAssertion : allAssertions) {
			// An empty default lets the equals checks below run without null tests when there is
			// no class reference.
			String authnContextClassRef = "";
			// Only the first AuthnStatement is consulted for the context class.
			AuthnContext authnContext = theAssertion.getAuthnStatements().isEmpty() ? null
					: theAssertion.getAuthnStatements().get(0).getAuthnContext();
			if (authnContext != null && authnContext.getAuthnContextClassRef() != null
					&& authnContext.getAuthnContextClassRef().getAuthnContextClassRef() != null) {
				authnContextClassRef = authnContext.getAuthnContextClassRef()
						.getAuthnContextClassRef();
			}
			// Check the password authentication context
			if (authnContextClassRef
					.equals("urn:oasis:names:tc:SAML:2.0:ac:classes:Password")) {
				// Keyed by assertion ID, so a later assertion with the same ID replaces an earlier
				// one.
				passwordMap.put(theAssertion.getID(), theAssertion);
			}
			// Check the unspecified authentication context
			if (authnContextClassRef
					.equals("urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified")) {
				unspecifiedMap.put(theAssertion.getID(), theAssertion);
			}
			// Iterate through the attribute statements This is where we find out if the SAML was used for a SOAP message or not
			boolean foundSoapAttributeStatement = false;
			List<AttributeStatement> theStatements = theAssertion
					.getAttributeStatements();
			for (AttributeStatement theStatement : theStatements) {
				List<Attribute> theAttributes = theStatement.getAttributes();
				// Only the first namespace prefix attribute is checked for the SOAP marker
				for (Attribute theAttribute : theAttributes) {
					if (theAttribute
							.getName()
							.equals(AuthNAttributeNamespaceEnum.ATTRIBUTE_NAME_NAMESPACE_PREFIX
									.value())) {
						List<XMLObject> theValues = theAttribute
								.getAttributeValues();
						for (XMLObject theValue : theValues) {
							if (theValue != null
									&& theValue.getDOM() != null
									&& theValue.getDOM().getTextContent() != null
									&& !theValue.getDOM().getTextContent()
											.isEmpty()
									&& theValue
											.getDOM()
											.getTextContent()
											.equals(AuthNAttributeNamespaceEnum.SOAP_ATTRIBUTE_NAMESPACE_PREFIX
													.value())) {
								foundSoapAttributeStatement = true;
								break;
							}
						}
						// Stops after the first namespace-prefix attribute, whether or not its
						// values matched.
						break;
					}
				}
				// Statements without the SOAP marker add nothing to the uri, tag or id maps.
				if (foundSoapAttributeStatement == false)
					continue;
				// Get the tags and uris properties
				for (Attribute theAttribute : theAttributes) {
					if (theAttribute.getName().equals("data-ref-uris")) {
						List<XMLObject> theValues = theAttribute
								.getAttributeValues();
						for (XMLObject theValue : theValues) {
							if (theValue != null
									&& theValue.getDOM() != null
									&& theValue.getDOM()
											.getTextContent() != null
									&& !theValue.getDOM().getTextContent()
											.isEmpty()) {
								// The assertion is here
								if (uriMap.containsKey(theValue.getDOM()
										.getTextContent())) {
									Set<Assertion> theSet = uriMap
											.get(theValue.getDOM()
													.getTextContent());
									theSet.add(theAssertion);
								} else {
									Set<Assertion> theSet = new HashSet<Assertion>();
									theSet.add(theAssertion);
									uriMap.put(theValue.getDOM()
											.getTextContent(), theSet);
								}
							}
						}
					}
					if (theAttribute.getName().equals("data-ref-tags")) {
						List<XMLObject> theValues = theAttribute
								.getAttributeValues();
						for (XMLObject theValue : theValues) {
							if (theValue != null
									&& theValue.getDOM() != null
									&& theValue.getDOM()
											.getTextContent() != null
									&& !theValue.getDOM().getTextContent()
											.isEmpty()) {
								// The assertion is here
								if (tagsMap.containsKey(theValue.getDOM()
										.getTextContent())) {
									Set<Assertion> theSet = tagsMap
											.get(theValue.getDOM()
													.getTextContent());
									theSet.add(theAssertion);
								} else {
									Set<Assertion> theSet = new HashSet<Assertion>();
									theSet.add(theAssertion);
									tagsMap.put(theValue.getDOM()
											.getTextContent(), theSet);
								}
							}
						}
					}
					if (theAttribute.getName().equals("wsu:Id")) {
						List<XMLObject> theValues = theAttribute
								.getAttributeValues();
						for (XMLObject theValue : theValues) {
							if (theValue != null
									&& theValue.getDOM() != null
									&& theValue.getDOM()
											.getTextContent() != null
									&& !theValue.getDOM().getTextContent()
											.isEmpty()) {
								samlMap.put(theValue.getDOM()
										.getTextContent(), theAssertion);								
							}
						}
					}
				}
			}
		}
		// We found a SOAP assertion, evaluate signing URIs to select the appropriate assertion
		Set<Assertion> theBodySigners = tagsMap.get("/{http://schemas.xmlsoap.org/soap/envelope/}Envelope/{http://schemas.xmlsoap.org/soap/envelope/}Body");
		Set<Assertion> theSamlSigners = tagsMap.get("/{http://schemas.xmlsoap.org/soap/envelope/}Envelope/{http://schemas.xmlsoap.org/soap/envelope/}Header/{http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd}Security/{urn:oasis:names:tc:SAML:2.0:assertion}Assertion");
		Set<Assertion> intersection = null;
		// The intersection holds assertions that sign both the SOAP Body and a SAML Assertion in
		// the Security header.
		if (theBodySigners != null && theSamlSigners != null) {
			intersection = new HashSet<Assertion>(theBodySigners);
			intersection.retainAll(theSamlSigners);
		}
		// Prefer an assertion which is signed, and signs the body and id
		if (intersection != null && !intersection.isEmpty()) {
			for (Assertion aAssertion : intersection) {
				// Get the associated ID for the assertion
				for (Map.Entry <String,Set<Assertion>> aEntry : uriMap.entrySet()) {
					// Takes the first uri key in HashMap order that names this assertion, then
					// returns the assertion whose wsu:Id equals that uri. That result may be a
					// different assertion, or null if no wsu:Id matches.
					if (aEntry.getValue().contains(aAssertion)) {
						return samlMap.get(aEntry.getKey());
					}
				}
			}
			// Prefer an assertion which is signed, drawn from the samlSigners
		} else if (theSamlSigners != null && !theSamlSigners.isEmpty()) {
			for (Assertion aAssertion : theSamlSigners) {
				// Get the associated ID for the assertion
				for (Map.Entry <String,Set<Assertion>> aEntry : uriMap.entrySet()) {
					if (aEntry.getValue().contains(aAssertion)) {
						return samlMap.get(aEntry.getKey());
					}
				}
			}
			// last chance, body signers
		} else if (theBodySigners != null && !theBodySigners.isEmpty()) {
			// Returns an arbitrary member, since HashSet iteration order is unspecified.
			for (Assertion aAssertion : theBodySigners) {
				return aAssertion;
			}
			// Take an assertion with the Password authentication context
		} else if (!passwordMap.isEmpty()) {
			// Which entry comes first is unspecified when several Password assertions exist.
			return passwordMap.values().iterator().next();
			// Take an assertion with authenticationContext unspecified
		} else if (!unspecifiedMap.isEmpty()) {
			return unspecifiedMap.values().iterator().next();
		}
		return null;
	}

	/**
	 * True only when the statement's class reference label exactly equals one of the given labels.
	 * A missing context, class reference or label gives false.
	 */
	public static boolean isOneOfAuthnContext(AuthnStatement authStatement,
			String[] authnContexts) {
		AuthnContext authnContext = authStatement.getAuthnContext();
		if (authnContext == null)
			return false;
		AuthnContextClassRef authnContextClassRef = authnContext
				.getAuthnContextClassRef();
		if (authnContextClassRef == null)
			return false;
		String authnContextClassRefLabel = authnContextClassRef
				.getAuthnContextClassRef();
		if (authnContextClassRefLabel == null)
			return false;
		for (String authnContextToCheckLabel : authnContexts) {
			if (authnContextToCheckLabel.equals(authnContextClassRefLabel))
				return true;
		}
		return false;
	}

	
}
