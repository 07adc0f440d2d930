/*
 * Wraps a repeated list of paramSetting elements as one XmlBeans object, where each entry is a
 * ParamSetting. The accessors read the list as an array or one entry by index, report its size,
 * replace all or one entry, insert or append a new empty entry, and remove an entry by index. The
 * Factory creates empty lists or parses them from strings, files, URLs, byte or character streams,
 * StAX readers, DOM nodes or XmlBeans input streams. Each of its methods passes the static type,
 * so the loader returns an object that can be cast to ParamSettings.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * 参数配置
 */
public interface ParamSettings extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once from the same named type system as DefaultValue and ParamSetting, under its
     * own handle. The three interfaces therefore share one compiled schema and differ only in the
     * handle each one resolves.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ParamSettings.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("paramsettings4360type");
    
    /**
     * Gets array of all "paramSetting" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting[] getParamSettingArray();
    
    /**
     * Gets ith "paramSetting" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting getParamSettingArray(int i);
    
    /**
     * Returns number of "paramSetting" element
     */
    int sizeOfParamSettingArray();
    
    /**
     * Sets array of all "paramSetting" element
     */
    void setParamSettingArray(com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting[] paramSettingArray);
    
    /**
     * Sets ith "paramSetting" element
     */
    void setParamSettingArray(int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting paramSetting);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "paramSetting" element
     */
    ParamSetting insertNewParamSetting(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "paramSetting" element
     */
    ParamSetting addNewParamSetting();
    
    /**
     * Removes the ith "paramSetting" element
     */
    void removeParamSetting(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty list, whose size is 0. For example, three calls to addNewParamSetting()
         * fill indices 0, 1 and 2. insertNewParamSetting(1) then puts an empty entry at index 1
         * and moves the former entries 1 and 2 to 2 and 3, so sizeOfParamSettingArray() returns 4.
         * removeParamSetting(0) then brings the size back to 3.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Empty-list factory taking XmlOptions; null gives the same result as the no-argument
         * form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML; the paramSetting children it contains become the
          // entries reached by index. Text that is not well-formed XML raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * String parser with options. As elsewhere in this Factory, the one-argument form is this
         * same call with null options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it; read errors come back as IOException and XML errors as
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /**
         * File parser with options, forwarding them together with this type.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses the resource the URL names, with the same two kinds of failure as the file
          // form.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parser with options; null matches the one-argument URL form.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a byte stream at its current position, letting the XML parser decode the
          // characters.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream form with options, unchanged apart from the forwarded settings.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a Reader, whose characters are already decoded.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader form with options; with null it behaves like the one-argument Reader form.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Binds from a StAX reader positioned by the caller; it declares XmlException only.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX form with options, still bound to the ParamSettings type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Binds a DOM node already in memory without turning it back into text first.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM form with options, forwarded unchanged to the loader.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the XmlBeans XMLInputStream, which may also raise that package's
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream form with options, returning the bound list.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream rather than a list: its events are checked against the ParamSettings
          // type as the caller reads them.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options; null behaves like the one-argument form.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Being final as well, Factory cannot be subclassed to gain a usable constructor, so only
         * its static methods are usable.
         */
        private Factory() { } // No instance of this class allowed
    }
}
