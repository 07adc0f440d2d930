package com.tibco.governance.common.govcontrol.validators;

/**
 * Checked exception for validation failures that also carries a message code, settable after
 * construction, for lookup of a localized message.
 */
public class ValidatorException extends Exception {

	public static final String CODE_DUPLICATE_POLICY_SET = "messagecode.duplicate.policyset";

	public static final String CODE_DUPLICATE_POLICY = "messagecode.duplicate.policy";

	public static final String CODE_DUPLICATE_CONFIGURATION = "messagecode.duplicate.configuration";

	public static final String CODE_ADD_POLICY_SET_ERROR = "messagecode.add.policyset.error";

	public static final String CODE_UPDATE_POLICY_SET_ERROR = "messagecode.update.policyset.error";

	/** The message code for this exception. */
	private String _messageCode = "";
	/**
	 * Fixed version so serialized instances stay readable while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new validator exception.
	 */
	public ValidatorException() {
		super();
	}

	/**
	 * Instantiates a new validator exception.
	 *
	 * @param message the message
	 * @param cause the cause
	 */
	public ValidatorException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Instantiates a new validator exception.
	 *
	 * @param message the message
	 */
	public ValidatorException(String message) {
		super(message);
	}

	/**
	 * Instantiates a new validator exception.
	 *
	 * @param cause the cause
	 */
	public ValidatorException(Throwable cause) {
		super(cause);
	}

	/**
	 * This method returns the message code of the exception.
	 *
	 * @return String
	 */
	public String getMessageCode() {
		return _messageCode;
	}

	/**
	 * This method sets the message code for the exception.
	 * Some of the message codes are declared in this class as static, you can use them.
	 *
	 * @param messageCode the new message code
	 */
	public void setMessageCode(String messageCode) {
		_messageCode = messageCode;
	}

}
