/*
 * Stores a property name, a type string and one contained BaseVal as an EMF model object. The two
 * strings work like plain attributes with IDs 0 and 1. The value under ID 2 is a containment
 * reference: setValue detaches the old child and attaches the new one through eInverseRemove and
 * eInverseAdd, and basicSetValue stores the field. All resulting notifications are collected in
 * one NotificationChain and dispatched together at the end.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Property Val</b></em>'.
 */
public class PropertyValImpl extends EObjectImpl implements PropertyVal {
	protected static final String PROPERTY_NAME_EDEFAULT = null;

	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	/**
	 * Contained child with no default. It is null until setValue or an inverse call attaches one,
	 * and eIsSet for ID 2 is simply value != null.
	 */
	protected BaseVal value;

	protected PropertyValImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.PROPERTY_VAL;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String newPropertyName) {
		String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPropertyName, propertyName));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type));
	}

	public BaseVal getValue() {
		return value;
	}

	/**
	 * Only assigns the field and queues a SET notification; it does not touch the child's
	 * container link. If msgs is null, the new notification itself becomes the chain. The caller
	 * must dispatch the returned chain, or listeners never hear of the change.
	 */
	public NotificationChain basicSetValue(BaseVal newValue, NotificationChain msgs) {
		BaseVal oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValue(BaseVal newValue) {
		// Comparison is by identity, so passing the current child again skips the detach and
		// attach steps.
		if (newValue != value) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 2 is EMF's encoding for containment under feature 2 with no
			// opposite. The old child's container link is cleared before the new child is
			// attached.
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			// Attaching first removes newValue from any previous container. If that container is
			// another PropertyValImpl, its eInverseRemove case 2 clears that object's value.
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetValue(newValue, msgs);
			// One dispatch delivers the detach, attach and SET notifications after all links and
			// the field are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newValue, newValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				// Called when the child is taken away from this container from the other side. The
				// field is cleared without dispatching, and the chain is returned to the caller
				// that started the change.
				return basicSetValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPropertyName();
			case 1:
				return getType();
			case 2:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPropertyName((String)newValue);
				return;
			case 1:
				setType((String)newValue);
				return;
			case 2:
				setValue((BaseVal)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPropertyName(PROPERTY_NAME_EDEFAULT);
				return;
			case 1:
				setType(TYPE_EDEFAULT);
				return;
			case 2:
				// Unsetting goes through setValue with null, so the current child is detached from
				// this object as well as dropped from the field.
				setValue((BaseVal)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return PROPERTY_NAME_EDEFAULT == null ? propertyName != null : !PROPERTY_NAME_EDEFAULT.equals(propertyName);
			case 1:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 2:
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only the two string features are printed. The contained value is not part of the text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (propertyName: ");
		result.append(propertyName);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //PropertyValImpl
