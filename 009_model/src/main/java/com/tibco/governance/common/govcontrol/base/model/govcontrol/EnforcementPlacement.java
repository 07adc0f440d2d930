package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Enforcement Placement</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getEnforcementPlacement()
 * @model
 */
public interface EnforcementPlacement extends EObject {
	/**
	 * QName equality compares namespace URI and local part, never the prefix.
	 */
	QName getHost();

	void setHost(QName value);

	/**
	 * Live list; each section placement in turn holds point placements.
	 */
	EList<EnforcementSectionPlacement> getSectionPlacements();

} // EnforcementPlacement
