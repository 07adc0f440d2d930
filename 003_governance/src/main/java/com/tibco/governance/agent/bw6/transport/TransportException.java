package com.tibco.governance.agent.bw6.transport;

import com.tibco.governance.agent.GovernanceAgentException;

/**
 * Raised by JMSTransport when the connection to the governance server's message server cannot be
 * configured or set up. It is a GovernanceAgentException, so the bootstrapper's start sequence
 * handles it like any other agent failure.
 */
public class TransportException extends GovernanceAgentException {

    private static final long serialVersionUID = -2405716129438802273L;

    /**
     * Used when no underlying exception exists. The two-argument form keeps the cause for the
     * stack trace.
     */
    public TransportException(String message) {
        super(message);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
