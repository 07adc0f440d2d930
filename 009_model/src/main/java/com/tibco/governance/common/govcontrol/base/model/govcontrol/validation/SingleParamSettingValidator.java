/*
 * Declares validate() for a single parameter setting, plus checks of its string value, its
 * resource type as a qualified name, and its referenced property names.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting}.
 */
public interface SingleParamSettingValidator {
	boolean validate();

	boolean validateValue(String value);
	boolean validateResourceType(QName value);
	boolean validateRefPropertyNames(EList<String> value);
}
