/*
 * Declares boolean checks for a governance rule action: validate() for the whole object and one
 * check per feature. These run from prefix maps and executions, through merge settings, to the
 * template reference and group settings.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction}.
 */
public interface GovernanceRuleActionValidator {
	boolean validate();

	boolean validateNsPrefixMaps(EList<PrefixMap> value);
	boolean validateActionExecutions(EList<ActionExecution> value);
	boolean validateMergeKey(QName value);
	boolean validateMergePlacement(String value);
	boolean validateMergeCardinality(String value);
	boolean validateRequireRestart(boolean value);
	/**
	 * The template is identified by a qualified name and a separate version string, and each is
	 * checked on its own.
	 */
	boolean validateTemplate(QName value);
	boolean validateTemplateVersion(String value);
	boolean validateGroups(EList<ParameterGroupSetting> value);
}
