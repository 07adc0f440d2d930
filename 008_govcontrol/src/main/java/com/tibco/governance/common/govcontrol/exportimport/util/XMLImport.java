/*
 * Converts XML documents for rule templates and governance rule action templates into EMF model
 * objects built through GovcontrolFactory, and builds governance rule actions from XML action
 * elements combined with cached action templates. Each public XML entry point parses the string
 * with XMLBeans, validates it, logs every validation error and throws GCBaseException on failure.
 * It then hands the bean to a private builder that walks the tree top-down: one import method per
 * element type creates the EMF object, fills defaults for absent optional fields and appends
 * children to the parent's lists. Rule template import stores the caller's ECAHandler in a static
 * field, and the rule's ECA is produced by calling back into that handler with this instance.
 * Imported action templates are remembered in a static map keyed by qualified name and version,
 * while action import reads templates from GovControlCache.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Template;
import com.tibco.governance.common.govcontrol.exportimport.types.ActionExecution;
import com.tibco.governance.common.govcontrol.exportimport.types.ActionExecutions;
import com.tibco.governance.common.govcontrol.exportimport.types.AllowedEnforcementPlacements;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement;
import com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplateDocument;
import com.tibco.governance.common.govcontrol.exportimport.types.IntentList;
import com.tibco.governance.common.govcontrol.exportimport.types.PrefixMap;
import com.tibco.governance.common.govcontrol.exportimport.types.PrefixMaps;
import com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument;
import com.tibco.governance.common.govcontrol.exportimport.types.TagList;
import com.tibco.governance.common.govcontrol.exportimport.types.impl.ECAImpl;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyType;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.Parameter;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterProperties;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterProperty;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.Parameters;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.RefPropertyNamesTypes;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRef;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.SubstitutionVariableRefs;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.TargetObjectGroupSelectors;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ValidationParam;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ValidationParams;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.governance.common.govcontrol.util.GovControlLogger;
import com.tibco.neo.localized.LocalizedMessage;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.eclipse.emf.common.util.EList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Instances carry only the logger; the ECA handler and the action template map are static, so
 * whatever one instance stores there is visible to every other instance and thread in the same
 * class loader.
 */
public class XMLImport {

	/**
	 * Receives one error line per XmlError found during validation, written just before the import
	 * throws GCBaseException.
	 */
	private final GovControlLogger _logger = new GovControlLogger(XMLImport.class);
	
	/**
	 * Query strings in the "from Entity where field = :param" form; whoever runs them must bind
	 * the named :name parameter first.
	 */
	public static final String POLICYACTIONDEFINITION_BY_NAME = "from PolicyActionDefinition where name = :name";
	public static final String POLICYTEMPLATE_BY_NAME = "from PolicyTemplate where name = :name";
	/**
	 * Fallback for both specVersion and implVersion of an action template whose XML omits them.
	 */
	private static final String DFT_SPEC_VERSION = "1.0.0";
	private static final String DFT_USER = "ExampleCorp";
	/**
	 * Lookup by both qualified name and version, the same pair that identifies a template in the
	 * GovControlCache lookup and in the static map key built below.
	 */
	public static final String GOVERNANCERULEACTIONTEMPLATE_BY_QNAME_VERSION = "from GovernanceRuleActionTemplate where qName = :qName and version = :version";
	public static final String RULETEMPLATE_BY_QNAME_VERSION = "from RuleTemplate where qName = :qName and version = :version";
	public static final String GOVERNANCERULEACTION_BY_NAME = "from GovernanceRuleAction where name = :name";

	/**
	 * Written by each call of the five-argument importRuleTemplateXML and read back by importRule
	 * through getEcaHandler; while it is null, rule templates are built without an ECA.
	 */
	private static ECAHandler _ecaHandler = null;
	/**
	 * Maximum description length kept by every builder here. A 3500-character description is
	 * stored as its first 3000 characters, while one of exactly 3000 is kept whole because the
	 * test is strictly greater-than.
	 */
	private static int MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT = 3000;
	
	/**
	 * Keyed "{namespace}localPart_version" and filled by importGovernanceRuleActionTemplate. It is
	 * a plain HashMap shared by all instances, and the first template stored for a key stays
	 * there.
	 */
	private static Map<String, GovernanceRuleActionTemplate> _governanceRuleActionTemplateMaps = new HashMap<String, GovernanceRuleActionTemplate>();
	
	/**
	 * Returns the handler stored by the most recent rule template import from any instance, not
	 * one bound to this object.
	 */
	public ECAHandler getEcaHandler() {
		return _ecaHandler;
	}

	/**
	 * Convenience form that imports as a non-factory template and passes ignoreDuplicate as false.
	 */
	public RuleTemplate importRuleTemplateXML(String ruleTemplateXML, boolean persistToDB, ECAHandler ecaHandler) throws GCBaseException {
		return importRuleTemplateXML(ruleTemplateXML, persistToDB, ecaHandler, false, false);
	}
	
