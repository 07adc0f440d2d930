package com.tibco.governance.agent.action.security;

import com.tibco.governance.agent.action.ActionException;

/**
 * Failure of a security action (authentication, authorization, message security); actions put it
 * in the context under ActionConstants.SECURITY_EXCEPTION before throwing it.
 */
public class SecurityException extends ActionException {

	private static final long serialVersionUID = 1L;

	/**
	 * Outside this package import this class by name; bare SecurityException otherwise means the
	 * unchecked java.lang class.
	 */
	public SecurityException(String message) {
		super(message);
	}

	public SecurityException(String message, Throwable cause) {
		super(message, cause);
	}

	public SecurityException(Throwable cause) {
		super(cause);
	}
}
