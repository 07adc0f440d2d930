/*
 * Builds and edits standalone governance rules from rule input descriptors, and checks each
 * parameter group, parameter and complex property against the template definition fetched from a
 * RuleTemplateCache. A create or edit call runs createStandaloneRuleFromDesc or
 * initStandaloneRuleFromDesc, which resolve the template through handleTemplateConfig and then
 * rebuild parameters through initParamsFromDesc and its single, unbounded and complex helpers,
 * with validateValue enforcing choice lists. A second group of methods walks a rule's existing
 * settings to collect object group references, parsed from their string values as long ids, or to
 * strip given references from the rule in place. Every member is static and the only shared state
 * is two constants, so callers need no setup beyond supplying the cache.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import com.tibco.governance.common.core.exception.AdminException;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Rule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govobj.api.desc.QNameDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleComplexParamPropDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleInputDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleParamDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleParamGroupDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RulePropGroupDesc;
import com.tibco.governance.ogp.config.rule.api.desc.StandaloneRuleInputDesc;
import com.tibco.governance.ogp.config.rule.api.desc.SubVarRefDesc;
import com.tibco.governance.ogp.config.template.api.desc.ChoiceDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamGroupDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamPropDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateResultDesc;
import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import javax.xml.namespace.QName;

/**
 * Stateless helper class: every method takes the rule, descriptors and cache it works on as
 * arguments.
 */
public class RuleConfigServiceUtil 
{

	/**
	 * Separator used to join group, parameter and property names into lookup keys, for example
	 * group "G" and parameter "P" give "G__P".
	 */
	private static final String TEMPLATE_CACHE_KEY_DELIMITER = "__";

	/**
	 * Namespace given to a RESOURCE_INSTANCE resource type whose QName arrives with a null or
	 * blank namespace.
	 */
	private static final String DEFAULT_RESOURCE_TYPE_NAMESPACE = "TIBCOSecurityServerAgent";
	
	/**
	 * Checks only the top-level shape of a rule descriptor and returns normally when it passes;
	 * the first failed check decides which localized message the AdminException carries.
	 */
	protected static void validateRuleConfig(RuleDesc ruleDesc)
	throws AdminException
	{
		// A null descriptor is rejected first, so the later getters are never called on null.
		if (ruleDesc == null)
		{
			LocalizedMessage msg = new LocalizedMessage(
					RuleConfigMessageBundle.ERROR_RULE_CONFIG_NULL);
			throw new AdminException(msg.getLocalizedMessage());				
		}
		// A name made only of whitespace counts as missing, because it is trimmed before the
		// length test.
		String name = ruleDesc.getName();
		if ((name == null) || (name.trim().length() == 0))
		{
			LocalizedMessage msg = new LocalizedMessage(
					RuleConfigMessageBundle.ERROR_RULE_NAME_NULL);
			throw new AdminException(msg.getLocalizedMessage());				
		}
		// Both the template's local part and its namespace must be non-blank; a missing template
		// object fails the same way as a blank part.
		QNameDesc templateDesc = ruleDesc.getTemplate();
		if ((templateDesc == null) ||
			(templateDesc.getLocalPart() == null) ||
			(templateDesc.getLocalPart().trim().length() == 0) ||
			(templateDesc.getNamespace() == null) ||
			(templateDesc.getNamespace().trim().length() == 0))
		{
			LocalizedMessage msg = new LocalizedMessage(
					RuleConfigMessageBundle.ERROR_TEMPLATE_CONFIG_INVALID);
			throw new AdminException(msg.getLocalizedMessage());				
		}		
	}
	
	/**
	 * Stamps the rule with the given user and the current instant; it does not check for a null
	 * rule or user.
	 */
	protected static void setModified(Rule rule, String currentUser)
	{
		// A new GregorianCalendar is initialized to the current time, so getTime() gives "now".
		Date currentDate = (new GregorianCalendar()).getTime();
		rule.setModifiedBy(currentUser);
		rule.setModifiedOn(currentDate);		
	}
	
	/**
	 * Creates an empty model object through the generated factory singleton and fills it with
	 * isEditing set to false, so it gets a fresh UUID and creation stamps.
	 */
	protected static StandaloneRule createStandaloneRuleFromDesc(
			RuleTemplateCache ruleTemplateCache,
			RuleInputDesc ruleDesc, 
			String currentUser)
	throws AdminException
	{
		StandaloneRule rule = GovcontrolFactory.eINSTANCE.createStandaloneRule();
		initStandaloneRuleFromDesc(ruleTemplateCache, 
				rule, ruleDesc, false, currentUser);
		return rule;
	}
		
