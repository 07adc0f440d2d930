/*
 * Represents a parameter setting that extends the base setting type and adds one optional nested
 * "properties" element of property values. Callers test that element with isSetProperties, read or
 * replace it, create an empty one with addNewProperties, or remove it with unsetProperties. The
 * nested Factory creates or parses instances, and every overload resolves through the context type
 * loader against the shared static type. The only difference between paired overloads is whether
 * caller options or null reach the loader.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Because "properties" is optional, getProperties gives null when the element is absent, so
 * callers should check isSetProperties first. After unsetProperties, isSetProperties returns false
 * until the element is set or added again.
 */
public interface ComplexParamSetting extends BaseParamSetting
{
    /**
     * This is looked up once, when the interface is initialized, from the named compiled type
     * system loaded through this interface's class loader. All Factory methods below pass this
     * same value, so every instance they return has this schema type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ComplexParamSetting.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("complexparamsetting39e3type");
    
    /**
     * Gets the "properties" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals getProperties();
    
    /**
     * True if has "properties" element
     */
    boolean isSetProperties();
    
    /**
     * Sets the "properties" element
     */
    void setProperties(com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals properties);
    
    /**
     * Appends and returns a new empty "properties" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals addNewProperties();
    
    /**
     * Unsets the "properties" element
     */
    void unsetProperties();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty setting through the context type loader with default options. Its
         * optional "properties" element starts absent, so isSetProperties returns false.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form, except that the caller's options control creation. A null
         * argument here matches newInstance().
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML for the shared type with default options. Syntax errors in
          // the text are reported as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Forwards the caller's options to the parse, so settings like an error listener affect
          // only this call.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from a file. Reading problems are reported as IOException,
          // separately from XmlException for malformed content.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the file form with caller options passed to the loader.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the document from the URL before parsing, so a failed fetch is reported as
          // IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the URL form with caller options passed to the loader.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from raw bytes, letting the XML parser decide the character encoding from the
          // document itself.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the byte-stream form with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from characters that the Reader has already decoded, so the document's declared
          // encoding is not used for decoding.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the Reader form with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the setting from a StAX reader positioned on the content to parse. Only
          // XmlException is declared for this source.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // This is the StAX form with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the setting from an existing DOM node rather than from text.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // This is the DOM form with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XMLBeans XMLInputStream API, which adds XMLStreamException to the
          // declared failures.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the given stream so that events read through it are validated against the shared
          // type, using default options. Nothing is parsed into an object here.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is the validating-stream form with caller options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor keeps Factory as a set of static entry points only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
