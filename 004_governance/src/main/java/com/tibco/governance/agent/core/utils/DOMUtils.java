package com.tibco.governance.agent.core.utils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Parses XML text into a namespace-aware DOM and finds elements in it.
 */
public class DOMUtils {

	/**
	 * Created eagerly with the class, so every caller shares one factory.
	 */
	private static DOMUtils _instance = new DOMUtils();

	private DocumentBuilderFactory _factory;

	private DOMUtils() {
		_factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness the parsed elements have no local name or namespace, and
		// getFirstDescendantElementNS would never match.
		_factory.setNamespaceAware(true);
	}

	public static DOMUtils getInstance() {
		return _instance;
	}

	public Document getDOMNode(String xml) throws Exception {
		// DocumentBuilderFactory is not thread-safe, so builders are created under its lock, one
		// per call.
		synchronized (_factory) {
			return _factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		}
	}

	/**
	 * @return the first element below the given one, in document order, with the given namespace
	 *         and local name; null if there is none
	 */
	public static Element getFirstDescendantElementNS(Element element, String namespaceURI, String localName) {
		// Depth-first in document order; the starting element itself is never tested.
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			// namespaceURI and localName must not be null. Elements in no namespace never match.
			if (localName.equals(child.getLocalName()) && namespaceURI.equals(child.getNamespaceURI())) {
				return (Element) child;
			}
			Element found = getFirstDescendantElementNS((Element) child, namespaceURI, localName);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
