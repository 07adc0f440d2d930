/*
 * Converts XML between strings, byte streams, DOM documents and elements, Axiom OM trees and SOAP
 * envelopes, and writes DOM and SAML content to the debug log. All DOM parsing goes through
 * getDocumentBuilder, which draws a namespace-aware builder from a per-thread factory set to leave
 * external entities, XIncludes and entity references unexpanded. Most conversions pass through
 * bytes: an element is written out by a Transformer and then read back by StAX into OM or by the
 * DOM builder, so every result is a new tree, not a view of the input. Failures are handled per
 * method: some return null, some only log, and some throw.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Set;

import javax.security.auth.Subject;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axiom.om.util.StAXUtils;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.impl.builder.StAXSOAPModelBuilder;
import org.apache.axis2.util.XMLUtils;
import org.opensaml.xml.XMLObject;
import org.opensaml.xml.util.XMLHelper;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlHelper {
	
    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.util.XmlHelper");

	/**
	 * Each thread gets its own factory, created on first use, so no factory is ever shared between
	 * threads; every builder made from it inherits these settings.
	 */
	private static final ThreadLocal<DocumentBuilderFactory> dbf = new ThreadLocal<DocumentBuilderFactory>() {
		@Override
		public DocumentBuilderFactory initialValue() {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			// do not resolve external entities
			try {
				f.setFeature("http://xml.org/sax/features/external-general-entities", false);
				f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				logger.warn("Failed to disable external entities.", e);
			}
			f.setXIncludeAware(false);
			f.setExpandEntityReferences(false);
			return f;
		}
	};
	
	public static DocumentBuilderFactory getDOMFactory() {
		return dbf.get();
	}
	public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		DocumentBuilder b = getDOMFactory().newDocumentBuilder();
		// A new builder is made on every call, and reset puts it back to the factory's
		// configuration before it is used.
		b.reset();
		return b;
	}
	
    /**
     * This returns the given element, or the root element when the source wraps a document; for
     * any other node it returns the root of the node's owning document.
     */
    public static Element toElement(DOMSource source) {
        Node node = source.getNode();
        if (node instanceof Element) {
            return (Element) node;
        }
        if (node instanceof Document) {
            return ((Document) node).getDocumentElement();
        }
        // For any other node type the root of the owning document is returned; a node whose owner
        // document is null gives null.
        if (node.getOwnerDocument() != null) {
            return node.getOwnerDocument().getDocumentElement();
        }
        return null;
    }
 
    public static Element toElement(SAXSource source) throws ParserConfigurationException, SAXException, IOException {
    	InputSource inSource = source.getInputSource();
    	DocumentBuilder db = getDocumentBuilder();
    	// The source's InputSource is parsed into a fresh document, so the returned element
    	// belongs to a new tree, not to the source.
    	Document doc = db.parse(inSource);
    	return doc.getDocumentElement();
    }
    
    public static Document createDocument() {
    		Document doc;
			try {
				// Any failure while building is swallowed and reported as a null document.
				doc = getDocumentBuilder().newDocument();
				
			} catch (Exception e) {
				return null;
			}
    	return doc;
    }
    
	public static Document createDocument(Element element) throws ParserConfigurationException {
		Document document;	// Document to return
		
		try {
			// Round trip: the element is written to bytes and read into OM, then the OM is written
			// to bytes and parsed into DOM again. The returned document therefore owns a copy of
			// the element, and any failure is logged and gives null.
			OMElement omElement = toOM(element);
			document = toDOM(omElement).getOwnerDocument();
		} catch (Exception e) {
			logger.error("Failed to create a document from element.", e);
			document = null;
		}
		
		return document;
	}
	
	public static Document toDocument(ByteArrayInputStream bais) throws Exception
	{
		return getDocumentBuilder().parse(bais);
	}
	
	public static Element toDOM(OMElement element) throws Exception {
		
		Element domElement;							// element parsed from input stream return
		ByteArrayOutputStream baos = new ByteArrayOutputStream();	// OMElement serialized to this stream
		ByteArrayInputStream bais;					// DOM will parse input from stream		
		
		// The whole OM tree is serialized into memory and reparsed, and the root element of the
		// new document is returned.
		element.serialize(baos);
		bais = new ByteArrayInputStream(baos.toByteArray());
		domElement = getDocumentBuilder().parse(bais).getDocumentElement();
		
		return domElement;
	}
	
	public static OMElement toOM(Element element) throws Exception {
		XMLStreamReader reader = StAXUtils.createXMLStreamReader(XmlHelper.toInputStream(element));
		StAXOMBuilder builder = new StAXOMBuilder(reader);
		// Caching, together with build(), reads the whole stream into the OM tree, so the tree
		// stays usable after the builder is closed.
		builder.setCache(true);
		OMElement omElement = builder.getDocumentElement();
		omElement.build();
		builder.close();
		return omElement;
	}
	
	public String elementToString(Element element) {
		try {
			OMElement omElement = XMLUtils.toOM(element);
			// The OM copy is consumed while it is turned into a string; any failure is logged and
			// the method returns null.
			return omElement.toStringWithConsume();
		} catch (Exception e) {
			logger.error("Failed to convert XML element to string.", e);
		}
		return null;
	}

	public static ByteArrayInputStream toInputStream(Element element)
			throws Exception {
		Source source = new DOMSource(element);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Result result = new StreamResult(baos);
		// A new identity transformer is created on each call and copies the element, with its
		// whole subtree, into the memory buffer.
		Transformer xformer = TransformerFactory.newInstance().newTransformer();
		xformer.transform(source, result);
		return new ByteArrayInputStream(baos.toByteArray());
	}
	
	public static void prettyPrintXML(Logger logger, String header, Document document)
	{
		// When debug logging is off, the document is never serialized, which avoids the cost of
		// building the string.
		if(!logger.isDebugEnabled())
			return;
		
		logger.debug(header + ":");
		String outputString = toXMLString(document);
		logger.debug(outputString);
	}
	
	public static void logSecuritySubject(Logger logger, Subject subject)
	{
		if(subject == null)
			return;
		
		// Only the first SAML 2.0 principal in the set is used, and only its AuthNPrincipal
		// property is logged, at debug level.
		Set<AuthNSAML20Principal> saml20Principals = subject.getPrincipals(AuthNSAML20Principal.class);
		AuthNSAML20Principal saml20Principal = (saml20Principals.size() == 0) ? null : saml20Principals.iterator().next();
		
		Object samlToken = (saml20Principal == null) ? null : saml20Principal.getProperty("AuthNPrincipal");
		if(samlToken != null)
			logger.debug("Security token: " + samlToken);
	}	
	
	public void prettyPrintSubject(Logger logger, Subject subject) 
	{	
		if(subject == null)
			return;
		
		Set<Object> saml20Assertions = subject.getPublicCredentials();
		if(saml20Assertions.isEmpty())
			return;
		// A first credential that is not an XMLObject throws ClassCastException.
		XMLObject saml20Assertion = (XMLObject) saml20Assertions.iterator().next();
		prettyPrintXMLObject(logger, saml20Assertion);
	}

	public void prettyPrintXMLObject(Logger logger, XMLObject saml20Assertion) 
	{
		//Print token xml
		try {
			// A null assertion is reported through the error log like any other failure here,
			// instead of reaching the caller.
			if (saml20Assertion == null) {
				throw new IllegalArgumentException("Object cannot be null");
			}
			
			Element elm = saml20Assertion.getDOM();
			XMLHelper.prettyPrintXML(elm.getOwnerDocument());
		} catch (Exception e) {
			logger.error("Failed to print the assertion. ", e);
		}
	}
	
    /**
     * This method returns a String representation of the passed in DOM document.
     * @param doc Document to be converted into String
     * @return String representation of the XML document
     */
    public static String toXMLString(Document doc)
    {
        if (doc == null) {
            // A null document gives an empty string rather than an exception.
            return "";
        }
 
        String xmlString = XMLHelper.nodeToString(doc);
 
        return xmlString;
    }
	
	public static void elementToStream(Element element, OutputStream out)
	{
		try {
			DOMSource source = new DOMSource(element);
			StreamResult result = new StreamResult(out);
 
			TransformerFactory transFactory = TransformerFactory.newInstance();
			Transformer transformer = transFactory.newTransformer();
			transformer.transform(source, result);
		}
		catch (Exception ex) {
			// Transform failures are only logged, so the caller's stream may be left holding
			// partial output.
			logger.error(ex.getMessage(),ex);
		}
	}
	
    public static SOAPEnvelope toEnvelope(String document) {
        // The string is turned into bytes with the platform default charset before it is parsed.
        return toEnvelope(toInputStream(document));
    }
	
	public static SOAPEnvelope toEnvelope(Document document) throws Exception {
		return toEnvelope(toInputStream(document));
	}
	
	public static SOAPEnvelope toEnvelope(InputStream is) {
		SOAPEnvelope envelope = null;		
		
		try {
			StAXSOAPModelBuilder stAXSOAPModelBuilder = new StAXSOAPModelBuilder(StAXUtils.createXMLStreamReader(is), null);
			envelope = stAXSOAPModelBuilder.getSOAPEnvelope();
			// Serializing into a stream that discards everything forces the builder to read the
			// whole input now, so the envelope no longer depends on the stream; any failure is
			// rethrown as an IllegalArgumentException carrying the original cause.
			envelope.serialize(new NullOutputStream());
		} catch (Exception ex) {
			IllegalArgumentException iaex = new IllegalArgumentException("Error in converting Document to SOAP Envelope");
			iaex.initCause(ex);
			throw iaex;
		}

		return envelope;
	}
	
	public static InputStream toInputStream(Document document) throws Exception {
		return toInputStream(document.getDocumentElement());
	}
	
    public static InputStream toInputStream(String document) {
        // getBytes uses the platform default charset, so how non-ASCII text is encoded depends on
        // that setting.
        return new ByteArrayInputStream(document.getBytes());
    }
	
	/**
	 * Discards every byte written to it; toEnvelope uses it only to drive full parsing of the
	 * envelope.
	 */
	static class NullOutputStream extends OutputStream {
	    public void write(int b) throws IOException {
	    	
	    }
	    public void write(byte[] b) throws IOException {
	    	
	    }
	    public void write(byte[] b, int off, int len) throws IOException {
	    	
	    }
	}

	/**
	 * Parses the stream into a document.
	 * @param bais stream to parse
	 * @return the parsed document, or null if parsing fails
	 */
	public static Document toDocument(InputStream bais) throws Exception {
		Document doc;
	    // create the parser
	    try {
	        // parse
	        doc = getDocumentBuilder().parse(bais);
	    } catch (Exception e) {
	        // Any parse failure, including a null stream, becomes a null result, so callers must
	        // check for null instead of catching an exception.
	        return null;
	    }
		return doc;
	}
	
	public static Document toDocument(String xml) throws Exception {
		if(xml == null) return null;
		
		InputStream is = new ByteArrayInputStream(xml.getBytes());		
		Document document = toDocument(is);
		is.close();
		
		return document;
		
	}
	
	/**
	 * The method holds the class lock, so calls run one at a time. The writer is closed to flush
	 * its buffer into the byte stream before that stream is read, and toString decodes the bytes
	 * with the platform default charset.
	 */
	public synchronized static String toXml (Document doc) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Writer w = new PrintWriter(baos);
			
		serializeDOM(doc, w);
		w.close();
		baos.close();
		
		return baos.toString();
	}
	
	private static void serializeDOM (Document doc, Writer w)
	      throws Exception
	{
	    TransformerFactory transFactory = TransformerFactory.newInstance();
	    Transformer idTransform = transFactory.newTransformer();
	    idTransform.setOutputProperty (OutputKeys.METHOD, "xml");
	    // Output is indented, and the transformer's other defaults, such as the XML declaration
	    // and the encoding, still apply.
	    idTransform.setOutputProperty(OutputKeys.INDENT, "yes");
	    Source input = new DOMSource (doc);
	    Result output = new StreamResult (w);
	    idTransform.transform (input, output);
	}
	
}
