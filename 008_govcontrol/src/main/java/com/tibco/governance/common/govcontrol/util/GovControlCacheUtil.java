package com.tibco.governance.common.govcontrol.util;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseMessageBundle;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.governance.common.govcontrol.validators.MergeValidator;
import com.tibco.governance.common.govcontrol.validators.StandaloneRuleValidator;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

/**
 * Util API class to be used mainly by Designer to implement validation for the
 * UI.
 * 
 * 
 * 
 */
public class GovControlCacheUtil {

	public static final String RESOURCES_BW6_RULE_ACTION_LIST_FILE = "resources/templates/actions/bw6Actionlist.txt";
	public static final String RESOURCES_BW6_RULE_TEMPLATES_LIST_FILE = "resources/templates/rules/bw6Templatelist.txt";
	
	public static final String BW6_GO_DOMAIN_NAMESPACE = "http://tns.tibco.com/governance/common/govdomain/tibco/bw6";
	
	/**
	 * Set only after a fully successful load; if init throws, the next call retries, though any
	 * descriptions and categories added before the failure stay in the lists and will be added
	 * again.
	 */
	private static boolean initDone = false;;
	/**
	 * Filled once by doInit and returned as is by getAllRuleTemplateDescriptions, so callers share
	 * and can change this list.
	 */
	private static List<RuleTemplateDesc> ruleTemplateDescriptionList = new ArrayList<RuleTemplateDesc>();
	/**
	 * Keys are categories; each value lists its subcategories without duplicates, in the order
	 * first seen.
	 */
	private static Map<String, List<String>> ruleCategoryMap = new HashMap<String, List<String>>();

	public static final String SUBCATEGORY_HTTP_SECURITY = "HTTP Security";
	public static final String SUBCATEGORY_SOAP_SECURITY = "SOAP Security";
	 
	 public static final String MESSAGE = "msg";
	 public static final String ERROR_CODE = "errorcode";
	 public static final String SEVERITY = "severity";
	 public static final String SEVERITY_LEVEL_ERROR = "Error";
	 public static final String SEVERITY_LEVEL_WARN = "Warn";
	 public static final String SEVERITY_LEVEL_INFO = "Info";
	 

