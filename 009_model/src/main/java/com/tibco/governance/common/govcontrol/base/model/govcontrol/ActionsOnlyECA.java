package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Actions Only ECA</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getActionsOnlyECA()
 * @model
 */
public interface ActionsOnlyECA extends BaseECA {
	/**
	 * Live EMF list with no setter; add or remove actions through it.
	 */
	EList<RuleAction> getActions();

} // ActionsOnlyECA
