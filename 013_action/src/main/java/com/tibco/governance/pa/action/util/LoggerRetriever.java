/*
 * Declares a lookup that returns an SLF4J logger for a given name.
 */
package com.tibco.governance.pa.action.util;

import org.slf4j.Logger;

public interface LoggerRetriever {

	public Logger retrieveLogger(String name);
}
