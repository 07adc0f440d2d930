/*
 * Walks the getCause chain to its innermost throwable; null input yields null.
 */
package com.tibco.governance.pa.action.util;

public class ExceptionUtil {
	
	public static Throwable getCause(Throwable e) {
		Throwable cause = e;
		while (e != null) {
			cause = e;
			e = e.getCause();
		}
		return cause;
	}
}
