package com.tibco.governance.common.govcontrol.exportimport.types;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.Template;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlQName;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML GovernanceRuleActionTemplate.
 *
 * This is a complex type.
 */
public interface GovernanceRuleActionTemplate extends Template
{
    /**
     * The schema type is looked up once, when the interface is first loaded, from the type system
     * compiled next to this class and found through this interface's own class loader. If the
     * compiled schema resources are not on that loader's path, loading fails here, before any
     * factory method can run. The handle string must match the compiled type system exactly;
     * renaming it breaks every factory method below, because they all pass this field.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader (
            GovernanceRuleActionTemplate.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E"
        ).resolveHandle ("governanceruleactiontemplate1cc0type");
    
    /**
     * Gets the "Name" element
     */
    String getName();
    
    /**
     * Gets (as xml) the "Name" element
     */
    XmlString xgetName();
    
    /**
     * Sets the "Name" element
     */
    void setName (String value);
    
    /**
     * Sets (as xml) the "Name" element
     */
    void xsetName (XmlString value);
    
    /**
     * Gets the "Description" element
     */
    String getDescription();
    
    /**
     * Gets (as xml) the "Description" element
     */
    XmlString xgetDescription();
    
    /**
     * True if has "Description" element
     */
    boolean isSetDescription();
    
    /**
     * Sets the "Description" element
     */
    void setDescription (String value);
    
    /**
     * Sets (as xml) the "Description" element
     */
    void xsetDescription (XmlString value);
    
    /**
     * Unsets the "Description" element
     */
    void unsetDescription();
    
    /**
     * Gets the "CreatedBy" element
     */
    String getCreatedBy();
    
    /**
     * Gets (as xml) the "CreatedBy" element
     */
    XmlString xgetCreatedBy();
    
    /**
     * True if has "CreatedBy" element
     */
    boolean isSetCreatedBy();
    
    /**
     * Sets the "CreatedBy" element
     */
    void setCreatedBy (String value);
    
    /**
     * Sets (as xml) the "CreatedBy" element
     */
    void xsetCreatedBy (XmlString value);
    
    /**
     * Unsets the "CreatedBy" element
     */
    void unsetCreatedBy();
    
    /**
     * Gets the "CreatedOn" element
     */
    java.util.Calendar getCreatedOn();
    
    /**
     * Gets (as xml) the "CreatedOn" element
     */
    XmlDateTime xgetCreatedOn();
    
    /**
     * True if has "CreatedOn" element
     */
    boolean isSetCreatedOn();
    
    /**
     * Sets the "CreatedOn" element
     */
    void setCreatedOn (java.util.Calendar value);
    
    /**
     * Sets (as xml) the "CreatedOn" element
     */
    void xsetCreatedOn (XmlDateTime value);
    
    /**
     * Unsets the "CreatedOn" element
     */
    void unsetCreatedOn();
    
    /**
     * Gets the "ModifiedBy" element
     */
    String getModifiedBy();
    
    /**
     * Gets (as xml) the "ModifiedBy" element
     */
    XmlString xgetModifiedBy();
    
    /**
     * True if has "ModifiedBy" element
     */
    boolean isSetModifiedBy();
    
    /**
     * Sets the "ModifiedBy" element
     */
    void setModifiedBy (String value);
    
    /**
     * Sets (as xml) the "ModifiedBy" element
     */
    void xsetModifiedBy (XmlString value);
    
    /**
     * Unsets the "ModifiedBy" element
     */
    void unsetModifiedBy();
    
    /**
     * Gets the "ModifiedOn" element
     */
    java.util.Calendar getModifiedOn();
    
    /**
     * Gets (as xml) the "ModifiedOn" element
     */
    XmlDateTime xgetModifiedOn();
    
    /**
     * True if has "ModifiedOn" element
     */
    boolean isSetModifiedOn();
    
    /**
     * Sets the "ModifiedOn" element
     */
    void setModifiedOn (java.util.Calendar value);
    
    /**
     * Sets (as xml) the "ModifiedOn" element
     */
    void xsetModifiedOn (XmlDateTime value);
    
    /**
     * Unsets the "ModifiedOn" element
     */
    void unsetModifiedOn();
    
