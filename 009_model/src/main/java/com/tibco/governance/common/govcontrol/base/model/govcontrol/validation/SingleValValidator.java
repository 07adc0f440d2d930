/*
 * Applies the same checks as a single parameter setting, but to a single value: validate(), the
 * string value, the resource type and the referenced property names.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal}.
 */
public interface SingleValValidator {
	boolean validate();

	boolean validateValue(String value);
	boolean validateResourceType(QName value);
	boolean validateRefPropertyNames(EList<String> value);
}
