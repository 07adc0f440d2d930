/*
 * Models a governance action attached to a rule. It names an action template by qualified name and
 * version and supplies per-group parameter settings, matching the reference shape of
 * RuleTemplateRef. It also adds namespace prefixes, execution entries and XML merge options.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Governance Rule Action</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getGovernanceRuleAction()
 * @model
 */
public interface GovernanceRuleAction extends RuleAction, XMLConfiguredAction {
	EList<PrefixMap> getNsPrefixMaps();

	EList<ActionExecution> getActionExecutions();

	QName getMergeKey();

	void setMergeKey(QName value);

	/**
	 * Plain string, so the type itself limits no placement values.
	 */
	String getMergePlacement();

	void setMergePlacement(String value);

	String getMergeCardinality();

	void setMergeCardinality(String value);

	boolean isRequireRestart();

	void setRequireRestart(boolean value);

	QName getTemplate();

	void setTemplate(QName value);

	String getTemplateVersion();

	void setTemplateVersion(String value);

	EList<ParameterGroupSetting> getGroups();

} // GovernanceRuleAction
