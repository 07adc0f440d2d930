package com.tibco.governance.agent;

import javax.xml.namespace.QName;

/**
 * Names of the agent's components, under which they register and raise their events.
 */
public final class GovernanceAgentConstants {

	public static final String GOVERNANCE_AGENT_NS = "http://tns.tibco.com/governance/agent";

	/**
	 * Components are told apart by QName and all share GOVERNANCE_AGENT_NS, so changing the
	 * namespace renames every component.
	 */
	public static final QName GOVERNANCE_AGENT_COMPONENT_ID = new QName(GOVERNANCE_AGENT_NS, "GovernanceAgent");

	public static final QName POLICY_RUNTIME_STORE_ID = new QName(GOVERNANCE_AGENT_NS, "PolicyRuntimeStore");

	public static final QName POLICY_PROCESSOR_ID = new QName(GOVERNANCE_AGENT_NS, "PolicyProcessor");

	public static final QName POLICY_DECISION_POINT_ID = new QName(GOVERNANCE_AGENT_NS, "PolicyDecisionPoint");

	public static final QName SHARED_RESOURCE_PROCESSOR_ID = new QName(GOVERNANCE_AGENT_NS, "SharedResourceProcessor");

	/**
	 * Events of the agent status sent to the governance server.
	 */
	public enum GOVERNANCE_AGENT_STATUS_EVENTS {
		Start, Stop, Ping
	}

	/**
	 * Private, so the class only holds constants.
	 */
	private GovernanceAgentConstants() {
	}
}
