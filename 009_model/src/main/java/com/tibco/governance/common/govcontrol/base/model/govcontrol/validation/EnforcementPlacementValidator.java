/*
 * Declares validate() for an enforcement placement, plus checks of its host, given as an XML
 * qualified name, and of its list of section placements.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement}.
 */
public interface EnforcementPlacementValidator {
	boolean validate();

	boolean validateHost(QName value);
	boolean validateSectionPlacements(EList<EnforcementSectionPlacement> value);
}
