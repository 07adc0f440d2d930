package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.PEHGovernedObjectKey;
import com.tibco.governance.pa.prsmodel.QName;

import java.util.ArrayList;
import java.util.List;

/**
 * Governed-object keys of one enforcement host.
 */
public class PEHGovernedObjectKeyImpl implements PEHGovernedObjectKey {
	/**
	 * Protected so that instances come from PrsmodelFactoryImpl.createPEHGovernedObjectKey().
	 */
	protected PEHGovernedObjectKeyImpl() {

	}

	/**
	 * Left null until set.
	 */
	protected QName policyEnforcementHost;

	/**
	 * There is no setter; getKey() creates the list on first use.
	 */
	protected List<String> key;

	public QName getPolicyEnforcementHost() {
		return policyEnforcementHost;
	}

	public void setPolicyEnforcementHost(QName newPolicyEnforcementHost) {
		policyEnforcementHost = newPolicyEnforcementHost;
	}

	/**
	 * Creates the list lazily, so this never returns null. Callers add and remove keys through the
	 * returned list.
	 */
	public List<String> getKey() {
		if (key == null) {
			key = new ArrayList<String>();
		}
		return key;
	}

} // PEHGovernedObjectKeyImpl
