package com.tibco.governance.agent.prs;

import com.tibco.governance.agent.GovernanceAgentException;

/**
 * This class represents an exception that occurred in relation to the Policy 
 * Runtime Store.
 * 
 * 
 */
public class PolicyRuntimeStoreException extends GovernanceAgentException {

    private static final long serialVersionUID = 1L;

    /**
     * Default Constructor
     */
    public PolicyRuntimeStoreException() {
        super();
    } // end constructor()

    /**
     * Thrown by the store manager with a descriptive message and the underlying SQL or driver
     * error.
     */
    public PolicyRuntimeStoreException(String message, Throwable cause) {
        super(message, cause);
    } // end constructor()

    public PolicyRuntimeStoreException(String message) {
        super(message);
    } // end constructor()

    public PolicyRuntimeStoreException(Throwable cause) {
        super(cause);
    } // end constructor()

} // end class
