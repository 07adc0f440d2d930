package com.tibco.governance.agent;

import com.tibco.governance.agent.model.prs.Policy;

import javax.xml.namespace.QName;

/**
 * Processes the policies of a policy set when it is added, updated or deleted, handing their
 * configurations to the configuration processors registered with it; prepare, then commit or roll
 * back per policy set.
 */
public interface PolicyProcessor {

	public QName getName();

	/**
	 * Called once the agent has started, to replay what the store holds.
	 */
	public void agentInitializationCompleted();

	/**
	 * The returned artifacts are what the store saves together with the policy set in
	 * savePolicySet.
	 */
	public PolicySetArtifacts prepareAdd(Policy policy, ProcessorContext processorContext) throws PolicySetException;

	public PolicySetArtifacts prepareDelete(Policy policy, ProcessorContext processorContext) throws PolicySetException;

	public PolicySetArtifacts prepareUpdate(Policy existingPolicy, Policy newPolicy, ProcessorContext processorContext)
			throws PolicySetException;

	/**
	 * Either commit or rollback follows the prepare steps for the same policy set id. A failed
	 * prepare can hand its partial artifacts in the PolicySetException.
	 */
	public void commit(String policySetId);

	public void rollback(String policySetId);
}
