/*
 * Binds an XML schema type holding an ordered, repeating list of PrefixMap entries, each a prefix
 * with its namespace, to a Java interface with index-based list accessors and a Factory for
 * creating or parsing whole lists. Positions are zero-based, as is usual for XmlBeans arrays: get,
 * set, insertNew and remove take an index, while addNewPrefixMap appends at the end. Callers
 * usually create an entry inside the list with insertNew or addNew and then fill it through
 * PrefixMap's setPrefix and setNamespace. The Factory sends every call through the XmlBeans
 * context type loader together with the static type field.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * Items are full PrefixMap objects rather than simple values, so there is no x-prefixed getter or
 * setter pair. New entries come from the insertNew and addNew methods, which return the created
 * element, instead of from methods that take a value.
 */
public interface PrefixMaps extends org.apache.xmlbeans.XmlObject
{
  /**
   * Resolved once, at interface initialisation, through this interface's class loader, from the
   * same type system that PrefixMap uses. That shared type system is what lets the list's item
   * type and PrefixMap.type describe the same schema.
   */
  org.apache.xmlbeans.SchemaType
    type = (org.apache.xmlbeans.SchemaType)
      org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
        com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("prefixmapse405type");
       
    
    /**
     * Gets array of all prefix map elements
     */

    PrefixMap[] getPrefixMapArray();
    
    /**
     * Gets ith prefix map element */
   
    PrefixMap getPrefixMapArray(int i);
    
    /**
     * Returns number of prefix map elements */
   
    int sizeOfPrefixMapArray();
    
    /**
     * Sets array of all prefix map elements */
   
    void setPrefixMapArray(PrefixMap[] prefixMapArray);
    
    /**
     * Sets ith prefix map element */
   
    void setPrefixMapArray(int i, PrefixMap prefixMap);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith prefix map element */
   
    PrefixMap insertNewPrefixMap(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last prefix map element */
   
    PrefixMap addNewPrefixMap();
    
    /**
     * Removes the ith prefix map element */
   
    void removePrefixMap(int i);
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
      /**
       * Creates an empty list of this type with default options. sizeOfPrefixMapArray on the new
       * instance counts only entries added afterwards.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps newInstance() {
        return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
      
      /**
       * Passes the caller's options to the loader in place of null, and otherwise behaves like the
       * no-argument form.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
      
      /** @param xmlAsString the string value to parse */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as a whole list of this type and casts the result. Malformed XML
          // raises XmlException before anything is returned.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
      
      /**
       * Like every option-taking overload here, this differs from its sibling only in the options
       * argument.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
      
      /** @param file the file from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it. File access failures propagate as IOException,
          // separately from XML errors.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
      
      /**
       * The file form with options.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
      
      /** @param u the URL from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content and parses it, so failures to reach or read it also arrive
          // as IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
      
      /**
       * The URL form with options.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
      
      /** @param is the input stream from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses bytes from the stream, so the encoding is worked out from the data itself.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
      
      /**
       * The byte stream form with options.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
      
      /** @param r the reader from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The characters arrive already decoded, so an encoding named in the XML declaration
          // plays no part in reading them.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
      
      /**
       * The Reader form with options.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
      
      /** @param sr the XMLStreamReader from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes StAX events. Only XmlException is declared, with no IOException, unlike the
          // text and byte forms.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
      
      /**
       * The StAX form with options.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
      
      /** @param node the Node from which to load an xml document */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the list from a DOM node rather than from serialized text.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
      
      /**
       * The DOM form with options.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
      
      /**
       * Accepts an XmlBeans XMLInputStream and lets its XMLStreamException propagate.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The null argument again selects default options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
      
      /**
       * The XMLInputStream form with options.
       */
      public static com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
      
      /**
       * Produces a validating view of xis rather than a PrefixMaps object: events are checked
       * against this list type as the caller reads them.
       */
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validation uses the same type constant that the parse methods use, so this check and
          // the parse methods apply the same schema rules.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
      
      /**
       * The validating wrapper with the caller's options.
       */
      public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The options go straight to the loader's validating stream.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
      
      /**
       * The private constructor stops any instantiation, so callers use only the static methods.
       */
      private Factory() { } // No instance of this class allowed
    }
}