	/**
	 * Copies a descriptor onto a new or existing rule: null name or description keeps the current
	 * value, isEditing decides whether identity and creation stamps are set, and the modification
	 * stamp is written on each call. It then resolves the template and rebuilds the parameter
	 * groups in one of several modes chosen by the descriptor flags, and throws AdminException
	 * when the template or a named group is not defined.
	 */
	protected static void initStandaloneRuleFromDesc(
	    RuleTemplateCache ruleTemplateCache,
		StandaloneRule rule, 
		RuleInputDesc ruleDesc, 
		boolean isEditing,
		String currentUser)
	throws AdminException
	{
		// name
		if (ruleDesc.getName() != null)
		{
			rule.setName(ruleDesc.getName());			
		}
		// uuid
		if (!isEditing)
		{
			// The UUID is assigned only on create, so an edited rule keeps its identity.
			rule.setUuid(UUID.randomUUID().toString());
		}		
		// description
		if (ruleDesc.getDescription() != null)
		{
			rule.setDescription(ruleDesc.getDescription());			
		}
		// created on and by
		Date currentDate = (new GregorianCalendar()).getTime();
		// One timestamp feeds both the created and modified fields, so a newly created rule has
		// equal createdOn and modifiedOn values.
		if (!isEditing)
		{
			rule.setCreatedBy(currentUser);
			rule.setCreatedOn(currentDate);									
		}
		// modified on and by
		rule.setModifiedBy(currentUser);
		rule.setModifiedOn(currentDate);		
		
		// appliesTo
		rule.setAppliesTo(ruleDesc.getEcaAppliesTo());
		// providedIntents
		initQNameDescPropList(ruleDesc.getProvidedIntents(),
		    rule.getProvidedIntents());
		// deployed
		rule.setDeployed(false);		
		// tags
		if (ruleDesc.getTags() != null)
		{
			// A non-null tag array replaces the whole tag list, so an empty array clears all tags,
			// while a null array leaves them as they are.
			List<String> tags = rule.getTags();
			tags.clear();
			for (String tagStr : ruleDesc.getTags())
			{
				// Null and blank tags are dropped and the rest are trimmed, so [" a ", "", null]
				// becomes ["a"].
				if ((tagStr != null) && (tagStr.trim().length() != 0))
				{
					tags.add(tagStr.trim());
				}
			}
		}
		// template
		QNameDesc templateDesc = ruleDesc.getTemplate(); 
		TemplateResultDesc templateResultDesc = null;
		RuleParamGroupDesc[] paramGroupDescs = ruleDesc.getParamGroups();
		// A template in the descriptor wins; otherwise, while editing, the template already stored
		// on the rule is looked up again so its parameter definitions are available.
		if (templateDesc != null)
		{
			templateResultDesc = handleTemplateConfig(ruleTemplateCache, rule, templateDesc, paramGroupDescs);
		}
		else
		{
			QName templateQName = rule.getTemplate();
			// A rule that has no stored template and no template in the descriptor cannot be
			// checked, so the call fails here.
			if (templateQName == null)
			{
				LocalizedMessage msg = new LocalizedMessage(
						RuleConfigMessageBundle.ERROR_TEMPLATE_CONFIG_NOT_SPECIFIED);
				throw new AdminException(msg.getLocalizedMessage());	
			}			
			templateDesc = createQNameDesc(templateQName);
			templateResultDesc = handleTemplateConfig(ruleTemplateCache, rule, templateDesc, paramGroupDescs);
		}
		// params
		TemplateParamGroupDesc[] paramGroupDefs = templateResultDesc.getParamGroups();
		// Template parameter groups indexed by name; if two share a name the later one wins.
		HashMap<String, TemplateParamGroupDesc> paramGroupDefCache =
			new HashMap<String, TemplateParamGroupDesc>();
		if (paramGroupDefs != null)
		{
			for (TemplateParamGroupDesc paramGroupDef : paramGroupDefs)
			{
				paramGroupDefCache.put(paramGroupDef.getName(), paramGroupDef);
			}
		}
		// When the descriptor says to ignore parameter groups, the rule's groups are left exactly
		// as they are.
		if (!ruleDesc.isIgnoreParamGroupConfig())
		{
			List<ParameterGroupSetting> paramGroupSettings = rule.getGroups();
			HashMap<String, ParameterGroupSetting> existingParamGroupCache =
				new HashMap<String, ParameterGroupSetting>();
			// Editing has three modes. With onlyConfigureSpecifiedParamGroups the list is kept and
			// named groups are looked up for reuse. With ignoreParamConfig the list is indexed and
			// then cleared, so named groups are re-added with their old parameters. Otherwise the
			// list is cleared and every group is rebuilt from the descriptor.
			if (isEditing)
			{
				if (ruleDesc.isOnlyConfigureSpecifiedParamGroups())
				{
					for (ParameterGroupSetting paramGroupSetting : paramGroupSettings)
					{
						existingParamGroupCache.put(paramGroupSetting.getParamGroupName(), 
								paramGroupSetting);					
					}
				}
				else
				{
					// Example: existing groups A and B, descriptor names A and C,
					// ignoreParamConfig set: A comes back with its old parameters, C is new and
					// empty, and B is gone.
					if (ruleDesc.isIgnoreParamConfig())
					{
						for (ParameterGroupSetting paramGroupSetting : paramGroupSettings)
						{
							existingParamGroupCache.put(paramGroupSetting.getParamGroupName(), 
									paramGroupSetting);					
						}						
					}
					// The clear happens after the indexing above, so reused group objects survive
					// while the list itself starts empty.
					paramGroupSettings.clear();
				}
			}	
			if (paramGroupDescs != null)
			{
				for (RuleParamGroupDesc paramGroupDesc : paramGroupDescs)
				{		
					String paramGroupName = paramGroupDesc.getName();
					// Unnamed groups are skipped without error.
					if ((paramGroupName == null) ||
						(paramGroupName.trim().length() == 0))
					{
						continue;
					}
					// The trimmed name is used for reuse, for the stored name and for the template
					// lookup, so " A " matches template group "A".
					paramGroupName = paramGroupName.trim();
					ParameterGroupSetting paramGroupSetting = null;
					// Existing group objects are reused only while editing and only when the cache
					// was filled by one of the two modes above.
					if (isEditing && existingParamGroupCache.containsKey(paramGroupName))
					{
						paramGroupSetting = existingParamGroupCache.get(paramGroupName);					
					}
					else
					{
						paramGroupSetting = GovcontrolFactory.eINSTANCE.createParameterGroupSetting();
					}
					paramGroupSetting.setParamGroupName(paramGroupName);									
					// A group not defined by the template aborts the whole call with an
					// AdminException naming that group.
					TemplateParamGroupDesc paramGroupDef = paramGroupDefCache.get(paramGroupName);
					if (paramGroupDef == null)
					{
						LocalizedMessage msg = new LocalizedMessage(
								RuleConfigMessageBundle.ERROR_PARAM_GROUP_DEF_NOT_FOUND,
								new Object[] {paramGroupName});
						throw new AdminException(msg.getLocalizedMessage());					
					}			
					// With ignoreParamConfig the group is created or kept, but its parameter
					// settings are not touched.
					if (!ruleDesc.isIgnoreParamConfig())
					{
						initParamsFromDesc(paramGroupDesc, paramGroupSetting, 
								paramGroupDef);
					
					}
					paramGroupSettings.add(paramGroupSetting);
				}
			}
		}
		// productScope is derived from the template
		rule.setProductScope(templateResultDesc.getProductScope());
		// The rule's activation follows the descriptor's enabled flag on every call.
		rule.setActivated(ruleDesc.isEnabled());
	}
	
	/**
	 * Resolves the template through the cache and copies its QName, version, category and
	 * subcategory onto the rule, then returns the result so the caller can check parameters
	 * against it.
	 */
	private static TemplateResultDesc handleTemplateConfig(
			RuleTemplateCache ruleTemplateCache,
			StandaloneRule rule, QNameDesc templateDesc,
			RuleParamGroupDesc[] paramGroupDescs)
	throws AdminException
	{
		// The second argument is passed as null, so the lookup is keyed only by the template
		// descriptor.
		TemplateResultDesc templateResultDesc = ruleTemplateCache.getTemplateResultDesc(templateDesc, null);
		// The stored QName is built from the descriptor values as given, without trimming.
		QName templateQName = new QName(templateDesc.getNamespace(), templateDesc.getLocalPart());
		rule.setTemplate(templateQName);
		rule.setTemplateVersion(templateResultDesc.getVersion());
		rule.setTemplateCategory(templateResultDesc.getCategory());
		rule.setTemplateSubcategory(templateResultDesc.getSubcategory());		
		return templateResultDesc;
	}
	
