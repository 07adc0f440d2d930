/*
 * Stores a prefix and a namespace string as an EMF model object. Both can be read and written
 * through typed getters and setters, or through the reflective eGet, eSet, eUnset and eIsSet
 * methods, which route feature ID 0 to prefix and 1 to namespace. Each setter stores the new value
 * first and sends a SET notification with the old and new values only when eNotificationRequired
 * reports listeners.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Prefix Map</b></em>'.
 */
public class PrefixMapImpl extends EObjectImpl implements PrefixMap {
	/**
	 * Both defaults are null, so a new object reports both features as unset, and eUnset writes
	 * null back through the setters.
	 */
	protected static final String PREFIX_EDEFAULT = null;

	protected String prefix = PREFIX_EDEFAULT;

	protected static final String NAMESPACE_EDEFAULT = null;

	protected String namespace = NAMESPACE_EDEFAULT;

	protected PrefixMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.PREFIX_MAP;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String newPrefix) {
		String oldPrefix = prefix;
		prefix = newPrefix;
		// Feature ID 0 in the notification must match the ID that eGet and eSet use for prefix,
		// because listeners tell features apart by this number.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPrefix, prefix));
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String newNamespace) {
		String oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNamespace, namespace));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPrefix();
			case 1:
				return getNamespace();
		}
		// Any ID other than 0 or 1 is passed to EObjectImpl unchanged.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPrefix((String)newValue);
				return;
			case 1:
				setNamespace((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPrefix(PREFIX_EDEFAULT);
				return;
			case 1:
				setNamespace(NAMESPACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the default is null, this test reduces to prefix != null, so an empty
				// string still counts as set.
				return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
			case 1:
				return NAMESPACE_EDEFAULT == null ? namespace != null : !NAMESPACE_EDEFAULT.equals(namespace);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise both fields follow it, and a null
		// value appears as the text null, for example " (prefix: a, namespace: null)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (prefix: ");
		result.append(prefix);
		result.append(", namespace: ");
		result.append(namespace);
		result.append(')');
		return result.toString();
	}

} //PrefixMapImpl
