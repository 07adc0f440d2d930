/*
 * Abstract EMF base for rule actions that adds no features of its own. It only names its
 * metaclass, so subclasses inherit the standard reflective behavior, and it can never be
 * instantiated directly.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Rule Action</b></em>'.
 */
public abstract class RuleActionImpl extends EObjectImpl implements RuleAction
{
    protected RuleActionImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return GovcontrolPackage.Literals.RULE_ACTION;
    }

} // RuleActionImpl
