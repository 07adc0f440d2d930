/*
 * Maps a parameter-setting XML element onto a typed Java object through Apache XmlBeans. It
 * exposes three optional children: a single-value setting, a multi-value (unbounded) setting and a
 * complex setting. Each child can be read, tested for presence, replaced, created empty in place,
 * or removed. The static type field holds the compiled schema type, and every Factory method
 * forwards it to the context type loader to create a new instance or parse XML from one of several
 * sources. ParamSettings in this package holds a repeated list of these objects.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * 参数配置
 */
public interface ParamSetting extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once at interface initialization from the same named type system that DefaultValue
     * uses, but under its own handle. This value is what lets every Factory method below return an
     * object that can be cast to ParamSetting.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ParamSetting.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("paramsetting85c5type");
    
    /**
     * 单值参数
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting getSingleParamSetting();
    
    /**
     * True if has "singleParamSetting" element
     */
    boolean isSetSingleParamSetting();
    
    /**
     * Sets the "singleParamSetting" element
     */
    void setSingleParamSetting(com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting singleParamSetting);
    
    /**
     * Appends and returns a new empty "singleParamSetting" element
     */
    SingleParamSetting addNewSingleParamSetting();
    
    /**
     * Unsets the "singleParamSetting" element
     */
    void unsetSingleParamSetting();
    
    /**
     * 多值参数
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting getUnboundedParamSetting();
    
    /**
     * True if has "unboundedParamSetting" element
     */
    boolean isSetUnboundedParamSetting();
    
    /**
     * Sets the "unboundedParamSetting" element
     */
    void setUnboundedParamSetting(com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting unboundedParamSetting);
    
    /**
     * Appends and returns a new empty "unboundedParamSetting" element
     */
    UnboundedParamSetting addNewUnboundedParamSetting();
    
    /**
     * Unsets the "unboundedParamSetting" element
     */
    void unsetUnboundedParamSetting();
    
    /**
     * 复杂参数
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting getComplexParamSetting();
    
    /**
     * True if has "complexParamSetting" element
     */
    boolean isSetComplexParamSetting();
    
    /**
     * Sets the "complexParamSetting" element
     */
    void setComplexParamSetting(com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting complexParamSetting);
    
    /**
     * Appends and returns a new empty "complexParamSetting" element
     */
    ComplexParamSetting addNewComplexParamSetting();
    
    /**
     * Unsets the "complexParamSetting" element
     */
    void unsetComplexParamSetting();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty ParamSetting with no child present. For example,
         * addNewComplexParamSetting() on it adds an empty complex child, which the caller then
         * fills in, and isSetComplexParamSetting() turns true; the other two children stay absent
         * until they are added too. Null options mean loader defaults.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Empty-instance factory that takes XmlOptions; with null it matches the no-argument
         * factory, which passes null itself.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the full string as XML and types the result as ParamSetting; text that is not
          // well-formed XML raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * String parser with options. Throughout this Factory, each one-argument method is its
         * two-argument partner called with null options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses its content; IOException signals a read failure and
          // XmlException signals content that is not well-formed.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /**
         * File parser forwarding the caller's options along with this type to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the resource the URL names and parses it, so both I/O and XML errors can arise
          // here.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        /**
         * URL parser with options; null gives the same result as the one-argument URL form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a byte stream, reading from its current position and leaving character
          // decoding to the XML parser.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /**
         * Byte-stream form with options, for raw bytes that still need loader settings.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a Reader whose characters are already decoded before parsing starts.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /**
         * Reader form with options, forwarding them unchanged.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Binds from a caller-positioned StAX reader; this form declares XmlException only, with
          // no IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /**
         * StAX form with options; the target type is still fixed to ParamSetting by the type
         * field.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Binds from a DOM node already in memory, which avoids writing it to text and parsing
          // it again.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /**
         * DOM form with options, otherwise the same as the one-argument DOM form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the XmlBeans XMLInputStream, which may also throw that package's
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /**
         * XMLInputStream form with options, returning a bound ParamSetting.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Produces no object. It returns a stream that checks each event against the
          // ParamSetting type as the caller reads it.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /**
         * Validating-stream wrapper with options; null matches the one-argument version.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * The final class together with this private constructor leaves only the static factory
         * methods usable.
         */
        private Factory() { } // No instance of this class allowed
    }
}
