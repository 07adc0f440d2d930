package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Enforcement Point Placement</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getEnforcementPointPlacement()
 * @model
 */
public interface EnforcementPointPlacement extends EObject {
	QName getEnforcementPoint();

	void setEnforcementPoint(QName value);

	/**
	 * The chain runs placement, section placement, point placement, then stage placement.
	 */
	EList<EnforcementStagePlacement> getStagePlacements();

} // EnforcementPointPlacement
