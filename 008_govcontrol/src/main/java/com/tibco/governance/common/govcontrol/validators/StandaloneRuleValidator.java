/*
 * Turns a standalone rule's parameter-group settings into nested maps and checks them against the
 * rule template fetched from GovControlCache. handleStandaloneRule flattens each group into a map
 * from parameter name to a String, a list or a property map, using the extract helpers and
 * getRuleObjectValue. validateStandaloneRule then walks the template's groups and parameters,
 * looks each one up in those maps and collects error maps with msg, errorcode and severity keys
 * built by addErrorMessage. validateStandaloneRuleByPolicy runs extraction first and then picks a
 * validator from the template name through PolicyChoice. The marker PROPVAL_NOT_SET, written
 * during extraction, is what the later checks treat as an unset property value.
 */
package com.tibco.governance.common.govcontrol.validators;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseMessageBundle;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * Extracts and performs all validation of standalone rules
 * 
 */

public class StandaloneRuleValidator {


	/**
	 * Builds one map per group, keyed by group name, so a later group with the same name replaces
	 * the earlier map. Settings of types other than the four handled subclasses are skipped. A
	 * group with no recognised settings still gets an empty map, which keeps pgMap non-empty for
	 * validateStandaloneRule. Example: a group G holding a single setting p with value x yields
	 * {G={p=x}}.
	 */
	public static Map<String, Map<String, Object>> handleStandaloneRule(StandaloneRule rule) {
		
		EList<ParameterGroupSetting> paramGroupsStandalone = rule.getGroups();
		Map<String, Map<String, Object>> pgMap = new HashMap<String, Map<String, Object>>(paramGroupsStandalone.size());
		Map<String, Object> paramsMap = null;
		// Iterate thru the param group
		for (ParameterGroupSetting pg : paramGroupsStandalone) {
			EList<BaseParamSetting> params = pg.getParamSettings();
			// A fresh map for each group, so settings from one group never appear under another.
			paramsMap = new HashMap<String, Object>();
			// Iterate thru params
			for (BaseParamSetting paramSetting : params) {
				if (paramSetting instanceof SingleParamSetting) {
					extractSingleParamSetting((SingleParamSetting)paramSetting, paramsMap);
				} else if (paramSetting instanceof ComplexParamSetting) {
					extractComplexParamSetting((ComplexParamSetting)paramSetting, paramsMap);
				} else if (paramSetting instanceof UnboundedParamSetting) {
					extractUnboundedParamSetting((UnboundedParamSetting)paramSetting, paramsMap);
				} else if (paramSetting instanceof UnboundedComplexParamSetting) {
					extractUnboundedComplexParamSetting((UnboundedComplexParamSetting)paramSetting, paramsMap);
				}
			}
			pgMap.put(pg.getParamGroupName(), paramsMap);
		}
		return pgMap;
	}

