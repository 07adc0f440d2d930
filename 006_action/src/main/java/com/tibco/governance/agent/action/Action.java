package com.tibco.governance.agent.action;

/**
 * One configured policy action. Its manager creates it, initializes it with its configuration and
 * runs it once per message through execute.
 */
public interface Action {

	public void setActionManager(ActionManager actionManager);

	/**
	 * Receives the configuration before any execute and reports a failure as an ActionException.
	 */
	public void initialize(ActionConfiguration actionConfiguration) throws ActionException;

	public void execute(ActionContext actionContext) throws ActionException;

	public void destroy();
}
