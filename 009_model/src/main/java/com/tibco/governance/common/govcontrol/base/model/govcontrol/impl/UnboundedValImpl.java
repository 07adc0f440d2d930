/*
 * Represents a value made of an unbounded list of strings, extending BaseValImpl with that list at
 * feature ID 0. getValues creates the list on its first call, and eGet, eSet, eUnset and eIsSet
 * map ID 0 onto it while deferring other IDs to the superclass.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Unbounded Val</b></em>'.
 */
public class UnboundedValImpl extends BaseValImpl implements UnboundedVal {
	protected EList<String> values;

	protected UnboundedValImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.UNBOUNDED_VAL;
	}

	public EList<String> getValues() {
		if (values == null) {
			// Bound to this owner and ID 0 so list changes notify as this feature; the ID must
			// match case 0 in the reflective methods.
			values = new EDataTypeEList<String>(String.class, this, 0);
		}
		return values;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getValues().clear();
				getValues().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Only empties the list; the field keeps the object, so eIsSet(0) becomes false
				// and the list is not recreated later.
				getValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return values != null && !values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (values: ");
		result.append(values);
		result.append(')');
		return result.toString();
	}

} //UnboundedValImpl
