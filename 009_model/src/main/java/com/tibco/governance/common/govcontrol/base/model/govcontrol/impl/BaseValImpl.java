package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Base Val</b></em>'.
 */
public abstract class BaseValImpl extends EObjectImpl implements BaseVal {
	/**
	 * Abstract with no fields of its own; it only binds instances to the BASE_VAL EClass unless a
	 * subclass overrides eStaticClass.
	 */
	protected BaseValImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.BASE_VAL;
	}

} //BaseValImpl
