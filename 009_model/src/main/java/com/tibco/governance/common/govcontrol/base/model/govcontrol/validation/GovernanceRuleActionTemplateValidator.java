/*
 * Declares boolean checks for a governance rule action template: validate() for the whole object
 * and one check per feature, covering parameter groups, namespace prefix maps, allowed placements
 * and merge settings.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate}.
 */
public interface GovernanceRuleActionTemplateValidator {
	boolean validate();

	boolean validateParameterGroups(EList<ParameterGroup> value);
	boolean validateNsPrefixMaps(EList<PrefixMap> value);
	boolean validateAllowedEnforcementPlacements(EList<EnforcementPlacement> value);
	/**
	 * The merge key is an XML qualified name, while the placement and cardinality checked below
	 * are plain strings.
	 */
	boolean validateMergeKey(QName value);
	boolean validateMergePlacement(String value);
	boolean validateMergeCardinality(String value);
}
