/*
 * Unchecked exception with only the default constructor, so it carries no message.
 */
package com.tibco.governance.pa.action.util;

public class UnimplementedMethodException extends RuntimeException {
	private static final long serialVersionUID = 6897459329484325260L;
}
