package com.tibco.governance.pa.action.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.dom.DOMSource;

import org.apache.commons.codec.binary.Base64;
import org.apache.xml.security.Init;
import org.slf4j.Logger;
import org.w3c.dom.Document;

/**
 * Conversion helpers between DOM documents, XML strings and SAAJ SOAP messages, plus byte-level
 * scanning of multipart payloads. Every public conversion logs failures and returns null or false
 * instead of throwing.
 */
public class SoapMessageHelper {
	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.util.SoapMessageHelper");

	static {
		/*
		 * Apache XML security requires initialization before use.
		 */

		try {
			// Runs once when the class loads; a failure is only logged, so later calls still
			// proceed.
			Init.init();
		} catch (Exception e) {
			logger.error("Error while initializing Apache XML security.", e);
		}
	}

	/**
	 * Converts DOM to SOAP message using SAAJ.
	 * 
	 * @param document
	 * @return
	 */
	public static SOAPMessage toSOAPMessage(Document document) {
		try {
			DOMSource source = new DOMSource(document);
			// Create message
			MessageFactory mf = SoapObjectFactoryThreadLocal
					.getMessageFactory(document);
			// The factory comes from the calling thread's cache and is picked by the envelope's
			// SOAP version, so a 1.2 document does not get a 1.1 message.
			SOAPMessage soapMsg = mf.createMessage();
			soapMsg.getSOAPPart().setContent(source);
			return soapMsg;
		} catch (Exception e) {
			logger.error("Error while converting document to SOAP message.", e);
		}
		return null;
	}

	/**
	 * Converts XML to SOAP message.
	 * 
	 * @param xml
	 * @return
	 */
	public static SOAPMessage toSOAPMessage(String xml) {
		try {
			Document document = DomHelper.toDocument(xml);
			return toSOAPMessage(document);
		} catch (Exception e) {
			logger.error("Error while converting document to SOAP message.", e);
		}
		return null;
	}

	/**
	 * Replaces the SOAP document in the SOAPMessage.
	 * 
	 * @param doc
	 * @param message
	 * @return
	 */
	public static SOAPMessage updateSOAPMessage(Document doc,
			SOAPMessage message) {
		try {
			DOMSource domSource = new DOMSource(doc);
			// The caller's message is changed in place and also returned, so both references point
			// to the same updated object.
			message.getSOAPPart().setContent(domSource);
			return message;
		} catch (Exception e) {
			logger.error("Error while converting document to SOAP message.", e);
		}
		return null;
	}

	/**
	 * Gets the DOM from SOAP Message
	 * 
	 * @param soapMessage
	 * @return
	 */
	public static Document toDocument(SOAPMessage soapMessage) {
		try {
			SOAPPart soapPart = soapMessage.getSOAPPart();
			SOAPEnvelope soapEnvelope = soapPart.getEnvelope();
			// Returns the document that owns the live envelope, not a copy, so edits to it show up
			// in the message.
			return soapEnvelope.getOwnerDocument();
		} catch (Exception e) {
			logger.error("Error while converting SOAP message to DOM.", e);
		}
		return null;
	}

