package com.tibco.governance.agent;

import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceiveAgentStatusInDocument;
import com.tibco.tns.xsd.governance.x2011.PolicySetStatusType;

import java.util.Set;

/**
 * Sends the agent's and the policy sets' statuses to the governance server.
 */
public interface AgentStatusReporter {

	/**
	 * A Set, so a status that equals another one is sent only once.
	 */
	public void sendPolicySetStatuses(Set<PolicySetStatusType> policySetStatuses);

	public void sendAgentStatus(ReceiveAgentStatusInDocument receiveAgentStatusInDocument);
}
