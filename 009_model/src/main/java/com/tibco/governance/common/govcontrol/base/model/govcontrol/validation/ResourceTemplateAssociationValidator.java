/*
 * Declares validate() for a resource template association, plus checks of its allowed types, given
 * as a list of qualified names, and of its referenced property names.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation}.
 */
public interface ResourceTemplateAssociationValidator {
	boolean validate();

	boolean validateAllowedTypes(EList<QName> value);
	boolean validateRefPropertyNames(EList<String> value);
}
