/*
 * Implements a target object group selector that holds two QName type fields and a contained list
 * of property filters. Setters notify changes under feature IDs 0 to 2, and the reflective eGet,
 * eSet, eUnset and eIsSet methods route those IDs to the typed accessors. Any other ID goes to
 * EObjectImpl.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;

import java.util.Collection;

import javax.xml.namespace.QName;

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
 * An implementation of the model object '<em><b>Target Object Group Selector</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.TargetObjectGroupSelectorImpl#getLeafObjectType <em>Leaf Object Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.TargetObjectGroupSelectorImpl#getPrimeObjectType <em>Prime Object Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.TargetObjectGroupSelectorImpl#getPropertyFilters <em>Property Filters</em>}</li>
 * </ul>
 * </p>
 */
public class TargetObjectGroupSelectorImpl extends EObjectImpl implements TargetObjectGroupSelector {
    /**
     * The default value of the '{@link #getLeafObjectType() <em>Leaf Object Type</em>}' attribute.
     * @see #getLeafObjectType()
     */
    protected static final QName LEAF_OBJECT_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLeafObjectType() <em>Leaf Object Type</em>}' attribute.
     * @see #getLeafObjectType()
     */
    protected QName leafObjectType = LEAF_OBJECT_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getPrimeObjectType() <em>Prime Object Type</em>}' attribute.
     * @see #getPrimeObjectType()
     */
    protected static final QName PRIME_OBJECT_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPrimeObjectType() <em>Prime Object Type</em>}' attribute.
     * @see #getPrimeObjectType()
     */
    protected QName primeObjectType = PRIME_OBJECT_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getPropertyFilters() <em>Property Filters</em>}' containment reference list.
     * @see #getPropertyFilters()
     */
    protected EList<PropertyFilter> propertyFilters;

    /**
     * The constructor is protected, so only subclasses and classes in this package can create
     * instances. Both types start as null and the filter list starts uncreated.
     */
    protected TargetObjectGroupSelectorImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return GovcontrolPackage.Literals.TARGET_OBJECT_GROUP_SELECTOR;
    }

    public QName getLeafObjectType() {
        return leafObjectType;
    }

    /**
     * Saves the old value before assigning it, so the notification under ID 0 carries both values.
     * It notifies even when the value does not change.
     */
    public void setLeafObjectType(QName newLeafObjectType) {
        QName oldLeafObjectType = leafObjectType;
        leafObjectType = newLeafObjectType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLeafObjectType, leafObjectType));
    }

    public QName getPrimeObjectType() {
        return primeObjectType;
    }

    public void setPrimeObjectType(QName newPrimeObjectType) {
        QName oldPrimeObjectType = primeObjectType;
        primeObjectType = newPrimeObjectType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPrimeObjectType, primeObjectType));
    }

    /**
     * The list is created on first access and bound to this object as container under ID 2. Adding
     * a PropertyFilter makes this selector its container.
     */
    public EList<PropertyFilter> getPropertyFilters() {
        if (propertyFilters == null) {
            propertyFilters = new EObjectContainmentEList<PropertyFilter>(PropertyFilter.class, this, 2);
        }
        return propertyFilters;
    }

    /**
     * Detaches a contained filter when EMF moves or removes it. Only ID 2 is a containment feature
     * here.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2:
                return ((InternalEList<?>)getPropertyFilters()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reads by feature ID. ID 2 returns the live list, so changes made through it affect this
     * selector directly.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getLeafObjectType();
            case 1:
                return getPrimeObjectType();
            case 2:
                return getPropertyFilters();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setLeafObjectType((QName)newValue);
                return;
            case 1:
                setPrimeObjectType((QName)newValue);
                return;
            // Replaces the contents in two steps. Clearing detaches the old filters, then the new
            // ones are attached. newValue must be a Collection of PropertyFilter.
            case 2:
                getPropertyFilters().clear();
                getPropertyFilters().addAll((Collection<? extends PropertyFilter>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting resets the types to null and empties the filter list, keeping the list object
     * itself.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setLeafObjectType(LEAF_OBJECT_TYPE_EDEFAULT);
                return;
            case 1:
                setPrimeObjectType(PRIME_OBJECT_TYPE_EDEFAULT);
                return;
            case 2:
                getPropertyFilters().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return LEAF_OBJECT_TYPE_EDEFAULT == null ? leafObjectType != null : !LEAF_OBJECT_TYPE_EDEFAULT.equals(leafObjectType);
            case 1:
                return PRIME_OBJECT_TYPE_EDEFAULT == null ? primeObjectType != null : !PRIME_OBJECT_TYPE_EDEFAULT.equals(primeObjectType);
            case 2:
                // A filter list that was never created and an empty one both count as unset, and
                // this check does not create the list.
                return propertyFilters != null && !propertyFilters.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Prints only the two type names after the superclass text. The property filters are not
     * listed, and a proxy prints just the superclass text.
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (leafObjectType: ");
        result.append(leafObjectType);
        result.append(", primeObjectType: ");
        result.append(primeObjectType);
        result.append(')');
        return result.toString();
    }

} //TargetObjectGroupSelectorImpl