	/**
	 * Initializes the cache once from the BW6 action and rule template list files
	 * and builds the rule template description list and the category map.
	 * 
	 * @throws GovControlCacheException if the cache could not be initialized.
	 */
	private static synchronized void doInit() throws GovControlCacheException {
		// Synchronized, so only one thread runs the load and others wait until it is complete.
		if (initDone == false) {
			try {

				// Loads from the BW6 action and rule template list files named above.
				GovControlCache.init(GovControlCache.CACHE_MODE_STUDIO, null,   RESOURCES_BW6_RULE_ACTION_LIST_FILE,
						RESOURCES_BW6_RULE_TEMPLATES_LIST_FILE);

				// build RuleTemplateDesc list and store it
				List<RuleTemplate> rulelist = GovControlCache
						.getAllRuleTemplates();
				for (RuleTemplate rt : rulelist) {
					String category = rt.getCategory();
					String subcategory = rt.getSubcategory();
					RuleTemplateDesc rtDesc = new RuleTemplateDesc(rt.getQName(), rt.getVersion(),
																   category, subcategory, rt.getDescription());
					List<QName> allowedTypes = new ArrayList<QName>();
					// Allowed types are the leaf object types of the template's selectors, kept as
					// full QNames so namespace matters in later lookups.
					for (TargetObjectGroupSelector s : rt.getTogSelectors()) {
						allowedTypes.add(s.getLeafObjectType());
					}
					rtDesc.setAllowedGovernedObjectTypes(allowedTypes);
					ruleTemplateDescriptionList.add(rtDesc);

					// Now build the hash to find all the subcategories associated with a category,
                    // useful to map from category to list of subcategories
					List<String> subcategoryList = ruleCategoryMap.get(category);
					if (subcategoryList == null) {
						subcategoryList = new ArrayList<String>();
						subcategoryList.add(subcategory);
						// A null category or subcategory is stored like any other value, since
						// HashMap and ArrayList accept null.
						ruleCategoryMap.put(category, subcategoryList);
					} else {
						if (!subcategoryList.contains(subcategory)) {
							subcategoryList.add(subcategory);
						}
					}

				}
				initDone = true;
			} catch (Exception e) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INIT_GC_CACHE_FAILED, 
							new Object[] { e});
				// Any failure, checked or not, is reported as a GovControlCacheException with the
				// cause in the localized message text only, not as the exception cause.
				throw new GovControlCacheException(msg.getLocalizedMessageWithoutErrorCode());
			}
		}

	}

	/**
	 * Get all RuleTemplate descriptions from the cache.
	 * 
	 * @return List<RuleTemplateDesc> List of all rule templates, as abstracted
	 *         descriptions.
	 * @throws GovControlCacheException
	 */
	public static List<RuleTemplateDesc> getAllRuleTemplateDescriptions() throws GovControlCacheException {
		doInit();
		return ruleTemplateDescriptionList;
	}
	
	/**
	 * Get all RuleTemplate categories from the cache.
	 * 
	 * @return List<String> List of all rule template categories.
	 * @throws GovControlCacheException
	 */
	public static List<String> getAllRuleTemplateCategories() throws GovControlCacheException {
		doInit();
		List<String> categoryList = new ArrayList<String>();
		// HashMap order, so the category order is not stable between runs.
		for (Map.Entry<String, List<String>> entry : ruleCategoryMap.entrySet()) {
			String category = entry.getKey();
			categoryList.add(category);
		}
		return categoryList;
	}

	
	/**
	 * Get applicable RuleTemplate subcategories from the cache for the specified category.
	 * 
	 * @param category 
	 * @return List<String> List of applicable rule template subcategories for specified category.
	 * @throws GovControlCacheException
	 */
	public static List<String> getRuleTemplateSubcategories(String category) throws GovControlCacheException {
		doInit();
		// Null for an unknown category; the list returned is the cached one, not a copy.
		return ruleCategoryMap.get(category);
	}
	
	/**
	 * Get description of subcategory
	 * @param subcategory - name of subcategory
	 * @return the localized description, or an empty string if none is known
	 */
	public static String getSubcategoryDescription(String subcategory) {
		LocalizedMessage msg = null;
		
		if (SUBCATEGORY_HTTP_SECURITY.equals(subcategory)) {
			msg = new LocalizedMessage(GCBaseMessageBundle.INFO_SUBCATEGORY_HTTP_SECURITY_DESC);
			return msg.getLocalizedMessageWithoutErrorCode();
		} else if (SUBCATEGORY_SOAP_SECURITY.equals(subcategory)) {
			msg = new LocalizedMessage(GCBaseMessageBundle.INFO_SUBCATEGORY_SOAP_SECURITY_DESC);
			return msg.getLocalizedMessageWithoutErrorCode();
		} 
		
		// Only the two security subcategories have descriptions.
		return "";		
	}

	/**
	 * Get all RuleTemplate descriptions from the cache filtered by category and subcategory.
	 * 
	 * @param category  RuleTemplate category 
	 * @param subcategory  RuleTemplate subcategory 
	 * @return List<RuleTemplateDesc> List of all rule templates, as abstracted
	 *         descriptions.
	 * @throws GovControlCacheException
	 */
	public static List<RuleTemplateDesc> getRuleTemplateDescriptionsByCategory(String category, String subcategory) 
																		throws GovControlCacheException {
		doInit();
		List<RuleTemplateDesc> filtered = new ArrayList<RuleTemplateDesc>();
		for (RuleTemplateDesc rtDesc : ruleTemplateDescriptionList) {
			// A null category or subcategory means no filter on that field; both null returns
			// every description.
			if (category != null && !category.equals(rtDesc.getCategory())) {
					continue;
			}
			if (subcategory != null && !subcategory.equals(rtDesc.getSubcategory())) {
					continue;
			}
			filtered.add(rtDesc);
		}
		return filtered;
	}

	
	/**
	 * Get list of all RuleTemplate descriptions applicable to the specified list of
	 * governed object types, matched in the BW6 governed object domain namespace.
	 * Used for creating rules on a TOG.
	 * 
	 * @param  governedObjectTypes list of governed object types
	 * @return List<RuleTemplateDesc> List of all applicable rule templates, as abstracted
	 *         descriptions.
	 * @throws GovControlCacheException
	 */
	public static List<RuleTemplateDesc> getRuleTemplateDescriptionsByApplicability(List<String> governedObjectTypes) 
																throws GovControlCacheException {
		doInit();
		List<RuleTemplateDesc> filtered = new ArrayList<RuleTemplateDesc>();
		for (RuleTemplateDesc rtDesc : ruleTemplateDescriptionList) {
			// Each template is added at most once, even if several of the given types match it.
			inner: for (String goType : governedObjectTypes) {
				if (rtDesc.getAllowedGovernedObjectTypes().contains(
						new QName(BW6_GO_DOMAIN_NAMESPACE, goType))) {
					filtered.add(rtDesc);
					break inner;
				}
			}
		}
		return filtered;
	}

	/**
	 * Get details of a rule template specified by name.
	 * 
	 * @param ruleTemplateName
	 *            Name of the template we wish to retrieve.
	 * @return A RuleTemplate object for the given name.
	 * @throws GovControlCacheException
	 */
	public static RuleTemplate getRuleTemplateByName(QName ruleTemplateName)
			throws GovControlCacheException {
		doInit();
		return GovControlCache.getRuleTemplate(ruleTemplateName);
	}
	
	/**
	 * One shared validator for all merge validation calls.
	 */
	static final MergeValidator _validator = new MergeValidator();

	
    /**
     * Validate a rule against the policy.
     * @param rule Input rule.
     * @return a list of errors.
     * @throws GovControlCacheException Exception thrown while attempting to validate.      
     */
	public static List<Map<String, String>> validatePolicy(StandaloneRule rule) throws GovControlCacheException {

		doInit();

		return StandaloneRuleValidator.validateStandaloneRuleByPolicy(rule);
	}

	
	/**
	 * This method works with EObject so that the end user (e.g. designer) 
	 * doesn't need to deal with StandaloneRule type which are part of govcontrol.base module.
	 * @param eObject a StandaloneRule
	 * @return a list of errors.
	 * @throws GovControlCacheException
	 */
	public static List<Map<String, String>> validatePolicy(EObject eObject) throws GovControlCacheException {
		doInit();
		
		// Throws ClassCastException if the object is not a StandaloneRule.
		return StandaloneRuleValidator.validateStandaloneRuleByPolicy((StandaloneRule)eObject);
	}
	

    /**
      * Applies merge validation to a set of rules given as EObjects.
      * @param eObjectRules A set of rules to be validated with each other; each must be a StandaloneRule.
      * @param governedObjectTypes Not used.
      * @return A list of maps, each holding the MESSAGE, ERROR_CODE and SEVERITY entries of one error.
      * @throws GovControlCacheException Exception thrown while attempting to validate.      
      */
	public static List<Map<String, String>> validatePoliciesOnGovernedObjectByEObjects(List<EObject> eObjectRules, List<String> governedObjectTypes) throws GovControlCacheException {
     
		doInit();
		
		List<StandaloneRule> rules = null;
		// Unchecked cast; the elements are expected to be StandaloneRule instances.
		rules = (List<StandaloneRule>)(List)eObjectRules;
		
         return _validator.validate(rules, "");

    }
	
	 /**
      * Applies merge validation to a set of rules.
      * @param rules A set of rules to be validated with each other.
      * @param governedObjectTypes Not used.
      * @return A list of maps, each holding the MESSAGE, ERROR_CODE and SEVERITY entries of one error.
      * @throws GovControlCacheException Exception thrown while attempting to validate.      
      */
	public static List<Map<String, String>> validatePoliciesOnGovernedObjectByStandaloneRules(List<StandaloneRule> rules, List<String> governedObjectTypes) throws GovControlCacheException {
     
		doInit();
		
         return _validator.validate(rules, "");

    }
	
	/**
	 * For a given RT/PG/Parm combination, return the associated Supported Resource Types.
	 * If the parameter does not have associated resource types return null.
	 * @param ruleTemplateName
	 * @param parameterGroupName
	 * @param parameterName
	 * @param propertyName Sub-parameter (property) name. For non-composite parameters, pass in null. 
	 * @return A list of QNames which indicates the resource types supported.
	 * @throws GovControlCacheException
	 */
	public static List<QName> getSupportedResourceTypes(QName ruleTemplateName, String parameterGroupName, 
			  							String parameterName, String propertyName) 
			  																throws GovControlCacheException {
		// Checked before getRuleTemplateByName, so a null name returns null without starting the
		// cache.
		if (ruleTemplateName == null) {
			return null;
		}
		
		RuleTemplate template = getRuleTemplateByName(ruleTemplateName);
		if (template == null) {
			return null;
		}
		
		List<ParameterGroup> paramGroups = template.getParameterGroups();
		if (paramGroups != null) {
			paramGroup:
			for (ParameterGroup paramGroup : paramGroups) {
				// Only the first parameter with a matching name in the matching group is looked
				// at; its answer, even null, is final.
				if (paramGroup.getName().equals(parameterGroupName)) {
					List<Parameter> params = paramGroup.getParameters();
					if (params != null) {
						for (Parameter param : params) {
							if (param.getName().equals(parameterName)) {
								ResourceTemplateAssociation resTemplateAssoc = param.getResourceTemplateAssociation();
								if (resTemplateAssoc != null) {
									return resTemplateAssoc.getAllowedTypes();
								}
								else {
									// A property is consulted only when the parameter itself has
									// no resource template association.
									if (propertyName == null) {
										return null;
									}
									
									// Check properties for resource template 
									List<ParameterProperty> props = param.getProperties();
									if (props != null && props.size() > 0) {
										for (ParameterProperty prop : props) {
											if (prop.getName().equals(propertyName)) {
										        ResourceTemplateAssociation propResTemplateAssoc = prop.getResourceTemplateAssociation();
												if (propResTemplateAssoc != null) {
													return propResTemplateAssoc.getAllowedTypes();
												}
												else {
													return null;
												}
											}
										}
									}
									return null;
								}
							}
						}
					}
					// No parameter matched in this group, so later groups with the same name are
					// still searched.
					continue paramGroup;
				}
			}
		}
		
		
		return null;
	}

	
	/**
	 * Check if the supplied rule is applicable to a given set of governed object
	 * type(s).
	 * 
	 * @param rule
	 *            A rule for which we wish to determine its applicability.
	 * @param governedObjectTypes
	 *            List of governed object types to which we wish to check
	 *            applicability...
	 * @return True if the rule is applicable to the given governed object type
	 *         set, false otherwise.
	 * @throws GovControlCacheException
	 */
	public static boolean isApplicable(StandaloneRule rule, List<String> governedObjectTypes) 
																		throws GovControlCacheException {
		doInit();
		
		// A null type list gives false, but an empty list also gives false since no type can
		// match.
		if (governedObjectTypes == null) {
			return false;
		}
		
		QName templateQName = rule.getTemplate();
		if (templateQName == null) {
			return false;
		}
			
		RuleTemplate template = getRuleTemplateByName(templateQName);
		if (template == null) {
			return false;
		}

		goTypeNames:
		for (String goType : governedObjectTypes) {
			for (TargetObjectGroupSelector s : template.getTogSelectors()) {
				// Same namespace rule as getRuleTemplateDescriptionsByApplicability: only types in
				// the BW6 domain namespace match.
				if (BW6_GO_DOMAIN_NAMESPACE.equals(s.getLeafObjectType().getNamespaceURI()) &&
					s.getLeafObjectType().getLocalPart().equals(goType)) {
					return true; 
				}
			}
			continue goTypeNames;
		}
		return false;
	}
}
