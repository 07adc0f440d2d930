/*
 * Represents a value that extends the base value type and carries one nested "properties" element
 * of property values. Callers can read it, replace it, or create an empty one with
 * addNewProperties, but the interface offers no call to test whether it is present or to remove
 * it. The nested Factory creates or parses instances, and every overload passes the shared static
 * type to the thread's context type loader, with either null or the caller's options.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Unlike ComplexParamSetting, this type has no isSetProperties or unsetProperties. A caller that
 * needs to know whether the element exists must check the result of getProperties instead.
 */
public interface ComplexVal extends BaseVal
{
    /**
     * This is resolved once, during interface initialization, by looking up a handle in the named
     * compiled type system loaded through this interface's class loader. Every Factory method
     * reuses it, so the returned instances share this one schema type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ComplexVal.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("complexval08d3type");
    
    /**
     * Gets the "properties" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals getProperties();
    
    /**
     * Sets the "properties" element
     */
    void setProperties(com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals properties);
    
    /**
     * Appends and returns a new empty "properties" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals addNewProperties();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty value with default options through the context type loader. No
         * "properties" element exists until one is set or added.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Like newInstance(), but the caller's options govern creation. Null behaves like the
         * no-argument form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML for the shared type with default options. Malformed text
          // raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The caller's options are passed straight to the loader for this parse only.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and parses the file. I/O trouble is reported as IOException, and bad XML as
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The URL is read before parsing, so a failure to reach or read it is reported as
          // IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from bytes, leaving encoding detection to the XML parser.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a Reader, whose characters are already decoded before parsing starts.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from a StAX reader. Only XmlException is declared for this source.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the value from a DOM node instead of from serialized text.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XMLBeans XMLInputStream API, so XMLStreamException is declared as well
          // as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream wrapper that checks events against the shared type as they are read,
          // using default options. It creates no value object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is the validating-stream form with caller-supplied options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor means Factory exists only for its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
