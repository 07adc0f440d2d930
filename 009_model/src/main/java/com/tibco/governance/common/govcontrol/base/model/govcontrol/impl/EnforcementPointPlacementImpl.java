/*
 * Holds one enforcement-point placement as an EMF model object: a QName naming the point and a
 * stage-placement list that this object owns and creates on first use. The setter stores the new
 * value and sends a SET notification only when listeners are attached. The reflective eGet, eSet,
 * eUnset and eIsSet methods route GovcontrolPackage feature IDs to the same typed accessors, so
 * reflective and typed access stay in step. The stage list is a containment list, so adding a
 * stage placement makes this object its container, and eInverseRemove lets EMF take a child out
 * when it moves elsewhere.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import java.util.Collection;

import javax.xml.namespace.QName;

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
 * An implementation of the model object '
 * <em><b>Enforcement Point Placement</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementPointPlacementImpl#getEnforcementPoint
 * <em>Enforcement Point</em>}</li>
 * <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementPointPlacementImpl#getStagePlacements
 * <em>Stage Placements</em>}</li>
 * </ul>
 * </p>
 */
public class EnforcementPointPlacementImpl extends EObjectImpl implements EnforcementPointPlacement {
	/**
	 * The default value of the '{@link #getEnforcementPoint() <em>Enforcement Point</em>}' attribute.
	 * 
	 * @see #getEnforcementPoint()
	 */
	protected static final QName ENFORCEMENT_POINT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEnforcementPoint() <em>Enforcement Point</em>}' attribute.
	 * 
	 * @see #getEnforcementPoint()
	 */
	protected QName enforcementPoint = ENFORCEMENT_POINT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStagePlacements() <em>Stage Placements</em>}' containment reference list.
	 * 
	 * @see #getStagePlacements()
	 */
	protected EList<EnforcementStagePlacement> stagePlacements;

	/**
	 * Protected, so instances come from the package factory, which shares this package; a new
	 * object has a null point and no stage list yet.
	 */
	protected EnforcementPointPlacementImpl() {
		super();
	}

	/**
	 * Ties this class to its metaclass, which EMF uses to resolve feature IDs for reflective
	 * access.
	 */
	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.ENFORCEMENT_POINT_PLACEMENT;
	}

	public QName getEnforcementPoint() {
		return this.enforcementPoint;
	}

	/**
	 * The old value is captured before the write so the notification can carry both old and new
	 * values, even when they are equal.
	 */
	public void setEnforcementPoint(final QName newEnforcementPoint) {
		final QName oldEnforcementPoint = this.enforcementPoint;
		this.enforcementPoint = newEnforcementPoint;
		// No notification object is built when no adapter listens; with listeners, setting null
		// after a QName is still reported as a SET.
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__ENFORCEMENT_POINT, oldEnforcementPoint,
					this.enforcementPoint));
		}
	}

	/**
	 * The list is built on the first call, so callers always get a non-null live list. Changes to
	 * it go straight into the model, and each child added is owned by this object and leaves its
	 * former container.
	 */
	public EList<EnforcementStagePlacement> getStagePlacements() {
		if (this.stagePlacements == null) {
			this.stagePlacements = new EObjectContainmentEList<EnforcementStagePlacement>(EnforcementStagePlacement.class,
					this, GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS);
		}
		return this.stagePlacements;
	}

	/**
	 * EMF calls this when a contained stage placement is moved to another container; basicRemove
	 * drops it from this list without starting the inverse handshake again.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS:
			return ((InternalEList<?>) this.getStagePlacements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__ENFORCEMENT_POINT:
			return this.getEnforcementPoint();
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS:
			return this.getStagePlacements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The unchecked cast is needed because the reflective value arrives as Object; a value that is
	 * not a collection fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__ENFORCEMENT_POINT:
			this.setEnforcementPoint((QName) newValue);
			return;
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS:
			// Replacing the list means clearing and then re-adding, so every old child loses this
			// container and each new one gains it.
			this.getStagePlacements().clear();
			this.getStagePlacements().addAll((Collection<? extends EnforcementStagePlacement>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__ENFORCEMENT_POINT:
			// Unset restores the null default through the setter, so listeners see the change.
			this.setEnforcementPoint(ENFORCEMENT_POINT_EDEFAULT);
			return;
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS:
			this.getStagePlacements().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__ENFORCEMENT_POINT:
			// With a null default this reduces to a non-null test, so after
			// setEnforcementPoint(null) the feature reads as not set.
			return ENFORCEMENT_POINT_EDEFAULT == null ? this.enforcementPoint != null : !ENFORCEMENT_POINT_EDEFAULT
					.equals(this.enforcementPoint);
		case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS:
			// A list that exists but holds nothing still counts as unset, and this check never
			// creates a list that was not touched.
			return this.stagePlacements != null && !this.stagePlacements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the enforcement point is printed and the stage placements are left out; for example,
	 * QName("urn:x","p") shows as "... (enforcementPoint: {urn:x}p)".
	 */
	@Override
	public String toString() {
		// A proxy has no loaded state, so the base text is returned instead.
		if (this.eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (enforcementPoint: ");
		result.append(this.enforcementPoint);
		result.append(')');
		return result.toString();
	}

} // EnforcementPointPlacementImpl
