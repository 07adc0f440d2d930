package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Rule Action</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getRuleAction()
 * @model abstract="true"
 */
public interface RuleAction extends EObject {
} // RuleAction
