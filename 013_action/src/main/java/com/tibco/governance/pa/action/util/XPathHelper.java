package com.tibco.governance.pa.action.util;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPathHelper {

    /**
     * The shared instance exists only so that the static entry point can reach the instance-level
     * recursive scan.
     */
    private static XPathHelper xpathHelper = new XPathHelper();

    /**
     * Utility method to create a namespace context out of a document. Scans the document and extracts the namespaces
     * from it.
     *
     * @param document a document, must not be null
     * @return the newly created namespace context, which will never be null
     */
    public static NamespaceContext extractNamespacesFrom(String defaultNS, Document document) {
        return xpathHelper.extractNamespacesFrom(document.getDocumentElement());
    }

    private NamespaceContext extractNamespacesFrom(Element rootElement) {
        NamespaceContextImpl nc = new NamespaceContextImpl();
        addNamespacesFromElement(nc, rootElement);
        return nc;
    }

    /**
     * This walks the whole subtree depth-first, so when a prefix is declared more than once, the
     * mapping added last is the one kept, as far as addNamespace overwrites entries.
     */
    public void addNamespacesFromElement(NamespaceContextImpl nc, Element element) {
        // find the namespace entries in the node and add them to the nc
        NamedNodeMap nnm = element.getAttributes();
        int len = nnm.getLength();
        for (int i = 0; i < len; i++) {
            Attr attr = (Attr) nnm.item(i);
            if (isNSAttribute(attr)) {
                nc.addNamespace(getNSPrefixFromNSAttr(attr), attr.getValue());
            }
        }

        //now also pick up namespaces in child elements...
        NodeList childNodes = element.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                addNamespacesFromElement(nc, (Element) node);
            }
        }

    }

    private static boolean isNSAttribute(Attr attr) {
        // Only prefixed declarations count; a bare xmlns default declaration is never added.
        return attr.getName().startsWith("xmlns:");
    }

    private static String getNSPrefixFromNSAttr(Attr attr) {
        String name = attr.getName();
        // This branch cannot be reached through isNSAttribute, which already requires the xmlns:
        // prefix.
        if (!name.startsWith("xmlns:")) {
            return XMLConstants.DEFAULT_NS_PREFIX;
        }
        return attr.getName().substring("xmlns:".length());
    }

    /**
     * The lazy init is unsynchronized, so concurrent first calls may each create a factory; only
     * one is kept.
     */
    private static XPathFactory xpf = null;
    public static XPathFactory getXPathFactory() throws XPathFactoryConfigurationException {
        if (xpf == null) {
            xpf = XPathFactory.newInstance("http://java.sun.com/jaxp/xpath/dom");
        }
        return xpf;
    }


    public static boolean isValidXPathExpression(String xPathExpression) throws Exception {
        // This method never returns false; an invalid expression throws instead.
        boolean isValid = true;
        XPathFactory xpf;
        try {
            xpf = getXPathFactory();
            XPath xp = xpf.newXPath();
            xp.compile(xPathExpression);
        }catch (XPathExpressionException ex){
            isValid = false;
            // getCause() may be null for some XPathExpressionException, which would turn this into
            // a NullPointerException.
            throw new Exception(ex.getCause().getMessage());
        }
       return  isValid;
    }

}
