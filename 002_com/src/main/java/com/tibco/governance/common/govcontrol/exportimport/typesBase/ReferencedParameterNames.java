/*
 * Declares an XmlBeans binding for an XML type whose content is a repeated string element named
 * referencedParameterName, along with a nested factory for getting instances. The static type
 * field resolves the schema type once, when the interface initializes, from a compiled type system
 * found through this interface's own class loader. Every Factory method hands that type to the
 * calling thread's context type loader. That loader creates a blank instance, parses XML from one
 * of several sources, or wraps a stream for validation. Callers then read and edit the result
 * through accessors that offer each value as a Java String or as an XmlString, either by index or
 * as a whole array.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * The accessors come in parallel pairs. The plain forms trade in java.lang.String, while the
 * x-prefixed forms expose the underlying XmlString objects, which keep their schema typing. The
 * indexed get, set, insert and remove methods address one referencedParameterName occurrence by
 * position, and sizeOfReferencedParameterNameArray gives the count that bounds those positions.
 */
public interface ReferencedParameterNames extends org.apache.xmlbeans.XmlObject
{
    /**
     * A type specific to ReferencedParameterNames.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ReferencedParameterNames.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("referencedparameternames6b7atype");
        
    /**
     * Factory class to create instances of ReferencedParameterNames.
     */
    public static final class Factory
    {
        /**
         * Creates a new, empty instance with no referencedParameterName entries, which can then be
         * filled through addReferencedParameterName or addNewReferencedParameterName. The loader
         * used is the one tied to the calling thread's context class loader, not the one that
         * resolved the type field. Options are passed as null, so the loader's defaults apply.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames newInstance() { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        
        /**
         * Same as the no-argument newInstance except that the given XmlOptions steer creation;
         * passing null matches the no-argument form, since that form forwards null itself.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames newInstance( org.apache.xmlbeans.XmlOptions options ) { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * Parses XML text held in the string itself, not a path or URL, as this type; the
         * single-argument string overload forwards null for options. Text that is not well-formed
         * XML makes the loader throw XmlException. The returned XmlObject is cast to
         * ReferencedParameterNames, so the loader's result must implement this interface or the
         * cast fails.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * Reads and parses the named file with the given options. Failure to open or read the file
         * surfaces as IOException, while content problems surface as XmlException, so a caller
         * that must tell a missing file from bad XML needs both catch clauses. The single-argument
         * File overload passes null options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * Fetches the document from the URL and parses it with default options, so any scheme the
         * platform's URL handlers support can supply the XML; connection or read failures come
         * back as IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * Options-taking form of the URL parse; the options govern parsing of the fetched content,
         * and null gives the same result as the single-argument form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * Parses raw bytes from the stream, so the XML parser works out the character encoding
         * from the byte content and any encoding declaration. Options are null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * Byte-stream parse with caller-supplied options; the parse reads from the stream, so the
         * same content cannot be read from it again afterwards.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * Parses characters from a Reader, whose decoding is already fixed by the Reader itself,
         * so an encoding named in the document's XML declaration does not change how the text is
         * decoded. Options are null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * Reader-based parse with options; I/O errors from the Reader propagate as IOException,
         * alongside XmlException for content problems.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * Builds the object from a StAX XMLStreamReader with default options. Unlike the byte and
         * character sources, this overload declares only XmlException, so no checked IOException
         * can reach the caller from it.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * StAX parse with explicit options; otherwise identical to the single-argument form, which
         * passes null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * Converts an existing DOM node into this type with default options; the input is already
         * in memory, so only XmlException is declared.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * DOM-node parse with caller-supplied options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * Parses from the XMLInputStream event API that XmlBeans defines in
         * org.apache.xmlbeans.xml.stream, with default options. Stream errors arrive as that
         * package's XMLStreamException, a different class from the javax.xml.stream exception.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * XMLInputStream parse taking options; the declared exceptions match the single-argument
         * form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
            { return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * Returns a new XMLInputStream that wraps xis and validates its events against this type
         * as they are read, rather than building a ReferencedParameterNames object; default
         * options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
          { return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, null ); }
        /**
         * Validating-stream wrapper with caller-supplied options; the caller consumes the returned
         * stream instead of xis for the checking to take place.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
          { return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames.type, options ); }
        
        /**
         * The private constructor keeps Factory a holder of static methods; because the class is
         * also final, it can be neither instantiated nor subclassed.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets array of all "referencedParameterName" elements
     */
    java.lang.String[] getReferencedParameterNameArray();
    
    /**
     * Gets ith "referencedParameterName" element
     */
    java.lang.String getReferencedParameterNameArray( int i );
    
    /**
     * Gets (as xml) array of all "referencedParameterName" elements
     */
    org.apache.xmlbeans.XmlString[] xgetReferencedParameterNameArray();
    
    /**
     * Gets (as xml) ith "referencedParameterName" element
     */
    org.apache.xmlbeans.XmlString xgetReferencedParameterNameArray( int i );
    
    /**
     * Returns number of "referencedParameterName" element
     */
    int sizeOfReferencedParameterNameArray();
    
    /**
     * Sets array of all "referencedParameterName" element
     */
    void setReferencedParameterNameArray( java.lang.String[] referencedParameterNameArray );
    
    /**
     * Sets ith "referencedParameterName" element
     */
    void setReferencedParameterNameArray( int i, java.lang.String referencedParameterName );
    
    /**
     * Sets (as xml) array of all "referencedParameterName" element
     */
    void xsetReferencedParameterNameArray( org.apache.xmlbeans.XmlString[] referencedParameterNameArray );
    
    /**
     * Sets (as xml) ith "referencedParameterName" element
     */
    void xsetReferencedParameterNameArray( int i, org.apache.xmlbeans.XmlString referencedParameterName );
    
    /**
     * Inserts the value as the ith "referencedParameterName" element
     */
    void insertReferencedParameterName( int i, java.lang.String referencedParameterName );
    
    /**
     * Appends the value as the last "referencedParameterName" element
     */
    void addReferencedParameterName( java.lang.String referencedParameterName );
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "referencedParameterName" element
     */
    org.apache.xmlbeans.XmlString insertNewReferencedParameterName( int i );
    
    /**
     * Appends and returns a new empty value (as xml) as the last "referencedParameterName" element
     */
    org.apache.xmlbeans.XmlString addNewReferencedParameterName();
    
    /**
     * Removes the ith "referencedParameterName" element
     */
    void removeReferencedParameterName( int i );
    
}
