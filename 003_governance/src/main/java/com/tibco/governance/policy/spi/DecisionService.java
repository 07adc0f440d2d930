/*
 * Contract between enforcement points and the decision side: check whether a point is active,
 * fetch its actions, then enforce policies for an action context.
 */
package com.tibco.governance.policy.spi;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;

import java.util.List;

public interface DecisionService 
{
	boolean isEnforcementPointActive(EnforcementContext context);
	
	List<Action> getActionsToExecute(EnforcementContext context) throws ActionException;
	
	boolean enforcePolicies(ActionContext actionContext) throws ActionException;
}
