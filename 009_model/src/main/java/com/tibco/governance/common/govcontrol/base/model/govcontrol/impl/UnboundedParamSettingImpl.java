/*
 * Holds a parameter setting whose value is an unbounded list of strings, kept as feature ID 5 on
 * top of BaseParamSettingImpl. The list is built lazily by getValues, and the reflective methods
 * route ID 5 to it and every other ID to the superclass.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Unbounded Param Setting</b></em>'.
 */
public class UnboundedParamSettingImpl extends BaseParamSettingImpl implements UnboundedParamSetting {
	protected EList<String> values;

	protected UnboundedParamSettingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.UNBOUNDED_PARAM_SETTING;
	}

	public EList<String> getValues() {
		if (values == null) {
			// A list of plain strings bound to this owner and ID 5, so its changes are reported as
			// changes to the values feature.
			values = new EDataTypeEList<String>(String.class, this, 5);
		}
		return values;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// Replaces contents in place; passing ["x"] over ["a","b"] leaves ["x"] in the
				// same list object.
				getValues().clear();
				getValues().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return values != null && !values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (values: ");
		// Prints null before getValues has ever run and [] once the list exists but is empty.
		result.append(values);
		result.append(')');
		return result.toString();
	}

} //UnboundedParamSettingImpl
