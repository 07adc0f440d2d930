/*
 * Describes a named group of parameters, with display text, three flags (required,
 * default-selected and hidden) and a list of Parameter objects that it owns. Typed accessors and
 * the reflective eGet, eSet, eUnset and eIsSet share feature IDs 0 to 6. The list sits at 5
 * between the flags, so hidden is 6. Setters store the value, then notify. The list is created
 * lazily and edited in place, and a parameter leaving the group's containment is removed through
 * eInverseRemove.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;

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
 * An implementation of the model object '<em><b>Parameter Group</b></em>'.
 */
public class ParameterGroupImpl extends EObjectImpl implements ParameterGroup {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * All three flags default to false, so each counts as set only while true, and eUnset returns
	 * it to false.
	 */
	protected static final boolean REQUIRED_EDEFAULT = false;

	protected boolean required = REQUIRED_EDEFAULT;

	protected static final boolean DEFAULT_SELECTED_EDEFAULT = false;

	protected boolean defaultSelected = DEFAULT_SELECTED_EDEFAULT;

	/**
	 * Containment list created on first access. Adding a Parameter makes this group its container
	 * and takes it out of any container it had before.
	 */
	protected EList<Parameter> parameters;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected ParameterGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.PARAMETER_GROUP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDisplayName, displayName));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRequired, required));
	}

	public boolean isDefaultSelected() {
		return defaultSelected;
	}

	public void setDefaultSelected(boolean newDefaultSelected) {
		boolean oldDefaultSelected = defaultSelected;
		defaultSelected = newDefaultSelected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDefaultSelected, defaultSelected));
	}

	public EList<Parameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList<Parameter>(Parameter.class, this, 5);
		}
		return parameters;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Notifies under ID 6, which matches the hidden cases in the reflective switches rather than
	 * the list's ID 5.
	 */
	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldHidden, hidden));
	}

	/**
	 * Called when a parameter contained here is being detached, for example because it was added
	 * to another container. basicRemove drops it from the list without triggering the inverse step
	 * again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getDisplayName();
			case 2:
				return getDescription();
			case 3:
				// Returns one of the two shared Boolean constants rather than a newly boxed value.
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return isDefaultSelected() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return getParameters();
			case 6:
				return isHidden() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setDisplayName((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			// Each flag case unboxes newValue, so it must be a non-null Boolean or a
			// NullPointerException is thrown.
			case 3:
				setRequired((Boolean)newValue);
				return;
			case 4:
				setDefaultSelected((Boolean)newValue);
				return;
			// Old parameters leave containment before the new collection is added, and the list
			// instance stays the same.
			case 5:
				getParameters().clear();
				getParameters().addAll((Collection<? extends Parameter>)newValue);
				return;
			case 6:
				setHidden((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setRequired(REQUIRED_EDEFAULT);
				return;
			case 4:
				setDefaultSelected(DEFAULT_SELECTED_EDEFAULT);
				return;
			case 5:
				// Empties the list, creating it if needed; an empty list then reads as unset.
				getParameters().clear();
				return;
			case 6:
				setHidden(HIDDEN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Strings count as set when non-null, flags when true, and the list when it exists and has at
	 * least one element. For example, a group with name "g", hidden true and no parameters reports
	 * IDs 0 and 6 as set and 5 as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return required != REQUIRED_EDEFAULT;
			case 4:
				return defaultSelected != DEFAULT_SELECTED_EDEFAULT;
			case 5:
				return parameters != null && !parameters.isEmpty();
			case 6:
				return hidden != HIDDEN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints the scalar values only and leaves parameters out; a proxy prints just EObjectImpl's
	 * text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", description: ");
		result.append(description);
		result.append(", required: ");
		result.append(required);
		result.append(", defaultSelected: ");
		result.append(defaultSelected);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(')');
		return result.toString();
	}

} //ParameterGroupImpl
