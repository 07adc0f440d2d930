/*
 * Checked exception for cache failures, carrying a message and optionally a cause.
 */
package com.tibco.governance.common.govcontrol.util;

public class GovControlCacheException extends Exception {

		private static final long serialVersionUID = 6521245782960637582L;

		public  GovControlCacheException() {
			// Passes an empty message, so getMessage returns an empty string, not null.
			super("");
		}

		public GovControlCacheException(String msg) {
			super(msg);
		}

		public GovControlCacheException(String msg, Throwable cause) {
			super(msg, cause);
		}

}
