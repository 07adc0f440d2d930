/*
 * Loads SAML 2.0 assertions from classpath resources or streams and attaches an assertion to a
 * JAAS Subject. XML is parsed to DOM and then unmarshalled with OpenSAML's configured factory.
 * getDocumentBuilder bootstraps OpenSAML on every call, before that factory is read. The nested
 * wrapper marshals its assertion to DOM when constructed and caches its hash code.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Assertion;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.security.auth.Subject;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.opensaml.Configuration;
import org.opensaml.DefaultBootstrap;
import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.impl.AssertionMarshaller;
import org.opensaml.xml.ConfigurationException;
import org.opensaml.xml.io.MarshallingException;
import org.opensaml.xml.io.Unmarshaller;
import org.opensaml.xml.io.UnmarshallerFactory;
import org.opensaml.xml.io.UnmarshallingException;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Utility class for managing SAML Assertions.
 * 
 */
public class SamlAssertionHelper {

	/**
	 * The assertion is stored twice: wrapped in a "SAML" principal, and as a raw public credential
	 * that lookups by the Assertion class (as in SamlUtil) find.
	 */
	public void addAssertionToSubject(Subject subject,
			Assertion assertionToPropagate) {

		AuthNSAML20Assertion saml20Assertion = new SAML20Assertion(
				assertionToPropagate);
		AuthNSAML20Principal saml20Principle = new AuthNSAML20Principal("SAML",
				saml20Assertion);

		subject.getPrincipals().add(saml20Principle);
		subject.getPublicCredentials().add(assertionToPropagate);
	}

	public Assertion getAssertionFromFile(ClassLoader cl, String xmlFile)
			throws SAXException, IOException, ParserConfigurationException,
			UnmarshallingException {
		// A missing resource gives a null stream, which getAssertionFromInputStream turns into a
		// null result.
		InputStream is = cl.getResourceAsStream(xmlFile);

		return getAssertionFromInputStream(is);
	}

	public Assertion getAssertionFromInputStream(InputStream is)
			throws SAXException, IOException, ParserConfigurationException,
			UnmarshallingException {
		if (is == null)
			return null;

		// getDocumentBuilder runs first here, so the OpenSAML bootstrap is done before the
		// unmarshaller factory is read on the next line.
		Element assertionElement = getDocumentBuilder().parse(is)
				.getDocumentElement();
		UnmarshallerFactory unmarshallerFactory = Configuration
				.getUnmarshallerFactory();

		Unmarshaller unmarshaller = unmarshallerFactory
				.getUnmarshaller(assertionElement);
		// The cast assumes the document root is an Assertion; any other SAML element type throws
		// ClassCastException.
		Assertion assertion = (Assertion) unmarshaller
				.unmarshall(assertionElement);

		return assertion;
	}

	private DocumentBuilder getDocumentBuilder()
			throws ParserConfigurationException {
		DocumentBuilder documentBuilder = null;
		try {
			// A bootstrap failure is printed and ignored, and a builder is still returned.
			DefaultBootstrap.bootstrap();
		} catch (ConfigurationException e1) {
			e1.printStackTrace();
		}
		documentBuilder = XmlHelper.getDocumentBuilder();

		if (documentBuilder == null)
			return null;

		return documentBuilder;
	}

	private static class SAML20Assertion extends AuthNSAML20Assertion {

		/**
		 * Zero means not yet computed, so an assertion hashing to 0 is rehashed on each call;
		 * being transient, it resets after deserialization.
		 */
		private transient int hashCode = 0;

		public SAML20Assertion(Assertion assertionToPropagate) {

			this.assertion = assertionToPropagate;

			try {
				AssertionMarshaller marshaller = new AssertionMarshaller();
				// Marshalling builds the DOM, and setDOM caches it on the assertion; a failure is
				// printed and construction still completes.
				Element plaintextElement = marshaller.marshall(this.assertion);
				this.assertion.setDOM(plaintextElement);
			} catch (MarshallingException e) {
				e.printStackTrace();
			}

		}

		public int hashCode() {
			if (this.hashCode == 0)
				this.hashCode = assertion.hashCode();
			return hashCode;
		}

		public boolean equals(Object obj) {
			if (obj == this)
				return true;

			// isInstance also accepts subclasses; equality then depends only on the wrapped
			// assertions.
			if (getClass().isInstance(obj) == true) {
				Assertion toCompare = ((SAML20Assertion) obj).getAssertion();
				return assertion.equals(toCompare);
			}

			return false;
		}

		public String toString() {

			if (assertion == null)
				return super.toString() + "(no assertion)";

			try {
				String output = "SAML with assertion: "
						+ assertion.toString();
				return new String(output.getBytes(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return super.toString() + " " + e;
			}
		}

		protected String getLoggerName() {
			return getClass().getName();
		}

	}

}
