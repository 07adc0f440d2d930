package com.tibco.governance.agent.action;

/**
 * Checked failure of an action or of an action manager.
 */
public class ActionException extends Exception {

	/**
	 * Exception is Serializable; keep this fixed unless the serialized fields change.
	 */
	private static final long serialVersionUID = 1L;

	public ActionException(String message) {
		super(message);
	}

	public ActionException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message then comes from the cause, as Throwable(Throwable) sets it.
	 */
	public ActionException(Throwable cause) {
		super(cause);
	}
}
