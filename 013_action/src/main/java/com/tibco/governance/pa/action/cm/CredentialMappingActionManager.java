/*
 * Registers credential mapping as a policy action. It supplies the action QName, a fresh assertion
 * builder and a fresh CredentialMappingAction on each call, and hands out one shared manager
 * instance.
 */
package com.tibco.governance.pa.action.cm;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.authentication.AuthenticationByAssertionActionManager;
import com.tibco.governance.pa.action.cm.assertion.CredentialMappingBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class CredentialMappingActionManager extends
		AuthenticationByAssertionActionManager {

	private static CredentialMappingActionManager	instance	= new CredentialMappingActionManager();

	protected CredentialMappingActionManager(){}

	public static CredentialMappingActionManager getInstance(){
		// Returns null rather than the shared instance while the inherited isConfigured check
		// fails.
		if (!isConfigured())
			return null;
		return instance;
    }

	@Override
	public QName getActionQName() {
		return ActionPolicyConstants.CREDENTIAL_MAPPING;
	}

    @Override
    public AssertionBuilder getAssertionBuilder() {
        return new CredentialMappingBuilder();
    }

    @Override
    public Action newActionInstance() {
        return new CredentialMappingAction();
    }
}
