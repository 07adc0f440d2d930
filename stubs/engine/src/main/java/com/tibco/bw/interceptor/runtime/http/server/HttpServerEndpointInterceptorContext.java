// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime.http.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorContext;

public interface HttpServerEndpointInterceptorContext extends EndpointInterceptorContext {

    HttpServletRequest getHttpServerRequest();

    HttpServletResponse getHttpServerResponse();
}
