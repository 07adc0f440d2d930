package com.tibco.governance.agent.model.prs;

import java.util.List;

/**
 * A configuration of an action: how it merges with other actions and where it runs.
 */
public interface ActionConfiguration extends Configuration {

	public String getMergeKeyNamespace();

	public void setMergeKeyNamespace(String mergeKeyNamespace);

	public String getMergeKeyName();

	public void setMergeKeyName(String mergeKeyName);

	/**
	 * Cardinality and placement are kept as plain strings.
	 */
	public String getMergeCardinality();

	public void setMergeCardinality(String mergeCardinality);

	public String getMergePlacement();

	public void setMergePlacement(String mergePlacement);

	/**
	 * Never null; changes to the list change the object.
	 */
	public List<ExecutionLocation> getExecutionLocations();

	/**
	 * Replaces the list as a whole.
	 */
	public void setExecutionLocations(List<ExecutionLocation> executionLocations);
}