	/**
	 * Parses the XML string into an XMLBeans rule template, validates it against its schema and
	 * converts it to an EMF RuleTemplate. A parse failure, a null root or a validation failure
	 * each surfaces as GCBaseException with a localized message.
	 */
	@SuppressWarnings("deprecation")
	public RuleTemplate importRuleTemplateXML(String ruleTemplateXML, boolean persistToDB, ECAHandler ecaHandler, boolean isFactory, boolean ignoreDuplicate) throws GCBaseException {
		// The handler is kept in a static field, so it is shared by every XMLImport instance and
		// thread, and each call replaces the value set by the previous one. importRule later reads
		// it back through getEcaHandler, so it must be assigned before importRuleTemplate runs.
		// Calls are serialized on the class so the handler stays the current caller's until the
		// import below has finished.
		synchronized (XMLImport.class) {
		_ecaHandler = ecaHandler;
		
		com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate ruleTempXMLBean = null;
		// Saved so the caller's context class loader can be put back after the parse switches it.
		ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			// The same options object is used for parse and validate, so the error listener list
			// collects the problems validate finds and the loop below can log them.
			XmlOptions xopt = new XmlOptions();
			// Whitespace-only text between elements is dropped while loading.
			xopt.setLoadStripWhitespace();
			ArrayList<XmlError> errorList = new ArrayList<XmlError>();
			xopt.setErrorListener(errorList);
			// external entities are never resolved
			xopt.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			// The parse runs with the class loader that loaded the generated XML types (ECAImpl's)
			// as the thread's context loader.
			ClassLoader cl = ECAImpl.class.getClassLoader();
			Thread.currentThread().setContextClassLoader(cl);
			
			ruleTempXMLBean = RuleTemplateDocument.Factory.parse(ruleTemplateXML, xopt).getRuleTemplate();
			
			// Restored before the null and validity checks, so those failures leave the thread
			// with its original loader.
			Thread.currentThread().setContextClassLoader(threadClassLoader);
			
			// A parsed document whose root yields no rule template is rejected here, before any
			// model object is built.
			if (ruleTempXMLBean == null) 
			{
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_RULETEMPLATE_IMPORT_XML_RULE_TEMPLATE_XML_BEAN_IS_NULL);
				throw new GCBaseException(msg.getLocalizedMessage());
			}
			
			// Each validation error is logged with the template name, the error text and the XML
			// at the error cursor; only the summary message goes into the exception.
			if (!ruleTempXMLBean.validate(xopt)) 
			{
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_RULETEMPLATE_IMPORT_XML_VALIDATION, new Object[] {ruleTempXMLBean.getName()});
				for (int i = 0 ; i < errorList.size(); i++) {
					XmlError error = errorList.get(i);
					LocalizedMessage validaeMsg = new LocalizedMessage(GCBaseMessageBundle.ERROR_LOCATION_OF_INVALID_XML_RULE_TEMPLATE,
							new Object[]{
								ruleTempXMLBean.getName(),
								error.getMessage(),
								error.getCursorLocation().xmlText()
					});
					_logger.error(validaeMsg.getLocalizedMessage());
				}
				
				// Throwing here stops the import before any EMF object exists, so an invalid
				// document produces no template.
				throw new GCBaseException(msg.getLocalizedMessage());
			}
		} catch (XmlException xx) {
			// set back the thread's class loader to be the one when it came in
			Thread.currentThread().setContextClassLoader(threadClassLoader);
			// When parsing itself failed the bean is still null, so the message is built with an
			// empty template name.
			String ruleTemplateName = "";
			if (ruleTempXMLBean != null) 
				ruleTemplateName = ruleTempXMLBean.getName();
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_RULETEMPLATE_IMPORT_XML_PARSE,
					new Object[]{
						ruleTemplateName
			});
			// The XmlException is kept as the cause so the parser's detail is not lost.
			throw new GCBaseException(msg.getLocalizedMessage(), xx);
		}
		
		// The build still runs inside the synchronized block, so the handler stored above is the
		// one importRule reads. GCBaseException from the build propagates unchanged, since only
		// XmlException is caught above.
		return importRuleTemplate(ruleTempXMLBean, persistToDB, isFactory, ignoreDuplicate);
		}
	}		
	
	/**
	 * RuleTemplate
	 * @param ruleTempXMLBean
	 * @return
	 * @throws GCBaseException 
	 */
	private RuleTemplate importRuleTemplate(com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate ruleTempXMLBean, boolean persistToDB, boolean isFactory, boolean ignoreDuplicate) throws GCBaseException 
	{
		RuleTemplate ruleTemp = null;
		// Fills a fresh EMF RuleTemplate in a fixed order: shared template fields and parameter
		// groups, base rule fields, config template, rule fields with the ECA, namespace prefix
		// maps, then the remaining transform and bundling settings. isFactory ends up in the
		// template's factory flag.
		ruleTemp = GovcontrolFactory.eINSTANCE.createRuleTemplate();
		// The rule template's own parameter group list is passed in, so importTemplate can fill
		// either a rule template or an action template.
		importTemplate(ruleTemp, ruleTemp.getParameterGroups(), ruleTempXMLBean, persistToDB, isFactory);
		importBaseRule(ruleTemp, ruleTempXMLBean, persistToDB);
		try {
			// The config template text goes through a byte round trip into a blob via BlobUtils;
			// when the XML has none, an empty-string blob is stored instead. Any exception from
			// blob creation is printed and the import continues.
			ruleTemp.setConfigTemplate	( 
				ruleTempXMLBean.isSetConfigTemplate() ? 
						BlobUtils.getBlob(new String(ruleTempXMLBean.getConfigTemplate().getBytes()))	:
							BlobUtils.getBlob(new String(""))		//set dummy blob
						);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Needs the handler that importRuleTemplateXML stored; without one the template keeps no
		// ECA.
		importRule(ruleTemp, ruleTempXMLBean, persistToDB);

		// Prefix maps are optional; when absent the template's prefix map list stays empty.
		if (ruleTempXMLBean.isSetNsPrefixMaps()) {
			importNsPrefixMaps(ruleTemp, ruleTempXMLBean, persistToDB);
		}
		
		try {
			ruleTemp.setConfigTemplate	( 
				ruleTempXMLBean.isSetConfigTemplate() ? 
						BlobUtils.getBlob(new String(ruleTempXMLBean.getConfigTemplate().getBytes()))	: 
							BlobUtils.getBlob(new String(""))		//set dummy blob
						);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The optional fields below default to an empty string or false rather than null.
		ruleTemp.setXformProcessor	(ruleTempXMLBean.isSetXformProcessor() ? ruleTempXMLBean.getXformProcessor() : "");	

		ruleTemp.setBundledEnforcementDisallowed(
				ruleTempXMLBean.isSetBundledEnforcementDisallowed() ?
						ruleTempXMLBean.getBundledEnforcementDisallowed() : false);

		return ruleTemp;
	}


	/**
	 * BaseRule part of RuleTemplate
	 * @param emfEntity
	 * @param xmlEntity
	 */
	private void importBaseRule(RuleTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate xmlEntity, boolean persistToDB) {
		// Copies name, tags, description, audit fields, provided intents and target object group
		// selectors from the XML bean onto the template.
		emfEntity.setName	(xmlEntity.getName());
		//[0..*] -- tags
		if (xmlEntity.isSetTags()) {
			TagList tagList = xmlEntity.getTags();
			if (tagList != null) {
				String [] tagArr = tagList.getTagArray();
				// Tags are appended in document order.
				for (String tag : tagArr) {
					emfEntity.getTags().add(tag);
				}
			}
		}
		// A set description longer than MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT is cut to that length;
		// an absent one falls back to the template name, so a template named "Throttle" with no
		// description is stored with description "Throttle".
		String description = "";
		if (xmlEntity.isSetDescription()) {
			description = xmlEntity.getDescription();
			if (description.length() > MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT)
				description = description.substring(0, MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT);
		}
		else 
			description = xmlEntity.getName();
		
		emfEntity.setDescription(description);
		
		
		// Absent audit users default to a fixed name and absent timestamps to the current time;
		// XML dateTime values arrive as Calendar and are converted with getTime.
		emfEntity.setCreatedBy(xmlEntity.isSetCreatedBy() ? xmlEntity.getCreatedBy() : "ExampleCorp");
		emfEntity.setCreatedOn(xmlEntity.isSetCreatedOn() ? xmlEntity.getCreatedOn().getTime() : new Date(System.currentTimeMillis()));
		emfEntity.setModifiedBy(xmlEntity.isSetModifiedBy() ? xmlEntity.getModifiedBy() : "ExampleCorp");
		emfEntity.setModifiedOn(xmlEntity.isSetModifiedOn() ? xmlEntity.getModifiedOn().getTime() : new Date(System.currentTimeMillis()));
		
		
		// Provided intents are QNames copied as parsed, in document order.
		if (xmlEntity.isSetProvidedIntents()) {
			IntentList intentList = xmlEntity.getProvidedIntents();
			if (intentList != null) {
				QName [] qnArr = intentList.getIntentArray();
				for (QName qn : qnArr) {
					emfEntity.getProvidedIntents().add(qn);
				}
			}
		}
		
		// Selectors are optional; without them the template's selector list stays empty.
		if (xmlEntity.isSetTogSelectors()) {
			importTogSelectors(emfEntity, xmlEntity, persistToDB);
		}
	}

	/**
	 * Converts each selector of the rule template and appends it to the template's list; a
	 * selectors element with no entries adds nothing.
	 */
	public void importTogSelectors(RuleTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate xmlEntity, boolean persistToDB) {
		TargetObjectGroupSelectors togss = xmlEntity.getTogSelectors();
		if (togss != null) {
			TargetObjectGroupSelector[] togsList = togss.getTargetObjectGroupSelectorArray();
			for (TargetObjectGroupSelector xmlTogs : togsList) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector emfTogs
					= importTargetObjectGroupSelector(xmlTogs, persistToDB);
				emfEntity.getTogSelectors().add(emfTogs);
			}
		}
	}

	/**
	 * Builds one EMF selector: leafObjectType is copied as is, while a missing primeObjectType
	 * becomes an empty QName instead of null.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector importTargetObjectGroupSelector(TargetObjectGroupSelector xmlEntity, boolean persistToDB) {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector emfEntity = null;
		emfEntity = GovcontrolFactory.eINSTANCE.createTargetObjectGroupSelector();
		
		emfEntity.setLeafObjectType(xmlEntity.getLeafObjectType());
		emfEntity.setPrimeObjectType(xmlEntity.isSetPrimeObjectType() ?
				xmlEntity.getPrimeObjectType() : new QName(""));
		// Property filters are only converted when the XML carries them.
		if (xmlEntity.isSetPropertyFilters()) {
			importPropertyFilters(emfEntity, xmlEntity, persistToDB);
		}		
		return emfEntity; 
	}

	public void importPropertyFilters(
			com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector emfEntity, 
			TargetObjectGroupSelector xmlEntity,
			boolean persistToDB) {
		PropertyFilters pfs = xmlEntity.getPropertyFilters();
		if (pfs != null) {
			PropertyFilter[] pfList = pfs.getPropertyFilterArray();
			for (PropertyFilter xmlPf : pfList) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter emfPf
					= importPropertyFilter(xmlPf, persistToDB);
				emfEntity.getPropertyFilters().add(emfPf);
			}
		}
	}

	/**
	 * Copies a property name and value pair as given, without defaults.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter importPropertyFilter(PropertyFilter xmlEntity, boolean persistToDB) {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter emfEntity = null;
		emfEntity = GovcontrolFactory.eINSTANCE.createPropertyFilter();
		
		emfEntity.setPropertyName(xmlEntity.getPropertyName());
		emfEntity.setPropertyValue(xmlEntity.getPropertyValue());
		
		return emfEntity;
	}

	/**
	 * Rule part of RuleTemplate
	 * @param emfEntity
	 * @param xmlEntity
	 * @throws GCBaseException 
	 */
	private void importRule(RuleTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate xmlEntity, boolean persistToDB) throws GCBaseException 
	{
		// Rule-level product scope, agent type and distribution type are copied without defaults.
		emfEntity.setProductScope	 ( xmlEntity.getProductScope	 ());
		emfEntity.setAgentType		 ( xmlEntity.getAgentType		());
		emfEntity.setDistributionType( xmlEntity.getDistributionType());
        
		//ECA element
		ECAHandler ecaHandler = this.getEcaHandler();
		// With no handler the ECA stays unset and no error is raised.
		if (ecaHandler != null ){
			BaseECA baseECA = ecaHandler.importECA(xmlEntity, persistToDB, this);
			emfEntity.setEca(baseECA);
		}
	}

	/**
	 * PrefixMaps part of RuleTemplate
	 * @param emfEntity
	 * @param xmlEntity
	 */
	public void importNsPrefixMaps(RuleTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate xmlEntity, boolean persistToDB) {
		// Appends a new EMF PrefixMap for each XML prefix map, in document order.
		PrefixMaps pms = xmlEntity.getNsPrefixMaps();
		if (pms != null) {
			PrefixMap[] pmList = pms.getPrefixMapArray();
			for (PrefixMap xmlPm : pmList) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap emfPm
					= importPrefixMap(xmlPm, persistToDB);
				emfEntity.getNsPrefixMaps().add(emfPm);
			}
		}
	}


	//GovernanceRuleAction
	@SuppressWarnings("deprecation")
	public GovernanceRuleAction importGovernanceRuleAction(
			com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction xmlEntity, 
			boolean persistToDB, 
			boolean isSetConfigTemplate) throws GCBaseException 
	{
		// The referenced action template, found by QName and version in GovControlCache, supplies
		// the name, audit data, config and merge settings; the XML action supplies the template
		// reference, parameter group settings and action executions.
		QName actionQn = xmlEntity.getTemplate();
		String actionVer = xmlEntity.getTemplateVersion();
		
		// Only the cache is consulted; a template that is not in it counts as missing.
		GovernanceRuleActionTemplate grat = GovControlCache.getGovernanceRuleActionTemplate(actionQn, actionVer);

		GovernanceRuleAction emfEntity = null;
		emfEntity = GovcontrolFactory.eINSTANCE.createGovernanceRuleAction();
		
		// With no matching template the method throws with the template QName and version, and the
		// new, still empty action is discarded.
		if (grat == null) {
			throw new GCBaseException (GCBaseMessageBundle.RROR_GOVERNANCERULEACTION_TEMPLATE_NOT_FOUND, new Object[] {actionQn.toString(), actionVer});
		} else {
			// Base fields are taken from the template object, so two actions built from the same
			// template share name, description and versions.
			importBaseAction(emfEntity, grat);
			// When isSetConfigTemplate is true the template's config fragment is not copied; the
			// other XML-configured fields are still copied.
			importXMLConfigured(emfEntity, grat, persistToDB, isSetConfigTemplate);
			// The template reference and parameter group settings come from the XML action, after
			// the base and configured fields from the template.
			importTemplateConfigured(emfEntity, xmlEntity, persistToDB);
			
			//template part:
			emfEntity.setMergeKey(grat.getMergeKey());
			emfEntity.setMergePlacement(grat.getMergePlacement());
			emfEntity.setMergeCardinality(grat.getMergeCardinality());
			emfEntity.setXformProcessor(grat.getXformProcessor());
			
			//ActionExecutions
			importActionExecutions(emfEntity, xmlEntity, persistToDB);
		}
		
		return emfEntity;
	}

	/**
	 * Records which template and version the action was built from, then converts its parameter
	 * group settings.
	 */
	public void importTemplateConfigured(GovernanceRuleAction emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction xmlEntity, boolean persistToDB) 
		throws GCBaseException 
	{
		emfEntity.setTemplate(	xmlEntity.getTemplate());
		emfEntity.setTemplateVersion(	xmlEntity.getTemplateVersion());
		importParamGroupSettings(emfEntity, xmlEntity, persistToDB);
	}

	private void importParamGroupSettings(GovernanceRuleAction emfEntity,
			com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction xmlEntity,
			boolean persistToDB) 
			throws GCBaseException 
	{
		// Two passes: every group name is checked for uniqueness before any setting is built, so a
		// duplicate leaves the action's group list unchanged. For groups "A", "B", "A" the
		// exception names "A" when the third entry is reached.
		ParameterGroupSettings pgss = xmlEntity.getParamGroupSettings();
		ParameterGroupSetting[] pgsList = pgss.getParameterGroupSettingArray();
		//need ensure the name of param group in xml activity configure is unique
		ArrayList<String> parameterGroupSettingList = new ArrayList<String>();
		for (ParameterGroupSetting xmlPgs : pgsList)
		{
			if (parameterGroupSettingList.contains(xmlPgs.getParamGroupName())) {
				throw new GCBaseException(GCBaseMessageBundle.ERROR_PARAMETERGROUPSETTING_PARAMGROUPNAME_DUPLICATE
						,new Object[] {xmlPgs.getParamGroupName()});
			}
			parameterGroupSettingList.add(xmlPgs.getParamGroupName());
		}
		
		// Each group is converted with its parameter settings; a missing parent group name is
		// stored as an empty string.
		for (ParameterGroupSetting xmlPgs : pgsList) 
		{
			com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting emfPgs = null;
			emfPgs = GovcontrolFactory.eINSTANCE.createParameterGroupSetting();
			emfPgs.setParamGroupName(xmlPgs.getParamGroupName());
			importParamSettings(emfPgs, xmlPgs, persistToDB);
			emfPgs.setRefParentParamGroupName(xmlPgs.isSetRefParentParamGroupName() ? xmlPgs.getRefParentParamGroupName() : "");
			emfEntity.getGroups().add(emfPgs);
		}
	}

	/**
	 * Same two-pass pattern as the groups. Names share one list across single, unbounded and
	 * complex settings, so a single setting "x" followed by a complex setting "x" fails with the
	 * complex duplicate message.
	 */
	private void importParamSettings(com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting emfEntity, ParameterGroupSetting xmlEntity, boolean persistToDB) throws GCBaseException 
	{
		// paramsettings check
		ParamSettings params = xmlEntity.getParamSettings();
		ParamSetting[] paramList = params.getParamSettingArray();
		ArrayList<String> paramSettingList = new ArrayList<String>();
		for (ParamSetting xmlParam : paramList)
		{
			// When a setting element has more than one kind set, the first of single, unbounded
			// and complex wins; an element with none set is skipped by both passes.
			if (xmlParam.isSetSingleParamSetting()) {
				SingleParamSetting xmlSps = xmlParam.getSingleParamSetting();
				if (paramSettingList.contains(xmlSps.getParamName())) {
					throw new GCBaseException(GCBaseMessageBundle.ERROR_SINGLEPARAMSETTING_PARAMNAME_DUPLICATE
							,new Object[] {xmlSps.getParamName()});
				}
				paramSettingList.add(xmlSps.getParamName());
				
			} else
				if (xmlParam.isSetUnboundedParamSetting()) {
					UnboundedParamSetting xmlUps = xmlParam.getUnboundedParamSetting();
					if (paramSettingList.contains(xmlUps.getParamName())) {
						throw new GCBaseException(GCBaseMessageBundle.ERROR_UNBOUNDEDPARAMSETTING_PARAMNAME_DUPLICATE
								,new Object[] {xmlUps.getParamName()});
					}
					paramSettingList.add(xmlUps.getParamName());
					
				} else
					if (xmlParam.isSetComplexParamSetting()) {
						ComplexParamSetting xmlCps = xmlParam.getComplexParamSetting();
						if (paramSettingList.contains(xmlCps.getParamName())) {
							throw new GCBaseException(GCBaseMessageBundle.ERROR_COMPLEXPARAMSETTING_PARAMNAME_DUPLICATE
									,new Object[] {xmlCps.getParamName()});
						}
						paramSettingList.add(xmlCps.getParamName());
						
					}
		}

		for (ParamSetting xmlParam : paramList)
		{
			if (xmlParam.isSetSingleParamSetting()) 
			{
				// A single setting gets the base fields, then its value and a resource type, using
				// an empty QName when no resource type is given.
				com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting sps = null;
				sps = GovcontrolFactory.eINSTANCE.createSingleParamSetting();
				
				SingleParamSetting xmlSps = xmlParam.getSingleParamSetting();
				// Base fields, including substitution variable references, are filled before the
				// kind-specific fields.
				importBaseParamSetting(sps, xmlSps, persistToDB);
				
				sps.setValue(xmlSps.isSetValue() ? xmlSps.getValue() : "");
				sps.setResourceType(xmlSps.isSetResourceType() ? xmlSps.getResourceType() : new QName(""));
				sps.setValue(xmlSps.getValue()); 
				
				emfEntity.getParamSettings().add(sps);
				
			} 
			else if (xmlParam.isSetUnboundedParamSetting()) 
			{
				com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting ups = null;
				ups = GovcontrolFactory.eINSTANCE.createUnboundedParamSetting();
				
				UnboundedParamSetting xmlUps = xmlParam.getUnboundedParamSetting();
				importBaseParamSetting(ups, xmlUps, persistToDB);
				
				// Unbounded values are appended in document order; an empty value array yields an
				// empty list.
				String [] strList = xmlUps.getValueArray();
				for (String value : strList) {
					ups.getValues().add(value);
				}
				
				emfEntity.getParamSettings().add(ups);
				
			} 
			else if (xmlParam.isSetComplexParamSetting()) 
			{
				com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting cps = null;
				cps = GovcontrolFactory.eINSTANCE.createComplexParamSetting();

				ComplexParamSetting xmlCps = xmlParam.getComplexParamSetting();
				
				importBaseParamSetting(cps, xmlCps, persistToDB);

				// For complex settings the property values are copied after the base fields. Each
				// value is converted recursively through importPropertyVal.
				PropertyVals properties = xmlCps.getProperties();
				PropertyVal[] propertyValList = properties.getPropertyValArray();
				for (PropertyVal xmlPropertyVal : propertyValList) {
					com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfPropertyVal
						= importPropertyVal(xmlPropertyVal, persistToDB);
					cps.getProperties().add(emfPropertyVal);
				}
				
				emfEntity.getParamSettings().add(cps);
			}
		}
	}

	/**
	 * Fills the fields that all three setting kinds share: type and parent parameter name default
	 * to an empty string, and forAgentInterface to false.
	 */
	private void importBaseParamSetting(BaseParamSetting bps,
			com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting xmlParam,
			boolean persistToDB) throws GCBaseException 
	{
		bps.setParamName(xmlParam.getParamName());
		bps.setType(xmlParam.isSetType() ? xmlParam.getType() : "");
		
		bps.setRefParentParamName(xmlParam.isSetRefParentParamName() ? xmlParam.getRefParentParamName() : "");

		// Substitution variable references are imported only when present and may throw on
		// duplicate names.
		if (xmlParam.isSetSubstitutionVariableRefs()){
			importSubstitutionVariableRefs(bps, xmlParam, persistToDB);
		}
		bps.setForAgentInterface(xmlParam.isSetForAgentInterface() ? xmlParam.getForAgentInterface() : false);
	}

	/**
	 * Converts the setting's substitution variable references and rejects the whole set when two
	 * share a name; the check runs before any reference is added to the setting.
	 */
	private void importSubstitutionVariableRefs(BaseParamSetting emfEntity, com.tibco.governance.common.govcontrol.exportimport.typesBase.BaseParamSetting xmlEntity, boolean persistToDB) throws GCBaseException 
	{
		SubstitutionVariableRefs subVarRefs = xmlEntity.getSubstitutionVariableRefs();
		if (subVarRefs != null) {
			SubstitutionVariableRef[] subVarRefList = subVarRefs.getSubstitutionVariableRefArray();
			
			//need ensure the name of subvarref is unique.
			ArrayList<String> SubstitutionVariableRefList = new ArrayList<String>();
			// Names are compared with equals, so "Var" and "var" count as different references.
			for (SubstitutionVariableRef xmlSubVarRef : subVarRefList){
				if(SubstitutionVariableRefList.contains(xmlSubVarRef.getName())){
					throw new GCBaseException(GCBaseMessageBundle.ERROR_SUBSTITUTIONVARIABLEREF_NAME_DUPLICATE, new Object[] {xmlSubVarRef.getName()});
				}
				SubstitutionVariableRefList.add(xmlSubVarRef.getName());
			}
			
			for (SubstitutionVariableRef xmlSubVarRef : subVarRefList){
				com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef emfsubVarRef = importSubstitutionVariableRef(xmlSubVarRef, persistToDB);
				emfEntity.getSubVarRefs().add(emfsubVarRef);
			}
		}
	}

	/**
	 * Copies name and type as given.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef importSubstitutionVariableRef(SubstitutionVariableRef xmlEntity, boolean persistToDB) throws GCBaseException {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef emfEntity = null;
		emfEntity = GovcontrolFactory.eINSTANCE.createSubstitutionVariableRef();
		emfEntity.setName(xmlEntity.getName());
		emfEntity.setType(xmlEntity.getType());
		return emfEntity;
	}

	/**
	 * Converts each action execution in document order; with no executions element the action's
	 * list stays empty.
	 */
	public void importActionExecutions(GovernanceRuleAction emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction xmlEntity, boolean persistToDB)  {
		ActionExecutions aes = xmlEntity.getActionExecutions();
		if (aes != null) {
			ActionExecution[] aeList = aes.getActionExecutionArray();
			for (ActionExecution xmlAe : aeList) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution emfAe
					= importActionExecution(xmlAe, persistToDB);
				emfEntity.getActionExecutions().add(emfAe);
			}
		}
	}
	
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution importActionExecution( 
				ActionExecution xmlEntity,
				boolean persistToDB) 
	{
		com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution emfEntity = null;
		emfEntity = GovcontrolFactory.eINSTANCE.createActionExecution();
		
		emfEntity.setHost			( xmlEntity.getHost			 ());
		emfEntity.setSection		( xmlEntity.getSection		 ());
		// The single-argument QName constructor stores the whole string as the local part with no
		// namespace, so a value such as "{urn:x}p" is not split into namespace and local part.
		emfEntity.setEnforcementPoint( new QName( xmlEntity.getEnforcementPoint()));
	
		emfEntity.setStage			( xmlEntity.getStage		 ());
		// A missing interval becomes an empty string.
		emfEntity.setInterval		( xmlEntity.isSetInterval() ? xmlEntity.getInterval() : "");
	
		return emfEntity;
	}
	
	/**
	 * Convenience form that imports as a non-factory template.
	 */
	public GovernanceRuleActionTemplate importGovernanceRuleActionTemplateXML(String governanceRuleActionTemplateXML, boolean persistToDB) 
		throws GCBaseException  
	{
		return importGovernanceRuleActionTemplateXML(governanceRuleActionTemplateXML, persistToDB, false);
	}
	
	/**
	 * Parses, validates and converts an action template XML string like the rule template path,
	 * but without a handler, without switching the context class loader and without class-level
	 * locking.
	 */
	@SuppressWarnings("deprecation")
	public GovernanceRuleActionTemplate importGovernanceRuleActionTemplateXML(
			String governanceRuleActionTemplateXML,
			boolean persistToDB,
			boolean isFactory) 
		throws GCBaseException 
	{
		com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate policyActionTempXML = null;
		try {
			// Options shared by parse and validate, so the listener list gathers validation errors
			// for the logging below.
			XmlOptions xopt = new XmlOptions();
			xopt.setLoadStripWhitespace();
			ArrayList<XmlError> errorList = new ArrayList<XmlError>();
			xopt.setErrorListener(errorList);
			// external entities are never resolved
			xopt.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			
			policyActionTempXML = 
					GovernanceRuleActionTemplateDocument.Factory.parse(governanceRuleActionTemplateXML, xopt).getGovernanceRuleActionTemplate();
			// A document whose root yields no action template is rejected before anything is
			// built.
			if (policyActionTempXML == null) 
			{
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_GOVERNANCERULEACTIONTEMPLATE_IMPORT_XML_POLICY_ACTION_TEMPLATE_XML_IS_NULL);
				throw new GCBaseException(msg.getLocalizedMessage());
			}
			
			// Each validation error is logged with the template name, message and offending XML
			// before the summary exception is thrown.
			if (!policyActionTempXML.validate(xopt)) 
			{
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_GOVERNANCERULEACTIONTEMPLATE_IMPORT_XML_VALIDATION, new Object[] {policyActionTempXML.getName()});
				for (int i = 0 ; i < errorList.size(); i++) {
					XmlError error = errorList.get(i);
					LocalizedMessage validateMsg = new LocalizedMessage(GCBaseMessageBundle.ERROR_LOCATION_OF_INVALID_XML_RULE_ACTION_TEMPLATE,
							new Object[]{
								policyActionTempXML.getName(),
								error.getMessage(),
								error.getCursorLocation().xmlText()
					});
					_logger.error(validateMsg.getLocalizedMessage());
				}
				throw new GCBaseException(msg.getLocalizedMessage());
			}
		} catch (XmlException xx) {
			// If parsing failed the bean is still null and the message uses an empty name.
			String actionTemplateName = "";
			if (policyActionTempXML != null) 
				actionTemplateName = policyActionTempXML.getName();
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_GOVERNANCERULEACTIONTEMPLATE_IMPORT_XML_PARSE,
					new Object[]{
						actionTemplateName
			});
			throw new GCBaseException(msg.getLocalizedMessage(), xx);
		}
		
		// Errors raised while building are GCBaseException and pass straight out to the caller.
		return importGovernanceRuleActionTemplate(policyActionTempXML, persistToDB, isFactory);
	}		
	
	/**
	 * GovernanceRuleActionTemplate
	 * @param governanceRuleActionTempXML
	 * @return
	 * @throws GCBaseException 
	 */
	private GovernanceRuleActionTemplate importGovernanceRuleActionTemplate(com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate governanceRuleActionTempXML, boolean persistToDB, boolean isFactory) 
	throws GCBaseException 
	{
		GovernanceRuleActionTemplate policyActionTemp = null;

		// Builds the template in order: shared template fields and parameter groups, base action
		// fields, XML-configured fields, allowed enforcement placements, merge and transform
		// settings; the finished object is then registered in the static map.
		policyActionTemp = GovcontrolFactory.eINSTANCE.createGovernanceRuleActionTemplate();
		
		importTemplate(policyActionTemp, policyActionTemp.getParameterGroups(), governanceRuleActionTempXML, persistToDB, isFactory);
		importBaseAction					(policyActionTemp,  governanceRuleActionTempXML);
		
		importXMLConfiguredAction			(policyActionTemp,  governanceRuleActionTempXML, persistToDB);
		importAllowedEnforcementPlacements	(policyActionTemp,  governanceRuleActionTempXML, persistToDB);
		
		// An absent merge key becomes an empty QName, and absent merge placement, cardinality and
		// transform processor become empty strings.
		policyActionTemp.setMergeKey(governanceRuleActionTempXML.isSetMergeKey()? governanceRuleActionTempXML.getMergeKey(): new QName(""));
		
		policyActionTemp.setMergePlacement(governanceRuleActionTempXML.isSetMergePlacement()? governanceRuleActionTempXML.getMergePlacement():"");
		policyActionTemp.setMergeCardinality(governanceRuleActionTempXML.isSetMergeCardinality()? governanceRuleActionTempXML.getMergeCardinality():"");
		policyActionTemp.setXformProcessor(governanceRuleActionTempXML.isSetXformProcessor()? governanceRuleActionTempXML.getXformProcessor():"");
		
		// The key joins namespace, local part and version: namespace "urn:a", local part "Log" and
		// version "1.0" give "{urn:a}Log_1.0". An empty namespace still keeps the braces, as in
		// "{}Log_1.0".
		String key = "{" + governanceRuleActionTempXML.getQName().getNamespaceURI() + "}" + governanceRuleActionTempXML.getQName().getLocalPart() + "_" + governanceRuleActionTempXML.getVersion();
		
		// The first template stored under a key is kept; re-importing the same QName and version
		// returns a new object but leaves the stored one in place.
		if(!_governanceRuleActionTemplateMaps.containsKey(key))
			_governanceRuleActionTemplateMaps.put(key, policyActionTemp);
		
		return policyActionTemp;
	}
	
	/**
	 * Fills the fields common to rule templates and action templates; the caller passes its own
	 * parameter group list because the two types expose it separately.
	 */
	private void importTemplate
		(Template 				   		emfEntity, 
		 List<ParameterGroup>      		parameterGroupList, 
		 com.tibco.governance.common.govcontrol.exportimport.typesBase.Template xmlEntity,
		 boolean 						persistToDB,
		 boolean 						isFactory)
		throws GCBaseException 
	{
		// QName and version are copied unconditionally; together they identify the template in the
		// cache lookup and in the static map key.
		emfEntity.setQName(xmlEntity.getQName());
		emfEntity.setVersion(xmlEntity.getVersion());

		//category 
		emfEntity.setCategory(xmlEntity.getCategory());
		// A missing subcategory falls back to the category, so category "Security" alone gives
		// subcategory "Security" as well.
		emfEntity.setSubcategory(xmlEntity.isSetSubcategory()? xmlEntity.getSubcategory(): xmlEntity.getCategory());

		//iconFileName
		emfEntity.setIconFileName(xmlEntity.isSetIconFileName()? xmlEntity.getIconFileName() : "");

		// Groups are appended in document order; no duplicate-name check is made here, unlike the
		// parameter group settings of an action.
		ParameterGroups params = xmlEntity.getParameterGroups();
		if (params != null) {
			com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup[] pGroupList = params.getParameterGroupArray();
			for (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup xmlParamGroup : pGroupList) {
				ParameterGroup emfParamGroup =importParameterGroup(xmlParamGroup, persistToDB);
				parameterGroupList.add(emfParamGroup);
			}
		}

		
		// UI resource path, UI handler type and validation extension default to empty strings.
		emfEntity.setUiResourcePath(xmlEntity.isSetUiResourcePath() ? xmlEntity.getUiResourcePath() : "");
		emfEntity.setUiHandlerType (xmlEntity.isSetUiHandlerType()  ? xmlEntity.getUiHandlerType () : "");
		emfEntity.setValidationExtension(xmlEntity.isSetValidationExtension()  ? xmlEntity.getValidationExtension () : "");
		// Hidden and abstract default to false when absent.
		emfEntity.setHidden	   (xmlEntity.isSetHidden() ? xmlEntity.getHidden()	: false);
		emfEntity.setAbstract  (xmlEntity.isSetAbstract() ? xmlEntity.getAbstract()	: false);
	
		// A template without a base template gets an empty QName and an empty version rather than
		// null.
		emfEntity.setBaseTemplateQName	   (xmlEntity.isSetBaseTemplateQName() ? xmlEntity.getBaseTemplateQName() : new QName(""));
		emfEntity.setBaseTemplateVersion(xmlEntity.isSetBaseTemplateVersion() ? xmlEntity.getBaseTemplateVersion() : "");
		// The factory flag comes from the caller, never from the XML.
		emfEntity.setFactory(isFactory);
	}
	
	/**
	 * Builds one parameter group: display name and description fall back to the group name when
	 * absent, and a long description is cut to MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT characters.
	 */
	private ParameterGroup importParameterGroup(com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup xmlEntity, boolean persistToDB) throws GCBaseException {
		ParameterGroup emfEntity = null;
		emfEntity = GovcontrolFactory.eINSTANCE.createParameterGroup();
		
		emfEntity.setName(xmlEntity.getName());
		emfEntity.setDisplayName(xmlEntity.isSetDisplayName() ? xmlEntity.getDisplayName() : xmlEntity.getName());
		String description = "";
		if (xmlEntity.isSetDescription()) {
			description = xmlEntity.getDescription();
			if (description.length() > MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT)
				description = description.substring(0, MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT);
		}
		else
			description = xmlEntity.getName();
		emfEntity.setDescription(description);
		// Required, default-selected and hidden default to false.
		emfEntity.setRequired(xmlEntity.isSetRequired() ? xmlEntity.getRequired() : false);
		emfEntity.setDefaultSelected(xmlEntity.isSetDefaultSelected() ? xmlEntity.getDefaultSelected() : false);
		emfEntity.setHidden(xmlEntity.isSetHidden() ? xmlEntity.getHidden() : false);
	  
		// Each parameter is converted fully, including its properties and default value, before
		// being appended to the group.
		Parameters params = xmlEntity.getParameters();
		if (params != null) {
			Parameter[] pList = params.getParameterArray();
			for (Parameter xmlParam : pList) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfParam = importParameter(xmlParam, persistToDB);
				emfEntity.getParameters().add(emfParam);
			}
		}
		return emfEntity;
	}


	/**
	 * Converts one parameter with its choices, validation parameters, resource association,
	 * selectors, properties and default value; optional flags default to false, and display name
	 * and description default to the name.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter importParameter(com.tibco.governance.common.govcontrol.exportimport.typesBase.Parameter xmlEntity, boolean persistToDB) throws GCBaseException {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createParameter();
		
		emfEntity.setName(xmlEntity.getName());
		emfEntity.setDisplayName(xmlEntity.isSetDisplayName() ? xmlEntity.getDisplayName() : xmlEntity.getName());
		String description = "";
		if (xmlEntity.isSetDescription())
		{
			description = xmlEntity.getDescription();
			if (description.length()> MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT)
				description = description.substring(0, MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT);
		}
		else
			description = xmlEntity.getName();
		emfEntity.setDescription(description);
		
		emfEntity.setHidden(xmlEntity.isSetHidden() ? xmlEntity.getHidden() : false);
		
		// Type is copied with no default.
		emfEntity.setType( xmlEntity.getType() );
		emfEntity.setUnbounded (xmlEntity.isSetUnbounded() ? xmlEntity.getUnbounded() : false);
		emfEntity.setOptional  (xmlEntity.isSetOptional() ?  xmlEntity.getOptional()  : false);
		
		// Value choices, when present, are appended with labels defaulting to an empty string.
		importValueChoices(emfEntity, xmlEntity, persistToDB);
		emfEntity.setOpenChoice(xmlEntity.isSetOpenChoice() ? xmlEntity.getOpenChoice() : false);
		
		emfEntity.setValidationExtension(xmlEntity.isSetValidationExtension() ? xmlEntity.getValidationExtension() : "");

		// Validation parameters are built with the same setting builders as action settings, but
		// without the duplicate-name checks.
		importValidationParams(emfEntity, xmlEntity, persistToDB);
		importResourceTemplateAssociation(emfEntity, xmlEntity, persistToDB);
		
		// Parameter selectors reuse importTargetObjectGroupSelector, the same converter used for
		// rule template selectors.
		if (xmlEntity.isSetTogSelectors()) {
			importTogSelectors(emfEntity, xmlEntity, persistToDB);
		}		

		// Internal and external substitution variable permissions default to false.
		emfEntity.setInternalSubVarAllowed(xmlEntity.isSetInternalSubVarAllowed() ? xmlEntity.getInternalSubVarAllowed() : false);
		emfEntity.setExternalSubVarAllowed(xmlEntity.isSetExternalSubVarAllowed() ? xmlEntity.getExternalSubVarAllowed() : false);
		
	    // properties
		importProperties(emfEntity, xmlEntity, persistToDB);
		// A parameter without a default value keeps none; otherwise exactly one of single,
		// unbounded or complex is taken.
		if (xmlEntity.isSetDefaultValue())
		{
			importDefaultValue (emfEntity, xmlEntity, persistToDB);
		}
		
		emfEntity.setForAgentInterface(xmlEntity.isSetForAgentInterface() ? xmlEntity.getForAgentInterface() : false);
		
		return emfEntity;
	}


	/**
	 * Parameter overload of the selector import; appends each converted selector to the
	 * parameter's own list.
	 */
	public void importTogSelectors(com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfEntity, com.tibco.governance.common.govcontrol.exportimport.typesBase.Parameter xmlEntity, boolean persistToDB) {
		TargetObjectGroupSelectors togss = xmlEntity.getTogSelectors();
		if (togss != null) {
			TargetObjectGroupSelector[] togsList = togss.getTargetObjectGroupSelectorArray();
			for (TargetObjectGroupSelector xmlTogs : togsList) {
			com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector emfTogs
						= importTargetObjectGroupSelector(xmlTogs, persistToDB);
			emfEntity.getTogSelectors().add(emfTogs);
			}
		}
	}
	

	/**
	 * Properties are converted in document order; each may carry its own choices, validation
	 * parameters and default value, but not nested properties.
	 */
	private void importProperties(com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfEntity, com.tibco.governance.common.govcontrol.exportimport.typesBase.Parameter xmlEntity, boolean persistToDB) throws GCBaseException {
		if (xmlEntity.isSetProperties()) {
			ParameterProperties parameterProperties = xmlEntity.getProperties();
			if (null != parameterProperties) {
				ParameterProperty [] propertyList = parameterProperties.getPropertyArray();
				for (ParameterProperty xmlProperty: propertyList) {
					com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty emfParameterProperty = importParameterProperty(xmlProperty, persistToDB);
					emfEntity.getProperties().add(emfParameterProperty);
				}
			}
		}
	}

	/**
	 * Mirrors importParameter for a single property, without the optional flag, selectors or
	 * forAgentInterface.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty importParameterProperty(ParameterProperty xmlEntity, boolean persistToDB) throws GCBaseException {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createParameterProperty();
		
		emfEntity.setName(xmlEntity.getName());
		emfEntity.setDisplayName(xmlEntity.isSetDisplayName() ? xmlEntity.getDisplayName() : xmlEntity.getName());
		String description = "";
		if (xmlEntity.isSetDescription())
		{
			description = xmlEntity.getDescription();
			if (description.length()> MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT)
				description = description.substring(0, MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT);
		}
		else
			description = xmlEntity.getName();
		emfEntity.setDescription(description);
		emfEntity.setHidden(xmlEntity.isSetHidden() ? xmlEntity.getHidden() : false);
		emfEntity.setType( xmlEntity.getType() );
		// Unlike the other flags, unbounded is read without an isSet check, so its value comes
		// straight from the XML bean getter.
		emfEntity.setUnbounded (xmlEntity.getUnbounded());
		importValueChoices(emfEntity, xmlEntity, persistToDB);
		emfEntity.setOpenChoice(xmlEntity.isSetOpenChoice() ? xmlEntity.getOpenChoice() : false);
		emfEntity.setValidationExtension(xmlEntity.isSetValidationExtension() ? xmlEntity.getValidationExtension() : "");
		importValidationParams(emfEntity, xmlEntity, persistToDB);
		importResourceTemplateAssociation(emfEntity, xmlEntity, persistToDB);
		emfEntity.setInternalSubVarAllowed(xmlEntity.isSetInternalSubVarAllowed() ? xmlEntity.getInternalSubVarAllowed() : false);
		emfEntity.setExternalSubVarAllowed(xmlEntity.isSetExternalSubVarAllowed() ? xmlEntity.getExternalSubVarAllowed() : false);
		if (xmlEntity.isSetDefaultValue())  {
			importDefaultValue(emfEntity, xmlEntity, persistToDB);
		}
		
		return emfEntity;
	}

	/**
	 * Converts the property's default value; the order single, unbounded, complex decides which
	 * branch runs when more than one is set, and none set leaves the default unset.
	 */
	private void importDefaultValue(com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty emfEntity, ParameterProperty xmlEntity, boolean persistToDB) {
		if (xmlEntity.getDefaultValue().isSetSingleVal()) {
			com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal singleValue = xmlEntity.getDefaultValue().getSingleVal();
			if (singleValue != null) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal singleVal = GovcontrolFactory.eINSTANCE.createSingleVal();
				singleVal.setValue(singleValue.getValue());
				singleVal.setResourceType(singleValue.isSetResourceType() ? singleValue.getResourceType() : new QName(""));
				emfEntity.setDefaultValue(singleVal);
			}
		} else if (xmlEntity.getDefaultValue().isSetUnboundedVal()) {
			UnboundedVal unboundedValue = xmlEntity.getDefaultValue().getUnboundedVal();
			if (unboundedValue != null) {
				String[] singleValueList = unboundedValue.getValueArray();
				com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal unboundedVal = GovcontrolFactory.eINSTANCE.createUnboundedVal();
				for (String value: singleValueList) {
					unboundedVal.getValues().add(value);
				}
				emfEntity.setDefaultValue(unboundedVal);
			}
		} else if (xmlEntity.getDefaultValue().isSetComplexVal()) {
			com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal complexValue = xmlEntity.getDefaultValue().getComplexVal();
			if (complexValue != null) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal complexVal = GovcontrolFactory.eINSTANCE.createComplexVal();
				PropertyVals properties = complexValue.getProperties();
				PropertyVal [] propertyValList = properties.getPropertyValArray();
				for (PropertyVal xmlPropertyVal : propertyValList) {
					com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfPropertyVal
						= importPropertyVal(xmlPropertyVal, persistToDB);
					complexVal.getProperties().add(emfPropertyVal);
				}
				emfEntity.setDefaultValue(complexVal);
			}
		}
	}

	/**
	 * Appends each choice of the property in order; with no choices element the list stays empty.
	 */
	private void importValueChoices(com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty emfEntity, ParameterProperty xmlEntity, boolean persistToDB) {
		if (xmlEntity.isSetValueChoices()) {
			Choices valueChoices = xmlEntity.getValueChoices();
			if (valueChoices != null) {
				Choice [] choiceList = valueChoices.getChoiceArray();
				for (Choice xmlChoice : choiceList) {
					com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice emfChoice
						= importChoice(xmlChoice, persistToDB);
					emfEntity.getValueChoices().add(emfChoice);
				}
			}
		}
	}

	/**
	 * Unlike importParamSettings, this does not check names for duplicates.
	 */
	private void importValidationParams(com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty emfEntity, ParameterProperty xmlEntity, boolean persistToDB) throws GCBaseException {
		// Each validation parameter becomes a single, unbounded or complex setting by the same
		// precedence as action settings; an entry with none set is skipped.
		if (xmlEntity.isSetValidationParams()) {
			ValidationParams params = xmlEntity.getValidationParams();

			ValidationParam[] paramList = params.getValidationParamArray();
			for (ValidationParam xmlParam : paramList) {
				if (xmlParam.isSetSingleParamSetting()) 
				{
					com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting sps = GovcontrolFactory.eINSTANCE.createSingleParamSetting();
					
					SingleParamSetting xmlSps = xmlParam.getSingleParamSetting();
					importBaseParamSetting(sps, xmlSps, persistToDB);
					
					sps.setValue(xmlSps.isSetValue() ? xmlSps.getValue() : "");
					sps.setResourceType(xmlSps.isSetResourceType() ? xmlSps.getResourceType() : new QName(""));
					
					emfEntity.getValidationParams().add(sps);
				} 
				else if (xmlParam.isSetUnboundedParamSetting()) 
				{
					com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting ups = GovcontrolFactory.eINSTANCE.createUnboundedParamSetting();
					
					UnboundedParamSetting xmlUps = xmlParam.getUnboundedParamSetting();
					importBaseParamSetting(ups, xmlUps, persistToDB);
					
					String [] strList = xmlUps.getValueArray();
					for (String value : strList) {
						ups.getValues().add(value);
					}
					
					emfEntity.getValidationParams().add(ups);
				} 
				else if (xmlParam.isSetComplexParamSetting()) 
				{
					com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting cps = GovcontrolFactory.eINSTANCE.createComplexParamSetting();

					ComplexParamSetting xmlCps = xmlParam.getComplexParamSetting();
					importBaseParamSetting(cps, xmlCps, persistToDB);
					
					PropertyVals properties = xmlCps.getProperties();
					PropertyVal[] propertyValList = properties.getPropertyValArray();
					
					for (PropertyVal xmlPropertyVal : propertyValList) {
						com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfPropertyVal = importPropertyVal(xmlPropertyVal, persistToDB);
						cps.getProperties().add(emfPropertyVal);
					}
					
					emfEntity.getValidationParams().add(cps);
				}
			}
		}
	}
	
	/**
	 * Builds the resource template association for a property: each allowed type becomes a QName
	 * from its namespace and local name, and referenced property names are copied as strings.
	 */
	private void importResourceTemplateAssociation(com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty emfEntity, ParameterProperty xmlEntity, boolean persistToDB) {
		if (xmlEntity.isSetResourceTemplateAssociation()) {
			ResourceTemplateAssociation rt = xmlEntity.getResourceTemplateAssociation();
			com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation emfRt = 
				GovcontrolFactory.eINSTANCE.createResourceTemplateAssociation();
			AllowedPropertyTypes apTypes = rt.getAllowedTypes();
			if (apTypes != null) {
				AllowedPropertyType[] apTypeList = apTypes.getAllowedTypeArray();
				for (AllowedPropertyType xmlApt : apTypeList) {
					// The two-argument QName constructor takes namespace then local part, so
					// namespace "urn:t" and type "Service" give {urn:t}Service.
					QName qn = new QName (xmlApt.getPropertyTypeNamespace(), xmlApt.getPropertyType());
					emfRt.getAllowedTypes().add(qn);
				}
			}
			RefPropertyNamesTypes refPropertyNameTypes = rt.getRefPropertyNames();
			if (refPropertyNameTypes != null) {
				String[] refPropertyNameTypeArray = refPropertyNameTypes.getRefPropertyNameArray();
				for (String refPropertyNameType : refPropertyNameTypeArray) {
					emfRt.getRefPropertyNames().add(refPropertyNameType);
				}
			}
			// The association is set only when the XML has one; otherwise the property keeps none.
			emfEntity.setResourceTemplateAssociation(emfRt);
		}
	}
	
	/**
	 * Parameter overload with the same conversion as the property version; the association is set
	 * only when the XML has one.
	 */
	private void importResourceTemplateAssociation(com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfEntity, Parameter xmlEntity, boolean persistToDB) {
		if (xmlEntity.isSetResourceTemplateAssociation()) {
			ResourceTemplateAssociation rt = xmlEntity.getResourceTemplateAssociation();
			com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation emfRt = 
				GovcontrolFactory.eINSTANCE.createResourceTemplateAssociation();
			AllowedPropertyTypes apTypes = rt.getAllowedTypes();
			if (apTypes != null) {
				AllowedPropertyType[] apTypeList = apTypes.getAllowedTypeArray();
				for (AllowedPropertyType xmlApt : apTypeList) {
					QName qn = new QName (xmlApt.getPropertyTypeNamespace(), xmlApt.getPropertyType());
					emfRt.getAllowedTypes().add(qn);
				}
			}
			RefPropertyNamesTypes refPropertyNameTypes = rt.getRefPropertyNames();
			if (refPropertyNameTypes != null) {
				String[] refPropertyNameTypeArray = refPropertyNameTypes.getRefPropertyNameArray();
				for (String refPropertyNameType : refPropertyNameTypeArray) {
					emfRt.getRefPropertyNames().add(refPropertyNameType);
				}
			}
			emfEntity.setResourceTemplateAssociation(emfRt);
		}
	}
	
	/**
	 * Parameter overload of the default value conversion, with the same single, unbounded, complex
	 * precedence.
	 */
	private void importDefaultValue(com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfEntity, Parameter xmlEntity, boolean persistToDB) {
		if (xmlEntity.getDefaultValue().isSetSingleVal()) {
			com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal singleValue = xmlEntity.getDefaultValue().getSingleVal();
			if (singleValue != null) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal singleVal = GovcontrolFactory.eINSTANCE.createSingleVal();
				singleVal.setValue(singleValue.getValue());
				singleVal.setResourceType(singleValue.isSetResourceType() ? singleValue.getResourceType() : new QName(""));
				emfEntity.setDefaultValue(singleVal);
			}
		} else if (xmlEntity.getDefaultValue().isSetUnboundedVal()) {
			UnboundedVal unboundedValue = xmlEntity.getDefaultValue().getUnboundedVal();
			if (unboundedValue != null) {
				String[] singleValueList = unboundedValue.getValueArray();
				com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal unboundedVal = GovcontrolFactory.eINSTANCE.createUnboundedVal();
				for (String value: singleValueList) {
					unboundedVal.getValues().add(value);
				}
				emfEntity.setDefaultValue(unboundedVal);
			}
		} else if (xmlEntity.getDefaultValue().isSetComplexVal()) {
			com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal complexValue = xmlEntity.getDefaultValue().getComplexVal();
			if (complexValue != null) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal complexVal = GovcontrolFactory.eINSTANCE.createComplexVal();
				PropertyVals properties = complexValue.getProperties();
				PropertyVal [] propertyValList = properties.getPropertyValArray();
				for (PropertyVal xmlPropertyVal : propertyValList) {
					com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfPropertyVal
						= importPropertyVal(xmlPropertyVal, persistToDB);
					complexVal.getProperties().add(emfPropertyVal);
				}
				emfEntity.setDefaultValue(complexVal);
			}
		}
	}

	/**
	 * Converts a property value: name and type are copied, and the value, when set, goes through
	 * importPropertyValue, which calls back here for complex members, so the nesting depth follows
	 * the XML.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal importPropertyVal(PropertyVal xmlEntity, boolean persistToDB) {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createPropertyVal();
		
		emfEntity.setPropertyName(xmlEntity.getPropertyName());
		emfEntity.setType(xmlEntity.getType());
		// A property value without a value element keeps none.
		if (xmlEntity.isSetValue())
		{
			importPropertyValue(emfEntity, xmlEntity, persistToDB);
		}
		return emfEntity;
	}

	
	/**
	 * Picks single, unbounded or complex in that order and stores a new EMF value; a single value
	 * keeps its text and a resource type defaulting to an empty QName.
	 */
	private void importPropertyValue(com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfEntity, PropertyVal xmlEntity, boolean persistToDB) {
		if (xmlEntity.getValue().isSetSingleVal()) {
			com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal singleValue = xmlEntity.getValue().getSingleVal();
			if (singleValue != null) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal singleVal = GovcontrolFactory.eINSTANCE.createSingleVal();
				singleVal.setValue(singleValue.getValue());
				singleVal.setResourceType(singleValue.isSetResourceType() ? singleValue.getResourceType() : new QName(""));
				emfEntity.setValue(singleVal);
			}
		} else if (xmlEntity.getValue().isSetUnboundedVal()) {
			UnboundedVal unboundedValue = xmlEntity.getValue().getUnboundedVal();
			if (unboundedValue != null) {
				String[] singleValueList = unboundedValue.getValueArray();
				com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal unboundedVal = GovcontrolFactory.eINSTANCE.createUnboundedVal();
				for (String value: singleValueList) {
					unboundedVal.getValues().add(value);
				}
				emfEntity.setValue(unboundedVal);
			}
		} else if (xmlEntity.getValue().isSetComplexVal()) {
			// For a complex value whose member is itself complex, the recursion builds a
			// ComplexVal inside a PropertyVal inside the outer ComplexVal, matching the XML
			// nesting.
			com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal complexValue = xmlEntity.getValue().getComplexVal();
			if (complexValue != null) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal complexVal = GovcontrolFactory.eINSTANCE.createComplexVal();
				PropertyVals properties = complexValue.getProperties();
				PropertyVal [] propertyValList = properties.getPropertyValArray();
				for (PropertyVal xmlPropertyVal : propertyValList) {
					com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfPropertyVal
						= importPropertyVal(xmlPropertyVal, persistToDB);
					complexVal.getProperties().add(emfPropertyVal);
				}
				emfEntity.setValue(complexVal);
			}
		}
	}

	/**
	 * Parameter overload of the value choice import.
	 */
	private void importValueChoices(com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfEntity, Parameter xmlEntity, boolean persistToDB) {
		if (xmlEntity.isSetValueChoices()) {
			Choices valueChoices = xmlEntity.getValueChoices();
			if (valueChoices != null) {
				Choice [] choiceList = valueChoices.getChoiceArray();
				for (Choice xmlChoice : choiceList) {
					com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice emfChoice
						= importChoice(xmlChoice, persistToDB);
					emfEntity.getValueChoices().add(emfChoice);
				}
			}
		}
	}
	
	/**
	 * The value is copied as given; the label defaults to an empty string.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice importChoice(Choice xmlEntity, boolean persistToDB) {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createChoice();

		emfEntity.setValue(xmlEntity.getValue());
		emfEntity.setLabel(xmlEntity.isSetLabel() ? xmlEntity.getLabel() : "");
		
		return emfEntity;
	}
	
	/**
	 * Parameter overload of the validation parameter import: same per-kind building and no
	 * duplicate-name check.
	 */
	private void importValidationParams(com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter emfEntity, Parameter xmlEntity, boolean persistToDB) throws GCBaseException {
		if (xmlEntity.isSetValidationParams()) {
			ValidationParams params = xmlEntity.getValidationParams();
			ValidationParam[] paramList = params.getValidationParamArray();
			for (ValidationParam xmlParam : paramList) {
				if (xmlParam.isSetSingleParamSetting()) 
				{
					com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting sps = GovcontrolFactory.eINSTANCE.createSingleParamSetting();
					SingleParamSetting xmlSps = xmlParam.getSingleParamSetting();
					importBaseParamSetting(sps, xmlSps, persistToDB);
					
					sps.setValue(xmlSps.isSetValue() ? xmlSps.getValue() : "");
					sps.setResourceType(xmlSps.isSetResourceType() ? xmlSps.getResourceType() : new QName(""));
					
					emfEntity.getValidationParams().add(sps);
				} 
				else if (xmlParam.isSetUnboundedParamSetting()) 
				{
					com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting ups = GovcontrolFactory.eINSTANCE.createUnboundedParamSetting();
					UnboundedParamSetting xmlUps = xmlParam.getUnboundedParamSetting();
					importBaseParamSetting(ups, xmlUps, persistToDB);
					
					String [] strList = xmlUps.getValueArray();
					for (String value : strList) {
						ups.getValues().add(value);
					}
					
					emfEntity.getValidationParams().add(ups);
				} 
				else if (xmlParam.isSetComplexParamSetting()) 
				{
					com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting cps = GovcontrolFactory.eINSTANCE.createComplexParamSetting();
					ComplexParamSetting xmlCps = xmlParam.getComplexParamSetting();
					importBaseParamSetting(cps, xmlCps, persistToDB);
					
					PropertyVals properties = xmlCps.getProperties();
					PropertyVal[] propertyValList = properties.getPropertyValArray();
					
					for (PropertyVal xmlPropertyVal : propertyValList) {
						com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal emfPropertyVal = importPropertyVal(xmlPropertyVal, persistToDB);
						cps.getProperties().add(emfPropertyVal);
					}
					
					emfEntity.getValidationParams().add(cps);
				}
			}
		}
	}
	
	/**
	 * BaseAction part of GovernanceRuleAction
	 * @param emfEntity
	 * @param grat
	 */
	public void importBaseAction(GovernanceRuleAction emfEntity, GovernanceRuleActionTemplate grat) {
		// Copies the action's base fields from the already built template object rather than from
		// the action XML, so an action's name, description, audit fields, intents and versions
		// equal its template's.
		emfEntity.setName(grat.getName());
		// The template description may be null here, in which case the template name is used; a
		// non-null one longer than the limit is cut, so 3200 characters become 3000.
		String description = grat.getDescription();
		if (description != null) {
			if (description.length() > MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT)
				description = description.substring(0, MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT);
		} else {
			description = grat.getName();
		}
		emfEntity.setDescription(description);

		// Audit fields are copied as they are, without the defaults the XML paths apply.
		emfEntity.setCreatedBy(grat.getCreatedBy());
		emfEntity.setCreatedOn(grat.getCreatedOn());
		emfEntity.setModifiedBy(grat.getModifiedBy());
		emfEntity.setModifiedOn(grat.getModifiedOn());
		
		emfEntity.setImplementationId(grat.getImplementationId());

		emfEntity.setAppTemplate(grat.getAppTemplate());
		// Intents are copied one by one; the action gets the same QName objects in its own list.
		EList<QName> intentList = grat.getProvidedIntents();
		if (intentList != null) {
			Iterator<QName> iter = intentList.iterator();
			while (iter.hasNext()) {
				QName qn = iter.next();
				emfEntity.getProvidedIntents().add(qn);
			}			
		}
		
		emfEntity.setModifiedOn(grat.getModifiedOn());
		
		// Spec and implementation versions come from the template, which already carries
		// DFT_SPEC_VERSION when its XML had none.
		emfEntity.setSpecVersion(grat.getSpecVersion());
		emfEntity.setImplVersion(grat.getImplVersion());
		
		emfEntity.setBuiltIn(grat.isBuiltIn());
		emfEntity.setInstanceName(grat.getInstanceName());
	}
	
	/**
	 * Copies the XML-configured fields from the template; namespace prefix maps are copied as new
	 * objects.
	 */
	public void importXMLConfigured(GovernanceRuleAction emfEntity,
			GovernanceRuleActionTemplate grat, boolean persistToDB, boolean isSetConfigTemplate) 
	{
		// The config fragment is skipped only when isSetConfigTemplate is true; the flag comes
		// from the caller.
		if (!isSetConfigTemplate)
			emfEntity.setConfigFragment(grat.getConfigFragment());
		
		emfEntity.setUseWSPolicySchema(grat.isUseWSPolicySchema());
		emfEntity.setResourcePath(grat.getResourcePath());
		emfEntity.setSchemaResourcePath(grat.getSchemaResourcePath());
		
		importNsPrefixMaps(emfEntity, grat, persistToDB);
	}
	
	/**
	 * PrefixMaps part of GovernanceRuleAction.
	 * @param emfEntity
	 * @param grat
	 */
	public void importNsPrefixMaps(GovernanceRuleAction emfEntity, GovernanceRuleActionTemplate grat, boolean persistToDB)  
	{
		// Iterates the template's EMF prefix maps; each is duplicated by importPrefixMap, so the
		// action's list holds its own objects rather than the template's.
		EList<com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap> pmList = grat.getNsPrefixMaps();
		for (com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap pm : pmList) {
			com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap emfPm = importPrefixMap(pm, persistToDB);
			emfEntity.getNsPrefixMaps().add(emfPm);
		}
	}

	/**
	 * Overload taking an EMF prefix map; copies prefix and namespace into a new object.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap importPrefixMap(com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap pm, boolean persistToDB)  {
		com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createPrefixMap();
		
		emfEntity.setPrefix		(pm.getPrefix());
		emfEntity.setNamespace	(pm.getNamespace());
		
		return emfEntity;
	}
	
	/**
	 * PrefixMap part of PrefixMaps
	 * @param xmlEntity
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap importPrefixMap(PrefixMap xmlEntity, boolean persistToDB) {
		// Overload taking the XML prefix map; copies prefix and namespace as parsed.
		com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createPrefixMap();

		emfEntity.setPrefix(xmlEntity.getPrefix());
		emfEntity.setNamespace(xmlEntity.getNamespace());
		
		return emfEntity;
	}

	/**
	 * BaseAction part of GovernanceRuleActionTemplate
	 * @param emfEntity
	 * @param xmlEntity
	 */
	private void importBaseAction(GovernanceRuleActionTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate xmlEntity) {
		// XML counterpart to the template-based importBaseAction above; here defaults apply to
		// each optional field.
		emfEntity.setName(xmlEntity.getName());
		String description = "";
		if (xmlEntity.isSetDescription()) {
			description = xmlEntity.getDescription();
			if (description.length() > MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT)
				description = description.substring(0, MS_SQL_SERVER_DB_COLUMN_LEN_LIMIT);
		} else {
			description = xmlEntity.getName();
		}
		emfEntity.setDescription(description);

		// An absent creator or modifier defaults to a fixed name, and absent timestamps to the
		// current time.
		emfEntity.setCreatedBy(xmlEntity.isSetCreatedBy() ? xmlEntity.getCreatedBy() : "ExampleCorp");
		emfEntity.setCreatedOn(xmlEntity.isSetCreatedOn() ? xmlEntity.getCreatedOn().getTime() : new Date(System.currentTimeMillis()));
		emfEntity.setModifiedBy(xmlEntity.isSetModifiedBy() ? xmlEntity.getModifiedBy() : "ExampleCorp");
		emfEntity.setModifiedOn(xmlEntity.isSetModifiedOn() ? xmlEntity.getModifiedOn().getTime() : new Date(System.currentTimeMillis()));
		
		emfEntity.setImplementationId(xmlEntity.getImplementationId());
		// appTemplate defaults to an empty string; implementationId is copied unconditionally.
		emfEntity.setAppTemplate	 (xmlEntity.isSetAppTemplate() ? xmlEntity.getAppTemplate() : "");
		if (xmlEntity.isSetProvidedIntents()) {
			IntentList intentList = xmlEntity.getProvidedIntents();
			if (intentList != null) {
				QName [] qnArr = intentList.getIntentArray();
				for (QName qn : qnArr) {
					emfEntity.getProvidedIntents().add(qn);
				}
			}
		}
		

		
		// specVersion and implVersion get a default value if they are not set
		emfEntity.setSpecVersion(xmlEntity.isSetSpecVersion()? xmlEntity.getSpecVersion():DFT_SPEC_VERSION);
		// Both versions fall back to DFT_SPEC_VERSION, so a template with neither set gets "1.0.0"
		// for each.
		emfEntity.setImplVersion(xmlEntity.isSetImplVersion()? xmlEntity.getImplVersion():DFT_SPEC_VERSION);
		
		// builtIn is read without an isSet check; instanceName defaults to an empty string.
		emfEntity.setBuiltIn		 (xmlEntity.getBuiltIn()					);
		emfEntity.setInstanceName	 (xmlEntity.isSetInstanceName()?xmlEntity.getInstanceName() : "");
	}
	

	/**
	 * XMLConfigured part of GovernanceRuleActionTemplate
	 * @param emfEntity
	 * @param xmlEntity
	 */
	private void importXMLConfiguredAction(GovernanceRuleActionTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate xmlEntity, boolean persistToDB) {
		// Prefix maps are converted only when present.
		if (xmlEntity.isSetNsPrefixMaps()) {
			importNsPrefixMaps(emfEntity, xmlEntity, persistToDB);
		}
		
		try {
			// The config fragment goes through a byte round trip into a blob, with an empty blob
			// when absent; a failure is printed and the import continues.
			emfEntity.setConfigFragment	( 
				xmlEntity.isSetConfigFragment() ? 
						BlobUtils.getBlob(new String(xmlEntity.getConfigFragment().getBytes()))	:
							BlobUtils.getBlob(new String(""))		//set dummy blob
						);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// useWSPolicySchema and schemaResourcePath are copied without isSet checks; resourcePath
		// defaults to an empty string.
		emfEntity.setUseWSPolicySchema(xmlEntity.getUseWSPolicySchema());
		emfEntity.setResourcePath	  (xmlEntity.isSetResourcePath    () ? xmlEntity.getResourcePath    () : "");
		emfEntity.setSchemaResourcePath			   (xmlEntity.getSchemaResourcePath());
	}
	
	/**
	 * PrefixMaps part of GovernanceRuleActionTemplate
	 * @param emfEntity
	 * @param xmlEntity
	 */
	public void importNsPrefixMaps(GovernanceRuleActionTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate xmlEntity, boolean persistToDB)  
	{
		// XML form of the prefix map import for templates; with no prefix maps element nothing is
		// added.
		PrefixMaps pms = xmlEntity.getNsPrefixMaps();
		if (pms != null) {
			PrefixMap[] pmList = pms.getPrefixMapArray();
			for (PrefixMap xmlPm : pmList) {
				com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap emfPm = importPrefixMap(xmlPm, persistToDB);
				emfEntity.getNsPrefixMaps().add(emfPm);
			}
		}
	}

	/**
	 * Builds the allowed placement tree host, section, enforcement point, stage, where each
	 * level's list follows document order; with no placements element the list stays empty.
	 */
	private void importAllowedEnforcementPlacements(GovernanceRuleActionTemplate emfEntity, com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleActionTemplate xmlEntity, boolean persistToDB) {
		AllowedEnforcementPlacements aeps = xmlEntity.getAllowedEnforcementPlacements();
		if (aeps != null) {
			EnforcementPlacement [] epList = aeps.getAllowedEnforcementPlacementArray();
			for (EnforcementPlacement xmlEp : epList)
			{
				com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement emfEp
					= importEnforcementPlacement(xmlEp, persistToDB);
				emfEntity.getAllowedEnforcementPlacements().add(emfEp);
			}
		}
	}
	
	
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement importEnforcementPlacement(
			EnforcementPlacement xmlEntity, boolean persistToDB) 
	{
		com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createEnforcementPlacement();
		
		// Each placement has one host and any number of section placements.
		emfEntity.setHost(xmlEntity.getHost());
		EnforcementSectionPlacement[] espList = xmlEntity.getSectionPlacementArray();
		for (EnforcementSectionPlacement xmlEsp : espList) {
			com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement emfEsp
				= importEnforcementSectionPlacement(xmlEsp, persistToDB);
			emfEntity.getSectionPlacements().add(emfEsp);
		}
		return emfEntity;
	}

	
	/**
	 * One section with its enforcement point placements, converted in order.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement importEnforcementSectionPlacement(
			EnforcementSectionPlacement xmlEntity, boolean persistToDB) 
	{
		com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createEnforcementSectionPlacement();
		
		emfEntity.setSection(xmlEntity.getSection());
		EnforcementPointPlacement[] eppList = xmlEntity.getEnforcementPointPlacementArray();
		for (EnforcementPointPlacement xmlEpp : eppList) {
			com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement emfEpp
				= importEnforcementPointPlacement(xmlEpp, persistToDB);
			emfEntity.getEnforcementPointPlacements().add(emfEpp);
		}
		
		return emfEntity;
	}
	
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement importEnforcementPointPlacement(
			EnforcementPointPlacement xmlEntity, boolean persistToDB) 
	{
		com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createEnforcementPointPlacement();
		
		// Same single-argument QName conversion as in action executions: the whole string becomes
		// the local part.
		emfEntity.setEnforcementPoint(new QName(xmlEntity.getEnforcementPoint()));
		EnforcementStagePlacement[] espList = xmlEntity.getStagePlacementArray();
		for (EnforcementStagePlacement xmlEsp : espList)
		{
			com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement emfEsp
				= importEnforcementStagePlacement(xmlEsp, persistToDB);
			emfEntity.getStagePlacements().add(emfEsp);
		}
		
		return emfEntity;
	}
	
	/**
	 * Leaf of the placement tree: the stage is copied as given and a missing interval becomes an
	 * empty string.
	 */
	private com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement importEnforcementStagePlacement(
			EnforcementStagePlacement xmlEntity, boolean persistToDB) 
	{
		com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement emfEntity = null;
		
		emfEntity = GovcontrolFactory.eINSTANCE.createEnforcementStagePlacement();
		
		emfEntity.setStage(xmlEntity.getStage());
		emfEntity.setInterval(xmlEntity.isSetInterval() ? xmlEntity.getInterval() : "");
		
		return emfEntity;
	}
}
