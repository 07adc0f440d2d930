/*
 * Callback that receives an ActionContext, and declares order constants 0 and 256 for
 * implementations.
 */
package com.tibco.governance.agent.action.api;

import com.tibco.governance.agent.action.ActionContext;

public interface ActionContextListener {

	public static final int ORDER_FIRST = 0;
	public static final int ORDER_LAST = 256;
	
	public void processActionContext(ActionContext actionContext);
}
