package com.tibco.governance.pa.action.util;

import com.tibco.governance.agent.action.ActionConstants;

import java.io.IOException;
import java.util.Vector;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.util.WSSecurityUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper methods to create SOAP envelopes and to manipulate SOAP elements.
 */
public class SoapUtils {
	protected static final String SECURITY_ELEM = "Security";
	protected static final String USERNAME_TOKEN = "UsernameToken";

	/**
	 * Creates an empty SOAP envelope using the default message factory.
	 * 
	 * @return
	 * @throws SOAPException
	 */
	public static SOAPEnvelope createSOAPEnvelope() throws SOAPException {
		SOAPMessage soapMessage = MessageFactory.newInstance().createMessage();
		SOAPPart soapPart = soapMessage.getSOAPPart();
		return soapPart.getEnvelope();
	}

	/**
	 * Creates SOAPEnvelope using the provided header and body nodes
	 * 
	 * @param header
	 * @param body
	 * @return
	 * @throws SOAPException
	 */
	public static SOAPEnvelope createSOAPEnvelope(Node header, Node body)
			throws SOAPException {
		SOAPEnvelope envelope = SoapUtils.createSOAPEnvelope();
		SOAPBody soapBody = envelope.getBody();
		// The whole owner document of the body node is imported, not just the node itself.
		soapBody.addDocument(body.getOwnerDocument());
		SOAPHeader soapHeader = envelope.getHeader();
		// The header node is appended directly. It must already belong to the envelope's document,
		// or the DOM append fails.
		soapHeader.appendChild(header);
		return envelope;
	}

	/**
	 * Creates an empty SOAP 1.1 envelope with header and body. The argument
	 * is not used.
	 */
	public static org.apache.axiom.soap.SOAPEnvelope createSOAPEnvelope(
			String envelope) throws Exception {
		// The string argument is ignored. The namespace that is created is also discarded, so the
		// factory's default prefix is used.
		SOAPFactory omFactory = OMAbstractFactory.getSOAP11Factory();

		omFactory.createOMNamespace(
				"http://schemas.xmlsoap.org/soap/envelope/", "soapenv");
		org.apache.axiom.soap.SOAPEnvelope soapEnvelope = omFactory
				.createSOAPEnvelope();
		omFactory.createSOAPBody(soapEnvelope);
		omFactory.createSOAPHeader(soapEnvelope);
		return soapEnvelope;
	}

	/**
	 * Adds a new WSEncryptionPart to the parts vector for every child element
	 * of the SOAP header other than the WS-Security header.
	 * 
	 * @param doc
	 * @param parts
	 *            Each element in vector is a WSEncryptionPart.
	 */
	public static void extractNonSecurityElements(Document doc,
			Vector<WSEncryptionPart> parts) {
		try {
			Element header = (Element) WssUtil.getSoapHeader(doc
					.getDocumentElement());
			if (header != null) {
				String ns = header.getNamespaceURI();
				String ln = header.getLocalName();

				// Every child node is visited, but text and comment nodes have a null local name,
				// so the check below skips them.
				Node node = header.getFirstChild();
				while (node != null) {
					ns = node.getNamespaceURI();
					ln = node.getLocalName();
					if (ns == null)
						ns = "";

					// Exclude the Security element - only
					// exclude when the namespace equals oasis ns
					if (ln != null
							&& !ln.isEmpty()
							&& (!("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd".equals(ns) && SECURITY_ELEM
									.equals(ln)))) {
						WSEncryptionPart wep = new WSEncryptionPart(ln, ns,
								"Content");
						parts.add(wep);
					}
					node = node.getNextSibling();
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Create Document from SOAPMessage
	 * 
	 * @param soapMsg
	 * @return
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 * @throws SOAPException
	 * @throws IOException
	 */
	public static Document toDocument(SOAPMessage soapMsg)
			throws TransformerConfigurationException, TransformerException,
			SOAPException, IOException {
		Source src = soapMsg.getSOAPPart().getContent();
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		DOMResult result = new DOMResult();
		transformer.transform(src, result);
		return (Document) result.getNode();
	}

	/**
	 * Returns the SOAP Header node.
	 * 
	 * @param envelope
	 * @return
	 */
	public static Node getSoapHeader(Element envelope) {
		NodeList ndList = envelope.getChildNodes();
		int ndlen = ndList.getLength();
		int ndindex = 0;
		for (ndindex = 0; ndindex < ndlen; ndindex++) {
			Node nd = ndList.item(ndindex);
			// Matching is by local name only, so a header in any namespace matches. An element
			// with no local name would throw.
			if (nd.getNodeType() == Node.ELEMENT_NODE
					&& nd.getLocalName().equals(ActionConstants.MESSAGE_HEADER.getLocalPart())) {
				// Found the header element - stop search
				return nd;
			}
		}

		return null;
	}

	public static Element getSecurityElement(Node soapHeader) {
		NodeList ndList = soapHeader.getChildNodes();
		int ndlen = ndList.getLength();
		int ndindex = 0;
		for (ndindex = 0; ndindex < ndlen; ndindex++) {
			Node nd = ndList.item(ndindex);
			if (nd.getNodeType() == Node.ELEMENT_NODE
					&& nd.getLocalName().equals(SoapUtils.SECURITY_ELEM)) {
				// Found Security element - stop search
				return (Element) nd;
			}
		}
		return null;
	}
	
	/**
	 * Returns the Username Token node.
	 * 
	 * @param securityElm
	 * @return
	 */
	public static Element getUsernameTokenElement(Element securityElm) {
		NodeList ndList = securityElm.getChildNodes();
		int ndlen = ndList.getLength();
		int ndindex = 0;
		for (ndindex = 0; ndindex < ndlen; ndindex++) {
			Node nd = ndList.item(ndindex);
			if (nd.getNodeType() == Node.ELEMENT_NODE
					&& nd.getLocalName().equals(SoapUtils.USERNAME_TOKEN)) {
				// Found Usernametoken - stop search
				return (Element) nd;
			}
		}

		return null;
	}

	/**
	 * Checks if the Timestamp element is present in the document
	 * 
	 * @param doc
	 * @return
	 */
	public static boolean isTimestampInDocument(Document doc) {
		try {
			Element header = WSSecurityUtil.getSecurityHeader(doc, null);
			if (header == null)
				return false;

			NodeList list = header.getElementsByTagNameNS(
					"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd", "Timestamp");

			// Exactly one Timestamp counts as present. Two or more are reported as absent.
			if ((list == null) || (list.getLength() != 1))
				return false;
			else
				return true;
		} catch (WSSecurityException e) {
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Checks if the SOAP fault is present in the SOAP envelope.
	 * 
	 * @param soapEnvelope
	 * @return
	 */
	public static boolean hasFault(Document soapEnvelope) {
		try {
			NodeList list11 = soapEnvelope.getElementsByTagNameNS(
					"http://schemas.xmlsoap.org/soap/envelope/", "Fault");

			// Only a single Fault counts. The SOAP 1.1 namespace is tried before SOAP 1.2.
			if ((list11 != null) && (list11.getLength() == 1)) {
				return true;
			} else {
				list11 = soapEnvelope.getElementsByTagNameNS(
						"http://www.w3.org/2003/05/soap-envelope", "Fault");
				if ((list11 != null) && (list11.getLength() == 1)) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}
}
