/*
 * Defines the XMLBeans binding for a complex type with two string elements, propertyName and
 * propertyValue. Each element can be read or written either as a plain String through get and set,
 * or as an XmlString through xget and xset. The static type field resolves the compiled schema
 * type once, when the interface is first initialized. Each static Factory method passes that type,
 * together with the caller's options or null, to the current thread's context type loader, which
 * creates or parses the instance. A Factory call is therefore the usual way to obtain an instance,
 * and the accessors then work on the object it returns.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * This is a complex type.
 */
public interface PropertyFilter extends org.apache.xmlbeans.XmlObject
{
    /**
     * The ternary calls lookupClass only while cachedClass is still null, and stores the result so
     * later reads reuse it. Because the name looked up is this interface's own, getClassLoader
     * yields the loader that holds the generated type system named here. resolveHandle then
     * selects this type's component, which is cast to SchemaType. As an interface field, this runs
     * when the interface is initialized, and every Factory method triggers that by reading type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((PropertyFilterClassLookup.cachedClass == null ? (PropertyFilterClassLookup.cachedClass = PropertyFilterClassLookup.lookupClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter")) : PropertyFilterClassLookup.cachedClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("propertyfilterfcaftype");
    
    /**
     * Gets the "propertyName" element
     */
    java.lang.String getPropertyName();
    
    /**
     * Gets (as xml) the "propertyName" element
     */
    org.apache.xmlbeans.XmlString xgetPropertyName();
    
    /**
     * Sets the "propertyName" element
     */
    void setPropertyName(java.lang.String propertyName);
    
    /**
     * Sets (as xml) the "propertyName" element
     */
    void xsetPropertyName(org.apache.xmlbeans.XmlString propertyName);
    
    /**
     * Gets the "propertyValue" element
     */
    java.lang.String getPropertyValue();
    
    /**
     * Gets (as xml) the "propertyValue" element
     */
    org.apache.xmlbeans.XmlString xgetPropertyValue();
    
    /**
     * Sets the "propertyValue" element
     */
    void setPropertyValue(java.lang.String propertyValue);
    
    /**
     * Sets (as xml) the "propertyValue" element
     */
    void xsetPropertyValue(org.apache.xmlbeans.XmlString propertyValue);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a new, empty instance of this type through the context type loader; null options
         * leave every setting at the loader's defaults.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter newInstance() {
          // The loader's result is declared as XmlObject, so the cast to this interface relies on
          // the schema type passed in being this interface's own type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * Behaves like the no-argument form, except that the caller's options reach the loader
         * unchanged.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the complete string as XML of this type; text that is not well-formed surfaces
          // as XmlException instead of a null result.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * Options form of the string parse; passing null gives exactly the one-argument behavior,
         * because that overload forwards null here.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it; a failure to read raises IOException, while bad XML
          // raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * File parse in which the loader receives the caller's options exactly as given.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content and parses it as this type, so a network or read failure
          // comes back as IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * URL parse with caller options; null here matches the one-argument URL form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes from the stream, leaving character decoding to the loader.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * Stream parse with caller options, forwarded unchanged.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters from a Reader, which has already decoded them, unlike the
          // InputStream form.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * Reader parse with caller options; null behaves like the overload above.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /**
         * Parses from an already open StAX reader; unlike the file, URL and stream forms, it
         * declares only XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * StAX parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /**
         * Builds an instance from an existing DOM node instead of from text, so only XmlException
         * is declared.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * DOM parse with caller options; null matches the one-argument form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /**
         * Parses from the XMLBeans XMLInputStream API, whose read errors arrive as
         * XMLStreamException alongside XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * XMLInputStream parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        /**
         * Builds no instance: it returns a stream that checks the events read through it against
         * this type, so no cast is needed.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, null );
        }
        
        /**
         * Validating-stream form, in which the loader applies the caller's options while checking.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
