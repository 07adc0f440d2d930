/*
 * Subclass of ActionConfigurationImpl that adds no state; it only forwards the action id.
 */
package com.tibco.governance.agent.action.security;

import com.tibco.governance.agent.action.api.ActionConfigurationImpl;

public class SecurityActionConfiguration extends ActionConfigurationImpl {

	public SecurityActionConfiguration(String actionId) {
		super(actionId);
	}
	

}