	/**
	 * Rebuilds one group's parameter settings from the descriptor, checking each parameter name
	 * against the template group and dispatching on the template's type string.
	 */
	private static void initParamsFromDesc(
			RuleParamGroupDesc paramGroupDesc, 
			ParameterGroupSetting paramGroupSetting, 
			TemplateParamGroupDesc paramGroupDef)
	throws AdminException
	{	
		RuleParamDesc[] paramDescs = paramGroupDesc.getParams();
		// With no parameters in the descriptor the method returns before clearing, so the group's
		// existing settings stay in place.
		if ((paramDescs == null) || (paramDescs.length == 0))
		{
			return;
		}
		
		// Template definitions are indexed by parameter name, and for COMPLEX parameters by
		// property name as well, so each lookup below is a map access.
		TemplateParamDesc paramDefs[] = paramGroupDef.getParams();
		
		HashMap<String, TemplateParamDesc> paramDefCache =
			new HashMap<String, TemplateParamDesc>();
		
		HashMap<String, HashMap<String, TemplateParamPropDesc>> propDefCache = 
			new HashMap<String, HashMap<String, TemplateParamPropDesc>>();
		
		if (paramDefs != null)
		{
			for (TemplateParamDesc paramDef : paramDefs)
			{
				paramDefCache.put(paramDef.getName(), paramDef);
				// The type string must be non-null here, since equals is called on it directly.
				if (paramDef.getType().equals("COMPLEX"))	
				{
					TemplateParamPropDesc[] propDefs = paramDef.getProps();
					if (propDefs != null)
					{
						HashMap<String, TemplateParamPropDesc> propNameToPropDefMap = 
							new HashMap<String, TemplateParamPropDesc>();
						for (TemplateParamPropDesc propDef : propDefs)
						{
							propNameToPropDefMap.put(propDef.getName(), propDef);
						}
						// Only complex parameters that declare properties get an entry; for any
						// other parameter the property lookup below returns null.
						propDefCache.put(paramDef.getName(), propNameToPropDefMap);
					}					
				}
			}
		}		

		// The settings list is cleared and rebuilt, so afterwards it holds exactly the usable
		// parameters from the descriptor, in descriptor order.
		List<BaseParamSetting> paramSettings = paramGroupSetting.getParamSettings();
		paramSettings.clear();		
		
		HashMap<String, RuleParamDesc> paramCache = new HashMap<String, RuleParamDesc>();
		
		for (RuleParamDesc paramDesc : paramDescs)
		{
			BaseParamSetting paramSetting = null;			
			String paramName = paramDesc.getName();
			// Parameter names must be unique within the group; the second occurrence of a name
			// throws, and the message carries both the parameter and group name.
			if (paramCache.get(paramName) != null)
			{
				LocalizedMessage msg = new LocalizedMessage(
						RuleConfigMessageBundle.ERROR_DUPLICATE_PARAM_FOUND,
						new Object[] {paramName, paramGroupDesc.getName()});					
				throw new AdminException(msg.getLocalizedMessage());					
			}							
			paramCache.put(paramName, paramDesc);
			
			// A parameter the template does not define throws. This lookup runs before the
			// blank-name check below, so a blank name is skipped only when the template has a
			// definition under that same key.
			TemplateParamDesc paramDef = paramDefCache.get(paramName);
			if (paramDef == null)
			{
				LocalizedMessage msg = new LocalizedMessage(
						RuleConfigMessageBundle.ERROR_PARAM_DEF_NOT_FOUND,
						new Object[] {paramName});					
				throw new AdminException(msg.getLocalizedMessage());					
			}
			if ((paramName == null) ||
				(paramName.trim().length() == 0))
			{
				continue;
			}
			String type = paramDef.getType();
			// Any type other than COMPLEX, including OBJECT_GROUP and RESOURCE_INSTANCE, takes the
			// single or unbounded value path.
			if (!type.equals("COMPLEX"))
			{
				paramSetting = initNonComplexParamSetting(paramDesc, paramDef, type);
			}
			else
			{
				RulePropGroupDesc[] propGroupDescs = paramDesc.getPropGroups();
			
				// A complex parameter with no property groups produces no setting and is left out.
				if ((propGroupDescs != null) && (propGroupDescs.length > 0))
				{
					HashMap<String, TemplateParamPropDesc> propNameToPropDefMap = 
						propDefCache.get(paramName);
					paramSetting = initComplexParamSetting(paramName, paramDef, propGroupDescs, propNameToPropDefMap);
				}					
			}
			// A null setting means no usable value was supplied, so the parameter is omitted and
			// gets no substitution variable references.
			if (paramSetting != null)
			{
				// Name, agent-interface flag and type are copied here for all setting kinds, after
				// the type-specific helper has built the value.
				paramSetting.setParamName(paramName);
				paramSetting.setForAgentInterface(paramDef.isForAgentInterface());
				paramSetting.setType(type);
				initSubVarsFromDesc(paramSetting, paramDesc);											
				paramSettings.add(paramSetting);
			}
		}
	}
	
	/**
	 * Builds a complex setting from property groups. An unbounded definition yields one value
	 * entry per group, kept in order; a bounded one uses only the first group and ignores the
	 * rest. The caller must pass a non-empty array.
	 */
	protected static BaseParamSetting initComplexParamSetting(String paramName, 
			TemplateParamDesc paramDef,
			RulePropGroupDesc[] propGroupDescs,
			HashMap<String, TemplateParamPropDesc> propNameToPropDefMap)
	throws AdminException
	{
		// The returned setting is non-null even if every property turns out empty, because only
		// individual properties are dropped.
		if (paramDef.isUnbounded())
		{
			UnboundedComplexParamSetting unboundedComplexParam = GovcontrolFactory.eINSTANCE.createUnboundedComplexParamSetting();
			List<ComplexVal> complexVals = unboundedComplexParam.getValues();
			complexVals.clear();
			
			for (RulePropGroupDesc propGroupDesc : propGroupDescs)
			{
				ComplexVal complexVal = GovcontrolFactory.eINSTANCE.createComplexVal();
				complexVals.add(complexVal);
				initComplexParamsFromDesc(paramName, propGroupDesc.getProps(), 
						propNameToPropDefMap,
						complexVal.getProperties());					
			}
			return unboundedComplexParam;
		}
		else
		{
			ComplexParamSetting complexParam = GovcontrolFactory.eINSTANCE.createComplexParamSetting();
			// Only index 0 is read, so a bounded complex parameter with three property groups
			// keeps the first and silently drops two.
			RulePropGroupDesc propGroupDesc = propGroupDescs[0];
			initComplexParamsFromDesc(paramName, propGroupDesc.getProps(), 
					propNameToPropDefMap,
					complexParam.getProperties());
			return complexParam;
		}
	}
	
