/*
 * Declares the XmlBeans binding for an ECA variant that carries an "actions" element of type
 * RuleActions, plus a Factory that creates and parses instances. The static type field ties the
 * interface to its compiled schema type. Every Factory method passes that field to the context
 * type loader, so each object it creates or parses is bound to this schema type. Accessors follow
 * the XmlBeans get, isSet, set, addNew and unset pattern for the one element. Null options in any
 * Factory call mean library defaults.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesPer;

public interface ActionsOnlyECA extends com.tibco.governance.common.govcontrol.exportimport.types.ECA
{
    /**
     * Resolved once, when the interface is initialised. The named compiled type system is looked
     * up through this interface's own class loader, and the handle picks this type out of it.
     * Every Factory method below depends on this value, so a failure here surfaces as an
     * initialisation error on first use of the interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ActionsOnlyECA.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB9FD78B58A4CEFA4C542A6D39AB9298F").resolveHandle("actionsonlyecae4d2type");
    
    /**
     * Gets the "actions" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.RuleActions getActions();
    
    /**
     * True if has "actions" element
     */
    boolean isSetActions();
    
    /**
     * Sets the "actions" element
     */
    void setActions(com.tibco.governance.common.govcontrol.exportimport.types.RuleActions actions);
    
    /**
     * Appends and returns a new empty "actions" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.RuleActions addNewActions();
    
    /**
     * Unsets the "actions" element
     */
    void unsetActions();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new empty instance of this schema type. Null options means no creation options
         * are applied.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but the given options control how the new document is
         * created. Passing null gives the no-argument behaviour.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text and binds the result to this type; malformed XML raises XmlException.
          // Each parse overload below follows this pattern with a different source. The variant
          // that takes options passes them through instead of null.
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from a file. I/O failures surface as IOException, separate from
          // XmlException for bad content.
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Opens and reads the document from the URL, so network or resource errors appear as
         * IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Reads from a byte stream, unlike the Reader overloads, which take characters that are
         * already decoded.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Reads from a character stream, so any byte-to-character decoding is the Reader's job.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Builds the object from events pulled off a StAX reader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Builds the object from an existing DOM node.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Uses the XmlBeans library's own XMLInputStream API, so stream problems are reported as
         * its XMLStreamException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Builds no object. It wraps the input so that events read from the returned stream are
         * checked against this type as they are consumed.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
