/*
 * Checked exception that keeps a summary beside its message; toString shows the summary, and
 * setSummary can change it. The string constructors set the message and the summary to the same
 * text. The BundleMessage constructors first format the bundle message with their arguments. The
 * cause-only constructor uses a fixed prompt text.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

import com.tibco.neo.localized.BundleMessage;

public class GCBaseException extends Exception {
	private static final long serialVersionUID = 1289115530762479L;
	private String summary;

	public GCBaseException() {
		super("");
	}

	public GCBaseException(final String msg) {
		super(msg);
		summary = msg;
	}

	public GCBaseException(final String msg, final Throwable cause) {
		super(msg, cause);
		summary = msg;
	}

	public GCBaseException(final BundleMessage bmsg, final Object[] args, final Throwable cause) {
		this(bmsg.format(args), cause);
	}

	public GCBaseException(final BundleMessage bmsg) {
		this(bmsg, null, null);
	}

	public GCBaseException(final BundleMessage bmsg, final Object[] args) {
		this(bmsg, args, null);
	}

	public GCBaseException(final Throwable cause) {
		this("Please see the cause for more details", cause);
	}

	public GCBaseException(final BundleMessage bmsg, final Throwable cause) {
		this(bmsg, null, cause);
	}

	@Override
	public String  toString() {
		// Output is the class name, then the summary if it is not null, each ending in a newline;
		// neither the message nor the cause appears.
		final StringBuffer buf = new StringBuffer();
		buf.append(getClass().getName() + "\n");
		if (summary != null)
			buf.append("summary = " + summary + "\n");

		return buf.toString();
	}

	public void setSummary(final String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}
}
