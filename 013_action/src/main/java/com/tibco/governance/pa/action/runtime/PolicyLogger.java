/*
 * Thin wrapper over one SLF4J logger per class. Info, warn and error calls go straight through.
 * Debug and trace first consult the shared PolicyProperties trace flag, so calling them creates
 * that singleton if it does not exist yet.
 */
package com.tibco.governance.pa.action.runtime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyLogger {
    private Logger logger;
    
    public static PolicyLogger getLogger(Class clazz) {
        return new PolicyLogger(clazz);
    }    
     
    
    private PolicyLogger(Class clazz) {
        super();
        logger = LoggerFactory.getLogger(clazz);
    }
     
    public void info(String text) {
        logger.info(text);
    }
    
     
    public void warn(String text) {
        logger.warn(text);
    }
    
    public void error(String text) {
        logger.error(text);
    }
    
    /**
     * Logs the direct cause instead of the wrapper when there is one, unwrapping a single level
     * only; a null throwable throws NullPointerException.
     */
    public void error(String text, Throwable t) {
        if (t.getCause() != null) {
            t = t.getCause();
        }
        logger.error(text , t);
        
    }
    
    /**
     * Returns early only when both the trace flag and the SLF4J debug level are off; otherwise the
     * message still passes SLF4J's own level check, so the trace flag alone does not force output.
     */
    public void debug(String debugMsg) {
        if (!PolicyProperties.getInstance().isTraceEnable() && !logger.isDebugEnabled()) {
            return;
        }
        logger.debug(debugMsg);
    }  
    
    public void trace(String text) {
        if (!PolicyProperties.getInstance().isTraceEnable() && !logger.isTraceEnabled()) {
            return;
        }
        logger.trace(text);
    }
    
    public void trace(String text, Throwable t) {
        if (!PolicyProperties.getInstance().isTraceEnable() && !logger.isTraceEnabled()) {
            return;
        }
        logger.error(text, t);
    }
    
    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();       
    }
    
    public boolean isTraceEnabled() {
        return logger.isTraceEnabled();       
    }
 

    private static String getClassName(Class clazz) {
        String cn = clazz.getName();
        int lastPeriod = cn.lastIndexOf("."); 
        cn = cn.substring(lastPeriod);
        return cn;
    }
    
}
