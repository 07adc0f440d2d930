package com.tibco.governance.common.govcontrol.exportimport.types;

/**
 * An XML type.
 *
 * This is a complex type.
 */
public interface RuleTemplate extends com.tibco.governance.common.govcontrol.exportimport.typesBase.Template
{
    /**
     * Binds this interface to its compiled schema type by looking up the handle in the type system
     * found through this interface's own class loader, so the handle string must match the
     * compiled schema metadata exactly. Elements that have no isSet or unset accessor (name,
     * productScope, eca) are the ones this type treats as required; all other elements may be
     * absent.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
      org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(RuleTemplate.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("ruletemplate2498type");
    
    /**
     * Gets the "name" element
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "name" element
     */
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * Sets the "name" element
     */
    void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(org.apache.xmlbeans.XmlString name);
    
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
     * Gets the "tags" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.TagList getTags();
    
    /**
     * True if has "tags" element
     */
    boolean isSetTags();
    
    /**
     * Sets the "tags" element
     */
    void setTags(com.tibco.governance.common.govcontrol.exportimport.types.TagList tags);
    
    /**
     * Appends and returns a new empty "tags" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.TagList addNewTags();
    
    /**
     * Unsets the "tags" element
     */
    void unsetTags();
    
    /**
     * Gets the "createdBy" element
     */
    java.lang.String getCreatedBy();
    
    /**
     * Gets (as xml) the "createdBy" element
     */
    org.apache.xmlbeans.XmlString xgetCreatedBy();
    
    /**
     * True if has "createdBy" element
     */
    boolean isSetCreatedBy();
    
    /**
     * Sets the "createdBy" element
     */
    void setCreatedBy(java.lang.String createdBy);
    
    /**
     * Sets (as xml) the "createdBy" element
     */
    void xsetCreatedBy(org.apache.xmlbeans.XmlString createdBy);
    
    /**
     * Unsets the "createdBy" element
     */
    void unsetCreatedBy();
    
    /**
     * Gets the "createdOn" element
     */
    java.util.Calendar getCreatedOn();
    
    /**
     * Gets (as xml) the "createdOn" element
     */
    org.apache.xmlbeans.XmlDateTime xgetCreatedOn();
    
    /**
     * True if has "createdOn" element
     */
    boolean isSetCreatedOn();
    
    /**
     * Sets the "createdOn" element
     */
    void setCreatedOn(java.util.Calendar createdOn);
    
    /**
     * Sets (as xml) the "createdOn" element
     */
    void xsetCreatedOn(org.apache.xmlbeans.XmlDateTime createdOn);
    
    /**
     * Unsets the "createdOn" element
     */
    void unsetCreatedOn();
    
    /**
     * Gets the "modifiedBy" element
     */
    java.lang.String getModifiedBy();
    
    /**
     * Gets (as xml) the "modifiedBy" element
     */
    org.apache.xmlbeans.XmlString xgetModifiedBy();
    
    /**
     * True if has "modifiedBy" element
     */
    boolean isSetModifiedBy();
    
    /**
     * Sets the "modifiedBy" element
     */
    void setModifiedBy(java.lang.String modifiedBy);
    
    /**
     * Sets (as xml) the "modifiedBy" element
     */
    void xsetModifiedBy(org.apache.xmlbeans.XmlString modifiedBy);
    
    /**
     * Unsets the "modifiedBy" element
     */
    void unsetModifiedBy();
    
    /**
     * Gets the "modifiedOn" element
     */
    java.util.Calendar getModifiedOn();
    
    /**
     * Gets (as xml) the "modifiedOn" element
     */
    org.apache.xmlbeans.XmlDateTime xgetModifiedOn();
    
    /**
     * True if has "modifiedOn" element
     */
    boolean isSetModifiedOn();
    
    /**
     * Sets the "modifiedOn" element
     */
    void setModifiedOn(java.util.Calendar modifiedOn);
    
    /**
     * Sets (as xml) the "modifiedOn" element
     */
    void xsetModifiedOn(org.apache.xmlbeans.XmlDateTime modifiedOn);
    
