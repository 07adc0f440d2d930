package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Enforcement Stage Placement</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getEnforcementStagePlacement()
 * @model
 */
public interface EnforcementStagePlacement extends EObject {
	String getStage();

	void setStage(String value);

	/**
	 * Stage and interval are both plain strings; Action Execution carries the same pair.
	 */
	String getInterval();

	void setInterval(String value);

} // EnforcementStagePlacement
