package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.GovernedObject;
import com.tibco.governance.pa.prsmodel.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The property list is created on first call to getProperty.
 */
public class GovernedObjectImpl implements GovernedObject {

	
	protected static final String GOVERNED_OBJECT_NAME_EDEFAULT = null;

	protected String governedObjectName = GOVERNED_OBJECT_NAME_EDEFAULT;
	/**
	 * Created lazily by getProperty().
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
	 * Returns the stored list itself, creating it when unset.
	 */
	@Override
	public List<NameValuePair>getProperty() {
		if (property == null) {
			property = new ArrayList<NameValuePair>();
		}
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
