/*
 * Implements the DynamicMBean contract by hand. getMBeanInfo describes a single parameterless
 * operation and no attributes, and invoke forwards every call to the handler given at
 * construction. The attribute methods reject single lookups and return empty lists for bulk ones.
 * The name and handler are fixed once the object is built.
 */
package com.tibco.governance.security.mbean;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

/**
 * JMX face of a PDP component: a dynamic MBean without attributes whose operations are all handed
 * to the PdpMBeanHandler. It offers one operation, "reset", which rebuilds the decision point.
 */
public class PdpMBeanWrapper implements DynamicMBean
{
	/**
	 * The operation name that getMBeanInfo advertises; JMX clients pass this string to invoke.
	 */
	public static final String OPERATION_RESET = "reset";

	private final String name;
	private final PdpMBeanHandler handler;

	public PdpMBeanWrapper(String name, PdpMBeanHandler handler)
	{
		this.name = name;
		this.handler = handler;
	}

	@Override
	public Object invoke(String actionName, Object[] params, String[] signature)
			throws MBeanException, ReflectionException
	{
		// actionName is not checked. Any operation name, listed or not, reaches the handler with
		// its arguments, and whatever the handler returns or throws goes straight back to the
		// caller.
		return handler.invoke(actionName, params, signature);
	}

	@Override
	public MBeanInfo getMBeanInfo()
	{
		// The operation has no parameters, a void result and ACTION impact, which tells JMX
		// clients that the call changes state.
		MBeanOperationInfo reset = new MBeanOperationInfo(OPERATION_RESET,
				"Reloads the policy decision point from its configuration.",
				new MBeanParameterInfo[0], "void", MBeanOperationInfo.ACTION);
		// The info is built anew on each call, and the name given to the constructor becomes the
		// MBean's description.
		return new MBeanInfo(getClass().getName(), name, new MBeanAttributeInfo[0],
				new MBeanConstructorInfo[0], new MBeanOperationInfo[] { reset },
				new MBeanNotificationInfo[0]);
	}

	@Override
	public Object getAttribute(String attribute) throws AttributeNotFoundException
	{
		// With no attributes declared, every attribute name is unknown.
		throw new AttributeNotFoundException(attribute);
	}

	@Override
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException
	{
		throw new AttributeNotFoundException(attribute.getName());
	}

	@Override
	public AttributeList getAttributes(String[] attributes)
	{
		// The bulk methods return empty lists instead of throwing, which the DynamicMBean contract
		// reads as no attribute retrieved or set.
		return new AttributeList();
	}

	@Override
	public AttributeList setAttributes(AttributeList attributes)
	{
		return new AttributeList();
	}
}
