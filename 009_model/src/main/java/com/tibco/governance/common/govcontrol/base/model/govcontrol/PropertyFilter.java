package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Property Filter</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getPropertyFilter()
 * @model
 */
public interface PropertyFilter extends EObject {
	/**
	 * Name and value are both plain strings, unlike PropertyVal, whose value is a BaseVal.
	 */
	String getPropertyName();

	void setPropertyName(String value);

	String getPropertyValue();

	void setPropertyValue(String value);

} // PropertyFilter
