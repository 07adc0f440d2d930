/*
 * Single-method contract that enforces policies for an enforcement context, reporting failures as
 * interceptor exceptions.
 */
package com.tibco.governance.policy.spi;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorException;

public interface EnforcementService 
{
	/**
	 * Enforce policies.
	 * @param context
	 */
	boolean enforcePolicies(EnforcementContext context) throws EndpointInterceptorException;
}