	/**
	 * Collects the allowed values of a parameter; null means the template sets no choice list,
	 * while an empty choice array yields an empty set that rejects every value.
	 */
	private static HashSet<String> getChoiceOptions(TemplateParamDesc paramDef)
	{
		HashSet<String> choices = null;		
		if (paramDef.getValueChoice() != null)
		{
			choices = new HashSet<String>();
			for (ChoiceDesc valueChoice : paramDef.getValueChoice())
			{
				choices.add(valueChoice.getValue());
			}
		}
		return choices;
	}
	
	/**
	 * Same as the parameter version but reads a complex property's choice list.
	 */
	private static HashSet<String> getChoiceOptions(TemplateParamPropDesc propDef)
	{
		HashSet<String> choices = null;
		if (propDef.getValueChoice() != null)
		{
			choices = new HashSet<String>();			
			for (ChoiceDesc valueChoice : propDef.getValueChoice())
			{
				choices.add(valueChoice.getValue());
			}
		}					
		return choices;
	}

	
	/**
	 * Rejects a value not in the choice set with the given message, whose arguments are the value,
	 * the parameter or property name, and the allowed values joined by ", ".
	 */
	private static void validateValue(HashSet<String> choiceOptions, String value, String name, BundleMessage bundleMsg)
	throws AdminException
	{
		// No choice list means any value is accepted.
		if (choiceOptions == null)
		{
			return;
		}
		// The match is exact and case-sensitive, and values arrive untrimmed, so " A" does not
		// match choice "A".
		if (!choiceOptions.contains(value))
		{
			// The list in the message follows HashSet iteration order, not the template's order.
			StringBuffer choiceOptionsBuf = new StringBuffer();
			int counter = 1;
			for (String choiceOption : choiceOptions)
			{
				choiceOptionsBuf.append(choiceOption);
				// The counter stops a separator after the last entry: for {"A","B"} it appends
				// "A", then ", ", then "B".
				if (counter != choiceOptions.size())
				{
					choiceOptionsBuf.append(", ");
				}
				counter++;
			}
			LocalizedMessage msg = new LocalizedMessage(
					bundleMsg,
					new Object[] {value, name, choiceOptionsBuf.toString()});				
			throw new AdminException(msg.getLocalizedMessage());				
		}
	}
	
	/**
	 * Builds a single or unbounded setting for a non-complex parameter, checking values against
	 * its choice list, and returns null when no non-blank value is present.
	 */
	protected static BaseParamSetting initNonComplexParamSetting(RuleParamDesc paramDesc,
		TemplateParamDesc paramDef, 
		String type)
	throws AdminException
	{
		BaseParamSetting paramSetting = null;
	
		boolean isObjectGroupType = type.equals("OBJECT_GROUP");	
		HashSet<String> choiceOptions = getChoiceOptions(paramDef);
			
		// Unbounded: every non-blank value is checked and stored untrimmed, in order; ["x", "",
		// "y"] stores ["x", "y"].
		if (paramDef.isUnbounded())
		{
			UnboundedParamSetting unboundedParam = GovcontrolFactory.eINSTANCE.createUnboundedParamSetting();
			String[] paramDescVals = paramDesc.getValue();
			boolean paramValFound = false;
			if ((paramDescVals != null) && (paramDescVals.length > 0))
			{
				List<String> paramVals = unboundedParam.getValues();
				for (String paramDescVal : paramDescVals)
				{
					if ((paramDescVal == null) ||
						(paramDescVal.trim().length() == 0))
					{
						continue;
					}	
					// One value outside the choice list throws and aborts the whole rule update,
					// not just this parameter.
					validateValue(choiceOptions, paramDescVal, paramDef.getName(), RuleConfigMessageBundle.ERROR_INVALID_PARAM_VALUE);
					paramVals.add(paramDescVal);
					paramValFound = true;
				}						
			}
			if (paramValFound)
			{
				paramSetting = unboundedParam;		
			}
		}
		else
		{
			// Single: only the first descriptor value counts, so ["", "x"] gives no setting even
			// though a later value is set.
			SingleParamSetting singleParam = GovcontrolFactory.eINSTANCE.createSingleParamSetting();
			String[] paramDescVals = paramDesc.getValue();
			boolean paramValFound = false;
			if ((paramDescVals != null) && (paramDescVals.length > 0))
			{
				// Extra values after the first are ignored without error.
				String val = paramDescVals[0];
				if ((val == null) ||
					(val.trim().length() == 0))
				{
					// do nothing
				}
				else
				{
					paramValFound = true;
					validateValue(choiceOptions, val, paramDef.getName(), RuleConfigMessageBundle.ERROR_INVALID_PARAM_VALUE);
						
					singleParam.setValue(val);
					// A RESOURCE_INSTANCE value also needs a resource type: the descriptor's own
					// type with a blank namespace replaced by the default one, else the template's
					// first allowed type, else an error.
					if (type.equals("RESOURCE_INSTANCE"))
					{
						singleParam.setValue(val);																													
						QName resourceType = paramDesc.getResourceType();
						if (resourceType == null)
						{
							// Example: with no type in the descriptor and allowed types [T1, T2],
							// T1 is used.
							QNameDesc[] allowedTypes = paramDef.getAllowedResTemplateTypes();
							resourceType = (allowedTypes != null) && (allowedTypes.length > 0) ? 
									new QName(allowedTypes[0].getNamespace(), allowedTypes[0].getLocalPart()) :
										null;
						}
						else
						{
							// Example: a descriptor type with an empty namespace and local part
							// "Foo" becomes the default namespace with "Foo".
							if ((resourceType.getNamespaceURI() == null) || (resourceType.getNamespaceURI().trim().length() == 0))
							{
								resourceType = new QName(DEFAULT_RESOURCE_TYPE_NAMESPACE, resourceType.getLocalPart());
							}
						}
						// Reached when neither the descriptor nor the template supplies a type;
						// the message names the offending value.
						if (resourceType == null)
						{
							LocalizedMessage msg = new LocalizedMessage(
									RuleConfigMessageBundle.ERROR_SHARED_RESOURCE_TYPE,
									new Object[] {val});				
							throw new AdminException(msg.getLocalizedMessage());
						}
						singleParam.setResourceType(resourceType);
						// The template's reference property names are appended to the freshly
						// created setting's list.
						String[] refPropNames = paramDef.getResTemplateRefPropNames();
						if (refPropNames != null)
						{
							List<String> refPropNameList = singleParam.getRefPropertyNames();
							for (String refPropName : refPropNames)
							{
								refPropNameList.add(refPropName);
							}						
						}
					}
				}
			}
			if (paramValFound)
			{
				paramSetting = singleParam;
			}
		}			
		return paramSetting;
	}
	
