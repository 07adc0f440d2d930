/*
 * Binds an XML type that pairs an allowedTypes element with an optional refPropertyNames element,
 * and supplies a nested factory for building or parsing instances of it. The type field is
 * resolved once when the interface initializes, by looking up a handle in a compiled type system
 * through this interface's class loader. Factory methods pass that type to the calling thread's
 * context type loader, so the class loader active at call time decides where schema lookups
 * happen. Callers then reach the two child elements through the get, set and addNew accessors. The
 * optional refPropertyNames element can also be tested and cleared through isSetRefPropertyNames
 * and unsetRefPropertyNames.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * allowedTypes has no isSet or unset accessor, so it is not modelled as optional, while
 * refPropertyNames can be absent and getRefPropertyNames is paired with isSetRefPropertyNames so
 * presence can be checked before reading. The set methods take whole AllowedPropertyTypes or
 * RefPropertyNamesTypes values, whereas the addNew methods create an empty child in place and
 * return it for filling.
 */
public interface ResourceTemplateAssociation extends org.apache.xmlbeans.XmlObject
{
    /**
     * A type specific to ResourceTemplateAssociation.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ResourceTemplateAssociation.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("resourcetemplateassociation0d49type");
        
    /**
     * Factory class to create instances of ResourceTemplateAssociation.
     */
    public static final class Factory
    {
        /**
         * Creates a fresh ResourceTemplateAssociation with no children, to which allowedTypes can
         * be added next through addNewAllowedTypes or setAllowedTypes. Default options are used.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation newInstance() { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        
        /**
         * newInstance with explicit XmlOptions; a null argument matches the no-argument overload,
         * which forwards null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation newInstance( org.apache.xmlbeans.XmlOptions options ) { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * Treats the string as XML markup and parses it as this type under the given options,
         * raising XmlException on malformed markup. The single-argument string overload forwards
         * null options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * Loads the XML from a file with options, while the single-argument File form uses null.
         * I/O trouble is reported as IOException, separate from the XmlException raised for bad
         * content.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Retrieves content through the URL's protocol handler and parses it with default options;
         * network or access failures are reported as IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * URL parse with the caller's options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Parses from a byte stream with default options; because bytes rather than characters
         * arrive, the parser itself works out the text encoding.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * Byte-stream parse with options. The loader reads the stream as part of parsing, so its
         * position afterwards is not where the caller left it.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Character-stream parse with default options; the Reader has already decoded the text, so
         * the document's declared encoding plays no part in decoding.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * Reader parse with options; reading errors surface as IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Builds the object from a StAX reader with default options; only XmlException is
         * declared, so no checked IOException escapes this overload.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * StAX-reader parse with explicit options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Turns an in-memory DOM node into a ResourceTemplateAssociation with default options; no
         * I/O exception is declared since nothing is read from an outside source.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * DOM parse that applies the caller's options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Parses from XmlBeans' own XMLInputStream with default options. Failures of that stream
         * arrive as org.apache.xmlbeans.xml.stream.XMLStreamException, not the javax.xml.stream
         * type.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * XMLInputStream parse with options; same exceptions as the single-argument form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Wraps xis in a stream that checks its events against this type while they are pulled,
         * returning the wrapper rather than a parsed object; default options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
          { return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, null ); }
        /**
         * Same validating wrapper with options; validation applies only to events read through the
         * returned stream, not to reads made on xis directly.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
          { return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation.type, options ); }
        
        /**
         * Private, so Factory cannot be instantiated; every member it offers is static.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "allowedTypes" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes getAllowedTypes();
    
    /**
     * Sets the "allowedTypes" element
     */
    void setAllowedTypes( com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes allowedTypes );
    
    /**
     * Appends and returns a new empty "allowedTypes" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes addNewAllowedTypes();
    
    /**
     * Gets the "refPropertyNames" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.RefPropertyNamesTypes getRefPropertyNames();
    
    /**
     * True if has "refPropertyNames" element
     */
    boolean isSetRefPropertyNames();
    
    /**
     * Sets the "refPropertyNames" element
     */
    void setRefPropertyNames( com.tibco.governance.common.govcontrol.exportimport.typesBase.RefPropertyNamesTypes refPropertyNames );
    
    /**
     * Appends and returns a new empty "refPropertyNames" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.RefPropertyNamesTypes addNewRefPropertyNames();
    
    /**
     * Unsets the "refPropertyNames" element
     */
    void unsetRefPropertyNames();
    
}
