package com.tibco.governance.bw.lifecycle.listener;

/**
 * This exception is thrown by the JMS Transport layer when an error
 * occurs with setting up the connections or sending a message through
 * the JMS service.
 */
public class TransportException extends Exception {

	/**
	 * Serializable through Exception; the fixed version keeps serialized forms compatible.
	 */
	private static final long serialVersionUID = 1L;

	public TransportException() {
	}

	/**
	 * @param message
	 * @param cause
	 */
	public TransportException(String message, Throwable cause) {
		// Keeps the cause so the original JMS, naming or security failure remains in the stack
		// trace.
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public TransportException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public TransportException(Throwable cause) {
		super(cause);
	}

}
