/*
 * Single-method interface that maps a string to an SLF4J Logger.
 */
package com.tibco.governance.agent.action.api;

import org.slf4j.Logger;

public interface LoggerRetriever
{
	public abstract Logger retrieveLogger(String paramString);
}
