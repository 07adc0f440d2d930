/*
 * Lazily caches descriptors of rule templates and uses them to fill a StandaloneRule with default
 * settings for its hidden parameters. Descriptor lookups cascade from property to parameter to
 * group to template: each getter first checks its own map, and on a miss asks the level above,
 * then caches every child of that parent at once. Only getTemplateResultDesc reaches outside,
 * loading the model from GovControlCache and converting it with TemplateConfigServiceUtil.
 * initHiddenParams builds, once per template and version, a GroupsCache of hidden parameters that
 * carry defaults, then adds settings for those not yet present in the rule. All maps are plain
 * per-instance HashMaps with no synchronization.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import com.tibco.governance.common.core.exception.AdminException;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.governance.common.govobj.api.desc.QNameDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleComplexParamPropDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RuleParamDesc;
import com.tibco.governance.ogp.config.rule.api.desc.RulePropGroupDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamGroupDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamPropDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateResultDesc;
import com.tibco.governance.ogp.config.template.api.impl.TemplateConfigServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class holds a cache for the rule templates
 */
public class RuleTemplateCache {
	

	/**
	 * Joins the parts of every cache key, e.g. template "{urn:x}T", version "1.0", group "G" gives
	 * "{urn:x}T__1.0__G".
	 */
	private static final String KEY_DELIMITER = "__";

	/**
	 * Keyed by constructTemplateKey; only non-null results are stored, so a template that
	 * GovControlCache does not know is looked up again on each call.
	 */
	private Map<String, TemplateResultDesc> _templateResultDescCache = 
							new HashMap<String, TemplateResultDesc>();
	
	private Map<String, TemplateParamGroupDesc> _templateParamGroupDescCache = 
							new HashMap<String, TemplateParamGroupDesc>();
	
	private Map<String, TemplateParamDesc> _templateParamDescCache = 
							new HashMap<String, TemplateParamDesc>();
	
	private Map<String, TemplateParamPropDesc> _templatePropDescCache = 
							new HashMap<String, TemplateParamPropDesc>();
	
	/**
	 * Template key to the hidden parameters that have defaults, grouped by parameter group; filled
	 * by initHiddenConfigCache.
	 */
	private Map<String, GroupsCache> _templateToHiddenParamsCache = 
							new HashMap<String, GroupsCache>();
	
	/**
	 * Template key to the raw default values of hidden parameters and properties, written while
	 * the hidden parameter cache is built.
	 */
	private Map<String, HiddenParamValCache> _templateToHiddenParamValCache = 
							new HashMap<String, HiddenParamValCache>();
	
	private static Logger _logger = LoggerFactory.getLogger("com.tibco.governance.ogp.config.rule.api.util.RuleConfigUtil");
	
	/**
	 * Returns null when the template, group, parameter or property is unknown, or when the
	 * parameter has no properties.
	 */
	public TemplateParamPropDesc getTemplatePropDesc(QName qName, String version, String groupName, String paramName, String propName)
		throws AdminException {

		String propKey = constructPropCacheKey(qName, version, groupName, paramName, propName);
		
		TemplateParamPropDesc retVal = _templatePropDescCache.get(propKey);
		
		if (retVal == null) {
		
			// On a miss, every property of the parent parameter is cached, so later lookups of its
			// sibling properties are served from the map.
			TemplateParamDesc param = getTemplateParamDesc(qName, version, groupName, paramName);
			if (param != null) {
				TemplateParamPropDesc[] props = param.getProps();
				if (props != null) {
					for (TemplateParamPropDesc prop : props) {
							
						String key = constructPropCacheKey(qName, version, groupName, paramName, prop.getName());
						_templatePropDescCache.put(key, prop);
					}
					// Read again from the map rather than taken from the loop, so a name not among
					// the properties still yields null.
					retVal = _templatePropDescCache.get(propKey);
				}
			}
		}
		return retVal;
	}

	private String constructPropCacheKey(QName qName, String version,
										 String groupName, String paramName, String propName) {
		return constructParamCacheKey(qName, version, groupName, paramName) + 
							KEY_DELIMITER + propName;
	}
	
	public TemplateParamDesc getTemplateParamDesc(QName qName, String version, 
			String groupName, String paramName) throws AdminException {
	
	String paramKey = constructParamCacheKey(qName, version, 
					groupName, paramName);
	TemplateParamDesc retVal = _templateParamDescCache.get(paramKey);
	
	if (retVal == null) {
	
		// Same pattern one level up: a miss loads the whole group and caches all its parameters
		// under group key plus "__" plus parameter name.
		TemplateParamGroupDesc paramGroup = getTemplateParamGroupDesc(qName, version, groupName);
		if (paramGroup != null) {
			TemplateParamDesc[] params = paramGroup.getParams();
			if (params != null) {
				for (TemplateParamDesc param: params) {
					String key = constructParamCacheKey(qName, version, groupName, param.getName());
					_templateParamDescCache.put(key, param);
				}
				retVal = _templateParamDescCache.get(paramKey);
			}
		}
	}
	return retVal;
}

