package com.tibco.governance.agent;

import com.tibco.governance.agent.model.prs.Configuration;

import javax.xml.namespace.QName;

/**
 * Processes the configurations of one kind (named by getName) when a policy set is added, updated
 * or deleted: prepare, then commit or roll back per policy set. It may hand nested configurations
 * to processors registered with it.
 */
public interface ConfigurationProcessor {

	public QName getName();

	/**
	 * Called once the agent has started, to replay what the store holds.
	 */
	public void agentInitializationCompleted();

	/**
	 * Each prepare returns the artifacts the store writes with the policy set. On failure the
	 * PolicySetException may carry what was prepared so far.
	 */
	public PolicySetArtifacts prepareAdd(Configuration configuration, boolean activated,
			ProcessorContext processorContext) throws PolicySetException;

	public PolicySetArtifacts prepareDelete(Configuration configuration, ProcessorContext processorContext)
			throws PolicySetException;

	public PolicySetArtifacts prepareUpdate(Configuration existingConfiguration, Configuration newConfiguration,
			boolean activated, boolean activatedStateUpdated, ProcessorContext processorContext)
			throws PolicySetException;

	/**
	 * Either commit or rollback closes the prepare step for the same policy set id.
	 */
	public void commit(String policySetId);

	public void rollback(String policySetId);

	/**
	 * Nested processors are looked up and removed by the QName their getName returns.
	 */
	public ConfigurationProcessor getConfigurationProcessor(QName configurationProcessorName);

	public void registerConfigurationProcessor(ConfigurationProcessor configurationProcessor);

	public void unregisterConfigurationProcessor(QName configurationProcessorName);
}
