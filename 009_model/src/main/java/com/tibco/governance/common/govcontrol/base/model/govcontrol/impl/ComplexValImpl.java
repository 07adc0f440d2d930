/*
 * Holds an ordered list of PropertyVal children on top of the inherited value fields. EMF's
 * reflective get, set, unset, is-set and inverse-remove calls for feature ID 0 go to that list,
 * and every other ID passes to BaseValImpl. The list is built lazily by getProperties, which every
 * path except eIsSet goes through, so callers never see null.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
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
 * An implementation of the model object '<em><b>Complex Val</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ComplexValImpl#getProperties <em>Properties</em>}</li>
 * </ul>
 */
public class ComplexValImpl extends BaseValImpl implements ComplexVal {
	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 * @see #getProperties()
	 */
	protected EList<PropertyVal> properties;

	protected ComplexValImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.COMPLEX_VAL;
	}

	/**
	 * Builds the list on first call, tagged with feature ID 0 so list notifications carry that ID.
	 * Each PropertyVal added gets this object as its container.
	 */
	public EList<PropertyVal> getProperties() {
		if (properties == null) {
			properties = new EObjectContainmentEList<PropertyVal>(PropertyVal.class, this, 0);
		}
		return properties;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Reached when a contained PropertyVal leaves this container; basicRemove drops it
				// from the list without a further inverse call.
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clear then addAll, so the list ends up holding exactly newValue's elements in
				// its order; a non-Collection value fails the cast.
				getProperties().clear();
				getProperties().addAll((Collection<? extends PropertyVal>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the field rather than calling getProperties, so the check never allocates
				// the list. A list never built and an empty one both count as unset, matching
				// eUnset.
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ComplexValImpl
