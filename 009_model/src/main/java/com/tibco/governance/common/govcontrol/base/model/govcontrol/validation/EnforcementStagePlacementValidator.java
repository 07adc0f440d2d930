package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement}.
 */
public interface EnforcementStagePlacementValidator {
	/**
	 * Checks one stage placement.
	 */
	boolean validate();

	boolean validateStage(String value);
	/**
	 * The interval is passed as a string, not a number.
	 */
	boolean validateInterval(String value);
}
