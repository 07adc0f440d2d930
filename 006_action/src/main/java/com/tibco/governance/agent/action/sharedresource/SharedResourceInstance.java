package com.tibco.governance.agent.action.sharedresource;

import javax.xml.namespace.QName;

/**
 * A named, typed shared resource instance.
 */
public interface SharedResourceInstance {
	/**
	 * Returns the shared resource instance name
	 * 
	 * @return shared resource instance name
	 */
	public String getName();

	/**
	 * Returns the shared resource instance type
	 * 
	 * @return shared resource instance type
	 */
	public QName getType();
	
	/**
	 * Returns the shared resource instance
	 * 
	 * @return shared resource instance
	 */
	public Object getSharedResource();

	

}