    /**
     * Unsets the "modifiedOn" element
     */
    void unsetModifiedOn();
    
    /**
     * Gets the "providedIntents" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.IntentList getProvidedIntents();
    
    /**
     * True if has "providedIntents" element
     */
    boolean isSetProvidedIntents();
    
    /**
     * Sets the "providedIntents" element
     */
    void setProvidedIntents(com.tibco.governance.common.govcontrol.exportimport.types.IntentList providedIntents);
    
    /**
     * Appends and returns a new empty "providedIntents" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.IntentList addNewProvidedIntents();
    
    /**
     * Unsets the "providedIntents" element
     */
    void unsetProvidedIntents();
    
    /**
     * Gets the "togSelectors" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.TargetObjectGroupSelectors getTogSelectors();
    
    /**
     * True if has "togSelectors" element
     */
    boolean isSetTogSelectors();
    
    /**
     * Sets the "togSelectors" element
     */
    void setTogSelectors(com.tibco.governance.common.govcontrol.exportimport.typesBase.TargetObjectGroupSelectors togSelectors);
    
    /**
     * Appends and returns a new empty "togSelectors" element
     */
    com.tibco.governance.common.govcontrol.exportimport.typesBase.TargetObjectGroupSelectors addNewTogSelectors();
    
    /**
     * Unsets the "togSelectors" element
     */
    void unsetTogSelectors();
    
    /**
     * Gets the "productScope" element
     */
    java.lang.String getProductScope();
    
    /**
     * Gets (as xml) the "productScope" element
     */
    org.apache.xmlbeans.XmlString xgetProductScope();
    
    /**
     * Sets the "productScope" element
     */
    void setProductScope(java.lang.String productScope);
    
    /**
     * Sets (as xml) the "productScope" element
     */
    void xsetProductScope(org.apache.xmlbeans.XmlString productScope);
    
    /**
     * Gets the "distributionType" element
     */
    java.lang.String getDistributionType();
    
    /**
     * Gets (as xml) the "distributionType" element
     */
    org.apache.xmlbeans.XmlString xgetDistributionType();
    
    /**
     * True if has "distributionType" element
     */
    boolean isSetDistributionType();
    
    /**
     * Sets the "distributionType" element
     */
    void setDistributionType(java.lang.String distributionType);
    
    /**
     * Sets (as xml) the "distributionType" element
     */
    void xsetDistributionType(org.apache.xmlbeans.XmlString distributionType);
    
    /**
     * Unsets the "distributionType" element
     */
    void unsetDistributionType();
    
    /**
     * Gets the "agentType" element
     */
    java.lang.String getAgentType();
    
    /**
     * Gets (as xml) the "agentType" element
     */
    org.apache.xmlbeans.XmlString xgetAgentType();
    
    /**
     * True if has "agentType" element
     */
    boolean isSetAgentType();
    
    /**
     * Sets the "agentType" element
     */
    void setAgentType(java.lang.String agentType);
    
    /**
     * Sets (as xml) the "agentType" element
     */
    void xsetAgentType(org.apache.xmlbeans.XmlString agentType);
    
    /**
     * Unsets the "agentType" element
     */
    void unsetAgentType();
    
    /**
     * Gets the "bundledEnforcementDisallowed" element
     */
    boolean getBundledEnforcementDisallowed();
    
    /**
     * Gets (as xml) the "bundledEnforcementDisallowed" element
     */
    org.apache.xmlbeans.XmlBoolean xgetBundledEnforcementDisallowed();
    
    /**
     * True if has "bundledEnforcementDisallowed" element
     */
    boolean isSetBundledEnforcementDisallowed();
    
    /**
     * Sets the "bundledEnforcementDisallowed" element
     */
    void setBundledEnforcementDisallowed(boolean bundledEnforcementDisallowed);
    
    /**
     * Sets (as xml) the "bundledEnforcementDisallowed" element
     */
    void xsetBundledEnforcementDisallowed(org.apache.xmlbeans.XmlBoolean bundledEnforcementDisallowed);
    