	private String constructParamCacheKey(QName qName, String version, String groupName, String paramName) {
		return constructParamGroupCacheKey(qName, version, groupName) + 
						KEY_DELIMITER + paramName;
	}
	
	public TemplateParamGroupDesc getTemplateParamGroupDesc(QName qName, String version, String groupName)
		throws AdminException {
	
		String paramGroupKey = constructParamGroupCacheKey(qName, version, groupName);

		TemplateParamGroupDesc retVal = _templateParamGroupDescCache.get(paramGroupKey);
		
		if (retVal == null) {
		
			// The template cache is keyed by QNameDesc, so the QName is converted here; group keys
			// built below still use QName.toString().
			TemplateResultDesc templateDesc = getTemplateResultDesc(new QNameDesc(qName.getLocalPart(),qName.getNamespaceURI()), version);
			
			if (templateDesc != null) {
			
				TemplateParamGroupDesc[] paramGroups = templateDesc.getParamGroups();
				if (paramGroups != null) {
					for (TemplateParamGroupDesc paramGroup : paramGroups) {
						String key = constructParamGroupCacheKey(qName, version, paramGroup.getName());
						_templateParamGroupDescCache.put(key, paramGroup);
					}
	
					retVal = _templateParamGroupDescCache.get(paramGroupKey);
				}
			}
		}
		return retVal;
	}

	/**
	 * Base of the parameter and property keys, which append "__" and further names, e.g.
	 * "{urn:x}T__1.0__G__P__Prop".
	 */
	private String constructParamGroupCacheKey(QName qName, String version, String groupName) {
		return qName.toString() + KEY_DELIMITER + version + KEY_DELIMITER + groupName;
	}
		
	/**
	 * The only method that loads from outside the cache; each lower-level getter ends up here on a
	 * miss.
	 */
	public TemplateResultDesc getTemplateResultDesc(QNameDesc qNameDesc, String version) throws AdminException {
	
	String templateKey = constructTemplateKey(qNameDesc, version);
	
	TemplateResultDesc templateResult = _templateResultDescCache.get(templateKey);
	
	if (templateResult == null) {
		QName qName = new QName(qNameDesc.getNamespace(), qNameDesc.getLocalPart());

		try {
			RuleTemplate template  = GovControlCache.getRuleTemplate(qName);
			
			if (template != null) {
				templateResult = TemplateConfigServiceUtil.getDescFromModel(template);
		
				_templateResultDescCache.put(templateKey, templateResult);
			}
		} catch (Exception e) {
			// Any failure from the lookup or conversion, checked or unchecked, reaches callers
			// wrapped as an AdminException.
			throw new AdminException(e.getLocalizedMessage(), e);
		}
	}
	return templateResult;
}

	private String constructTemplateKey(QNameDesc qNameDesc, String version) {
		return qNameDesc.toString() + KEY_DELIMITER + version;
	}
	
	/**
	 * Builds the hidden parameter cache on the first request for a template and version, then
	 * returns the stored instance.
	 */
	private GroupsCache getHiddenConfigCache(QNameDesc qNameDesc, String version)
		throws AdminException {
	
		String templateKey = constructTemplateKey(qNameDesc, version);

		GroupsCache groupsCache = _templateToHiddenParamsCache.get(templateKey);
		if (groupsCache == null) {
			groupsCache = initHiddenConfigCache(qNameDesc, version);
		}
		
		return groupsCache;
	}
	