	/**
	 * Replaces a setting's substitution variable references when the descriptor supplies an array,
	 * and keeps them when the array is null.
	 */
	private static void initSubVarsFromDesc(BaseParamSetting paramSetting,
			RuleParamDesc paramDesc)
	{
		SubVarRefDesc[] subVarRefDescs = paramDesc.getSubVarRefs();
		if (subVarRefDescs != null)
		{
			List<SubstitutionVariableRef> subVarRefs = paramSetting.getSubVarRefs();
			subVarRefs.clear();
			for (SubVarRefDesc subVarRefDesc : subVarRefDescs)
			{
				String name = subVarRefDesc.getName();
				String type = subVarRefDesc.getType();
				// An entry with a blank name or blank type is skipped; the others are stored
				// trimmed.
				if ((name == null) || (name.trim().length() == 0) ||
					(type == null) || (type.trim().length() == 0))
				{
					continue;						
				}											
				SubstitutionVariableRef subVarRef = GovcontrolFactory.eINSTANCE.createSubstitutionVariableRef();
				subVarRef.setName(name.trim());
				subVarRef.setType(type.trim());
				subVarRefs.add(subVarRef);
			}
		}		
	}
	
	/**
	 * Fills one complex value's property list from descriptors, checking each property against the
	 * template's property definitions. Both the descriptor array and the definition map must be
	 * non-null, because they are used without a null check.
	 */
	private static void initComplexParamsFromDesc( 
		String paramName,
		RuleComplexParamPropDesc[] propDescs,
		HashMap<String, TemplateParamPropDesc> propNameToPropDefMap,
		List<PropertyVal> props)
	throws AdminException
	{
		// The list is cleared first, so it ends up holding only the properties built here.
		props.clear();		
		HashMap<String, RuleComplexParamPropDesc> propCache = new HashMap<String, RuleComplexParamPropDesc>();		
		for (RuleComplexParamPropDesc propDesc : propDescs)
		{
			String propName = propDesc.getName();
			// Duplicate property names within one group throw, and the message names the property
			// and its parameter.
			if (propCache.get(propName) != null)
			{
				LocalizedMessage msg = new LocalizedMessage(
						RuleConfigMessageBundle.ERROR_DUPLICATE_PROP_FOUND,
						new Object[] {propName, paramName});					
				throw new AdminException(msg.getLocalizedMessage());					
			}															
			propCache.put(propName, propDesc);
			
			// A property the template does not define throws.
			TemplateParamPropDesc propDef = propNameToPropDefMap.get(propName);
			
			if (propDef == null)
			{
				LocalizedMessage msg = new LocalizedMessage(
						RuleConfigMessageBundle.ERROR_PROP_DEF_NOT_FOUND,
						new Object[] {propName, paramName});	
				throw new AdminException(msg.getLocalizedMessage());
			}
			
			HashSet<String> choiceOptions = getChoiceOptions(propDef);	
			
			PropertyVal propVal = GovcontrolFactory.eINSTANCE.createPropertyVal();
			propVal.setPropertyName(propName);						
			String type = propDef.getType();
			propVal.setType(type);
			BaseVal val = null;
			boolean isObjectGroupType = type.equals("OBJECT_GROUP");
			String[] propDescVals = propDesc.getValue();
			
			// Unbounded and single values follow the same rules as non-complex parameters: blanks
			// skipped, values stored untrimmed, choice lists enforced, and only the first value
			// used when single.
			if (propDef.isUnbounded())
			{
				UnboundedVal unboundedVal =
					GovcontrolFactory.eINSTANCE.createUnboundedVal();
				List<String> vals = unboundedVal.getValues();		
				boolean valFound = false;
				if ((propDescVals != null) && (propDescVals.length > 0))
				{
					for (String propDescVal : propDescVals)
					{
						if ((propDescVal == null) || 
							(propDescVal.trim().length() == 0))
						{
							continue;
						}
						validateValue(choiceOptions, propDescVal, propDef.getName(), RuleConfigMessageBundle.ERROR_INVALID_PROP_VALUE);
						vals.add(propDescVal);
						valFound = true;
					}
				}					
				if (valFound)
				{
					val = unboundedVal;
				}
				else
				{
					val = null;
				}									
			}
			else
			{
				SingleVal singleVal = GovcontrolFactory.eINSTANCE.createSingleVal();																
				if ((propDescVals != null) && (propDescVals.length > 0))
				{
					// Only the first value is considered; a blank first value leaves the property
					// without a value even if later entries are set.
					String propDescVal = propDescVals[0];
					if ((propDescVal == null) ||
						(propDescVal.trim().length() == 0))
					{
						val = null;
					}
					else
					{							
						validateValue(choiceOptions, propDescVal, propDef.getName(), RuleConfigMessageBundle.ERROR_INVALID_PROP_VALUE);
						singleVal.setValue(propDescVal);
						// Resource type resolution mirrors the non-complex path: explicit type
						// with the default namespace filled in, else the first allowed template
						// type, else an error.
						if (type.equals("RESOURCE_INSTANCE"))
						{
							singleVal.setValue(propDescVal);																													
							QName resourceType = propDesc.getResourceType();
							if (resourceType == null)
							{
								QNameDesc[] allowedTypes = propDef.getAllowedResTemplateTypes();
								resourceType = (allowedTypes != null) && (allowedTypes.length > 0) ? 
										new QName(allowedTypes[0].getNamespace(), allowedTypes[0].getLocalPart()) :
											null;
							}
							else
							{
								if ((resourceType.getNamespaceURI() == null) || (resourceType.getNamespaceURI().trim().length() == 0))
								{
									resourceType = new QName(DEFAULT_RESOURCE_TYPE_NAMESPACE, resourceType.getLocalPart());
									
								}
							}
							// The error message reports the first raw descriptor value, the same
							// string being stored.
							if (resourceType == null)
							{
								LocalizedMessage msg = new LocalizedMessage(
										RuleConfigMessageBundle.ERROR_SHARED_RESOURCE_TYPE,
										new Object[] {propDescVals[0]});				
								throw new AdminException(msg.getLocalizedMessage());
							}
							singleVal.setResourceType(resourceType);
							String[] refPropNames = propDef.getResTemplateRefPropNames();
							List<String> refPropNameList = singleVal.getRefPropertyNames();
							if (refPropNames != null)
							{
								for (String refPropName : refPropNames)
								{
									refPropNameList.add(refPropName);
								}
							}
						}
						val = singleVal;								
					}
				}
				else
				{
					val = null;
				}	
			}						
			// A property without a usable value is not added at all, so blank properties vanish
			// from the rebuilt list.
			if (val != null)
			{
				propVal.setValue(val);
				props.add(propVal);
			}
		}		
	}

	
	/**
	 * Returns a two-element array of the given value as the name and a null type QName; the value
	 * is not parsed.
	 */
	private static Object[] retrieveResourceInfo(String resourceInstanceVal)
	throws AdminException
	{
		QName resourceTypeQName = null;
		String name = resourceInstanceVal;
		return new Object[] {name, resourceTypeQName};
	}

