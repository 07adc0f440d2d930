/*
 * Gives a typed XML view of a complex schema type that declares no accessors of its own. Instances
 * of it are therefore read and changed only through the general XmlObject operations they inherit.
 * The static type field binds the interface to its compiled schema type. Every Factory method
 * passes that type to the XmlBeans context type loader, which creates a new instance, parses XML
 * from one of several sources, or wraps a stream for validation against the type. The results are
 * cast back to this interface.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML BaseECA.
 *
 * This is a complex type.
 */
public interface BaseECA
    extends XmlObject
{
    /**
     * Resolved once, at interface initialization, from the schema type system found through this
     * interface's own class loader. If that lookup throws, the interface cannot be initialized.
     * Factory methods load through the context type loader instead, so both loaders must see the
     * compiled schema.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(BaseECA.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("baseeca6a42type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    final class Factory
    {
        /**
         * Creates an empty instance with default options. With no typed setters on this interface,
         * content has to be added through the inherited XmlObject operations.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        /**
         * Same as the no-argument form, but forwards the caller's XmlOptions; null behaves like
         * the no-argument call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA newInstance(XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the full string against this schema type and casts the loader's result to this
          // interface. Malformed XML raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // String overload with options, passed unchanged to the loader.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.io.File file) throws XmlException, java.io.IOException {
          // Opens and parses the file. IOException reports read failures, and XmlException reports
          // content that cannot be parsed.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // File overload with caller options; null gives the single-argument file behaviour.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Fetches the URL's content before parsing, so network or access failures appear as
          // IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          // URL overload with options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Parses raw bytes, leaving the XML parser to determine the encoding from the document.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          // Byte-stream overload with options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Parses characters that the Reader has already decoded.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          // Reader overload with options; null gives the single-argument Reader behaviour.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds the instance from a caller-supplied StAX reader. Only XmlException is declared,
          // because no file, URL or stream is opened here.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // StAX overload with options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the instance from an existing DOM node instead of text.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // DOM overload with options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XmlBeans stream type. Stream-level errors can appear as
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XmlBeans stream overload with options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper stream that checks events against this schema type as they are read,
          // instead of building an instance.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options; null behaves like the single-argument validating
          // form.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseECA.type, options );
        }
        
        /**
         * As Factory is also final, its static methods remain its only entry points.
         */
        private Factory() { } // No instance of this class allowed
    }
}
