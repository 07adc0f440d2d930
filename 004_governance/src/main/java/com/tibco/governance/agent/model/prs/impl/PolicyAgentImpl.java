/*
 * Holds the agent's record: its name, version, three times (database creation, last startup, last
 * shutdown) and a list of name-value properties.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.PolicyAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PolicyAgentImpl implements PolicyAgent {

	private String _agentName;
	private String _agentVersion;
	/**
	 * All three dates are stored and returned as the same objects, so mutating a returned Date
	 * changes the record.
	 */
	private Date _databaseCreatedTime;
	private Date _lastStartupTime;
	private Date _lastShutdownTime;
	/**
	 * Starts empty and has no setter, so this one list lasts as long as the agent. Properties are
	 * added or removed through the list that getProperties returns, and duplicate names are not
	 * rejected.
	 */
	private List<NameValuePair> _properties = new ArrayList<NameValuePair>();

	protected PolicyAgentImpl() {
	}

	public String getAgentName() {
		return _agentName;
	}

	public void setAgentName(String agentName) {
		_agentName = agentName;
	}

	public String getAgentVersion() {
		return _agentVersion;
	}

	public void setAgentVersion(String agentVersion) {
		_agentVersion = agentVersion;
	}

	public Date getDatabaseCreatedTime() {
		return _databaseCreatedTime;
	}

	public void setDatabaseCreatedTime(Date databaseCreatedTime) {
		_databaseCreatedTime = databaseCreatedTime;
	}

	public Date getLastStartupTime() {
		return _lastStartupTime;
	}

	public void setLastStartupTime(Date lastStartupTime) {
		_lastStartupTime = lastStartupTime;
	}

	public Date getLastShutdownTime() {
		return _lastShutdownTime;
	}

	public void setLastShutdownTime(Date lastShutdownTime) {
		_lastShutdownTime = lastShutdownTime;
	}

	public List<NameValuePair> getProperties() {
		return _properties;
	}
}
