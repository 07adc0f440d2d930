// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime;

/** Thrown by an interceptor to stop the handling of the message. */
public class EndpointInterceptorInterruptedException extends EndpointInterceptorException {

    private static final long serialVersionUID = 1L;

    public EndpointInterceptorInterruptedException(String message) {
        super(message, null);
    }
}
