/*
 * Holds one named group of parameter settings as an EMF model object: two string attributes, the
 * group name and a parent group name, plus a containment list of BaseParamSetting children. Typed
 * getters and setters store the values and, when listeners are attached, send SET notifications
 * that carry the feature ID. The reflective eGet, eSet, eUnset and eIsSet methods route feature
 * IDs 0, 1 and 2 to those same accessors, so both access paths share the fields and notify in the
 * same way.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;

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
 * An implementation of the model object '<em><b>Parameter Group Setting</b></em>'.
 * <p>
 * The following features are implemented (feature IDs are their positions in this list, starting at 0):
 * </p>
 * <ul>
 *   <li>{@link ParameterGroupSettingImpl#getParamGroupName <em>Param Group Name</em>}</li>
 *   <li>{@link ParameterGroupSettingImpl#getParamSettings <em>Param Settings</em>}</li>
 *   <li>{@link ParameterGroupSettingImpl#getRefParentParamGroupName <em>Ref Parent Param Group Name</em>}</li>
 * </ul>
 */
public class ParameterGroupSettingImpl extends EObjectImpl implements ParameterGroupSetting {
    /**
     * The default value of the '{@link #getParamGroupName() <em>Param Group Name</em>}' attribute.
     * @see #getParamGroupName()
     */
    protected static final String PARAM_GROUP_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParamGroupName() <em>Param Group Name</em>}' attribute.
     * @see #getParamGroupName()
     */
    protected String paramGroupName = PARAM_GROUP_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getParamSettings() <em>Param Settings</em>}' containment reference list.
     * @see #getParamSettings()
     */
    protected EList<BaseParamSetting> paramSettings;

    /**
     * The default value of the '{@link #getRefParentParamGroupName() <em>Ref Parent Param Group Name</em>}' attribute.
     * @see #getRefParentParamGroupName()
     */
    protected static final String REF_PARENT_PARAM_GROUP_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRefParentParamGroupName() <em>Ref Parent Param Group Name</em>}' attribute.
     * @see #getRefParentParamGroupName()
     */
    protected String refParentParamGroupName = REF_PARENT_PARAM_GROUP_NAME_EDEFAULT;

    /**
     * Protected, so code outside the package and its subclasses cannot call it directly. Every
     * feature starts unset: both names are null and the settings list is not yet allocated.
     */
    protected ParameterGroupSettingImpl() {
        super();
    }

    /**
     * The reflective methods below depend on this EClass numbering its features 0 to 2 in the
     * order used here: group name, settings list, parent group name.
     */
    @Override
    protected EClass eStaticClass() {
        return GovcontrolPackage.Literals.PARAMETER_GROUP_SETTING;
    }

    public String getParamGroupName() {
        return paramGroupName;
    }

    /**
     * Assigns first, then notifies only if eNotificationRequired reports listeners, so the stored
     * value changes even when none are attached. The notification carries feature ID 0 with the
     * old and new values, and it is sent even when the value did not change.
     */
    public void setParamGroupName(String newParamGroupName) {
        String oldParamGroupName = paramGroupName;
        paramGroupName = newParamGroupName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldParamGroupName, paramGroupName));
        }
    }

    /**
     * Creates the list on first use, so paramSettings stays null until someone reads it. The list
     * is bound to this object under feature ID 1, so adding a setting makes this object its
     * container and removing one clears that link.
     */
    public EList<BaseParamSetting> getParamSettings() {
        if (paramSettings == null) {
            paramSettings = new EObjectContainmentEList<BaseParamSetting>(BaseParamSetting.class, this, 1);
        }
        return paramSettings;
    }

    public String getRefParentParamGroupName() {
        return refParentParamGroupName;
    }

    /**
     * Same store-then-notify pattern as setParamGroupName, using feature ID 2.
     */
    public void setRefParentParamGroupName(String newRefParentParamGroupName) {
        String oldRefParentParamGroupName = refParentParamGroupName;
        refParentParamGroupName = newRefParentParamGroupName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRefParentParamGroupName, refParentParamGroupName));
        }
    }

    /**
     * Called when a contained setting is detached from this object, for example because it is
     * being added to another container. For ID 1 it drops the child from the list through
     * basicRemove, which starts no further inverse update, and appends any notification to msgs.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                return ((InternalEList<?>)getParamSettings()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * The resolve and coreType flags are not used for these three features; unknown IDs are passed
     * to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getParamGroupName();
            case 1:
                return getParamSettings();
            case 2:
                return getRefParentParamGroupName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * For ID 1 the value must be a Collection of BaseParamSetting. The list is cleared and then
     * refilled, so the old children lose this container before the new ones are added in their
     * given order.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setParamGroupName((String)newValue);
                return;
            case 1:
                getParamSettings().clear();
                getParamSettings().addAll((Collection<? extends BaseParamSetting>)newValue);
                return;
            case 2:
                setRefParentParamGroupName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Routes through the setters so listeners hear the change: the names go back to null, and the
     * settings list is emptied rather than discarded.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setParamGroupName(PARAM_GROUP_NAME_EDEFAULT);
                return;
            case 1:
                getParamSettings().clear();
                return;
            case 2:
                setRefParentParamGroupName(REF_PARENT_PARAM_GROUP_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A name counts as set when it differs from its null default: setParamGroupName("g1") gives
     * true, and setParamGroupName(null) gives false. The list counts as set only if it exists and
     * has at least one element, so a list that has been read but is empty reads as unset.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return PARAM_GROUP_NAME_EDEFAULT == null ? paramGroupName != null : !PARAM_GROUP_NAME_EDEFAULT.equals(paramGroupName);
            case 1:
                return paramSettings != null && !paramSettings.isEmpty();
            case 2:
                return REF_PARENT_PARAM_GROUP_NAME_EDEFAULT == null ? refParentParamGroupName != null : !REF_PARENT_PARAM_GROUP_NAME_EDEFAULT.equals(refParentParamGroupName);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies print only the superclass form. Otherwise the two names are appended, e.g.
     * "(paramGroupName: g1, refParentParamGroupName: null)", and the settings list is left out.
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (paramGroupName: ");
        result.append(paramGroupName);
        result.append(", refParentParamGroupName: ");
        result.append(refParentParamGroupName);
        result.append(')');
        return result.toString();
    }

} //ParameterGroupSettingImpl
