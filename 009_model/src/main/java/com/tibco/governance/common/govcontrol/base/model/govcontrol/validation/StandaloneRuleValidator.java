/*
 * Declares validate() for a standalone rule, plus checks of its template reference, version, group
 * settings, template category and subcategory.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule}.
 */
public interface StandaloneRuleValidator {
	boolean validate();

	boolean validateTemplate(QName value);
	boolean validateTemplateVersion(String value);
	boolean validateGroups(EList<ParameterGroupSetting> value);
	boolean validateTemplateCategory(String value);
	boolean validateTemplateSubcategory(String value);
	/**
	 * This check takes another StandaloneRule, so it sees the referenced rule object itself rather
	 * than an identifier.
	 */
	boolean validateDeployedOrDraftRef(StandaloneRule value);
}
