/*
 * Models an XML complex type that pairs a string "section" value with an ordered, repeatable list
 * of EnforcementPointPlacement child elements, and supplies the static Factory through which
 * instances are created or read. Each property has a plain Java accessor and an "x" accessor that
 * works on the XmlString node instead. The list can be read or replaced whole, read or replaced by
 * index, counted, grown with insertNewEnforcementPointPlacement or
 * addNewEnforcementPointPlacement, and shrunk with removeEnforcementPointPlacement. Every Factory
 * method hands the shared static type to the thread's context type loader, so the objects it
 * returns are bound to this schema type.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML enforcementSectionPlacement type.
 *
 * This is a complex type.
 */
public interface EnforcementSectionPlacement extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized: the type system named by the first
     * handle is looked up through this interface's own class loader, and the second handle selects
     * this type within it. Every Factory method passes this value on, so it is what ties created
     * and parsed objects to this schema type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(EnforcementSectionPlacement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("enforcementsectionplacement3a80type");
    
    /**
     * Gets the "section" value
     */
    java.lang.String getSection();
    
    /**
     * Gets (as xml) the "section" value
     */
    org.apache.xmlbeans.XmlString xgetSection();
    
    /**
     * Sets the "section" value
     */
    void setSection(java.lang.String section);
    
    /**
     * Sets (as xml) the "section" value
     */
    void xsetSection(org.apache.xmlbeans.XmlString section);
    
    /**
     * Gets array of all "enforcementPointPlacement" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement[] getEnforcementPointPlacementArray();
    
    /**
     * Gets ith "enforcementPointPlacement" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement getEnforcementPointPlacementArray(int i);
    
    /**
     * Returns number of "enforcementPointPlacement" element
     */
    int sizeOfEnforcementPointPlacementArray();
    
    /**
     * Sets array of all "enforcementPointPlacement" element
     */
    void setEnforcementPointPlacementArray(com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement[] enforcementPointPlacementArray);
    
    /**
     * Sets ith "enforcementPointPlacement" element
     */
    void setEnforcementPointPlacementArray(int i, com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement enforcementPointPlacement);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "enforcementPointPlacement" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement insertNewEnforcementPointPlacement(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "enforcementPointPlacement" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement addNewEnforcementPointPlacement();
    
    /**
     * Removes the ith "enforcementPointPlacement" element
     */
    void removeEnforcementPointPlacement(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty instance with default options (null): no "section" value is present yet
         * and it has no enforcementPointPlacement children, so callers fill it through setSection
         * and addNewEnforcementPointPlacement.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller's options go to the loader in place of
         * null, so creation-time settings apply to this instance only.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement newInstance(XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as XML content for this type; the loader returns a generic
          // XmlObject that is cast to this interface, and malformed text surfaces as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * The options are passed unchanged to the loader's parse call, so load settings apply to
         * this one parse only.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.io.File file) throws XmlException, java.io.IOException {
          // Opens and reads the file itself; failure to open or read it surfaces as IOException,
          // while bad XML content surfaces as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // Like the File overload, with caller-supplied options in place of the defaults.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Fetches the document from the URL before parsing, so network or access failures come
         * back as IOException rather than XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Reads raw bytes, so the parser determines the character encoding from the content itself
         * rather than from the caller.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /**
         * Byte-stream parse with the caller's options passed through to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r a character stream from which to parse an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Takes characters that the Reader has already decoded, so the Reader's own conversion,
          // not an encoding named in the XML declaration, decides how the bytes were read.
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /**
         * Character-stream parse with the caller's options passed through.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Reads from a StAX XMLStreamReader; only XmlException is declared, so no IOException
         * needs handling here.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /**
         * StAX variant that passes the caller's options through.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Converts an existing DOM node instead of text, so no file, stream or string has to be
         * read.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(org.w3c.dom.Node node) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /**
         * DOM variant that passes the caller's options through.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Reads from the XMLBeans XMLInputStream API, which can also raise that API's own
         * XMLStreamException alongside XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /**
         * XMLInputStream variant that passes the caller's options through.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Builds no object: it returns a wrapper around the given stream that checks what is read
         * against this type, so invalid content is reported while the caller consumes the returned
         * stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /**
         * Validating wrapper built with the caller's options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Together with the final class, the private constructor keeps Factory a holder of static
         * methods that is never instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
