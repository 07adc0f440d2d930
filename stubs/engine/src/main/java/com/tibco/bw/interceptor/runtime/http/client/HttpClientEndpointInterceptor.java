// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime.http.client;

import com.tibco.bw.interceptor.runtime.http.HttpInterceptorException;

/** Called by the engine for each request an HTTP client of it sends and each response it gets. */
public interface HttpClientEndpointInterceptor {

    void invoke(HttpClientEndpointInterceptorContext context) throws HttpInterceptorException;
}
