/*
 * Extends the configuration bean with the merge settings of an action (key namespace and name,
 * cardinality, placement) and a list of locations where the action runs. It inherits every field,
 * list and the persist type from ConfigurationImpl, so one object carries both the configuration
 * data and these action settings.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.ActionConfiguration;
import com.tibco.governance.agent.model.prs.ExecutionLocation;

import java.util.ArrayList;
import java.util.List;

public class ActionConfigurationImpl extends ConfigurationImpl implements ActionConfiguration {

	private String _mergeKeyNamespace;
	private String _mergeKeyName;
	private String _mergeCardinality;
	private String _mergePlacement;
	/**
	 * Starts empty, and the getter hands out this same list, so adding a location through it
	 * changes the configuration.
	 */
	private List<ExecutionLocation> _executionLocations = new ArrayList<ExecutionLocation>();

	protected ActionConfigurationImpl() {
	}

	public String getMergeKeyNamespace() {
		return _mergeKeyNamespace;
	}

	public void setMergeKeyNamespace(String mergeKeyNamespace) {
		_mergeKeyNamespace = mergeKeyNamespace;
	}

	public String getMergeKeyName() {
		return _mergeKeyName;
	}

	public void setMergeKeyName(String mergeKeyName) {
		_mergeKeyName = mergeKeyName;
	}

	public String getMergeCardinality() {
		return _mergeCardinality;
	}

	public void setMergeCardinality(String mergeCardinality) {
		_mergeCardinality = mergeCardinality;
	}

	public String getMergePlacement() {
		return _mergePlacement;
	}

	public void setMergePlacement(String mergePlacement) {
		_mergePlacement = mergePlacement;
	}

	public List<ExecutionLocation> getExecutionLocations() {
		return _executionLocations;
	}

	/**
	 * Stores the caller's list itself, not a copy; passing null makes getExecutionLocations return
	 * null.
	 */
	public void setExecutionLocations(List<ExecutionLocation> executionLocations) {
		_executionLocations = executionLocations;
	}
}
