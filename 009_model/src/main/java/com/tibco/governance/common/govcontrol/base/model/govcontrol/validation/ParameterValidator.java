/*
 * Declares boolean checks for a parameter: validate() for the whole object plus one check per
 * feature, each receiving the candidate value in its own type. It covers every feature a parameter
 * property has and adds the optional flag, target object group selectors, nested properties and
 * the agent-interface flag.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter}.
 */
public interface ParameterValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateDisplayName(String value);
	boolean validateDescription(String value);
	boolean validateHidden(boolean value);
	boolean validateType(String value);
	boolean validateUnbounded(boolean value);
	/**
	 * This is a primitive flag, so the check sees only true or false.
	 */
	boolean validateOptional(boolean value);
	boolean validateValueChoices(EList<Choice> value);
	boolean validateOpenChoice(boolean value);
	boolean validateValidationExtension(String value);
	boolean validateValidationParams(EList<BaseParamSetting> value);
	boolean validateResourceTemplateAssociation(ResourceTemplateAssociation value);
	boolean validateTogSelectors(EList<TargetObjectGroupSelector> value);
	boolean validateInternalSubVarAllowed(boolean value);
	boolean validateExternalSubVarAllowed(boolean value);
	/**
	 * Nested properties are checked as a list of ParameterProperty objects, a type that has its
	 * own validator interface.
	 */
	boolean validateProperties(EList<ParameterProperty> value);
	boolean validateDefaultValue(BaseVal value);
	boolean validateForAgentInterface(boolean value);
}
