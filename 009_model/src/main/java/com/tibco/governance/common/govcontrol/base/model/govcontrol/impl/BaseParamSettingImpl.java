/*
 * Keeps the shared state of a parameter setting: three strings, a flag, and a list of substitution
 * variable references that this object owns as their container. Feature IDs 0 to 4 are handled
 * here for both typed and reflective access. ComplexParamSettingImpl continues at 5 and sends
 * lower IDs back here through super. Setters store the value, then notify under the same ID their
 * switch cases use. The class is abstract, so this state only ever exists inside a subclass
 * instance.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Base Param Setting</b></em>'.
 */
public abstract class BaseParamSettingImpl extends EObjectImpl implements BaseParamSetting {
	protected static final String PARAM_NAME_EDEFAULT = null;

	protected String paramName = PARAM_NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String REF_PARENT_PARAM_NAME_EDEFAULT = null;

	protected String refParentParamName = REF_PARENT_PARAM_NAME_EDEFAULT;

	/**
	 * Containment list: each reference added becomes a child of this setting. Adding one that
	 * already sits in another container moves it here.
	 */
	protected EList<SubstitutionVariableRef> subVarRefs;

	/**
	 * Because the default is false, eIsSet reports forAgentInterface as set only while it is true.
	 */
	protected static final boolean FOR_AGENT_INTERFACE_EDEFAULT = false;

	protected boolean forAgentInterface = FOR_AGENT_INTERFACE_EDEFAULT;

	protected BaseParamSettingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.BASE_PARAM_SETTING;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String newParamName) {
		String oldParamName = paramName;
		paramName = newParamName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldParamName, paramName));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type));
	}

	public String getRefParentParamName() {
		return refParentParamName;
	}

	public void setRefParentParamName(String newRefParentParamName) {
		String oldRefParentParamName = refParentParamName;
		refParentParamName = newRefParentParamName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRefParentParamName, refParentParamName));
	}

	/**
	 * Created on first access and bound to this object and feature ID 3. That binding is how a
	 * contained child's removal is routed back into eInverseRemove.
	 */
	public EList<SubstitutionVariableRef> getSubVarRefs() {
		if (subVarRefs == null) {
			subVarRefs = new EObjectContainmentEList<SubstitutionVariableRef>(SubstitutionVariableRef.class, this, 3);
		}
		return subVarRefs;
	}

	public boolean isForAgentInterface() {
		return forAgentInterface;
	}

	public void setForAgentInterface(boolean newForAgentInterface) {
		boolean oldForAgentInterface = forAgentInterface;
		forAgentInterface = newForAgentInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldForAgentInterface, forAgentInterface));
	}

	/**
	 * EMF calls this when a child in subVarRefs is being detached from this container, for example
	 * because it was added to another one. basicRemove takes it out of the list without starting
	 * another inverse update, and collects any notifications into msgs.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<?>)getSubVarRefs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getParamName();
			case 1:
				return getType();
			case 2:
				return getRefParentParamName();
			case 3:
				return getSubVarRefs();
			case 4:
				return isForAgentInterface() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setParamName((String)newValue);
				return;
			case 1:
				setType((String)newValue);
				return;
			case 2:
				setRefParentParamName((String)newValue);
				return;
			// Clearing first detaches every old child from this setting. A child that appears both
			// in the old list and in newValue is removed and then added back.
			case 3:
				getSubVarRefs().clear();
				getSubVarRefs().addAll((Collection<? extends SubstitutionVariableRef>)newValue);
				return;
			case 4:
				// newValue must be a non-null Boolean, because unboxing null throws
				// NullPointerException.
				setForAgentInterface((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setParamName(PARAM_NAME_EDEFAULT);
				return;
			case 1:
				setType(TYPE_EDEFAULT);
				return;
			case 2:
				setRefParentParamName(REF_PARENT_PARAM_NAME_EDEFAULT);
				return;
			// Creates the list if missing, then removes all children from containment. The empty
			// list then reads as unset in eIsSet.
			case 3:
				getSubVarRefs().clear();
				return;
			case 4:
				setForAgentInterface(FOR_AGENT_INTERFACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return PARAM_NAME_EDEFAULT == null ? paramName != null : !PARAM_NAME_EDEFAULT.equals(paramName);
			case 1:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 2:
				return REF_PARENT_PARAM_NAME_EDEFAULT == null ? refParentParamName != null : !REF_PARENT_PARAM_NAME_EDEFAULT.equals(refParentParamName);
			case 3:
				// Reads the field directly, so the check never creates the list.
				return subVarRefs != null && !subVarRefs.isEmpty();
			case 4:
				return forAgentInterface != FOR_AGENT_INTERFACE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the four scalar values appear in this text; subVarRefs is left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (paramName: ");
		result.append(paramName);
		result.append(", type: ");
		result.append(type);
		result.append(", refParentParamName: ");
		result.append(refParentParamName);
		result.append(", forAgentInterface: ");
		result.append(forAgentInterface);
		result.append(')');
		return result.toString();
	}

} //BaseParamSettingImpl
