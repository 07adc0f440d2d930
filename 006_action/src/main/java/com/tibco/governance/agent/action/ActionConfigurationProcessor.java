package com.tibco.governance.agent.action;

import javax.xml.namespace.QName;

/**
 * Creates, keeps and runs the actions of one kind; the decision point registers it under getName.
 */
public interface ActionConfigurationProcessor {

	public QName getName();

	public void initialize();

	public void destroy();

	public Action createAction(ActionConfiguration actionConfiguration) throws ActionException;

	/**
	 * Stores the action under the id that executeAction and removeAction later use.
	 */
	public void addAction(String actionId, Action action) throws ActionException;

	public void removeAction(String actionId) throws ActionException;

	public void executeAction(String actionId, ActionContext actionContext) throws ActionException;
}
