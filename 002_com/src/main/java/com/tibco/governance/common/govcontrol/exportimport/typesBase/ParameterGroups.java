/*
 * Holds an ordered, repeatable list of parameterGroup elements as an XMLBeans XML object, read and
 * changed by zero-based index: fetch one or all as an array, count them, replace one or the whole
 * list, insert or append a fresh empty child, or remove one. The static type constant links the
 * interface to its schema type. Each Factory method gives that constant to the context type loader
 * to create an empty list, to parse one from a string, file, URL, byte stream, reader, StAX
 * reader, DOM node or XMLInputStream, or to wrap a stream for validation. The schema type must
 * resolve when the interface first initializes, or none of these calls can run.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Elements are ParameterGroup objects. insertNew and addNew return the created child for the
 * caller to fill; with three elements, addNewParameterGroup puts the new one at index 3 and gives
 * size 4.
 */
public interface ParameterGroups extends org.apache.xmlbeans.XmlObject
{
    /**
     * Computed once while the interface initializes. A cached Class in the helper is reused if
     * present; otherwise Class.forName loads this interface by name and the helper stores it. Its
     * class loader then yields the named schema type system, and resolveHandle looks up this list
     * type there. On the first run the helper field starts null, so the lookup happens and fills
     * it. Any exception here fails initialization, which in turn breaks every Factory method, as
     * each reads this constant.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            (ParameterGroupsHelper.parameterGroupsClass == null
                ? (ParameterGroupsHelper.parameterGroupsClass = ParameterGroupsHelper.classForName("com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups"))
                : ParameterGroupsHelper.parameterGroupsClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parametergroupsbeedtype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty list with default options; sizeOfParameterGroupArray is 0 until
         * elements are added.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups newInstance() {
          // Creation is done by the context type loader for type, and the cast expects an object
          // of that type back.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * Null options make this the same call as the no-argument overload.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException
        {
          // Parses the string entirely in memory, so the only declared failure is XmlException,
          // for malformed XML or content that does not map to this type.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /** @param xmlAsString the string value to parse */

        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          // String form applying the caller's load options.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.io.File file ) 
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Disk access adds IOException, such as for a missing file, next to XmlException for bad
          // content.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * File form with caller options; null equals parse(File).
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the URL's content; retrieval failures come as IOException, bad XML as
          // XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * URL form with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Given raw bytes, the parser determines the encoding from the stream itself, such as
          // its XML prolog.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * Byte-stream form with caller options; null equals the one-argument call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters come already decoded by the Reader, so its decoding wins over any encoding
          // named in the prolog.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * Reader form with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the list from a StAX reader, declaring only XmlException, so no IOException
          // handling is needed.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * StAX form with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException
        {
          // Works from a DOM node that is already parsed, so only XmlException is declared.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * DOM form with caller options; null equals the one-argument call.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Reads via the XMLBeans XMLInputStream API, which can also throw its own
          // XMLStreamException.
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * XMLInputStream form with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /**
         * Produces a wrapping stream that checks each event read through it against type,
         * validating without building a full object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // With null options the loader's default validation settings apply.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, null );
        }
        
        /**
         * Validating-stream form whose options can carry settings such as an error listener for
         * reported problems.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups.type, options );
        }
        
        /**
         * Private so Factory is never instantiated and serves only as a holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets array of all "parameterGroup" elements
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup[] getParameterGroupArray();
    
    /**
     * Gets ith "parameterGroup" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup getParameterGroupArray( int i );
    
    /**
     * Returns number of "parameterGroup" element
     */
    int sizeOfParameterGroupArray();
    
    /**
     * Sets array of all "parameterGroup" element
     */
    void setParameterGroupArray( com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup[] parameterGroupArray );
    
    /**
     * Sets ith "parameterGroup" element
     */
    void setParameterGroupArray( int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup parameterGroup );
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "parameterGroup" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup insertNewParameterGroup( int i );
    
    /**
     * Appends and returns a new empty value (as xml) as the last "parameterGroup" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup addNewParameterGroup();
    
    /**
     * Removes the ith "parameterGroup" element
     */
    void removeParameterGroup( int i );
}
