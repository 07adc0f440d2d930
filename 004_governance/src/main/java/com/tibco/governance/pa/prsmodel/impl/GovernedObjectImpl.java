package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.GovernedObject;
import com.tibco.governance.pa.prsmodel.NameValuePair;

import java.util.List;

/**
 * The property list is never created here, so getProperty returns null until it is set.
 */
public class GovernedObjectImpl implements GovernedObject {

	
	protected static final String GOVERNED_OBJECT_NAME_EDEFAULT = null;

	protected String governedObjectName = GOVERNED_OBJECT_NAME_EDEFAULT;
	/**
	 * Not initialised in this class; callers adding to getProperty() must handle null.
	 */
	protected  List<NameValuePair>property;

	/**
	 * Protected so outside the package instances come from the factory.
	 */
	protected GovernedObjectImpl() {}


	@Override
	public String getGovernedObjectName() {
		return governedObjectName;
	}

	@Override
	public void setGovernedObjectName(String newGovernedObjectName) {
		governedObjectName = newGovernedObjectName;
	}

	/**
	 * Returns the stored list itself, or null while unset.
	 */
	@Override
	public List<NameValuePair>getProperty() {

		return property;
	}


	
	/**
	 * Prints only the name; properties are omitted.
	 */
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (governedObjectName: ");
		result.append(governedObjectName);
		result.append(')');
		return result.toString();
	}

} // GovernedObjectImpl
