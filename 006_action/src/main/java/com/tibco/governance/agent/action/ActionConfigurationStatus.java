package com.tibco.governance.agent.action;

/**
 * Outcome of handing an action configuration to the decision point: its manager is not registered
 * yet, or the action was created and initialized.
 */
public enum ActionConfigurationStatus {
	/**
	 * AwaitingActionDeployment means the configuration waits until its manager registers.
	 */
	AwaitingActionDeployment, ActionInitializationSuccess
}
