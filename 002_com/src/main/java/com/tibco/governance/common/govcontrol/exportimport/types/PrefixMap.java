/*
 * Binds an XML schema type that pairs a namespace prefix with a namespace string to a Java
 * interface, with getters and setters for both values and a nested Factory that creates or parses
 * instances. Every Factory method passes the static type field to the XmlBeans context type
 * loader, so each new or parsed object is built as this schema type. The plain get and set methods
 * exchange Java strings, while the x-prefixed pair exchanges XmlBeans value objects. The type
 * field is resolved once, when the interface is initialised, so the named type system must be
 * loadable from that point on.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * Prefix is exposed as an XmlNCName, an XML name with no colon, while namespace is a plain
 * XmlString with no such limit. Apart from the shared type constant, the interface holds no state
 * of its own, and all values live in the underlying XmlObject.
 */
public interface PrefixMap extends org.apache.xmlbeans.XmlObject
{
  /**
   * Interface fields are implicitly public static final, so this lookup runs once, at interface
   * initialisation. It loads the type system through this interface's own class loader and
   * resolves the handle to a SchemaType. If the lookup throws, the error appears when the
   * interface is first initialised rather than on any later Factory call.
   */
  org.apache.xmlbeans.SchemaType
    type = (org.apache.xmlbeans.SchemaType)
      org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
        com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("prefixmap0076type");
       
    
    /**
     * Gets the prefix value */
   
    java.lang.String getPrefix();
    
    /**
     * Gets (as xml) the prefix value */
   
    org.apache.xmlbeans.XmlNCName xgetPrefix();
    
    /**
     * Sets the prefix value */
   
    void setPrefix(java.lang.String prefix);
    
    /**
     * Sets (as xml) the prefix value */
   
    void xsetPrefix(org.apache.xmlbeans.XmlNCName prefix);
    
    /**
     * Gets the namespace value */
   
    java.lang.String getNamespace();
    
    /**
     * Gets (as xml) the namespace value */
   
    org.apache.xmlbeans.XmlString xgetNamespace();
    
    /**
     * Sets the namespace value */
   
    void setNamespace(java.lang.String namespace);
    
    /**
     * Sets (as xml) the namespace value */
   
    void xsetNamespace(org.apache.xmlbeans.XmlString namespace);
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
      /**
       * Creates an empty instance of this schema type, with null standing for default options. The
       * loader comes from XmlBeans.getContextTypeLoader, which follows the current thread's
       * context class loader, while the type above was resolved through the interface's own
       * loader.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap newInstance() {
        return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
      
      /**
       * Same as the no-argument form, but the caller's options go to the loader unchanged.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
      
      /** @param xmlAsString the string value to parse */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML of this type and casts the result to PrefixMap.
          // Malformed XML is reported as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
      
      /**
       * Each overload that takes XmlOptions differs from its sibling only in passing those options
       * where the sibling passes null.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
      
      /** @param file the file from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it. File access errors come back as IOException, kept apart
          // from the XmlException raised for bad XML.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
      
      /** @param u the URL from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and parses what it returns, so network or access failures also surface
          // as IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
      
      /** @param is the input stream from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes from the stream, so the character encoding has to be worked out from
          // the bytes themselves.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
      
      /** @param r the reader from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The Reader supplies characters that are already decoded, so an encoding declared
          // inside the XML does not change how this text is read.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
      
      /** @param sr the XMLStreamReader from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes StAX events instead of raw text. Unlike the file, URL, stream and reader
          // forms, it declares no IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
      
      /** @param node the Node from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the object from an existing DOM node instead of text, so no character input is
          // read and no IOException is declared.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
      
      /**
       * Takes the XmlBeans XMLInputStream event stream and declares that stream's
       * XMLStreamException alongside XmlException.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
      
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
      
      /**
       * Returns a wrapped stream instead of a PrefixMap: the events from xis are validated against
       * this schema type as they are read, and the caller reads the result as it would the
       * original stream.
       */
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
      
      /**
       * The same validating wrapper, with the caller's options passed to the loader.
       */
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
      
      /**
       * The private constructor leaves Factory as a holder of static methods only, so no instance
       * of it can be created.
       */
      private Factory() { } // No instance of this class allowed
    }
}
