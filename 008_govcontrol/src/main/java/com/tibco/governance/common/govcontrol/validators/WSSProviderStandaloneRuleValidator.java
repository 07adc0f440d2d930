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

/**
 * This class is used to validate the StandaloneRules which are of type 
 * Message Security-WSS Provider. This class provides implementations for validating 
 * only the fields which are associated with WSS Provider type rules. 
 *
 */
public class WSSProviderStandaloneRuleValidator {

	/**
	 * This method performs validations for parameters and parameter properties of Message Security rules
	 * ( only for WSS Provider type). <br><br>
	 * Below are the validations. <br>
	 * 1. If 'WssProcessor' is selected, then at least one of the 'Authentication', 'Confidentiality', 'Integrity',
	 * 'Timestamp' parameter groups should be selected. <br>
	 * 2. If 'WssProcessor' is not selected, then 'Authentication' and the verification settings of
	 * 'Confidentiality', 'Integrity' and 'Timestamp' must not be selected. <br>
	 * 3. Validations for each below parameter group are performed
	 * 'WssProcessor','Authentication','Confidentiality','Integrity','Timestamp'. <br>
	 * 
	 * @param rule
	 * 		StandaloneRule rule
	 * @param pgMap
	 * 		Map<String, Map<String, Object>> pgMap
	 * @return
	 * 		List<Map<String,String>> - A List of Maps of validation error messages, if any.
	 * 		One entry is made into this List if the validation fails.
	 */
	public List<Map<String,String>> validateWSSProvider(StandaloneRule rule, Map<String, Map<String, Object>> pgMap) {
		// The template, not pgMap, decides which groups are visited and in what order, so errors
		// come out in the template's group order.
		RuleTemplate ruleTemplate = GovControlCache.getRuleTemplate(rule.getTemplate());
		List<ParameterGroup> parameterGroups = ruleTemplate.getParameterGroups();
		List<Map<String,String>> errorsInRule = new ArrayList<Map<String,String>>();
		
		// Validation for Parameter Group.
		if(pgMap.containsKey("WssProcessor")) 
		{
			// All four feature groups are checked by presence of the key only. An entry that is
			// present but empty still counts as selected.
			if(pgMap.containsKey("Authentication")==false && pgMap.containsKey("Confidentiality")==false &&
					pgMap.containsKey("Integrity")==false && pgMap.containsKey("Timestamp")==false	) {
				// Only one message is added however many groups are missing, so the caller sees at
				// most one required-features error from this check.
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_REQUIRED_FEATURES_WSSPROCESSOR);
				Map<String,String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
				errorsInRule.add(errorMessage);	
			}
		} 
		else if ((pgMap.containsKey("WssProcessor")==false) && (pgMap.containsKey("Confidentiality") && pgMap.get("Confidentiality").containsKey("VerifyDecryption")) ||
				(pgMap.containsKey("Integrity") && pgMap.get("Integrity").containsKey("VerifySignatureSelected")) ||
				(pgMap.containsKey("Timestamp") && pgMap.get("Timestamp").containsKey("VerifyTimestamp")) || pgMap.containsKey("Authentication")) 
		{
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_WSSAUTHENTICATION_RESOURCE);
			Map<String,String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			errorsInRule.add(errorMessage);	
		}
		
		// Validation for Parameters
		if(!pgMap.isEmpty()) {

			// Groups whose names match none of the five below are skipped. Their errorsParamGroup
			// stays an empty list and adds nothing.
			for(ParameterGroup paramGroup : parameterGroups) {
				List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();				
				// This is null when the rule did not select this group. Every group validator
				// returns an empty list for null, so an unselected group never reports errors.
				Map<String, Object> paramsMapCopy = pgMap.get(paramGroup.getName());
				
				// Validation for 'WssProcessor' Parameter Group.
				if(paramGroup.getName().equals("WssProcessor")) {
					errorsParamGroup = validateWSSProcessor(paramGroup, paramsMapCopy);
				}
				
				// Validation for 'Authentication' Parameter Group.
				else if(paramGroup.getName().equals("Authentication")) {
					errorsParamGroup = validateAuthentication(paramGroup, paramsMapCopy);
				}
				
				// Validation for 'Confidentiality' Parameter Group.
				else if(paramGroup.getName().equals("Confidentiality")) {
					errorsParamGroup = validateConfidentiality(paramGroup, paramsMapCopy);
				}
				
				// Validation for 'Integrity' Parameter Group.
				else if(paramGroup.getName().equals("Integrity")) {
					errorsParamGroup = validateIntegrity(paramGroup, paramsMapCopy);
				}
				// Validation for 'Timestamp' Parameter Group.
				else if(paramGroup.getName().equals("Timestamp")) {
					errorsParamGroup = validateTimestamp(paramGroup, paramsMapCopy);
				}
				// Each group's errors are appended in the order that group produced them.
				if(errorsParamGroup.size() > 0) {
					for(Map<String,String> errorsEachParamGroup : errorsParamGroup) {
						errorsInRule.add(errorsEachParamGroup);
					}
				}
			}
			return errorsInRule;
		}
		// An empty pgMap skips per-group validation, so the returned list holds only what the
		// group-selection checks above added.
		return errorsInRule;
	}

	/**
	 * This method performs Timestamp parameter group validations for Message Security rules( only for WSS Provider type).<br>
	 * A error message is added to List<Map> of error messages if any of the below validation steps fails.<br>
	 * 1. If 'SetResponseTimestampSelected' is selected, then 'TimeToLive' should be selected.<br>
	 * 2. If 'SetResponseTimestampSelected' is selected, then value for the parameter 'TimeToLive' should be specified.<br>
	 * 
	 * @param paramGroup
	 * 		ParameterGroup paramGroup
	 * @param paramsMapCopy
	 * 		Map<String,Object> paramsMapCopy
	 * @return
	 * 		List<Map<String,String>> - A List of Maps of validation error messages, if any.
	 * 		One entry is made into this List if the validation fails.
	 */
	private List<Map<String,String>> validateTimestamp(ParameterGroup paramGroup, Map<String,Object> paramsMapCopy) {
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		Map<String,String> errorMessage = new HashMap<String,String>();
		
		// A null map means the Timestamp group was not selected, so there is nothing to check and
		// the result is empty.
		if(paramsMapCopy != null) {
			
			// Validation checks for the Parameter 'TimeToLive' and Parameter Property 'Response Timestamp'.
			if(paramsMapCopy.containsKey("SetResponseTimestampSelected") && !paramsMapCopy.containsKey("TimeToLive")) { 
				// This covers the case where the response timestamp is on but the 'TimeToLive' key
				// is absent altogether. It reports a missing parameter-property value.
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_PROP_VALUE, "Time to live", "Response Timestamp");
				errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			} else if(paramsMapCopy.containsKey("SetResponseTimestampSelected") && paramsMapCopy.containsKey("TimeToLive") && paramsMapCopy.get("TimeToLive")==null) {
				// This covers the case where the key exists but maps to null. It is reported as a
				// missing parameter value, which is a different message from the absent-key case.
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, "Time to live");
				errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			}
			// At most one message is added, because the two branches are exclusive.
			if(errorMessage.size() > 0) {
				errorsParamGroup.add(errorMessage);
			}
		}
		return errorsParamGroup;
	}

	/**
	 * This method performs Authentication parameter group validations for Message Security rules( only for WSS Provider type).<br>
	 * A error message is added to List<Map> of error messages if any of the below validation steps fails.<br>
	 * 1. The parameter 'AuthenticationSetting' is validated for correct value choices and default values.<br>
	 * 2. If 'AuthenticationSetting' contains 'SamlToken', then the following required parameters are validated.<br>  
	 * 
	 * @param paramGroup
	 * 		ParameterGroup paramGroup
	 * @param paramsMapCopy
	 * 		Map<String,Object> paramsMapCopy
	 * @return
	 * 		List<Map<String,String>> - A List of Maps of validation error messages, if any.
	 * 		One entry is made into this List if the validation fails.
	 */
	private List<Map<String, String>> validateAuthentication(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {
		List<Parameter> parameters = paramGroup.getParameters();
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		// This becomes true only once 'AuthenticationSetting' has been read. Required SAML
		// parameters are therefore validated only if they come after 'AuthenticationSetting' in
		// the template's parameter order.
		boolean samlTokenSelected = false;	
		
		if(paramsMapCopy != null) {
			for(Parameter p : parameters) {
				Map<String,String> error = null;
				String paramName = p.getName();
				String paramDisplayName = p.getDisplayName();
				boolean optional = p.isOptional();
				BaseVal defaultVal = p.getDefaultValue();
				String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal);
				List<Choice> valChoices = p.getValueChoices();
				ArrayList<String> listOfValidChoices = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();
				
				// Validation for the Parameters of Authentication which are of type 'SamlToken'.
				if(!optional && samlTokenSelected) {
					Object standaloneChoices = paramsMapCopy.get(paramName);
					error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
				}
				
				// Validation for the Parameter Authentication setting.
				else {
					Object standaloneChoices = paramsMapCopy.get(paramName);
					// Before SAML is detected, only 'AuthenticationSetting' itself is validated.
					// Other parameters earlier in the list, required or not, are not checked.
					if(!samlTokenSelected && paramName.equals("AuthenticationSetting")) {
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
						if(standaloneChoices!=null) {
							// The setting's value is expected to be a multi-choice ArrayList of
							// strings. Any other runtime type fails this cast.
							ArrayList<String> standalonechoiceList = (ArrayList<String>)standaloneChoices;
							// SAML is detected by membership, so 'SamlToken' combined with other
							// choices still turns on the SAML parameter checks.
							if(standalonechoiceList.contains("SamlToken")) {
								samlTokenSelected = true;
							}
						}
					}
				}
				// The shared validator may return null or an empty map when there is no error.
				// Both are treated as no error.
				if(error!=null) {
					if(error.size() > 0) {
						errorsParamGroup.add(error);
					}
				}
			}
			return errorsParamGroup;
		}
		return errorsParamGroup;
	}

	/**
	 * This method performs WssProcessor parameter group validations for Message Security rules( only for WSS Provider type).<br>
	 * A error message is added to List<Map> of error messages if any of the below validation steps fails.<br>
	 * Below are the validation steps performed. <br>
	 * 1. Every parameter of the group is validated for correct value choices and default values.<br>
	 * 
	 * @param paramGroup
	 * 		ParameterGroup paramGroup
	 * @param paramsMapCopy
	 * 		Map<String,Object> paramsMapCopy
	 * @return
	 * 		List<Map<String,String>> - A List of Maps of validation error messages, if any.
	 * 		One entry is made into this List if the validation fails.
	 */
	private List<Map<String, String>> validateWSSProcessor(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {
		List<Parameter> parameters = paramGroup.getParameters();
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		
		// A null map means the group was not selected. In that case no parameter is checked and no
		// error is reported.
		if(paramsMapCopy != null) {
			for(Parameter p : parameters) {
				Map<String,String> error = null;
				
				String paramName = p.getName();
				String paramDisplayName = p.getDisplayName();
				BaseVal defaultVal = p.getDefaultValue();
				String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal);
				List<Choice> valChoices = p.getValueChoices();
				ArrayList<String> listOfValidChoices = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();
				
				// Validation for each Parameter of the 'WssProcessor' Parameter Group.
				Object standaloneChoices = paramsMapCopy.get(paramName);
				// Every parameter is validated here, whether optional or not. A parameter with no
				// entry in the map is passed as null.
				error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
				
				if(error!=null) {
					if(error.size() > 0) {
						errorsParamGroup.add(error);
					}
				}
			}
			return errorsParamGroup;
		}
		return errorsParamGroup;
	}

	/**
	 * This method performs Confidentiality parameter group validations for Message Security rules( only for WSS Provider type).<br>
	 * A error message is added to List<Map> of error messages if any of the below validation steps fails.<br>
	 * Below are the validation steps performed. <br>
	 * 1. Required parameters up to and including 'EncryptResponseSelected' are validated.<br>
	 * 2. If 'EncryptResponseSelected' is true, then the following required parameters are validated.<br>
	 * 3. If 'EncryptMethod' is 'UseResourceInstance', then the parameters 'TrustIsp' and 'KeyAlias' are validated.<br>
	 * 4. If 'EncryptSetting' is 'EncryptElements', then the parameter properties of 'EncryptElements' are validated.<br>
	 * 
	 * @param paramGroup
	 * 		ParameterGroup paramGroup
	 * @param paramsMapCopy
	 * 		Map<String,Object> paramsMapCopy
	 * @return
	 * 		List<Map<String,String>> - A List of Maps of validation error messages, if any.
	 * 		One entry is made into this List if the validation fails.
	 */
	private List<Map<String, String>> validateConfidentiality(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {
		List<Parameter> parameters = paramGroup.getParameters();
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		boolean encryptResponseSelected = false;
		boolean encryptElementsSelected = false;
		boolean useResourceInstanceSelected = false;
				
		if(paramsMapCopy != null) {
			// Parameters are split by their position in the template. Every required parameter up
			// to and including 'EncryptResponseSelected' is validated unconditionally. After it,
			// required parameters are validated only when that flag is true.
			boolean beforeEncryptResponseSelected = true;
			
			for(Parameter p : parameters) {
				Map<String,String> error = null;
				List<Map<String,String>> errorsParamProperties = null;
				
				String paramName = p.getName();
				String paramDisplayName = p.getDisplayName();
				boolean isOptional = p.isOptional();
				BaseVal defaultVal = p.getDefaultValue();
				String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal);
				List<Choice> valChoices = p.getValueChoices();
				ArrayList<String> listOfValidChoices = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				List<ParameterProperty> paramProperties = p.getProperties();
				ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();
				
				// Parameters for Encrypt Response Parameter Group.
				if(!isOptional) // If not Optional then validate the Parameter for correct default and value choices assignment
				{	
					Object standaloneChoices = paramsMapCopy.get(paramName);
					
					if(beforeEncryptResponseSelected) {
						// Validation for the Parameters of 'EncryptResponse' Parameter Group.
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
						if(paramName.equals("EncryptResponseSelected") && standaloneChoices != null) {
							// Boolean.valueOf yields true only for the text "true", ignoring case.
							// Any other value, for example "yes", turns off the
							// response-encryption checks.
							encryptResponseSelected = Boolean.valueOf(standaloneChoices.toString());
							// The phase switches only when 'EncryptResponseSelected' has a
							// non-null value. If it is missing, every later required parameter is
							// still validated as part of the first phase.
							beforeEncryptResponseSelected = false;
						}
					}
					else if(encryptResponseSelected) {
						// Validation for the Parameters of 'EncryptResponse' Parameter Group.
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
						// To indicate below parameter EncryptElements is selected for Encrypt Response Parameter group
						if(paramName.equals("EncryptSetting") && standaloneChoices != null) {
							// 'EncryptSetting' is expected to hold a single String choice, unlike
							// the list used for authentication.
							String encryptSetting = (String)standaloneChoices;
							if(encryptSetting.equals("EncryptElements")) {
								encryptElementsSelected = true;
							}
						}
						// To indicate below parameter UseResourceInstance is selected for Encrypt Response Parameter group
						if(paramName.equals("EncryptMethod") && standaloneChoices != null) {
							// 'EncryptMethod' must precede 'TrustIsp' and 'KeyAlias' in the
							// template. Otherwise useResourceInstanceSelected is still false when
							// those parameters are reached.
							String encryptMethod = (String)standaloneChoices;
							if(encryptMethod.equals("UseResourceInstance")) {
								useResourceInstanceSelected = true;
							}
						}
					}
					
				}
				else if(useResourceInstanceSelected && (paramName.equals("TrustIsp") || paramName.equals("KeyAlias"))) { // Resource instance parameters when UseResourceInstance is selected
					// 'TrustIsp' and 'KeyAlias' are optional in the template and are checked only
					// when the resource-instance method was chosen earlier in the loop.
					Object standaloneChoices = paramsMapCopy.get(paramName);
					error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
				}
				else if(encryptElementsSelected && paramName.equals("EncryptElements") && paramProperties.size() > 0 ) {
					// Property validation reads from the whole group map, not only this
					// parameter's value. It runs only if 'EncryptSetting' chose 'EncryptElements'
					// earlier in the loop and the parameter defines properties.
					errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName, paramDisplayName, paramsMapCopy, paramProperties);
				}
				if(error!=null) {
					if(error.size() > 0) {
						errorsParamGroup.add(error);
					}
				}
				// Property errors can be several per parameter, and each one is added as its own
				// entry.
				if(errorsParamProperties!=null) {
				   if(errorsParamProperties.isEmpty()==false) {
					for(Map<String, String> paramErrors :errorsParamProperties) {
						errorsParamGroup.add(paramErrors);
					}															
				  }
				}
			}
			return errorsParamGroup;
		}
		return errorsParamGroup;
	}

	/**
	 * This method performs Integrity parameter group validations for Message Security rules( only for WSS Provider type).<br>
	 * A error message is added to List<Map> of error messages if any of the below validation steps fails.<br>
	 * Below are the validation steps performed. <br>
	 * 1. Required parameters up to and including 'SignResponseSelected' are validated.<br>
	 * 2. If 'SignResponseSelected' is true, then the following required parameters are validated.<br>
	 * 3. If 'SignResponseSelected' is true, then the parameters 'SubjectIsp', 'SignAlgorithmSuite' and 'DigestAlgorithm' are validated.<br>
	 * 4. If 'SignSetting' is 'SignElements', then the parameter properties of 'SignElements' are validated.<br> 
	 * 
	 * @param paramGroup
	 * 		ParameterGroup paramGroup
	 * @param paramsMapCopy
	 * 		Map<String,Object> paramsMapCopy
	 * @return
	 * 		List<Map<String,String>> - A List of Maps of validation error messages, if any.
	 * 		One entry is made into this List if the validation fails.
	 */
	private List<Map<String, String>> validateIntegrity(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {
		List<Parameter> parameters = paramGroup.getParameters();
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		boolean signResponseSelected = false;
		// This uses the same two-phase scheme as Confidentiality. Required parameters up to
		// 'SignResponseSelected' are always validated, and later ones only when it is true.
		boolean beforeSignResponseSelected = true;
		boolean signElementsSelected = false;
		
		if(paramsMapCopy != null) {

		for(Parameter p : parameters) {
			Map<String,String> error = null;
			List<Map<String,String>> errorsParamProperties = null;
			
			String paramName = p.getName();
			String paramDisplayName = p.getDisplayName();
			boolean isOptional = p.isOptional();
			BaseVal defaultVal = p.getDefaultValue();
			String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal);
			List<Choice> valChoices = p.getValueChoices();
			ArrayList<String> listOfValidChoices = StandaloneRuleValidator.retrieveValueChoices(valChoices);
			List<ParameterProperty> paramProperties = p.getProperties();
			ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();
				
				if(!isOptional) // If not Optional then validate the Parameter for correct default and value choices assignment
				{
					Object standaloneChoices = paramsMapCopy.get(paramName);
					
					if(beforeSignResponseSelected) {
						// Validation for the Parameters of 'SignResponse' Parameter Group.
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
						if(paramName.equals("SignResponseSelected") && standaloneChoices != null) {
							// As above, only the text "true", ignoring case, enables the
							// response-signing checks.
							signResponseSelected = Boolean.valueOf(standaloneChoices.toString());
							// The phase stays unchanged if 'SignResponseSelected' is absent or
							// null.
							beforeSignResponseSelected = false;
						}
					}
					else if(signResponseSelected) {

						// Validation for the Parameters of 'Response Signing Settings' Parameter Group. 
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
						// To indicate below parameter SignElements is selected for Sign Response Parameter group
						if(paramName.equals("SignSetting") && standaloneChoices != null) {
							// 'SignSetting' is expected to hold a single String choice.
							// 'SignSetting' must precede 'SignElements' in the template for the
							// element properties to be checked.
							String signSetting = (String)standaloneChoices;
							if(signSetting.equals("SignElements")) {
								signElementsSelected = true;
							}
						}
					}
				}
				else if(signResponseSelected && (paramName.equals("SubjectIsp") || paramName.equals("SignAlgorithmSuite") || paramName.equals("DigestAlgorithm"))) {
					// Parameters for SignResponse type = true (Parameter Properties)
					Object standaloneChoices = paramsMapCopy.get(paramName);
					// These optional algorithm and identity parameters are validated only after
					// 'SignResponseSelected' has been read as true.
					error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices, listOfValidChoices, paramDisplayName, defaultValues,resourceInstanceTypes );
				}
				else if(signElementsSelected && paramName.equals("SignElements")  && paramProperties.size() > 0) {
					// This is skipped when 'SignElements' defines no properties, even if
					// 'SignElements' was chosen.
					errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName, paramDisplayName, paramsMapCopy, paramProperties);
				}
				if(error!=null) {
					if(error.size() > 0) {
						errorsParamGroup.add(error);
					}
				}
				if(errorsParamProperties!=null) {
					if(errorsParamProperties.isEmpty()==false) {
						for(Map<String, String> paramErrors :errorsParamProperties) {
							errorsParamGroup.add(paramErrors);
						}	
					}
				}
			}
		return errorsParamGroup;
	  }
		return errorsParamGroup;
	}

	
}
