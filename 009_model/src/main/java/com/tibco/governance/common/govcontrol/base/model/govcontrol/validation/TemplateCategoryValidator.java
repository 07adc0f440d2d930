/*
 * Declares validate() for a template category, plus checks of its product scope, its category name
 * and its list of subcategory names.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory}.
 */
public interface TemplateCategoryValidator {
	boolean validate();

	boolean validateProductScope(String value);
	boolean validateCategory(String value);
	boolean validateSubcategories(EList<String> value);
}
