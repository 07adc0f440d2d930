/*
 * Extends the parameter setting with a list of property values that it owns, at feature ID 5,
 * after the five IDs handled by BaseParamSettingImpl. Each reflective method handles 5 itself and
 * passes any other ID to the superclass, so eGet(3) here returns the inherited subVarRefs list.
 * toString is inherited, so the properties never appear in it.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Complex Param Setting</b></em>'.
 */
public class ComplexParamSettingImpl extends BaseParamSettingImpl implements ComplexParamSetting {
	protected EList<PropertyVal> properties;

	protected ComplexParamSettingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.COMPLEX_PARAM_SETTING;
	}

	/**
	 * Lazily created containment list. An added property value becomes a child of this setting and
	 * leaves any container it had before.
	 */
	public EList<PropertyVal> getProperties() {
		if (properties == null) {
			properties = new EObjectContainmentEList<PropertyVal>(PropertyVal.class, this, 5);
		}
		return properties;
	}

	/**
	 * Together with the superclass, this covers both owned lists: ID 5 is handled here, and ID 3
	 * reaches the superclass's case.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// Replaces the contents while keeping the same list instance. If newValue is null
				// or not a collection, the list is already empty when the cast or addAll fails.
				getProperties().clear();
				getProperties().addAll((Collection<? extends PropertyVal>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// Reads the field, so the check never creates the list; an empty list counts as
				// unset.
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ComplexParamSettingImpl
