/*
 * Declares validate() for a target object group selector, plus checks of its leaf and prime object
 * types, both qualified names, and of its property filters.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector}.
 */
public interface TargetObjectGroupSelectorValidator {
	boolean validate();

	boolean validateLeafObjectType(QName value);
	boolean validatePrimeObjectType(QName value);
	boolean validatePropertyFilters(EList<PropertyFilter> value);
}
