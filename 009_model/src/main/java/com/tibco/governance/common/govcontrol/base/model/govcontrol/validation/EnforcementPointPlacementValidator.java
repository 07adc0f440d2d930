/*
 * Declares validate() for an enforcement point placement, plus checks of the point, given as an
 * XML qualified name, and of its nested list of stage placements.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement}.
 */
public interface EnforcementPointPlacementValidator {
	boolean validate();

	boolean validateEnforcementPoint(QName value);
	boolean validateStagePlacements(EList<EnforcementStagePlacement> value);
}
