/*
 * Compiles a stand-alone governance rule into a policy-set XML document, or only lists the shared
 * resources it references. The rule model is first turned into input descriptors with substitution
 * variables resolved. A validated rule is rebuilt from those descriptors through
 * RuleConfigServiceUtil and the shared template cache. For a full compile, the ECA handler picked
 * by the rule's agent type then turns it into a deployment fragment. Parameter values are
 * flattened into maps and lists, with resource-instance values encoded as "ri:" strings that a
 * recursive scan parses back into shared-resource targets. getPolicySetsIn builds the XmlBeans
 * document and splices each fragment's XML in place of its placeholder configuration element.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import com.tibco.governance.common.core.exception.AdminException;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govcontrol.exportimport.util.BlobUtils;
import com.tibco.governance.common.govcontrol.setting.api.EcaSettingException;
import com.tibco.governance.common.govcontrol.setting.api.EcaSettingHandler;
import com.tibco.governance.common.govobj.api.desc.QNameDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleCompileResultDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleComplexParamPropDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleParamDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleParamGroupDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RulePropGroupDesc;
import com.tibco.governance.ogp.config.rule.api.desc.StandaloneRuleInputDesc;
import com.tibco.governance.ogp.config.rule.extension.EcaFragmentHandlerFactory;
import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationsType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicyType;
import com.tibco.tns.xsd.governance.x2011.GovernedObjectType;
import com.tibco.tns.xsd.governance.x2011.GovernedObjectsType;
import com.tibco.tns.xsd.governance.x2011.ResourceType;
import com.tibco.tns.xsd.governance.x2011.ResourcesType;

import java.sql.Blob;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlOptions;
import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleConfigUtilImpl {
    /**
     * Main logger for compile errors and trace output; trace checks guard every string-building
     * trace call so the concatenation is skipped when trace is off.
     */
    private static Logger _logger = LoggerFactory.getLogger("com.tibco.governance.ogp.config.rule.api.util.RuleConfigUtil");
    /**
     * Separate test logger; its debug level decides whether handleRuleDeployment renders the
     * parameter verification XML, and its info level gates the messages of that renderer.
     */
    private static Logger _testLogger = LoggerFactory.getLogger("com.tibco.governance.test.ogpservice");
    /**
     * One cache shared by every static call in this class; both rule creation from descriptors and
     * hidden-parameter initialization go through it.
     */
    private static RuleTemplateCache _ruleTemplateCache = new RuleTemplateCache();
    
    /**
     * Delimiter around a substitution variable name inside a value template, so variable "host" is
     * written as %%host%% in a parameter value.
     */
    private static final String SUBVAR_SEPARATOR = "%%";
    
    /**
     * Appended to a rule UUID to form the id of the policy set wrapping that rule, e.g. UUID "r1"
     * gives policy set id "r1_policySet".
     */
    public static final String STANSALONE_GC_PARENT_UUID_SUFFIX = "_policySet";
    public static final String GOVERNANCE_CONTROL_TYPE_STANDALONE_RULE = "StandaloneRule";
    public static final String GOVERNANCE_CONTROL_TYPE_SHARED_RESOURCE = "SharedResource";
    public static final String CONFIGURATION_PROCESSOR_TYPE_PDP = "PolicyDecisionPoint";
    public static final String CONFIGURATION_PROCESSOR_TYPE_SR = "SharedResourceProcessor";
    public static final String DISTRIBUTOR_ID_POLICY_DIRECTOR = "PolicyDirector";
	public static final String GOVERNANCE_AGENT_NS = "http://tns.tibco.com/governance/agent";
  
    
    /**
     * Prepares a rule for compilation: generates a fresh deployment fragment when needed, then
     * stamps it as deploying and activated by currentUser and appends it to deployedLists, which
     * the caller reads back at index 0. The id argument is not read here. On handler failure the
     * rule is marked DeployError and an AdminException is thrown before anything is added to the
     * list; otherwise it returns true.
     */
    private static boolean handleRuleDeployment( String currentUser, long id,
            StandaloneRule rule, List<StandaloneRule> deployedLists )
            throws AdminException
    {
        EcaSettingHandler deploymentEcaHandler = null;
        String fragmentId = "";
        long revision = 1;
        Calendar lastUpdateTime = Calendar.getInstance();
        boolean isCreatedActionConfigId = false;
        try
        {
            deploymentEcaHandler = EcaFragmentHandlerFactory.getEcaHandler(rule.getAgentType());
            // A new fragment id and revision 1 are produced only for an already deployed rule or
            // one with no deployed-or-draft reference; otherwise the existing fragments are left
            // untouched.
            if (rule.isDeployed() || rule.getDeployedOrDraftRef() == null){
                fragmentId = UUID.randomUUID().toString();
                revision = 1;
                lastUpdateTime = Calendar.getInstance();
                isCreatedActionConfigId = true;
                
                setDeploymentFragment(deploymentEcaHandler, rule, fragmentId,
                        revision, lastUpdateTime, isCreatedActionConfigId);
            }
        }
        catch (EcaSettingException e)
        {
            // The status is set to DeployError both inside logRuleOpError and on the next line
            // before the exception is wrapped.
            logRuleOpError(RuleConfigMessageBundle.ERROR_DEPLOY_RULE, rule, e,
                    "DeployError");
            rule.setStatus("DeployError");
            throw new AdminException(e);
        }
        // The same object is updated in place rather than copied, so the caller's rule instance
        // carries the new status, health, deploy user, date and flags.
        StandaloneRule deployedRule = rule;
        // Update deployment information
        deployedRule.setStatus("Deploying");
        deployedRule.setHealth("Unknown");
        Date currentDate = new GregorianCalendar().getTime();
        deployedRule.setDeployedBy(currentUser);
        deployedRule.setDeployedOn( currentDate);
        deployedRule.setActivated( true);
        deployedRule.setDeployed( true);
        
        // Update edit time and user
        RuleConfigServiceUtil.setModified( deployedRule, currentUser);
        deployedLists.add(deployedRule);
        // Rendering the parameter XML walks every group of the rule, so it is done only when the
        // test logger's debug level is on.
        if (_testLogger.isDebugEnabled())
        {
            String parameterXML = generateParameterXMLFromDeployedRule(deployedRule);
            _testLogger.debug("Parameter XML generated for " + deployedRule.getName()
                                        + "\n" + parameterXML);
        }
        return true;
    }
    
    /**
     * Asks the ECA handler for the deployment XML, converts it to a Blob and stores it with the
     * given id and revision in the rule's first deployment fragment. The rule must already hold at
     * least one fragment, because element 0 is read without a size check.
     */
    private static void setDeploymentFragment( EcaSettingHandler deploymentEcaHandler,
    			StandaloneRule rule, String fragmentId, long revision,
    			Calendar lastUpdateTime, boolean isCreatedActionConfigId ) 
    	        	throws EcaSettingException
    {
        String docXml = deploymentEcaHandler.generateDeploymentFragment(
        				rule, fragmentId, revision, lastUpdateTime, isCreatedActionConfigId);

    	Blob blob;
		try {
			// Any failure converting the XML to a Blob is rethrown as EcaSettingException with a
			// localized message, so the caller's single catch handles both generation and
			// conversion errors.
			blob = BlobUtils.getBlob(docXml);
		} catch (Exception e) {
			LocalizedMessage msg = new LocalizedMessage(RuleConfigMessageBundle.ERROR_GENERATING_FRAGMENT);
			throw new EcaSettingException(msg.getLocalizedMessageWithoutErrorCode(), e);
		}
        // Only the first fragment is overwritten; any further fragments keep their previous blob,
        // id and revision.
        DeploymentFragment fragment = rule.getDeploymentFragments().get( 0);
        fragment.setFragment(blob);
        fragment.setFragmentId( fragmentId);
        fragment.setRevision(revision);
    }
    
    /**
     * Sets the rule status and logs the localized text of the given bundle message together with
     * the full throwable.
     */
    private static void logRuleOpError(BundleMessage errorSendingNotification,
            StandaloneRule rule, Throwable e, String ruleStatus)
    {
        rule.setStatus(ruleStatus);
        Throwable cause = e.getCause();
        if (cause != null)
            cause = e;
        LocalizedMessage error = new LocalizedMessage(
                errorSendingNotification);
        _logger.error(error.getLocalizedMessage(), e);
    }
    
    /**
     * Renders the rule's non-Default parameter groups as a test XML document: each group becomes
     * ParamGroup, each flattened parameter becomes Param with nested PropGroup, Prop and value
     * elements. Names and values are inserted as their plain toString text. A null rule yields an
     * empty string either way: directly when info logging is on, otherwise through the catch block
     * when the name lookup fails.
     */
    public static String generateParameterXMLFromDeployedRule(StandaloneRule deployedRule)
    {
        String retVal = null;
        if (deployedRule == null && _testLogger.isInfoEnabled())
        {
            _testLogger.info( "Deployed rule is null. Cannot extract parameter list for verification");
            return "";
        }
        try
        {
            // Reused for each group and cleared at the end of it, so parameters of one group never
            // appear under the next group's element.
            Map<String, Object> pgMap = new HashMap<String, Object>();
            StringBuffer xmlBuffer = new StringBuffer();
            // Writes the XML declaration and the opening tns:StandaloneRule root element, which
            // the final append closes.
            initializeXMLDocument(xmlBuffer);
            xmlBuffer.append("<name>" + deployedRule.getName() + "</name>");
            EList<ParameterGroupSetting> paramGroups = deployedRule.getGroups();
            for (ParameterGroupSetting pg : paramGroups)
            {                     
                // The group named exactly Default is skipped here, as it is in the shared-resource
                // scan of compileStandaloneRule_internal.
                if (pg.getParamGroupName().equals("Default"))
                    continue;
                xmlBuffer.append("<ParamGroup>" + "<name>" + pg.getParamGroupName() + "</name>");
                EList<BaseParamSetting> paramList = pg.getParamSettings();
                for (BaseParamSetting paramSetting : paramList)
                {
                    // Each setting type is flattened into pgMap by its own helper: single values
                    // become String, Boolean or Integer, unbounded ones a list of strings, complex
                    // ones a property map, unbounded complex ones a list of property maps.
                    if (paramSetting instanceof SingleParamSetting)
                        extractSingleParamSetting((SingleParamSetting)paramSetting, pgMap);
                    else if (paramSetting instanceof ComplexParamSetting)
                        extractComplexParamSetting((ComplexParamSetting)paramSetting, pgMap);
                    else if (paramSetting instanceof UnboundedParamSetting)
                        extractUnboundedParamSetting((UnboundedParamSetting)paramSetting, pgMap);
                    else if (paramSetting instanceof UnboundedComplexParamSetting)
                        extractUnboundedComplexParamSetting((UnboundedComplexParamSetting)paramSetting, pgMap);
                }
                // pgMap is a HashMap, so Param elements come out in hash order rather than in the
                // order the settings were declared.
                Set<String> keySet = pgMap.keySet();
                for( String key : keySet)
                {
                    xmlBuffer.append("<Param>" + "<name>" + key + "</name>");
                    Object value = pgMap.get(key);
                    // A map value is one complex parameter: one PropGroup with a Prop per
                    // property, where list-valued properties emit one value element per entry.
                    if (value instanceof Map<?, ?>)
                    {
                        xmlBuffer.append("<PropGroup>");
                        Set<String> propertyNames = ((Map<String, Object>)value).keySet();
                        for( String propertyName : propertyNames)
                        {
                            xmlBuffer.append("<Prop>");
                            xmlBuffer.append("<name>" + propertyName + "</name>");
                            Object propertyValue = ((Map<String, Object>)value).get(propertyName);
                            if (propertyValue instanceof List<?>)
                            {
                                for (Object o : (List<?>)propertyValue)
                                {
                                    xmlBuffer.append("<value>" + o + "</value>");
                                }
                            }
                            else
                            {
                                xmlBuffer.append("<value>" + propertyValue + "</value>");
                            }
                            xmlBuffer.append("</Prop>");
                        }
                        xmlBuffer.append("</PropGroup>");
                    }
                    else if (value instanceof List<?>)
                    {
                        // A list holds either one property map per element of an unbounded complex
                        // parameter, each rendered as its own PropGroup, or plain strings of an
                        // unbounded parameter, each rendered as a value element.
                        for (Object o : (List<?>)value)
                        {
                            if (o instanceof Map<?, ?>)
                            {
                                xmlBuffer.append("<PropGroup>");
                                Set<String> propertyNames = ((Map<String, Object>)o).keySet();
                                for( String propertyName : propertyNames)
                                {
                                    xmlBuffer.append("<Prop>");
                                    xmlBuffer.append("<name>" + propertyName + "</name>");
                                    Object propertyValue = ((Map<String, Object>)o).get(propertyName);
                                    if (propertyValue instanceof List<?>)
                                    {
                                        for (Object obj : (List<?>)propertyValue)
                                        {
                                            xmlBuffer.append("<value>" + obj + "</value>");
                                        }
                                    }
                                    else
                                    {
                                        xmlBuffer.append("<value>" + propertyValue + "</value>");
                                    }
                                xmlBuffer.append("</Prop>");
                                }
                                xmlBuffer.append("</PropGroup>");
                            }
                            else
                            {
                                xmlBuffer.append("<value>" + o + "</value>");
                            }
                        }
                    }
                    else
                    {
                        // Scalars, including Boolean and Integer values produced for single
                        // settings, are written through string concatenation, e.g. Boolean true
                        // becomes <value>true</value>.
                        xmlBuffer.append("<value>" + value + "</value>");
                    }
                xmlBuffer.append("</Param>");
                }
                xmlBuffer.append("</ParamGroup>");
                // Clearing here rather than creating a new map keeps one map for the whole loop
                // while still isolating groups.
                pgMap.clear();
            }
            // Closes the root element opened in initializeXMLDocument; no ParamGroup is left open
            // because each group closes its own element.
            xmlBuffer.append("</tns:StandaloneRule>");
            retVal = xmlBuffer.toString();
        }
        catch (Exception e)
        {
            
            // Any failure while rendering is reported only at info level on the test logger and
            // turned into an empty string, so verification output never stops deployment.
            if (_testLogger.isInfoEnabled())
              _testLogger.info("Error occurred in RuleConfigServiceImpl.generateParameterXMLFromDeployedRule(): Cannot verify if the input parameter map generated is the correct one");
            return "";
        }
        return retVal;
    }
    
    /**
     * The root element declares the tns namespace and the schema location used by the test XML.
     */
    private static void initializeXMLDocument(StringBuffer xmlBuffer)
    {
        xmlBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xmlBuffer.append("<tns:StandaloneRule xmlns:tns=\"http://tibco.com/governance/pd/tests/types_rule\"" +
                                                " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                                                "xsi:schemaLocation=\"http://tibco.com/governance/pd/tests/types_rule ParameterValueComparison.xsd\">");
    }
    
    /**
     * Flattens one value into plain Java objects: a SingleVal becomes a String, a ComplexVal a map
     * of property name to recursively resolved value, an UnboundedVal a list of strings. Empty
     * maps and lists, and any other value type, resolve to null. The type argument matters only
     * for a SingleVal, and unboundedIndex is passed unchanged into nested properties.
     */
    private static Object resolveComplexVal( String type, BaseVal value, int unboundedIndex)
    {
        if (value instanceof SingleVal)
        {
            String paramValue = ((SingleVal)value).getValue();
            // Resource-instance values are encoded so that checkToAddSharedResourceTarget can
            // parse them back. For reference property db, index 2, resource type {urn:x}Jdbc and
            // value sr1 the result is ri:db2:({urn:x}Jdbc)sr1, since the QName prints as
            // {namespace}local.
            if ("RESOURCE_INSTANCE".equals(type))
            {
                // prepending the resource instance prefix
                String propertyName = ((SingleVal)value).getRefPropertyNames().get( 0);
                // Index 0 means the value is not inside an unbounded complex parameter, so no
                // suffix is added; elements of such a parameter are numbered from 1, giving db1,
                // db2 and so on.
                if (unboundedIndex > 0)
                    propertyName += unboundedIndex;
                paramValue = new String( "ri:"+
                        propertyName+
                    ":("+(((SingleVal)value).getResourceType())+")"+paramValue);
            }
            return paramValue;
        }
        else if (value instanceof ComplexVal)
        {
            // Properties whose own value resolves to null are still put into the map with a null
            // value; only a map left with no entries at all becomes null.
            Map<String, Object> paramValue = new HashMap<String, Object>();
            EList<PropertyVal> properties = ((ComplexVal)value).getProperties();
            for (PropertyVal property: properties)
            {
                Object propValue = resolveComplexVal( property.getType(), property.getValue(), unboundedIndex);
                paramValue.put(property.getPropertyName(), propValue);
            }
            // Returning null lets extractUnboundedComplexParamSetting drop an element that has no
            // properties.
            if (paramValue.size() == 0)
             return null;
            return paramValue;
        }
        else if (value instanceof UnboundedVal)
        {
            // The values are copied element by element into a new ArrayList.
            List<String> paramValue = new ArrayList<String>();
            EList<String> values = ((UnboundedVal)value).getValues();
            for(int i=0; i<values.size(); i++)
            {
                paramValue.add(values.get(i));
            }
            if (paramValue.size() == 0)
                return null;
            return paramValue;
        }
        else
            return null;
    }
    
    /**
     * Adds the typed value of a single setting under its parameter name; a setting whose value is
     * null adds no entry at all.
     */
    private static void extractSingleParamSetting( SingleParamSetting paramSetting,
                                                    Map<String, Object> paramMap)
    {
        String paramName = paramSetting.getParamName();
        String paramValue = paramSetting.getValue();
        // A later setting with the same parameter name in the same group replaces the earlier
        // entry in the map.
        if ( paramValue != null)
            paramMap.put( paramName, createInputValueForSingleParamSetting( paramSetting, paramValue));       
    }
    
    /**
     * Converts the raw string by the setting's type: BOOLEAN becomes a Boolean, INTEGER and
     * EXECUTION_LOCATION become an Integer, RESOURCE_INSTANCE becomes an ri: string, and every
     * other type stays the original string.
     */
    private static Object createInputValueForSingleParamSetting(SingleParamSetting paramSetting,
                                                                String paramValue)
    {
        Object returnValue = paramValue;
        try
        {
            // new Boolean(String) yields true only for the text true in any letter case, so yes or
            // 1 become false.
            if( paramSetting.getType().equals("BOOLEAN"))
                returnValue = new Boolean( paramValue);
            if( paramSetting.getType().equals("INTEGER") || 
                    paramSetting.getType().equals("EXECUTION_LOCATION"))
                returnValue = Integer.parseInt(paramValue);
            if( paramSetting.getType().equals("RESOURCE_INSTANCE"))
            {
                returnValue = new String( "ri:"+
                             paramSetting.getRefPropertyNames().get(0)+
                        ":("+(paramSetting.getResourceType())+")"+paramValue);
            }
        }
        catch (NumberFormatException e)
        {
            // A non-numeric INTEGER or EXECUTION_LOCATION value such as abc becomes 0 instead of
            // failing the rendering or scan.
            returnValue = new Integer(0);
        }
       return returnValue; 
    }
    
    /**
     * Copies every value of an unbounded setting into a list under the parameter name; unlike the
     * other helpers it adds the entry even when the list is empty.
     */
    private static void extractUnboundedParamSetting( UnboundedParamSetting paramSetting,
                                                    Map<String, Object> paramMap)
    {
        String paramName = paramSetting.getParamName();
        ArrayList<String> paramValues = new ArrayList<String>();
        EList<String> values = paramSetting.getValues();
        for (String value : values)
        {
            paramValues.add(value);
        }
        paramMap.put( paramName, paramValues);
    }
    
    /**
     * Builds a property map for a complex setting with unbounded index 0, so resource-instance
     * properties get no numeric suffix; the entry is added only when at least one property was
     * present.
     */
    private static void extractComplexParamSetting(ComplexParamSetting complexParamSetting,
                                                   Map<String, Object> paramMap)
    {
        String paramName = complexParamSetting.getParamName();
        Map<String, Object> paramValue = new HashMap<String, Object>();
        EList<PropertyVal> properties = complexParamSetting.getProperties();
        for (PropertyVal property: properties)
        {
            Object propValue = resolveComplexVal( property.getType(), property.getValue(), 0);
            paramValue.put(property.getPropertyName(), propValue);
        }
        if( paramValue.size() > 0)
            paramMap.put(paramName, paramValue);
    }
    
    /**
     * Resolves each element of an unbounded complex setting to a property map, numbering elements
     * from 1 so that resource-instance properties of different elements get distinct names, e.g.
     * db1 and db2.
     */
    private static void extractUnboundedComplexParamSetting( UnboundedComplexParamSetting paramSetting,
            Map<String, Object> paramMap)
    {
        String paramName = paramSetting.getParamName();
        EList<ComplexVal> values = paramSetting.getValues();       
        List<Map<String, Object>> paramList = new ArrayList<Map<String, Object>>();
        // count advances for every element, including ones that resolve to null and are dropped,
        // so numbering follows element position rather than kept maps.
        int count = 1;
        for (ComplexVal value : values)
        {        
        	// The type passed is null because a ComplexVal is resolved by its properties, and the
        	// top-level value of this setting is always a ComplexVal, so the cast holds for any
        	// non-null result.
        	@SuppressWarnings("unchecked")
			Map<String, Object> paramValue = (Map<String, Object>)resolveComplexVal( null, value, count++);
        	if (paramValue != null)
        		paramList.add(paramValue);
        }
        if (paramList.size() > 0)
        	paramMap.put(paramName, paramList);
    }    
        
    /**
     * Resolves every substitution variable the setting refers to and returns name to value. Null
     * is returned when no resolver is given or the setting has no references, which
     * getSubstitutedValue treats as nothing to replace. Any variable that cannot be resolved
     * aborts with an AdminException naming it.
     */
    private static Map<String, String> getSubVarMap(BaseParamSetting setting,
			SubstitutionVariableResolver subVarResolver)
			throws AdminException {
		Map<String, String> subVarMap = null;
        if (subVarResolver != null)
        {
            List<SubstitutionVariableRef> svarRefList = setting.getSubVarRefs();
            if (svarRefList != null && svarRefList.size() > 0)
            {
                subVarMap = new HashMap<String,String>();
                for (SubstitutionVariableRef svarRef : svarRefList)
                {
                    String subVar = svarRef.getName();
                    String subVarVal = null;
                    // Errors thrown by the resolver are only traced; they end in the same null
                    // check as a resolver that returns null.
                    try {
                        subVarVal = subVarResolver.resolveSubstitutionVariable(subVar);
                    }
                    catch (Throwable t) {
                        if (_logger.isTraceEnabled())
                            _logger.trace("Failed to resolve subvar "+subVar+" because of: "+t, t);
                    }
                    // A missing value fails the whole conversion rather than leaving the %%name%%
                    // marker in place.
                    if (subVarVal == null)
                    {
                        LocalizedMessage msg = new LocalizedMessage(
                                RuleConfigMessageBundle.ERROR_FAIL_TO_RESOLVE_SUBVAR, new Object[] {subVar});
                        throw new AdminException(msg.getLocalizedMessageWithoutErrorCode());
                    }
                    subVarMap.put(subVar, subVarVal);
                }
            }
        }
        return subVarMap;
	}
	
	/**
	 * Replaces each %%name%% marker in the template with its resolved value, e.g. template
	 * jdbc:%%host%%:1521 with host=db1 gives jdbc:db1:1521. With a null map the template is
	 * returned unchanged; names without a marker in the template change nothing.
	 */
	private static String getSubstitutedValue(String valTemplate, Map<String, String> subVarMap) {
		String s = valTemplate;
		// A null or empty template means the whole value comes from a variable.
		boolean hasTemplate = (valTemplate != null && valTemplate.length() > 0);
        if (subVarMap != null)
        {
            for (Map.Entry<String, String> entry : subVarMap.entrySet())
            {
                String sa = entry.getKey();
                String val = entry.getValue();
                // With no template, the value of the first map entry in iteration order becomes
                // the result, so this case relies on the setting referring to a single variable.
                if (!hasTemplate)
                {
                   s = val;
                   break;
                }
                else
                {
                    s = s.replace(SUBVAR_SEPARATOR+sa+SUBVAR_SEPARATOR, val);
                }
            }
        }
        return s;
	}
	
	/**
	 * Converts the rule model into the descriptor tree that RuleConfigServiceUtil validates and
	 * builds rules from. Group and parameter order is kept, and every string value passes through
	 * substitution-variable resolution. Single and unbounded settings become value arrays; complex
	 * and unbounded complex settings become property groups. A setting of any other type keeps
	 * only its name.
	 */
	private static StandaloneRuleInputDesc convertInputDesc(StandaloneRule inputRule, SubstitutionVariableResolver subVarResolver) throws AdminException {		
		StandaloneRuleInputDesc ruleDesc = new StandaloneRuleInputDesc();		
		ruleDesc.setName(inputRule.getName());		
		// The template QName is split into local part and namespace for the descriptor; a rule
		// without a template fails here with a NullPointerException.
		ruleDesc.setTemplate(new QNameDesc(inputRule.getTemplate().getLocalPart(), 
				inputRule.getTemplate().getNamespaceURI()));	
		ruleDesc.setTemplateVersion(inputRule.getTemplateVersion());		
		
		List<RuleParamGroupDesc> paramGroupList = new ArrayList<RuleParamGroupDesc>();
		if (inputRule.getGroups() != null)			
		{				
			// A null group list or null settings list leaves an empty array rather than a null
			// one, so downstream code can iterate without checks.
			for (ParameterGroupSetting group : inputRule.getGroups())				
			{
				RuleParamGroupDesc paramGroupDesc = new RuleParamGroupDesc();
				paramGroupList.add(paramGroupDesc);
				paramGroupDesc.setName(group.getParamGroupName());
				List<RuleParamDesc> paramList = new ArrayList<RuleParamDesc>();
				if (group.getParamSettings() != null)					
				{						
					for (BaseParamSetting setting : group.getParamSettings())
					{							
						// The descriptor is added to the list before it is filled, which keeps
						// declaration order even though each branch returns early with continue.
						RuleParamDesc paramDesc = new RuleParamDesc();
						paramList.add(paramDesc);
						paramDesc.setName(setting.getParamName());
						// The resource type is carried over so the rebuilt rule can produce
						// resource-instance values for this parameter.
						if (setting instanceof SingleParamSetting)								
						{
							String[] value = new String[1];
							QName resourceType = ((SingleParamSetting)setting).getResourceType();
							paramDesc.setResourceType(resourceType);
							// The variable map is built per setting from that setting's own
							// references, so one setting's variables never apply to another.
							Map<String, String> subVarMap = getSubVarMap(setting, subVarResolver);
							if (_logger.isTraceEnabled())
							    _logger.trace("Got SingleParam "+setting.getParamName()+" value: "
								        +((SingleParamSetting)setting).getValue());
							// The result may be null when the setting has no value and no variable
							// map, and it is stored as the single array element.
							value[0] = getSubstitutedValue(((SingleParamSetting)setting).getValue(), subVarMap);
							paramDesc.setValue(value);
							continue;
						}
						// Each value of an unbounded setting is substituted independently with the
						// same variable map.
						if (setting instanceof UnboundedParamSetting)									
						{
							Map<String, String> subVarMap = getSubVarMap(setting, subVarResolver);
							List<String> vals = ((UnboundedParamSetting)setting).getValues();
							
							StringBuffer sb = null;
							// The buffer exists only while trace is enabled and is read only under
							// the same check.
							if (_logger.isTraceEnabled())
						        sb = new StringBuffer(); 
							// A null value list gives an empty array, so the descriptor always has
							// a non-null value array for this branch.
							String[] value = vals == null ? new String[0] : new String[vals.size()];
							if (vals != null)
							{
                                int i = 0;
							    for (String v : vals)
								{
								    if (_logger.isTraceEnabled())
								        sb = sb.append(v+",");
								    value[i++] = getSubstitutedValue(v, subVarMap);
								}
							}
							if (_logger.isTraceEnabled())
							    _logger.trace("Got UnboundedParam "+setting.getParamName()+" value: "
									+sb); 
							paramDesc.setValue(value);									
							continue;
						}
						// A complex setting maps to exactly one property group whose props mirror
						// the setting's properties in order.
						if (setting instanceof ComplexParamSetting)										
						{
							RulePropGroupDesc[] pg = new RulePropGroupDesc[1];
							paramDesc.setPropGroups(pg);
							RulePropGroupDesc pgDesc = new RulePropGroupDesc();
							pg[0] = pgDesc;
							EList<PropertyVal> properties = ((ComplexParamSetting)setting).getProperties();
							RuleComplexParamPropDesc[] props = null;
							if (properties != null)
							{
								// Variables are resolved only when properties exist, so a complex
								// setting with a null property list never contacts the resolver.
								Map<String, String> subVarMap = getSubVarMap(setting, subVarResolver);
								List<RuleComplexParamPropDesc> plist = new ArrayList<RuleComplexParamPropDesc>();
								for (PropertyVal property : properties)
								{
									if (_logger.isTraceEnabled())
										_logger.trace("Got ComplexParam "+setting.getParamName()+" property: "+property.getPropertyName()+" value: "+property.getValue());
									RuleComplexParamPropDesc propParamDesc = getParamDescFromPropertyVal(property, subVarMap);
									plist.add(propParamDesc);
								}
								// The list is copied into an array of equal length because the
								// descriptor setters take arrays.
								props = new RuleComplexParamPropDesc[plist.size()];
								int i = 0;
								for (RuleComplexParamPropDesc p : plist)
									props[i++] = p;
							}
							else
								props = new RuleComplexParamPropDesc[0];
							pgDesc.setProps(props);
							continue;
						}
						// Each element of an unbounded complex setting becomes its own property
						// group, in the same order, all sharing one variable map.
						if (setting instanceof UnboundedComplexParamSetting)										
						{
							List<ComplexVal> cvList = ((UnboundedComplexParamSetting)setting).getValues();
							// The array is sized before filling, so pg[j] always has room for each
							// element of cvList.
							RulePropGroupDesc[] pg = cvList == null ? new RulePropGroupDesc[0] : new RulePropGroupDesc[cvList.size()];
							paramDesc.setPropGroups(pg);
							// Unlike the complex branch, variables are resolved even when the
							// value list is null or empty.
							Map<String, String> subVarMap = getSubVarMap(setting, subVarResolver);
							int j = 0;
							if (cvList != null)
							{
								for (ComplexVal cv : cvList)
								{
									RulePropGroupDesc pgDesc = new RulePropGroupDesc();
									pg[j++] = pgDesc;
									EList<PropertyVal> properties = cv.getProperties();
									RuleComplexParamPropDesc[] props = null;
									if (properties != null)
									{
										List<RuleComplexParamPropDesc> plist = new ArrayList<RuleComplexParamPropDesc>();
										for (PropertyVal property : properties)
										{
											RuleComplexParamPropDesc propParamDesc = getParamDescFromPropertyVal(property, subVarMap);
											plist.add(propParamDesc);
										}
										props = new RuleComplexParamPropDesc[plist.size()];
										int i = 0;
										for (RuleComplexParamPropDesc p : plist)
											props[i++] = p;
									}
									else
										props = new RuleComplexParamPropDesc[0];
									pgDesc.setProps(props);
								}
							}
						}
					}
				}
				// The parameter array keeps exactly the order in which descriptors were added
				// above.
				RuleParamDesc[] paramDescs = new RuleParamDesc[paramList.size()];
				int k = 0;
				for (RuleParamDesc paramDesc : paramList)
					paramDescs[k++] = paramDesc;
				paramGroupDesc.setParams(paramDescs);				
			}			
		}
		// An empty group list yields a zero-length array, never null.
		RuleParamGroupDesc[] paramGroups = new RuleParamGroupDesc[paramGroupList.size()];
		if (paramGroupList.size() > 0)
		{
			int i = 0;
			for (RuleParamGroupDesc gd : paramGroupList)
				paramGroups[i++] = gd;
		}
		ruleDesc.setParamGroups(paramGroups);
		return ruleDesc;
	}

	/**
	 * Converts one property into a descriptor with name, type and value array, substituting
	 * variables in every string; a null property gives null. Only SingleVal and UnboundedVal carry
	 * values here, so a nested ComplexVal property gets a descriptor with name and type but no
	 * value.
	 */
	private static RuleComplexParamPropDesc getParamDescFromPropertyVal(PropertyVal property, Map<String, String> subVarMap) {
		RuleComplexParamPropDesc paramDesc = null;
		if (property != null)
		{
			paramDesc = new RuleComplexParamPropDesc();
			paramDesc.setName(property.getPropertyName());
			paramDesc.setType(property.getType());
			Object propertyVal = property.getValue();
			// A single value becomes a one-element array and also carries its resource type, just
			// as single settings do in convertInputDesc.
			if (propertyVal instanceof SingleVal)
			{
				String[] value = new String[1];
				QName resourceType = ((SingleVal)propertyVal).getResourceType();
				paramDesc.setResourceType(resourceType);
				value[0] = getSubstitutedValue(((SingleVal)propertyVal).getValue(), subVarMap);
				paramDesc.setValue(value);
			}
			else if (propertyVal instanceof UnboundedVal)
			{
				// A null value list becomes an empty array, matching the unbounded setting branch.
				List<String> vals = ((UnboundedVal)propertyVal).getValues();
				String[] value = vals == null ? new String[0] : new String[vals.size()];
				if (vals != null)
				{
					int i = 0;
					for (String v : vals)
					{
						value[i++] = getSubstitutedValue(v, subVarMap);
					}
				}
				paramDesc.setValue(value);
			}
		}
		return paramDesc;
	}
	
	/**
	 * Runs the compile pipeline in names-only mode, which skips deployment and document building
	 * and returns the shared-resource names as a comma-separated string in the result's export
	 * blob. That string is split, trimmed and stripped of empty parts, e.g. a,b, c becomes [a, b,
	 * c].
	 */
	public static List<String> getReferencedSharedResourceNames(StandaloneRule inputRule, SubstitutionVariableResolver subVarResolver) throws AdminException {
        // The one-element uri array and the null prefix and distributor are placeholders here
        // because names-only mode never reads them.
        RuleCompileResultDesc[] result = compileStandaloneRule_internal(inputRule, new String[] {""}, null, null, subVarResolver, true);
        String s = result[0].getRuleExportBlob();
        if (_logger.isTraceEnabled())
            _logger.trace("Rule "+inputRule.getName()+" depends on SRs: "+s);
        ArrayList<String> srList = new ArrayList<String>();
        if (s != null)
        {
            // Names are already unique because the compile step removes repeats before joining
            // them.
            for (String sr : s.split(","))
            {
                if (sr != null && sr.trim().length() > 0)
                    srList.add(sr.trim());
            }
        }
        return srList;
	}
	
    /**
     * Compiles the rule into a policy-set document that targets the given URIs; the result array
     * holds one entry whose export blob is that document.
     */
    public static RuleCompileResultDesc[] compileStandaloneRule(
            StandaloneRule inputRule, String[] uri, String idPrefix, String distributorID,
            SubstitutionVariableResolver subVarResolver) throws AdminException {
        return compileStandaloneRule_internal (inputRule, uri, idPrefix, distributorID, subVarResolver, false);
    }
    
	/**
	 * Shared by both public entry points. It converts and validates the input, rebuilds the rule
	 * from descriptors, initializes hidden parameters and collects shared-resource targets from
	 * the flattened values. extractSRNamesOnly then chooses between returning comma-separated
	 * unique names and building the full policy-set XML. Creation and compile failures are logged
	 * and thrown as AdminException with a localized message.
	 */
	private static RuleCompileResultDesc[] compileStandaloneRule_internal(
            StandaloneRule inputRule, String[] uri, String idPrefix, String distributorID,
	        SubstitutionVariableResolver subVarResolver, boolean extractSRNamesOnly) throws AdminException {
		// The rebuilt rule is created and stamped as modified and deployed by this fixed user
		// name.
		String currentUser = "Admin";
		StandaloneRuleInputDesc ruleDesc = convertInputDesc(inputRule, subVarResolver);
		RuleCompileResultDesc[] results = null;
		
		String ruleId = null;
        StandaloneRule rule = null;
        // With a prefix the rule gets a unique id such as p__myRule_<random UUID>, which also sets
        // the policy id and the policy set id (with _policySet appended).
        if (idPrefix != null)
            ruleId = idPrefix+"__"+inputRule.getName()+"_"+UUID.randomUUID().toString();

        List<RuleCompileResultDesc> resultList = new ArrayList<RuleCompileResultDesc>();
        String ruleName = inputRule.getName();
        // rule is still null at this point, so validation and creation run on every call.
        if (rule == null)
        {
            // validate desc object
	        RuleConfigServiceUtil.validateRuleConfig(ruleDesc);
	               
	        // create standalone rule instance
	        rule = RuleConfigServiceUtil.createStandaloneRuleFromDesc( _ruleTemplateCache, ruleDesc, currentUser);
        }
        if (rule == null)
        {
            LocalizedMessage msg = new LocalizedMessage(RuleConfigMessageBundle.ERROR_COMPILE_STANDALONE_RULE, new Object[] {ruleName, "Unable to create Rule object"});
            _logger.error(msg.getLocalizedMessage());
            throw new AdminException(msg.getLocalizedMessageWithoutErrorCode());        	
        }
        
        // create all the hidden parameters
        _ruleTemplateCache.initHiddenParams(rule);
        
        // Hidden parameters are initialized before this list is filled, so deployment fragment
        // generation and the shared-resource scan both see them. In names-only mode the rule is
        // added as is, while a full compile passes it through handleRuleDeployment to produce its
        // deployment fragment.
        List<StandaloneRule> rlist = new ArrayList<StandaloneRule>();
        // deploy rule -- this needs to run through deploy handler to convert param values to deployment blob format
        if (extractSRNamesOnly)
            rlist.add(rule);
        else
            handleRuleDeployment( currentUser, -1, rule, rlist);
        // Both branches put exactly one rule in the list, so index 0 is that rule.
        rule = rlist.get(0);
        // Without a prefix the rule keeps whatever UUID creation gave it.
        if (ruleId != null)
            rule.setUuid(ruleId);
        
        RuleCompileResultDesc rcrd = null;
        String docStr = null;
        List<TargetSharedResourceInfo> sharedResourceList = new ArrayList<TargetSharedResourceInfo>();
        // extract the SR dependency
        EList<ParameterGroupSetting> paramGroups = rule.getGroups();
        Map<String, Object> pgMap = new HashMap<String, Object>();
        // Flattening here uses the same helpers as the test XML, so resource-instance parameters
        // appear as ri: strings that the scan below can parse.
        for (ParameterGroupSetting pg : paramGroups)
        {                     
            if (pg.getParamGroupName().equals("Default"))
                continue;
            
            EList<BaseParamSetting> paramList = pg.getParamSettings();
            for (BaseParamSetting paramSetting : paramList)
            {
                if (paramSetting instanceof SingleParamSetting)
                    extractSingleParamSetting((SingleParamSetting)paramSetting, pgMap);
                else if (paramSetting instanceof ComplexParamSetting)
                    extractComplexParamSetting((ComplexParamSetting)paramSetting, pgMap);
                else if (paramSetting instanceof UnboundedParamSetting)
                    extractUnboundedParamSetting((UnboundedParamSetting)paramSetting, pgMap);
                else if (paramSetting instanceof UnboundedComplexParamSetting)
                    extractUnboundedComplexParamSetting((UnboundedComplexParamSetting)paramSetting, pgMap);
            }
            // The scan runs once per group on that group's map; pgMap is cleared afterwards so
            // each group is scanned once.
            checkToAddSharedResourceTarget(pgMap, sharedResourceList);
            pgMap.clear();
        }
        try {
            // In names-only mode the result string lists each shared resource once, in first-seen
            // order: targets a, b, a give a,b.
            if (extractSRNamesOnly)
            {
                HashMap<String, Object> chkMap = new HashMap<String,Object>();
                StringBuffer sb = new StringBuffer();
                int i=0;
                for (TargetSharedResourceInfo sri : sharedResourceList)
                {
                    String srName = sri.getName();
                    // chkMap holds a dummy value per name, so a null lookup means the name has not
                    // been written yet.
                    if (chkMap.get(srName) == null)
                    {
                        // i becomes nonzero after the first name, so a comma is put before every
                        // later name but not before the first.
                        sb.append((i++==0?"":",")+srName);
                        chkMap.put(srName, new Object());
                    }
                }
                docStr = sb.toString();
                if (_logger.isTraceEnabled())
                    _logger.trace("Extracted SR names for policy "+ruleName+" SR names: "+docStr);
            }
            else
            {
                // Target names get the same prefix and double underscore as the rule id, e.g.
                // prefix p and resource sr1 give p__sr1.
                if ( idPrefix != null)
                {
                	for (TargetSharedResourceInfo sri : sharedResourceList)
                	{
                		String srName = sri.getName();
                		sri.setName(idPrefix+"__"+srName);
                	}
                }
                // The rule's URIs become governed objects, and the shared-resource targets become
                // resource entries of the policy set.
                docStr = getPolicySetsIn(rule, GOVERNANCE_CONTROL_TYPE_STANDALONE_RULE, uri, null, sharedResourceList,
                		distributorID);
                if (_logger.isTraceEnabled())
                    _logger.trace("Compiled policy "+ruleName+" docStr: "+docStr);
            }
        }
        catch (Exception err)
        {
            // Parsing and document errors are wrapped with the rule name, and the original
            // exception is kept as the cause.
            LocalizedMessage msg = new LocalizedMessage(RuleConfigMessageBundle.ERROR_COMPILE_STANDALONE_RULE, new Object[] {ruleName, err.getLocalizedMessage()});
            _logger.error(msg.getLocalizedMessage());
            throw new AdminException(msg.getLocalizedMessageWithoutErrorCode(), err);
        }
        
        // Both modes return a one-element array whose export blob is either the name list or the
        // policy-set XML.
        rcrd = new RuleCompileResultDesc();
        rcrd.setRuleName(ruleName);
        rcrd.setRuleExportBlob(docStr);
        resultList.add(rcrd);
        
        results = resultList.toArray(new RuleCompileResultDesc[0]);
        if (_logger.isTraceEnabled())
            _logger.trace("Returning results: "+(results == null ? "" : results.length));

        return results;
	}
	
	/**
	 * Walks a flattened value recursively through maps and lists and adds one target for each ri:
	 * string found, so repeats are kept here and removed only in names-only mode. Other strings
	 * and types are ignored.
	 */
	private static void checkToAddSharedResourceTarget( Object value, List<TargetSharedResourceInfo> sharedResourceList)  throws AdminException {
		// Resource instance values have the form "ri:<propertyName>:(<type>)<name>"
		if (value instanceof String)
		{
			// Parses the encoding made in resolveComplexVal: ri:db2:({urn:x}Jdbc)sr1 gives
			// property db2, type {urn:x}Jdbc and name sr1. The first colon after the prefix ends
			// the property name, so later colons in the namespace do not affect the split.
			if (((String)value).startsWith("ri:"))
			{
				String s = ((String)value).substring(3);
				// A string starting with ri: that has no further colon makes indexOf return -1, so
				// substring throws before the try block here.
				int i = s.indexOf(":");
				String propertyName = s.substring( 0, i);
				String resourceTemplateName = s.substring(i+1);
				String srName = resourceTemplateName;
				String srType = null;
				// Without a parenthesized type the whole rest is the name and the type string
				// stays null.
				if (srName.startsWith("("))
				{
					int idx = srName.indexOf(')');
					srType = srName.substring(1, idx);
					srName = srName.substring(idx+1);
				}
			
				try {
					// Targets start with id -1; the policy set document writes that id as its
					// resource id, and the revision stays -1.
					TargetSharedResourceInfo tsri = new TargetSharedResourceInfo(
										srName, -1, QName.valueOf( srType), propertyName);
					sharedResourceList.add(tsri);
				}
				catch (Exception err) {
					LocalizedMessage msg = new LocalizedMessage(RuleConfigMessageBundle.ERROR_COMPILE_STANDALONE_RULE, new Object[] {resourceTemplateName, err.getLocalizedMessage()});
					_logger.error(msg.getLocalizedMessage());
					throw new AdminException(msg.getLocalizedMessageWithoutErrorCode(), err);
				}
			}
		}
		else if (value instanceof Map)
		{
			// Only values are scanned; map keys are property names and never hold ri: strings.
			Map<String, Object> vMap = (Map<String, Object>)value;
			Set<Map.Entry<String, Object>> e = vMap.entrySet();
			for (Map.Entry<String, Object> v : e)
			{
				Object vObj = v.getValue();
				checkToAddSharedResourceTarget(vObj, sharedResourceList);
			}
		}
		else if (value instanceof List)
		{
			List<Object> vList = (List<Object>)value;
			for (Object v : vList)
			{
				checkToAddSharedResourceTarget(v, sharedResourceList);
			}
		}
	}
	
    /**
     * Describes one shared resource that a rule depends on: its name (possibly prefixed), type,
     * the parameter or property that refers to it, and an id and revision that default to -1.
     */
    private static class TargetSharedResourceInfo {
    	long id = -1;
    	/**
    	 * No setter exists for revision, so it keeps -1 for every instance.
    	 */
    	long revision = -1;
    	String name;
    	String propertyName;
    	QName type;
    	
    	public TargetSharedResourceInfo(String name, long id, QName type, String propertyName) {
    		this.name = name;
    		this.id = id;
    		this.type = type;
    		this.propertyName = propertyName;
    	}
    	
    	public long getId() {
    		return this.id;
    	}
    	
    	public long getRevision() {
    		return this.revision;
    	}
    	
    	public String getName() {
    		return this.name;
    	}
    	
		public void setName(String name) {
			this.name = name;
		}

    	public QName getType() {
    		return this.type;
    	}
    	
    	public String getPropertyName() {
    		return this.propertyName;
    	}
    }
    
	/**
	 * Names the policy processor on every policy element built by getPolicySetsIn.
	 */
	public static final QName POLICY_PROCESSOR_ID = new QName( GOVERNANCE_AGENT_NS, "PolicyProcessor");
	
	public static final String FRAGMENT_TYPE_ACTION_ONLY_ECA = "ActionOnlyECA";
	public static final String FRAGMENT_TYPE_SR_PROPERTY_BLOB = "SharedResource";
	  
    /**
     * Builds one policy set holding one activated policy at revision 1 for the rule and serializes
     * it. For gcType SharedResource the policy gets a single propertyBag configuration from
     * propertyBlob and no resources. For other types each shared resource becomes a resource
     * entry, and each deployment fragment's XML is spliced in as a configuration after
     * serialization.
     */
    public static String getPolicySetsIn(StandaloneRule rule, String gcType, String[] goList, String propertyBlob,
    		List<TargetSharedResourceInfo> sharedResourceList, String distributorID) throws Exception
    {
        // The rule UUID must be set before this call, because both ids in the document come from
        // it.
        String policySetId = rule.getUuid()+STANSALONE_GC_PARENT_UUID_SUFFIX;
        
        boolean isForSR = GOVERNANCE_CONTROL_TYPE_SHARED_RESOURCE.equals(gcType);
        
        String docStr = null;
        PolicySetsInDocument policySetsDoc = PolicySetsInDocument.Factory.newInstance();
        if (policySetsDoc == null)
            return null;
            
        PolicySetsInType policySetInType = policySetsDoc.addNewPolicySetsIn();
        policySetInType.setRequestId(UUID.randomUUID().toString());
        PolicySetType policySetType = policySetInType.addNewPolicySet();
        policySetType.setPolicySetId(policySetId);
        policySetType.setRevisionNumber(1);
        policySetType.setName("GovControlPolicySet_"+policySetId);
        // A null distributorID falls back to PolicyDirector.
        policySetType.setDistributorId(distributorID == null ? DISTRIBUTOR_ID_POLICY_DIRECTOR : distributorID);
        
        if ( sharedResourceList != null)
        {
			// Resource entries are written only for non-shared-resource types and only when at
			// least one target exists.
			if (sharedResourceList.size()>0 && !isForSR)
			{
				ResourcesType resourcesType = policySetType.addNewResources();
				for (TargetSharedResourceInfo sharedResourceInfo : sharedResourceList)
				{
					ResourceType resourceType = resourcesType.addNewResource();
					// The id is written as text, so the default of -1 becomes the string -1.
					resourceType.setResourceId(Long.valueOf(sharedResourceInfo.getId()).toString());
					resourceType.setName(sharedResourceInfo.getPropertyName());
					resourceType.setType(sharedResourceInfo.getType());
					resourceType.setValue(sharedResourceInfo.getName());
					resourceType.setRevisionNumber(sharedResourceInfo.getRevision());
				}
			}
        }
        
        // The policy set gets its own empty governed-objects element; the variable is then reused
        // for the policy's element, which receives the URIs.
        GovernedObjectsType governedObjectsType = policySetType.addNewGovernedObjects();
        
        PolicyType policyType = policySetType.addNewPolicy();
        policyType.setPolicyId(rule.getUuid());
        policyType.setName(rule.getName());
        policyType.setRevisionNumber(1);
        policyType.setActivated(true);
        policyType.setPolicyProcessorName(POLICY_PROCESSOR_ID);
        policyType.addNewPolicyProcessorInstructions();
        
        governedObjectsType = policyType.addNewGovernedObjects();
        
        // Each URI becomes a governed object named uri== followed by the URI, e.g. uri==/svc/a; a
        // null or empty array adds none.
        if (goList != null && goList.length > 0)
        {
			for (String uri : goList)
			{
				GovernedObjectType governedObjectType = governedObjectsType.addNewGovernedObject();
				governedObjectType.setName("uri=="+uri);
			}
        }

        HashMap<String, String> configurationXmMap = new HashMap<String, String>();
        List<String> configurationIdList = new ArrayList<String>();
        
        List<DeploymentFragment> deploymentFragmentList = rule.getDeploymentFragments();
        // In this branch propertyBlob must be non-null, since its hash code forms part of the
        // configuration id.
        if ( isForSR)
        {
        	ConfigurationsType firstLevelConfigurations = policyType.addNewConfigurations();
        		
        	ConfigurationType firstLevelConfiguration = firstLevelConfigurations.addNewConfiguration();
        		
        	// The id joins the blob's hash code and a random UUID, so it differs on every call
        	// even for the same blob.
        	firstLevelConfiguration.setConfigurationId(Integer.valueOf(propertyBlob.hashCode()).toString()+"_"+
        			UUID.randomUUID().toString());
        	firstLevelConfiguration.setName("propertyBag");
        	firstLevelConfiguration.setConfigurationProcessorName(new QName( GOVERNANCE_AGENT_NS, CONFIGURATION_PROCESSOR_TYPE_SR));
        	firstLevelConfiguration.setConfigurationType("SharedResource");
        	firstLevelConfiguration.setLastUpdateTime(Calendar.getInstance());
        	firstLevelConfiguration.setRevisionNumber(1);
        	firstLevelConfiguration.setConfigurationXML(propertyBlob);
        }
        else if (deploymentFragmentList != null)
        {
			// Each fragment produces a configuration element that holds only its id; it serves as
			// the placeholder that is replaced with the fragment XML after serialization.
			ConfigurationsType firstLevelConfigurations = policyType.addNewConfigurations();
			ConfigurationType firstLevelConfiguration = null;
			for (DeploymentFragment df : deploymentFragmentList)
			{
				String configurationXml = BlobUtils.getString(df.getFragment());
				String configurationId = df.getFragmentId();
				firstLevelConfiguration = firstLevelConfigurations.addNewConfiguration();
				
				firstLevelConfiguration.setConfigurationId(configurationId);
				
				// The id list keeps the order of fragments, and the map gives each id its XML for
				// the replacement step.
				configurationIdList.add(configurationId);
				configurationXmMap.put(configurationId, configurationXml);
			}
        }

        policyType.setLastUpdateTime(Calendar.getInstance());
        policySetType.setLastUpdateTime(Calendar.getInstance());
        
        if (policySetsDoc != null)
        {
			XmlOptions xmlOpts = new XmlOptions();
			xmlOpts.setSaveCDataEntityCountThreshold(0);
			docStr = policySetsDoc.xmlText(xmlOpts);
			// The splice matches the exact serialized text of an empty configuration element with
			// prefix ns and self-closing form; if the serializer writes it differently, the
			// placeholder stays in the output.
			if ( !isForSR) {
				// replace each placeholder configuration element with its fragment XML
		        for (String confId : configurationIdList)
		        {
			    		String targetSequence = "<ns:configuration configurationId=\"" + confId + "\"/>";
			    		String configurationXmlStr = configurationXmMap.get(confId);
			    		// String.replace changes every occurrence, so a fragment id that repeats
			    		// gets the XML of the last fragment stored under that id in each place.
			    		docStr = docStr.replace(targetSequence, configurationXmlStr);
		        }
			}
				
        }
        return docStr;
    }
    
}
