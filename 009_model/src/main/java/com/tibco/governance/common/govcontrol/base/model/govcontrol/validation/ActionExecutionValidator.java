/*
 * Declares the checks for an action execution: one whole-object validate() plus a boolean check
 * per feature, each given the candidate value in that feature's type.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import javax.xml.namespace.QName;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution}.
 */
public interface ActionExecutionValidator {
	boolean validate();

	boolean validateHost(QName value);
	boolean validateSection(String value);
	boolean validateEnforcementPoint(QName value);
	boolean validateStage(String value);
	boolean validateInterval(String value);
}
