/*
 * Pairs a section string with a list of enforcement point placements that it owns, at feature IDs
 * 0 and 1. The string follows the store-then-notify setter pattern. The list is made on first
 * access and only ever emptied or refilled in place, so the instance returned by
 * getEnforcementPointPlacements stays valid for the life of the object. Each placement added here
 * has this object as its container until it is moved elsewhere, and eInverseRemove then takes it
 * out of the list.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Enforcement Section Placement</b></em>'.
 */
public class EnforcementSectionPlacementImpl extends EObjectImpl implements EnforcementSectionPlacement {
	protected static final String SECTION_EDEFAULT = null;

	protected String section = SECTION_EDEFAULT;

	/**
	 * Null until getEnforcementPointPlacements runs. eIsSet reads it directly, so checking never
	 * creates the list.
	 */
	protected EList<EnforcementPointPlacement> enforcementPointPlacements;

	protected EnforcementSectionPlacementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.ENFORCEMENT_SECTION_PLACEMENT;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String newSection) {
		String oldSection = section;
		section = newSection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSection, section));
	}

	public EList<EnforcementPointPlacement> getEnforcementPointPlacements() {
		if (enforcementPointPlacements == null) {
			enforcementPointPlacements = new EObjectContainmentEList<EnforcementPointPlacement>(EnforcementPointPlacement.class, this, 1);
		}
		return enforcementPointPlacements;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getEnforcementPointPlacements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSection();
			case 1:
				return getEnforcementPointPlacements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setSection((String)newValue);
				return;
			// Clearing then adding detaches every old placement before the new ones are attached.
			// If newValue is null or not a collection, the list is left empty when the failure
			// occurs.
			case 1:
				getEnforcementPointPlacements().clear();
				getEnforcementPointPlacements().addAll((Collection<? extends EnforcementPointPlacement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setSection(SECTION_EDEFAULT);
				return;
			case 1:
				// Creates the list if needed before emptying it; the result still reads as unset.
				getEnforcementPointPlacements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return SECTION_EDEFAULT == null ? section != null : !SECTION_EDEFAULT.equals(section);
			case 1:
				return enforcementPointPlacements != null && !enforcementPointPlacements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints the section only; the placements list is not part of this text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (section: ");
		result.append(section);
		result.append(')');
		return result.toString();
	}

} //EnforcementSectionPlacementImpl
