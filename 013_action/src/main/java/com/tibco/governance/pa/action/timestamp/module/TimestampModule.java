/*
 * An empty class; only the implicit default constructor exists.
 */
package com.tibco.governance.pa.action.timestamp.module;

public class TimestampModule {

}
