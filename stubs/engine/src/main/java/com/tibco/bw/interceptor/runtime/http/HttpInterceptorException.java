// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime.http;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorException;

public class HttpInterceptorException extends EndpointInterceptorException {

    private static final long serialVersionUID = 1L;

    public HttpInterceptorException(String message) {
        super(message, null);
    }
}