	/**
	 * Walks every parameter group of the template, keeping the same GroupsCache across groups; it
	 * stays null when no group yields a hidden parameter with a default, and the result is stored
	 * under the template key either way.
	 */
	private GroupsCache initHiddenConfigCache(QNameDesc qNameDesc, String version) throws AdminException {
	
		TemplateResultDesc templateDesc = getTemplateResultDesc(qNameDesc, version);
		
		TemplateParamGroupDesc[] paramGroups = templateDesc.getParamGroups();
		GroupsCache groupsCache = null;
		
		String templateKey = constructTemplateKey(qNameDesc, version);
		if (paramGroups != null) {

			// One HiddenParamValCache per template key, reused if present so a rebuild writes into
			// the existing instance.
			HiddenParamValCache hiddenParamValCache = _templateToHiddenParamValCache.get(templateKey);
			if (hiddenParamValCache == null) {
				hiddenParamValCache = new HiddenParamValCache();
				
				_templateToHiddenParamValCache.put(templateKey, hiddenParamValCache);
			}
						
			// In a hidden group every parameter is taken (checkHidden false); in a visible group
			// only parameters marked hidden are taken.
			for (TemplateParamGroupDesc paramGroup : paramGroups) {
				if (paramGroup.isHidden()) {
					groupsCache = initHiddenParamsCache(groupsCache, paramGroup, false, hiddenParamValCache);
				} else { 
					groupsCache = initHiddenParamsCache(groupsCache, paramGroup, true, hiddenParamValCache);
				} 
			}
		}
		
		_templateToHiddenParamsCache.put(templateKey, groupsCache);
		return groupsCache;
	}

	/**
	 * Returns the given GroupsCache, or a newly created one if this group contributed a parameter
	 * and none existed yet.
	 */
	private GroupsCache initHiddenParamsCache(GroupsCache groupsCache, TemplateParamGroupDesc paramGroup, boolean checkHidden, 
							HiddenParamValCache hiddenParamValCache) {
	
		TemplateParamDesc[] params = paramGroup.getParams();
		
		if (params != null) {
		
			Map<String,TemplateParamDesc> hiddenParamsMap = new HashMap<String, TemplateParamDesc>();			
			
			for (TemplateParamDesc param: params) {
				// COMPLEX parameters hold defaults per property, so they need a reduced copy
				// holding only the defaulted properties; other types are taken whole.
				if (param.getType().equals("COMPLEX")) {
					if ((checkHidden == false) || (param.isHidden())) {
						// Each entry of a complex default is "name:value", split at the first
						// colon, so "pattern:a:b" gives property "pattern" with value "a:b".
						String[] defaultPropValueSettings = param.getDefaultValue();
						
						Map<String, String> defaultValPropMap = new HashMap<String, String>();
						if (defaultPropValueSettings != null) {
							for (String setting : defaultPropValueSettings) {
								int idx = setting.indexOf(':');
								defaultValPropMap.put(setting.substring(0, idx), setting.substring(idx + 1));
							}
						}
						TemplateParamPropDesc[] props = param.getProps();
						if (props != null) {
							
							List<TemplateParamPropDesc> defaultProps = new ArrayList<TemplateParamPropDesc>();
							HashMap<String, TemplateParamPropDesc> propNameToPropDefMap = 
									new HashMap<String,TemplateParamPropDesc>();
							List<RuleComplexParamPropDesc> propDescs = new ArrayList<RuleComplexParamPropDesc>();
							for (TemplateParamPropDesc prop : props) {
								// A property is kept only if the parameter's default names it; its
								// value becomes the single value of a RuleComplexParamPropDesc.
								String defVal = defaultValPropMap.get(prop.getName());
								
								if (defVal != null) {
									defaultProps.add(prop);
									propNameToPropDefMap.put(prop.getName(), prop);

									RuleComplexParamPropDesc propDesc = new RuleComplexParamPropDesc();
									propDesc.setName(prop.getName());
									propDesc.setType(prop.getType());
									propDesc.setValue(new String[]{defVal});
									
									propDescs.add(propDesc);
								}
								// Independently of the parameter default, any property with its
								// own non-empty default is recorded in the value cache under
								// group, parameter and property.
								String[] defaultVals = prop.getDefaultValue();
								if ((defaultVals != null) && (defaultVals.length > 0)) {
									hiddenParamValCache.addParamCache(paramGroup.getName(), param.getName(), prop.getName(), defaultVals);
								}
							}
							// A complex parameter is cached only if at least one property got a
							// default; the copy carries the prepared prop group and name map that
							// initParamSetting reads back.
							if (defaultProps.size() > 0) {

								RulePropGroupDesc propGroupDesc = new RulePropGroupDesc();
								propGroupDesc.setProps(propDescs.toArray(new RuleComplexParamPropDesc[0]));
								TemplateParamCacheDesc clonedParamDesc = new TemplateParamCacheDesc(propNameToPropDefMap, propGroupDesc);

								clonedParamDesc.setName(param.getName());
								clonedParamDesc.setType(param.getType());
								clonedParamDesc.setProps(defaultProps.toArray(new TemplateParamPropDesc[0]));
								
								hiddenParamsMap.put(param.getName(), clonedParamDesc);
								
							}
						}
					}
				} else {
					if ((checkHidden == false) || (param.isHidden())) {
						String[] defaultVals = param.getDefaultValue();
						
						// A non-complex hidden parameter is cached only with a non-empty default;
						// its value-cache key has no property part.
						if ((defaultVals != null) && (defaultVals.length > 0)) {
							hiddenParamsMap.put(param.getName(), param);

							hiddenParamValCache.addParamCache(paramGroup.getName(), param.getName(), null, defaultVals);
						}
					}
				}
			}
			// Groups with no qualifying parameter get no entry, so initHiddenParams will not
			// create a setting for them.
			if (hiddenParamsMap.size() > 0) {
				groupsCache = initGroupsCache(groupsCache);
				groupsCache.cacheParams(paramGroup.getName(), hiddenParamsMap);
			}
		}
		return groupsCache;
	}

