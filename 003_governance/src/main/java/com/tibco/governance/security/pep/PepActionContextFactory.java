/*
 * Creates one PepActionContext per message, keeps it in a map keyed by the message context ID, and
 * later clears it and drops it. getActionContext builds a fresh context on every call, replacing
 * any entry with the same ID, and gives it an expiry one cleanup interval ahead.
 * removeActionContext marks the context finished and either purges it at once or pushes its expiry
 * forward. The remaining removal is left to ActionContextMonitorThread, whose daemon thread wakes
 * every interval and purges the entries that have expired.
 */
package com.tibco.governance.security.pep;

import com.tibco.governance.pa.action.runtime.PolicyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PepActionContextFactory {
    private PolicyLogger logger= PolicyLogger.getLogger(PepActionContextFactory.class);
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls create a
     * single instance.
     */
    private static PepActionContextFactory pepActionContextFactory = null;
    /**
     * 15000 ms, that is 15 seconds: both the sleep between monitor sweeps and the lifetime given
     * to new or released contexts.
     */
    private long CLEANUP_INTERVAL = 15000;
    private HashMap<String,PepActionContext> actionContextMap = new HashMap<String,PepActionContext>();
    
    public static synchronized PepActionContextFactory getInstance() {
        if ( pepActionContextFactory == null ) {
            pepActionContextFactory = new PepActionContextFactory();
        }
        return pepActionContextFactory;
    }
    
    
    public PepActionContext getActionContext( PepMessageContext messageContext ) {
         return allocateActionContext(messageContext);
    }
    
    /**
     * A second message context with the same ID replaces the earlier context in the map without
     * clearing it.
     */
    private PepActionContext allocateActionContext(PepMessageContext messageContext) {
        // Build the action context for the message context
        PepActionContext actionContext = new PepActionContext( messageContext );
        actionContext.setMessageContext(messageContext);
        String contextID = messageContext.getContextID();
        actionContextMap.put(contextID, actionContext);
        logger.trace(new StringBuilder("Associate context for Application[")
            .append(messageContext.getApplicationName())
            .append("] - contextId[")
            .append(contextID)
            .append("]").toString());
        // A context created at time T gets expiry T + 15000, after which a sweep can purge it even
        // if it was never released; a later reset() shortens this to one second from that call.
        actionContext.setExpiredTime( System.currentTimeMillis() + CLEANUP_INTERVAL);
        return actionContext;
    }
    

	/**
	 * Setting the phase first makes executed() true. Immediate removal clears the context now;
	 * otherwise it stays for another interval until a monitor sweep finds it expired.
	 */
	public void removeActionContext(PepActionContext context, boolean immediate) {
        context.setLastPolicyPhase( "FinishFlow");
        
        if ( immediate ) {
            purgeActionContext(context.getMessageContext().getContextID());
        } else {
            // Set the cleanup timer one cleanup interval in the future
            context.setExpiredTime( System.currentTimeMillis() + CLEANUP_INTERVAL);
        }
		
	}

	 /**
	  * Precondition: the ID must be in the map, since the context looked up here is dereferenced
	  * at once. The stores are emptied in place, so any code still holding the context sees it
	  * empty.
	  */
	 private void purgeActionContext( String lastContextID ) {
	        PepActionContext context = actionContextMap.get(lastContextID);
	        String applicationName = context.getMessageContext().getApplicationName();
	        actionContextMap.remove(lastContextID);
	        if (logger.isTraceEnabled()) {
	        	logger.trace(new StringBuilder("Cleanup context for Application[")
	                .append(applicationName)
	                .append("] - contextId[")
	                .append(lastContextID)
	                .append("]")
	                .toString());
	        }
	        // removeSubject clears the thread-local subject of the calling thread; called from the
	        // monitor, that is the monitor's own thread local.
	        context.removeSubject();
	        context.getDocuments().clear();
	        context.getProperties().clear();
	        ((Map<?,?>) context.getObjects()).clear();
	    }
	 
	
	    
	    /**
	     * Inner, non-static class, so the sweep can call the outer purgeActionContext and read
	     * CLEANUP_INTERVAL. Its constructor starts a daemon thread, so creating an instance starts
	     * sweeping and the thread does not keep the JVM alive.
	     */
	    public class ActionContextMonitorThread implements Runnable {
	        private HashMap<String,PepActionContext> actionContextMap;
	        
	        public ActionContextMonitorThread(HashMap<String,PepActionContext> actionContextMap) {
	            this.actionContextMap=actionContextMap;
	            Thread cleanUpThread = new Thread( this, "ActionContextMonitorThread" );
	            cleanUpThread.setDaemon(true);
                cleanUpThread.start();
	        }
	        
	        public void run() {
	           // Loops forever, sleeping one interval between sweeps; an empty map skips the
	           // sweep, and any exception, interrupts included, is logged at trace level before
	           // the loop goes on.
	           for ( ;; ) {
	               try {
	            	   Thread.sleep(CLEANUP_INTERVAL);
	            	   if ( actionContextMap.size() == 0 ) {
                             continue;	                   
	            	   }
	 
                        int before = actionContextMap.size();
                        purgeExecutedContext();
	            	   if ( logger.isTraceEnabled()) {
	            		   logger.trace(new StringBuilder("Action context count: ")
	            		   		.append("before cleanup[")
	            		   		.append(before)
	            		   		.append("] after cleanup [")
	            		   		.append(actionContextMap.size())
	            		   		.append("]")
	            		   		.toString());
	            	   }
	               } catch (Exception e) {
	            	   logger.trace(e.getLocalizedMessage());
	            	   // Ignore and go on
	            	   continue;
                   }
	           }
	        }
	        
	      
			/**
			 * Collects the expired IDs first and purges them afterwards; when this map is the
			 * outer one, removing entries while iterating keySet would throw
			 * ConcurrentModificationException.
			 */
			private void purgeExecutedContext() {
	            List<String> contextIDList = new ArrayList<String>();
	    		for ( String contextID : actionContextMap.keySet() ) {
	    			PepActionContext context = actionContextMap.get(contextID);
	                long currentTime = System.currentTimeMillis();
	                // Strict comparison against a fresh time for each entry: an expiry of 1000 is
	                // purged at time 1001 but not at 1000.
	                if ( context.getExpiredTime() < currentTime ) {
	                    contextIDList.add(contextID);
	                } 

	    		}
	            for ( String contextID : contextIDList ) {
					purgeActionContext(contextID);	
					 logger.trace(new StringBuilder("Clean context for Application[")
	                    .append(contextID)
	                    .append("]").toString());
	            }
			}
	}
	

}
