package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Parameter Group Setting</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getParameterGroupSetting()
 * @model
 */
public interface ParameterGroupSetting extends EObject {
	String getParamGroupName();

	void setParamGroupName(String value);

	/**
	 * The settings list has no setter; entries are added to and removed from the returned list.
	 */
	EList<BaseParamSetting> getParamSettings();

	String getRefParentParamGroupName();

	void setRefParentParamGroupName(String value);

} // ParameterGroupSetting
