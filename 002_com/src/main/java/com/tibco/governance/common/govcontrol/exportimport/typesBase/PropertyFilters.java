/*
 * Defines the XMLBeans binding for a complex type whose content is a repeated propertyFilter
 * element, each item being a PropertyFilter bean. Items can be read as a whole array or one at a
 * time by index, counted, replaced, inserted, appended and removed. The insert and append calls
 * return the new empty item, which the caller then fills through its PropertyFilter setters. For
 * example, two addNewPropertyFilter calls on a fresh instance give a size of 2, and removing index
 * 0 then leaves the second filter at index 0. The static type field resolves this schema type
 * once, and each static Factory method passes it, with options or null, to the thread's context
 * type loader.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * This is a complex type.
 */
public interface PropertyFilters extends org.apache.xmlbeans.XmlObject
{
    /**
     * cachedClass is filled on first use by looking up this interface's own name, and its class
     * loader locates the generated type system named here. resolveHandle picks this type's
     * component from that system, and the cast to SchemaType follows. The initializer runs once,
     * when the interface is initialized, which happens as soon as any Factory method reads type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((PropertyFiltersClassLookup.cachedClass == null ? (PropertyFiltersClassLookup.cachedClass = PropertyFiltersClassLookup.lookupClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters")) : PropertyFiltersClassLookup.cachedClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("propertyfiltersa9b6type");
    
    /**
     * Gets array of all "propertyFilter" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter[] getPropertyFilterArray();
    
    /**
     * Gets ith "propertyFilter" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter getPropertyFilterArray(int i);
    
    /**
     * Returns number of "propertyFilter" element
     */
    int sizeOfPropertyFilterArray();
    
    /**
     * Sets array of all "propertyFilter" element
     */
    void setPropertyFilterArray(com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter[] propertyFilterArray);
    
    /**
     * Sets ith "propertyFilter" element
     */
    void setPropertyFilterArray(int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter propertyFilter);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "propertyFilter" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter insertNewPropertyFilter(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "propertyFilter" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter addNewPropertyFilter();
    
    /**
     * Removes the ith "propertyFilter" element
     */
    void removePropertyFilter(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance whose propertyFilter sequence starts with nothing in it; null
         * options mean the loader's defaults.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters newInstance() {
          // The loader returns XmlObject, and the cast to PropertyFilters depends on the type
          // argument being this interface's schema type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's options are passed through to the
         * loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Treats the whole string as one XML document of this type; text that is not well-formed
          // is reported as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * String parse with options; the one-argument form above is this call with null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it; I/O trouble raises IOException, and invalid XML raises
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * File parse, handing the caller's options to the loader as they are.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from the URL, so connection or read errors appear as IOException
          // before any parsing result.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * URL parse with caller options; null behaves like the single-argument URL form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Hands raw bytes to the loader, which then works out the character decoding.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * Byte-stream parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses already decoded characters from a Reader, unlike the byte-stream form above.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * Reader parse with caller options; null gives the overload above.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            // Parses through an open StAX reader; only XmlException is declared, with no
            // IOException.
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * StAX parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Turns an existing DOM node into an instance of this type without reading text, so
            // only XmlException is declared.
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * DOM parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XMLBeans XMLInputStream; stream errors come back as XMLStreamException,
          // alongside XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        /**
         * XMLInputStream parse with caller options; null matches the form above.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream that validates the events passing through it against this
          // type, instead of building a PropertyFilters instance.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating-stream form, with the caller's options applied by the loader during
          // checking.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
