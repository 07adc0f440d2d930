/*
 * Declares one creation method per type in the store model. The impl classes have protected
 * constructors, so code outside their package obtains new objects through methods like these.
 */
package com.tibco.governance.agent.model.prs;

import com.tibco.governance.agent.model.prs.impl.PrsFactoryImpl;

/**
 * Creates the store model's objects.
 */
public interface PrsFactory {

	/**
	 * Interface fields are implicitly static and final, so this one instance is built when the
	 * interface is initialized and is shared by every caller.
	 */
	public static final PrsFactory eINSTANCE = new PrsFactoryImpl();

	public PolicySet createPolicySet();

	public Policy createPolicy();

	public Configuration createConfiguration();

	public ActionConfiguration createActionConfiguration();

	public ExecutionLocation createExecutionLocation();

	public GovernedObject createGovernedObject();

	public Resource createResource();

	public ConfigurationStatus createConfigurationStatus();

	public EnforcedConfiguration createEnforcedConfiguration();

	public ActionToExecute createActionToExecute();

	public PEHStage createPEHStage();

	public PEHGovernedObjectKey createPEHGovernedObjectKey();

	public NameValuePair createNameValuePair();

	public PolicyAgent createPolicyAgent();
}
