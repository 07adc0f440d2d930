/*
 * Declares boolean checks for a base parameter setting: validate() for the whole object and one
 * check per feature, including the list of substitution variable references.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting}.
 */
public interface BaseParamSettingValidator {
	boolean validate();

	boolean validateParamName(String value);
	boolean validateType(String value);
	boolean validateRefParentParamName(String value);
	boolean validateSubVarRefs(EList<SubstitutionVariableRef> value);
	/**
	 * The argument is primitive, so there is no null case to handle.
	 */
	boolean validateForAgentInterface(boolean value);
}
