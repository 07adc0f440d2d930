// Stands in for the host engine's API (endpoint interceptors of the engine's runtime).
package com.tibco.bw.interceptor.runtime;

import javax.security.auth.Subject;

/** What the engine hands an interceptor about one message passing an endpoint. */
public interface EndpointInterceptorContext {

    String getMessageID();

    /** "inFlow", "outFlow", ... */
    String getFlow();

    String getTransport();

    String getURI();

    String getApplicationName();

    String getApplicationVersion();

    Subject getSecurityContext();

    void setSecurityContext(Subject subject);
}
