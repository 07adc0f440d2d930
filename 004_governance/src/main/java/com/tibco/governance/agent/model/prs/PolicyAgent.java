package com.tibco.governance.agent.model.prs;

import java.util.Date;
import java.util.List;

/**
 * The agent as the store records it, with its properties.
 */
public interface PolicyAgent {

	public String getAgentName();

	public void setAgentName(String agentName);

	public String getAgentVersion();

	public void setAgentVersion(String agentVersion);

	public Date getDatabaseCreatedTime();

	public void setDatabaseCreatedTime(Date databaseCreatedTime);

	public Date getLastStartupTime();

	public void setLastStartupTime(Date lastStartupTime);

	public Date getLastShutdownTime();

	public void setLastShutdownTime(Date lastShutdownTime);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<NameValuePair> getProperties();
}
