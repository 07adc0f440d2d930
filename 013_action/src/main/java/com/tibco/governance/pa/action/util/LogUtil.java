/*
 * Writes authentication outcomes and exception chains to SLF4J loggers. logAction reads the
 * message-properties map from an ActionContext and logs it as one line to a success or failure
 * logger obtained through LogHelper. logException walks an exception's cause chain and logs the
 * deepest cause first.
 */
package com.tibco.governance.pa.action.util;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil  
{
    private static Logger logger=LoggerFactory.getLogger(LogUtil.class);

    @SuppressWarnings("unchecked")
	public static void logAction(ActionContext actionContext, boolean isAuthenticated){
		   
		// Without message properties nothing is logged, not even the outcome.
		Map<String, String> msgProprties = (Map<String, String>) actionContext.getObject(ActionConstants.MESSAGE_PROPERTIES);
		if(msgProprties == null){
			return;
		}
		
       Logger logAuthn=null;
       if (isAuthenticated) {
           logAuthn= LogHelper.getLogger("com.tibco.governance.login.success");
       }else{
           logAuthn= LogHelper.getLogger("com.tibco.governance.login.failure");
       }
       
       if (logAuthn!=null){
       	StringBuffer properties = new StringBuffer();
       	boolean first=true;     
       	properties.append("Properties - [");
           	// Builds text such as "Properties - [ a=1, b=2 ]", in the map's key iteration order.
           	for (String key : msgProprties.keySet()) {
               	if (first)
               		properties.append(" ");
               	else
               		properties.append(", ");     	
               	first=false;              	         	
               	
               	properties.append(key+"=");
               	properties.append(msgProprties.get(key));
           	}
           	properties.append(" ]");

       	if (isAuthenticated) {
           	logAuthn.info("Request is successfully authenticated." + properties.toString());
           }else{
           	logAuthn.error("Authentication failed. " + properties.toString() );
           }
       }       
   }
    
    /**
     * Log exception with the given logger.
     * @param log
     * @param msg
     * @param e
     */
    public static void logException(Logger log, String msg, Exception e) {
    	
    	// The causes of e go to the given logger, deepest first, while the summary line goes to
    	// this class's own logger; msg is logged only when e is null.
    	if ( e != null ) {
        	logException(log, e.getCause());
        	logger.error(ExceptionUtil.getCause(e).getLocalizedMessage());
    	} else {
    		logger.error(msg);
    	}
    }
    
    /**
     * Recurses to the end of the chain before logging, so messages run from the root cause
     * outward, and returns the deepest throwable.
     */
    private static Throwable logException(Logger log, Throwable t) {
    	if ( t == null ) {
    		return null;
    	}
    	
    	Throwable cause = logException(log, t.getCause());
    	
    	log.error(t.getLocalizedMessage());
    	
    	return ( cause == null ) ? t : cause;
    }
}
