/*
 * Gives a typed XML view of a complex schema type holding two optional string elements,
 * propertyType and propertyTypeNamespace. Each element can be read as a plain String or as an
 * XmlString node, and can be tested with isSet or removed with unset. The static type field ties
 * the interface to its compiled schema type. Every Factory method passes that same type to the
 * XmlBeans context type loader, which does the creating, parsing or validating and returns an
 * object that implements this interface. Callers either start from an empty instance and fill it
 * through the setters, or parse existing XML from one of several sources and read it back.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML AllowedPropertyType.
 *
 * This is a complex type.
 */
public interface AllowedPropertyType
    extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, by looking up a handle in the schema
     * type system found through this interface's own class loader. If that lookup throws, the
     * failure appears on first use of the interface rather than at a later call. The Factory
     * methods load through the context type loader instead, so the compiled schema has to be
     * reachable from both loaders for creation and parsing to succeed.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(AllowedPropertyType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("allowedpropertytype2187type");
    
    /**
     * Gets the "propertyType" element
     */
    java.lang.String getPropertyType();
    
    /**
     * Gets (as xml) the "propertyType" element
     */
    org.apache.xmlbeans.XmlString xgetPropertyType();
    
    /**
     * True if has "propertyType" element
     */
    boolean isSetPropertyType();
    
    /**
     * Sets the "propertyType" element
     */
    void setPropertyType(java.lang.String propertyType);
    
    /**
     * Sets (as xml) the "propertyType" element
     */
    void xsetPropertyType(org.apache.xmlbeans.XmlString propertyType);
    
    /**
     * Unsets the "propertyType" element
     */
    void unsetPropertyType();
    
    /**
     * Gets the "propertyTypeNamespace" element
     */
    java.lang.String getPropertyTypeNamespace();
    
    /**
     * Gets (as xml) the "propertyTypeNamespace" element
     */
    org.apache.xmlbeans.XmlString xgetPropertyTypeNamespace();
    
    /**
     * True if has "propertyTypeNamespace" element
     */
    boolean isSetPropertyTypeNamespace();
    
    /**
     * Sets the "propertyTypeNamespace" element
     */
    void setPropertyTypeNamespace(java.lang.String propertyTypeNamespace);
    
    /**
     * Sets (as xml) the "propertyTypeNamespace" element
     */
    void xsetPropertyTypeNamespace(org.apache.xmlbeans.XmlString propertyTypeNamespace);
    
    /**
     * Unsets the "propertyTypeNamespace" element
     */
    void unsetPropertyTypeNamespace();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    final class Factory
    {
        /**
         * Passes null options, so the loader applies its defaults. The new instance has no child
         * elements, so both isSet methods report false until a setter or xsetter is called.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's options reach the loader. A null
         * argument here gives exactly the no-argument behaviour.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType newInstance(XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as XML for this schema type. Malformed text raises
          // XmlException. The loader's result is cast straight to this interface, so the cast
          // relies on the loader returning an instance of the requested type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * Lets the caller steer loading through XmlOptions. Passing null makes this identical to
         * the one-argument string overload.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads and parses the file's content. A file that cannot be opened or read raises
          // IOException, while content that is not well-formed XML raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * File overload with caller-supplied XmlOptions; null options give the defaults used by
         * the single-argument file form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Fetches the content behind the URL and parses it. Connection or access failures appear
          // as IOException, and bad XML appears as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * URL overload with options; passing null is the same as calling the single-argument URL
         * form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Parses from raw bytes, so the XML parser works out the character encoding from the
          // document rather than from the caller.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * Byte-stream overload with options, for callers that need non-default loading behaviour
         * on the same input.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Parses from characters that the Reader has already decoded. This suits text whose
          // encoding the caller has already handled.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * Reader overload with options; null options fall back to the loader defaults.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /**
         * Builds the instance from the events of a StAX reader supplied by the caller. Unlike the
         * byte, character, file and URL overloads, it declares no IOException, only XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * StAX overload with options, passed unchanged to the context type loader along with this
         * interface's schema type.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /**
         * Builds the instance from an existing DOM node instead of serialized text. Parse problems
         * are reported as XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(org.w3c.dom.Node node) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * DOM overload with options; null gives the same result as the single-argument node form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /**
         * Reads from the XmlBeans stream type. Failures from that stream can surface as
         * XMLStreamException, and failures in the XML content surface as XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * XmlBeans stream overload with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /**
         * Builds no instance. It returns a wrapper around the given stream that checks the events
         * against this schema type as they pass through.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, null );
        }
        
        /**
         * Validating wrapper with options; null options are treated like the single-argument
         * validating form.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType.type, options );
        }
        
        /**
         * With Factory also declared final, this leaves the static methods as the only way to use
         * the class.
         */
        private Factory() { } // No instance of this class allowed
    }
}
