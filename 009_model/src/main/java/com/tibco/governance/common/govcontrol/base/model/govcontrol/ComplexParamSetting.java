package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Complex Param Setting</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getComplexParamSetting()
 * @model
 */
public interface ComplexParamSetting extends BaseParamSetting {
	/**
	 * Live list of property values; adding or removing entries changes this setting in place.
	 */
	EList<PropertyVal> getProperties();

} // ComplexParamSetting
