/*
 * Base for actions that remember the manager that created them and parse policy bytes with that
 * manager's PolicyBuilder.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.pa.action.api.AbstractActionManager;

import java.io.ByteArrayInputStream;

import org.apache.neethi.Policy;
import org.apache.neethi.PolicyBuilder;

public abstract class AbstractAction implements Action {
	private ActionManager actionManager;

	public void setActionManager(ActionManager actionManager) {
		this.actionManager = actionManager;
	}

	public ActionManager getActionManager() {
		return actionManager;
	}

	protected Policy readPolicy(ByteArrayInputStream bios) {
		// Requires the manager to be an AbstractActionManager with a PolicyBuilder set, and
		// setActionManager to have run.
		PolicyBuilder policyBuilder = ((AbstractActionManager) actionManager).getPolicyBuilder();
		return policyBuilder.getPolicy(bios);
	}
}
