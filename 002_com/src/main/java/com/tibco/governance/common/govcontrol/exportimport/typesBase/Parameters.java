/*
 * Binds an XML schema type whose content is an ordered, repeatable sequence of parameter children,
 * each a Parameter, exposed as an indexed array with bulk and single-item setters plus insert,
 * append and remove. The type handle is resolved once, at interface initialization, from the same
 * compiled type system that ParameterProperties uses, found through this interface's class loader.
 * Every Factory method hands that handle, a source and optional XmlOptions to the context type
 * loader and casts the result back to Parameters; overloads without options pass null for library
 * defaults.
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
 * XmlBeans type holding a list of "parameter" elements.
 */
public interface Parameters extends XmlObject
{
    /**
     * The schema type of this interface.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            Parameters.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parametersbfactype");
    
    /**
     * Gets array of all "parameter" elements
     */
    Parameter[] getParameterArray();
    
    /**
     * Gets ith "parameter" element
     */
    Parameter getParameterArray(
        int i);
    
    /**
     * Returns number of "parameter" element
     */
    int sizeOfParameterArray();
    
    /**
     * Sets array of all "parameter" element
     */
    void setParameterArray(
        Parameter[] p);
    
    /**
     * Sets ith "parameter" element
     */
    void setParameterArray(
        int i,
        Parameter p);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "parameter" element
     */
    Parameter insertNewParameter(
        int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "parameter" element
     */
    Parameter addNewParameter();
    
    /**
     * Removes the ith "parameter" element
     */
    void removeParameter(
        int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Starts an empty list; call addNewParameter to append children, or insertNewParameter to
         * place one at a given index.
         */
        public static Parameters newInstance()
        {
          return (Parameters) XmlBeans.getContextTypeLoader().newInstance( Parameters.type, null );
        }
        
        /**
         * Options apply to creating the empty instance; null gives the same result as the
         * no-argument form.
         */
        public static Parameters newInstance( XmlOptions options )
        {
          return (Parameters) XmlBeans.getContextTypeLoader().newInstance( Parameters.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Parameters parse( java.lang.String xmlAsString )
            throws XmlException
        {
          // Parses the XML text held in the string; text that is not well-formed XML raises
          // XmlException.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( xmlAsString, Parameters.type, null );
        }
        
        public static Parameters parse( java.lang.String xmlAsString, XmlOptions options )
            throws XmlException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( xmlAsString, Parameters.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static Parameters parse( java.io.File file )
            throws XmlException, java.io.IOException
        {
          // Loads from the file; failure to read it is an IOException, and content that fails to
          // parse is an XmlException.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( file, Parameters.type, null );
        }
        
        public static Parameters parse( java.io.File file, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( file, Parameters.type, options );
        }
        
        public static Parameters parse( java.net.URL u )
            throws XmlException, java.io.IOException
        {
          // Fetches the document from the URL before parsing; network or access failures appear as
          // IOException.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( u, Parameters.type, null );
        }
        
        public static Parameters parse( java.net.URL u, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( u, Parameters.type, options );
        }
        
        public static Parameters parse( java.io.InputStream is )
            throws XmlException, java.io.IOException
        {
          // Parses raw bytes, so the parser decides the character encoding.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( is, Parameters.type, null );
        }
        
        public static Parameters parse( java.io.InputStream is, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( is, Parameters.type, options );
        }
        
        public static Parameters parse( java.io.Reader r )
            throws XmlException, java.io.IOException
        {
          // Parses characters that the Reader has already decoded.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( r, Parameters.type, null );
        }
        
        public static Parameters parse( java.io.Reader r, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( r, Parameters.type, options );
        }
        
        public static Parameters parse( XMLStreamReader sr )
            throws XmlException
        {
          // Builds the result from StAX events; only XmlException is declared, with no
          // IOException.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( sr, Parameters.type, null );
        }
        
        public static Parameters parse( XMLStreamReader sr, XmlOptions options )
            throws XmlException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( sr, Parameters.type, options );
        }
        
        public static Parameters parse( org.w3c.dom.Node node )
            throws XmlException
        {
          // Takes an existing DOM node as the source rather than serialized text.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( node, Parameters.type, null );
        }
        
        public static Parameters parse( org.w3c.dom.Node node, XmlOptions options )
            throws XmlException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( node, Parameters.type, options );
        }
        
        public static Parameters parse( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          // Uses the library's XMLInputStream, which can also fail with XMLStreamException.
          return (Parameters) XmlBeans.getContextTypeLoader().parse( xis, Parameters.type, null );
        }
        
        public static Parameters parse( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          return (Parameters) XmlBeans.getContextTypeLoader().parse( xis, Parameters.type, options );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          // Returns a stream that checks events against the Parameters type while the caller reads
          // them, without building a Parameters object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Parameters.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          // Same wrapping, with the options steering the validation.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Parameters.type, options );
        }
        
        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