    /**
     * Gets the "ImplementationId" element
     */
    javax.xml.namespace.QName getImplementationId();
    
    /**
     * Gets (as xml) the "ImplementationId" element
     */
    XmlQName xgetImplementationId();
    
    /**
     * Sets the "ImplementationId" element
     */
    void setImplementationId (javax.xml.namespace.QName value);
    
    /**
     * Sets (as xml) the "ImplementationId" element
     */
    void xsetImplementationId (XmlQName value);
    
    /**
     * Gets the "AppTemplate" element
     */
    String getAppTemplate();
    
    /**
     * Gets (as xml) the "AppTemplate" element
     */
    XmlString xgetAppTemplate();
    
    /**
     * True if has "AppTemplate" element
     */
    boolean isSetAppTemplate();
    
    /**
     * Sets the "AppTemplate" element
     */
    void setAppTemplate (String value);
    
    /**
     * Sets (as xml) the "AppTemplate" element
     */
    void xsetAppTemplate (XmlString value);
    
    /**
     * Unsets the "AppTemplate" element
     */
    void unsetAppTemplate();
    
    /**
     * Gets the "ProvidedIntents" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.IntentList getProvidedIntents();
    
    /**
     * True if has "ProvidedIntents" element
     */
    boolean isSetProvidedIntents();
    
    /**
     * Sets the "ProvidedIntents" element
     */
    void setProvidedIntents (com.tibco.governance.common.govcontrol.exportimport.types.IntentList providedIntents);
    
    /**
     * Appends and returns a new empty "ProvidedIntents" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.IntentList addNewProvidedIntents();
    
    /**
     * Unsets the "ProvidedIntents" element
     */
    void unsetProvidedIntents();
    
    /**
     * Gets the "SpecVersion" element
     */
    String getSpecVersion();
    
    /**
     * Gets (as xml) the "SpecVersion" element
     */
    XmlString xgetSpecVersion();
    
    /**
     * True if has "SpecVersion" element
     */
    boolean isSetSpecVersion();
    
    /**
     * Sets the "SpecVersion" element
     */
    void setSpecVersion (String value);
    
    /**
     * Sets (as xml) the "SpecVersion" element
     */
    void xsetSpecVersion (XmlString value);
    
    /**
     * Unsets the "SpecVersion" element
     */
    void unsetSpecVersion();
    
    /**
     * Gets the "ImplVersion" element
     */
    String getImplVersion();
    
    /**
     * Gets (as xml) the "ImplVersion" element
     */
    XmlString xgetImplVersion();
    
    /**
     * True if has "ImplVersion" element
     */
    boolean isSetImplVersion();
    
    /**
     * Sets the "ImplVersion" element
     */
    void setImplVersion (String value);
    
    /**
     * Sets (as xml) the "ImplVersion" element
     */
    void xsetImplVersion (XmlString value);
    
    /**
     * Unsets the "ImplVersion" element
     */
    void unsetImplVersion();
    
    /**
     * Gets the "BuiltIn" element
     */
    boolean getBuiltIn();
    
    /**
     * Gets (as xml) the "BuiltIn" element
     */
    XmlBoolean xgetBuiltIn();
    
    /**
     * Sets the "BuiltIn" element
     */
    void setBuiltIn (boolean builtIn);
    
    /**
     * Sets (as xml) the "BuiltIn" element
     */
    void xsetBuiltIn (XmlBoolean builtIn);
    
    /**
     * Gets the "InstanceName" element
     */
    String getInstanceName();
    
    /**
     * Gets (as xml) the "InstanceName" element
     */
    XmlString xgetInstanceName();
    
    /**
     * True if has "InstanceName" element
     */
    boolean isSetInstanceName();
    
    /**
     * Sets the "InstanceName" element
     */
    void setInstanceName (String instanceName);
    
    /**
     * Sets (as xml) the "InstanceName" element
     */
    void xsetInstanceName (XmlString instanceName);
    
    /**
     * Unsets the "InstanceName" element
     */
    void unsetInstanceName();
    
    /**
     * Gets the "NsPrefixMaps" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps getNsPrefixMaps();
    
    /**
     * True if has "NsPrefixMaps" element
     */
    boolean isSetNsPrefixMaps();
    
