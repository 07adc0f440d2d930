/*
 * Abstract EMF model interface for deployment state: whether, when and by whom an object was
 * deployed, an out-of-sync mask, activation, status with its detail and time, and health.
 * Standalone rules hold these nine features at ids 17 to 25, right after Rule's.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Deployable</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getDeployable()
 * @model abstract="true"
 */
public interface Deployable extends EObject {
	boolean isDeployed();

	void setDeployed(boolean value);

	String getDeployedBy();

	void setDeployedBy(String value);

	Date getDeployedOn();

	void setDeployedOn(Date value);

	int getOutOfSyncMask();

	void setOutOfSyncMask(int value);

	boolean isActivated();

	void setActivated(boolean value);

	String getStatus();

	void setStatus(String value);

	String getStatusDetail();

	void setStatusDetail(String value);

	Date getLastStatusTime();

	void setLastStatusTime(Date value);

	String getHealth();

	void setHealth(String value);

} // Deployable
