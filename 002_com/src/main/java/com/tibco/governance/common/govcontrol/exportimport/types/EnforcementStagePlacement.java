/*
 * Models an XML complex type holding a "stage" string and an optional "interval" string, plus a
 * static Factory that creates or parses instances of it. Both values are typed as plain Java
 * strings, with "x" accessors that read or write the underlying XmlString node. Only interval has
 * isSetInterval and unsetInterval, which tell an absent value apart from a present one and clear
 * it again. Every Factory method passes the shared static type to the context type loader, which
 * binds each result to this schema type.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML enforcementStagePlacement type.
 *
 * This is a complex type.
 */
public interface EnforcementStagePlacement extends XmlObject
{
    /**
     * Looked up once, at interface initialization, through this interface's class loader; the
     * first handle names the type system and the second selects this type. All the Factory methods
     * below depend on it.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(EnforcementStagePlacement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("enforcementstageplacement4199type");
    
    /**
     * Gets the "stage" value
     */
    java.lang.String getStage();
    
    /**
     * Gets (as xml) the "stage" value
     */
    org.apache.xmlbeans.XmlString xgetStage();
    
    /**
     * Sets the "stage" value
     */
    void setStage(java.lang.String stage);
    
    /**
     * Sets (as xml) the "stage" value
     */
    void xsetStage(org.apache.xmlbeans.XmlString stage);
    
    /**
     * Gets the "interval" value
     */
    java.lang.String getInterval();
    
    /**
     * Gets (as xml) the "interval" value
     */
    org.apache.xmlbeans.XmlString xgetInterval();
    
    /**
     * True if "interval" is set
     */
    boolean isSetInterval();
    
    /**
     * Sets the "interval" value
     */
    void setInterval(java.lang.String interval);
    
    /**
     * Sets (as xml) the "interval" value
     */
    void xsetInterval(org.apache.xmlbeans.XmlString interval);
    
    /**
     * Unsets the "interval" value
     */
    void unsetInterval();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns a fresh instance with default options: stage holds nothing yet and
         * isSetInterval() reports false until setInterval is called.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as above, but the options reach the loader instead of null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement newInstance(XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the string as this type's XML content and casts the loader's generic XmlObject
          // result to this interface; malformed input raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // String parse with the caller's options applied to this call only.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file before parsing; I/O problems raise IOException and invalid XML raises
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // File parse with the caller's options passed through.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Retrieves the content from the URL first, so connection or access failures arrive as
          // IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          // URL parse with the caller's options passed through.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Takes bytes, leaving the parser to determine the character encoding from the document.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          // Byte-stream parse with the caller's options passed through.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r a character stream from which to parse an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Takes characters already decoded by the Reader, so its conversion decides the
          // encoding.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          // Reader parse with the caller's options passed through.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Reads from a StAX XMLStreamReader; only XmlException is declared.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // StAX parse with the caller's options passed through.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(org.w3c.dom.Node node) throws XmlException {
          // Converts an existing DOM node rather than reading text.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // DOM parse with the caller's options passed through.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads the XMLBeans XMLInputStream API, which adds its own XMLStreamException to the
          // declared failures.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with the caller's options passed through.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream, not an object: the given stream is wrapped so that content read
          // through it is checked against this type as the caller reads it.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper built with the caller's options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Stops Factory from being instantiated; it is used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
