/*
 * Abstract base that only supplies the EClass for a base ECA object. It declares no features, so
 * every reflective call falls through to EObjectImpl, and only subclasses can be instantiated.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Base ECA</b></em>'.
 */
public abstract class BaseECAImpl extends EObjectImpl implements BaseECA {
	protected BaseECAImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.BASE_ECA;
	}

} //BaseECAImpl
