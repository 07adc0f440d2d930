/*
 * Models a choice as an XML value bound through XMLBeans: a value string paired with an optional
 * label. value has only get and set forms, so it cannot be tested for or removed here, while label
 * adds isSetLabel and unsetLabel. isSetLabel is the check for whether a label is present before
 * calling getLabel. The x-prefixed accessors give both as XmlString wrappers over the same
 * content. Static Factory methods create or parse instances, each handing the type field to the
 * thread's context type loader.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * An XML schema type.
 */
public interface Choice extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved when Choice is first initialized, via this interface's own class loader; every
     * Factory method reads it, so if the type system cannot be loaded none of them can run.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Choice.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("choiceeaa3type");

    /**
     * Gets the "value" value
     */
    java.lang.String getValue();

    /**
     * Gets (as xml) the "value" value
     */
    org.apache.xmlbeans.XmlString xgetValue();

    /**
     * Sets the "value" value
     */
    void setValue(java.lang.String value);

    /**
     * Sets (as xml) the "value" value
     */
    void xsetValue(org.apache.xmlbeans.XmlString value);

    /**
     * Gets the "label" value
     */
    java.lang.String getLabel();

    /**
     * Gets (as xml) the "label" value
     */
    org.apache.xmlbeans.XmlString xgetLabel();

    /**
     * True if has "label" value
     */
    boolean isSetLabel();

    /**
     * Sets the "label" value
     */
    void setLabel(java.lang.String label);

    /**
     * Sets (as xml) the "label" value
     */
    void xsetLabel(org.apache.xmlbeans.XmlString label);

    /**
     * Unsets the "label" value
     */
    void unsetLabel();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty Choice; value and label are then filled in with the setters.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice newInstance() {
          // Null options: the loader's defaults apply.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        /**
         * Creation with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The loader returns an XmlObject, so the cast narrows it to Choice for the caller.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the full string as XML text, not as a bare choice value; malformed text gives
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        /**
         * String parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the one-argument form, except that options replace null.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the file inside the loader; I/O problems come back as IOException, and
          // bad XML as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        /**
         * File parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options replace the null of the plain file form.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        /**
         * Retrieves the document from the URL while the call runs; a remote URL means network
         * access.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Null options: default loading.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        /**
         * URL parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        /**
         * Byte input: the parser decides the character encoding from the document.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        /**
         * Byte-stream parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        /**
         * Character input: decoding has already happened, so the declared encoding is not used to
         * read the text.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        /**
         * Reader parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        /**
         * Takes a StAX reader owned by the caller; no IOException is declared, so failures are
         * XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        /**
         * StAX parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        /**
         * Binds an existing DOM node instead of reading text, so no file or stream is opened.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Null options: the loader's defaults.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        /**
         * DOM parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        /**
         * XMLBeans XMLInputStream source; its XMLStreamException is declared alongside
         * XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        /**
         * XMLInputStream parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        /**
         * Builds no Choice: the returned stream checks events against type as the caller reads
         * through it.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Null options: validation with default settings.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
            }

        /**
         * Validating wrapper with caller options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
            }

        /**
         * With Factory final and its constructor private, its methods are called only statically,
         * as in Choice.Factory.parse(...).
         */
        private Factory() { } // No instance of this class allowed
    }
}
