/*
 * Represents a parameter setting as an XML value bound through XMLBeans, with static Factory
 * methods to create or read one. Plain accessors work with Java values, and the x-prefixed ones
 * work with XMLBeans wrappers such as XmlNCName and XmlBoolean over the same content. type,
 * refParentParamName, substitutionVariableRefs and forAgentInterface each pair get and set with
 * isSet and unset. paramName has neither isSet nor unset, so it cannot be tested for or removed
 * through this interface. getForAgentInterface returns a primitive boolean, which cannot show
 * absence, so check isSetForAgentInterface first. Every Factory method passes the shared type
 * field to a loader, so that field must resolve before any instance exists.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * An XML schema type.
 */
public interface BaseParamSetting extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized: the named type system is loaded
     * through this interface's own class loader, and the handle selects this type within it. If
     * that loader cannot find the type system, initialization fails, and with it BaseParamSetting
     * and its Factory.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BaseParamSetting.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("baseparamsetting41f6type");

    /**
     * Gets the "paramName" value
     */
    java.lang.String getParamName();

    /**
     * Gets (as xml) the "paramName" value
     */
    org.apache.xmlbeans.XmlNCName xgetParamName();

    /**
     * Sets the "paramName" value
     */
    void setParamName(java.lang.String paramName);

    /**
     * Sets (as xml) the "paramName" value
     */
    void xsetParamName(org.apache.xmlbeans.XmlNCName paramName);

    /**
     * Gets the "type" value
     */
    java.lang.String getType();

    /**
     * Gets (as xml) the "type" value
     */
    org.apache.xmlbeans.XmlString xgetType();

    /**
     * True if has "type" value
     */
    boolean isSetType();

    /**
     * Sets the "type" value
     */
    void setType(java.lang.String type);

    /**
     * Sets (as xml) the "type" value
     */
    void xsetType(org.apache.xmlbeans.XmlString type);

    /**
     * Unsets the "type" value
     */
    void unsetType();

    /**
     * Gets the "refParentParamName" value
     */
    java.lang.String getRefParentParamName();

    /**
     * Gets (as xml) the "refParentParamName" value
     */
    org.apache.xmlbeans.XmlNCName xgetRefParentParamName();

    /**
     * True if has "refParentParamName" value
     */
    boolean isSetRefParentParamName();

    /**
     * Sets the "refParentParamName" value
     */
    void setRefParentParamName(java.lang.String refParentParamName);

    /**
     * Sets (as xml) the "refParentParamName" value
     */
    void xsetRefParentParamName(org.apache.xmlbeans.XmlNCName refParentParamName);

    /**
     * Unsets the "refParentParamName" value
     */
    void unsetRefParentParamName();

    /**
     * Gets the "substitutionVariableRefs" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs getSubstitutionVariableRefs();

    /**
     * True if has "substitutionVariableRefs" element
     */
    boolean isSetSubstitutionVariableRefs();

    /**
     * Sets the "substitutionVariableRefs" element
     */
    void setSubstitutionVariableRefs(com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs substitutionVariableRefs);

    /**
     * Appends and returns a new empty "substitutionVariableRefs" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs addNewSubstitutionVariableRefs();

    /**
     * Unsets the "substitutionVariableRefs" element
     */
    void unsetSubstitutionVariableRefs();

    /**
     * Gets the "forAgentInterface" value
     */
    boolean getForAgentInterface();

    /**
     * Gets (as xml) the "forAgentInterface" value
     */
    org.apache.xmlbeans.XmlBoolean xgetForAgentInterface();

    /**
     * True if has "forAgentInterface" value
     */
    boolean isSetForAgentInterface();

    /**
     * Sets the "forAgentInterface" value
     */
    void setForAgentInterface(boolean forAgentInterface);

    /**
     * Sets (as xml) the "forAgentInterface" value
     */
    void xsetForAgentInterface(org.apache.xmlbeans.XmlBoolean forAgentInterface);

    /**
     * Unsets the "forAgentInterface" value
     */
    void unsetForAgentInterface();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Builds a fresh BaseParamSetting with no content; callers then set paramName and any
         * optional parts themselves.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting newInstance() {
          // The loader comes from the current thread's context class loader, not from the one that
          // resolved type; null options means default settings.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        /**
         * Same as the no-argument form, with options passed through to control how the instance is
         * created.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The loader hands back a plain XmlObject built for type, so the cast narrows it here
          // and callers need not cast it themselves.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Treats the string as a complete XML text, not as a bare parameter value; malformed
          // input raises XmlException rather than returning null.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        /**
         * String form with caller options, which apply to this one parse only.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The result is typed as BaseParamSetting, so its fields are then read through the
          // accessors instead of by walking the XML.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader opens and reads the file itself; read failures surface as IOException and
          // bad XML as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        /**
         * File form with options; as in the plain form, the caller passes a path and never handles
         * the stream.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Passes options where the plain file form passes null.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        /**
         * Fetches the document from the URL during the call, so a remote address means network
         * access, and connection errors come back as IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Null options: default loading, as in the options form given null.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        /**
         * URL form with options for this load.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        /**
         * Takes raw bytes, so the XML parser works out the character encoding from the content,
         * unlike the Reader form.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        /**
         * Byte-stream form with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        /**
         * Takes already decoded characters, so an encoding named in the XML declaration does not
         * change how the text is read.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        /**
         * Reader form with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        /**
         * Reads from a StAX XMLStreamReader supplied by the caller; no IOException is declared, so
         * read problems arrive as XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        /**
         * StAX form with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        /**
         * Builds the object from an existing DOM node instead of from text, so nothing is read
         * from a file or stream and no IOException is declared.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        /**
         * DOM form with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        /**
         * Reads from an XMLBeans XMLInputStream, whose own XMLStreamException may be thrown
         * alongside XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        /**
         * XMLInputStream form with options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        /**
         * Does not build a BaseParamSetting: it wraps xis so that events read through the returned
         * stream are checked against type as they pass.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
            }

        /**
         * Validating wrapper, with options passed to the validating stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
            }

        /**
         * Together with the final class, this leaves the methods reachable only statically, as in
         * BaseParamSetting.Factory.newInstance().
         */
        private Factory() { } // No instance of this class allowed
    }
}
