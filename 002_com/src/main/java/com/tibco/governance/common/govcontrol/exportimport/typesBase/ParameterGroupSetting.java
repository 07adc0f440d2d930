/*
 * Holds one parameter group setting as an XMLBeans XML object: a group name kept as an NCName, a
 * child paramSettings element, and an optional reference to a parent group name that can be tested
 * with isSet and removed with unset. The static type constant binds the interface to its schema
 * type. Every Factory method hands that constant to the context type loader, either to create an
 * empty instance or to parse one from a string, file, URL, byte stream, reader, StAX reader, DOM
 * node or XMLInputStream. Each factory call reads type, so the schema must resolve when the
 * interface is first initialized before anything can be built or parsed.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * As an XmlObject, each instance is a typed view over an XML store. The plain getters and setters
 * exchange Java strings, while the x-prefixed variants pass XmlNCName objects that carry the
 * schema's NCName typing.
 */
public interface ParameterGroupSetting extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialized. If the helper's cached Class is set it is
     * used; otherwise Class.forName loads this interface by name and the helper stores the result.
     * That class's loader then finds the named schema type system, and resolveHandle picks this
     * type's handle out of it. For example, on a first run the helper field is null, so the lookup
     * runs and fills it, and any later read takes the cached branch. If any step throws, the
     * interface fails to initialize, and every Factory method fails with it because each one reads
     * this constant.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            (ParameterGroupSettingHelper.parameterGroupSettingClass == null
                ? (ParameterGroupSettingHelper.parameterGroupSettingClass = ParameterGroupSettingHelper.classForName("com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting"))
                : ParameterGroupSettingHelper.parameterGroupSettingClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parametergroupsetting362atype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty instance with default options; nothing is read, so it has no group name
         * and no paramSettings until setters or addNewParamSettings fill them.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting newInstance() {
          // The context type loader, not the class loader that resolved type, does the creation;
          // type tells it what to instantiate, and the cast relies on it returning that type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * Passing null as options makes this exactly the no-argument call, since that overload
         * forwards null itself.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException
        {
          // Parses the whole string as XML into an instance of type. Malformed text or content the
          // loader cannot map surfaces as XmlException, and no IOException is declared because the
          // input is already in memory.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /** @param xmlAsString the string value to parse */

        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the one-argument string form except that the caller's load options replace the
          // null defaults.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.io.File file ) 
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the file from disk, so besides XmlException for bad XML it can throw IOException
          // when the file is missing or unreadable.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * File form with caller options; a null argument gives the same call as parse(File).
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Opens and reads the resource behind the URL, so access failures arrive as IOException
          // while bad content arrives as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * URL form with caller options, forwarded unchanged.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads raw bytes, so the parser works out the character encoding from the stream
          // itself, for instance from an encoding declaration in the XML prolog.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * Byte-stream form with caller options; null reproduces parse(InputStream).
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads characters that are already decoded, so the Reader's own decoding decides the
          // text, not any encoding named in the XML prolog.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * Reader form with caller options, forwarded unchanged.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the instance from a StAX reader; only XmlException is declared, so callers need
          // not handle IOException here.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * StAX form with caller options; null reproduces the one-argument call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the instance from a DOM node that is already a parsed tree, so only
          // XmlException is declared.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Reads through the XMLBeans XMLInputStream API, which adds that API's
          // XMLStreamException to the XmlException thrown for bad content.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * XMLInputStream form with caller options; null gives the one-argument call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /**
         * Returns a stream, not an object. It wraps xis so that events read through it are checked
         * against type, letting a caller validate while streaming without building an instance.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Null options leave the loader's default validation settings in force.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, null );
        }
        
        /**
         * Validating-stream form whose options can carry settings such as an error listener for
         * reported validation problems.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting.type, options );
        }
        
        /**
         * The private constructor keeps Factory a holder of static methods; callers go through
         * newInstance or parse instead.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "paramGroupName" value
     */
    java.lang.String getParamGroupName();
    
    /**
     * Gets (as xml) the "paramGroupName" value
     */
    org.apache.xmlbeans.XmlNCName xgetParamGroupName();
    
    /**
     * Sets the "paramGroupName" value
     */
    void setParamGroupName( java.lang.String paramGroupName );
    
    /**
     * Sets (as xml) the "paramGroupName" value
     */
    void xsetParamGroupName( org.apache.xmlbeans.XmlNCName paramGroupName );
    
    /**
     * Gets the "paramSettings" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings getParamSettings();
    
    /**
     * Sets the "paramSettings" element
     */
    void setParamSettings( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings paramSettings );
    
    /**
     * Appends and returns a new empty "paramSettings" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings addNewParamSettings();
    
    /**
     * Gets the "refParentParamGroupName" value
     */
    java.lang.String getRefParentParamGroupName();
    
    /**
     * Gets (as xml) the "refParentParamGroupName" value
     */
    org.apache.xmlbeans.XmlNCName xgetRefParentParamGroupName();
    
    /**
     * True if has "refParentParamGroupName" value
     */
    boolean isSetRefParentParamGroupName();
    
    /**
     * Sets the "refParentParamGroupName" value
     */
    void setRefParentParamGroupName( java.lang.String refParentParamGroupName );
    
    /**
     * Sets (as xml) the "refParentParamGroupName" value
     */
    void xsetRefParentParamGroupName( org.apache.xmlbeans.XmlNCName refParentParamGroupName );
    
    /**
     * Unsets the "refParentParamGroupName" value
     */
    void unsetRefParentParamGroupName();
}
