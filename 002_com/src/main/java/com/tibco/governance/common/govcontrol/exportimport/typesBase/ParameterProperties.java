/*
 * Binds an XML schema type whose content is an ordered, repeatable list of property children, each
 * a ParameterProperty, and lets callers read, replace, insert, append and remove them by index.
 * The static type handle is looked up once, when the interface is initialized, from the compiled
 * schema type system found through this interface's own class loader. Each Factory method passes
 * that handle to the thread's context type loader together with a source and optional XmlOptions,
 * then casts the result back to ParameterProperties. Overloads without options pass null so the
 * library defaults apply, and Factory keeps no state of its own.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * XmlBeans type holding a list of "property" elements.
 */
public interface ParameterProperties extends XmlObject
{
    /**
     * The schema type of this interface.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            ParameterProperties.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parameterproperties070ctype");
    
    /**
     * Gets array of all "property" elements
     */
    ParameterProperty[] getPropertyArray();
    
    /**
     * Gets ith "property" element
     */
    ParameterProperty getPropertyArray(
        int i);
    
    /**
     * Returns number of "property" element
     */
    int sizeOfPropertyArray();
    
    /**
     * Sets array of all "property" element
     */
    void setPropertyArray(
        ParameterProperty[] property);
    
    /**
     * Sets ith "property" element
     */
    void setPropertyArray(
        int i,
        ParameterProperty property);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "property" element
     */
    ParameterProperty insertNewProperty(
        int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "property" element
     */
    ParameterProperty addNewProperty();
    
    /**
     * Removes the ith "property" element
     */
    void removeProperty(
        int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty instance with no property children, so it holds nothing until
         * addNewProperty appends one or insertNewProperty places one at an index.
         */
        public static ParameterProperties newInstance()
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().newInstance( ParameterProperties.type, null );
        }
        
        /**
         * Same as the no-argument form, but the given options steer how the instance is created;
         * passing null behaves like the no-argument overload.
         */
        public static ParameterProperties newInstance( XmlOptions options )
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().newInstance( ParameterProperties.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ParameterProperties parse( java.lang.String xmlAsString )
            throws XmlException
        {
          // Parses the whole string in memory and returns it typed as ParameterProperties; text
          // that is not well-formed XML raises XmlException.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( java.lang.String xmlAsString, XmlOptions options )
            throws XmlException
        {
          // Options such as parse or load settings go straight to the loader along with the fixed
          // type handle.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParameterProperties.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static ParameterProperties parse( java.io.File file )
            throws XmlException, java.io.IOException
        {
          // Reads the document from the file; a file that cannot be read surfaces as IOException,
          // while content that fails to parse raises XmlException.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( file, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( java.io.File file, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( file, ParameterProperties.type, options );
        }
        
        public static ParameterProperties parse( java.net.URL u )
            throws XmlException, java.io.IOException
        {
          // Opens and reads the resource the URL points to before parsing; connection or read
          // failures come back as IOException.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( u, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( java.net.URL u, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( u, ParameterProperties.type, options );
        }
        
        public static ParameterProperties parse( java.io.InputStream is )
            throws XmlException, java.io.IOException
        {
          // Reads raw bytes from the stream, leaving character decoding to the parser rather than
          // to the caller.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( is, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( java.io.InputStream is, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( is, ParameterProperties.type, options );
        }
        
        public static ParameterProperties parse( java.io.Reader r )
            throws XmlException, java.io.IOException
        {
          // Takes characters the Reader has already decoded, unlike the InputStream overload,
          // which receives raw bytes.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( r, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( java.io.Reader r, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( r, ParameterProperties.type, options );
        }
        
        public static ParameterProperties parse( XMLStreamReader sr )
            throws XmlException
        {
          // Builds the result from the events of a StAX reader; unlike the file, URL, stream and
          // Reader forms, it declares no IOException.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( sr, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( XMLStreamReader sr, XmlOptions options )
            throws XmlException
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( sr, ParameterProperties.type, options );
        }
        
        public static ParameterProperties parse( org.w3c.dom.Node node )
            throws XmlException
        {
          // Builds the result from an existing DOM node instead of parsing serialized text.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( node, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( org.w3c.dom.Node node, XmlOptions options )
            throws XmlException
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( node, ParameterProperties.type, options );
        }
        
        public static ParameterProperties parse( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          // Reads from the library's own XMLInputStream, whose read errors surface as
          // XMLStreamException alongside XmlException.
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( xis, ParameterProperties.type, null );
        }
        
        public static ParameterProperties parse( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          return (ParameterProperties) XmlBeans.getContextTypeLoader().parse( xis, ParameterProperties.type, options );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          // Wraps the given stream so its events are checked against this type as they are read;
          // no ParameterProperties object is built, and the caller reads the returned stream.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParameterProperties.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          // Options passed here tune the validation done by the wrapping stream.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParameterProperties.type, options );
        }
        
        /**
         * Private so Factory cannot be instantiated; its methods are reached only statically.
         */
        private Factory() { } // No instance of this class allowed
    }
}
