/*
 * Declares validate() for a section placement, plus checks of the section name and of the
 * enforcement point placements nested beneath it.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement}.
 */
public interface EnforcementSectionPlacementValidator {
	boolean validate();

	boolean validateSection(String value);
	boolean validateEnforcementPointPlacements(EList<EnforcementPointPlacement> value);
}
