/*
 * Describes one configurable parameter of a template: its name, label, type and flags, value
 * choices, a validation extension with its own settings, and a default value. It also links to
 * resource templates and target object group selectors. ParameterGroup holds these in an ordered
 * list, and ParameterProperty repeats most of the same fields.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Parameter</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getParameter()
 * @model
 */
public interface Parameter extends EObject {
	String getName();

	void setName(String value);

	String getDisplayName();

	void setDisplayName(String value);

	String getDescription();

	void setDescription(String value);

	boolean isHidden();

	void setHidden(boolean value);

	String getType();

	void setType(String value);

	/**
	 * Unbounded and optional are separate primitive flags, so a parameter can be both or neither,
	 * and neither flag has an unset state here.
	 */
	boolean isUnbounded();

	void setUnbounded(boolean value);

	boolean isOptional();

	void setOptional(boolean value);

	EList<Choice> getValueChoices();

	boolean isOpenChoice();

	void setOpenChoice(boolean value);

	String getValidationExtension();

	void setValidationExtension(String value);

	EList<BaseParamSetting> getValidationParams();

	ResourceTemplateAssociation getResourceTemplateAssociation();

	void setResourceTemplateAssociation(ResourceTemplateAssociation value);

	EList<TargetObjectGroupSelector> getTogSelectors();

	boolean isInternalSubVarAllowed();

	void setInternalSubVarAllowed(boolean value);

	boolean isExternalSubVarAllowed();

	void setExternalSubVarAllowed(boolean value);

	EList<ParameterProperty> getProperties();

	BaseVal getDefaultValue();

	void setDefaultValue(BaseVal value);

	boolean isForAgentInterface();

	void setForAgentInterface(boolean value);

} // Parameter
