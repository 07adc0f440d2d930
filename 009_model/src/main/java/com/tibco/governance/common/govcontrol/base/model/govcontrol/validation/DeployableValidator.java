/*
 * Declares boolean checks for a deployable object's deployment state, status and health fields,
 * plus validate() for the object as a whole.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import java.util.Date;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Deployable}.
 */
public interface DeployableValidator {
	boolean validate();

	boolean validateDeployed(boolean value);
	boolean validateDeployedBy(String value);
	boolean validateDeployedOn(Date value);
	/**
	 * The mask arrives as a primitive int, so any 32-bit value can be passed, including negatives.
	 */
	boolean validateOutOfSyncMask(int value);
	boolean validateActivated(boolean value);
	boolean validateStatus(String value);
	boolean validateStatusDetail(String value);
	boolean validateLastStatusTime(Date value);
	boolean validateHealth(String value);
}
