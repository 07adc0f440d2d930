package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Rule Template Ref</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getRuleTemplateRef()
 * @model
 */
public interface RuleTemplateRef extends EObject {
	/**
	 * The template is named by a QName plus a separate version string; the groups list has no
	 * setter.
	 */
	QName getTemplate();

	void setTemplate(QName value);

	String getTemplateVersion();

	void setTemplateVersion(String value);

	EList<ParameterGroupSetting> getGroups();

} // RuleTemplateRef
