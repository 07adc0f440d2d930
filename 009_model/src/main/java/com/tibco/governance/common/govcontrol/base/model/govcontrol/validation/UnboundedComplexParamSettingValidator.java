/*
 * Declares validate() for an unbounded complex parameter setting plus one check of its values,
 * which come as an EMF list of complex values.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting}.
 */
public interface UnboundedComplexParamSettingValidator {
	boolean validate();

	boolean validateValues(EList<ComplexVal> value);
}
