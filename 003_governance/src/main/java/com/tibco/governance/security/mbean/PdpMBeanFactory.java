/*
 * Wraps the platform MBean server for the PDP MBeans. A shared factory instance holds the server,
 * builds object names under the com.tibco.governance.pdp domain, registers and unregisters MBeans,
 * and invokes operations on them by type name. invokeMethod checks the server before each use,
 * while the register and unregister methods use the server set by the constructor directly.
 */
package com.tibco.governance.security.mbean;

import java.lang.management.ManagementFactory;
import java.util.Map;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

/**
 * A class has implementation to communicate with the mBeanServer 
 *
 */
public class PdpMBeanFactory 
{
		public static PdpMBeanFactory instance = null;
	private MBeanServer mbs = null;
	
	public PdpMBeanFactory(Map<String, Object> properties) 
	{
        // Both branches take the platform MBean server, so the properties map does not change the
        // result.
        if (properties == null) 
        {
            mbs = ManagementFactory.getPlatformMBeanServer();
        } 
        else 
        {
        	mbs = ManagementFactory.getPlatformMBeanServer();
        }
    }

	/*
	 * Return a PdpMBeanFactory Instance
     */
    public static PdpMBeanFactory getInstance(Map<String, Object> properties)
    {
    	// Only the first call's properties are used; later calls return the existing instance
    	// unchanged.
    	if(instance != null)
    		return instance;
    		
    	instance = new PdpMBeanFactory(properties);
    	
    	return instance;
    }
	
    /*
	 * Invoke a method with params, signature
     */
    public void invokeMethod(String subject, String method, Object[] params, String[] signature) throws PdpMBeanException
    {
    	try
    	{
    		checkMBeanServer();
    		// The subject becomes a name such as com.tibco.governance.pdp:type=PDP Manager; a name
    		// with no registered MBean throws here and is wrapped below.
    		ObjectInstance oi = mbs.getObjectInstance(getObjectName(subject));
    		mbs.invoke(oi.getObjectName(), method, params, signature);
    	}
    	catch(PdpMBeanException ex)
    	{
    		
    		// Rethrown unwrapped so a missing-server error keeps its own message.
    		throw ex;
    	}
    	catch(Exception ex)
    	{
    		throw new PdpMBeanException("Failed to invoke publisher - " + subject, ex);
    	}
    	
    }
    
   /*
	 * Check MBeanServer status by calling this method in each time when want to communicate with mbean
    */
   public void checkMBeanServer() throws PdpMBeanException
   {
   		// Fetches the server again if it was never set; the second check raises PdpMBeanException
   		// if it is still null.
   		if(mbs == null)
   		{
   			mbs = ManagementFactory.getPlatformMBeanServer();
   		}
   		
   		if(mbs == null)
   			throw new PdpMBeanException("MBeanserver for notification is not initialized.");
   }
   
   public void registerMBean(Object mbean, String mbeanName) throws InstanceAlreadyExistsException, MBeanRegistrationException,
                                                                    NotCompliantMBeanException, MalformedObjectNameException, NullPointerException
   {
   		mbs.registerMBean(mbean, getObjectName(mbeanName));
    }
 
   public void registerMBean(Object mbean, ObjectName mbeanName) throws InstanceAlreadyExistsException, MBeanRegistrationException,
                NotCompliantMBeanException
   {
      		mbs.registerMBean(mbean, mbeanName);
   }
  
   public void unregisterMBean(ObjectName mbeanName) throws InstanceNotFoundException, MBeanRegistrationException
   {
      		mbs.unregisterMBean(mbeanName);
   }
   
   public ObjectName getObjectName(String mbeanName) throws MalformedObjectNameException, NullPointerException
   {
       return new ObjectName("com.tibco.governance.pdp:type=" + mbeanName);
   }
  
}
