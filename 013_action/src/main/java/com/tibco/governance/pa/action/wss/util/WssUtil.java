/*
 * Static helpers that read the enforcement phase and the message envelope from an ActionContext
 * and walk a DOM SOAP envelope along the path envelope, Header, Security, then a UsernameToken or
 * a SAML Assertion. Every lookup compares local names only, ignores namespaces and non-element
 * nodes, returns the first direct child that matches and returns null when there is none.
 * convertDOMToString serializes a Document back to text.
 */
package com.tibco.governance.pa.action.wss.util;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;

import java.io.StringWriter;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WssUtil {
	/**
	 * These names are compared to local names only, so a Security element in any namespace
	 * matches.
	 */
	private static final String SECURITY_ELEM = "Security";
	private static final String USERNAME_TOKEN_ELEM = "UsernameToken";
	private static final String SAML_TOKEN_ELEM = "Assertion";
	

	public static String getPolicyEnforcementPhase(ActionContext actionContext) {
		return actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);
	}

	public static Node getMessageEnvelope(ActionContext actionContext) {
		return actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
	}

	public static boolean actionContextContainsSoapEnvelope(
			ActionContext actionContext) throws com.tibco.governance.agent.action.security.SecurityException {
		// An envelope stored as a non-Document Node is resolved to its owner document.
		Node envelope = actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
		Document message = (envelope == null || envelope instanceof Document) ? (Document) envelope : envelope.getOwnerDocument();

		// Without a stored envelope, the raw message object counts only if it is a DOM node whose
		// document (or owner document) root is named like the envelope.
		if (message == null) {
			Object msgObj = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);
			if (msgObj != null) {
				if (msgObj instanceof Node) {
					message = (msgObj instanceof Document) ? (Document) msgObj : ((Node) msgObj).getOwnerDocument();
					// The owner document's root element decides the answer, even when msgObj is a
					// node deeper in the tree.
					String nodeName = message.getDocumentElement().getLocalName();
					if (nodeName != null && nodeName.equals(ActionConstants.MESSAGE_ENVELOPE.getLocalPart()))
						return true;
					else
						return false;
				} else
					return false;
			} else {
				return false;
			}
		}

		// Reached only when a stored envelope exists; its root name is not checked in that case.
		return true;
	}
	
	public static Node getSoapHeader(Element envelope) {
		NodeList ndList = envelope.getChildNodes();
		int ndlen = ndList.getLength();

		// Only direct children are scanned, so a Header nested deeper than the envelope's child
		// level is not found.
		for (int ndindex = 0; ndindex < ndlen; ndindex++) {

			Node nd = ndList.item(ndindex);

			if (nd.getNodeType() == Node.ELEMENT_NODE) {
				if (nd.getLocalName().equals(ActionConstants.MESSAGE_HEADER.getLocalPart())) {
					return nd;
				}
			}
		}
		return null;
	}

	public static Element getSecurityElement(Node soapHeader) {
		NodeList ndList = soapHeader.getChildNodes();
		int ndlen = ndList.getLength();
		for (int ndindex = 0; ndindex < ndlen; ndindex++) {

			Node nd = ndList.item(ndindex);
			if (nd.getNodeType() == Node.ELEMENT_NODE) {
				if (nd.getLocalName().equals(SECURITY_ELEM)) {
					return (Element) nd;
				}
			}
		}
		return null;
	}

	public static Element getUsernameTokenElement(Element securityElm) {
		NodeList ndList = securityElm.getChildNodes();
		int ndlen = ndList.getLength();
		for (int ndindex = 0; ndindex < ndlen; ndindex++) {
			Node nd = ndList.item(ndindex);
			if (nd.getNodeType() == Node.ELEMENT_NODE) {
				if (nd.getLocalName().equals(USERNAME_TOKEN_ELEM)) {
					return (Element) nd;
				}
			}
		}
		return null;
	}
	
	/**
	 * Any direct child of Security whose local name is Assertion counts as the SAML token,
	 * whatever its namespace.
	 */
	public static Element getSamlTokenElement(Element securityElm) {
		NodeList ndList = securityElm.getChildNodes();
		int ndlen = ndList.getLength();
		for (int ndindex = 0; ndindex < ndlen; ndindex++) {
			Node nd = ndList.item(ndindex);
			if (nd.getNodeType() == Node.ELEMENT_NODE) {
				if (nd.getLocalName().equals(SAML_TOKEN_ELEM)) {
					return (Element) nd;
				}
			}
		}
		return null;
	}

	public static Node getDecryptedBody(Node envelope) {

		// The argument must be a Document, because of the cast; Body is then looked up among the
		// children of its root element.
		NodeList ndList = ((Document) envelope).getDocumentElement()
				.getChildNodes();
		int ndlen = ndList.getLength();
		for (int ndindex = 0; ndindex < ndlen; ndindex++) {

			Node nd = ndList.item(ndindex);

			if (nd.getNodeType() == Node.ELEMENT_NODE) {
				if (nd.getLocalName().equals(
						ActionConstants.MESSAGE_BODY.getLocalPart())) {
					return nd;
				}
			}
		}
		return null;
	}

	public static String convertDOMToString(Document d) throws Exception{
		String result = null;
		StringWriter out = new StringWriter();
		// The output format takes its settings from the document itself before the whole tree is
		// written to the StringWriter.
		XMLSerializer serializer = new XMLSerializer(out, new OutputFormat(d));
		serializer.serialize(d);
		result = out.toString();
		return result;
	}

}
