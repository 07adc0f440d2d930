package com.tibco.governance.pa.action.authorization.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthorizationDocument;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.impl.MTOMXMLStreamWriter;
import org.apache.neethi.Assertion;
import org.apache.neethi.Constants;
import org.apache.neethi.PolicyComponent;
import org.apache.xmlbeans.XmlOptions;
import org.slf4j.Logger;

/**
 * Policy assertion that holds one parsed Authorization document; the reported name and type are
 * fixed and do not depend on the document.
 */
public class AuthorizationAssertion extends AbstractAssertion{

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.assertion.AuthorizationAssertion");

	
	/**
	 * Reference to the assertion
	 */
	private AuthorizationDocument assertionObject;

	/**
	 * flag to set the assertion as optional
	 */
	boolean isOptional;

	/**
	 * Set Assertions
	 *
	 * @param assertion
	 */
	public void setAssertion(AuthorizationDocument assertion) {
		assertionObject = assertion;
	}

	/**
	 * Set Authentication Object
	 *
	 * @param assertion
	 */
	private void setAuthenticationObject(AuthorizationDocument assertion) {
		// Same effect as setAssertion; kept private so that Factory.parse can fill the object it
		// creates.
		assertionObject = assertion;
	}	

	/**
	 * Return the qualified name of the assertion
	 *
	 * @return
	 */
	@Override
	public QName getName() {
		return ActionPolicyConstants.AUTHORIZATION;
	}

	/**
	 * Indicate if this assertion is optional
	 *
	 * @return
	 */
	public boolean isOptional() {
		return isOptional;
	}

	/**
	 * Normalizes
	 *
	 * @return
	 */
	public PolicyComponent normalize() {
		// Delegates to the deep form, so it throws UnsupportedOperationException as well.
		return normalize(true);
	}

	/**
	 * @param isDeep
	 * @return
	 */
	public PolicyComponent normalize(boolean isDeep) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Serialize the contents
	 *
	 * @param xmlWriter
	 * @throws javax.xml.stream.XMLStreamException
	 */
	public void serialize(XMLStreamWriter xmlWriter) throws javax.xml.stream.XMLStreamException {
		try {
			// The cast assumes the caller passes an Axiom MTOM writer; any other writer type
			// throws ClassCastException, which the catch below logs and rethrows.
			MTOMXMLStreamWriter writer = (MTOMXMLStreamWriter) xmlWriter;

			// The document is written as character content, so the writer escapes its markup
			// rather than emitting it as nested elements.
			writer.writeCharacters(assertionObject.xmlText());

		} catch (Exception e) {
			// Failures are logged and rethrown to the caller; a null assertionObject would throw
			// again here.
			log.error("Failed to serialize a Authorization - " + assertionObject.getDomNode(), e);
			throw new XMLStreamException(e);
		}
	}

	/**
	 * Authorization Document Factory
	 */
	public static class Factory {
		/**
		 * Parse the xml stream and return the assertion
		 *
		 * @param reader
		 * @return
		 * @throws Exception
		 */
		public static AuthorizationAssertion parse(XMLStreamReader reader) throws Exception {
			AuthorizationAssertion object =
					new AuthorizationAssertion();

			// Comments and whitespace-only text are dropped on load, so the first DOM child of
			// Authorization is its decision element.
			XmlOptions xmlOptions = new XmlOptions();
			xmlOptions.setLoadStripComments();
			xmlOptions.setLoadStripWhitespace();

			object.setAuthenticationObject(AuthorizationDocument.Factory.parse(reader, xmlOptions));
			return object;
		}
	}

	/**
	 * Are equal
	 *
	 * @param policyComponent
	 * @return
	 */
	public boolean equal(PolicyComponent policyComponent) {
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}
		return getName().equals(((Assertion) policyComponent).getName());
	}

	/**
	 * Returns the Provider Name
	 *
	 * @return
	 */
	public String getProviderName() {
		// Constant value, independent of the assertion contents.
		return "LdapAuthenticationProvider";
	}

	public String getResourceInstance() {
		return null;
	}

	/**
	 * Get the type
	 *
	 * @return
	 */
	public short getType() {
		// Same type code that equal() checks for.
		return Constants.TYPE_ASSERTION;
	}

	
	public AuthorizationDocument getAuthorizationDocument() {
		return assertionObject;
	}
		
}
