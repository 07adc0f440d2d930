/*
 * Wraps an XML list of "choice" elements as a typed XMLBeans view. The interface gives indexed
 * read, write, insert, append and remove calls on that list, and the nested Factory builds or
 * parses instances of it. Every Factory method goes through the thread's context type loader and
 * passes the shared static type, so each new or parsed instance is bound to the same schema type.
 * The overloads differ only in the input source and in whether caller options or null are passed.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Positions in the choice list are zero-based and shift on edits. With three elements,
 * insertNewChoice(1) leaves four, and the element that was at 1 moves to index 2. A following
 * removeChoice(1) restores the original order and a size of three. The whole-array setter replaces
 * the existing elements with the given ones.
 */
public interface Choices extends org.apache.xmlbeans.XmlObject
{
    /**
     * This is resolved once, when the interface is initialized. It loads the named compiled type
     * system through this interface's own class loader and looks up the handle in it. Every
     * Factory call below reuses this value, so creating or parsing instances needs that type
     * system to be reachable from the same loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Choices.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("choices7a42type");
    
    /**
     * Gets array of all "choice" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice[] getChoiceArray();
    
    /**
     * Gets ith "choice" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice getChoiceArray(int i);
    
    /**
     * Returns number of "choice" element
     */
    int sizeOfChoiceArray();
    
    /**
     * Sets array of all "choice" element
     */
    void setChoiceArray(com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice[] choiceArray);
    
    /**
     * Sets ith "choice" element
     */
    void setChoiceArray(int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice choice);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "choice" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice insertNewChoice(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "choice" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice addNewChoice();
    
    /**
     * Removes the ith "choice" element
     */
    void removeChoice(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance of the choice-list type through the context type loader. The
         * null argument selects default creation options, and the result starts with no choice
         * elements, so sizeOfChoiceArray returns 0.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Works like the no-argument form but forwards the caller's options to the loader. Passing
         * null here gives the same result as newInstance().
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML against the shared type with default options. Malformed
          // input is reported as XmlException, and the cast relies on the loader returning an
          // instance of that type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The caller's options go to the loader unchanged, so parser settings such as an error
          // listener apply to this call only.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. Bad XML is reported as XmlException, and a failure to open
          // or read the file as IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file like the overload above, but with caller-supplied parse options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document from the URL before parsing, so access errors come back as
          // IOException rather than XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a byte stream, which leaves character decoding to the XML parser and the
          // document's declared encoding.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a character stream, so any decoding has already been done by the Reader
          // before the parser sees the text.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the instance from a StAX reader. Only XmlException is declared here, with no
          // separate IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the instance from an existing DOM node instead of from raw text.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the XMLBeans XMLInputStream API, whose read errors are declared as
          // XMLStreamException alongside XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream rather than an object. Events pulled from it are checked
          // against the shared type as they are read, using default options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The private constructor leaves Factory as a holder of static methods only, with no
         * instances.
         */
        private Factory() { } // No instance of this class allowed
    }
}