	private GroupsCache initGroupsCache(GroupsCache groupsCache) {
		
		if (groupsCache == null) {
			groupsCache = new GroupsCache();
		}
		return groupsCache;
	}
	
	/**
	 * Adds default settings for hidden parameters to the rule in place; a template with no hidden
	 * defaults leaves the rule unchanged.
	 */
	public void initHiddenParams(StandaloneRule rule) throws AdminException  {

		QName template = rule.getTemplate();
		String version = rule.getTemplateVersion();
		QNameDesc templateDesc = new QNameDesc(template.getLocalPart(), template.getNamespaceURI());
		GroupsCache hiddenCache = getHiddenConfigCache(templateDesc, version);

		if (hiddenCache != null) {
				
			Map<String, Map<String,TemplateParamDesc>> groupNameToParamCache = hiddenCache.getCachedParams();

			List<ParameterGroupSetting> groupSettings = rule.getGroups();

			// Existing group settings by name, so each cached group can be matched to what the
			// rule already holds; a later duplicate name wins.
			Map<String, ParameterGroupSetting> existingGroupNameToSetting = new HashMap<String, ParameterGroupSetting>();
			
			if (groupSettings != null) {
				for (ParameterGroupSetting groupSetting : groupSettings) {
					existingGroupNameToSetting.put(groupSetting.getParamGroupName(), groupSetting);
				}
			}
 			
			for (Map.Entry<String, Map<String,TemplateParamDesc>> entry : groupNameToParamCache.entrySet()) {

				String groupName = entry.getKey();			

				Map<String, TemplateParamDesc> hiddenParamCache = entry.getValue();

				boolean paramGroupSettingsExists = false;
				
				ParameterGroupSetting paramGroupSetting = existingGroupNameToSetting.get(groupName);
				
				// A group that already has parameter settings only receives the hidden parameters
				// it lacks; its existing settings are kept as they are.
				if (paramGroupSetting != null) {
					List<BaseParamSetting> paramSettings = paramGroupSetting.getParamSettings();
					if (paramSettings.size() > 0) {
						paramGroupSettingsExists = true;
						
						Map<String, BaseParamSetting> existingParamNametoSetting = new HashMap<String, BaseParamSetting>();			
						for (BaseParamSetting paramSetting : paramSettings) {
							existingParamNametoSetting.put(paramSetting.getParamName(), paramSetting);
						}
						initParamSetting(hiddenParamCache, paramSettings, existingParamNametoSetting);
					}
				}
				// A missing group, or one whose settings list is empty, is filled with every
				// cached hidden parameter.
				if (!paramGroupSettingsExists) {
					boolean paramGroupSettingCreated = false;
					if (paramGroupSetting == null) {
						paramGroupSettingCreated = true;
						paramGroupSetting = GovcontrolFactory.eINSTANCE.createParameterGroupSetting();
					}
					paramGroupSetting.setParamGroupName(groupName);
					List<BaseParamSetting> paramSettings = paramGroupSetting.getParamSettings();
					initParamSetting(hiddenParamCache, paramSettings, null);

					// Only a newly created group setting is appended; an existing empty one is
					// already in the rule's list.
					if (paramGroupSettingCreated) {
						groupSettings.add(paramGroupSetting);
					}
				}
			}
		}
	}

