package com.tibco.governance.common.govcontrol.base.model.gcruntime.impl;

import com.tibco.governance.common.govcontrol.base.model.gcruntime.BundledGCInstance;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.GCRuntimePackage;

import java.util.Date;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Bundled GC Instance</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getGcUuid <em>Gc Uuid</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getGcQName <em>Gc QName</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getGcUri <em>Gc Uri</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getGoUri <em>Go Uri</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getRcUri <em>Rc Uri</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getTemplateQName <em>Template QName</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getTemplateVersion <em>Template Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getEnvName <em>Env Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getNodeName <em>Node Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getLastStatusTime <em>Last Status Time</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getLastReportedStatus <em>Last Reported Status</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.BundledGCInstanceImpl#getLastReportedStatusTime <em>Last Reported Status Time</em>}</li>
 * </ul>
 * </p>
 */
public class BundledGCInstanceImpl extends EObjectImpl implements BundledGCInstance {
	/**
	 * The default value of the '{@link #getGcUuid() <em>Gc Uuid</em>}' attribute.
	 * @see #getGcUuid()
	 */
	protected static final String GC_UUID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGcUuid() <em>Gc Uuid</em>}' attribute.
	 * @see #getGcUuid()
	 */
	protected String gcUuid = GC_UUID_EDEFAULT;

	/**
	 * The default value of the '{@link #getGcQName() <em>Gc QName</em>}' attribute.
	 * @see #getGcQName()
	 */
	protected static final QName GC_QNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGcQName() <em>Gc QName</em>}' attribute.
	 * @see #getGcQName()
	 */
	protected QName gcQName = GC_QNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGcUri() <em>Gc Uri</em>}' attribute.
	 * @see #getGcUri()
	 */
	protected static final String GC_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGcUri() <em>Gc Uri</em>}' attribute.
	 * @see #getGcUri()
	 */
	protected String gcUri = GC_URI_EDEFAULT;

	/**
	 * The default value of the '{@link #getGoUri() <em>Go Uri</em>}' attribute.
	 * @see #getGoUri()
	 */
	protected static final String GO_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGoUri() <em>Go Uri</em>}' attribute.
	 * @see #getGoUri()
	 */
	protected String goUri = GO_URI_EDEFAULT;

	/**
	 * The default value of the '{@link #getRcUri() <em>Rc Uri</em>}' attribute.
	 * @see #getRcUri()
	 */
	protected static final String RC_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRcUri() <em>Rc Uri</em>}' attribute.
	 * @see #getRcUri()
	 */
	protected String rcUri = RC_URI_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemplateQName() <em>Template QName</em>}' attribute.
	 * @see #getTemplateQName()
	 */
	protected static final QName TEMPLATE_QNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTemplateQName() <em>Template QName</em>}' attribute.
	 * @see #getTemplateQName()
	 */
	protected QName templateQName = TEMPLATE_QNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemplateVersion() <em>Template Version</em>}' attribute.
	 * @see #getTemplateVersion()
	 */
	protected static final String TEMPLATE_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTemplateVersion() <em>Template Version</em>}' attribute.
	 * @see #getTemplateVersion()
	 */
	protected String templateVersion = TEMPLATE_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnvName() <em>Env Name</em>}' attribute.
	 * @see #getEnvName()
	 */
	protected static final String ENV_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEnvName() <em>Env Name</em>}' attribute.
	 * @see #getEnvName()
	 */
	protected String envName = ENV_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getNodeName() <em>Node Name</em>}' attribute.
	 * @see #getNodeName()
	 */
	protected static final String NODE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNodeName() <em>Node Name</em>}' attribute.
	 * @see #getNodeName()
	 */
	protected String nodeName = NODE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected static final String STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected String status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastStatusTime() <em>Last Status Time</em>}' attribute.
	 * @see #getLastStatusTime()
	 */
	protected static final Date LAST_STATUS_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastStatusTime() <em>Last Status Time</em>}' attribute.
	 * @see #getLastStatusTime()
	 */
	protected Date lastStatusTime = LAST_STATUS_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastReportedStatus() <em>Last Reported Status</em>}' attribute.
	 * @see #getLastReportedStatus()
	 */
	protected static final String LAST_REPORTED_STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastReportedStatus() <em>Last Reported Status</em>}' attribute.
	 * @see #getLastReportedStatus()
	 */
	protected String lastReportedStatus = LAST_REPORTED_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastReportedStatusTime() <em>Last Reported Status Time</em>}' attribute.
	 * @see #getLastReportedStatusTime()
	 */
	protected static final Date LAST_REPORTED_STATUS_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastReportedStatusTime() <em>Last Reported Status Time</em>}' attribute.
	 * @see #getLastReportedStatusTime()
	 */
	protected Date lastReportedStatusTime = LAST_REPORTED_STATUS_TIME_EDEFAULT;

	/**
	 * Instances are meant to come from GCRuntimeFactoryImpl.createBundledGCInstance; the
	 * constructor is protected so only this package and subclasses can call it. Every attribute
	 * starts at its null default, so eIsSet reports all of them as unset.
	 */
	protected BundledGCInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EClass returned here must describe the same features as the numeric IDs 0 to 12 used
		// below; if the model and this class drift apart, reflective access reaches the wrong
		// field.
		return GCRuntimePackage.Literals.BUNDLED_GC_INSTANCE;
	}

	public String getGcUuid() {
		return gcUuid;
	}

	/**
	 * Every setter follows the same order: keep the old value, store the new one, then notify. The
	 * old value has to be captured before assignment, or the notification would carry the new
	 * value twice. No equality check is made, so setting the same value again still sends a SET
	 * notification.
	 */
	public void setGcUuid(String newGcUuid) {
		String oldGcUuid = gcUuid;
		gcUuid = newGcUuid;
		// Building the notification is skipped when no adapter listens, so a plain setter costs
		// only the assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldGcUuid, gcUuid));
	}

	public QName getGcQName() {
		return gcQName;
	}

	/**
	 * The QName is stored by reference, so the caller and this object share the same instance.
	 */
	public void setGcQName(QName newGcQName) {
		QName oldGcQName = gcQName;
		gcQName = newGcQName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldGcQName, gcQName));
	}

	public String getGcUri() {
		return gcUri;
	}

	public void setGcUri(String newGcUri) {
		String oldGcUri = gcUri;
		gcUri = newGcUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldGcUri, gcUri));
	}

	public String getGoUri() {
		return goUri;
	}

	public void setGoUri(String newGoUri) {
		String oldGoUri = goUri;
		goUri = newGoUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldGoUri, goUri));
	}

	public String getRcUri() {
		return rcUri;
	}

	public void setRcUri(String newRcUri) {
		String oldRcUri = rcUri;
		rcUri = newRcUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRcUri, rcUri));
	}

	public QName getTemplateQName() {
		return templateQName;
	}

	public void setTemplateQName(QName newTemplateQName) {
		QName oldTemplateQName = templateQName;
		templateQName = newTemplateQName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTemplateQName, templateQName));
	}

	public String getTemplateVersion() {
		return templateVersion;
	}

	public void setTemplateVersion(String newTemplateVersion) {
		String oldTemplateVersion = templateVersion;
		templateVersion = newTemplateVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTemplateVersion, templateVersion));
	}

	public String getEnvName() {
		return envName;
	}

	public void setEnvName(String newEnvName) {
		String oldEnvName = envName;
		envName = newEnvName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldEnvName, envName));
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String newNodeName) {
		String oldNodeName = nodeName;
		nodeName = newNodeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldNodeName, nodeName));
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldStatus, status));
	}

	public Date getLastStatusTime() {
		return lastStatusTime;
	}

	/**
	 * The Date is stored as given rather than copied, so a caller that mutates it afterwards
	 * changes this object's value without any notification.
	 */
	public void setLastStatusTime(Date newLastStatusTime) {
		Date oldLastStatusTime = lastStatusTime;
		lastStatusTime = newLastStatusTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLastStatusTime, lastStatusTime));
	}

	public String getLastReportedStatus() {
		return lastReportedStatus;
	}

	public void setLastReportedStatus(String newLastReportedStatus) {
		String oldLastReportedStatus = lastReportedStatus;
		lastReportedStatus = newLastReportedStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLastReportedStatus, lastReportedStatus));
	}

	public Date getLastReportedStatusTime() {
		return lastReportedStatusTime;
	}

	/**
	 * The Date is stored by reference, as with lastStatusTime; ID 12 is the last feature this
	 * class owns.
	 */
	public void setLastReportedStatusTime(Date newLastReportedStatusTime) {
		Date oldLastReportedStatusTime = lastReportedStatusTime;
		lastReportedStatusTime = newLastReportedStatusTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldLastReportedStatusTime, lastReportedStatusTime));
	}

	/**
	 * Reflective read by feature ID. IDs 0 to 12 map to the thirteen attributes in declaration
	 * order; any other ID goes to the superclass, which rejects IDs it does not know. The resolve
	 * and coreType flags are ignored because every feature here is a plain attribute.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getGcUuid();
			case 1:
				return getGcQName();
			case 2:
				return getGcUri();
			case 3:
				return getGoUri();
			case 4:
				return getRcUri();
			case 5:
				return getTemplateQName();
			case 6:
				return getTemplateVersion();
			case 7:
				return getEnvName();
			case 8:
				return getNodeName();
			case 9:
				return getStatus();
			case 10:
				return getLastStatusTime();
			case 11:
				return getLastReportedStatus();
			case 12:
				return getLastReportedStatusTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setGcUuid((String)newValue);
				// The early return keeps a handled ID from falling through to super.eSet, which
				// would reject it.
				return;
			case 1:
				setGcQName((QName)newValue);
				return;
			case 2:
				setGcUri((String)newValue);
				return;
			case 3:
				setGoUri((String)newValue);
				return;
			case 4:
				setRcUri((String)newValue);
				return;
			case 5:
				setTemplateQName((QName)newValue);
				return;
			case 6:
				setTemplateVersion((String)newValue);
				return;
			case 7:
				setEnvName((String)newValue);
				return;
			case 8:
				setNodeName((String)newValue);
				return;
			case 9:
				setStatus((String)newValue);
				return;
			case 10:
				setLastStatusTime((Date)newValue);
				return;
			case 11:
				setLastReportedStatus((String)newValue);
				return;
			case 12:
				setLastReportedStatusTime((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setGcUuid(GC_UUID_EDEFAULT);
				return;
			case 1:
				setGcQName(GC_QNAME_EDEFAULT);
				return;
			case 2:
				setGcUri(GC_URI_EDEFAULT);
				return;
			case 3:
				setGoUri(GO_URI_EDEFAULT);
				return;
			case 4:
				setRcUri(RC_URI_EDEFAULT);
				return;
			case 5:
				setTemplateQName(TEMPLATE_QNAME_EDEFAULT);
				return;
			case 6:
				setTemplateVersion(TEMPLATE_VERSION_EDEFAULT);
				return;
			case 7:
				setEnvName(ENV_NAME_EDEFAULT);
				return;
			case 8:
				setNodeName(NODE_NAME_EDEFAULT);
				return;
			case 9:
				setStatus(STATUS_EDEFAULT);
				return;
			case 10:
				setLastStatusTime(LAST_STATUS_TIME_EDEFAULT);
				return;
			case 11:
				setLastReportedStatus(LAST_REPORTED_STATUS_EDEFAULT);
				return;
			case 12:
				setLastReportedStatusTime(LAST_REPORTED_STATUS_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when it differs from its default. Since every default is null, each
	 * case reduces to a non-null check; the equals branch is reached only if a default is changed
	 * to a non-null value. Setting a feature explicitly to null therefore makes it look unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return GC_UUID_EDEFAULT == null ? gcUuid != null : !GC_UUID_EDEFAULT.equals(gcUuid);
			case 1:
				return GC_QNAME_EDEFAULT == null ? gcQName != null : !GC_QNAME_EDEFAULT.equals(gcQName);
			case 2:
				return GC_URI_EDEFAULT == null ? gcUri != null : !GC_URI_EDEFAULT.equals(gcUri);
			case 3:
				return GO_URI_EDEFAULT == null ? goUri != null : !GO_URI_EDEFAULT.equals(goUri);
			case 4:
				return RC_URI_EDEFAULT == null ? rcUri != null : !RC_URI_EDEFAULT.equals(rcUri);
			case 5:
				return TEMPLATE_QNAME_EDEFAULT == null ? templateQName != null : !TEMPLATE_QNAME_EDEFAULT.equals(templateQName);
			case 6:
				return TEMPLATE_VERSION_EDEFAULT == null ? templateVersion != null : !TEMPLATE_VERSION_EDEFAULT.equals(templateVersion);
			case 7:
				return ENV_NAME_EDEFAULT == null ? envName != null : !ENV_NAME_EDEFAULT.equals(envName);
			case 8:
				return NODE_NAME_EDEFAULT == null ? nodeName != null : !NODE_NAME_EDEFAULT.equals(nodeName);
			case 9:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case 10:
				return LAST_STATUS_TIME_EDEFAULT == null ? lastStatusTime != null : !LAST_STATUS_TIME_EDEFAULT.equals(lastStatusTime);
			case 11:
				return LAST_REPORTED_STATUS_EDEFAULT == null ? lastReportedStatus != null : !LAST_REPORTED_STATUS_EDEFAULT.equals(lastReportedStatus);
			case 12:
				return LAST_REPORTED_STATUS_TIME_EDEFAULT == null ? lastReportedStatusTime != null : !LAST_REPORTED_STATUS_TIME_EDEFAULT.equals(lastReportedStatusTime);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved, so its own fields mean nothing; only the superclass form,
		// which carries the proxy URI, is printed.
		if (eIsProxy()) return super.toString();

		// Null fields are printed as the text "null". The output keeps the same field order as the
		// features.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (gcUuid: ");
		result.append(gcUuid);
		result.append(", gcQName: ");
		result.append(gcQName);
		result.append(", gcUri: ");
		result.append(gcUri);
		result.append(", goUri: ");
		result.append(goUri);
		result.append(", rcUri: ");
		result.append(rcUri);
		result.append(", templateQName: ");
		result.append(templateQName);
		result.append(", templateVersion: ");
		result.append(templateVersion);
		result.append(", envName: ");
		result.append(envName);
		result.append(", nodeName: ");
		result.append(nodeName);
		result.append(", status: ");
		result.append(status);
		result.append(", lastStatusTime: ");
		result.append(lastStatusTime);
		result.append(", lastReportedStatus: ");
		result.append(lastReportedStatus);
		result.append(", lastReportedStatusTime: ");
		result.append(lastReportedStatusTime);
		result.append(')');
		return result.toString();
	}

} //BundledGCInstanceImpl
