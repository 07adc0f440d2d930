/*
 * Represents a single string value together with an optional XML qualified-name resource type and
 * a list of referenced property names, extending BaseValImpl. Typed setters update a field and
 * notify listeners only when eNotificationRequired says someone is listening. The reflective eGet,
 * eSet, eUnset and eIsSet methods route feature IDs 0, 1 and 2 to those accessors and send any
 * other ID to the superclass.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;

import java.util.Collection;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Single Val</b></em>'.
 */
public class SingleValImpl extends BaseValImpl implements SingleVal {
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected static final QName RESOURCE_TYPE_EDEFAULT = null;

	protected QName resourceType = RESOURCE_TYPE_EDEFAULT;

	/**
	 * Created lazily by getRefPropertyNames, so it may be null; eUnset only empties it and never
	 * resets it to null.
	 */
	protected EList<String> refPropertyNames;

	protected SingleValImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.SINGLE_VAL;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value));
	}

	public QName getResourceType() {
		return resourceType;
	}

	/**
	 * The old value is captured before assignment so the SET notification carries both; with
	 * resourceType null and a new QName set, the event reports a change from null to that QName
	 * under ID 1.
	 */
	public void setResourceType(QName newResourceType) {
		QName oldResourceType = resourceType;
		resourceType = newResourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldResourceType, resourceType));
	}

	public EList<String> getRefPropertyNames() {
		if (refPropertyNames == null) {
			// ID 2 ties list changes to this feature, matching case 2 in the reflective switches.
			refPropertyNames = new EDataTypeEList<String>(String.class, this, 2);
		}
		return refPropertyNames;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValue();
			case 1:
				return getResourceType();
			case 2:
				return getRefPropertyNames();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValue((String)newValue);
				return;
			case 1:
				setResourceType((QName)newValue);
				return;
			case 2:
				// Clears and refills the existing list instead of swapping it, so the notifying
				// list created by the getter is kept.
				getRefPropertyNames().clear();
				getRefPropertyNames().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setValue(VALUE_EDEFAULT);
				return;
			case 1:
				setResourceType(RESOURCE_TYPE_EDEFAULT);
				return;
			case 2:
				getRefPropertyNames().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 1:
				// Since the default is null, the resource type counts as set exactly when it is
				// non-null.
				return RESOURCE_TYPE_EDEFAULT == null ? resourceType != null : !RESOURCE_TYPE_EDEFAULT.equals(resourceType);
			case 2:
				return refPropertyNames != null && !refPropertyNames.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", resourceType: ");
		result.append(resourceType);
		result.append(", refPropertyNames: ");
		result.append(refPropertyNames);
		result.append(')');
		return result.toString();
	}

} //SingleValImpl
