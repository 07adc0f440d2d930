/*
 * Has the same shape as the complex parameter setting checks: validate() for the object plus one
 * check of its list of property values.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal}.
 */
public interface ComplexValValidator {
	boolean validate();

	boolean validateProperties(EList<PropertyVal> value);
}
