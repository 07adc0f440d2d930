/*
 * Mutable name/value pair whose toString appends both fields to the default object string.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.NameValuePair;

/**
 * Plain name/value holder; both stay null until set.
 */
public class NameValuePairImpl implements NameValuePair {
	/**
	 * Protected so that instances come from PrsmodelFactoryImpl.createNameValuePair().
	 */
	protected NameValuePairImpl() {

	}

	/**
	 * Both defaults are null, so an unset field prints as "null" in toString.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		name = newName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		value = newValue;
	}

	@Override
	public String toString() {
		// Starts from Object.toString(), which gives the class name and hash code, then adds the
		// fields; name site with value A gives "...NameValuePairImpl@<hash> (name: site, value:
		// A)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} // NameValuePairImpl
