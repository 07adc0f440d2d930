/*
 * Binds an XML type that extends BaseParamSetting with two optional child elements, a string value
 * and a QName resourceType, and adds a nested factory for creating or parsing instances. Because
 * it extends BaseParamSetting, a SingleParamSetting can be passed wherever that base type is
 * expected. The type field resolves this specific schema type once, through the interface's class
 * loader, and every Factory method hands it to the thread's context type loader. Each child
 * element has plain accessors using String or QName, x-prefixed accessors using XmlString or
 * XmlQName, and isSet and unset methods for testing and removing it.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Both value and resourceType carry isSet and unset methods, so either can be missing. Checking
 * isSetValue or isSetResourceType before reading tells an absent element from one that is present
 * with empty content. resourceType holds a javax.xml.namespace.QName, so the namespace URI and
 * local part travel together rather than as a prefixed string.
 */
public interface SingleParamSetting extends com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting
{
    /**
     * A type specific to SingleParamSetting.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SingleParamSetting.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("singleparamsetting696dtype");
        
    /**
     * Factory class to create instances of SingleParamSetting.
     */
    public static final class Factory
    {
        /**
         * Creates an empty SingleParamSetting with neither value nor resourceType present, so
         * isSetValue and isSetResourceType both report false until the setters run; default
         * options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting newInstance() { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        
        /**
         * Options-taking form of newInstance; a null options argument gives the same outcome as
         * the no-argument overload.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting newInstance( org.apache.xmlbeans.XmlOptions options ) { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * Parses XML markup contained in the string under the given options, and malformed input
         * throws XmlException. The single-argument string overload passes null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * File parse with options. The loader reads the file and throws IOException for access or
         * read failures and XmlException for content errors.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Opens the URL and parses what it returns using default options; connection and read
         * failures throw IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * URL parse that applies the given options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Parses bytes from an InputStream with default options, leaving character-encoding
         * detection to the XML parser.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * InputStream parse with options; the loader reads the stream during the call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Parses text from a Reader with default options; the Reader has already done the
         * decoding, so the XML declaration's encoding is not used for it.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * Reader parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Parses from a StAX XMLStreamReader with default options, declaring only XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * StAX parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Builds a SingleParamSetting from a DOM node with default options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * DOM parse under the given options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Parses XmlBeans' XMLInputStream events with default options, declaring that package's
         * own XMLStreamException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * XMLInputStream parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Returns a wrapper around xis that validates streamed events against this type, rather
         * than a parsed object; default options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
          { return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, null ); }
        /**
         * Validating wrapper with options; reading must go through the returned stream for the
         * checks to run.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
          { return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting.type, options ); }
        
        /**
         * Private constructor; Factory is only a container for static methods.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "value" element
     */
    java.lang.String getValue();
    
    /**
     * Gets (as xml) the "value" element
     */
    org.apache.xmlbeans.XmlString xgetValue();
    
    /**
     * True if has "value" element
     */
    boolean isSetValue();
    
    /**
     * Sets the "value" element
     */
    void setValue( java.lang.String value );
    
    /**
     * Sets (as xml) the "value" element
     */
    void xsetValue( org.apache.xmlbeans.XmlString value );
    
    /**
     * Unsets the "value" element
     */
    void unsetValue();
    
    /**
     * Gets the "resourceType" element
     */
    javax.xml.namespace.QName getResourceType();
    
    /**
     * Gets (as xml) the "resourceType" element
     */
    org.apache.xmlbeans.XmlQName xgetResourceType();
    
    /**
     * True if has "resourceType" element
     */
    boolean isSetResourceType();
    
    /**
     * Sets the "resourceType" element
     */
    void setResourceType( javax.xml.namespace.QName resourceType );
    
    /**
     * Sets (as xml) the "resourceType" element
     */
    void xsetResourceType( org.apache.xmlbeans.XmlQName resourceType );
    
    /**
     * Unsets the "resourceType" element
     */
    void unsetResourceType();
    
}
