/*
 * Binds a selector element to Java through Apache XMLBeans. The element carries a LeafObjectType
 * QName, a PrimeObjectType QName and a PropertyFilters child. The nested Factory is the way to get
 * instances, either empty or parsed from text, files, URLs, streams, readers, StAX readers, DOM
 * nodes or XMLInputStreams. Every Factory method hands the static type field to the context type
 * loader, so each object it returns is bound to the same schema type. The get and set methods use
 * plain QName values, while xget and xset use the XmlQName wrapper. PrimeObjectType and
 * PropertyFilters have isSet and unset methods that tell an absent element from a present one;
 * LeafObjectType has no such pair.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * An XML element/type (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector).
 * <p/>
 * This is a complex type.
 */
public interface TargetObjectGroupSelector extends XmlObject {
  
  /**
   * Looks up the schema type by its handle in the type system loaded through this interface's own
   * class loader, so that class loader must be able to see the compiled schema resources. As an
   * interface field it is implicitly static and final and is set once, when the interface is
   * initialized. All the Factory methods below pass this one value.
   */
  SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TargetObjectGroupSelector.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s47A6D191E319F7ECADA2C83415E96DA1").resolveHandle("targetobjectgroupselectorf332type");
  
  /**
   * Gets the "LeafObjectType" element
   */
  javax.xml.namespace.QName getLeafObjectType();
  
  /**
   * Gets (as xml) the "LeafObjectType" element
   */
  org.apache.xmlbeans.XmlQName xgetLeafObjectType();
  
  /**
   * Sets the "LeafObjectType" element
   */
  void setLeafObjectType(javax.xml.namespace.QName leafObjectType);
  
  /**
   * Sets (as xml) the "LeafObjectType" element
   */
  void xsetLeafObjectType(org.apache.xmlbeans.XmlQName leafObjectType);
  
  /**
   * Gets the "PrimeObjectType" element
   */
  javax.xml.namespace.QName getPrimeObjectType();
  
  /**
   * Gets (as xml) the "PrimeObjectType" element
   */
  org.apache.xmlbeans.XmlQName xgetPrimeObjectType();
  
  /**
   * True if has "PrimeObjectType" element
   */
  boolean isSetPrimeObjectType();
  
  /**
   * Sets the "PrimeObjectType" element
   */
  void setPrimeObjectType(javax.xml.namespace.QName primeObjectType);
  
  /**
   * Sets (as xml) the "PrimeObjectType" element
   */
  void xsetPrimeObjectType(org.apache.xmlbeans.XmlQName primeObjectType);
  
  /**
   * Unsets the "PrimeObjectType" element
   */
  void unsetPrimeObjectType();
  
  /**
   * Gets the "PropertyFilters" element
   */
  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters getPropertyFilters();
  
  /**
   * True if has "PropertyFilters" element
   */
  boolean isSetPropertyFilters();
  
  /**
   * Sets the "PropertyFilters" element
   */
  void setPropertyFilters(com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters propertyFilters);
  
  /**
   * Appends and returns a new empty "PropertyFilters" element
   */
  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters addNewPropertyFilters();
  
  /**
   * Unsets the "PropertyFilters" element
   */
  void unsetPropertyFilters();
  
  /**
   * A factory class with static methods for creating instances
   * of this type.
   */
  
  final class Factory {
    /**
     * Creates a new empty instance of this type with no elements set; null options tells the
     * loader to use its defaults. Fill it with setLeafObjectType and the other setters, or with
     * addNewPropertyFilters for the child.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector newInstance() {
      // The context type loader finds the Java class registered for type, and the cast narrows the
      // returned XmlObject to this interface.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().newInstance(com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    /**
     * Takes the same creation path, but passes the given XmlOptions to the loader instead of null.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector newInstance(org.apache.xmlbeans.XmlOptions options) {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().newInstance(com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * @param xmlAsString the string value to parse
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
      // Parses the whole string as XML and binds the result to type; malformed text ends in
      // XmlException. Parsing does not by itself check schema rules, so call validate() on the
      // result when they matter.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    /**
     * Passes the given options to the parser, so they apply to this one call only.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * @param file the file from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Reads and parses the file's contents. A file that cannot be read raises IOException, and
      // bad XML raises XmlException.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(file, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    /**
     * Parses the file with the caller's options in place of the defaults.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(file, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * @param u the URL from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Opens the URL and parses what it returns, with the same two exception paths as the file
      // variant.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(u, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    /**
     * Parses from the URL with the caller's options.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(u, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * @param is the InputStream from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Parses raw bytes, so the character encoding is taken from the XML content rather than
      // supplied by the caller.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(is, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    /**
     * Parses the byte stream with the caller's options.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(is, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * @param r the Reader from which to load an xml document
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Parses characters that the Reader has already decoded, so an encoding named in the XML
      // declaration does not change how the text is decoded.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(r, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(r, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * @param sr an XMLStreamReader to use as the source of events for building the object
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
      // Builds the object from the events this StAX reader delivers; unlike the file, URL and
      // stream variants, it declares only XmlException.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(sr, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(sr, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * @param node a Node to use as the source of events for building the object
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
      // Builds the object from the given DOM node and its subtree instead of from serialized text.
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(node, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(node, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * Parses from the XMLBeans XMLInputStream event API. Besides XmlException, it can raise
     * XMLStreamException from the stream itself.
     */
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    public static com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector) XmlBeans.getContextTypeLoader().parse(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * Builds no object. It wraps the given stream in one whose events are checked against type as
     * they are read, and returns that stream for the caller to consume.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, null);
    }
    
    /**
     * Returns the same validating wrapper, built with the caller's options.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.tibco.governance.common.govcontrol.exportimport.types.TargetObjectGroupSelector.type, options);
    }
    
    /**
     * The private constructor keeps the Factory from being instantiated from outside; all its
     * other members are static.
     */
    private Factory() {
    }
  }
}
