/*
 * Declares a whole-object validate() and one check for the actions list. Both only report true or
 * false and declare no checked exceptions.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA}.
 */
public interface ActionsOnlyECAValidator {
	boolean validate();

	boolean validateActions(EList<RuleAction> value);
}
