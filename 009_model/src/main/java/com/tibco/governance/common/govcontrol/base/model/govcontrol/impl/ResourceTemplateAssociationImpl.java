/*
 * Holds two lists of plain data values for a resource template association: QName values and
 * strings. Each list is created on first access and tied to this object under feature number 0 or
 * 1. The reflective eGet, eSet, eUnset and eIsSet switches use the same two numbers, so they reach
 * the same lists the typed getters return. There are no containment or inverse links here, because
 * the lists hold values, not model objects, and adding an entry sets no container.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;

import java.util.Collection;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Resource Template Association</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ResourceTemplateAssociationImpl#getAllowedTypes <em>Allowed Types</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ResourceTemplateAssociationImpl#getRefPropertyNames <em>Ref Property Names</em>}</li>
 * </ul>
 * </p>
 */
public class ResourceTemplateAssociationImpl extends EObjectImpl implements ResourceTemplateAssociation
{
    /**
     * The cached value of the '{@link #getAllowedTypes() <em>Allowed Types</em>}' attribute list.
     * @see #getAllowedTypes()
     */
    protected EList<QName> allowedTypes;

    /**
     * The cached value of the '{@link #getRefPropertyNames() <em>Ref Property Names</em>}' attribute list.
     * @see #getRefPropertyNames()
     */
    protected EList<String> refPropertyNames;

    protected ResourceTemplateAssociationImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return GovcontrolPackage.Literals.RESOURCE_TEMPLATE_ASSOCIATION;
    }

    /**
     * Built on first call and then reused. Because EDataTypeEList is bound to this object under
     * feature 0, adding or removing a QName sends a notification to attached adapters, and
     * duplicate names are not rejected here.
     */
    public EList<QName> getAllowedTypes()
    {
        if (allowedTypes == null)
        {
            allowedTypes = new EDataTypeEList<QName>(QName.class, this,
                0);
        }
        return allowedTypes;
    }

    /**
     * Works the same way as getAllowedTypes but holds strings under feature 1; the two lists are
     * kept apart, and nothing here checks that they line up.
     */
    public EList<String> getRefPropertyNames()
    {
        if (refPropertyNames == null)
        {
            refPropertyNames = new EDataTypeEList<String>(String.class, this,
                1);
        }
        return refPropertyNames;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                return getAllowedTypes();
            case 1:
                return getRefPropertyNames();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Contents are replaced by clear then addAll on the existing list, so a reference obtained
     * earlier from a getter sees the new contents. A null newValue fails in addAll, and a
     * non-collection fails the cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                getAllowedTypes().clear();
                getAllowedTypes().addAll((Collection<? extends QName>)newValue);
                return;
            case 1:
                getRefPropertyNames().clear();
                getRefPropertyNames().addAll((Collection<? extends String>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 0:
                getAllowedTypes().clear();
                return;
            case 1:
                getRefPropertyNames().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A list that was never requested (still null) and a list that was emptied both count as
     * unset, so after eUnset this returns false even though the list object remains.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 0:
                return allowedTypes != null && !allowedTypes.isEmpty();
            case 1:
                return refPropertyNames != null && !refPropertyNames.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Each list is printed through its own toString, so a list that was never requested shows as
     * null and an emptied one as [], for example " (allowedTypes: null, refPropertyNames: [a,
     * b])".
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (allowedTypes: ");
        result.append(allowedTypes);
        result.append(", refPropertyNames: ");
        result.append(refPropertyNames);
        result.append(')');
        return result.toString();
    }

} // ResourceTemplateAssociationImpl
