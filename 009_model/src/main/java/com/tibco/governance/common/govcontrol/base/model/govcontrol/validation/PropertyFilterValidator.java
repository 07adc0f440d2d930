package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter}.
 */
public interface PropertyFilterValidator {
	/**
	 * Checks one filter; the name and value are plain strings.
	 */
	boolean validate();

	boolean validatePropertyName(String value);
	boolean validatePropertyValue(String value);
}
