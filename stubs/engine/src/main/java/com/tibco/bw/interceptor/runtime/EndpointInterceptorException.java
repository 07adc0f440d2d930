// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime;

public class EndpointInterceptorException extends Exception {

    private static final long serialVersionUID = 1L;

    public EndpointInterceptorException(String message, Throwable cause) {
        super(message, cause);
    }
}
