/*
 * Holds the nine attribute values of one ResourceInstanceMap object in plain fields. It exposes
 * them through typed getters and setters, and through EMF's reflective eGet, eSet, eUnset and
 * eIsSet, which switch on feature IDs 0 to 8. Each setter captures the old value, stores the new
 * one and, when listeners are attached, sends a SET notification carrying that feature ID. These
 * IDs must match the attribute positions defined for ResourceInstanceMap in GCRuntimePackageImpl.
 */
package com.tibco.governance.common.govcontrol.base.model.gcruntime.impl;

import com.tibco.governance.common.govcontrol.base.model.gcruntime.GCRuntimePackage;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.ResourceInstanceMap;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ResourceInstanceMapImpl extends EObjectImpl implements ResourceInstanceMap {
	/**
	 * Object-valued attributes default to null; the two long attributes further down default to 0.
	 */
	protected static final String GC_UUID_EDEFAULT = null;

	protected String gcUuid = GC_UUID_EDEFAULT;

	protected static final String PROPERTY_NAME_EDEFAULT = null;

	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	protected static final QName PROPERTY_TYPE_EDEFAULT = null;

	protected QName propertyType = PROPERTY_TYPE_EDEFAULT;

	protected static final String RI_NAME_EDEFAULT = null;

	protected String riName = RI_NAME_EDEFAULT;

	protected static final QName GC_QNAME_EDEFAULT = null;

	protected QName gcQName = GC_QNAME_EDEFAULT;

	protected static final String ENV_NAME_EDEFAULT = null;

	protected String envName = ENV_NAME_EDEFAULT;

	protected static final String NODE_NAME_EDEFAULT = null;

	protected String nodeName = NODE_NAME_EDEFAULT;

	protected static final long NODE_ID_EDEFAULT = 0;

	protected long nodeId = NODE_ID_EDEFAULT;

	protected static final long NODE_GO_ID_EDEFAULT = 0;

	protected long nodeGOId = NODE_GO_ID_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses cannot call it directly.
	 */
	protected ResourceInstanceMapImpl() {
		super();
	}

	protected EClass eStaticClass() {
		// Ties each instance to the package's ResourceInstanceMap metadata, which the reflective
		// methods rely on for feature lookup.
		return GCRuntimePackage.Literals.RESOURCE_INSTANCE_MAP;
	}

	public String getGcUuid() {
		return gcUuid;
	}

	public void setGcUuid(String newGcUuid) {
		String oldGcUuid = gcUuid;
		gcUuid = newGcUuid;
		// Notification is skipped when nothing is listening, so a set then costs only the field
		// write; capturing the old value first lets listeners see both states.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldGcUuid, gcUuid));
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String newPropertyName) {
		String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPropertyName, propertyName));
	}

	public QName getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(QName newPropertyType) {
		QName oldPropertyType = propertyType;
		propertyType = newPropertyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPropertyType, propertyType));
	}

	public String getRiName() {
		return riName;
	}

	public void setRiName(String newRiName) {
		String oldRiName = riName;
		riName = newRiName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRiName, riName));
	}

	public QName getGcQName() {
		return gcQName;
	}

	public void setGcQName(QName newGcQName) {
		QName oldGcQName = gcQName;
		gcQName = newGcQName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldGcQName, gcQName));
	}

	public String getEnvName() {
		return envName;
	}

	public void setEnvName(String newEnvName) {
		String oldEnvName = envName;
		envName = newEnvName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldEnvName, envName));
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String newNodeName) {
		String oldNodeName = nodeName;
		nodeName = newNodeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldNodeName, nodeName));
	}

	public long getNodeId() {
		return nodeId;
	}

	public void setNodeId(long newNodeId) {
		long oldNodeId = nodeId;
		nodeId = newNodeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNodeId, nodeId));
	}

	public long getNodeGOId() {
		return nodeGOId;
	}

	public void setNodeGOId(long newNodeGOId) {
		long oldNodeGOId = nodeGOId;
		nodeGOId = newNodeGOId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldNodeGOId, nodeGOId));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getGcUuid();
			case 1:
				return getPropertyName();
			case 2:
				return getPropertyType();
			case 3:
				return getRiName();
			case 4:
				return getGcQName();
			case 5:
				return getEnvName();
			case 6:
				return getNodeName();
			case 7:
				// Longs are boxed because reflective access returns Object.
				return new Long(getNodeId());
			case 8:
				return new Long(getNodeGOId());
		}
		// IDs outside 0 to 8 fall through to the superclass handling.
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setGcUuid((String)newValue);
				return;
			case 1:
				setPropertyName((String)newValue);
				return;
			case 2:
				setPropertyType((QName)newValue);
				return;
			case 3:
				setRiName((String)newValue);
				return;
			case 4:
				setGcQName((QName)newValue);
				return;
			case 5:
				setEnvName((String)newValue);
				return;
			case 6:
				setNodeName((String)newValue);
				return;
			case 7:
				// The value must be a Long: a null throws NullPointerException, and any other type
				// throws ClassCastException here.
				setNodeId(((Long)newValue).longValue());
				return;
			case 8:
				setNodeGOId(((Long)newValue).longValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting writes the default through the setter, so listeners still receive a
				// SET notification.
				setGcUuid(GC_UUID_EDEFAULT);
				return;
			case 1:
				setPropertyName(PROPERTY_NAME_EDEFAULT);
				return;
			case 2:
				setPropertyType(PROPERTY_TYPE_EDEFAULT);
				return;
			case 3:
				setRiName(RI_NAME_EDEFAULT);
				return;
			case 4:
				setGcQName(GC_QNAME_EDEFAULT);
				return;
			case 5:
				setEnvName(ENV_NAME_EDEFAULT);
				return;
			case 6:
				setNodeName(NODE_NAME_EDEFAULT);
				return;
			case 7:
				setNodeId(NODE_ID_EDEFAULT);
				return;
			case 8:
				setNodeGOId(NODE_GO_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Since every object-valued default is null, each of these fields counts as set
				// exactly when it is non-null.
				return GC_UUID_EDEFAULT == null ? gcUuid != null : !GC_UUID_EDEFAULT.equals(gcUuid);
			case 1:
				return PROPERTY_NAME_EDEFAULT == null ? propertyName != null : !PROPERTY_NAME_EDEFAULT.equals(propertyName);
			case 2:
				return PROPERTY_TYPE_EDEFAULT == null ? propertyType != null : !PROPERTY_TYPE_EDEFAULT.equals(propertyType);
			case 3:
				return RI_NAME_EDEFAULT == null ? riName != null : !RI_NAME_EDEFAULT.equals(riName);
			case 4:
				return GC_QNAME_EDEFAULT == null ? gcQName != null : !GC_QNAME_EDEFAULT.equals(gcQName);
			case 5:
				return ENV_NAME_EDEFAULT == null ? envName != null : !ENV_NAME_EDEFAULT.equals(envName);
			case 6:
				return NODE_NAME_EDEFAULT == null ? nodeName != null : !NODE_NAME_EDEFAULT.equals(nodeName);
			case 7:
				// A long counts as set only when it is nonzero, so after setNodeId(0), eIsSet(7)
				// returns false, the same as if nodeId had never been set.
				return nodeId != NODE_ID_EDEFAULT;
			case 8:
				return nodeGOId != NODE_GO_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// Proxies print only the base form, without attribute values.
		if (eIsProxy()) return super.toString();

		// Appends each field in declaration order after the base text. For example, nodeId 5 and
		// nodeGOId 0 end the string as "nodeId: 5, nodeGOId: 0)", and null fields print as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (gcUuid: ");
		result.append(gcUuid);
		result.append(", propertyName: ");
		result.append(propertyName);
		result.append(", propertyType: ");
		result.append(propertyType);
		result.append(", riName: ");
		result.append(riName);
		result.append(", gcQName: ");
		result.append(gcQName);
		result.append(", envName: ");
		result.append(envName);
		result.append(", nodeName: ");
		result.append(nodeName);
		result.append(", nodeId: ");
		result.append(nodeId);
		result.append(", nodeGOId: ");
		result.append(nodeGOId);
		result.append(')');
		return result.toString();
	}

} // ResourceInstanceMapImpl
