package com.tibco.governance.agent.action;

/**
 * The manager an action belongs to; it is the action configuration processor of its action kind.
 */
public interface ActionManager extends ActionConfigurationProcessor {
}
