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
 * XmlBeans type for a single parameter property.
 */
public interface ParameterProperty extends XmlObject
{
    /**
     * The schema type of this interface.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            ParameterProperty.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("parameterproperty1e2etype");
    
    /**
     * Gets the "name" value
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "name" value
     */
    org.apache.xmlbeans.XmlNCName xgetName();
    
    /**
     * Sets the "name" value
     */
    void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "name" value
     */
    void xsetName(org.apache.xmlbeans.XmlNCName name);
    
    /**
     * Gets the "displayName" element
     */
    java.lang.String getDisplayName();
    
    /**
     * Gets (as xml) the "displayName" element
     */
    org.apache.xmlbeans.XmlString xgetDisplayName();
    
    /**
     * True if has "displayName" element
     */
    boolean isSetDisplayName();
    
    /**
     * Sets the "displayName" element
     */
    void setDisplayName(java.lang.String displayName);
    
    /**
     * Sets (as xml) the "displayName" element
     */
    void xsetDisplayName(org.apache.xmlbeans.XmlString displayName);
    
    /**
     * Unsets the "displayName" element
     */
    void unsetDisplayName();
    
    /**
     * Gets the "description" element
     */
    java.lang.String getDescription();
    
    /**
     * Gets (as xml) the "description" element
     */
    org.apache.xmlbeans.XmlString xgetDescription();
    
    /**
     * True if has "description" element
     */
    boolean isSetDescription();
    
    /**
     * Sets the "description" element
     */
    void setDescription(java.lang.String description);
    
    /**
     * Sets (as xml) the "description" element
     */
    void xsetDescription(org.apache.xmlbeans.XmlString description);
    
    /**
     * Unsets the "description" element
     */
    void unsetDescription();
    
    /**
     * Gets the "hidden" element
     */
    boolean getHidden();
    
    /**
     * Gets (as xml) the "hidden" element
     */
    org.apache.xmlbeans.XmlBoolean xgetHidden();
    
    /**
     * True if has "hidden" element
     */
    boolean isSetHidden();
    
    /**
     * Sets the "hidden" element
     */
    void setHidden(boolean hidden);
    
    /**
     * Sets (as xml) the "hidden" element
     */
    void xsetHidden(org.apache.xmlbeans.XmlBoolean hidden);
    
    /**
     * Unsets the "hidden" element
     */
    void unsetHidden();
    
    /**
     * Gets the "type" element
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" element
     */
    org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * Sets the "type" element
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" element
     */
    void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Gets the "unbounded" element
     */
    boolean getUnbounded();
    
    /**
     * Gets (as xml) the "unbounded" element
     */
    org.apache.xmlbeans.XmlBoolean xgetUnbounded();
    
    /**
     * True if has "unbounded" element
     */
    boolean isSetUnbounded();
    
    /**
     * Sets the "unbounded" element
     */
    void setUnbounded(boolean unbounded);
    
    /**
     * Sets (as xml) the "unbounded" element
     */
    void xsetUnbounded(org.apache.xmlbeans.XmlBoolean unbounded);
    
    /**
     * Unsets the "unbounded" element
     */
    void unsetUnbounded();
    
    /**
     * Gets the "valueChoices" element
     */
    Choices getValueChoices();
    
    /**
     * True if has "valueChoices" element
     */
    boolean isSetValueChoices();
    
    /**
     * Sets the "valueChoices" element
     */
    void setValueChoices(Choices valueChoices);
    
    /**
     * Appends and returns a new empty "valueChoices" element
     */
    Choices addNewValueChoices();
    
    /**
     * Unsets the "valueChoices" element
     */
    void unsetValueChoices();
    
    /**
     * Gets the "openChoice" element
     */
    boolean getOpenChoice();
    
    /**
     * Gets (as xml) the "openChoice" element
     */
    org.apache.xmlbeans.XmlBoolean xgetOpenChoice();
    
    /**
     * True if has "openChoice" element
     */
    boolean isSetOpenChoice();
    
    /**
     * Sets the "openChoice" element
     */
    void setOpenChoice(boolean openChoice);
    