	/**
	 * Compares the extracted values in pgMap with the template's parameters, group by group in
	 * template order, and returns one flat list of error maps. An empty pgMap, or a template group
	 * the rule does not set, gives no errors. Parameters with properties are checked only through
	 * validateParameterProperties. Required parameters without properties go to
	 * validateValueChoicesAndDefaultValues, except FixedTypeSelected, which is handled inline.
	 * Optional parameters without properties are not checked at all.
	 */
	public static List<Map<String, String>> validateStandaloneRule(StandaloneRule rule, Map<String, Map<String, Object>> pgMap) {
		
		// The cache must hold the rule's template, since its parameter groups are read straight
		// away.
		RuleTemplate ruleTemplate = GovControlCache.getRuleTemplate(rule.getTemplate());
		List<ParameterGroup> parameterGroups = ruleTemplate.getParameterGroups();
		// this arraylist will have a map of the messages for the validation of param values/param properties
		List<Map<String, String>> errorsInRule = new ArrayList<Map<String, String>>();
		// Flag to store if FixedTypeSelected has been selected in the standalone rule xml (of CM Policies)
		boolean fixedTypeSelected = false;
		// we only go into the loop if we have paramgroups and paramsMap was populated
		if (!pgMap.isEmpty()) {
			for (ParameterGroup paramGroup : parameterGroups) {
				List<Parameter> parameters = paramGroup.getParameters();
				// this map will have param name as key and value as the value selected in the standalone xml (String when param value is single/array (if param values are multiple) when param values are multiple)
				Map<String, Object> paramsMapCopy = pgMap.get(paramGroup.getName());
				if (paramsMapCopy != null) {
					for (Parameter p : parameters) {
						// this map will have msg and the error code for the validation of param values
						Map<String, String> errors = null;
						// this arraylist will have one or more maps depending on whether one or more errors in param properties
						List<Map<String, String>> errorsParamProperties = null;
						String paramName = p.getName();
						String paramDisplayName = p.getDisplayName();
						boolean isOptional = p.isOptional();
						BaseVal defaultVal = p.getDefaultValue();
						// this contains the default values of params (when these are multiple)
						String[] defaultValues = retrieveDefaultValue(defaultVal);
						// this contains the arraylist where choice() or valueChoice is stored 
						List<Choice> valChoices = p.getValueChoices();
						ArrayList<String> listOfValidChoices = retrieveValueChoices(valChoices);
						List<ParameterProperty> paramProperties = p.getProperties();
						ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();
						if (paramProperties.size()>0) {
							// IspCredentialMappingDefault is checked only once FixedTypeSelected
							// was found true; otherwise its properties produce no errors.
							if (paramName.equals("IspCredentialMappingDefault")) {
								if (fixedTypeSelected) {
									errorsParamProperties = validateParameterProperties(paramName, paramDisplayName, paramsMapCopy, paramProperties);
								}
							} else {
								errorsParamProperties = validateParameterProperties(paramName, paramDisplayName, paramsMapCopy, paramProperties);
							}
						}
						else if(!isOptional){
							if (paramName.equals("FixedTypeSelected")) {
								Object standaloneFixedTypeSelected = paramsMapCopy.get(paramName);
								if (standaloneFixedTypeSelected != null) {
									// Boolean.valueOf treats any text other than a
									// case-insensitive true as false, so a substitution variable
									// name stored here also reads as false.
									fixedTypeSelected = Boolean.valueOf(standaloneFixedTypeSelected.toString());
									// The group is looked up in pgMap, so the
									// IdentityProviderCredentialMapping group must be set in the
									// rule itself, not just present in the template.
									if (fixedTypeSelected && pgMap.get("IdentityProviderCredentialMapping")==null) {
										LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_PROP_VALUE, new Object[] { "Identity Provider", paramDisplayName });
										errors = addErrorMessage(msg);
									}
								} else {
									// without FixedTypeSelected, an IdentityProviderCredentialMapping group is required
									if (pgMap.get("IdentityProviderCredentialMapping")==null) {
										LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_CONDITIONAL_CREDENTIAL_MAPPING, new Object[] { });
										errors = addErrorMessage(msg);
									}
								}
							} else {
								// Depending on the extract helper that stored it, this may be
								// null, a String, a list or a property map.
								Object standaloneChoices = paramsMapCopy.get(paramName);
								errors = validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues, resourceInstanceTypes);
							}
						}
						// Value errors for a parameter are added before its property errors, and
						// empty maps are dropped.
						if (errors!=null && errors.size()>0) {
							errorsInRule.add(errors);
						}
						if (errorsParamProperties!=null) {
							for (Map<String, String> paramErrors : errorsParamProperties) {
								errorsInRule.add(paramErrors);
							}
						}
					}
				}
			}
			return errorsInRule;
		} else {
			return errorsInRule;
		}
	}

	/**
	 * Copies the choice values in template order; an empty template list gives an empty list,
	 * which validateValueChoicesAndDefaultValues treats as free-form input.
	 */
	public static ArrayList<String> retrieveValueChoices(List<Choice> valChoices) {
		ArrayList<String> listOfValidChoices = new ArrayList<String>(valChoices.size());
		for (Choice valChoice : valChoices) {
			listOfValidChoices.add(valChoice.getValue());
		}
		return listOfValidChoices;
	}

	/**
	 * Returns a list of error maps, possibly empty, for one parameter's properties. Three
	 * credential mapping names are read as a single property map and passed to
	 * validateCMParamProperties; other names are read as a list of maps, one per role entry, and
	 * each template property is checked in each entry. When no value is set,
	 * IspCredentialMappingDefault always reports an error, while the authenticated, anonymous and
	 * roles variants report one only if their matching Selected key is present in the same group.
	 */
	public static List<Map<String, String>> validateParameterProperties(String paramName, String paramDisplayName, Map<String, Object> paramsMapCopy, List<ParameterProperty> paramProperties) {
		
		Object paramPropertiesStandalone = paramsMapCopy.get(paramName);
		List<Map<String, String>> errorMessageList = new ArrayList<Map<String, String>>();
		// check if the param has a value selected in standalone rule
		if (paramPropertiesStandalone !=null) {
			// check whether the param is a CM policy param
			if (paramName.equals("IspCredentialMappingDefault") || 
					paramName.equals("IspCredentialMappingForAuthenticatedUsers") || 
							paramName.equals("IspCredentialMappingForAnonymousUsers")) {
				// There CM policies are map of maps
				Map<String, Object> paramPropertiesStandaloneRoleMap = (Map<String, Object>) paramPropertiesStandalone;
				errorMessageList = validateCMParamProperties(paramPropertiesStandaloneRoleMap, paramProperties, paramDisplayName);
			} else {
				// the other WSC/PWC policies will have one list of maps with role/credential as keys and roles/credentials selected as values
				if (paramPropertiesStandalone instanceof List) {
					
					List<Map<String, Object>> paramPropertiesStandaloneList = (List<Map<String, Object>>) paramPropertiesStandalone;
					
					// Errors are collected per entry and per property, so two entries that both
					// lack the same property give two error maps.
					for (Map<String, Object> paramPropsRoleIdentityProviderMap : paramPropertiesStandaloneList) {
						for (ParameterProperty paramProperty : paramProperties) {
							Map<String,String> errorMessage = new HashMap<String, String>();
							// store the name of the property here
							String propertyName = paramProperty.getName();
							// check if there is a value selected in the standalone for the property 
							Object standaloneParamPropObject = paramPropsRoleIdentityProviderMap.get(propertyName);	
							// A String is a plain property value. A List came from a property with
							// a resource type, stored as value then type, and is checked by
							// validatePropsResourceInstanceTypes. Values of any other type add
							// nothing.
							if (standaloneParamPropObject instanceof String) {
								// normal property eg: NoCredential
								String propVal = (String) standaloneParamPropObject;
								// Used only to word the message: a resource-typed IdentityProvider
								// is stored as a value-then-type list, and its first item is the
								// provider value or PROPVAL_NOT_SET.
								ArrayList<Object> identityProviderVals = (ArrayList<Object>)paramPropsRoleIdentityProviderMap.get("IdentityProvider");
								String identityProviderName = null;
								if (identityProviderVals != null && identityProviderVals.size() > 0) {
									identityProviderName = (String)identityProviderVals.get(0);
								}
								// Trimming first means a value made only of spaces counts as not
								// set in the check below.
								if (propVal != null) {
									propVal = propVal.trim();
								}
							    // if no value selected in the standalone for propertyVal AND no default value for that param
							    if ((propVal==null || propVal.length()==0 || propVal.equals("PROPVAL_NOT_SET")) && paramProperty.getDefaultValue()==null) {
							    	// If the provider is also missing or PROPVAL_NOT_SET, the error
							    	// names only the parameter. Otherwise it names the property
							    	// and the provider that lack a role.
							    	if (identityProviderName == null || identityProviderName.equals("PROPVAL_NOT_SET")) {
								    	LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_ROLE, new Object[] { paramDisplayName });
										errorMessage = addErrorMessage(msg);
							    	} else {
								    	LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_ROLE_FOR_IDENTITY_PROVIDER, new Object[] { propertyName, identityProviderName, paramDisplayName });
										errorMessage = addErrorMessage(msg);
							    	}
							    }
							} else if (standaloneParamPropObject instanceof List) {
								// instanceTypes property
								errorMessage = validatePropsResourceInstanceTypes(paramPropsRoleIdentityProviderMap, paramProperty, paramDisplayName);
							}
							if (errorMessage.size()>0) {
								errorMessageList.add(errorMessage);
							}
						}
					}
					return errorMessageList;
				}
			}
		} else {
			// the param does not have a selected value but is one of the params which need to be checked
			if ((paramName.equals("IspCredentialMappingForAuthenticatedUsers") && 
					paramsMapCopy.containsKey("IspCredentialMappingAuthenticatedUsersSelected")) ||
					(paramName.equals("IspCredentialMappingForAnonymousUsers") && 
							paramsMapCopy.containsKey("IspCredentialMappingAnonymousUsersSelected")) ||
							paramName.equals("IspCredentialMappingDefault")) {
				// The Selected key is tested with containsKey, so a Selected setting stored with
				// the value false still triggers this error.
				Map<String, String> errorMessage = new HashMap<String, String>();
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_PROP_VALUE, new Object[] { "Identity Provider", paramDisplayName });
				errorMessage = addErrorMessage(msg);
				errorMessageList.add(errorMessage);
			} else if (paramName.equals("IspCredentialMappingForRoles") && 
					paramsMapCopy.containsKey("IspCredentialMappingByRolesSelected")) {
				Map<String, String> errorMessage = new HashMap<String, String>();
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_ROLE, new Object[] { paramDisplayName });
				errorMessage = addErrorMessage(msg);
				errorMessageList.add(errorMessage);
			}
		}
		return errorMessageList;
	}

	/**
	 * Turns a localized message into the error map shape used throughout: msg holds the text
	 * without its code, errorcode holds the bundle's code as a string, and severity is always
	 * Error. Each call returns a new map.
	 */
	public static Map<String, String> addErrorMessage(LocalizedMessage msg) {
		Map<String, String> errorMessage = new HashMap<String, String>();
		errorMessage.put("msg",  msg.getLocalizedMessageWithoutErrorCode());
		errorMessage.put("errorcode",  (msg.getBundleMessage().getErrorCode()) + "");
		errorMessage.put("severity",  "Error");
		return errorMessage;
	}

	/**
	 * Checks one credential mapping property map against the template's properties, in template
	 * order; properties other than NoCredential and IdentityProvider are ignored. A present
	 * NoCredential must be non-empty. A present IdentityProvider is rejected if NoCredential was
	 * seen earlier in the loop, and otherwise has its resource type checked. Because the flag is
	 * set only while looping, the either-or error appears only when NoCredential comes before
	 * IdentityProvider in the template.
	 */
	private static List<Map<String, String>> validateCMParamProperties(Map<String, Object> paramPropertiesStandalone, List<ParameterProperty> paramProperties, String paramDisplayName) {
		// set once a NoCredential property has been found
		boolean noCredentialSelected = false;
		List<Map<String,String>> errorMessageList = new ArrayList<Map<String, String>>();
		for (ParameterProperty paramProperty : paramProperties) {
			Map<String,String> errorMessage = new HashMap<String, String>();
			String propertyName = paramProperty.getName();
			// check if there is a value selected in the standalone for the property 
			if (paramPropertiesStandalone.containsKey(propertyName) && propertyName.equals("NoCredential")) {
				String propVal = (String) paramPropertiesStandalone.get(propertyName);
				noCredentialSelected = true;
			    // Only null or the empty string count as missing here; the value is not trimmed.
			    if (propVal==null || propVal.length()==0) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_PROP_VALUE, new Object[] { propertyName, paramDisplayName });
					errorMessage = addErrorMessage(msg);
			    }
			} else if (paramPropertiesStandalone.containsKey(propertyName) && propertyName.equals("IdentityProvider")) {
				if (noCredentialSelected) {
					errorMessage.put("msg",  "Choose either NoCredential or Identity provider");
					errorMessage.put("errorcode",  "12346");
					errorMessage.put("severity",  "Error");
				} else {
					// The IdentityProvider value must be the value-then-type list built during
					// extraction, since validatePropsResourceInstanceTypes iterates over it.
					errorMessage = validatePropsResourceInstanceTypes(paramPropertiesStandalone, paramProperty,paramDisplayName);
				}
			}
			if (errorMessage.size()>0) {
				errorMessageList.add(errorMessage);
			}
		}
		return errorMessageList;
	}

	/**
	 * Checks the value-then-type list stored under the property's name in one entry. String items
	 * are values: blank or PROPVAL_NOT_SET with no template default is an error, but only when the
	 * entry names a non-blank Role. QName items are resource types, matched by local part against
	 * the property's allowed types and then by namespace. One map is returned, so when several
	 * items fail, the last failure's message is the one kept.
	 */
	public static Map<String, String> validatePropsResourceInstanceTypes(Map<String, Object> paramPropsRoleIdentityProviderMap, ParameterProperty paramProperty, String paramDisplayName) {
		
		Map<String, String> errorMessage = new HashMap<String, String>();
		
		String propertyName = paramProperty.getName();
		String roleName = (String)paramPropsRoleIdentityProviderMap.get("Role");
		ArrayList<Object> propVals = (ArrayList<Object>)paramPropsRoleIdentityProviderMap.get(propertyName);
		for (Object temp : propVals) {
			if (temp instanceof String) {
				String propVal = (String)temp;
				if (propVal != null) {
					propVal = propVal.trim();
				}
			    if ((propVal==null || propVal.length()==0 || propVal.equals("PROPVAL_NOT_SET")) && paramProperty.getDefaultValue()==null) {
			    	if (roleName != null && roleName.trim().length() > 0) {
				    	LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_IDENTITY_PROVIDER_FOR_ROLE, new Object[] { propertyName, roleName, paramDisplayName });
						errorMessage = addErrorMessage(msg);
			    	}
			    }
			    continue;
			} else {
				Map<String, String> allowedTypesAndURIMap = retrieveResourceInstanceAllowedTypesURIs(paramProperty.getResourceTemplateAssociation());
				String resourceInstanceName = ((QName)temp).getLocalPart();
				if (!allowedTypesAndURIMap.containsKey(resourceInstanceName)){
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_PARAM_PROP_RESOURCE_INSTANCE_TYPE, new Object[] { propertyName, paramDisplayName });
					errorMessage = addErrorMessage(msg);
					// With the name not allowed there is no namespace to compare, so the namespace
					// test is skipped.
					continue;
				} 
				if (allowedTypesAndURIMap.containsKey(resourceInstanceName)) {
					String namespace = ((QName)temp).getNamespaceURI();
					// An empty namespace on the item skips this test: with {ns1}Foo allowed, Foo
					// with no namespace passes, while {ns2}Foo fails here.
					if (!namespace.trim().isEmpty()) {
						if (!allowedTypesAndURIMap.get(resourceInstanceName).equals(namespace)) {
							LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_PARAM_PROP_RESOURCE_INSTANCE_NAMESPACE, new Object[] { propertyName, paramDisplayName });
							errorMessage = addErrorMessage(msg);							
						}
					}
				}
			}
		}
		return errorMessage;
	}

	/**
	 * Checks one required parameter's extracted value and returns one error map, empty when it
	 * passes. When the template lists choices, a String and every item of a list must be among
	 * them, and an absent value needs a default. With no choices, only presence is checked, and
	 * QName items in a list are matched against the parameter's allowed resource types. A later
	 * failure replaces an earlier message in the single returned map.
	 */
	public static Map<String, String> validateValueChoicesAndDefaultValues(Object standaloneChoices, ArrayList<String> listOfValidChoices, String paramDisplayName, String[] defaultValues, ResourceTemplateAssociation resourceInstanceTypes) {
		
		Map<String, String> errorMessage = new HashMap<String, String>();
		if (listOfValidChoices!=null && listOfValidChoices.size()>0) {
			if (standaloneChoices !=null) {
				if (standaloneChoices instanceof String) {
					String standaloneChoiceValue = (String) standaloneChoices;
					// check if there is no choice and default
					if (standaloneChoiceValue.isEmpty() && defaultValues == null) {
						LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[] { paramDisplayName });
						errorMessage = addErrorMessage(msg);
					} else {
						// Check if choiceValue is part of the ValueChoices of the Template
						if (!listOfValidChoices.contains(standaloneChoiceValue)) {
							LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_PARAM_VALUE, new Object[] { paramDisplayName });
							errorMessage = addErrorMessage(msg);
						}
					}
				} 
				// Every list item is compared, so a list [a, z] against choices [a, b] reports z;
				// several bad items still give a single map. Map and String[] values pass
				// unchecked when the template has choices.
				if (standaloneChoices instanceof List) {
					ArrayList<String> standalonechoiceList = (ArrayList<String>) standaloneChoices;
					if (standalonechoiceList.isEmpty() && defaultValues == null) {
						LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[] { paramDisplayName });
						errorMessage = addErrorMessage(msg);
					} else {
						for (String choice : standalonechoiceList) {
							if (!listOfValidChoices.contains(choice)) {
								LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_PARAM_VALUE, new Object[] { paramDisplayName });
								errorMessage = addErrorMessage(msg);
							}
						}
					}
				} else if (standaloneChoices instanceof Map) {
				} else if (standaloneChoices instanceof String[]) {	// this is here for std rule parameter as an array
				}
			} else {
				// With no value at all, the parameter passes only when the template gives a
				// default.
				if (defaultValues==null) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[] { paramDisplayName });
					errorMessage = addErrorMessage(msg);
				}
			}
		} else {
			// No choices means free-form input: a String is checked only for presence, after
			// trimming, so spaces alone count as missing.
			if (standaloneChoices instanceof String) {
				String paramValueFromStandAlone = (String) standaloneChoices;
				if (paramValueFromStandAlone != null) {
					paramValueFromStandAlone = paramValueFromStandAlone.trim();
				}
				if (paramValueFromStandAlone ==null || paramValueFromStandAlone.length()==0) {
					if (defaultValues == null) {
						LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[] { paramDisplayName });
						errorMessage = addErrorMessage(msg);
					}
				}
			} else if (standaloneChoices instanceof List) {
				// A list here comes from an unbounded setting, with all items strings, or from a
				// single setting with a resource type, as value then QName type; an empty list
				// passes because nothing is iterated.
				ArrayList<Object> standaloneAllowedTypes = (ArrayList<Object>) standaloneChoices;
				for (Object temp : standaloneAllowedTypes) {
					if (temp instanceof String) {
						String paramValueFromStandAlone = (String) temp;
						if (paramValueFromStandAlone != null) {
							paramValueFromStandAlone = paramValueFromStandAlone.trim();
						}
						if (paramValueFromStandAlone ==null || paramValueFromStandAlone.length()==0) {
							if (defaultValues == null) {
								LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[] { paramDisplayName });
								errorMessage = addErrorMessage(msg);
							}
						}
						continue;
					} else {
						// Same type and namespace test as validatePropsResourceInstanceTypes, but
						// against the parameter's own association and with messages that name only
						// the parameter.
						Map<String, String> allowedTypesAndURIMap = retrieveResourceInstanceAllowedTypesURIs(resourceInstanceTypes);
						String resourceInstanceName = ((QName)temp).getLocalPart();
						if (!allowedTypesAndURIMap.containsKey(resourceInstanceName)){
							LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_RESOURCE_INSTANCE_TYPE, new Object[] { paramDisplayName });
							errorMessage = addErrorMessage(msg);
							continue;
						} 
						if (allowedTypesAndURIMap.containsKey(resourceInstanceName)) {
							String namespace = ((QName)temp).getNamespaceURI();
							if (!namespace.trim().isEmpty()) {
								if (!allowedTypesAndURIMap.get(resourceInstanceName).equals(namespace)) {
									LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_RESOURCE_INSTANCE_NAMESPACE, new Object[] { paramDisplayName });
									errorMessage = addErrorMessage(msg);							
								}
							}
						}
					}
				}
			} else if (defaultValues == null) {
				// Null and any other non-String, non-List value, such as a property map, fail here
				// when there is no default.
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[] { paramDisplayName });
				errorMessage = addErrorMessage(msg);
			}
		}
		return errorMessage;
	}

	/**
	 * Maps each allowed type's local part to its namespace URI; if two allowed types share a local
	 * part, the later one's namespace wins. The association must be non-null, as its allowed types
	 * are read directly.
	 */
	public static Map<String, String> retrieveResourceInstanceAllowedTypesURIs(ResourceTemplateAssociation resourceInstanceTypes) {
		
		Map<String, String> allowedTypesAndURIMap = new HashMap<String, String>();		
		List<QName> allowedTypes = resourceInstanceTypes.getAllowedTypes();
		for (QName allowedType : allowedTypes) {
			String resourceInstance = allowedType.getLocalPart();
			String nameSpaceURI = allowedType.getNamespaceURI();
			allowedTypesAndURIMap.put(resourceInstance, nameSpaceURI);
		}
		return allowedTypesAndURIMap;
	}
	
	/**
	 * Extracts the rule once and passes the same map to the validator chosen by template name.
	 * Whitespace is removed before the enum lookup, so a template named Basic Authentication
	 * selects BasicAuthentication, and valueOf throws IllegalArgumentException for a name matching
	 * no constant. The three basic policies use validateStandaloneRule; the WSS consumer, WSS
	 * provider and HTTP provider policies use their own validator classes.
	 */
	public static List<Map<String, String>> validateStandaloneRuleByPolicy(StandaloneRule rule) {

		Map<String, Map<String, Object>> pgMap = handleStandaloneRule(rule);
		RuleTemplate ruleTemplate = GovControlCache.getRuleTemplate(rule.getTemplate());
		String choice = ruleTemplate.getName();
		// remove white spaces, if any
		choice = choice.replaceAll("\\s+", "");
		PolicyChoice policyChoice = PolicyChoice.valueOf(choice);

		List<Map<String, String>> errorMessages = null;

		switch (policyChoice) {
			case BasicAuthentication:
				errorMessages = validateStandaloneRule(rule, pgMap);
				break;
			case BasicCredentialMapping:
				errorMessages = validateStandaloneRule(rule, pgMap);
				break;
			case UsernameTokenAuthentication:
				errorMessages = validateStandaloneRule(rule, pgMap);
				break;
			case WssConsumer:
				WSSConsumerStandaloneRuleValidator wssConsumer = new WSSConsumerStandaloneRuleValidator(); 
				errorMessages = wssConsumer.validateWSSConsumer(rule, pgMap);
				break;
			case WssProvider:
				WSSProviderStandaloneRuleValidator wssProvider = new WSSProviderStandaloneRuleValidator(); 
				errorMessages = wssProvider.validateWSSProvider(rule, pgMap);
				break;
			case HttpProvider:
				HTTPProviderStandaloneRuleValidator httpProvider = new HTTPProviderStandaloneRuleValidator();
				errorMessages = httpProvider.validateHTTPProvider(rule, pgMap);
				break;
			default:
				break;
		}
		return errorMessages;
	}

	/**
	 * Returns null when there is no default or the default is neither a SingleVal nor an
	 * UnboundedVal, and callers read null as no default. A SingleVal gives a one-item array; an
	 * UnboundedVal gives its values in order, so an empty UnboundedVal gives an empty array that
	 * still counts as a default.
	 */
	public static String[] retrieveDefaultValue(BaseVal defaultVal) {
		
		String[] vals = (String[]) null;
		if (defaultVal != null) {
			if (defaultVal instanceof SingleVal) {
				vals = new String[]{ ( (SingleVal)defaultVal ).getValue()};
			} else if (defaultVal instanceof UnboundedVal) {
				vals = ( (UnboundedVal)defaultVal ).getValues().toArray(new String[]{});
			}
		}
		return vals;
	}

	// Extracts the values of a SingleParamSetting object
	public static void extractSingleParamSetting(SingleParamSetting paramSetting, Map<String, Object> paramMap) {
		
		// A value with a resource type is stored as a two-item list, value then type, the shape
		// the validators' list branches expect. A plain value is stored as a String. With no
		// value, the first substitution variable's name is stored instead, even if a resource type
		// is set, so the checks see that name as the value. With neither, nothing is stored and
		// the parameter reads as unset.
		String paramName = paramSetting.getParamName();
		String paramValue = paramSetting.getValue();
		ArrayList<Object> paramValues = new ArrayList<Object>();
		if (paramSetting.getResourceType()!=null && paramValue!=null) {
			paramValues.add(paramValue);
			paramValues.add(paramSetting.getResourceType());
			paramMap.put(paramName, paramValues);
		} else {
			if (paramValue!=null) {
				paramMap.put(paramName, paramValue);
			} else {
		        EList<SubstitutionVariableRef> subVarRefs = paramSetting.getSubVarRefs();
		        if (subVarRefs != null && subVarRefs.size() > 0) {
					String subVarRefName = subVarRefs.get(0).getName();
					paramMap.put(paramName, subVarRefName);
				}
			}
		}
	}

	/**
	 * Always stores a list, even an empty one, so the parameter is present rather than absent:
	 * with choices and no default an empty list is reported missing, with no choices it passes.
	 */
	private static void extractUnboundedParamSetting(UnboundedParamSetting paramSetting, Map<String, Object> paramMap) {
		String paramName = paramSetting.getParamName();
		// create a list for each parameter because there can be multiple values
		ArrayList<String> paramValues = new ArrayList<String>();
		EList<String> values = paramSetting.getValues();
		for (String value : values) {
			paramValues.add(value);
		}
		paramMap.put(paramName, paramValues);
	}

	// This method extracts the values of a ComplexParamSetting object
	private static void extractComplexParamSetting(ComplexParamSetting complexParamSetting, Map<String, Object> paramMap) {
		// Keeps only properties whose value is a SingleVal, stored by property name as a String,
		// or as a value-then-type list when a resource type is set. PROPVAL_NOT_SET is written
		// when the value is null. The map is stored only if at least one property was kept, so a
		// parameter with none reads as unset.
		String paramName = complexParamSetting.getParamName();
		Map<String, Object> paramValue = new HashMap<String, Object>();
		EList<PropertyVal> properties = complexParamSetting.getProperties();
		for (PropertyVal property : properties) {
			/* Of type SingleVal  */
				BaseVal baseVal = property.getValue();
				Object propValue = getRuleObjectValue(property.getValue());
				if (baseVal instanceof SingleVal) {
					Object resourceType = ((SingleVal)property.getValue()).getResourceType();
					if (resourceType != null) {
						// create a list for each property because there can be multiple values
						ArrayList<Object> propValues = new ArrayList<Object>();
						if (propValue == null) {
							propValues.add("PROPVAL_NOT_SET");
							propValues.add(resourceType);
						} else {
							propValues.add(propValue);
							propValues.add(resourceType);
						}
						paramValue.put(property.getPropertyName(), propValues);
					} else {
						if (propValue == null) {
							paramValue.put(property.getPropertyName(), "PROPVAL_NOT_SET");
						} else {
							paramValue.put(property.getPropertyName(), propValue);
						}
					}
				}
		}
		if (paramValue.size()>0) {
			paramMap.put(paramName, paramValue);
		}

	}

	/**
	 * Stores a list of property maps, one per ComplexVal with at least one property, and only when
	 * that list is non-empty. This list of maps is the shape validateParameterProperties iterates
	 * for parameters outside the three credential mapping names.
	 */
	private static void extractUnboundedComplexParamSetting(UnboundedComplexParamSetting paramSetting, Map<String, Object> paramMap) {

		String paramName = paramSetting.getParamName();
		EList<ComplexVal> values = paramSetting.getValues();
		List<Map<String, Object>> paramList = new ArrayList<Map<String, Object>>();
		for (ComplexVal value : values) {
			Map<String, Object> paramValue = (Map<String, Object>)getRuleObjectValue(value);
			if (paramValue!=null) {
				paramList.add(paramValue);
			}
		}
		if (paramList.size()>0) {
			paramMap.put(paramName, paramList);
		}
	}

	/**
	 * Converts one value to plain Java objects: a SingleVal to its value, a ComplexVal to a
	 * property map built the same way extractComplexParamSetting builds one, and an UnboundedVal
	 * to a copied list. Empty complex or unbounded values and any other type give null, which
	 * callers treat as not set.
	 */
	private static Object getRuleObjectValue(BaseVal value) {

		if (value instanceof SingleVal) {
			return ((SingleVal)value).getValue();
		} else if (value instanceof ComplexVal) {
			Map<String, Object> paramValue = new HashMap<String, Object>();
			EList<PropertyVal> properties = ((ComplexVal)value).getProperties();
			for (PropertyVal property : properties) {
				Object propValue = getRuleObjectValue(property.getValue());
				// Each nested property value must be a SingleVal, since its resource type is read
				// through this cast.
				Object resourceType = ((SingleVal)property.getValue()).getResourceType();
				if (resourceType != null) {
					ArrayList<Object> propValues = new ArrayList<Object>();
					if (propValue == null) {
						propValues.add("PROPVAL_NOT_SET");
						propValues.add(resourceType);
					} else {
						propValues.add(propValue);
						propValues.add(resourceType);
					}
					paramValue.put(property.getPropertyName(), propValues);
				} else {
					if (propValue == null) {
						paramValue.put(property.getPropertyName(), "PROPVAL_NOT_SET");
					} else {
						paramValue.put(property.getPropertyName(), propValue);
					}
				}
			}
			if (paramValue.size()==0) {
				return null;
			}
			return paramValue;
		} else if (value instanceof UnboundedVal) {
			List<String> paramValue = new ArrayList<String>();
			EList<String> values = ((UnboundedVal)value).getValues();
			for (int i=0; i<values.size(); i++) {
				paramValue.add(values.get(i));
			}
			if (paramValue.size()==0) {
				return null;
			}
			return paramValue;
		}
		return null;
	}

	/**
	 * Constant names must equal template names with whitespace removed, because
	 * validateStandaloneRuleByPolicy finds them with valueOf; each constant has a case in that
	 * switch.
	 */
	public enum PolicyChoice {
		BasicAuthentication,
		BasicCredentialMapping,
		UsernameTokenAuthentication,
		WssConsumer,
		WssProvider,
		HttpProvider;
	}
}
