package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.ActionPolicyToExecute;
import com.tibco.governance.pa.prsmodel.ActionStatus;
import com.tibco.governance.pa.prsmodel.ActionToExecute;
import com.tibco.governance.pa.prsmodel.ExecutionLocation;
import com.tibco.governance.pa.prsmodel.GovernedObject;
import com.tibco.governance.pa.prsmodel.NameValuePair;
import com.tibco.governance.pa.prsmodel.PEHGovernedObjectKey;
import com.tibco.governance.pa.prsmodel.PEHStages;
import com.tibco.governance.pa.prsmodel.Policy;
import com.tibco.governance.pa.prsmodel.PolicyActionConfiguration;
import com.tibco.governance.pa.prsmodel.PolicyAgent;
import com.tibco.governance.pa.prsmodel.PolicySet;
import com.tibco.governance.pa.prsmodel.PrsmodelFactory;
import com.tibco.governance.pa.prsmodel.QName;

/**
 * Only supported way to build model objects from outside this package, because each Impl
 * constructor is protected. Every call returns a new instance with default fields; list getters
 * never return null.
 */
public class PrsmodelFactoryImpl implements PrsmodelFactory {

	/**
	 * Returns a PolicySet whose policy list is created empty on first getPolicy().
	 */
	public PolicySet createPolicySet() {
		PolicySetImpl policySet = new PolicySetImpl();
		return policySet;
	}

	/**
	 * Returns a disabled Policy at revision 0 with empty governedObjects and action lists.
	 */
	public Policy createPolicy() {
		PolicyImpl policy = new PolicyImpl();
		return policy;
	}

	/**
	 * Returns a configuration whose executionLocation and message lists are created empty on first
	 * access.
	 */
	public PolicyActionConfiguration createPolicyActionConfiguration() {
		PolicyActionConfigurationImpl policyActionConfiguration = new PolicyActionConfigurationImpl();
		return policyActionConfiguration;
	}

	public NameValuePair createNameValuePair() {
		NameValuePairImpl nameValuePair = new NameValuePairImpl();
		return nameValuePair;
	}

	public ActionStatus createActionStatus() {
		ActionStatusImpl actionStatus = new ActionStatusImpl();
		return actionStatus;
	}

	/**
	 * Returns an agent whose property list is created empty on first access.
	 */
	public PolicyAgent createPolicyAgent() {
		PolicyAgentImpl policyAgent = new PolicyAgentImpl();
		return policyAgent;
	}

	public QName createQName() {
		QNameImpl qName = new QNameImpl();
		return qName;
	}

	/**
	 * Returns stages with both sequence numbers at 0 and all references null.
	 */
	public PEHStages createPEHStages() {
		PEHStagesImpl pehStages = new PEHStagesImpl();
		return pehStages;
	}

	public PEHGovernedObjectKey createPEHGovernedObjectKey() {
		PEHGovernedObjectKeyImpl pehGovernedObjectKey = new PEHGovernedObjectKeyImpl();
		return pehGovernedObjectKey;
	}

	public ActionToExecute createActionToExecute() {
		ActionToExecuteImpl actionToExecute = new ActionToExecuteImpl();
		return actionToExecute;
	}

	public ActionPolicyToExecute createActionPolicyToExecute() {
		ActionPolicyToExecuteImpl actionPolicyToExecute = new ActionPolicyToExecuteImpl();
		return actionPolicyToExecute;
	}

	public ExecutionLocation createExecutionLocation() {
		ExecutionLocationImpl executionLocation = new ExecutionLocationImpl();
		return executionLocation;
	}

	public GovernedObject createGovernedObject() {
		GovernedObjectImpl governedObject = new GovernedObjectImpl();
		return governedObject;
	}

}
