/*
 * Checked exception raised by PdpMBeanFactory when the MBean server is missing or an MBean
 * invocation fails, with an optional cause.
 */
package com.tibco.governance.security.mbean;

/**
 * An exception class for PdpMBeanFactory
 *
 */
public class PdpMBeanException extends Exception 
{
    private static final long serialVersionUID = 3110223565749943347L;

	public PdpMBeanException(String msg)
    {
        super(msg);
    }

    public PdpMBeanException(String msg, Throwable t)
    {
        super(msg, t);
    }

}
