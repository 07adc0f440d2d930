package com.tibco.governance.agent;

import com.tibco.governance.agent.action.ActionException;

/**
 * Failure inside the governance agent. It is an ActionException, so the decision point can throw it
 * where an enforcement point expects an ActionException; an ActionException is not one of these.
 */
public class GovernanceAgentException extends ActionException {

	private static final long serialVersionUID = 1L;

	/**
	 * Identifier (or error code) of the message that tells of the failure; null unless set.
	 */
	private String _messageCode = null;

	public GovernanceAgentException() {
		// The cast selects the String constructor, because a bare null would also match the
		// Throwable one.
		super((String) null);
	}

	public GovernanceAgentException(String message) {
		super(message);
	}

	public GovernanceAgentException(String message, Throwable cause) {
		super(message, cause);
	}

	public GovernanceAgentException(Throwable cause) {
		super(cause);
	}

	public String getMessageCode() {
		return _messageCode;
	}

	/**
	 * No constructor sets the code, so set it after creating the exception.
	 */
	public void setMessageCode(String messageCode) {
		_messageCode = messageCode;
	}
}
