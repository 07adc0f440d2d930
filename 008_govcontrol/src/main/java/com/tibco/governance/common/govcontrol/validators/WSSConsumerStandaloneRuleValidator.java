/*
 * Validates the parameter groups a user entered for a WSS consumer standalone rule and returns one
 * error map per problem found. validateWSSConsumer first checks which groups appear together in
 * pgMap, then walks the rule template's parameter groups in template order and hands each to a
 * group-specific private validator. Flags set while handling the credential mapping group (SAML
 * chosen, fixed type selected) are read by the later SAML token and identity provider branches, so
 * those groups must come after it in the template. In the Confidentiality, Integrity and SAML
 * validators, a boolean parameter switches which later parameters are checked, so parameter order
 * matters there too. Per-value checks and error maps come from static helpers in
 * StandaloneRuleValidator.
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

/**
 * Holds no fields: every flag lives in locals of a single call, so one instance can serve any
 * number of rules in turn.
 */
public class WSSConsumerStandaloneRuleValidator {

	public WSSConsumerStandaloneRuleValidator() {
		
	}

	/**
	 * pgMap maps a parameter group name to that group's entered parameter values. Errors from the
	 * group-combination checks come first in the result, followed by the errors of each group in
	 * template order.
	 */
	public List<Map<String,String>> validateWSSConsumer(StandaloneRule rule, Map<String, Map<String, Object>> pgMap){
		// The template's groups drive the loop below, not pgMap's keys, so a group in pgMap that
		// the template lacks is checked only by the combination rules.
		RuleTemplate ruleTemplate = GovControlCache.getRuleTemplate(rule.getTemplate());
		List<ParameterGroup> parameterGroups = ruleTemplate.getParameterGroups();
		List<Map<String,String>> errorsInRule = new ArrayList<>();
		// These flags carry across loop iterations: the credential mapping group sets them and the
		// SAML and identity provider groups handled later read them.
		boolean isCredentialMappingSpecified = false, samlSelected = false, fixedTypeSelected = false;
		String parameterGroupChosen = null;

		// The three cases form an else-if chain, so at most one combination error is added. The
		// first case must be tested first, because WssProcessor with CredentialMapping and none of
		// the three features would also match the second case. The third case tests only whether
		// the verify keys are present in a group's map, not their values. Example: pgMap holding
		// just Integrity with a VerifySignatureSelected entry and no WssProcessor adds the
		// missing-resource error.
		if(pgMap.containsKey("WssProcessor") && pgMap.containsKey("CredentialMapping") && (!pgMap.containsKey("Confidentiality") && !pgMap.containsKey("Integrity") && !pgMap.containsKey("Timestamp"))){
			//WssProcessor and CredentialMapping given without any of Confidentiality, Integrity or Timestamp
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_UNNECESSARY_WSSPROCESSOR);
			Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			errorsInRule.add(errorMessage);
		}else if(pgMap.containsKey("WssProcessor") && (!pgMap.containsKey("Confidentiality") && !pgMap.containsKey("Integrity") && !pgMap.containsKey("Timestamp"))){
			//WssProcessor needs at least one of Confidentiality, Integrity or Timestamp
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_REQUIRED_FEATURES_WSSPROCESSOR);
			Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			errorsInRule.add(errorMessage);
		}else if((!pgMap.containsKey("WssProcessor")) && ((pgMap.containsKey("Confidentiality") && pgMap.get("Confidentiality").containsKey("VerifyDecryption"))|| (pgMap.containsKey("Integrity") && pgMap.get("Integrity").containsKey("VerifySignatureSelected"))|| (pgMap.containsKey("Timestamp") && pgMap.get("Timestamp").containsKey("VerifyTimestamp")))){
			//verification features require the WssProcessor group
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_WSSAUTHENTICATION_RESOURCE);
			Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			errorsInRule.add(errorMessage);
		}

		// An empty pgMap cannot match any combination case above, since each needs a key, so the
		// early return gives an empty list.
		if (!pgMap.isEmpty()) {

			for(ParameterGroup paramGroup : parameterGroups) {
				List<Map<String,String>> errorsParamGroup = new ArrayList<>();
				// Null when the user did not fill in this group. Every group validator returns an
				// empty list for a null map.
				Map<String, Object> paramsMapCopy = pgMap.get(paramGroup.getName());
				if(paramGroup.getName().equals("WssProcessor")) {			
					errorsParamGroup = validateWSSProcessor(paramGroup,paramsMapCopy);
				} else if (paramGroup.getName().equals("Confidentiality")) {
					errorsParamGroup = validateConfidentiality(paramGroup,paramsMapCopy);
				} else if (paramGroup.getName().equals("Integrity")) {
					errorsParamGroup = validateIntegrity(paramGroup, paramsMapCopy);
				} else if (paramGroup.getName().equals("Timestamp")) {
					errorsParamGroup = validateTimestamp(paramGroup, paramsMapCopy);
				} else if(pgMap.containsKey("CredentialMapping") && !isCredentialMappingSpecified) {
					if(paramsMapCopy!=null) {
						// The value must be a String or null; any other type makes this cast
						// throw.
						parameterGroupChosen = (String) paramsMapCopy.get("CredentialMappingType"); //get user entered credential mapping type
						if(parameterGroupChosen != null) {
							// An empty or unrecognised type still sets the flag after reporting
							// its error, so later SAML and identity provider groups are processed.
							// Only an absent value leaves the flag false.
							if(parameterGroupChosen.isEmpty()) {
								LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_CREDENTIALMAPPINGTYPE);
								Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
								errorsParamGroup.add(errorMessage);
								isCredentialMappingSpecified = true;
							} else if(parameterGroupChosen.equals("IdentityProvider")) {
								isCredentialMappingSpecified = true;
							} else if (parameterGroupChosen.equals("SAML")) {
								isCredentialMappingSpecified = true;
								samlSelected = true;
							} else {
								LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_CREDENTIALMAPPINGTYPE);
								Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
								errorsParamGroup.add(errorMessage);
								isCredentialMappingSpecified = true;
							}
						} else {
							LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_CREDENTIALMAPPINGTYPE);
							Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
							errorsParamGroup.add(errorMessage);
						}

						// Checked whatever CredentialMappingType held, including SAML or an
						// invalid value.
						Object standaloneFixedTypeSelected = paramsMapCopy.get("FixedTypeSelected");
						if(standaloneFixedTypeSelected != null) {
							// Boolean.valueOf yields true only for the text "true" in any letter
							// case. Any other text, such as "yes", counts as false.
							fixedTypeSelected = Boolean.valueOf(standaloneFixedTypeSelected.toString());
							if(fixedTypeSelected && pgMap.get("IdentityProviderCredentialMapping") == null)  {
								LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_PROP_VALUE, new Object[]{"Identity Provider", "Fixed Credential Mapping"});
								Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
								errorsParamGroup.add(errorMessage);
							}
						} else {
							// With no FixedTypeSelected value, a missing identity provider group
							// is an error unless SAML was chosen. Example: type
							// "IdentityProvider", no FixedTypeSelected and no
							// IdentityProviderCredentialMapping group gives the conditional
							// credential mapping error.
							if(pgMap.get("IdentityProviderCredentialMapping") == null && samlSelected == false) {
								LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_CONDITIONAL_CREDENTIAL_MAPPING);
								Map<String, String> errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
								errorsParamGroup.add(errorMessage);
							}
						}
					}
				} else if(isCredentialMappingSpecified && paramGroup.getName().equals("SAMLTokenCredentialMapping")) {
					// A missing SAML group when SAML was chosen reports two errors, one for the
					// token profile and one for the issuer name.
					if(paramsMapCopy == null && samlSelected == true) {
						Map<String, String> errorMessage = new HashMap<String, String>();
						LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_SAML_TOKEN_PROFILE);
						errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
						errorsParamGroup.add(errorMessage);
						errorMessage = new HashMap<String, String>();
						msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_SAML_ISSUER_NAME);
						errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
						errorsParamGroup.add(errorMessage);
					} else {
						// When SAML was not chosen, entered SAML values are ignored and
						// errorsParamGroup stays empty.
						if (samlSelected == true) {
							errorsParamGroup = validateSAMLTokenCredentialMapping(paramGroup, paramsMapCopy);
						}
					}
				} else if(isCredentialMappingSpecified && paramGroup.getName().equals("IdentityProviderCredentialMapping")) {
					// fixedTypeSelected is false here unless FixedTypeSelected held "true" when
					// the credential mapping group was handled.
					errorsParamGroup = validateIdentityProviderCredentialMapping(paramGroup, paramsMapCopy, fixedTypeSelected);
				}

				// Adds this group's errors to the rule's list in order; an empty list adds
				// nothing.
				if(errorsParamGroup.size()>0) {
					for (Map<String,String> errorsEachParamGroup : errorsParamGroup) {
						errorsInRule.add(errorsEachParamGroup);
					}

				}
			}
			return errorsInRule;
		} else {
			return errorsInRule;
		}

	}

	/**
	 * Checks every parameter of the group against the entered values, with no conditions between
	 * parameters.
	 */
	private List<Map<String, String>> validateWSSProcessor(ParameterGroup paramGroup,Map<String, Object> paramsMapCopy ) {

		List<Parameter> parameters  = paramGroup.getParameters(); 
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		if(paramsMapCopy!=null) {
			for(Parameter p : parameters) {
				Map<String, String> error = null;
				String paramName = p.getName(); 
				String paramDisplayName = p.getDisplayName();
				BaseVal defaultVal = p.getDefaultValue();
				// The parameter's defaults, allowed choices, display name and resource template
				// association are handed with the entered value to
				// validateValueChoicesAndDefaultValues, which returns the error map for that
				// value.
				String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal); 
				List<Choice> valChoices = p.getValueChoices();
				ArrayList<String> listOfValidChoices  = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();

				Object standaloneChoices = paramsMapCopy.get(paramName);	
				error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);
				// A null or empty map from the helper means the value passed.
				if(error != null && error.size() > 0){
					errorsParamGroup.add(error);
				}
			}
			return errorsParamGroup;
		} else {
			return errorsParamGroup;
		}
	}

	/**
	 * Only parameters that define properties are checked, through validateParameterProperties.
	 * IspCredentialMappingDefault is checked only when a fixed type was selected, and every other
	 * such parameter is always checked.
	 */
	private List<Map<String, String>> validateIdentityProviderCredentialMapping(ParameterGroup paramGroup,Map<String, Object> paramsMapCopy, boolean fixedTypeSelected) {
		List<Parameter> parameters  = paramGroup.getParameters(); 
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		if(paramsMapCopy!=null) {
			for(Parameter p : parameters) {
				List<Map<String, String>> errorsParamProperties = null;
				String paramName = p.getName();
				String paramDisplayName = p.getDisplayName();
				List<ParameterProperty> paramProperties = p.getProperties();
				if (paramProperties.size() > 0) {
					if (paramName.equals("IspCredentialMappingDefault")) {
						if(fixedTypeSelected) {
							errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName,paramDisplayName,paramsMapCopy,paramProperties);
						} 
					} else {
						errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName,paramDisplayName,paramsMapCopy,paramProperties);
					}
				}
				if(errorsParamProperties != null) {
					for (Map<String, String> paramErrors : errorsParamProperties) {
						errorsParamGroup.add(paramErrors);
					}
				}
			}
			return errorsParamGroup;
		} else {
			return errorsParamGroup;
		}
	}

	/**
	 * Walks the parameters in template order in two modes. Before SignAssertionSelected is met
	 * with a value, every required parameter is validated, SignAssertionSelected included. After
	 * it, AssertionValidity is always validated and other required parameters only when signing is
	 * on. Example: order AssertionValidity="specifiedPeriod", SignAssertionSelected="false",
	 * required X, optional ValidPeriod: the first two are validated, X is skipped, and ValidPeriod
	 * is validated because of the recorded validity.
	 */
	private List<Map<String, String>> validateSAMLTokenCredentialMapping(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {

		List<Parameter> parameters  = paramGroup.getParameters(); 
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		// beforeSignAssertionSelected starts true and becomes false once SignAssertionSelected has
		// a non-null value. If that value never arrives, the first mode lasts to the end.
		boolean signAssertionSelected = false, beforeSignAssertionSelected = true;
		String assertionValidity = null;
		if(paramsMapCopy != null) {

			for(Parameter p : parameters) {
				Map<String, String> error = null;
				String paramName = p.getName(); 
				String paramDisplayName = p.getDisplayName();
				boolean isOptional = p.isOptional();
				BaseVal defaultVal = p.getDefaultValue();
				String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal); 
				List<Choice> valChoices = p.getValueChoices();
				ArrayList<String> listOfValidChoices  = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();

				if(isOptional == false) {
					Object standaloneChoices = paramsMapCopy.get(paramName);

					if(beforeSignAssertionSelected){

						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);

						if(paramName.equals("SignAssertionSelected") && standaloneChoices != null) {
							signAssertionSelected = Boolean.valueOf(standaloneChoices.toString());
							beforeSignAssertionSelected = false;
						}
						if (paramName.equals("AssertionValidity")) {
							// The value must be a String or null for this cast. It is recorded so
							// the optional ValidPeriod check below can use it, which works only if
							// AssertionValidity comes before ValidPeriod.
							assertionValidity = (String) standaloneChoices;
						}															
					} else {

						if(paramName.equals("AssertionValidity")) {
							error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);
							assertionValidity = (String) standaloneChoices;
						} else {
							if(signAssertionSelected) {
								error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);				
							}
						}
					}

				} else {
					Object standaloneChoices;
					// Optional ValidPeriod is checked only when validity is "specifiedPeriod".
					// Other optional parameters are checked only when signing is on, and
					// IssuerName and SoapActor are never checked here.
					if(assertionValidity != null && assertionValidity.equals("specifiedPeriod") && paramName.equals("ValidPeriod")) {
						standaloneChoices = paramsMapCopy.get(paramName);
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);
					} else if(signAssertionSelected && !paramName.equals("ValidPeriod") && !paramName.equals("IssuerName") && !paramName.equals("SoapActor")){
						standaloneChoices = paramsMapCopy.get(paramName);
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);
					}
				}
				if(error != null && error.size() > 0){
					errorsParamGroup.add(error);
				}
			}
			return errorsParamGroup;
		} else {
			return errorsParamGroup;
		}
	}

	/**
	 * Reads only the entered map; paramGroup is not used. The tests look at whether keys are
	 * present, not at their values, so SetRequestTimestampSelected triggers them even when its
	 * value is false or null.
	 */
	private List<Map<String, String>> validateTimestamp(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		Map<String, String> errorMessage = new HashMap<String, String>();
		if(paramsMapCopy!=null) {
			// Without a TimeToLive key the error names both the field and the request timestamp
			// feature. With the key present but a null value, the second branch names only the
			// field. At most one error results.
			if (paramsMapCopy.containsKey("SetRequestTimestampSelected") && !paramsMapCopy.containsKey("TimeToLive")) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_PROP_VALUE, new Object[]{"Time to live", "Request Timestamp"});
				errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			} else if(paramsMapCopy.containsKey("SetRequestTimestampSelected") && paramsMapCopy.containsKey("TimeToLive") && paramsMapCopy.get("TimeToLive")==null) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_MISSING_PARAM_VALUE, new Object[]{"Time to live"});
				errorMessage = StandaloneRuleValidator.addErrorMessage(msg);
			}
			if(errorMessage.size() >0) {
				errorsParamGroup.add(errorMessage);
			}

			return errorsParamGroup;
		} else {
			return errorsParamGroup;
		}
	}

	/**
	 * Same two-mode walk as the SAML validator, keyed on EncryptRequestSelected. Once it has a
	 * value, later required parameters are validated only if encryption is on, and an
	 * EncryptSetting of "EncryptElements" turns on the check of the EncryptElements properties.
	 */
	private List<Map<String, String>> validateConfidentiality(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy ) {

		List<Parameter> parameters  = paramGroup.getParameters(); 
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		// encryptRequestSelected stays false if EncryptRequestSelected is never given a value.
		// Then every optional parameter below is skipped, although required ones are still
		// validated in the first mode.
		boolean encryptRequestSelected = false,encryptElementsSelected = false, beforeEncryptRequestSelected = true;

		if(paramsMapCopy!=null) {
			for(Parameter p : parameters) {
				List<Map<String, String>> errorsParamProperties = null;
				Map<String, String> error = null;
				String paramName = p.getName(); 
				String paramDisplayName = p.getDisplayName();
				boolean isOptional = p.isOptional();
				BaseVal defaultVal = p.getDefaultValue();
				String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal); 
				List<Choice> valChoices = p.getValueChoices();
				ArrayList<String> listOfValidChoices  = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				List<ParameterProperty> paramProperties = p.getProperties();
				ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();

				if(isOptional == false) {
					Object standaloneChoices = paramsMapCopy.get(paramName);

					if(beforeEncryptRequestSelected){

						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);

						if(paramName.equals("EncryptRequestSelected") && standaloneChoices != null) {
							encryptRequestSelected = Boolean.valueOf(standaloneChoices.toString());
							beforeEncryptRequestSelected = false;
						}															
					} else {


						if(encryptRequestSelected) {

							error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);

							if(paramName.equals("EncryptSetting") && standaloneChoices != null) {
								// The value must be a String for this cast. Only the exact text
								// "EncryptElements" sets the flag.
								String encryptSetting = (String) standaloneChoices;
								if(encryptSetting.equals("EncryptElements")) {
									encryptElementsSelected = true;
								}
							}
						}
					}

				} else {
					Object standaloneChoices;
					// TrustIsp, KeyAlias and SignAlgorithmSuite are optional but get checked
					// whenever encryption is on. The EncryptElements properties are checked only
					// when element encryption was chosen earlier, so EncryptSetting must come
					// before EncryptElements in the template.
					if(encryptRequestSelected && (paramName.equals("TrustIsp")||paramName.equals("KeyAlias")||paramName.equals("SignAlgorithmSuite"))){
						standaloneChoices = paramsMapCopy.get(paramName);
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);								
					} else if(encryptElementsSelected && paramName.equals("EncryptElements") && paramProperties.size() > 0){
						errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName,paramDisplayName,paramsMapCopy,paramProperties);
					} 
				}
				if(error != null && error.size() > 0){
					errorsParamGroup.add(error);
				}
				// Property checks can return several errors, and each one is added separately.
				if(errorsParamProperties != null){
					for (Map<String,String> paramErrors : errorsParamProperties) {
						errorsParamGroup.add(paramErrors);
					}
				}						
			}
			return errorsParamGroup;
		} else {
			return errorsParamGroup;
		}

	}

	/**
	 * Mirrors validateConfidentiality with SignRequestSelected as the switch and a SignSetting of
	 * "SignElements" turning on the check of the SignElements properties.
	 */
	private List<Map<String, String>> validateIntegrity(ParameterGroup paramGroup, Map<String, Object> paramsMapCopy) {
		List<Parameter> parameters  = paramGroup.getParameters(); 
		List<Map<String,String>> errorsParamGroup = new ArrayList<Map<String,String>>();
		boolean signRequestSelected = false,beforeSignRequestSelected = true,signElementsSelected = false;

		if(paramsMapCopy != null) {

			for(Parameter p : parameters) {
				List<Map<String, String>> errorsParamProperties = null;
				Map<String, String> error = null;
				String paramName = p.getName(); 
				String paramDisplayName = p.getDisplayName();
				boolean isOptional = p.isOptional();
				BaseVal defaultVal = p.getDefaultValue();
				String[] defaultValues = StandaloneRuleValidator.retrieveDefaultValue(defaultVal); 
				List<Choice> valChoices = p.getValueChoices();
				ArrayList<String> listOfValidChoices  = StandaloneRuleValidator.retrieveValueChoices(valChoices);
				List<ParameterProperty> paramProperties = p.getProperties();
				ResourceTemplateAssociation resourceInstanceTypes = p.getResourceTemplateAssociation();

				if(isOptional == false) {
					Object standaloneChoices = paramsMapCopy.get(paramName);

					if(beforeSignRequestSelected){

						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);

						if(paramName.equals("SignRequestSelected") && standaloneChoices != null) {
							signRequestSelected = Boolean.valueOf(standaloneChoices.toString());
							beforeSignRequestSelected = false;
						}															
					} else {


						if(signRequestSelected) {

							error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);

							if(paramName.equals("SignSetting") && standaloneChoices != null) {
								String encryptSetting = (String) standaloneChoices;
								// Only the exact text "SignElements" sets the flag. A value that
								// is not a String makes the cast above throw.
								if(encryptSetting.equals("SignElements")) {
									signElementsSelected = true;
								}
							}
						}
					}

				} else { 
					Object standaloneChoices;
					// SubjectIsp, SignAlgorithmSuite and DigestAlgorithm are optional but get
					// checked whenever signing is on. The SignElements properties are checked only
					// after SignSetting chose element signing earlier in parameter order.
					if(signRequestSelected && (paramName.equals("SubjectIsp")||paramName.equals("SignAlgorithmSuite")||paramName.equals("DigestAlgorithm"))){
						standaloneChoices = paramsMapCopy.get(paramName);
						error = StandaloneRuleValidator.validateValueChoicesAndDefaultValues(standaloneChoices,listOfValidChoices,paramDisplayName,defaultValues, resourceInstanceTypes);
					} else if(signElementsSelected && paramName.equals("SignElements") && paramProperties.size() > 0){
						errorsParamProperties = StandaloneRuleValidator.validateParameterProperties(paramName,paramDisplayName,paramsMapCopy,paramProperties);
					} 
				}
				if(error != null && error.size() > 0){
					errorsParamGroup.add(error);
				}
				if(errorsParamProperties != null){
					for (Map<String,String> paramErrors : errorsParamProperties) {
						errorsParamGroup.add(paramErrors);
					}
				}														
			}
			return errorsParamGroup;
		} else {
			return errorsParamGroup;
		}
	}
}
