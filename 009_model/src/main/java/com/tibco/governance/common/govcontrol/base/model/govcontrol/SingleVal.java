package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Single Val</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getSingleVal()
 * @model
 */
public interface SingleVal extends BaseVal {
	/**
	 * Carries the same three fields as SingleParamSetting, but as a BaseVal rather than a setting.
	 */
	String getValue();

	void setValue(String value);

	QName getResourceType();

	void setResourceType(QName value);

	EList<String> getRefPropertyNames();

} // SingleVal
