package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction}.
 */
public interface RuleActionValidator {
	/**
	 * This type declares no per-feature checks, only a check of the whole object.
	 */
	boolean validate();

}
