/*
 * Models a placement keyed by a host QName that owns an ordered list of
 * EnforcementSectionPlacement children. The typed accessors and the reflective eGet, eSet, eUnset
 * and eIsSet use feature ID 0 for the host and 1 for the list, and pass any other ID to
 * EObjectImpl. Host changes send SET notifications when listeners are attached. List changes
 * notify through the list itself, which getSectionPlacements builds lazily.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement;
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
 * An implementation of the model object '<em><b>Enforcement Placement</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementPlacementImpl#getHost <em>Host</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementPlacementImpl#getSectionPlacements <em>Section Placements</em>}</li>
 * </ul>
 */
public class EnforcementPlacementImpl extends EObjectImpl implements EnforcementPlacement {
	/**
	 * The default value of the '{@link #getHost() <em>Host</em>}' attribute.
	 * @see #getHost()
	 */
	protected static final QName HOST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHost() <em>Host</em>}' attribute.
	 * @see #getHost()
	 */
	protected QName host = HOST_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSectionPlacements() <em>Section Placements</em>}' containment reference list.
	 * @see #getSectionPlacements()
	 */
	protected EList<EnforcementSectionPlacement> sectionPlacements;

	protected EnforcementPlacementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.ENFORCEMENT_PLACEMENT;
	}

	public QName getHost() {
		return host;
	}

	/**
	 * Keeps the old value before overwriting, so the notification carries both values.
	 * eNotificationRequired skips building it when nobody listens, and null is accepted as the
	 * default.
	 */
	public void setHost(QName newHost) {
		QName oldHost = host;
		host = newHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldHost, host));
	}

	public EList<EnforcementSectionPlacement> getSectionPlacements() {
		if (sectionPlacements == null) {
			// Feature ID 1 ties this list to the section-placements slot in notifications and in
			// eInverseRemove; each added child gets this object as its container.
			sectionPlacements = new EObjectContainmentEList<EnforcementSectionPlacement>(EnforcementSectionPlacement.class, this, 1);
		}
		return sectionPlacements;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// Reached when a contained section placement is detached from this object;
				// basicRemove takes it out of the list.
				return ((InternalEList<?>)getSectionPlacements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getHost();
			case 1:
				return getSectionPlacements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setHost((QName)newValue);
				return;
			case 1:
				// Clearing first means the list afterwards holds exactly newValue's elements; a
				// value that is not a Collection fails the cast.
				getSectionPlacements().clear();
				getSectionPlacements().addAll((Collection<? extends EnforcementSectionPlacement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setHost(HOST_EDEFAULT);
				return;
			case 1:
				getSectionPlacements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default this reduces to host != null.
				return HOST_EDEFAULT == null ? host != null : !HOST_EDEFAULT.equals(host);
			case 1:
				// Checks the field directly so the query never allocates the list; never-built and
				// empty both mean unset.
				return sectionPlacements != null && !sectionPlacements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form. Otherwise only host is appended and the section
		// placements are left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (host: ");
		result.append(host);
		result.append(')');
		return result.toString();
	}

} //EnforcementPlacementImpl
