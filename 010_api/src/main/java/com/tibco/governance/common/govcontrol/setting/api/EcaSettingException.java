/*
 * Checked exception that carries a message and, optionally, the underlying throwable that caused
 * it.
 */
package com.tibco.governance.common.govcontrol.setting.api;

/**
 * 
 * Exception thrown by the different ECA handlers. 
 *
 */
public class EcaSettingException extends Exception {

	private static final long serialVersionUID = 3220434551027998121L;

	public EcaSettingException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the cause, so its stack trace prints under this exception's.
	 */
	public EcaSettingException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
