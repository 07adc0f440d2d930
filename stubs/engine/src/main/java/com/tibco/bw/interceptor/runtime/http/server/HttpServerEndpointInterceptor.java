// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime.http.server;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorInterruptedException;
import com.tibco.bw.interceptor.runtime.http.HttpInterceptorException;

/** Called by the engine for each request to an HTTP endpoint it serves. */
public interface HttpServerEndpointInterceptor {

    void invoke(HttpServerEndpointInterceptorContext context)
            throws HttpInterceptorException, EndpointInterceptorInterruptedException;

    /** Called when invoke interrupted the request, to write the response. */
    void updateResponse(HttpServerEndpointInterceptorContext context, Exception exception);
}
