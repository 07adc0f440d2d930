package com.tibco.governance.security.mbean;

import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * Handles operations invoked on a PDP MBean.
 *
 */
public interface PdpMBeanHandler
{
	/**
	 * Receives operations invoked on the wrapped PDP MBean.
	 */
	Object invoke(String name, Object[] args, String[] signature)
		    throws MBeanException, ReflectionException;
}
