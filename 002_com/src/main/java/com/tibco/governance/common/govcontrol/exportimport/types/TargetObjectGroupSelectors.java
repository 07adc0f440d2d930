/*
 * Binds a wrapper element that holds a repeating sequence of TargetObjectGroupSelector children
 * through Apache XMLBeans. The indexed methods read, count, replace, insert, append and remove
 * those children by zero-based position in document order. Each child they hand back is a
 * TargetObjectGroupSelector with its own accessors. Instances come from the nested Factory, which
 * creates an empty wrapper or parses one from text, files, URLs, streams, readers, StAX readers,
 * DOM nodes or XMLInputStreams. Every Factory method passes the static type field, so its results
 * are bound to this schema type.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * An XML element/type (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors).
 * <p/>
 * This is a complex type.
 */
public interface TargetObjectGroupSelectors extends XmlObject {
  
  /**
   * Resolves this wrapper's schema type by handle in the same named type system as the selector
   * type, loaded through this interface's class loader. It is set once, when the interface is
   * initialized, and every Factory method relies on it.
   */
  SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TargetObjectGroupSelectors.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s47A6D191E319F7ECADA2C83415E96DA1").resolveHandle("targetobjectgroupselectors48c9type");
  
  /**
   * Returns all selector children as an array in document order; with no children the array is
   * empty rather than null.
   */
  com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector[] getTargetObjectGroupSelectorArray();
  
  /**
   * Returns the child at zero-based position i, where i must lie between 0 and
   * sizeOfTargetObjectGroupSelectorArray() minus one; with three children, i = 2 is the last.
   */
  com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector getTargetObjectGroupSelectorArray(int i);
  
  /**
   * Counts the selector children. Use it to bound loops over the indexed getter and to find the
   * last valid position for the indexed methods.
   */
  int sizeOfTargetObjectGroupSelectorArray();
  
  /**
   * Replaces the whole sequence with the given array, so the count afterwards equals the array
   * length: passing two selectors when four exist leaves exactly two.
   */
  void setTargetObjectGroupSelectorArray(com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector[] targetObjectGroupSelectorArray);
  
  /**
   * Overwrites the child at position i with the given selector's content. The number of children
   * does not change, and i must already exist.
   */
  void setTargetObjectGroupSelectorArray(int i, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector targetObjectGroupSelector);
  
  /**
   * Inserts a new empty selector before the child now at i and returns it for filling. Later
   * children shift up one: with three children, inserting at 1 moves the old index 1 to index 2,
   * and the count becomes four.
   */
  com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector insertNewTargetObjectGroupSelector(int i);

  /**
   * Appends a new empty selector after the last child and returns it; on an empty wrapper it
   * becomes index 0, and the count grows by one.
   */
  com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector addNewTargetObjectGroupSelector();

  /**
   * Removes the child at i, and the ones after it shift down one: removing index 0 of three leaves
   * the old index 1 at index 0 and a count of two. When removing several children in a loop, go
   * from the highest index down so earlier removals do not move pending ones.
   */
  void removeTargetObjectGroupSelector(int i);

  /**
   * A factory class with static methods for creating instances
   * of this type.
   */

  final class Factory {
    /**
     * Creates an empty wrapper with no selector children, ready for
     * addNewTargetObjectGroupSelector; the loader's defaults apply because options are null.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors newInstance() {
      // The loader returns an XmlObject of type, and the cast narrows it to this interface.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().newInstance(com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    /**
     * Works like the no-argument version, but hands the caller's XmlOptions to the loader.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors newInstance(org.apache.xmlbeans.XmlOptions options) {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().newInstance(com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * @param xmlAsString the string value to parse
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
      // Parses the string into a wrapper bound to type. Badly formed XML throws XmlException, and
      // schema rules are checked only if validate() is called afterward.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * @param file the file from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Loads and parses a file. Failure to read it throws IOException, and bad content throws
      // XmlException.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(file, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(file, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * @param u the URL from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Fetches the document from the URL before parsing; errors opening or reading it surface as
      // IOException.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(u, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(u, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * @param is the InputStream from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Parses from a byte stream and leaves encoding detection to the XML parser.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(is, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(is, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * @param r the Reader from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Parses from a Reader whose characters are already decoded.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(r, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(r, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * @param sr an XMLStreamReader to use as the source of events for building the object
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
      // Builds the wrapper from StAX events; only XmlException is declared.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(sr, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(sr, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * @param node a Node to use as the source of events for building the object
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
      // Builds the wrapper from a DOM node rather than from serialized text.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(node, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(node, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * Reads from an XMLBeans XMLInputStream, which can also throw XMLStreamException.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors) XmlBeans.getContextTypeLoader().parse(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * Returns a stream wrapping xis whose events are checked against this wrapper's type as they
     * are read; no object is parsed here.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, null);
    }
    
    /**
     * Returns the same validating wrapper, built with the caller's options.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelectors.type, options);
    }
    
    /**
     * The private constructor keeps the Factory from being instantiated from outside, since it
     * holds only static methods.
     */
    private Factory() {
    }
  }
}
