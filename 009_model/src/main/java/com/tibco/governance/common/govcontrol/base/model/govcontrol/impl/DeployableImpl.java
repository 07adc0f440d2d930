package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.Deployable;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Deployable</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#isDeployed <em>Deployed</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#getDeployedBy <em>Deployed By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#getDeployedOn <em>Deployed On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#getOutOfSyncMask <em>Out Of Sync Mask</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#isActivated <em>Activated</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#getStatusDetail <em>Status Detail</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#getLastStatusTime <em>Last Status Time</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl#getHealth <em>Health</em>}</li>
 * </ul>
 */
public abstract class DeployableImpl extends EObjectImpl implements Deployable {
	/**
	 * The default value of the '{@link #isDeployed() <em>Deployed</em>}' attribute.
	 * @see #isDeployed()
	 */
	protected static final boolean DEPLOYED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeployed() <em>Deployed</em>}' attribute.
	 * @see #isDeployed()
	 */
	protected boolean deployed = DEPLOYED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeployedBy() <em>Deployed By</em>}' attribute.
	 * @see #getDeployedBy()
	 */
	protected static final String DEPLOYED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeployedBy() <em>Deployed By</em>}' attribute.
	 * @see #getDeployedBy()
	 */
	protected String deployedBy = DEPLOYED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeployedOn() <em>Deployed On</em>}' attribute.
	 * @see #getDeployedOn()
	 */
	protected static final Date DEPLOYED_ON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeployedOn() <em>Deployed On</em>}' attribute.
	 * @see #getDeployedOn()
	 */
	protected Date deployedOn = DEPLOYED_ON_EDEFAULT;

	/**
	 * The default value of the '{@link #getOutOfSyncMask() <em>Out Of Sync Mask</em>}' attribute.
	 * @see #getOutOfSyncMask()
	 */
	protected static final int OUT_OF_SYNC_MASK_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOutOfSyncMask() <em>Out Of Sync Mask</em>}' attribute.
	 * @see #getOutOfSyncMask()
	 */
	protected int outOfSyncMask = OUT_OF_SYNC_MASK_EDEFAULT;

	/**
	 * The default value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * @see #isActivated()
	 */
	protected static final boolean ACTIVATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * @see #isActivated()
	 */
	protected boolean activated = ACTIVATED_EDEFAULT;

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
	 * The default value of the '{@link #getStatusDetail() <em>Status Detail</em>}' attribute.
	 * @see #getStatusDetail()
	 */
	protected static final String STATUS_DETAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatusDetail() <em>Status Detail</em>}' attribute.
	 * @see #getStatusDetail()
	 */
	protected String statusDetail = STATUS_DETAIL_EDEFAULT;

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
	 * The default value of the '{@link #getHealth() <em>Health</em>}' attribute.
	 * @see #getHealth()
	 */
	protected static final String HEALTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHealth() <em>Health</em>}' attribute.
	 * @see #getHealth()
	 */
	protected String health = HEALTH_EDEFAULT;

	/**
	 * Abstract base for deployable model objects. Feature IDs 0 to 8 map in order to deployed,
	 * deployedBy, deployedOn, outOfSyncMask, activated, status, statusDetail, lastStatusTime and
	 * health. eGet, eSet, eUnset, eIsSet and the setters' notifications must all keep this same
	 * numbering.
	 */
	protected DeployableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.DEPLOYABLE;
	}

	public boolean isDeployed() {
		return deployed;
	}

	public void setDeployed(boolean newDeployed) {
		boolean oldDeployed = deployed;
		deployed = newDeployed;
		// A SET notification is built only when an adapter is listening, and it carries both the
		// old and new values. A notification fires even when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDeployed, deployed));
	}

	public String getDeployedBy() {
		return deployedBy;
	}

	public void setDeployedBy(String newDeployedBy) {
		String oldDeployedBy = deployedBy;
		deployedBy = newDeployedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDeployedBy, deployedBy));
	}

	public Date getDeployedOn() {
		return deployedOn;
	}

	public void setDeployedOn(Date newDeployedOn) {
		Date oldDeployedOn = deployedOn;
		deployedOn = newDeployedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDeployedOn, deployedOn));
	}

	public int getOutOfSyncMask() {
		return outOfSyncMask;
	}

	public void setOutOfSyncMask(int newOutOfSyncMask) {
		int oldOutOfSyncMask = outOfSyncMask;
		outOfSyncMask = newOutOfSyncMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldOutOfSyncMask, outOfSyncMask));
	}

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean newActivated) {
		boolean oldActivated = activated;
		activated = newActivated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldActivated, activated));
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldStatus, status));
	}

	public String getStatusDetail() {
		return statusDetail;
	}

	public void setStatusDetail(String newStatusDetail) {
		String oldStatusDetail = statusDetail;
		statusDetail = newStatusDetail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldStatusDetail, statusDetail));
	}

	public Date getLastStatusTime() {
		return lastStatusTime;
	}

	public void setLastStatusTime(Date newLastStatusTime) {
		Date oldLastStatusTime = lastStatusTime;
		lastStatusTime = newLastStatusTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLastStatusTime, lastStatusTime));
	}

	public String getHealth() {
		return health;
	}

	public void setHealth(String newHealth) {
		String oldHealth = health;
		health = newHealth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldHealth, health));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// Primitives are boxed here because the reflective API returns Object.
				return isDeployed() ? Boolean.TRUE : Boolean.FALSE;
			case 1:
				return getDeployedBy();
			case 2:
				return getDeployedOn();
			case 3:
				// Boxes the int mask for the reflective API. Integer.valueOf would give the same
				// value.
				return new Integer(getOutOfSyncMask());
			case 4:
				return isActivated() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return getStatus();
			case 6:
				return getStatusDetail();
			case 7:
				return getLastStatusTime();
			case 8:
				return getHealth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Unboxes the Boolean, so passing null through reflection throws a
				// NullPointerException. The same applies to case 3 and case 4.
				setDeployed((Boolean)newValue);
				return;
			case 1:
				setDeployedBy((String)newValue);
				return;
			case 2:
				setDeployedOn((Date)newValue);
				return;
			case 3:
				// The value must be an Integer; passing a Long or null fails at the cast or during
				// unboxing.
				setOutOfSyncMask((Integer)newValue);
				return;
			case 4:
				setActivated((Boolean)newValue);
				return;
			case 5:
				setStatus((String)newValue);
				return;
			case 6:
				setStatusDetail((String)newValue);
				return;
			case 7:
				setLastStatusTime((Date)newValue);
				return;
			case 8:
				setHealth((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset restores the declared defaults: false for the booleans, 0 for the mask,
				// and null for the strings and dates. This uses the normal setters, so listeners
				// are still notified.
				setDeployed(DEPLOYED_EDEFAULT);
				return;
			case 1:
				setDeployedBy(DEPLOYED_BY_EDEFAULT);
				return;
			case 2:
				setDeployedOn(DEPLOYED_ON_EDEFAULT);
				return;
			case 3:
				setOutOfSyncMask(OUT_OF_SYNC_MASK_EDEFAULT);
				return;
			case 4:
				setActivated(ACTIVATED_EDEFAULT);
				return;
			case 5:
				setStatus(STATUS_EDEFAULT);
				return;
			case 6:
				setStatusDetail(STATUS_DETAIL_EDEFAULT);
				return;
			case 7:
				setLastStatusTime(LAST_STATUS_TIME_EDEFAULT);
				return;
			case 8:
				setHealth(HEALTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A primitive counts as set only when it differs from its default. An explicit
				// setDeployed(false) therefore reads as unset, and likewise a mask of 0 or
				// activated set to false.
				return deployed != DEPLOYED_EDEFAULT;
			case 1:
				// The defaults are null, so the check reduces to a non-null test. The equals
				// branch applies only if a default were ever made non-null.
				return DEPLOYED_BY_EDEFAULT == null ? deployedBy != null : !DEPLOYED_BY_EDEFAULT.equals(deployedBy);
			case 2:
				return DEPLOYED_ON_EDEFAULT == null ? deployedOn != null : !DEPLOYED_ON_EDEFAULT.equals(deployedOn);
			case 3:
				return outOfSyncMask != OUT_OF_SYNC_MASK_EDEFAULT;
			case 4:
				return activated != ACTIVATED_EDEFAULT;
			case 5:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case 6:
				return STATUS_DETAIL_EDEFAULT == null ? statusDetail != null : !STATUS_DETAIL_EDEFAULT.equals(statusDetail);
			case 7:
				return LAST_STATUS_TIME_EDEFAULT == null ? lastStatusTime != null : !LAST_STATUS_TIME_EDEFAULT.equals(lastStatusTime);
			case 8:
				return HEALTH_EDEFAULT == null ? health != null : !HEALTH_EDEFAULT.equals(health);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, so its unresolved attribute fields are not shown.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deployed: ");
		result.append(deployed);
		result.append(", deployedBy: ");
		result.append(deployedBy);
		result.append(", deployedOn: ");
		result.append(deployedOn);
		result.append(", outOfSyncMask: ");
		result.append(outOfSyncMask);
		result.append(", activated: ");
		result.append(activated);
		result.append(", status: ");
		result.append(status);
		result.append(", statusDetail: ");
		result.append(statusDetail);
		result.append(", lastStatusTime: ");
		result.append(lastStatusTime);
		result.append(", health: ");
		result.append(health);
		result.append(')');
		return result.toString();
	}

} //DeployableImpl