	/**
	 * Converts the QName and asks the cache with a null second argument; the result does not
	 * depend on retrieveParams.
	 */
	protected static TemplateResultDesc getTemplateDesc(
			RuleTemplateCache ruleTemplateCache,
			QName templateQName,
			boolean retrieveParams)
	throws AdminException
	{
		TemplateResultDesc retVal = null;
		QNameDesc templateQNameDesc = createQNameDesc(templateQName);
		
		retVal = ruleTemplateCache.getTemplateResultDesc(templateQNameDesc, null);
				
		return retVal;
	}
	
	/**
	 * Copies the local part and namespace URI as they are; a null QName throws
	 * NullPointerException.
	 */
	protected static QNameDesc createQNameDesc(QName qName)
	{
		QNameDesc qNameDesc = new QNameDesc();
		qNameDesc.setLocalPart(qName.getLocalPart());
		qNameDesc.setNamespace(qName.getNamespaceURI());
		return qNameDesc;
	}
	
	/**
	 * Collects object group ids from the rule's existing groups that the descriptor does not name,
	 * which are the groups a non-selective edit with ignoreParamConfig clears from the rule.
	 * Example: existing A and B, descriptor names A, so ids come only from B.
	 */
	protected static ArrayList<Long> handleExistingObjGroupRefIdsForIgnoreParamConfig(
			StandaloneRuleInputDesc ruleDesc,
			StandaloneRule rule)
	{
		ArrayList<Long> existingObjGroupRefIds = new ArrayList<Long>();							
		
		List<ParameterGroupSetting> paramGroupSettings = rule.getGroups();
		HashMap<String, ParameterGroupSetting> existingConfigParamGroups = 
			new HashMap<String, ParameterGroupSetting>();
		if (paramGroupSettings != null)
		{
			for (ParameterGroupSetting paramGroupSetting : paramGroupSettings)
			{
				existingConfigParamGroups.put(paramGroupSetting.getParamGroupName(), 
						paramGroupSetting);					
			}
		}
		else
		{
			return existingObjGroupRefIds;
		}
		// Descriptor names are removed from the index as given, without trimming.
		if (existingConfigParamGroups.size() > 0)
		{
			RuleParamGroupDesc[] paramGroupDescs = ruleDesc.getParamGroups();
			if (paramGroupDescs != null)
			{
				for (RuleParamGroupDesc paramGroupDesc : paramGroupDescs)
				{
					String paramGroupName = paramGroupDesc.getName();
					existingConfigParamGroups.remove(paramGroupName);
				}
			}
		}
				
		// Only the groups left in the index are scanned.
		if (existingConfigParamGroups.size() > 0)
		{
			retrieveTogIdValsFromParamSettings(existingObjGroupRefIds, existingConfigParamGroups.values());
		}	
		
		return existingObjGroupRefIds;
	}
	
	/**
	 * Returns null rather than an empty array for a null or empty list, so callers must check for
	 * null.
	 */
	private static QNameDesc[] convertQNameListToDescArray(List<QName> qNames)
	{
		QNameDesc[] retVal = null; 
		if ((qNames != null) && (qNames.size() > 0))
		{
			int counter = 0;
			retVal = new QNameDesc[qNames.size()];
			for (QName qName : qNames)
			{
				QNameDesc qNameDesc = createQNameDesc(qName);
				retVal[counter] = qNameDesc;
				counter++;
			}
		}
		return retVal;
	}
	
	/**
	 * Appends to the target list without clearing it; a null or empty array changes nothing.
	 */
	private static void initQNameDescPropList(QNameDesc[] qNameDescs, List<QName> qNames)
	{
		if ((qNameDescs == null) || (qNameDescs.length == 0))
		{
			return;
		}	
		for (QNameDesc qNameDesc : qNameDescs)
		{
			QName qName = new QName(qNameDesc.getNamespace(), qNameDesc.getLocalPart());
			qNames.add(qName);
		}
	}
	
	/**
	 * Builds a descriptor from separate parts with no validation.
	 */
	private static QNameDesc initQNameDesc(String localPart, String namespace)
	{
		QNameDesc qNameDesc = new QNameDesc();
		qNameDesc.setLocalPart(localPart);
		qNameDesc.setNamespace(namespace);
		return qNameDesc;
	}
	
	/**
	 * Collects object group ids from every group of the rule; a null group list gives an empty
	 * result.
	 */
	public static ArrayList<Long> handleExistingObjGroupRefIds(StandaloneRule rule)
	{
		ArrayList<Long> existingObjGroupRefIds = new ArrayList<Long>();		
		List<ParameterGroupSetting> paramGroupSettings = rule.getGroups();
		if (paramGroupSettings != null)
		{
			retrieveTogIdValsFromParamSettings(existingObjGroupRefIds, paramGroupSettings);
		}
		return existingObjGroupRefIds;
	}
	
	/**
	 * Scans settings for OBJECT_GROUP values, directly or inside complex properties, and appends
	 * each non-blank value parsed as a long, keeping duplicates and order.
	 */
	private static void retrieveTogIdValsFromParamSettings(ArrayList<Long> existingObjGroupRefIds,
			Collection<ParameterGroupSetting> paramGroupSettings)
	{
		for (ParameterGroupSetting paramGroupSetting : paramGroupSettings)
		{
			List<BaseParamSetting> paramSettings = paramGroupSetting.getParamSettings();
			if (paramSettings != null)
			{
				for (BaseParamSetting paramSetting : paramSettings)
				{
					String paramType = paramSetting.getType();
					
					// equals is called on the setting type directly, so the type must be non-null
					// here.
					if (paramType.equals("OBJECT_GROUP"))
					{
						if (paramSetting instanceof SingleParamSetting)
						{
							String val = ((SingleParamSetting) paramSetting).getValue();
							if ((val != null) && (val.trim().length() != 0))
							{
								// Values are parsed as stored, untrimmed, so a non-numeric value
								// or one with surrounding spaces throws NumberFormatException.
								existingObjGroupRefIds.add(Long.parseLong(val));
							}
						}
						else if (paramSetting instanceof UnboundedParamSetting)
						{
							List<String> vals = ((UnboundedParamSetting) paramSetting).getValues();
							if (vals != null)
							{
								for (String val : vals)
								{
									if ((val != null) && (val.trim().length() != 0))
									{
										existingObjGroupRefIds.add(Long.parseLong(val));										
									}
								}
							}
						}
					}
					else if (paramType.equals("COMPLEX"))
					{
						// Complex settings are searched through their properties, once for a
						// bounded value and once per entry for an unbounded one.
						if (paramSetting instanceof ComplexParamSetting)
						{
							List<PropertyVal> propSettings = ((ComplexParamSetting) paramSetting).getProperties();
							retrieveTogIdsFromPropSettings(existingObjGroupRefIds, propSettings);
						}
						else if (paramSetting instanceof UnboundedComplexParamSetting)
						{
							List<ComplexVal> complexVals = ((UnboundedComplexParamSetting) paramSetting).getValues();
							if (complexVals != null)
							{
								for (ComplexVal complexVal : complexVals)
								{
									List<PropertyVal> propSettings = complexVal.getProperties();
									retrieveTogIdsFromPropSettings(existingObjGroupRefIds, propSettings);
								}
							}
						}
					}
				}
			}
		}		
	}
		
