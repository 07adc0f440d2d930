/*
 * Declares boolean checks for a parameter property: validate() for the whole object plus one check
 * per feature. Each check takes the candidate value in that feature's type, from names and flags
 * through choices and validation settings to the default value.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty}.
 */
public interface ParameterPropertyValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateDisplayName(String value);
	boolean validateDescription(String value);
	boolean validateHidden(boolean value);
	boolean validateType(String value);
	boolean validateUnbounded(boolean value);
	/**
	 * The value choices come as an EMF list of Choice objects, and the open-choice flag below is
	 * checked separately.
	 */
	boolean validateValueChoices(EList<Choice> value);
	boolean validateOpenChoice(boolean value);
	boolean validateValidationExtension(String value);
	/**
	 * The validation parameters use the same parameter-setting type that parameter group settings
	 * hold.
	 */
	boolean validateValidationParams(EList<BaseParamSetting> value);
	boolean validateResourceTemplateAssociation(ResourceTemplateAssociation value);
	boolean validateInternalSubVarAllowed(boolean value);
	boolean validateExternalSubVarAllowed(boolean value);
	boolean validateDefaultValue(BaseVal value);
}
