package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Prefix Map</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getPrefixMap()
 * @model
 */
public interface PrefixMap extends EObject {
	/**
	 * Holds one prefix-to-namespace pair; RuleTemplate keeps a list of these.
	 */
	String getPrefix();

	void setPrefix(String value);

	String getNamespace();

	void setNamespace(String value);

} // PrefixMap
