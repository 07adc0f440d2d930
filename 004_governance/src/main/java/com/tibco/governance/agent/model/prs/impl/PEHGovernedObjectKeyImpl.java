/*
 * Holds the list of key strings for a host named by namespace and local name, with an id of its
 * own.
 */
package com.tibco.governance.agent.model.prs.impl;

import com.tibco.governance.agent.model.prs.PEHGovernedObjectKey;

import java.util.ArrayList;
import java.util.List;

public class PEHGovernedObjectKeyImpl implements PEHGovernedObjectKey {

	private String _id;
	private String _policyEnforcementHostNamespace;
	private String _policyEnforcementHostLocalName;
	/**
	 * Starts empty, so a new object returns a non-null list. The getter returns this same list, so
	 * callers add keys to it directly, and duplicates are kept.
	 */
	private List<String> _keys = new ArrayList<String>();

	protected PEHGovernedObjectKeyImpl() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}

	public String getPolicyEnforcementHostNamespace() {
		return _policyEnforcementHostNamespace;
	}

	public void setPolicyEnforcementHostNamespace(String policyEnforcementHostNamespace) {
		_policyEnforcementHostNamespace = policyEnforcementHostNamespace;
	}

	public String getPolicyEnforcementHostLocalName() {
		return _policyEnforcementHostLocalName;
	}

	public void setPolicyEnforcementHostLocalName(String policyEnforcementHostLocalName) {
		_policyEnforcementHostLocalName = policyEnforcementHostLocalName;
	}

	public List<String> getKeys() {
		return _keys;
	}

	/**
	 * Stores the caller's list itself, not a copy, so the caller's later changes show here; null
	 * would make getKeys return null.
	 */
	public void setKeys(List<String> keys) {
		_keys = keys;
	}
}
