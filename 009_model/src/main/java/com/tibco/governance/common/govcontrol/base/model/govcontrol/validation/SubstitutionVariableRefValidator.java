package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef}.
 */
public interface SubstitutionVariableRefValidator {
	/**
	 * Checks one variable reference; the name and type are plain strings.
	 */
	boolean validate();

	boolean validateName(String value);
	boolean validateType(String value);
}
