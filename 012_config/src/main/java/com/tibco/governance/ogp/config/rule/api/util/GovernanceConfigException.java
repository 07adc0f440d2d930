/*
 * Checked exception for rule configuration failures. Each BundleMessage constructor formats its
 * message with the given arguments and passes the result to the (String, Throwable) constructor,
 * so every instance carries plain text and an optional cause.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import com.tibco.neo.localized.BundleMessage;

@SuppressWarnings("serial")
public class GovernanceConfigException extends Exception
{
	private static final long serialVersionUID = -439909548176645083L;

	public GovernanceConfigException()
	{
		// Passes an empty string, so getMessage returns "" rather than null.
		super("");
	}

	public GovernanceConfigException(String msg)
	{
		super(msg);
	}

	public GovernanceConfigException(String msg, Throwable cause)
	{
		super(msg, cause);
	}

	public GovernanceConfigException(BundleMessage bmsg, Object[] args,
			Throwable cause)
	{
		this(bmsg.format(args), cause);
	}

	public GovernanceConfigException(BundleMessage bmsg)
	{
		this(bmsg, null, null);
	}

	public GovernanceConfigException(BundleMessage bmsg, Object[] args)
	{
		this(bmsg, args, null);
	}

	public GovernanceConfigException(Throwable cause)
	{
		this("Please see the cause for more details", cause);
	}

	public GovernanceConfigException(BundleMessage bmsg, Throwable cause)
	{
		this(bmsg, null, cause);
	}
}
