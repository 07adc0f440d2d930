// Stands in for the host engine's API (policy service of the engine's core runtime).
package com.tibco.bw.core.runtime.api.policy;

/** Failure while installing policies. */
public class PolicyInstallException extends Exception {

    private static final long serialVersionUID = 1L;

    public PolicyInstallException(String message, Throwable cause) {
        super(message, cause);
    }
}
