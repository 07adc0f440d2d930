package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Resource Template Association</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getResourceTemplateAssociation()
 * @model
 */
public interface ResourceTemplateAssociation extends EObject {
	/**
	 * Neither list has a setter; allowed types and property names are changed on the returned
	 * lists.
	 */
	EList<QName> getAllowedTypes();

	EList<String> getRefPropertyNames();

} // ResourceTemplateAssociation
