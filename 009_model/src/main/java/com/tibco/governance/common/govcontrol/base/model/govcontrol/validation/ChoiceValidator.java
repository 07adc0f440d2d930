package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice}.
 */
public interface ChoiceValidator {
	/**
	 * A choice pairs a stored value with a display label; each is checked separately.
	 */
	boolean validate();

	boolean validateValue(String value);
	boolean validateLabel(String value);
}