    /**
     * Sets the "NsPrefixMaps" element
     */
    void setNsPrefixMaps (com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps nsPrefixMaps);
    
    /**
     * Appends and returns a new empty "NsPrefixMaps" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps addNewNsPrefixMaps();
    
    /**
     * Unsets the "NsPrefixMaps" element
     */
    void unsetNsPrefixMaps();
    
    /**
     * Gets the "ConfigFragment" element
     */
    String getConfigFragment();
    
    /**
     * Gets (as xml) the "ConfigFragment" element
     */
    XmlString xgetConfigFragment();
    
    /**
     * True if has "ConfigFragment" element
     */
    boolean isSetConfigFragment();
    
    /**
     * Sets the "ConfigFragment" element
     */
    void setConfigFragment (String configFragment);
    
    /**
     * Sets (as xml) the "ConfigFragment" element
     */
    void xsetConfigFragment (XmlString configFragment);
    
    /**
     * Unsets the "ConfigFragment" element
     */
    void unsetConfigFragment();
    
    /**
     * Gets the "XformProcessor" element
     */
    String getXformProcessor();
    
    /**
     * Gets (as xml) the "XformProcessor" element
     */
    XmlString xgetXformProcessor();
    
    /**
     * True if has "XformProcessor" element
     */
    boolean isSetXformProcessor();
    
    /**
     * Sets the "XformProcessor" element
     */
    void setXformProcessor (String xformProcessor);
    
    /**
     * Sets (as xml) the "XformProcessor" element
     */
    void xsetXformProcessor (XmlString xformProcessor);
    
    /**
     * Unsets the "XformProcessor" element
     */
    void unsetXformProcessor();
    
    /**
     * Gets the "UseWSPolicySchema" element
     */
    boolean getUseWSPolicySchema();
    
    /**
     * Gets (as xml) the "UseWSPolicySchema" element
     */
    XmlBoolean xgetUseWSPolicySchema();
    
    /**
     * Sets the "UseWSPolicySchema" element
     */
    void setUseWSPolicySchema (boolean useWSPolicySchema);
    
    /**
     * Sets (as xml) the "UseWSPolicySchema" element
     */
    void xsetUseWSPolicySchema (XmlBoolean useWSPolicySchema);
    
    /**
     * Gets the "ResourcePath" element
     */
    String getResourcePath();
    
    /**
     * Gets (as xml) the "ResourcePath" element
     */
    XmlString xgetResourcePath();
    
    /**
     * True if has "ResourcePath" element
     */
    boolean isSetResourcePath();
    
    /**
     * Sets the "ResourcePath" element
     */
    void setResourcePath (String resourcePath);
    
    /**
     * Sets (as xml) the "ResourcePath" element
     */
    void xsetResourcePath (XmlString resourcePath);
    
    /**
     * Unsets the "ResourcePath" element
     */
    void unsetResourcePath();
    
    /**
     * Gets the "SchemaResourcePath" element
     */
    String getSchemaResourcePath();
    
    /**
     * Gets (as xml) the "SchemaResourcePath" element
     */
    XmlString xgetSchemaResourcePath();
    
    /**
     * Sets the "SchemaResourcePath" element
     */
    void setSchemaResourcePath (String schemaResourcePath);
    
    /**
     * Sets (as xml) the "SchemaResourcePath" element
     */
    void xsetSchemaResourcePath (XmlString schemaResourcePath);
    
    /**
     * Gets the "AllowedEnforcementPlacements" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.AllowedEnforcementPlacements getAllowedEnforcementPlacements();
    
    /**
     * Sets the "AllowedEnforcementPlacements" element
     */
    void setAllowedEnforcementPlacements (com.tibco.governance.common.govcontrol.exportimport.types.AllowedEnforcementPlacements allowedEnforcementPlacements);
    
    /**
     * Appends and returns a new empty "AllowedEnforcementPlacements" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.AllowedEnforcementPlacements addNewAllowedEnforcementPlacements();
    
    /**
     * Gets the "MergeKey" element
     */
    javax.xml.namespace.QName getMergeKey();
    
    /**
     * Gets (as xml) the "MergeKey" element
     */
    XmlQName xgetMergeKey();
    
