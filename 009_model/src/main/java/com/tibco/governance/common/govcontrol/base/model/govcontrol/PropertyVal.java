package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Property Val</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getPropertyVal()
 * @model
 */
public interface PropertyVal extends EObject {
	String getPropertyName();

	void setPropertyName(String value);

	String getType();

	void setType(String value);

	/**
	 * The value is a BaseVal object; the type is kept separately as a plain string.
	 */
	BaseVal getValue();

	void setValue(BaseVal value);

} // PropertyVal
