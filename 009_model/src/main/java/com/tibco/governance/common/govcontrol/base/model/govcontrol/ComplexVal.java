package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Complex Val</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getComplexVal()
 * @model
 */
public interface ComplexVal extends BaseVal {
	/**
	 * Live list of property values; edits to it change this value directly.
	 */
	EList<PropertyVal> getProperties();

} // ComplexVal
