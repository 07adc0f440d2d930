/*
 * Declares validate() for a rule template reference, plus checks of the template's qualified name,
 * its version string and the parameter group settings it carries.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplateRef}.
 */
public interface RuleTemplateRefValidator {
	boolean validate();

	boolean validateTemplate(QName value);
	boolean validateTemplateVersion(String value);
	boolean validateGroups(EList<ParameterGroupSetting> value);
}
