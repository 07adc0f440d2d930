package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Single Param Setting</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getSingleParamSetting()
 * @model
 */
public interface SingleParamSetting extends BaseParamSetting {
	/**
	 * Adds one string value, a resource type QName and a list of property names to the base
	 * setting.
	 */
	String getValue();

	void setValue(String value);

	QName getResourceType();

	void setResourceType(QName value);

	EList<String> getRefPropertyNames();

} // SingleParamSetting
