/*
 * Reads values from a policy action's context and walks a SOAP message DOM: the envelope, its
 * Header, the Security element inside it, a UsernameToken or SAML Assertion inside that, and the
 * Body. Every lookup scans only direct children, takes the first element whose local name matches,
 * and returns null when none does. Callers chain the lookups: getSoapHeader on the envelope
 * element, getSecurityElement on the header, then a token getter on the security element.
 * getCertificate takes the authenticated SAML assertion from a JAAS Subject and decodes a Base64
 * X.509 certificate carried in one of its internal attributes.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNAttributeNamespaceEnum;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.util.Base64;
import org.opensaml.xml.util.XMLHelper;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WssUtil {

    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.util.WssUtil");

    private static final String SECURITY_ELEM = "Security";
    private static final String USERNAME_TOKEN_ELEM = "UsernameToken";
    private static final String SAML_TOKEN_ELEM = "Assertion";

    /**
     * Get Policy enforcement phase
     * @param actionContext
     * @return the enforcement phase property
     */
    public static String getPolicyEnforcementPhase(ActionContext actionContext) {
        return actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);
    }

    /**
     * Get message envelope from the action context
     * @param actionContext
     * @return Node
     */
    public static Node getMessageEnvelope(ActionContext actionContext) {
        return actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
    }

    /**
     * Checks whether the action context holds a SOAP envelope
     * @param actionContext
     * @return boolean
     */
	public static boolean actionContextContainsSoapEnvelope(ActionContext actionContext)	throws SecurityException {
		// An envelope stored as a non-Document Node is resolved to its owner document.
		Node envelope = actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
		Document message = (envelope == null || envelope instanceof Document) ? (Document) envelope : envelope.getOwnerDocument();

		// Pre-Processing condition, is a security policy, it should have a SOAP Envelop as Document message.
		// A null value for document indicates that this is post-processing
		if (message == null) {
			// check if the message is a document
			Object msgObj = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);

			// post processing
			if (msgObj != null) {
				// only a DOM Node is expected here, if it is some other type we
				// cannot process it
				if (msgObj instanceof Node) {
					Node msgNode = (Node) msgObj;
					// A Document is used as it is; any other node is replaced by its owner
					// document, and that document's root element decides the result.
					Document msgOwnerDoc = (msgNode instanceof Document) ? (Document) msgNode : msgNode.getOwnerDocument();
					String nodeName = msgOwnerDoc.getDocumentElement()
							.getLocalName();
					// Only the local name is compared, not the namespace, so any root whose local
					// name equals that of MESSAGE_ENVELOPE gives true and every other root gives
					// false.
					if ((nodeName != null)
							&& (nodeName
									.equals(ActionConstants.MESSAGE_ENVELOPE
											.getLocalPart()))) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		// Reached only when the context holds an envelope document, which counts as a SOAP
		// envelope without its content being inspected.
		return true;
	}

    /**
     * Get SOAP Header Element
     * @param envelope
     * @return Element
     */
    public static Node getSoapHeader(Element envelope) {
        // Only direct children of the envelope are scanned, and the element type check runs before
        // getLocalName, so text, comment and whitespace nodes are skipped.
        NodeList ndList = envelope.getChildNodes();
        int ndlen = ndList.getLength();
        for (int ndindex=0; ndindex<ndlen; ndindex++) {
            Node nd = ndList.item(ndindex);
            if (nd.getNodeType() == Node.ELEMENT_NODE && nd.getLocalName().equals(ActionConstants.MESSAGE_HEADER.getLocalPart())) {
                return nd;
            }
        }
        // Null when the envelope has no header child, so callers must check the result before
        // passing it to getSecurityElement.
        return null;
    }

    /**
     * Get the security element
     * @param soapHeader
     * @return Element
     */
    public static Element getSecurityElement(Node soapHeader) {
    	NodeList ndList = soapHeader.getChildNodes();
    	int ndlen = ndList.getLength();
    	for (int ndindex=0; ndindex<ndlen; ndindex++) {
    		Node nd = ndList.item(ndindex);
    		// Matching is by local name alone, so a child named Security in any namespace is
    		// accepted, and the first one found is returned.
    		if (nd.getNodeType() == Node.ELEMENT_NODE && nd.getLocalName().equals(SECURITY_ELEM)) {
    			return (Element)nd;
    		}
    	}
        return null;
    }

    /**
     * Get UsernameToken element
     * @param securityElm
     * @return Element
     */
    public static Element getUsernameTokenElement(Element securityElm) {
        NodeList ndList = securityElm.getChildNodes();
        int ndlen = ndList.getLength();
        for (int ndindex=0; ndindex<ndlen; ndindex++) {
            Node nd = ndList.item(ndindex);
            // Only a UsernameToken placed directly under Security is found; one nested deeper is
            // not.
            if (nd.getNodeType() == Node.ELEMENT_NODE && nd.getLocalName().equals(USERNAME_TOKEN_ELEM)) {
                return (Element) nd;
            }
        }
        return null;
    }

    /**
     * Get the Assertion element
     * @param securityElm
     * @return Element
     */
    public static Element getSamlTokenElement(Element securityElm) {
        NodeList ndList = securityElm.getChildNodes();
        int ndlen = ndList.getLength();
        for (int ndindex=0; ndindex<ndlen; ndindex++) {
            Node nd = ndList.item(ndindex);
            // Same first-match scan as for UsernameToken, looking for a direct child whose local
            // name is Assertion.
            if (nd.getNodeType() == Node.ELEMENT_NODE && nd.getLocalName().equals(SAML_TOKEN_ELEM)) {
                return (Element) nd;
            }
        }
        return null;
    }

    /**
     * Get Decrypted body from soap body
     * @param envelope
     * @return Node
     */
    public static Node getDecryptedBody(Node envelope) {
        // The argument is cast directly, so it must be a Document; the Body is sought among the
        // root element's direct children by comparing local names with MESSAGE_BODY.
        NodeList ndList = ((Document)envelope).getDocumentElement().getChildNodes();
        int ndlen = ndList.getLength();
        for (int ndindex=0; ndindex<ndlen; ndindex++) {
            Node nd = ndList.item(ndindex);
            if (nd.getNodeType() == Node.ELEMENT_NODE && nd.getLocalName().equals(ActionConstants.MESSAGE_BODY.getLocalPart())) {
                return nd;
            }
        }
        return null;
    }

    /**
     * Convert the document to string
     * @param d
     * @return the serialized document
     * @throws Exception
     */
    public static String convertDOMToString(Document d) throws Exception {
    	String result = null;
        StringWriter out = new StringWriter();
        // An OutputFormat built from the document takes its output settings from that document,
        // and the whole tree is written into the in-memory writer.
        XMLSerializer serializer = new XMLSerializer(out,new OutputFormat(d));
        serializer.serialize(d);
        result = out.toString();
        return result;
    }

    /**
     * Get the certificate object
     * @param subject
     * @return X509Certificate
     */
    public static X509Certificate getCertificate(Subject subject) throws ActionException {
    	// The credential selector comes from the Subject; a null authenticated principal means
    	// there is no assertion to read a certificate from.
    	AuthNCredentialSelector credentialSelector = SamlUtil.getAuthNCredentialSelector(subject);
    	Assertion theUsersAssertion = credentialSelector.getAuthenticatedPrincipal();

    	// Without an assertion the method skips everything below and returns null.
    	if (theUsersAssertion != null) {
    		if (logger.isDebugEnabled()) {
    			logger.debug("Assertion to fetch CERT: " + XMLHelper.prettyPrintXML(theUsersAssertion.getDOM()));
    		}
		    // Only the attribute statement under the internal attribute namespace prefix is read;
		    // other statements in the assertion are ignored.
		    AttributeStatement internalAttrStmts = AuthNCredentialSelector.getAttributeStatement(theUsersAssertion,
		            AuthNAttributeNamespaceEnum.INTERNAL_ATTRIBUTE_NAMESPACE_PREFIX);
	        Set<String> attributeValues = new HashSet<String>();
	        if(internalAttrStmts != null) {
	            List<Attribute> theAttributes = internalAttrStmts.getAttributes();
	            for(Attribute theAttribute: theAttributes) {
	            	// Every attribute named X509Token contributes each value whose DOM text is
	            	// present and non-empty; the set collapses identical texts into one entry.
	            	if(theAttribute.getName().equals("X509Token")) {
	                    List<XMLObject> theValues = theAttribute.getAttributeValues();
	                    for(XMLObject theValue: theValues) {
	                    	if(theValue != null && theValue.getDOM()!=null &&
	                               theValue.getDOM().getTextContent() != null && !theValue.getDOM().getTextContent().isEmpty()) {
	                    		attributeValues.add(theValue.getDOM().getTextContent());
	         	      		}
	                    }
	            	}
	            }

	            // A missing statement or an empty set also ends in null rather than an exception.
	            if (!attributeValues.isEmpty()) {
		            if (logger.isDebugEnabled()) {
		                logger.debug("X509 Certificate extracted: " + attributeValues.toArray()[0]);
		            }
		            X509Certificate theCert = null;
                    try {
                        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                        // The first entry of the set's array is Base64-decoded, and the resulting
                        // bytes are parsed as a single X.509 certificate.
                        theCert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(Base64.decode((String) attributeValues.toArray()[0])));
                        if (logger.isDebugEnabled()) {
                            logger.debug("Decoded X509 Certificate: " + theCert.toString());
                        }
                        return theCert;
                    } catch (CertificateException e) {
                        // A CertificateException is replaced by a SecurityException with a fixed
                        // message, which is logged at error level before it is thrown.
                        SecurityException se = new SecurityException("Error extracting certificate from assertion.");
                        logger.error(se.getLocalizedMessage());
                        throw se;
                    }
	            }
            }
    	}
    	return null;
    }
}
