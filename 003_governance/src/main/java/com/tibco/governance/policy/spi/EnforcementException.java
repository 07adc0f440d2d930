/*
 * Checked exception for enforcement failures, carrying a message and a cause through the endpoint
 * interceptor exception type.
 */
package com.tibco.governance.policy.spi;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorException;

public class EnforcementException extends EndpointInterceptorException
{
	private static final long serialVersionUID = 5678397770128237832L;

	public EnforcementException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
