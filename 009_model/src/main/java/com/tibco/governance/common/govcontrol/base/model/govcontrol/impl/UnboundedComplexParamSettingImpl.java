/*
 * Holds a parameter setting whose value is an unbounded list of ComplexVal objects that it
 * contains, built on BaseParamSettingImpl with the list at feature ID 5. Because the list is a
 * containment list, adding a ComplexVal makes this setting its container, and eInverseRemove lets
 * EMF detach a child from here when it is moved elsewhere.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Unbounded Complex Param Setting</b></em>'.
 */
public class UnboundedComplexParamSettingImpl extends BaseParamSettingImpl implements UnboundedComplexParamSetting {
	protected EList<ComplexVal> values;

	protected UnboundedComplexParamSettingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.UNBOUNDED_COMPLEX_PARAM_SETTING;
	}

	public EList<ComplexVal> getValues() {
		if (values == null) {
			// Created on first use; the containment list keeps each child's container pointer in
			// step with its membership.
			values = new EObjectContainmentEList<ComplexVal>(ComplexVal.class, this, 5);
		}
		return values;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// basicRemove drops the child without sending another inverse call back to it,
				// which would repeat the removal already in progress.
				return ((InternalEList<?>)getValues()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
				// Clearing the containment list detaches the old children before the new ones are
				// added.
				getValues().clear();
				getValues().addAll((Collection<? extends ComplexVal>)newValue);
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
				// An empty or never created list reads as unset.
				return values != null && !values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //UnboundedComplexParamSettingImpl
