/*
 * Gives a typed XML view of a complex schema type that holds an ordered, repeatable list of
 * allowedType elements, each one an AllowedPropertyType with its own optional propertyType and
 * propertyTypeNamespace strings. List access works by position: the whole list can be read or
 * replaced as an array, single entries can be read or replaced by index, and entries can be
 * inserted, appended or removed. For example, with two entries present, addNewAllowedType makes
 * sizeOfAllowedTypeArray return 3. The returned empty child is then filled through its own
 * setters. The static type field binds the interface to its schema type, and each Factory method
 * hands that type to the XmlBeans context type loader to create, parse or validate instances.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML AllowedPropertyTypes.
 *
 * This is a complex type.
 */
public interface AllowedPropertyTypes
    extends XmlObject
{
    /**
     * Looked up once, when the interface is initialized, by resolving a handle in the schema type
     * system found through this interface's class loader. An exception from that lookup makes the
     * interface unusable from then on. Factory calls go through the context type loader, so the
     * same compiled schema must be visible there too.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(AllowedPropertyTypes.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("allowedpropertytypes1fdetype");
    
    /**
     * Gets array of all "allowedType" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType[] getAllowedTypeArray();
    
    /**
     * Gets ith "allowedType" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType getAllowedTypeArray(int i);
    
    /**
     * Returns number of "allowedType" element
     */
    int sizeOfAllowedTypeArray();
    
    /**
     * Sets array of all "allowedType" element
     */
    void setAllowedTypeArray(com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType[] allowedTypeArray);
    
    /**
     * Sets ith "allowedType" element
     */
    void setAllowedTypeArray(int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType allowedType);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "allowedType" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType insertNewAllowedType(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "allowedType" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType addNewAllowedType();
    
    /**
     * Removes the ith "allowedType" element
     */
    void removeAllowedType(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    final class Factory
    {
        /**
         * Uses default options. The new list starts with no allowedType entries, so
         * sizeOfAllowedTypeArray returns 0 and an index-based read has nothing to return until
         * entries are added.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * As the no-argument form, but forwards the caller's XmlOptions; null here matches the
         * no-argument behaviour exactly.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes newInstance(XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the entire string as XML for this list type and casts the loader's result to
          // this interface. Malformed text raises XmlException before any cast happens.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * String overload with options; null options give the same result as the single-argument
         * string form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.io.File file) throws XmlException, java.io.IOException {
          // Opens and parses the file. Read failures surface as IOException, and XML that cannot
          // be parsed surfaces as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * File overload with caller-controlled XmlOptions passed through to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Retrieves the URL's content and parses it. Network or access problems raise
          // IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * URL overload with options; null falls back to the defaults used by the single-argument
         * URL form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Parses from bytes, leaving the XML parser to work out the character encoding from the
          // document itself.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * Byte-stream overload with options for callers that need non-default loading.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Parses characters that the Reader has already decoded, so the caller controls
          // decoding.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * Reader overload with options; null gives the single-argument Reader behaviour.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /**
         * Builds the list from a caller-supplied StAX reader. It declares only XmlException, since
         * no I/O source is opened here.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * StAX overload with options, forwarded unchanged together with this interface's schema
         * type.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /**
         * Builds the list from an existing DOM node rather than from serialized text.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(org.w3c.dom.Node node) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        /**
         * DOM overload with options; null gives the single-argument node behaviour.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XmlBeans stream type. Errors from the stream itself can appear as
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XmlBeans stream overload with caller options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Produces no list. It returns a wrapper stream that validates events against this
          // schema type as they are consumed.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options; null options behave like the single-argument
          // validating form.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes.type, options );
        }
        
        /**
         * Because Factory is also final, its static methods are its only entry points.
         */
        private Factory() { } // No instance of this class allowed
    }
}
