// Stands in for the host engine's API (SOAP binding: the interceptor context of a SOAP message).
package com.tibco.bw.binding.soap.runtime.api;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorContext;

public interface SOAPEndpointInterceptorContext extends EndpointInterceptorContext {

    boolean isDirty();

    /** "service" or "reference". */
    String getBindingType();

    String getOperationName();

    String getPromotedName();

    Object getMessage();
}
