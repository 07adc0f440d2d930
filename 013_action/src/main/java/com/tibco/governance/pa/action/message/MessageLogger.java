/*
 * Wraps an SLF4J logger so callers can log BundleMessage entries with arguments. At each level the
 * short overloads pack their arguments into an Object array and delegate to the array form, which
 * builds a LocalizedMessage and passes its text to the logger. A JVM-wide DEBUG flag, read once
 * from the DEBUG system property when the class loads, lets debug and trace calls pass their level
 * check even when the logger has that level off, and also echoes their text to standard output.
 * getSecurityException builds an exception from a bundle message for the caller to throw.
 */
package com.tibco.governance.pa.action.message;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageLogger {

	 /**
	  * Logger names are this prefix plus a class name that starts with a period, so every logger
	  * made here sits under one shared parent name.
	  */
	 private static String  LOGGER_PREFIX = "com.tibco.governance.policy";
	 
	 /**
	  * Static and shared by every instance; the static block below is the only code that sets it.
	  */
	 private static boolean DEBUG = false;
	 
	 static {
		 // Only the exact string "true" turns debug echo on, so "TRUE" or "yes" leave it off. The
		 // "false" default keeps equals from running on null when the property is absent.
		 String LOG_DEBUG = System.getProperty("DEBUG", "false");
		 if ( LOG_DEBUG.equals("true"))
			 DEBUG = true;
	 }
	 
	 private Logger logger = null;
		
	 public MessageLogger(Class clazz)
	 {
		 // For class a.b.Outer$Inner, getClassName returns ".Outer$Inner", so the logger name is
		 // the prefix followed by ".Outer$Inner".
		 logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
		 checkLogger();
	 }
		 
	 public MessageLogger(String className)
	 {
		 // This constructor adds the period itself, so "Policy" here gives the same logger name as
		 // a class whose simple name is Policy.
		 logger = LoggerFactory.getLogger(LOGGER_PREFIX + "." + className);
		 checkLogger();
	 }
		
	 public MessageLogger(Logger logger)
	 {
		 // The logger is used as given, and checkLogger has an empty body, so a null here only
		 // fails at the first logging call.
		 this.logger = logger;
		 checkLogger();
	 }

		
	 private void checkLogger() {
	 }
		
	 public void info(BundleMessage bundleMsg)
	 {
		 // The literal null binds to the Object[] overload, the more specific of the two-argument
		 // forms, so LocalizedMessage gets a null array rather than a one-element array holding
		 // null.
		 info(bundleMsg, null);
	 }

	 public void info(BundleMessage bundleMsg, Object first)
	 {
		 info(bundleMsg, new Object[] { first });
	 }
		
	 public void info(BundleMessage bundleMsg, Object first, Object second)
	 {
		 info(bundleMsg, new Object[] { first, second });
	 }
		
	 public void info(BundleMessage bundleMsg, Object first, Object second, Object third)
	 {
		 info(bundleMsg, new Object[] { first, second, third });
	 }
		
	 public void info(BundleMessage bundleMsg, Object[] args)
	 {
		 // Every info overload ends here, and the message is built even when info is disabled.
		 LocalizedMessage msg = new LocalizedMessage(bundleMsg, args);
		 logger.info(msg.getLocalizedMessage());;
	 }
		
	 public void warn(BundleMessage bundleMsg)
	 {
		 warn(bundleMsg, null);
	 }

	 public void warn(BundleMessage bundleMsg, Object first)
	 {
		 warn(bundleMsg, new Object[] { first });
	 }
		
	 public void warn(BundleMessage bundleMsg, Object first, Object second)
	 {
		 warn(bundleMsg, new Object[] { first, second });
	 }
		
	 public void warn(BundleMessage bundleMsg, Object[] args)
	 {
		 LocalizedMessage msg = new LocalizedMessage(bundleMsg, args);
		 logger.warn(msg.getLocalizedMessage());
	 }

	 public void error(String text, Throwable t)
	 {
			
		// The message argument is taken from the throwable, so t must be non-null or
		// t.getLocalizedMessage() throws NullPointerException; passing t also logs its stack
		// trace.
		LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_FREE_FORM, new Object[] { t.getLocalizedMessage() });
		logger.error(msg.getLocalizedMessage(), t);
	 }
		
	 public void error(BundleMessage bundleMsg, String text, Throwable t)
	 {
		LocalizedMessage msg = new LocalizedMessage(bundleMsg, new Object[] { text });
		logger.error(msg.getLocalizedMessage(), t);
	 }
		
	
	 public boolean isDebugEnabled()
	 {
		return logger.isDebugEnabled();
	 }
	 
	 public void debug(String debugMsg) {
		 // Either switch is enough. With DEBUG on and the logger's debug level off, SLF4J drops
		 // the logger.debug call but the text still prints to standard output.
		 if ( DEBUG || logger.isDebugEnabled() ) {
			 logger.debug(debugMsg);
			 if ( DEBUG )
				 System.out.println(debugMsg);
		 }
	 }
	
	 public void debug(BundleMessage bundleMsg) {
		 // Checking first avoids building the argument array and formatting the message when
		 // nothing would be written.
		 if ( DEBUG || logger.isDebugEnabled() ) 
			 debug(bundleMsg, null);
	 }

	 public void debug(BundleMessage bundleMsg, Object first )
	 {
		 if ( DEBUG || logger.isDebugEnabled() )  
			 debug(bundleMsg, new Object[] { first } );
	 }

	 public void debug(BundleMessage bundleMsg, Object first, Object second )
	 {
		 if ( DEBUG || logger.isDebugEnabled() ) 
			 debug(bundleMsg, new Object[] { first, second } );
	 }

	 public void debug(BundleMessage bundleMsg, Object[] args)
	 {
		// Unlike the shorter overloads, this array form has no guard of its own, so direct callers
		// always pay for formatting.
		LocalizedMessage msg = new LocalizedMessage(bundleMsg, args);
		logger.debug(msg.getLocalizedMessage());
		if ( DEBUG ) 
			System.out.println(msg.getLocalizedMessage());
	 }

	
	 public void trace( String text )
	 {
		// The text becomes the single argument of the debug free-form message, and because text is
		// a String it resolves to trace(BundleMessage, Object), so it is logged at trace level.
		if ( DEBUG || logger.isTraceEnabled() ) 
			trace(PolicyActionsMessageBundle.OGS_PA_DEBUG_FREE_FORM, text );
	 }
		
	 public void trace( String text, Throwable t )
	 {
		// Unlike the other trace forms, this one never prints to standard output, so with DEBUG on
		// and trace disabled the logger discards it.
		if ( DEBUG || logger.isTraceEnabled() ) {
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_TRACE_FREE_FORM, new Object[] { t.getLocalizedMessage() });
			logger.trace(msg.getLocalizedMessage(), t);
		}
	 }

	 public void trace(BundleMessage bundleMsg)
	 {
		if ( DEBUG || logger.isTraceEnabled() ) 
			trace(bundleMsg, null);
	 }

	 public void trace(BundleMessage bundleMsg, Object first)
	 {
		if ( DEBUG || logger.isTraceEnabled() ) 
			trace(bundleMsg, new Object[] { first });
	 }

	 public void trace(BundleMessage bundleMsg, Object first, Object second)
	 {
		if ( DEBUG || logger.isTraceEnabled() ) 
			trace(bundleMsg, new Object[] { first, second });
	 }

	 public void trace(BundleMessage bundleMsg, Object first, Object second, Object third)
	 {
		 if ( DEBUG || logger.isTraceEnabled() ) 
			 trace(bundleMsg, new Object[] { first, second, third });
	 }
	 public void trace(BundleMessage bundleMsg, Object[] args)
	 {
		LocalizedMessage msg = new LocalizedMessage(bundleMsg, args);
		logger.trace(msg.getLocalizedMessage());
		if ( DEBUG ) 
			System.out.println(msg.getLocalizedMessage());
	 }

	 public SecurityException getSecurityException(BundleMessage bundleMsg, Object[] args)
	 {
		 LocalizedMessage msg = new LocalizedMessage(bundleMsg, args);
		 // The exception carries the text without its error code; it is returned, not thrown or
		 // logged.
		 return new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
	 }
	 
	 // Simple class name including the leading period, e.g. ".MyClass"
	 private String getClassName( Class clazz ) {
		 String cn = clazz.getName();
		 
		 // For a class in the default package the name has no period, so lastIndexOf returns -1
		 // and substring(-1) throws StringIndexOutOfBoundsException.
		 int lastPeriod = cn.lastIndexOf(".");
		 
		 cn = cn.substring(lastPeriod);
		 
		 return cn;
	 }
}
