/*
 * Binds an XML schema type that declares no accessors of its own, so a BaseVal is read and changed
 * only through the general XmlObject methods it inherits, such as newCursor, selectPath, set or
 * copy. The nested Factory is the way to get one: it creates empty instances, parses XML from many
 * kinds of source, or wraps an XMLInputStream for checking. Every Factory method relies on the
 * type field below having resolved.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * An XML schema type.
 */
public interface BaseVal extends org.apache.xmlbeans.XmlObject
{
    /**
     * Looked up once, on first use of the interface, through BaseVal's own class loader; the
     * handle names this type inside the loaded type system, and a failure here leaves no Factory
     * call usable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BaseVal.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("baseval0f60type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty BaseVal; with no typed setters, content has to be added through a
         * cursor or XmlObject.set.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal newInstance() {
          // Uses the thread's context type loader with default options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        /**
         * Options here control only how the new instance is created.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Casts the loader's result to BaseVal, since the loader hands back a plain XmlObject.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML; bad input raises XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        /**
         * String parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Passes options where the single-argument form passes null.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader reads the file; access errors come back as IOException, and malformed
          // content as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        /**
         * File parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        /**
         * Loads from the URL during the call, which may mean a network fetch.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        /**
         * URL load with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        /**
         * Raw bytes: the character encoding is worked out from the XML itself.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        /**
         * Byte-stream parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        /**
         * Characters are already decoded, so the encoding declared in the XML does not apply.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        /**
         * Reader parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        /**
         * Reads from the caller's StAX reader; only XmlException is declared.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        /**
         * StAX parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        /**
         * Starts from an existing DOM node rather than from text, so no IOException is declared.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        /**
         * DOM parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        /**
         * XMLInputStream source, which adds XMLStreamException to the declared failures.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        /**
         * XMLInputStream parse with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseVal) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        /**
         * Returns a wrapped stream that checks events against type while they are read, without
         * building a BaseVal.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
            }

        /**
         * Same wrapper with options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
            }

        /**
         * Factory is final and cannot be constructed, so it is used only through static calls such
         * as BaseVal.Factory.parse(...).
         */
        private Factory() { } // No instance of this class allowed
    }
}
