/*
 * Defines an XML-configured action template: parameter groups declare the settable parameters and
 * prefix maps bind namespaces. Allowed enforcement placements sit beside the merge key, placement
 * and cardinality that GovernanceRuleAction also declares.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Governance Rule Action Template</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getGovernanceRuleActionTemplate()
 * @model
 */
public interface GovernanceRuleActionTemplate extends Template, XMLConfiguredAction {
	EList<ParameterGroup> getParameterGroups();

	EList<PrefixMap> getNsPrefixMaps();

	/**
	 * No setter exists, so the returned list is the only handle to these placements.
	 */
	EList<EnforcementPlacement> getAllowedEnforcementPlacements();

	QName getMergeKey();

	void setMergeKey(QName value);

	String getMergePlacement();

	void setMergePlacement(String value);

	String getMergeCardinality();

	void setMergeCardinality(String value);

} // GovernanceRuleActionTemplate
