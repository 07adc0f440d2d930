/*
 * Stores a property name and a property value, both strings, as an EMF model object. The typed
 * accessors and the reflective eGet, eSet, eUnset and eIsSet methods share two fields, and feature
 * ID 0 means the name and 1 means the value. Setters assign first and then notify listeners, so an
 * observer reading the field inside its handler already sees the new value.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Property Filter</b></em>'.
 */
public class PropertyFilterImpl extends EObjectImpl implements PropertyFilter {
	/**
	 * A null default means a field counts as set exactly when it is non-null, and unsetting it
	 * stores null again.
	 */
	protected static final String PROPERTY_NAME_EDEFAULT = null;

	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	protected static final String PROPERTY_VALUE_EDEFAULT = null;

	protected String propertyValue = PROPERTY_VALUE_EDEFAULT;

	protected PropertyFilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.PROPERTY_FILTER;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String newPropertyName) {
		String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		// A notification is sent only when eNotificationRequired is true. It is sent even when the
		// new value equals the old one, because no comparison is made first.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPropertyName, propertyName));
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String newPropertyValue) {
		String oldPropertyValue = propertyValue;
		propertyValue = newPropertyValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPropertyValue, propertyValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The switch must use the same IDs as the setters' notifications. Here 0 is propertyName
		// and 1 is propertyValue, and any other ID goes to the superclass.
		switch (featureID) {
			case 0:
				return getPropertyName();
			case 1:
				return getPropertyValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The cast throws ClassCastException if the caller passes a non-String for this
				// feature. A null value passes the cast and is stored.
				setPropertyName((String)newValue);
				return;
			case 1:
				setPropertyValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting goes through the setter rather than writing the field, so listeners
				// also receive a SET notification whose new value is null.
				setPropertyName(PROPERTY_NAME_EDEFAULT);
				return;
			case 1:
				setPropertyValue(PROPERTY_VALUE_EDEFAULT);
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
				return PROPERTY_VALUE_EDEFAULT == null ? propertyValue != null : !PROPERTY_VALUE_EDEFAULT.equals(propertyValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the superclass text is returned. Otherwise name and value are appended
		// in parentheses, for example " (propertyName: a, propertyValue: null)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (propertyName: ");
		result.append(propertyName);
		result.append(", propertyValue: ");
		result.append(propertyValue);
		result.append(')');
		return result.toString();
	}

} //PropertyFilterImpl
