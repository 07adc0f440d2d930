/*
 * Declares validate() for a parameter group setting, plus checks of its group name, its list of
 * parameter settings and the parent group name it refers to.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting}.
 */
public interface ParameterGroupSettingValidator {
	boolean validate();

	boolean validateParamGroupName(String value);
	boolean validateParamSettings(EList<BaseParamSetting> value);
	boolean validateRefParentParamGroupName(String value);
}
