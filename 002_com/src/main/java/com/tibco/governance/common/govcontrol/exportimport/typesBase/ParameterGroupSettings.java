/*
 * Holds an ordered, repeatable list of parameterGroupSetting elements as an XMLBeans XML object.
 * Callers reach the elements by zero-based index, read them all as an array, or count them with
 * sizeOf. They can replace one element or the whole list, insert or append a fresh empty element,
 * and remove by index. The static type constant ties the interface to its schema type, and every
 * Factory method passes it to the context type loader to create an empty list or parse one from a
 * string, file, URL, byte stream, reader, StAX reader, DOM node or XMLInputStream. The schema must
 * resolve when the interface is first initialized before any of these calls can work.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Each element in the list is a ParameterGroupSetting. insertNew and addNew return the new child
 * so the caller can fill it in place; with two elements, insertNewParameterGroupSetting(0) gives
 * size 3 and moves the old ones to indexes 1 and 2.
 */
public interface ParameterGroupSettings extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once during interface initialization. The helper's cached Class is used if set;
     * otherwise Class.forName loads this interface by name and the helper keeps the result. The
     * class's loader then supplies the named schema type system, and resolveHandle selects this
     * list type from it. On a first run the helper field is null, so the lookup runs and fills it.
     * If any step throws, initialization fails and every Factory method fails too, since each
     * reads this constant.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            (ParameterGroupSettingsHelper.parameterGroupSettingsClass == null
                ? (ParameterGroupSettingsHelper.parameterGroupSettingsClass = ParameterGroupSettingsHelper.classForName("com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings"))
                : ParameterGroupSettingsHelper.parameterGroupSettingsClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parametergroupsettings9f9btype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty list with default options, so sizeOfParameterGroupSettingArray returns
         * 0 until addNew or insertNew adds elements.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings newInstance() {
          // The thread's context type loader performs creation for type; the cast assumes it hands
          // back an object of that type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * With null options this is the same call the no-argument overload makes.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException
        {
          // Parses the whole string in memory, so only XmlException can come back, for malformed
          // XML or content the loader cannot map to this list type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /** @param xmlAsString the string value to parse */

        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          // String form that applies the caller's load options instead of null defaults.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.io.File file ) 
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reading from disk adds IOException, for example when the file is missing, alongside
          // XmlException for bad XML.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * File form with caller options; null equals parse(File).
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Fetches the URL's content, so access problems appear as IOException and bad content as
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * URL form with caller options, passed through unchanged.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Takes raw bytes, leaving the parser to detect the encoding from the stream, such as
          // from an encoding declaration in the XML prolog.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * Byte-stream form with caller options; null equals the one-argument call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The Reader supplies decoded characters, so its decoding rather than any prolog
          // encoding decides the text.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * Reader form with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the list from a StAX reader; with only XmlException declared, callers need not
          // handle IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * StAX form with caller options; null equals the one-argument call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException
        {
          // Starts from a DOM node that is already a parsed tree, so only XmlException is
          // declared.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * DOM form with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Uses the XMLBeans XMLInputStream API, adding its XMLStreamException to the
          // XmlException for bad content.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * XMLInputStream form with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /**
         * Wraps xis in a new stream that checks events against type as they are read, so a large
         * list can be validated while streaming instead of being loaded whole.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Null options keep the loader's default validation settings.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, null );
        }
        
        /**
         * Validating-stream form whose options can carry settings such as an error listener for
         * reported problems.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings.type, options );
        }
        
        /**
         * Blocks instantiation so Factory stays a holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets array of all "parameterGroupSetting" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting[] getParameterGroupSettingArray();
    
    /**
     * Gets ith "parameterGroupSetting" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting getParameterGroupSettingArray( int i );
    
    /**
     * Returns number of "parameterGroupSetting" element
     */
    int sizeOfParameterGroupSettingArray();
    
    /**
     * Sets array of all "parameterGroupSetting" element
     */
    void setParameterGroupSettingArray( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting[] parameterGroupSettingArray );
    
    /**
     * Sets ith "parameterGroupSetting" element
     */
    void setParameterGroupSettingArray( int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting parameterGroupSetting );
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "parameterGroupSetting" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting insertNewParameterGroupSetting( int i );
    
    /**
     * Appends and returns a new empty value (as xml) as the last "parameterGroupSetting" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting addNewParameterGroupSetting();
    
    /**
     * Removes the ith "parameterGroupSetting" element
     */
    void removeParameterGroupSetting( int i );
}
