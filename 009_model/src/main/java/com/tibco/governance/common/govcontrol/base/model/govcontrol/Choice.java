package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Choice</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getChoice()
 * @model
 */
public interface Choice extends EObject {
	String getValue();

	void setValue(String value);

	String getLabel();

	void setLabel(String value);

} // Choice
