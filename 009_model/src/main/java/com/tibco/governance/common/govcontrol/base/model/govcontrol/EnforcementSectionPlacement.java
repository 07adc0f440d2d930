package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Enforcement Section Placement</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getEnforcementSectionPlacement()
 * @model
 */
public interface EnforcementSectionPlacement extends EObject {
	String getSection();

	void setSection(String value);

	/**
	 * Live list of point placements nested under this section.
	 */
	EList<EnforcementPointPlacement> getEnforcementPointPlacements();

} // EnforcementSectionPlacement
