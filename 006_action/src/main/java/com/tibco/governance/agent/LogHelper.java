package com.tibco.governance.agent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gives the agent's loggers by category name (the categories are com.tibco.amx.governance.*, not
 * the package names).
 */
public class LogHelper {

	/**
	 * Takes a category name rather than a class, so one category can span several packages.
	 */
	public static Logger getLogger(String name) {
		return LoggerFactory.getLogger(name);
	}
}
