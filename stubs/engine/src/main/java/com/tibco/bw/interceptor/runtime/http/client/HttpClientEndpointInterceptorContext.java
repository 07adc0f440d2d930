// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime.http.client;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorContext;

public interface HttpClientEndpointInterceptorContext extends EndpointInterceptorContext {

    /** The client's request object (HttpCore, commons-httpclient or JAX-RS client context). */
    Object getRequest();

    Object getResponse();

    HttpRequest getHttpClientRequest();

    HttpResponse getHttpClientResponse();
}