	/**
	 * Appends the ids held by OBJECT_GROUP properties, single or unbounded, skipping blank strings
	 * and properties without a value.
	 */
	private static void retrieveTogIdsFromPropSettings(ArrayList<Long> existingObjGroupRefIds,
		List<PropertyVal> propSettings)
	{
		if (propSettings != null)
		{
			for (PropertyVal propSetting : propSettings)
			{
				// The property type is compared directly, so it must be non-null.
				if (propSetting.getType().equals("OBJECT_GROUP"))
				{
					BaseVal val = propSetting.getValue();
					if (val != null)
					{
						if (val instanceof SingleVal)
						{
							String togId = ((SingleVal) val).getValue();
							if ((togId != null) && (togId.trim().length() != 0))
							{
								existingObjGroupRefIds.add(Long.parseLong(togId));
							}
						}
						else if (val instanceof UnboundedVal)
						{
							List<String> vals = ((UnboundedVal) val).getValues();
							if (vals != null)
							{
								for (String togId : vals)
								{
									if ((togId != null) && (togId.trim().length() != 0))
									{
										existingObjGroupRefIds.add(Long.parseLong(togId));										
									}
								}
							}
						}
					}
				}
			}
		}
	}
		
	/**
	 * Collects object group ids only from existing groups the descriptor names; these are the
	 * groups whose settings a selective edit rebuilds. A null or empty descriptor group array
	 * gives an empty list.
	 */
	public static ArrayList<Long> handleExistingObjGroupRefIdsForSpecifiedParamGroups(
			StandaloneRuleInputDesc ruleDesc,
			StandaloneRule rule)
	{
		ArrayList<Long> existingObjGroupRefIds = new ArrayList<Long>();		
		List<ParameterGroupSetting> paramGroupSettings = rule.getGroups();
		if (paramGroupSettings != null)
		{
			RuleParamGroupDesc[] paramGroupDescs = ruleDesc.getParamGroups();
			// Names are matched as given, without trimming.
			if ((paramGroupDescs != null) && (paramGroupDescs.length > 0))
			{
				HashSet<String> configParamGroupNames = new HashSet<String>();
				for (RuleParamGroupDesc paramGroupDesc : paramGroupDescs)
				{
					configParamGroupNames.add(paramGroupDesc.getName());
				}
				HashSet<ParameterGroupSetting> paramGroupSettingsToReview = 
					new HashSet<ParameterGroupSetting>();
				// Each matching setting is added once to a set, so it is scanned at most once.
				for (ParameterGroupSetting paramGroupSetting : paramGroupSettings)
				{
					if (configParamGroupNames.contains(paramGroupSetting.getParamGroupName()))
					{
						paramGroupSettingsToReview.add(paramGroupSetting);
					}
				}
				retrieveTogIdValsFromParamSettings(existingObjGroupRefIds, paramGroupSettingsToReview);
			}
		}
		return existingObjGroupRefIds;
	}
	
	/**
	 * Collects every object group id referenced by the rule; unlike the other collectors it
	 * returns null, not an empty list, when the rule has no group list.
	 */
	public static ArrayList<Long> retrieveObjectGroupRefs(StandaloneRule rule)
	{
		List<ParameterGroupSetting> paramGroupSettings = rule.getGroups();
		ArrayList<Long> targetObjectGroupIds = null;
		if (paramGroupSettings != null)
		{
			targetObjectGroupIds = new ArrayList<Long>();
			for (ParameterGroupSetting paramGroupSetting : paramGroupSettings)
			{
				List<BaseParamSetting> paramSettings = paramGroupSetting.getParamSettings();
				if (paramSettings != null)
				{
					for (BaseParamSetting paramSetting : paramSettings)
					{
						// Settings without a type are skipped here rather than compared.
						if (paramSetting.getType() == null)
						{
							continue;
						}
						if (paramSetting.getType().equals("OBJECT_GROUP"))
						{
							if (paramSetting instanceof SingleParamSetting)
							{
								String val = ((SingleParamSetting) paramSetting).getValue();
								if ((val != null) && (val.trim().length() != 0))
								{
									targetObjectGroupIds.add(Long.parseLong(val));
								}
							}
							else if (paramSetting instanceof UnboundedParamSetting)
							{
								List<String> vals = ((UnboundedParamSetting) paramSetting).getValues();
								if ((vals != null) && (vals.size() > 0))
								{
									for (String val : vals)
									{
										if ((val != null) && (val.trim().length() != 0))
										{
											targetObjectGroupIds.add(Long.parseLong(val));
										}
									}
								}
							}						
						}
						else if (paramSetting.getType().equals("COMPLEX"))
						{
							if (paramSetting instanceof ComplexParamSetting)
							{
								List<PropertyVal> propVals = ((ComplexParamSetting) paramSetting).getProperties();
								retrieveObjectGroupRefsFromProps(targetObjectGroupIds, propVals);
							}
							else if (paramSetting instanceof UnboundedComplexParamSetting)
							{
								List<ComplexVal> complexVals = ((UnboundedComplexParamSetting) paramSetting).getValues();
								if (complexVals != null)
								{
									for (ComplexVal complexVal : complexVals)
									{
										List<PropertyVal> propVals = complexVal.getProperties();
										retrieveObjectGroupRefsFromProps(targetObjectGroupIds, propVals);										
									}
								}
							}
						}
					}
				}
			}
			// Both branches return the same variable: a filled list here, null in the else branch.
			return targetObjectGroupIds;
		}
		else
		{
			return targetObjectGroupIds;
		}
	}
	
