/*
 * Stores one enforcement stage placement as an EMF model object with two string attributes, a
 * stage and an interval, both null by default. Each setter writes its field and fires a SET
 * notification only when listeners are attached. The reflective eGet, eSet, eUnset and eIsSet
 * methods dispatch GovcontrolPackage feature IDs to those same accessors. An instance can be held
 * in the containment list of EnforcementPointPlacementImpl, which then becomes its container.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '
 * <em><b>Enforcement Stage Placement</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementStagePlacementImpl#getStage
 * <em>Stage</em>}</li>
 * <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementStagePlacementImpl#getInterval
 * <em>Interval</em>}</li>
 * </ul>
 * </p>
 */
public class EnforcementStagePlacementImpl extends EObjectImpl implements EnforcementStagePlacement {
	/**
	 * The default value of the '{@link #getStage() <em>Stage</em>}' attribute.
	 * 
	 * @see #getStage()
	 */
	protected static final String STAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStage() <em>Stage</em>}' attribute.
	 * 
	 * @see #getStage()
	 */
	protected String stage = STAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInterval() <em>Interval</em>}' attribute.
	 * 
	 * @see #getInterval()
	 */
	protected static final String INTERVAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterval() <em>Interval</em>}' attribute.
	 * 
	 * @see #getInterval()
	 */
	protected String interval = INTERVAL_EDEFAULT;

	/**
	 * Protected, so creation goes through the package factory; both fields start as null.
	 */
	protected EnforcementStagePlacementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Links the object to its metaclass so the reflective methods below can resolve these
		// feature IDs.
		return GovcontrolPackage.Literals.ENFORCEMENT_STAGE_PLACEMENT;
	}

	public String getStage() {
		return this.stage;
	}

	/**
	 * The value is neither checked nor parsed, and the interval setter below does the same, so
	 * both attributes are stored as raw text of any form.
	 */
	public void setStage(final String newStage) {
		final String oldStage = this.stage;
		this.stage = newStage;
		// The notification is built only when an adapter listens, and it carries the prior value
		// captured above.
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__STAGE, oldStage, this.stage));
		}
	}

	public String getInterval() {
		return this.interval;
	}

	public void setInterval(final String newInterval) {
		final String oldInterval = this.interval;
		this.interval = newInterval;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__INTERVAL, oldInterval, this.interval));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__STAGE:
			return this.getStage();
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__INTERVAL:
			return this.getInterval();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each value is cast to String, so a value of another type fails with ClassCastException
	 * before anything is stored.
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__STAGE:
			this.setStage((String) newValue);
			return;
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__INTERVAL:
			this.setInterval((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		// Unset goes through the setters, so listeners see the reset to null.
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__STAGE:
			this.setStage(STAGE_EDEFAULT);
			return;
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__INTERVAL:
			this.setInterval(INTERVAL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__STAGE:
			// Because both defaults are null, "set" means non-null: an empty string "" counts as
			// set, while null does not.
			return STAGE_EDEFAULT == null ? this.stage != null : !STAGE_EDEFAULT.equals(this.stage);
		case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT__INTERVAL:
			return INTERVAL_EDEFAULT == null ? this.interval != null : !INTERVAL_EDEFAULT.equals(this.interval);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attributes, so the base text is used.
		if (this.eIsProxy()) {
			return super.toString();
		}

		// Both fields are printed even when null; for example, stage "s1" with no interval gives
		// "... (stage: s1, interval: null)".
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (stage: ");
		result.append(this.stage);
		result.append(", interval: ");
		result.append(this.interval);
		result.append(')');
		return result.toString();
	}

} // EnforcementStagePlacementImpl
