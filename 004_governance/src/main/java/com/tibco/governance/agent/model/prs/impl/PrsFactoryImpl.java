/*
 * Hands out fresh model objects for the policy runtime store. Each create method calls the
 * no-argument constructor of the matching implementation class in this package and returns the
 * result typed as its interface. No instance is cached or shared, so two calls never return the
 * same object, and every field starts at its class default. The implementation constructors are
 * protected, so code outside the package, other than subclasses, cannot call them directly.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.ActionConfiguration;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.ExecutionLocation;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.PEHGovernedObjectKey;
import com.tibco.governance.agent.model.prs.PEHStage;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicyAgent;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.model.prs.Resource;

public class PrsFactoryImpl implements PrsFactory {

	/**
	 * The returned set has empty governed-object, resource, policy and deleted-policy lists that
	 * are ready to fill, and a null persist type.
	 */
	public PolicySet createPolicySet() {
		return new PolicySetImpl();
	}

	/**
	 * The returned policy has its four lists empty, its flags false and its persist type null.
	 */
	public Policy createPolicy() {
		return new PolicyImpl();
	}

	public Configuration createConfiguration() {
		return new ConfigurationImpl();
	}

	public ActionConfiguration createActionConfiguration() {
		return new ActionConfigurationImpl();
	}

	public ExecutionLocation createExecutionLocation() {
		return new ExecutionLocationImpl();
	}

	public GovernedObject createGovernedObject() {
		return new GovernedObjectImpl();
	}

	public Resource createResource() {
		return new ResourceImpl();
	}

	public ConfigurationStatus createConfigurationStatus() {
		return new ConfigurationStatusImpl();
	}

	public EnforcedConfiguration createEnforcedConfiguration() {
		return new EnforcedConfigurationImpl();
	}

	public ActionToExecute createActionToExecute() {
		return new ActionToExecuteImpl();
	}

	public PEHStage createPEHStage() {
		return new PEHStageImpl();
	}

	public PEHGovernedObjectKey createPEHGovernedObjectKey() {
		return new PEHGovernedObjectKeyImpl();
	}

	public NameValuePair createNameValuePair() {
		return new NameValuePairImpl();
	}

	public PolicyAgent createPolicyAgent() {
		return new PolicyAgentImpl();
	}
}
