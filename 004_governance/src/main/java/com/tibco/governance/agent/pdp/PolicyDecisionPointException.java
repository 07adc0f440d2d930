package com.tibco.governance.agent.pdp;

import com.tibco.governance.agent.GovernanceAgentException;

/**
 * Considered fatal to ruleset execution, or caused by it.
 */
public class PolicyDecisionPointException extends GovernanceAgentException {

    private static final long serialVersionUID = 1L;

    /**
     * Carries no message or cause, so callers that need a diagnosable failure should use one of
     * the other constructors.
     */
    public PolicyDecisionPointException() {
        super();
    } // end constructor()

    /**
     * Keeps the underlying cause attached so the ruleset failure can be traced back to its origin.
     */
    public PolicyDecisionPointException(String message, Throwable cause) {
        super(message, cause);
    } // end constructor()

    public PolicyDecisionPointException(String message) {
        super(message);
    } // end constructor()

    public PolicyDecisionPointException(Throwable cause) {
        super(cause);
    } // end constructor()

} // end class
