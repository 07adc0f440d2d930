/*
 * Defines the XMLBeans binding for a complex type with a propertyName element typed as an XML
 * NCName, a string type element and a value element holding a PropertyValue bean. The name and
 * type can be read and written as plain Strings or, through xget and xset, as XmlNCName and
 * XmlString. The value element can be absent: isSetValue tests for it, addNewValue creates an
 * empty one to fill, and unsetValue removes it. The static field named type is the schema type,
 * which is separate from getType and setType, because those read and write the type element. Each
 * static Factory method passes that schema type, with options or null, to the thread's context
 * type loader.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * This is a complex type.
 */
public interface PropertyVal extends org.apache.xmlbeans.XmlObject
{
    /**
     * Looks up this interface's own Class through the helper only while cachedClass is null, and
     * stores the result for reuse. Its class loader then supplies the generated type system named
     * here, and resolveHandle returns this type's component, cast to SchemaType. Because it is an
     * interface field, the initializer runs once, on first initialization, which any Factory
     * method triggers by reading type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((PropertyValClassLookup.cachedClass == null ? (PropertyValClassLookup.cachedClass = PropertyValClassLookup.lookupClass("com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal")) : PropertyValClassLookup.cachedClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("propertyval195ctype");
    
    /**
     * Gets the "propertyName" element
     */
    java.lang.String getPropertyName();
    
    /**
     * Gets (as xml) the "propertyName" element
     */
    org.apache.xmlbeans.XmlNCName xgetPropertyName();
    
    /**
     * Sets the "propertyName" element
     */
    void setPropertyName(java.lang.String propertyName);
    
    /**
     * Sets (as xml) the "propertyName" element
     */
    void xsetPropertyName(org.apache.xmlbeans.XmlNCName propertyName);
    
    /**
     * Gets the "type" element
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" element
     */
    org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * Sets the "type" element
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" element
     */
    void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Gets the "value" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyValue getValue();
    
    /**
     * True if has "value" element
     */
    boolean isSetValue();
    
    /**
     * Sets the "value" element
     */
    void setValue(com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyValue value);
    
    /**
     * Appends and returns a new empty "value" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyValue addNewValue();
    
    /**
     * Unsets the "value" element
     */
    void unsetValue();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns a new, empty instance in which the value element is not yet set, so isSetValue
         * is false until addNewValue or setValue is called; null options mean defaults.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal newInstance() {
          // The loader hands back XmlObject, and the cast to PropertyVal depends on passing this
          // interface's own schema type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's options go to the loader
         * unchanged.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the entire string as XML of this type; text that is not well-formed raises
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * Options version of the string parse; the one-argument overload is this call with null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file; a read failure raises IOException, and bad XML raises
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * File parse, with the caller's options passed on as given.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the document from the URL, so network or read failures come back as
          // IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * URL parse with caller options; null matches the single-argument URL form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Passes raw bytes to the loader, which decides how to decode the characters.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * Byte-stream parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters that the Reader has already decoded, unlike the byte-stream form.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * Reader parse with caller options; null equals the overload above.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            // Parses via an open StAX reader; the only checked exception declared is XmlException.
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * StAX parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Builds the instance from an existing DOM node instead of from text, so only
            // XmlException is declared.
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        /**
         * DOM parse with caller options; null gives the form above.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XMLBeans XMLInputStream, whose read errors surface as
          // XMLStreamException alongside XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that validates passing events against this type; no PropertyVal
          // instance is built, so there is no cast.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating-stream form, in which the loader uses the caller's options during checking.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
