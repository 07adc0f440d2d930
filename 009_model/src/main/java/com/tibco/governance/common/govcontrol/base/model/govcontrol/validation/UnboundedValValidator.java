package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal}.
 */
public interface UnboundedValValidator {
	/**
	 * Checks the value as a whole.
	 */
	boolean validate();

	/**
	 * Values arrive as a list of plain strings.
	 */
	boolean validateValues(EList<String> value);
}
