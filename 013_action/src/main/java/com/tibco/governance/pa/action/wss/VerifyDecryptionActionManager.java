/*
 * Registers the verify-decryption action with the action framework through one shared manager. The
 * manager reports the action's QName, supplies a builder that parses the VerifyDecryption
 * assertion, and creates a fresh VerifyDecryptionAction each time an action instance is asked for.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.wss.assertion.VerifyDecryptionBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

/**
 * VerifyDecryption Action Manager
 *
 */
public class VerifyDecryptionActionManager extends AbstractActionManager {

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static VerifyDecryptionActionManager _singleton = new VerifyDecryptionActionManager();
	
	/**
	 * Constructor.
	 */
	protected VerifyDecryptionActionManager() {
		super();
	}
	
	/**
	 * Get the singleton instance for this Action Manager
	 * @return VerifyDecryptionActionManager
	 */
	public static VerifyDecryptionActionManager getInstance() {
		return _singleton;
	}

	public QName getActionQName() {
		return ActionPolicyConstants.VERIFY_DECRYPTION;
	}
	
	public AssertionBuilder getAssertionBuilder() {
		// Each call returns a new builder; none is shared between callers.
		return new VerifyDecryptionBuilder();
	}

	public Action newActionInstance() {
		// A new action per call, so each one keeps its own policy assertion and configuration.
		return new VerifyDecryptionAction();
	}
}
