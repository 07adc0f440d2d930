package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.PEHGovernedObjectKey;
import com.tibco.governance.pa.prsmodel.QName;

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
	 * There is no setter and nothing here assigns it, so getKey() returns null unless a subclass
	 * fills it (as the other list holders of this package).
	 */
	protected List<String> key;

	public QName getPolicyEnforcementHost() {
		return policyEnforcementHost;
	}

	public void setPolicyEnforcementHost(QName newPolicyEnforcementHost) {
		policyEnforcementHost = newPolicyEnforcementHost;
	}

	public List<String> getKey() {
		return key;
	}

} // PEHGovernedObjectKeyImpl
