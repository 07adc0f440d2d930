package com.tibco.governance.agent;

import java.io.File;

/**
 * What the host tells the agent's components when it starts them: its name, the agent id, the work
 * area and, where an older store is to be migrated, the folder that holds it (null otherwise).
 */
public class AgentComponentContext {

	/**
	 * All fields start null and stay null until they are set.
	 */
	private String _componentName = null;
	private String _governanceAgentId = null;
	private File _workArea = null;
	/**
	 * Null unless an older store is to be migrated, so check it before use.
	 */
	private File _migratedDBFolder = null;

	public String getComponentName() {
		return _componentName;
	}

	public void setComponentName(String componentName) {
		_componentName = componentName;
	}

	public String getGovernanceAgentId() {
		return _governanceAgentId;
	}

	public void setGovernanceAgentId(String governanceAgentId) {
		_governanceAgentId = governanceAgentId;
	}

	public File getWorkArea() {
		return _workArea;
	}

	public void setWorkArea(File workArea) {
		_workArea = workArea;
	}

	public File getMigratedDBFolder() {
		return _migratedDBFolder;
	}

	public void setMigratedDBFolder(File migratedDBFolder) {
		_migratedDBFolder = migratedDBFolder;
	}
}
