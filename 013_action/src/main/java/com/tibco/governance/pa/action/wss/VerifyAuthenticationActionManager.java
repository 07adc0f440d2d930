/*
 * Registers the verify-authentication action with the action framework through one shared manager.
 * The manager reports the action's QName, supplies a builder that parses the policy assertion, and
 * creates a fresh VerifyAuthenticationAction each time an action instance is asked for.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.wss.assertion.VerifyAuthenticationBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

/**
 * VerifyAuthentication Action Manager
 *
 */
public class VerifyAuthenticationActionManager extends AbstractActionManager {

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static VerifyAuthenticationActionManager _singleton = new VerifyAuthenticationActionManager();

	/**
	 * Constructor.
	 */
	protected VerifyAuthenticationActionManager() {
		super();
	}

	/**
	 * Get the singleton instance for this Action Manager
	 * @return VerifyAuthenticationActionManager
	 */
	public static VerifyAuthenticationActionManager getInstance() {
		return _singleton;
	}

	public QName getActionQName() {
		return ActionPolicyConstants.VERIFY_AUTHENTICATION;
	}

	public AssertionBuilder getAssertionBuilder() {
		// Each call returns a new builder; none is shared between callers.
		return new VerifyAuthenticationBuilder();
	}

	public Action newActionInstance() {
		// A new action per call, so actions never share configuration state through this manager.
		return new VerifyAuthenticationAction();
	}
}
