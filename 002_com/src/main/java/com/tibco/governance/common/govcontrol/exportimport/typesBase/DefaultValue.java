/*
 * Binds a default-value XML type to Java through Apache XmlBeans, so callers read and change the
 * XML as typed objects instead of raw nodes. The interface offers three optional children,
 * singleVal, unboundedVal and complexVal. Each child has the same set of accessors: read it, test
 * whether it is present, replace it, create it empty in place, or remove it. The static type field
 * ties the interface to its compiled schema type. Every Factory method hands that field to the
 * context type loader, which builds or parses the implementing object, so Factory is where new
 * instances start.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * 默认值
 */
public interface DefaultValue extends org.apache.xmlbeans.XmlObject
{
    /**
     * Runs once, when the interface is initialized. The class loader that loaded DefaultValue is
     * asked for the XmlBeans type system stored under the given name, and the handle picks this
     * one type out of it. Both strings must match the compiled schema resources on that class
     * path. Each Factory method passes this value so the loader knows which schema type to produce
     * and the cast to DefaultValue holds.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DefaultValue.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("defaultvalue6eb2type");
    
    /**
     * Gets the "singleVal" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal getSingleVal();
    
    /**
     * True if has "singleVal" element
     */
    boolean isSetSingleVal();
    
    /**
     * Sets the "singleVal" element
     */
    void setSingleVal(com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal singleVal);
    
    /**
     * Appends and returns a new empty "singleVal" element
     */
    SingleVal addNewSingleVal();
    
    /**
     * Unsets the "singleVal" element
     */
    void unsetSingleVal();
    
    /**
     * Gets the "unboundedVal" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal getUnboundedVal();
    
    /**
     * True if has "unboundedVal" element
     */
    boolean isSetUnboundedVal();
    
    /**
     * Sets the "unboundedVal" element
     */
    void setUnboundedVal(com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal unboundedVal);
    
    /**
     * Appends and returns a new empty "unboundedVal" element
     */
    UnboundedVal addNewUnboundedVal();
    
    /**
     * Unsets the "unboundedVal" element
     */
    void unsetUnboundedVal();
    
    /**
     * Gets the "complexVal" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal getComplexVal();
    
    /**
     * True if has "complexVal" element
     */
    boolean isSetComplexVal();
    
    /**
     * Sets the "complexVal" element
     */
    void setComplexVal(com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal complexVal);
    
    /**
     * Appends and returns a new empty "complexVal" element
     */
    ComplexVal addNewComplexVal();
    
    /**
     * Unsets the "complexVal" element
     */
    void unsetComplexVal();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty DefaultValue with none of its three children present, so each presence
         * test returns false at first. For example, addNewSingleVal() on the result adds an empty
         * singleVal child and makes isSetSingleVal() true, and unsetSingleVal() makes it false
         * again. Null options make the loader use its defaults.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's XmlOptions reach the loader;
         * passing null gives exactly the no-argument behaviour, since that form passes null
         * itself.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML text and returns it typed as DefaultValue. Text that is
          // not well-formed XML raises XmlException rather than returning an object.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * Options-taking form of the string parser. Every parse pair below follows this pattern:
         * the one-argument form is this same call with null options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the named file. A failure to read it surfaces as IOException and bad
          // content as XmlException, so callers must handle both.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /**
         * File parser with caller-supplied XmlOptions; with null it behaves like the one-argument
         * file form above.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Loads the XML from the resource the URL names. The same two failures apply: IOException
         * when the resource cannot be read, XmlException when its content is not well-formed.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        /**
         * URL parser that forwards the given options together with this type, so URL input is
         * loaded under the same settings as the other sources given the same options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Parses from a byte stream starting at its current position; the XML parser, not the
         * caller, turns the bytes into characters.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /**
         * Byte-stream parser with options, for when bytes rather than already decoded text are at
         * hand and loader settings are needed.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Parses from a character stream, so the Reader has already decoded the text before the
         * parser sees it.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /**
         * Reader form taking XmlOptions; null gives the same result as the one-argument Reader
         * form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Binds from a StAX reader supplied by the caller. Unlike the file, URL and stream forms,
         * it declares only XmlException and no IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /**
         * StAX form with options, passed through unchanged to the loader along with this type.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Binds XML that is already held as a DOM node, so it does not have to be written out to
         * text and parsed again.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /**
         * DOM form with options; like every overload here it fixes the target type to this
         * interface's type field.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Accepts the XmlBeans XMLInputStream, which can also raise that package's
         * XMLStreamException as well as XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /**
         * XMLInputStream form with options, returning the bound DefaultValue like the other parse
         * methods.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Returns no bound object. It wraps the given stream so that its events are checked
         * against this type as they are read, and the caller then reads the returned stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /**
         * Validating wrapper with options; null behaves like the one-argument form.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Because the class is also final, no subclass can add a constructor that can be called,
         * so Factory keeps only static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
