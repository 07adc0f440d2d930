/*
 * Holds namespace, local name and prefix as three independent strings with plain accessors, and
 * prints all three in toString.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.QName;

/**
 * Namespace, local name and prefix held separately; each stays null until set.
 */
public class QNameImpl implements QName {
	/**
	 * Protected so that instances come from PrsmodelFactoryImpl.createQName().
	 */
	protected QNameImpl() {

	}

	/**
	 * All three defaults are null, and no setter checks or normalizes what it stores, so an empty
	 * string and null stay distinct.
	 */
	protected static final String NAMESPACE_EDEFAULT = null;

	protected String namespace = NAMESPACE_EDEFAULT;

	protected static final String LOCAL_NAME_EDEFAULT = null;

	protected String localName = LOCAL_NAME_EDEFAULT;

	protected static final String PREFIX_EDEFAULT = null;

	protected String prefix = PREFIX_EDEFAULT;

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String newNamespace) {
		namespace = newNamespace;
	}

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String newLocalName) {
		localName = newLocalName;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String newPrefix) {
		prefix = newPrefix;
	}

	@Override
	public String toString() {
		// Builds on Object.toString(); namespace ns, local name order and an unset prefix give
		// "...QNameImpl@<hash> (namespace: ns, localName: order, prefix: null)", because
		// StringBuffer appends a null String as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (namespace: ");
		result.append(namespace);
		result.append(", localName: ");
		result.append(localName);
		result.append(", prefix: ");
		result.append(prefix);
		result.append(')');
		return result.toString();
	}

} // QNameImpl
