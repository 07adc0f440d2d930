/*
 * Binds the XML document whose root is a single GovernanceRuleActionTemplate element to a typed
 * Java interface through the XmlBeans runtime. The static type handle is looked up once from a
 * compiled schema type system, and every Factory method passes that handle to the context type
 * loader, so the loader creates or parses objects of exactly this document type. Callers create or
 * parse a document through Factory, then reach the template through the element accessors. Each
 * Factory overload without an XmlOptions argument passes null, so it gives the same result as the
 * matching options overload called with null.
 */
package com.tibco.governance.common.govcontrol.exportimport.types;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one GovernanceRuleActionTemplate element.
 *
 * This is a complex type.
 */
public interface GovernanceRuleActionTemplateDocument extends XmlObject
{
    /**
     * The field is not a compile-time constant, so it is computed when the interface is first
     * initialized, which happens at the first Factory call that reads it; an exception thrown by
     * this lookup then surfaces as an ExceptionInInitializerError. The type system is found
     * through this interface's own class loader, while the Factory methods build objects through
     * the context type loader, so the two can differ when the thread's context class loader is not
     * the one that loaded this interface.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader (
            GovernanceRuleActionTemplateDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E"
        ).resolveHandle ("governanceruleactiontemplate18b0doctype");
    
    /**
     * Gets the "GovernanceRuleActionTemplate" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate getGovernanceRuleActionTemplate();
    
    /**
     * Sets the "GovernanceRuleActionTemplate" element
     */
    void setGovernanceRuleActionTemplate( com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate governanceRuleActionTemplate );
    
    /**
     * Appends and returns a new empty "GovernanceRuleActionTemplate" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate addNewGovernanceRuleActionTemplate();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a fresh, empty document of this type; no root element exists yet, so a caller
         * adds the template, for example with addNewGovernanceRuleActionTemplate, before reading
         * it.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument newInstance()
        {
          // The cast holds because the loader is asked for an instance of this interface's own
          // type handle; the null argument selects default options.
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's options go to the loader in place
         * of null.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument newInstance( XmlOptions options )
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * The string is the XML text itself, not a file name or path; malformed XML, or a root
         * element that does not fit this document type, can raise XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( String xmlAsString ) throws XmlException
        {
          // The type handle tells the loader which schema type the parsed root must match, which
          // is what makes the cast to this interface valid.
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( String xmlAsString, XmlOptions options ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Reads the XML from the given file; a failure to read it is reported as IOException,
         * separate from XmlException for content that cannot be parsed into this type.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( File file ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        /**
         * File variant that forwards the caller's options to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( File file, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Reads the XML from the given URL; a failure to retrieve it is reported as IOException,
         * while bad content gives XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( URL url ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( url, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( URL url, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( url, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Takes raw bytes, unlike the Reader overload below, which takes characters that are
         * already decoded.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( InputStream is ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        /**
         * Byte-stream variant that forwards the caller's options to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( InputStream is, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Takes characters, so the XML arrives already decoded by the Reader before the loader
         * sees it.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( Reader r ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( Reader r, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Builds the document from a StAX reader; unlike the file, URL and stream forms, it
         * declares only XmlException and no IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( XMLStreamReader sr ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        /**
         * StAX variant that forwards the caller's options to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( XMLStreamReader sr, XmlOptions options ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Builds the document from a DOM node that is already in memory; only XmlException is
         * declared, since no I/O source is involved.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( Node node ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        /**
         * DOM variant that forwards the caller's options to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( Node node, XmlOptions options ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Reads the XmlBeans XMLInputStream form of input; errors raised by that stream come out
         * as XMLStreamException, alongside XmlException for content problems.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( XMLInputStream xis ) throws XmlException, XMLStreamException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        /**
         * XMLInputStream variant that forwards the caller's options to the loader.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        /**
         * Builds no object; it returns a stream that checks the events from xis against this
         * document type as they are read, so a consumer can validate while streaming.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, null );
        }
        
        /**
         * Validating-stream variant that forwards the caller's options to the loader.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
