package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA}.
 */
public interface BaseECAValidator {
	/**
	 * This type declares no per-feature checks, only a check of the whole object.
	 */
	boolean validate();

}
