/*
 * Obtains an SLF4J logger by name while the thread's context class loader is null, then restores
 * the previous loader unless that loader was null.
 */
package com.tibco.governance.pa.action.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogHelper {
	
	public static Logger getLogger(String name) {
        ClassLoader originalClassLoader = Thread.currentThread().getContextClassLoader();
        
        Thread.currentThread().setContextClassLoader( null );
        try {
            return LoggerFactory.getLogger(name);
        } finally {
            if ( originalClassLoader != null ) {
            	Thread.currentThread().setContextClassLoader( originalClassLoader );
            }
        }
	}
	
}