    /**
     * Sets (as xml) the "openChoice" element
     */
    void xsetOpenChoice(org.apache.xmlbeans.XmlBoolean openChoice);
    
    /**
     * Unsets the "openChoice" element
     */
    void unsetOpenChoice();
    
    /**
     * Gets the "validationExtension" element
     */
    java.lang.String getValidationExtension();
    
    /**
     * Gets (as xml) the "validationExtension" element
     */
    org.apache.xmlbeans.XmlString xgetValidationExtension();
    
    /**
     * True if has "validationExtension" element
     */
    boolean isSetValidationExtension();
    
    /**
     * Sets the "validationExtension" element
     */
    void setValidationExtension(java.lang.String validationExtension);
    
    /**
     * Sets (as xml) the "validationExtension" element
     */
    void xsetValidationExtension(org.apache.xmlbeans.XmlString validationExtension);
    
    /**
     * Unsets the "validationExtension" element
     */
    void unsetValidationExtension();
    
    /**
     * Gets the "validationParams" element
     */
    ValidationParams getValidationParams();
    
    /**
     * True if has "validationParams" element
     */
    boolean isSetValidationParams();
    
    /**
     * Sets the "validationParams" element
     */
    void setValidationParams(ValidationParams validationParams);
    
    /**
     * Appends and returns a new empty "validationParams" element
     */
    ValidationParams addNewValidationParams();
    
    /**
     * Unsets the "validationParams" element
     */
    void unsetValidationParams();
    
    /**
     * Gets the "resourceTemplateAssociation" element
     */
    ResourceTemplateAssociation getResourceTemplateAssociation();
    
    /**
     * True if has "resourceTemplateAssociation" element
     */
    boolean isSetResourceTemplateAssociation();
    
    /**
     * Sets the "resourceTemplateAssociation" element
     */
    void setResourceTemplateAssociation(ResourceTemplateAssociation resourceTemplateAssociation);
    
    /**
     * Appends and returns a new empty "resourceTemplateAssociation" element
     */
    ResourceTemplateAssociation addNewResourceTemplateAssociation();
    
    /**
     * Unsets the "resourceTemplateAssociation" element
     */
    void unsetResourceTemplateAssociation();
    
    /**
     * Gets the "internalSubVarAllowed" element
     */
    boolean getInternalSubVarAllowed();
    
    /**
     * Gets (as xml) the "internalSubVarAllowed" element
     */
    org.apache.xmlbeans.XmlBoolean xgetInternalSubVarAllowed();
    
    /**
     * True if has "internalSubVarAllowed" element
     */
    boolean isSetInternalSubVarAllowed();
    
    /**
     * Sets the "internalSubVarAllowed" element
     */
    void setInternalSubVarAllowed(boolean internalSubVarAllowed);
    
    /**
     * Sets (as xml) the "internalSubVarAllowed" element
     */
    void xsetInternalSubVarAllowed(org.apache.xmlbeans.XmlBoolean internalSubVarAllowed);
    
    /**
     * Unsets the "internalSubVarAllowed" element
     */
    void unsetInternalSubVarAllowed();
    
    /**
     * Gets the "externalSubVarAllowed" element
     */
    boolean getExternalSubVarAllowed();
    
    /**
     * Gets (as xml) the "externalSubVarAllowed" element
     */
    org.apache.xmlbeans.XmlBoolean xgetExternalSubVarAllowed();
    
    /**
     * True if has "externalSubVarAllowed" element
     */
    boolean isSetExternalSubVarAllowed();
    
    /**
     * Sets the "externalSubVarAllowed" element
     */
    void setExternalSubVarAllowed(boolean externalSubVarAllowed);
    
    /**
     * Sets (as xml) the "externalSubVarAllowed" element
     */
    void xsetExternalSubVarAllowed(org.apache.xmlbeans.XmlBoolean externalSubVarAllowed);
    
    /**
     * Unsets the "externalSubVarAllowed" element
     */
    void unsetExternalSubVarAllowed();
    
    /**
     * Gets the "defaultValue" element
     */
    PropertyValue getDefaultValue();
    
    /**
     * True if has "defaultValue" element
     */
    boolean isSetDefaultValue();
    
