/*
 * Declares validate() for a parameter group plus one boolean check per feature, from names and
 * description through flags to its list of parameters.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup}.
 */
public interface ParameterGroupValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateDisplayName(String value);
	boolean validateDescription(String value);
	/**
	 * The flag checks take primitive booleans, so null never reaches them.
	 */
	boolean validateRequired(boolean value);
	boolean validateDefaultSelected(boolean value);
	boolean validateParameters(EList<Parameter> value);
	boolean validateHidden(boolean value);
}
