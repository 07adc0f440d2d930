/*
 * Checks the parameter values submitted for a standalone rule against the rule's template. The
 * template is looked up in GovControlCache by the rule's template reference. Its parameter groups
 * are then walked in template order, and each group's submitted values are routed by group name to
 * either the JAAS authentication check or the role authorization check. Each error is a map, and
 * the per-group error maps are concatenated into one list. Groups with any other name add no
 * errors.
 */
package com.tibco.governance.common.govcontrol.validators;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseMessageBundle;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HTTPProviderStandaloneRuleValidator{

	/**
	 * pgMap is keyed by parameter-group name, and each inner map holds submitted values keyed by
	 * parameter name. Entries in pgMap for groups the template lacks are never read, because
	 * iteration follows the template's groups.
	 */
	public List<Map<String,String>> validateHTTPProvider(StandaloneRule rule, Map<String, Map<String, Object>> pgMap)
    {
        List<ParameterGroup> parameterGroups;
		// get template
        RuleTemplate ruleTemplate = GovControlCache.getRuleTemplate(rule.getTemplate());
        parameterGroups = ruleTemplate.getParameterGroups();
        List<Map<String,String>> errorsInRule = new ArrayList<Map<String,String>>();
        List<Map<String,String>> errorsParamGroup;
    	Map<String,Object> paramsMapCopy;

		// An empty pgMap returns an empty list, but only after the template lookup above has
		// already run.
		if(!pgMap.isEmpty()){
          //iterating through all parameter groups
			for(ParameterGroup paramGroup : parameterGroups){
				// A fresh empty list per group means a group that matches neither name below
				// contributes nothing.
				errorsParamGroup = new ArrayList<Map<String,String>>();


				// This is null when pgMap has no entry for this group; both validators return an
				// empty list in that case.
				paramsMapCopy = pgMap.get(paramGroup.getName());
				
				if (paramGroup.getName().equals("AuthenticationByJAAS")){
					errorsParamGroup = validateAuthenticationByJAAS(paramGroup, paramsMapCopy);	
				}
				else if(paramGroup.getName().equals("AuthorizationByRole")){
					errorsParamGroup = validateAuthorizationByRole(paramGroup, paramsMapCopy);	
				}
				
				if(errorsParamGroup.size()>0){
					for(Map<String,String> eachParamGrpError : errorsParamGroup){
						errorsInRule.add(eachParamGrpError);
					}
				}
				}
			return errorsInRule;
		}
		  else{
	    	   return errorsInRule;
	    }
	}
	
	/**
	 * Walks the group's parameters one by one, delegating each check to StandaloneRuleValidator
	 * helpers. A parameter that declares properties is validated property by property. Otherwise
	 * only a non-optional parameter has its submitted value checked against its allowed choices,
	 * default values and resource template association, while optional ones are skipped. With a
	 * null value map, no parameter is examined and an empty list comes back.
	 */
	public static List<Map<String,String>> validateAuthenticationByJAAS(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy)
	{
		List<Map<String, String>> errorsParamGroup = new ArrayList<Map<String, String>>();
		List<Parameter> parameters;
		Map<String, String> errors = null;
		List<Map<String, String>> errorsParamProperties = null;
		String paramName;
		String paramDisplayName ;
		boolean isOptional;
		BaseVal defaultVal;
		Object standaloneChoices;
		List<Choice> valChoices; 
		String [] defaultValues;
		ArrayList<String> listOfValidChoices;
		List<ParameterProperty> paramProperties;
		ResourceTemplateAssociation resourceInstanceTypes;

		// This per-call flag gates the property validation of IspCredentialMappingDefault in the
		// branch below.
		boolean fixedTypeSelected = false;

		parameters = paramGroup.getParameters();
		if(paramsMapCopy != null){

			for(Parameter p : parameters)
			{
				// Both results are reset for every parameter so that errors from the previous
				// parameter are not added again.
				errors = null;
				errorsParamProperties = null;
				paramName = p.getName();
				paramDisplayName = p.getDisplayName();
				isOptional = p.isOptional();
				defaultVal = p.getDefaultValue();
				// Defaults and allowed choices are derived for every parameter, but they are used
				// only in the non-property branch.
				defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal);
				valChoices = p.getValueChoices();
				listOfValidChoices = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				paramProperties = p.getProperties();
				resourceInstanceTypes = p.getResourceTemplateAssociation();
				//parameters with properties are validated property by property
				if(paramProperties.size() > 0){
					if (paramName.equals("IspCredentialMappingDefault")){
						if(fixedTypeSelected){
							errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName, paramDisplayName, paramsMapCopy, paramProperties);
						}
					}
					else{
						errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName, paramDisplayName, paramsMapCopy, paramProperties);
					}
				}
				else{
					if(!isOptional){
						// If the parameter name is absent from the map, null is passed on as the
						// submitted value.
						standaloneChoices = paramsMapCopy.get(paramName);
						errors = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues, resourceInstanceTypes);
					}
				
				}
				if(errors != null){
					// A returned map that is empty means no error, so it is not recorded.
					if(errors.size() > 0){
						errorsParamGroup.add(errors);
					}
				}
				if(errorsParamProperties != null){
					for(Map<String, String> paramErrors : errorsParamProperties){
						errorsParamGroup.add(paramErrors);
					}
				}
			}
			return errorsParamGroup;
		}

		return errorsParamGroup;
	}

	/**
	 * Only the DefaultPermissionRoles entry is examined, and it yields at most one error map. An
	 * absent key or a null value map yields an empty list. A present key whose value is the empty
	 * string yields one missing-value error naming "Roles".
	 */
	private List<Map<String,String>> validateAuthorizationByRole(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {
		paramGroup.getParameters();
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		Map<String, String> errorMessage = new HashMap<String, String>();
		if(paramsMapCopy != null) {
			
			if(paramsMapCopy.containsKey("DefaultPermissionRoles")) {
				if(paramsMapCopy.get("DefaultPermissionRoles") == "" || paramsMapCopy.get("DefaultPermissionRoles").equals("")) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[] { "Roles" });
					// The helper builds the error map from the localized message; it replaces the
					// empty map created above.
					errorMessage = StandaloneRuleValidator.addErrorMessage(msg);					
				}
			}			
			
			if(errorMessage.size() > 0){
				errorsParamGroup.add(errorMessage);
			}
		}
		return errorsParamGroup;
	}
}
