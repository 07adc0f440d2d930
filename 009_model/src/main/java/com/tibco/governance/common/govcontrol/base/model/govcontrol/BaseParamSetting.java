package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Base Param Setting</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getBaseParamSetting()
 * @model abstract="true"
 */
public interface BaseParamSetting extends EObject {
	String getParamName();

	void setParamName(String value);

	String getType();

	void setType(String value);

	String getRefParentParamName();

	void setRefParentParamName(String value);

	/**
	 * Live EMF list with no setter; edit the references through it.
	 */
	EList<SubstitutionVariableRef> getSubVarRefs();

	boolean isForAgentInterface();

	void setForAgentInterface(boolean value);

} // BaseParamSetting