    /**
     * Unsets the "bundledEnforcementDisallowed" element
     */
    void unsetBundledEnforcementDisallowed();
    
    /**
     * Gets the "eca" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.ECA getEca();
    
    /**
     * Sets the "eca" element
     */
    void setEca(com.tibco.governance.common.govcontrol.exportimport.types.ECA eca);
    
    /**
     * Appends and returns a new empty "eca" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.ECA addNewEca();
    
    /**
     * Gets the "nsPrefixMaps" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps getNsPrefixMaps();
    
    /**
     * True if has "nsPrefixMaps" element
     */
    boolean isSetNsPrefixMaps();
    
    /**
     * Sets the "nsPrefixMaps" element
     */
    void setNsPrefixMaps(com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps nsPrefixMaps);
    
    /**
     * Appends and returns a new empty "nsPrefixMaps" element
     */
    com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps addNewNsPrefixMaps();
    
    /**
     * Unsets the "nsPrefixMaps" element
     */
    void unsetNsPrefixMaps();
    
    /**
     * Gets the "configTemplate" element
     */
    java.lang.String getConfigTemplate();
    
    /**
     * Gets (as xml) the "configTemplate" element
     */
    org.apache.xmlbeans.XmlString xgetConfigTemplate();
    
    /**
     * True if has "configTemplate" element
     */
    boolean isSetConfigTemplate();
    
    /**
     * Sets the "configTemplate" element
     */
    void setConfigTemplate(java.lang.String configTemplate);
    
    /**
     * Sets (as xml) the "configTemplate" element
     */
    void xsetConfigTemplate(org.apache.xmlbeans.XmlString configTemplate);
    
    /**
     * Unsets the "configTemplate" element
     */
    void unsetConfigTemplate();
    
    /**
     * Gets the "xformProcessor" element
     */
    java.lang.String getXformProcessor();
    
    /**
     * Gets (as xml) the "xformProcessor" element
     */
    org.apache.xmlbeans.XmlString xgetXformProcessor();
    
    /**
     * True if has "xformProcessor" element
     */
    boolean isSetXformProcessor();
    
    /**
     * Sets the "xformProcessor" element
     */
    void setXformProcessor(java.lang.String xformProcessor);
    
    /**
     * Sets (as xml) the "xformProcessor" element
     */
    void xsetXformProcessor(org.apache.xmlbeans.XmlString xformProcessor);
    
    /**
     * Unsets the "xformProcessor" element
     */
    void unsetXformProcessor();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty, unattached instance through the thread context class loader, so the
         * calling thread must be able to see the compiled schema classes. Required elements such
         * as name, productScope and eca start out missing and must be set before the instance will
         * validate.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate newInstance() {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but passes the given options to the loader; the
         * no-argument form passes null, which means default options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as a document whose type must match this schema type, and
          // throws XmlException on malformed XML or a type mismatch. Parsing does not perform full
          // schema validation, so call validate() on the result when required elements must be
          // present.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * Same as the string parse, with caller options applied to parsing and loading.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file; I/O failures surface as IOException, and malformed XML or a
          // type mismatch surfaces as XmlException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        /**
         * File parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and parses its content, so network and access errors come back as
          // IOException.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        /**
         * URL parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the stream to the end of the document. The caller keeps ownership of the stream
          // and is responsible for closing it.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        /**
         * Stream parse with caller options, such as a character encoding or loader settings.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters from the reader, which the caller still has to close.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        /**
         * Reader parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes events from the StAX reader, starting at its current position.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        /**
         * StAX parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds a new XmlBeans store from the DOM node's content; later edits to the result do
          // not go through the node.
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        /**
         * DOM parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Parses the legacy XmlBeans XMLInputStream form, which can also throw that API's
         * XMLStreamException.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        /**
         * Legacy stream parse with caller options.
         */
        public static com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Wraps the stream so that events are checked against this schema type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        /**
         * Validating wrapper with caller options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Holds static helpers only, so the constructor is private to block instantiation.
         */
        private Factory() { } // No instance of this class allowed
    }
}