	/**
	 * Appends ids from OBJECT_GROUP properties; a property whose value is neither single nor
	 * unbounded, including null, is ignored.
	 */
	private static void retrieveObjectGroupRefsFromProps(ArrayList<Long> targetObjectGroupIds,
		List<PropertyVal> propVals)
	{
		if (propVals != null)
		{
			for (PropertyVal propVal : propVals)
			{
				if (propVal.getType().equals("OBJECT_GROUP"))
				{
					BaseVal baseVal = propVal.getValue();
					if (baseVal instanceof SingleVal)
					{
						String togId = ((SingleVal) baseVal).getValue();
						if ((togId != null) && (togId.trim().length() != 0))
						{
							targetObjectGroupIds.add(Long.parseLong(togId));
						}
					}
					else if (baseVal instanceof UnboundedVal)
					{
						List<String> vals = ((UnboundedVal) baseVal).getValues();
						if (vals != null)
						{
							for (String togId : vals)
							{
								if ((togId != null) && (togId.trim().length() != 0))
								{
									targetObjectGroupIds.add(Long.parseLong(togId));
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Builds the group and parameter key matched by handleObjectGroupParamGroupRefs; a null part
	 * becomes "null", so (null, "P") gives "null__P".
	 */
	protected static String createParamKey(String paramGroup, String param)
	{
		return new StringBuilder(String.valueOf(paramGroup)).append(TEMPLATE_CACHE_KEY_DELIMITER).append(param).toString();
	}
	
	/**
	 * Builds the property-level key, for example ("G", "P", "X") gives "G__P__X".
	 */
	protected static String createPropKey(String paramGroup, String param, String prop)
	{
		return new StringBuilder(String.valueOf(paramGroup))
			.append(TEMPLATE_CACHE_KEY_DELIMITER)
			.append(param)
			.append(TEMPLATE_CACHE_KEY_DELIMITER)
			.append(prop)
			.toString();
	}	
	
	/**
	 * Removes references to the given object group values from the rule in place.
	 * objectGroupParams holds parameter or property keys built by the key helpers, and the method
	 * returns true if any value was cleared or removed. It throws when the rule has no group list.
	 */
	protected static boolean handleObjectGroupParamGroupRefs(StandaloneRule rule,
		HashSet<String> objectGroupParams, HashSet<String> objGroupSet)
	throws AdminException
	{
		boolean ruleModified = false;
		List<ParameterGroupSetting> paramGroups = rule.getGroups();
		
		if (paramGroups != null)
		{
			for (ParameterGroupSetting paramGroup : paramGroups)
			{
				String paramGroupName = paramGroup.getParamGroupName();
				List<BaseParamSetting> params = paramGroup.getParamSettings();
				if (params != null)
				{
					for (BaseParamSetting param : params)
					{
						String paramName = param.getParamName();
						String paramKey = createParamKey(paramGroupName, paramName);
						// A parameter whose key is listed is treated as an object group holder;
						// any other parameter is examined only if it is complex.
						if (objectGroupParams.contains(paramKey))
						{
							if (param instanceof SingleParamSetting)
							{
								String val = ((SingleParamSetting) param).getValue();
								if (val != null)
								{
									// A single value is cleared to null only when it is non-empty
									// and listed, so an empty string is left alone.
									if ((val.length() > 0)
											&& (objGroupSet.contains(val)))
									{
										((SingleParamSetting) param).setValue(null);
										ruleModified = true;
									}
								}
							}
							else if (param instanceof UnboundedParamSetting)
							{
								List<String> vals = ((UnboundedParamSetting) param).getValues();
								if (vals != null)
								{
									int oldValsSize = vals.size();
									// removeAll drops every occurrence, and the size comparison
									// detects whether anything was dropped: ["1","2","2"] with
									// {"2"} becomes ["1"] and sets the flag.
									vals.removeAll(objGroupSet);
									if (oldValsSize != vals.size())
									{
										ruleModified = true;
									}
								}
							}
						}
						else
						{
							// Parameters that are neither listed nor complex are left untouched.
							if (param instanceof ComplexParamSetting)
							{
								List<PropertyVal> props = ((ComplexParamSetting) param).getProperties();
								// The OR-assignment keeps the flag true once any property change
								// has been seen.
								ruleModified |= handleObjectGroupPropRefs(props, objectGroupParams, objGroupSet,
									paramGroupName, paramName);
							}
							else if (param instanceof UnboundedComplexParamSetting)
							{
								List<ComplexVal> vals = ((UnboundedComplexParamSetting) param).getValues();
								if (vals != null)
								{
									for (ComplexVal val : vals)
									{
										List<PropertyVal> props = val.getProperties();
										ruleModified |= handleObjectGroupPropRefs(props, objectGroupParams, objGroupSet,
												paramGroupName, paramName);
									}
								}
							}							
						}
					}
				}
			}
		}
		else
		{
			LocalizedMessage msg = new LocalizedMessage(
					RuleConfigMessageBundle.ERROR_PARAM_GROUPS_NOT_FOUND,
					new Object[] {rule.getName()});
			throw new AdminException(msg.getLocalizedMessage());
		}		
		return ruleModified;
	}
	
	/**
	 * Property-level counterpart of the parameter scan: clears or removes listed values from
	 * properties whose group, parameter and property key is in objectGroupParams, and reports
	 * whether anything changed.
	 */
	private static boolean handleObjectGroupPropRefs(List<PropertyVal> props, HashSet<String> objectGroupParams,
			HashSet<String> objGroupSet, String paramGroupName, String paramName)
	{
		boolean ruleModified = false;
		if (props != null)
		{
			for (PropertyVal prop : props)
			{
				// The key includes the property name, so only the properties listed for this
				// parameter are changed.
				String propKey = createPropKey(paramGroupName, paramName, prop.getPropertyName());
				if (objectGroupParams.contains(propKey))
				{
					BaseVal baseVal = prop.getValue();
					if (baseVal instanceof SingleVal)
					{
						String val = ((SingleVal) baseVal).getValue();
						if (val != null)
						{
							if ((val.length() > 0)
									&& (objGroupSet.contains(val)))
							{
								((SingleVal) baseVal).setValue(null);
								ruleModified = true;
							}
						}
					}
					else if (baseVal instanceof UnboundedVal)
					{
						List<String> vals = ((UnboundedVal) baseVal).getValues();
						if (vals != null)
						{
							int oldValsSize = vals.size();
							vals.removeAll(objGroupSet);
							if (oldValsSize != vals.size())
							{
								ruleModified = true;
							}
						}
					}
				}
			}
		}	
		return ruleModified;
	}
}
