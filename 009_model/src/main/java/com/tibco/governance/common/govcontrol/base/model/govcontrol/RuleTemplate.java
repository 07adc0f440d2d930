/*
 * Turns a rule into a reusable template. It adds parameter groups and namespace prefixes like
 * GovernanceRuleActionTemplate, a configuration template held as a java.sql.Blob, an
 * xformProcessor string, and a flag disallowing bundled enforcement.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import java.sql.Blob;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Rule Template</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getRuleTemplate()
 * @model
 */
public interface RuleTemplate extends Rule, Template {
	EList<ParameterGroup> getParameterGroups();

	EList<PrefixMap> getNsPrefixMaps();

	Blob getConfigTemplate();

	void setConfigTemplate(Blob value);

	String getXformProcessor();

	void setXformProcessor(String value);

	boolean isBundledEnforcementDisallowed();

	void setBundledEnforcementDisallowed(boolean value);

} // RuleTemplate
