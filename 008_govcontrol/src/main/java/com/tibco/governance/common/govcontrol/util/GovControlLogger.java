package com.tibco.governance.common.govcontrol.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Logger class which provides a logging facade to the underlying
 * logging implementation.
 */
public class GovControlLogger {

    /**
     * Prefix placed before the simple class name, so loggers are named e.g.
     * com.tibco.governance.common.govcontrol.GovControlCacheUtil.
     */
    private static String LOGGER_PREFIX = "com.tibco.governance.common.govcontrol.";
    /**
     * Defaults to console output; setLogToConsole(false) must be called before a logger is created
     * for slf4j to be used by it.
     */
    private static boolean logToConsole = true;
    /**
     * Levels are ordered ERROR=0 to TRACE=4; a message is shown when its level is at most this
     * value.
     */
    private static int logLevel = -1;
   
	public static final int LEVEL_ERROR = 0;
	public static final int LEVEL_WARN  = 1;
	public static final int LEVEL_INFO  = 2;
	public static final int LEVEL_DEBUG = 3;
	public static final int LEVEL_TRACE = 4;

	static {
		// ERROR by default; system properties set to "true" raise it, and the most detailed one
		// set wins, so LOG_TRACE beats LOG_DEBUG.
		logLevel = GovControlLogger.LEVEL_ERROR;
		if (System.getProperty("LOG_TRACE", "false").equals("true")) {
			logLevel = GovControlLogger.LEVEL_TRACE;
		}
		else if (System.getProperty("LOG_DEBUG", "false").equals("true")) {
			logLevel = GovControlLogger.LEVEL_DEBUG;
		}
		else if (System.getProperty("LOG_INFO", "false").equals("true")) {
			logLevel = GovControlLogger.LEVEL_INFO;
		}
		else if (System.getProperty("LOG_WARN", "false").equals("true")) {
			logLevel = GovControlLogger.LEVEL_WARN;
		}
    }
	
	
	/**
	 * Set whether to print log msgs to console or log file
	 */
	public static void setLogToConsole(boolean logToConsole) {
		GovControlLogger.logToConsole = logToConsole;
	}
	
	
	/**
     * Set the log level.
     */
    public static void setLoglevel(int level) {
        // Takes any int; values below 0 silence warn and lower, values above 4 act like trace.
        // Error output is never filtered by level.
        logLevel = level;
    }
    
    /*
     * Gets a class name for the last part of a period-delimited
     * string.
     */
    private String getClassName(Class clazz)
    {
        String cn = clazz.getName();
        // For a class with no package lastIndexOf gives -1 and the whole name is kept.
        int lastPeriod =  cn.lastIndexOf(".");
        cn = cn.substring(lastPeriod + 1);
        return cn;
    }

    /**
     * The slf4j logger instance logging through the facade.
     */
    private Logger logger = null;
    private Class clazz   = null;
    
    public GovControlLogger(Class clazz) {
        this.clazz = clazz;
		// If console output is on now, the slf4j logger is created lazily on the first call made
		// after console output is turned off.
		if (logToConsole == false) {
			logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
		}
    }

    /**
     * Logs a message at the ERROR logging level.
     * 
     * @param text the message to log
     */
    public void error(String text) {
		if (logToConsole) {
			// Console output goes to standard out even for errors.
			System.out.println(text);
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.error(text);
		}
    }
    /**
     * Logs a message at the error logging level.
     * 
     * @param text the message to log
     * @param t the throwable to log with the text
     */
    public void error(String text, Throwable t) {
		if (logToConsole) {
			System.out.println(text);
			t.printStackTrace();
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.error(text, t);
		}
		
    }
    
    
    
    /**
     * Logs a message at the warn logging level.
     * 
     * @param text the message to log
     */
    public void warn(String text) {
    	// Level filtering applies to both console and slf4j output, so slf4j can only narrow what
    	// passes here, never widen it.
    	if (logLevel < LEVEL_WARN) return;
		if (logToConsole) {
			System.out.println(text);
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.warn(text);
		}
    }

    /**
     * Logs a message at the warn logging level.
     * 
     * @param text the message to log
     * @param t the throwable to log with the text
     */
    public void warn(String text, Throwable t) {
    	if (logLevel < LEVEL_WARN) return;

		if (logToConsole) {
			System.out.println(text);
			t.printStackTrace();
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.warn(text, t);
		}

    }

    /**
     * Logs a message at the info logging level.
     * 
     * @param text the message to log
     */
    public void info(String text) {
    	if (logLevel < LEVEL_INFO) return;
		if (logToConsole) {
			System.out.println(text);
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.info(text);
		}
    }

    /**
     * Logs a message at the info logging level.
     * 
     * @param text the message to log
     * @param t the throwable to log with the text
     */
    public void info(String text, Throwable t) {
    	if (logLevel < LEVEL_INFO) return;
		if (logToConsole) {
			System.out.println(text);
			t.printStackTrace();
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.info(text, t);
		}
    }
    
    /**
     * Logs a message at the debug logging level.
     * 
     * @param text the message to log
     */
    public void debug(String text) {
    	if (logLevel < LEVEL_DEBUG) return;
		if (logToConsole) {
			System.out.println(text);
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.debug(text);
		}
    }

    /**
     * Logs a message at the debug logging level.
     * 
     * @param text the message to log
     * @param t the throwable to log with the text
     */
    public void debug(String text, Throwable t) {
    	if (logLevel < LEVEL_DEBUG) return;

		if (logToConsole) {
			System.out.println(text);
			t.printStackTrace();
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.debug(text, t);
		}
    }
    
    /**
     * Logs a message at the trace logging level.
     * 
     * @param text the message to log
     */
    public void trace(String text) {
    	if (logLevel < LEVEL_TRACE) return;
		if (logToConsole) {
			System.out.println(text);
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.trace(text);
		}
    }

    /**
     * Logs a message at the trace logging level.
     * 
     * @param text the message to log
     * @param t the throwable to log with the text
     */
    public void trace(String text, Throwable t) {
    	if (logLevel < LEVEL_TRACE) return;
		if (logToConsole) {
			System.out.println(text);
			t.printStackTrace();
		} else {
			if (logger == null) {
				logger = LoggerFactory.getLogger(LOGGER_PREFIX + getClassName(clazz));
			}
			logger.trace(text, t);
		}
    }
    
    /**
     * Checks if the trace-level is enabled.
     * 
     * @return true, if it is, false otherwise
     */
    public boolean isTraceEnabled() {
		// Before the slf4j logger exists the answer comes from the level set here; afterwards only
		// slf4j's own level is used, ignoring the level set here.
		if (logger == null) {
			if (logLevel >= LEVEL_TRACE) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return logger.isTraceEnabled();
		}
    }

    
    /**
     * Checks if the debug-level is enabled.
     * 
     * @return true, if it is, false otherwise
     */
    public boolean isDebugEnabled() {
		if (logger == null) {
			if (logLevel >= LEVEL_DEBUG) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return logger.isDebugEnabled();
		}
    }
    
    /**
     * Checks if the info-level is enabled.
     * 
     * @return true, if it is, false otherwise
     */
    public boolean isInfoEnabled() {
		if (logger == null) {
			if (logLevel >= LEVEL_INFO) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return logger.isInfoEnabled();
		}
    }    
    
    /**
     * Checks if the warn-level is enabled.
     * 
     * @return true, if it is, false otherwise
     */
    public boolean isWarnEnabled() {
		if (logger == null) {
			if (logLevel >= LEVEL_WARN) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return logger.isWarnEnabled();
		}
    }        
    
}
