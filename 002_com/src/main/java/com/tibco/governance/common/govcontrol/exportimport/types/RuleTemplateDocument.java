/*
 * Describes an XML document whose single root element is a ruleTemplate holding RuleTemplate
 * content, and supplies the static means to create, parse or validate such documents. The type
 * constant ties the interface to its compiled schema description, and each Factory method hands
 * that constant to the context type loader, which does the real work and returns an instance that
 * is cast back to this interface. Each input source comes as a pair of overloads: one passes null
 * options so the loader's defaults apply, and the other forwards the caller's options unchanged.
 * The getter, setter and addNew methods then read or replace the root's content.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * A document containing one ruleTemplate element.
 *
 * This is a complex type.
 */
public interface RuleTemplateDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialised: the schema type system is located through
     * this interface's own class loader, and the handle selects the document type inside it. Every
     * Factory call below passes this value, so the loader knows which schema type to build or
     * parse against.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
      org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(RuleTemplateDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("ruletemplate0088doctype");
    
    /**
     * Gets the "ruleTemplate" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate getRuleTemplate();
    
    /**
     * Sets the "ruleTemplate" element
     */
    void setRuleTemplate(com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate ruleTemplate);
    
    /**
     * Appends and returns a new empty "ruleTemplate" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate addNewRuleTemplate();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty document of this type with default options; it holds no ruleTemplate
         * content until setRuleTemplate or addNewRuleTemplate supplies some.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument newInstance() {
          // getContextTypeLoader works through the current thread's context class loader, while
          // the type constant came from this interface's class loader, so passing the type
          // explicitly fixes what gets created.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The caller's options reach the loader as given and shape how the new instance is set
          // up.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The argument is the XML text itself, not a path or URL; malformed input is reported as
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Behaves like the one-argument form, but the options let the caller adjust parsing, for
          // example by attaching an error listener.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Two failure kinds are kept apart: IOException when the file cannot be read, and
          // XmlException when its content cannot be parsed as this type.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader opens and reads the URL itself, so connection or access failures arrive as
          // IOException before any XML is checked.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A byte stream leaves character decoding to the XML parser, which can take the encoding
          // from the document's own declaration.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A Reader supplies characters that are already decoded, so an encoding named in the XML
          // declaration plays no part in decoding them.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // The StAX reader is passed straight to the loader; unlike the I/O-based overloads, this
          // form declares only XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The input is an already-parsed DOM node, so no I/O error can arise here and only
          // XmlException is declared.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream is XmlBeans' own streaming interface, separate from javax.xml.stream,
          // so its read errors surface as that package's XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // No object is built here: the loader wraps the given stream so that its events are
          // checked against this document type as the caller reads them, and that wrapped stream
          // is returned.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // As the overload above, with the caller's options passed to the validating wrapper.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
