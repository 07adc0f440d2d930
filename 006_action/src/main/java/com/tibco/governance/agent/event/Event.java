package com.tibco.governance.agent.event;

import com.tibco.governance.agent.GovernanceAgentConstants;

import javax.xml.namespace.QName;

/**
 * Something that happened in the agent, e.g. a component registered; its id is built from its
 * type, name and source, so listeners can wait for an id before the event exists.
 */
public class Event {

	/**
	 * Computed when the class loads, so listeners can compare against it before any such event
	 * exists.
	 */
	public static final String EVENT_ID_AGENT_OPEN_FOR_BUSINESS =
			computeId("System", "AgentOpenForBusiness", GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID);

	public static final String EVENT_ID_AGENT_READY_FOR_MIGRATION =
			computeId("System", "AgentReadyForMigration", GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID);

	private String _type;
	private String _name;
	private QName _source;
	private String _id;

	public Event(String type, String name, QName source) {
		_type = type;
		_name = name;
		_source = source;
		// Events with the same type, name and source share an id, so getEvents(id) can return
		// several.
		_id = computeId(type, name, source);
	}

	/**
	 * For example "ComponentLifecycle/ComponentRegistered/{http://tns.tibco.com/governance/agent}PolicyProcessor".
	 */
	public static String computeId(String type, String name, QName source) {
		// A null part becomes "null" in the id; the QName prints as "{namespace}local".
		return type + "/" + name + "/" + source;
	}

	public String getId() {
		return _id;
	}

	public String getName() {
		return _name;
	}
}
