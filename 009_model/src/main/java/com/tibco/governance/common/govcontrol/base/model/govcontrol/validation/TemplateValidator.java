/*
 * Declares validate() for a template plus one boolean check per feature, covering its identity,
 * categorisation, UI resources, flags and base template reference.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import javax.xml.namespace.QName;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template}.
 */
public interface TemplateValidator {
	boolean validate();

	boolean validateQName(QName value);
	boolean validateVersion(String value);
	boolean validateCategory(String value);
	boolean validateSubcategory(String value);
	boolean validateIconFileName(String value);
	boolean validateUiResourcePath(String value);
	boolean validateUiHandlerType(String value);
	boolean validateValidationExtension(String value);
	boolean validateHidden(boolean value);
	boolean validateAbstract(boolean value);
	/**
	 * The base template is identified by a qualified name and version pair, matching the
	 * template's own name and version checks above.
	 */
	boolean validateBaseTemplateQName(QName value);
	boolean validateBaseTemplateVersion(String value);
	boolean validateFactory(boolean value);
}