	/**
	 * Appends one setting per cached parameter to paramSettings; a null name map means nothing is
	 * skipped.
	 */
	private void initParamSetting(Map<String, TemplateParamDesc> hiddenParamCache,
					List<BaseParamSetting> paramSettings, Map<String, BaseParamSetting> existingParamNametoSetting) 
						throws AdminException  {
		
		for (TemplateParamDesc paramDef : hiddenParamCache.values()) {

			// Existing settings take priority, so a value already set by the user is never
			// replaced by the default.
			if ((existingParamNametoSetting != null) && existingParamNametoSetting.containsKey(paramDef.getName())) {
				continue;
			}			
			
			String type = paramDef.getType();
			
			if (_logger.isTraceEnabled()) {
				_logger.trace("initParamSetting on " + paramDef.getName() + " type " + type);
			}			
			
			BaseParamSetting paramSetting = null;
			if (type.equals("COMPLEX")) {
			
				// The cast holds because only TemplateParamCacheDesc instances are cached for
				// COMPLEX parameters; they supply the defaulted props and their definitions.
				RulePropGroupDesc propGroupDesc = ((TemplateParamCacheDesc)paramDef).getPropGroupDesc();
				
				HashMap<String, TemplateParamPropDesc> propNameToPropDefMap	= 
						((TemplateParamCacheDesc)paramDef).getPropNameToPropDefMap();				

				paramSetting= RuleConfigServiceUtil.initComplexParamSetting(paramDef.getName(), 
						paramDef, 
						new RulePropGroupDesc[]{propGroupDesc}, 
						propNameToPropDefMap);

				 paramSettings.add(paramSetting);
				
			} else {

				// Non-complex settings are built from a RuleParamDesc whose value is the
				// parameter's default values.
				RuleParamDesc paramDesc = new RuleParamDesc();
				paramDesc.setName(paramDef.getName());
				paramDesc.setValue(paramDef.getDefaultValue());
				
				paramSetting = RuleConfigServiceUtil.initNonComplexParamSetting(paramDesc, paramDef, type);
			
				paramSettings.add(paramSetting);
			}
			
			// Name and type are set after the add on the same object, so the entry already in the
			// list gets them.
			paramSetting.setParamName(paramDef.getName());
			paramSetting.setType(type);
			
			if (_logger.isTraceEnabled()) {
				_logger.trace("Done initParamSetting on " + paramSetting.getParamName() + " class " + paramSetting.getClass().getName());
			}			

		}
	}
	
	/**
	 * Group name to a map of parameter name to descriptor; getCachedParams returns the live map,
	 * not a copy.
	 */
	private class GroupsCache {

		private Map<String, Map<String,TemplateParamDesc>> _groupNameToParamCache = 
									new HashMap<String, Map<String,TemplateParamDesc>>();
		
		public GroupsCache() {
			
		}
		public void cacheParams(String paramGroupName, Map<String, TemplateParamDesc> paramsMap) {
		
			_groupNameToParamCache.put(paramGroupName, paramsMap);
		}
		
		public Map<String, Map<String,TemplateParamDesc>> getCachedParams() {
			
			return _groupNameToParamCache;
		}
	}
	
	/**
	 * Reduced COMPLEX parameter descriptor that also carries the defaulted property definitions by
	 * name and the RulePropGroupDesc of their default values.
	 */
	private class TemplateParamCacheDesc extends TemplateParamDesc {
		
		private HashMap<String, TemplateParamPropDesc> _propNameToPropDefMap;
		private RulePropGroupDesc _propGroupDesc;
	
		public TemplateParamCacheDesc(HashMap<String, TemplateParamPropDesc> propNameToPropDefMap,
									  RulePropGroupDesc propGroupDesc) {
			_propNameToPropDefMap = propNameToPropDefMap;
			_propGroupDesc = propGroupDesc;
		}
	
		public HashMap<String, TemplateParamPropDesc> getPropNameToPropDefMap () {
			return _propNameToPropDefMap;
		}
		
		public RulePropGroupDesc getPropGroupDesc() {
			return _propGroupDesc;
		}
	}
	
	/**
	 * Maps group, parameter and, for complex parameters, property names to their default values.
	 */
	private class HiddenParamValCache {
		private HashMap<String, String[]> _hiddenParamStrToDefaultValue =
						new HashMap<String, String[]>(); 
		public HiddenParamValCache() {
		
		}

		public void addParamCache(String paramGroupName, String paramName, String propName, String[] defaultParamVals) {
			String paramKey = constructHiddenParamValKey(paramGroupName, paramName, propName);
			_hiddenParamStrToDefaultValue.put(paramKey, defaultParamVals);
		}
	
		/**
		 * Property keys have three parts, e.g. "G__P__Prop"; non-complex parameters use "G__P".
		 */
		private String constructHiddenParamValKey(String paramGroupName, String paramName, String propName) {
		
			if (propName != null) {
				return paramGroupName + KEY_DELIMITER + paramName + KEY_DELIMITER + propName;
			} else {
				return paramGroupName + KEY_DELIMITER + paramName;
			} 
		}
	
	}

}
