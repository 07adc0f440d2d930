/*
 * Stores one ActionContext per thread. A thread that never called setActionContext reads null, and
 * a stored context stays until replaced.
 */
package com.tibco.governance.agent.action.api;

import com.tibco.governance.agent.action.ActionContext;

public class ActionThreadLocal {
	private static ThreadLocal<ActionContext> tLocal = new ThreadLocal<ActionContext>();
	public static void setActionContext(ActionContext actionContext)
	{
		tLocal.set(actionContext);
	}
	
	public static ActionContext getActionContext()
	{
		return tLocal.get();
	}
}
