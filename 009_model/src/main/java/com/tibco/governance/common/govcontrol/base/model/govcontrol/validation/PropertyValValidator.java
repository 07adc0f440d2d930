/*
 * Declares validate() for a property value, plus checks of its name, its type string and its
 * value, which is given as a base value object.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal}.
 */
public interface PropertyValValidator {
	boolean validate();

	boolean validatePropertyName(String value);
	boolean validateType(String value);
	boolean validateValue(BaseVal value);
}
