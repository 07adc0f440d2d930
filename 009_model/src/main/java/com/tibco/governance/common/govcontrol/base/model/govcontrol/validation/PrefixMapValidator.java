package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap}.
 */
public interface PrefixMapValidator {
	/**
	 * Checks one prefix-to-namespace mapping; both parts are plain strings.
	 */
	boolean validate();

	boolean validatePrefix(String value);
	boolean validateNamespace(String value);
}
