package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * An XML type.
 *
 * This is a complex type.
 */
public interface TagList extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolves the tag list type from the same compiled type system. The list holds repeated tag
     * string elements, kept in document order and indexed from zero; duplicates are not rejected
     * by the accessors.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
      org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(TagList.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("taglist7e88type");
    
    /**
     * Gets array of all "tag" elements
     */
    java.lang.String[] getTagArray();
    
    /**
     * Gets ith "tag" element
     */
    java.lang.String getTagArray(int i);
    
    /**
     * Gets (as xml) array of all "tag" elements
     */
    org.apache.xmlbeans.XmlString[] xgetTagArray();
    
    /**
     * Gets (as xml) ith "tag" element
     */
    org.apache.xmlbeans.XmlString xgetTagArray(int i);
    
    /**
     * Returns number of "tag" element
     */
    int sizeOfTagArray();
    
    /**
     * Sets array of all "tag" element
     */
    void setTagArray(java.lang.String[] tagArray);
    
    /**
     * Sets ith "tag" element
     */
    void setTagArray(int i,
        java.lang.String tag);
    
    /**
     * Sets (as xml) array of all "tag" element
     */
    void xsetTagArray(org.apache.xmlbeans.XmlString[] tagArray);
    
    /**
     * Sets (as xml) ith "tag" element
     */
    void xsetTagArray(int i,
        org.apache.xmlbeans.XmlString tag);
    
    /**
     * Inserts the value as the ith "tag" element
     */
    void insertTag(int i,
        java.lang.String tag);
    
    /**
     * Appends the value as the last "tag" element
     */
    void addTag(java.lang.String tag);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "tag" element
     */
    org.apache.xmlbeans.XmlString insertNewTag(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "tag" element
     */
    org.apache.xmlbeans.XmlString addNewTag();
    
    /**
     * Removes the ith "tag" element
     */
    void removeTag(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList newInstance() {
          // Creates an empty list with no tag elements, so sizeOfTagArray returns 0 until tags are
          // added.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Empty list with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as a tag list and throws XmlException on malformed XML or the wrong
          // type. No schema validation is run beyond that type check.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses the file; I/O problems come back as IOException and content problems as
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads and parses the URL's content.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the stream to the end of the document; the caller closes the stream.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from the reader, which the caller closes.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reads from the StAX reader's current position.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Copies the DOM content into a new XmlBeans store.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses the legacy XMLInputStream form.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.TagList parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Legacy stream parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.TagList) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks its events against the tag list type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with caller options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Static helpers only, so the constructor is private to block instantiation.
         */
        private Factory() { } // No instance of this class allowed
    }
}