    /**
     * True if has "MergeKey" element
     */
    boolean isSetMergeKey();
    
    /**
     * Sets the "MergeKey" element
     */
    void setMergeKey (javax.xml.namespace.QName mergeKey);
    
    /**
     * Sets (as xml) the "MergeKey" element
     */
    void xsetMergeKey (XmlQName mergeKey);
    
    /**
     * Unsets the "MergeKey" element
     */
    void unsetMergeKey();
    
    /**
     * Gets the "MergePlacement" element
     */
    String getMergePlacement();
    
    /**
     * Gets (as xml) the "MergePlacement" element
     */
    XmlString xgetMergePlacement();
    
    /**
     * True if has "MergePlacement" element
     */
    boolean isSetMergePlacement();
    
    /**
     * Sets the "MergePlacement" element
     */
    void setMergePlacement (String mergePlacement);
    
    /**
     * Sets (as xml) the "MergePlacement" element
     */
    void xsetMergePlacement (XmlString mergePlacement);
    
    /**
     * Unsets the "MergePlacement" element
     */
    void unsetMergePlacement();
    
    /**
     * Gets the "MergeCardinality" element
     */
    String getMergeCardinality();
    
    /**
     * Gets (as xml) the "MergeCardinality" element
     */
    XmlString xgetMergeCardinality();
    
    /**
     * True if has "MergeCardinality" element
     */
    boolean isSetMergeCardinality();
    
    /**
     * Sets the "MergeCardinality" element
     */
    void setMergeCardinality (String mergeCardinality);
    
    /**
     * Sets (as xml) the "MergeCardinality" element
     */
    void xsetMergeCardinality (XmlString mergeCardinality);
    
    /**
     * Unsets the "MergeCardinality" element
     */
    void unsetMergeCardinality();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty, unattached instance of this type through the context type loader.
         * Required elements such as Name, ImplementationId, BuiltIn, UseWSPolicySchema,
         * SchemaResourcePath and AllowedEnforcementPlacements have no isSet or unset methods here,
         * so they are expected to be filled in before the result is used as a complete template.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate newInstance()
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * Same as the no-argument form, but the given options are passed to the loader; a null
         * options value is what the no-argument form passes itself.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate newInstance( XmlOptions options )
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().newInstance( com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Parses the whole string as an instance of this type. Malformed XML or content the loader
         * cannot map to this type surfaces as XmlException rather than a null result.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( String xmlAsString ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * String parse with caller options. All parse overloads pass this interface's type, so the
         * cast on the result matches the type the loader was asked for.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( String xmlAsString, XmlOptions options ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Reads and parses the file; IO failures are reported as IOException, separately from
         * XmlException for bad content.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( File file ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * File parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( File file, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( file, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Opens and reads the URL, then parses it; IO failures while fetching come back as
         * IOException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( URL url ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( url, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * URL parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( URL url, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( url, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Parses from the stream. This method does not close the stream, so the caller keeps
         * ownership of it and closes it.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( InputStream is ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * Stream parse with caller options; the caller still owns and closes the stream.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( InputStream is, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( is, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Parses from a character reader. The reader is owned by the caller and is not closed
         * here.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( Reader r ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * Reader parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( Reader r, XmlOptions options ) throws XmlException, IOException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( r, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Parses starting at the reader's current position, using the StAX reader from
         * javax.xml.stream.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( XMLStreamReader sr ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * StAX parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( XMLStreamReader sr, XmlOptions options ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( sr, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Parses from an existing DOM node rather than from text.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( Node node ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * DOM parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( Node node, XmlOptions options ) throws XmlException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( node, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Parses from the older XMLInputStream API from the xmlbeans stream package, which reports
         * its own XMLStreamException alongside XmlException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( XMLInputStream xis ) throws XmlException, XMLStreamException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * XMLInputStream parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
        {
          return (com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate) XmlBeans.getContextTypeLoader().parse( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * Wraps the stream so that events read through it are checked against this type. The
         * checks happen as the caller reads, so nothing is parsed or validated by this call alone.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, null );
        }
        
        /**
         * Validating wrapper with caller options.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate.type, options );
        }
        
        /**
         * The factory holds only static methods, so the private constructor keeps it from being
         * instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
