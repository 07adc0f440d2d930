package com.tibco.governance.pa.action.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.axiom.om.util.StAXUtils;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.impl.builder.StAXSOAPModelBuilder;
import org.apache.ws.security.WSSecurityException;
import org.w3c.dom.Document;

/**
 * Converts between the Axis2 (AXIOM) SOAP envelope and a DOM document by serialising one and
 * parsing the other, so each side is an independent copy. useDoom is accepted for the callers'
 * signature; both forms give a plain DOM document or a plain AXIOM envelope.
 */
public class Axis2Util {

	/**
	 * useDoom has no effect. Any failure, including a parse error, is wrapped in
	 * WSSecurityException.
	 */
	public static Document getDocumentFromSOAPEnvelope(SOAPEnvelope env, boolean useDoom)
			throws WSSecurityException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// serialize (not serializeAndConsume) keeps the envelope readable afterwards.
			env.serialize(baos);
			return XmlHelper.getDocumentBuilder().parse(new ByteArrayInputStream(baos.toByteArray()));
		} catch (Exception e) {
			throw new WSSecurityException("Failed to convert the SOAP envelope to a DOM document.", e);
		}
	}

	public static SOAPEnvelope getSOAPEnvelopeFromDOMDocument(Document doc, boolean useDoom)
			throws WSSecurityException {
		try {
			// Only the document element is serialised and read again. Anything outside it in the
			// DOM document is not carried over.
			StAXSOAPModelBuilder builder = new StAXSOAPModelBuilder(
					StAXUtils.createXMLStreamReader(XmlHelper.toInputStream(doc.getDocumentElement())), null);
			SOAPEnvelope envelope = builder.getSOAPEnvelope();
			// Reads the whole message, so the envelope does not depend on the builder afterwards.
			envelope.build();
			// Close only after build. Closing first would leave the unread rest of the message
			// unreachable.
			builder.close();
			return envelope;
		} catch (Exception e) {
			throw new WSSecurityException("Failed to convert the DOM document to a SOAP envelope.", e);
		}
	}
}
