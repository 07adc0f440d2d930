package com.tibco.governance.common.govcontrol.exportimport.types;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML governanceRuleAction type.
 *
 * This is a complex type.
 */
public interface GovernanceRuleAction extends XmlObject
{
    /**
     * Resolved once, at interface load, from the shared compiled type system on this class loader.
     * Failure to find it makes class initialization fail.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(GovernanceRuleAction.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E").resolveHandle("governanceruleactiondd1atype");
    
    /**
     * Gets the "instanceName" value
     */
    String getInstanceName();
    
    /**
     * Gets (as xml) the "instanceName" value
     */
    org.apache.xmlbeans.XmlString xgetInstanceName();
    
    /**
     * True if "instanceName" is set
     */
    boolean isSetInstanceName();
    
    /**
     * Sets the "instanceName" value
     */
    void setInstanceName(String instanceName);
    
    /**
     * Sets (as xml) the "instanceName" value
     */
    void xsetInstanceName(org.apache.xmlbeans.XmlString instanceName);
    
    /**
     * Unsets the "instanceName" value
     */
    void unsetInstanceName();
    
    /**
     * Gets the "template" value
     */
    javax.xml.namespace.QName getTemplate();
    
    /**
     * Gets (as xml) the "template" value
     */
    org.apache.xmlbeans.XmlQName xgetTemplate();
    
    /**
     * Sets the "template" value
     */
    void setTemplate(javax.xml.namespace.QName template);
    
    /**
     * Sets (as xml) the "template" value
     */
    void xsetTemplate(org.apache.xmlbeans.XmlQName template);
    
    /**
     * Gets the "templateVersion" value
     */
    String getTemplateVersion();
    
    /**
     * Gets (as xml) the "templateVersion" value
     */
    org.apache.xmlbeans.XmlString xgetTemplateVersion();
    
    /**
     * Sets the "templateVersion" value
     */
    void setTemplateVersion(String templateVersion);
    
    /**
     * Sets (as xml) the "templateVersion" value
     */
    void xsetTemplateVersion(org.apache.xmlbeans.XmlString templateVersion);
    
    /**
     * Gets the "paramGroupSettings" element
     */
    ParameterGroupSettings getParamGroupSettings();
    
    /**
     * Sets the "paramGroupSettings" element
     */
    void setParamGroupSettings(ParameterGroupSettings paramGroupSettings);
    
    /**
     * Appends and returns a new empty "paramGroupSettings" element
     */
    ParameterGroupSettings addNewParamGroupSettings();
    
    /**
     * Gets the "actionExecutions" element
     */
    ActionExecutions getActionExecutions();
    
    /**
     * Sets the "actionExecutions" element
     */
    void setActionExecutions(ActionExecutions actionExecutions);
    
    /**
     * Appends and returns a new empty "actionExecutions" element
     */
    ActionExecutions addNewActionExecutions();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty action with no template, version, settings or executions. "template"
         * and "templateVersion" have no isSet method, so an empty instance only holds them once
         * they are set.
         */
        public static GovernanceRuleAction newInstance() {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * The options apply while the instance is created. Passing null options matches the
         * no-argument form.
         */
        public static GovernanceRuleAction newInstance(XmlOptions options) {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static GovernanceRuleAction parse(String xmlAsString) throws XmlException {
          // Parses the string as this type. Without a validation option, a missing "template" or
          // "templateVersion" is accepted at parse time.
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static GovernanceRuleAction parse(String xmlAsString, XmlOptions options) throws XmlException {
          // The options affect only this parse. Passing null options matches the single-argument
          // form.
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static GovernanceRuleAction parse(java.io.File file) throws XmlException, java.io.IOException {
          // Read failures raise IOException, and XML syntax errors raise XmlException.
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static GovernanceRuleAction parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static GovernanceRuleAction parse(java.net.URL u) throws XmlException, java.io.IOException {
          // The loader opens and reads the URL. Network errors raise IOException.
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static GovernanceRuleAction parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static GovernanceRuleAction parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Reads the stream to the end. The caller must close it.
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static GovernanceRuleAction parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r a character stream from which to parse an xml document */
        public static GovernanceRuleAction parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // The input is already decoded characters, so any declared encoding is not used to
          // decode it. The caller must close the reader.
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static GovernanceRuleAction parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static GovernanceRuleAction parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static GovernanceRuleAction parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static GovernanceRuleAction parse(org.w3c.dom.Node node) throws XmlException {
          // Copies the DOM node into a separate store. Later changes to the node are not reflected
          // in the result.
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static GovernanceRuleAction parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static GovernanceRuleAction parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static GovernanceRuleAction parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GovernanceRuleAction) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validation happens while the returned stream is read, and problems are reported then.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * A private constructor, so Factory is used only for its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