	/**
	 * Converts SOAP Message to XML string.
	 * 
	 * @param soapMessage
	 * @return
	 */
	public static String toXML(SOAPMessage soapMessage) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			soapMessage.writeTo(out);
			// Decodes with the platform default charset, which may not match the encoding the
			// message was written in.
			String result = out.toString();
			out.close();
			return result;
		} catch (Exception e) {
			logger.error("Error while converting SOAP message to XML string.",
					e);
		}
		return null;
	}

	/**
	 * Checks if a SOAP fault is present in the SOAP message.
	 * 
	 * @param soapMessage
	 * @return
	 */
	public static boolean isFault(SOAPMessage soapMessage) {
		try {
			SOAPBody soapBody = soapMessage.getSOAPBody();
			SOAPFault soapFault = soapBody.getFault();
			if (soapFault != null) {
				return true;
			}
		} catch (SOAPException e) {
			logger.error("Error looking retriving SOAP fault.", e);
		}
		// An unreadable body is reported as "no fault", so false does not prove the message is
		// well formed.
		return false;
	}

	/**
	 * Checks if the multipart message has at-least one SOAP envelope.
	 * 
	 * @param multipartMessage
	 * @return
	 */
	public static boolean isMultipartMessage(String multipartMessage) {
		// The Base64 check runs first because the plain-text check rejects any input that is
		// entirely Base64 characters.
		if (isBase64EncodedMultipartMessage(multipartMessage))
			return true;
		if (isPlainTextMultipartMessage(multipartMessage))
			return true;

		return false;
	}

	/**
	 * Validates that the first printable character in the message is an
	 * angle brace.
	 * 
	 * @param multipartMessage
	 * 
	 * @return
	 */
	public static boolean isPotentialXmlMessage(String multipartMessage) {
		char[] data = multipartMessage.toCharArray();

		int i;
		// Skips leading characters outside printable ASCII and Latin ranges, such as whitespace, a
		// byte order mark or control characters. An empty or wholly non-printable string gives
		// false.
		for (i = 0; i < data.length; i++) {
			boolean printable = ((' ' <= data[i] && data[i] <= '~') || ('\u00a1' <= data[i] && data[i] <= '\u024f'));
			if (printable) {
				break;
			}
		}
		if (i >= data.length) {
			return false;
		}
		if (data[i] == '<') {
			return true;
		}

		return false;
	}

	/**
	 * Checks if the plain text multipart message consists of at-least one SOAP
	 * envelope.
	 * 
	 * @param multipartMessage
	 * @return
	 */
	private static boolean isPlainTextMultipartMessage(String multipartMessage) {
		if ((multipartMessage == null) || multipartMessage.isEmpty())
			return false;

		// Byte array inside multipart message should not be BASE64 encoded
		if (Base64.isArrayByteBase64(multipartMessage.getBytes()))
			return false;

		char[] data = multipartMessage.toCharArray();
		for (int i = 0; i < data.length; i++) {
			// Printable ASCII and Latin characters
			boolean printable = ((' ' <= data[i] && data[i] <= '~') || ('\u00a1' <= data[i] && data[i] <= '\u024f'));
			// Looks for the first "--" that opens a MIME boundary. Only the first boundary line is
			// examined before the method returns.
			if ((printable) && (data[i] == '-') && (i + 1 < data.length)) {
				i++;
				if (data[i] == '-') {
					// Determine the end of the first MIME boundary
					for (int j = i; j < data.length; j++) {
						if ((data[j] == '\r') || (data[j] == '\n')) {
							// Text from the second dash to the line end, plus "--", forms the
							// closing delimiter. For "--abc\r\n", i=1 and j=5, so the marker is
							// "-abc--".
							String boundryEndMarker = (multipartMessage
									.substring(i, j)) + "--";
							// The search starts at i+j rather than j, which skips ahead further
							// than the boundary length itself.
							if (multipartMessage.indexOf(boundryEndMarker,
									(i + j)) > 0)
								// This is the last multipart MIME boundary.
								// Therefore lets not check further.
								return true;
							// Search for the end-boundary, beginning from the
							// position just after the start boundary
							String multiPartBoundaryEnd = "-" + multipartMessage.substring(i, j);
							int startOfEndBoundIndex = multipartMessage
									.indexOf(multiPartBoundaryEnd, j + 1);
							// The ":Envelope" test scans the whole string, not only the text
							// between the boundaries.
							if (startOfEndBoundIndex != -1
									&& multipartMessage.indexOf(":Envelope") != -1)
								return true;
							else
								return false;
						}
					}

				}
			}
		}
		return false;

	}

	/**
	 * Checks if the multipart message is base-64 encoded and consists of at
	 * least one SOAP envelope.
	 * 
	 * @param multipartMessage
	 * @return
	 */
	private static boolean isBase64EncodedMultipartMessage(
			String multipartMessage) {
		if ((multipartMessage == null) || (multipartMessage.isEmpty()))
			return false;

		if (Base64.isArrayByteBase64(multipartMessage.getBytes())) {
			byte[] decodedMessage = Base64.decodeBase64(multipartMessage
					.getBytes());
			if (isPlainTextMultipartMessage(toUTFString(decodedMessage)))
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * Falls back to the platform charset only if UTF-8 is unavailable.
	 */
	public static String toUTFString(byte[] decodedMessage) {
		String returnString = null;
		try {
			returnString = new String(decodedMessage, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			returnString = new String(decodedMessage);
		}
		return returnString;
	}

	public static String getSoapEnvelope(byte[] multipartMessage) {
		// Input made entirely of Base64 alphabet bytes is decoded first. Plain text that happens
		// to use only those characters is decoded too.
		if (Base64.isArrayByteBase64(multipartMessage)) {
			multipartMessage = Base64.decodeBase64(multipartMessage);
		}
		// The start moves back from ":Envelope" to the '<' before it, so a namespace prefix such
		// as "<soapenv:Envelope" is included.
		int SoapEnvelopeBegin = indexOf(multipartMessage,
				":Envelope".getBytes(), '<', null);
		// The end moves forward to the '>' after the first "Envelope>". That is normally the
		// closing tag, but only the first match is found.
		int SoapEnvelopeEnd = indexOf(multipartMessage, "Envelope>".getBytes(),
				null, '>');
		if (SoapEnvelopeBegin != -1 && SoapEnvelopeEnd != -1
				&& SoapEnvelopeEnd >= SoapEnvelopeBegin) {
			try {
				return new String(multipartMessage, SoapEnvelopeBegin,
						(SoapEnvelopeEnd - SoapEnvelopeBegin + 1), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return new String(multipartMessage, SoapEnvelopeBegin,
						(SoapEnvelopeEnd - SoapEnvelopeBegin + 1));
			}
		}
		return null;
	}

	public static byte[] replaceSoapEnvelope(byte[] multipartMessage,
			String soapEnvelope) throws IOException {
		if (Base64.isArrayByteBase64(multipartMessage)) {
			multipartMessage = Base64.decodeBase64(multipartMessage);
		}
		int SoapEnvelopeBegin = indexOf(multipartMessage,
				":Envelope".getBytes(), '<', null);
		int SoapEnvelopeEnd = indexOf(multipartMessage, "Envelope>".getBytes(),
				null, '>');
		if (SoapEnvelopeBegin != -1 && SoapEnvelopeEnd != -1
				&& SoapEnvelopeEnd >= SoapEnvelopeBegin) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(
					soapEnvelope.length() + multipartMessage.length);
			// Bytes before and after the envelope are kept unchanged. The new envelope is written
			// with the platform default charset.
			baos.write(multipartMessage, 0, SoapEnvelopeBegin);
			baos.write(soapEnvelope.getBytes());
			baos.write(multipartMessage, SoapEnvelopeEnd + 1,
					(multipartMessage.length - SoapEnvelopeEnd - 1));
			baos.close();
			return baos.toByteArray();
		}
		return null;
	}

	private static int indexOf(byte[] dataToSearch, byte[] matchPattern,
			Character reverseTo, Character forwardTo) {
		boolean found = false;
		int i = 0;
		// When no match is found, the loop leaves i at length - pattern + 1 and the method
		// reports "not found".
		for (i = 0; i < dataToSearch.length - matchPattern.length + 1; ++i) {
			found = true;
			for (int j = 0; j < matchPattern.length; ++j) {
				if (dataToSearch[i + j] != matchPattern[j]) {
					found = false;
					break;
				}
			}
			if (found)
				break;
		}
		if (!found)
			return -1;
		if (reverseTo != null) {
			char ch = reverseTo.charValue();
			// Walks backward, including the match position itself, to the nearest reverseTo
			// character.
			while (i > -1) {
				if (dataToSearch[i] == ch)
					return i;
				i--;
			}
		}
		if (forwardTo != null) {
			char ch = forwardTo.charValue();
			for (int j = i; j < dataToSearch.length; ++j) {
				if (dataToSearch[j] == ch)
					return j;
			}
		}
		return -1;
	}
}
