/*
 * Mutable record for one agent: its name, its last startup Date and a list of name/value
 * properties. Name and time use plain get/set pairs. The property list is created lazily by
 * getProperty() and returned live for callers to edit. toString shows only the name and startup
 * time, leaving the properties out.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.NameValuePair;
import com.tibco.governance.pa.prsmodel.PolicyAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PolicyAgentImpl implements PolicyAgent {
	protected PolicyAgentImpl() {

	}

	protected static final String AGENT_NAME_EDEFAULT = null;

	protected String agentName = AGENT_NAME_EDEFAULT;

	protected static final Date LAST_STARTUP_TIME_EDEFAULT = null;

	protected Date lastStartupTime = LAST_STARTUP_TIME_EDEFAULT;

	/**
	 * There is no setter; getProperty() creates the list on first use.
	 */
	protected List<NameValuePair> property;

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String newAgentName) {
		agentName = newAgentName;
	}

	public Date getLastStartupTime() {
		return lastStartupTime;
	}

	public void setLastStartupTime(Date newLastStartupTime) {
		lastStartupTime = newLastStartupTime;
	}

	/**
	 * After the first call, each call returns the same list instance, so edits made through it
	 * persist.
	 */
	public List<NameValuePair> getProperty() {
		if (property == null) {
			property = new ArrayList<NameValuePair>();
		}
		return property;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (agentName: ");
		result.append(agentName);
		result.append(", lastStartupTime: ");
		result.append(lastStartupTime);
		result.append(')');
		return result.toString();
	}

}