    /**
     * Sets the "defaultValue" element
     */
    void setDefaultValue(PropertyValue defaultValue);
    
    /**
     * Appends and returns a new empty "defaultValue" element
     */
    PropertyValue addNewDefaultValue();
    
    /**
     * Unsets the "defaultValue" element
     */
    void unsetDefaultValue();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty property with no fields set. "name" and "type" are the only fields
         * without isSet and unset methods; every other field can be tested and removed on its own.
         * Nested parts such as valueChoices, validationParams, resourceTemplateAssociation and
         * defaultValue stay absent until the matching addNew or set method is called.
         */
        public static ParameterProperty newInstance()
        {
          // Created by the type loader of the current thread's context class loader.
          // ParameterProperty.type itself is resolved through this interface's class loader when
          // the interface is first used.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().newInstance( ParameterProperty.type, null );
        }
        
        /**
         * Same as newInstance() but with the given options; null behaves like the no-argument
         * form.
         */
        public static ParameterProperty newInstance( XmlOptions options )
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().newInstance( ParameterProperty.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ParameterProperty parse( java.lang.String xmlAsString )
            throws XmlException
        {
          // xmlAsString is the XML text itself, not a path. Malformed text raises XmlException.
          // With default options the content is not checked against the schema, so a "name" that
          // is not a valid NCName is not rejected here. Call validate() on the result when the
          // content must conform.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( java.lang.String xmlAsString, XmlOptions options )
            throws XmlException
        {
          // options can change how the text is loaded, for example keeping line numbers for error
          // messages or naming the document type to expect; null means defaults.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParameterProperty.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static ParameterProperty parse( java.io.File file )
            throws XmlException, java.io.IOException
        {
          // The file's bytes are decoded using the encoding the document declares. A missing or
          // unreadable file gives IOException and malformed XML gives XmlException.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( file, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( java.io.File file, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( file, ParameterProperty.type, options );
        }
        
        public static ParameterProperty parse( java.net.URL u )
            throws XmlException, java.io.IOException
        {
          // The URL is opened and read during this call, so network or access failures surface
          // here as IOException rather than later.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( u, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( java.net.URL u, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( u, ParameterProperty.type, options );
        }
        
        public static ParameterProperty parse( java.io.InputStream is )
            throws XmlException, java.io.IOException
        {
          // Bytes are decoded using the document's own encoding declaration, the same as for a
          // file.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( is, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( java.io.InputStream is, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( is, ParameterProperty.type, options );
        }
        
        public static ParameterProperty parse( java.io.Reader r )
            throws XmlException, java.io.IOException
        {
          // The Reader supplies characters that are already decoded, so an encoding named in the
          // XML declaration has no effect on how the text is read.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( r, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( java.io.Reader r, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( r, ParameterProperty.type, options );
        }
        
        public static ParameterProperty parse( XMLStreamReader sr )
            throws XmlException
        {
          // Reads the XML from a StAX reader. Only XmlException is declared, so read errors from
          // the reader arrive wrapped in XmlException.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( sr, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( XMLStreamReader sr, XmlOptions options )
            throws XmlException
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( sr, ParameterProperty.type, options );
        }
        
        public static ParameterProperty parse( org.w3c.dom.Node node )
            throws XmlException
        {
          // Loads from a DOM node rather than text; only XmlException is declared because no
          // stream is opened.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( node, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( org.w3c.dom.Node node, XmlOptions options )
            throws XmlException
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( node, ParameterProperty.type, options );
        }
        
        public static ParameterProperty parse( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          // Reads from an XmlBeans event stream. Errors from the stream surface as
          // XMLStreamException, and bad content surfaces as XmlException.
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( xis, ParameterProperty.type, null );
        }
        
        public static ParameterProperty parse( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          return (ParameterProperty) XmlBeans.getContextTypeLoader().parse( xis, ParameterProperty.type, options );
        }
        
        /**
         * Returns a stream that checks the events from xis against ParameterProperty.type as they
         * pass through. This call itself does not read the whole of xis.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParameterProperty.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options )
            throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParameterProperty.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
