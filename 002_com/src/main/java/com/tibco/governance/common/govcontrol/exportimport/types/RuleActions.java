package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * Bean interface for a repeating list of GovernanceRuleAction elements, backed by XMLBeans. The
 * list keeps document order, and its indexed accessors count from zero. An insert or remove
 * renumbers every later entry, so saved indexes go stale after any change.
 */
public interface RuleActions extends org.apache.xmlbeans.XmlObject {

    /**
     * A factory class with static methods for creating instances of this type.
     */
    public static final class Factory {
        /** @return a new, unordered, uninitialized instance of this type. */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions newInstance() {
          // Creates an empty action list in which sizeOfGovernanceRuleActionArray returns 0.
          // Entries are added afterwards through addNewGovernanceRuleAction or
          // insertNewGovernanceRuleAction.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().newInstance(
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param options for how to create a new instance
        @return a new instance of this type.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions newInstance(
            final org.apache.xmlbeans.XmlOptions options) {
          // Same as the no-argument form, with caller-supplied XmlOptions.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().newInstance(
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /** @param xmlAsString    the string value to parse @return the parsed xml object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // Parses the string as a RuleActions document. Invalid input throws XmlException and
          // does not return null.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xmlAsString,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param xmlAsString the string value to parse
        * @param options     for handling the parsed xml
        @return the parsed xml object
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.lang.String xmlAsString,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // String parse with per-call options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xmlAsString,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /** @param file the file from which to load an xml document @return the parsed xml object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. Read errors raise IOException and content errors raise
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  file,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param file    the file from which to load an xml document
        * @param options for handling the parsed xml @return the parsed xml object
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.io.File file,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  file,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /** @param u the URL referring to an xml document @return the parsed xml object */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from the URL. A failed fetch raises IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  u,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param u       the URL referring to an xml document
        * @param options for handling the parsed xml @return the parsed xml object
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.net.URL u,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  u,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /**
        * @param is inputstream from which to load an xml document.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from the stream. This method leaves the stream open, so the caller must close
          // it.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  is,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param is      inputstream from which to load an xml document.
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.io.InputStream is,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream parse with options. The caller keeps ownership of the stream.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  is,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /**
        * @param r reader from which to load an xml document.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters from the reader, which performs any decoding.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  r,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param r       reader from which to load an xml document
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        * @throws XmlException java.io.IOException
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final java.io.Reader r,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  r,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /**
        * @param sr      XMLStreamReader to use as the source of events for building the object.
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final javax.xml.stream.XMLStreamReader sr,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Builds the object from StAX events at the reader's current position, with the given
          // options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  sr,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /**
        * @param sr XMLStreamReader to use as the source of events for building the object.
        @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // StAX parse with the loader's default options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  sr,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param node a Node to use as the source of events for building the object @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Builds the object from a DOM node.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  node,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param node    a Node to use as the source of events for building the object
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final org.w3c.dom.Node node,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // DOM parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  node,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /**
        * @param xis XMLInputStream to use as the source of events for building the object.
        @return the parsed xml object.
        * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Used only with the deprecated XMLInputStream API, which also throws
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  null);
        }

        /**
        * @param xis     XMLInputStream to use as the source of events for building the object
        * @param options for handling the parsed xml.
        @return the parsed xml object.
        * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleActions parse(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
            final org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream parse with options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleActions) org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader().parse(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

        /**
        * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
        @param xis XMLInputStream to validate @return a validating XMLInputStream
        */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
            final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that validates events against this type as they are consumed. No
          // object is built.
          return org.apache.xmlbeans.XmlBeans
              .getContextTypeLoader()
              .newValidatingXMLInputStream(
                  xis,
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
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
                  com.tibco.governance.common.govcontrol.exportimport.types.RuleActions.type,
                  options);
        }

          /**
           * The private constructor keeps Factory static-only.
           */
          private Factory() {} // No instance of this class allowed
    }

    /**
     * Gets array of all "GovernanceRuleAction" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction[] getGovernanceRuleActionArray();

    /**
     * Gets ith "GovernanceRuleAction" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction getGovernanceRuleActionArray(
        int i);

    /**
     * Returns number of "GovernanceRuleAction" element
     */
    int sizeOfGovernanceRuleActionArray();

    /**
     * Sets array of all "GovernanceRuleAction" element
     */
    void setGovernanceRuleActionArray(
        com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction[] governanceRuleActionArray);

    /**
     * Sets ith "GovernanceRuleAction" element
     */
    void setGovernanceRuleActionArray(
        int i,
        com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction governanceRuleAction);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "GovernanceRuleAction" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction insertNewGovernanceRuleAction(
        int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "GovernanceRuleAction" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction addNewGovernanceRuleAction();

    /**
     * Removes the ith "GovernanceRuleAction" element
     */
    void removeGovernanceRuleAction(
        int i);

    /**
     * An XML RuleActions.
     * <p/>
     * This is a complex type.
     */
    public static final org.apache.xmlbeans.SchemaType type =
          (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
              RuleActions.class.getClassLoader(),
              "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle(
              "ruleactions0c1ftype");

}
