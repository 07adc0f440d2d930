package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * Bean interface for a repeating list of PropertyFilter elements, backed by XMLBeans. Element
 * order follows document order. The indexed methods use zero-based positions over that sequence,
 * so inserting or removing an element shifts the index of every later one.
 */
public interface PropertyFilters extends org.apache.xmlbeans.XmlObject {

    /**
     * A factory class with static methods for creating instances of this type.
     */
    public static final class Factory {
        /** @return a new, unordered, uninitialized instance of this type. */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters newInstance() {
          // Creates an empty container in which sizeOfPropertyFilterArray returns 0 and
          // getPropertyFilterArray returns an empty array. Entries are then added with
          // addNewPropertyFilter or insertNewPropertyFilter.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().newInstance(
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param options for how to create a new instance
        @return a new instance of this type.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters newInstance(
            final org.apache.xmlbeans.XmlOptions options) {
          // Same as the no-argument form, with caller-supplied XmlOptions.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().newInstance(
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /** @param xmlAsString    the string value to parse @return the parsed xml object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // Parses the string as a PropertyFilters document. Bad input raises XmlException and
          // never yields null.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xmlAsString,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param xmlAsString the string value to parse
        * @param options     for handling the parsed xml
        @return the parsed xml object
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.lang.String xmlAsString,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // String parse with options that apply only to this call.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xmlAsString,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /** @param file the file from which to load an xml document @return the parsed xml object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. I/O problems raise IOException and content problems raise
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  file,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param file    the file from which to load an xml document
        * @param options for handling the parsed xml @return the parsed xml object
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.io.File file,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  file,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /** @param u the URL referring to an xml document @return the parsed xml object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from the URL. A failed fetch raises IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  u,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param u       the URL referring to an xml document
        * @param options for handling the parsed xml @return the parsed xml object
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.net.URL u,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  u,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /**
        * @param is inputstream from which to load an xml document.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from the stream. The caller remains responsible for closing it.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  is,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param is      inputstream from which to load an xml document.
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.io.InputStream is,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse with options. The caller keeps ownership of the stream.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  is,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /**
        * @param r reader from which to load an xml document.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters from the reader. Decoding is the reader's responsibility.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  r,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param r       reader from which to load an xml document
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final java.io.Reader r,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  r,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /**
        * @param sr      XMLStreamReader to use as the source of events for building the object.
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final javax.xml.stream.XMLStreamReader sr,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Builds the object from StAX events at the reader's current position, applying the
          // given options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  sr,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /**
        * @param sr XMLStreamReader to use as the source of events for building the object.
        @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // StAX parse with the loader's default options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  sr,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param node a Node to use as the source of events for building the object @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Builds the object from a DOM node.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  node,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param node    a Node to use as the source of events for building the object
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final org.w3c.dom.Node node,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // DOM parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  node,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /**
        * @param xis XMLInputStream to use as the source of events for building the object.
        @return the parsed xml object.
        * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Used only with the deprecated XMLInputStream API. That path also throws
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param xis     XMLInputStream to use as the source of events for building the object
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

        /**
        * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        @param xis XMLInputStream to validate @return a validating XMLInputStream
        */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are checked against this type while they are read. No
          // object is built.
          return org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader()
              .newValidatingXMLInputStream(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  null);
        }

        /**
        * @param xis     XMLInputStream to validate
        * @param options for handling the parsed xml.
        @return a validating XMLInputStream
        * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options.
          return org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader()
              .newValidatingXMLInputStream(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilters.type,
                  options);
        }

          /**
           * The private constructor prevents instances, so every member is reached statically.
           */
          private Factory() {} // No instance of this class allowed
    }

    /**
     * Gets array of all "PropertyFilter" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter[] getPropertyFilterArray();

    /**
     * Gets ith "PropertyFilter" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter getPropertyFilterArray(
        int i);

    /**
     * Returns number of "PropertyFilter" element
     */
    int sizeOfPropertyFilterArray();

    /**
     * Sets array of all "PropertyFilter" element
     */
    void setPropertyFilterArray(
        com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter[] propertyFilterArray);

    /**
     * Sets ith "PropertyFilter" element
     */
    void setPropertyFilterArray(
        int i,
        com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter propertyFilter);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "PropertyFilter" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter insertNewPropertyFilter(
        int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "PropertyFilter" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PropertyFilter addNewPropertyFilter();

    /**
     * Removes the ith "PropertyFilter" element
     */
    void removePropertyFilter(
        int i);

    /**
     * An XML PropertyFilters.
     * <p/>
     * This is a complex type.
     */
    public static final org.apache.xmlbeans.SchemaType type =
          (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
              PropertyFilters.class.getClassLoader(),
              "schemaorg_apache_xmlbeans.system.s47A6D191E319F7ECADA2C83415E96DA1").resolveHandle(
              "propertyfilters6a3atype");

}
