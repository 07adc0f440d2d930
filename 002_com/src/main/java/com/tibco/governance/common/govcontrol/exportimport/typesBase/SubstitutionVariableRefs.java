package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * An XML SubstitutionVariableRefs.
 *
 * This is a complex type.
 */
public interface SubstitutionVariableRefs extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, from the compiled type system shared
     * with SingleVal and SubstitutionVariableRef. The element type of the list comes from that
     * same type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SubstitutionVariableRefs.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("substitutionvariablerefsc13btype");
    
    /**
     * Gets array of all "SubstitutionVariableRef" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRef[] getSubstitutionVariableRefArray();
    
    /**
     * Gets ith "SubstitutionVariableRef" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRef getSubstitutionVariableRefArray(int i);
    
    /**
     * Returns number of "SubstitutionVariableRef" element
     */
    int sizeOfSubstitutionVariableRefArray();
    
    /**
     * Sets array of all "SubstitutionVariableRef" element
     */
    void setSubstitutionVariableRefArray(com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRef[] substitutionVariableRefArray);
    
    /**
     * Sets ith "SubstitutionVariableRef" element
     */
    void setSubstitutionVariableRefArray(int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRef substitutionVariableRef);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "SubstitutionVariableRef" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRef insertNewSubstitutionVariableRef(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SubstitutionVariableRef" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRef addNewSubstitutionVariableRef();
    
    /**
     * Removes the ith "SubstitutionVariableRef" element
     */
    void removeSubstitutionVariableRef(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty list that holds no SubstitutionVariableRef elements, so the size method
         * returns 0. Elements are then added with the add, insert or set-array methods. Indexes
         * used by the get, set, insert and remove methods run from 0 to the size minus 1. With two
         * entries, the valid indexes are 0 and 1, and the insert method also accepts 2 to append
         * at the end.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but passes the caller's options to the type loader. A null
         * options argument gives the same result as the no-argument overload.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the text as this type. Repeated SubstitutionVariableRef children come back in
          // document order, so the index of an entry follows its position in the XML.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file and parses it as this type. I/O failures surface as IOException,
          // separately from parse failures, which surface as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The caller owns the stream. This call reads it but leaves closing it to the caller.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parsing begins at the reader's current position, so the caller must position it on the
          // content to be read as this type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds a new XmlBeans tree from the DOM node, so later changes to the node are not
          // seen through the returned object.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The returned stream checks events against this type as they are read, so schema errors
          // appear while reading rather than up front.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /** Wraps the given XMLInputStream in one that validates against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Private so that Factory is used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
