// Stands in for the host engine's API (policy service of the engine's core runtime).
package com.tibco.bw.core.runtime.api.policy;

/** Failure while associating policies. */
public class PolicyAssociationException extends Exception {

    private static final long serialVersionUID = 1L;

    public PolicyAssociationException(String message, Throwable cause) {
        super(message, cause);
    }
}
