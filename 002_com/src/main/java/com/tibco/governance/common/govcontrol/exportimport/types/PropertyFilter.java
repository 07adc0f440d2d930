package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * Bean interface for one name and value pair, backed by an XMLBeans store. Instances come from the
 * nested Factory and are never constructed directly. Both fields are exposed twice, once as plain
 * strings and once as XmlString so that schema validation and XML cursors still reach them.
 */
public interface PropertyFilter extends org.apache.xmlbeans.XmlObject {

    /**
     * A factory class with static methods for creating instances of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty instance that holds no PropertyName and no PropertyValue. The getters
         * may therefore return nothing until the setters are called. The cast is sound because the
         * loader builds the object from this interface's own schema type.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter newInstance() {
          // Passing null options selects the loader defaults. The typed call is kept so that the
          // loader creates this interface's implementation class and not a generic XmlObject.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().newInstance(
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /**
         * Same as the no-argument form, but the caller's XmlOptions control how the new document
         * is set up.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter newInstance(
            final org.apache.xmlbeans.XmlOptions options) {
          // The options are forwarded unchanged, so anything the caller sets on them applies to
          // this one call only.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().newInstance(
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @param xmlAsString
        the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as a PropertyFilter. Malformed XML, or a document the loader
          // cannot treat as this type, raises XmlException rather than returning null.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xmlAsString,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @param xmlAsString
        the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.lang.String xmlAsString,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Same as the string parse above, with the caller's options applied to the parse.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xmlAsString,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @param file
        the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. A read failure surfaces as IOException and bad content as
          // XmlException, so callers must handle both.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  file,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @param file
        the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.io.File file,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with options. The behaviour on failure is the same as the form without
          // options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  file,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @param u
        the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document from the URL and parses it. A fetch failure raises IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  u,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @param u
        the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.net.URL u,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with options. It fails the same way as the form without options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  u,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @param is
        the inputstream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from the stream. This method neither closes the stream nor does anything else
          // with it afterwards.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  is,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @param is
        the inputstream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.io.InputStream is,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse with options. The caller keeps ownership of the stream.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  is,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @param r
        the reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses character data from the reader, so character decoding is left to the reader.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  r,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @param r
        the reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final java.io.Reader r,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with options. The caller keeps ownership of the reader.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  r,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @param sr
        an XMLStreamReader to use as the source of events for building the object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // Builds the object from StAX events starting at the reader's current position.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  sr,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @param sr
        an XMLStreamReader to use as the source of events for building the object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final javax.xml.stream.XMLStreamReader sr,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // StAX parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  sr,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @param node
        a Node to use as the source of events for building the object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Builds the object from an existing DOM node.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  node,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @param node
        a Node to use as the source of events for building the object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final org.w3c.dom.Node node,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // DOM parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  node,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        @param xis
        an XMLInputStream to use as the source of events for building the object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Kept only for the deprecated XMLInputStream API. The throws clause adds that API's
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        @param xis
        an XMLInputStream to use as the source of events for building the object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated XMLInputStream parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        @param xis
        an XMLInputStream to use as the source of events for building the object */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that validates events against this type as they are read. It does not
          // return a parsed object.
          return org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader()
              .newValidatingXMLInputStream(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  null);
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        @param xis
        an XMLInputStream to use as the source of events for building the object */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options. It is deprecated together with XMLInputStream.
          return org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader()
              .newValidatingXMLInputStream(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter.type,
                  options);
        }

          /**
           * The private constructor keeps Factory as a holder for static methods only.
           */
          private Factory() {} // No instance of this class allowed
    }

    /**
     * Gets the "PropertyName" element
     */
    java.lang.String getPropertyName();

    /**
     * Gets (as xml) the "PropertyName" element
     */
    org.apache.xmlbeans.XmlString xgetPropertyName();

    /**
     * Sets the "PropertyName" element
     */
    void setPropertyName(
        java.lang.String propertyName);

    /**
     * Sets (as xml) the "PropertyName" element
     */
    void xsetPropertyName(
        org.apache.xmlbeans.XmlString propertyName);

    /**
     * Gets the "PropertyValue" element
     */
    java.lang.String getPropertyValue();

    /**
     * Gets (as xml) the "PropertyValue" element
     */
    org.apache.xmlbeans.XmlString xgetPropertyValue();

    /**
     * Sets the "PropertyValue" element
     */
    void setPropertyValue(
        java.lang.String propertyValue);

    /**
     * Sets (as xml) the "PropertyValue" element
     */
    void xsetPropertyValue(
        org.apache.xmlbeans.XmlString propertyValue);

    /**
     * An XML PropertyFilter.
     */
    public static final org.apache.xmlbeans.SchemaType type =
          (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
              PropertyFilter.class.getClassLoader(),
              "schemaorg_apache_xmlbeans.system.s47A6D191E319F7ECADA2C83415E96DA1").resolveHandle(
              "propertyfilter5fa1type");

}
