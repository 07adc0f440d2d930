package com.tibco.governance.agent;

import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;

import java.util.List;

/**
 * Adds, updates and deletes whole policy sets through the policy processors and the store.
 */
public interface PolicySetProcessor {

	/**
	 * Adds the policy set, or updates it when a newer revision of a known one arrives.
	 */
	public void save(PolicySetType policySetType) throws GovernanceAgentException;

	/**
	 * @return messages about processors that failed; only a store failure throws
	 */
	public List<String> delete(PolicySet policySet) throws GovernanceAgentException;
}
