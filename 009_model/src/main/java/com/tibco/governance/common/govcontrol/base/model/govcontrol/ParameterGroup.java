/*
 * Groups related parameters under a name, label and description, with required, default-selected
 * and hidden flags. Rule and action templates list these groups, and ParameterGroupSetting names a
 * group by a string.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Parameter Group</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getParameterGroup()
 * @model
 */
public interface ParameterGroup extends EObject {
	String getName();

	void setName(String value);

	String getDisplayName();

	void setDisplayName(String value);

	String getDescription();

	void setDescription(String value);

	boolean isRequired();

	void setRequired(boolean value);

	boolean isDefaultSelected();

	void setDefaultSelected(boolean value);

	/**
	 * Ordered list with no setter.
	 */
	EList<Parameter> getParameters();

	boolean isHidden();

	void setHidden(boolean value);

} // ParameterGroup
