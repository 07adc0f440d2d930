/*
 * Keeps an ordered list of "paramSetting" children in the XMLBeans store, each one a ParamSetting
 * with its own single, unbounded or complex form. Every method locks the shared monitor and checks
 * that the object is still attached before touching the list. The list is addressed only through
 * one QName. Indexed methods follow document order and shift after inserts and removals, and the
 * whole-list get and set work on fresh arrays.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

/**
 * An XML paramSettings type.
 *
 * This is a complex type.
 */
public class ParamSettingsImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSettings
{
    private static final long serialVersionUID = 1L;
    
    public ParamSettingsImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Selects the repeated child elements; every list operation in this class goes through this
     * one name.
     */
    private static final javax.xml.namespace.QName PARAMSETTING$0 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "paramSetting");
    
    
    /**
     * Gets array of all "paramSetting" elements
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting[] getParamSettingArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects every matching child, in document order, into the temporary list before
            // copying it to a typed array.
            get_store().find_all_element_users(PARAMSETTING$0, targetList);
            // An empty list yields a zero-length array, never null.
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting[] result = new com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "paramSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting getParamSettingArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting target = null;
            // With two settings present, index 2 finds nothing, and the null check below turns
            // that into IndexOutOfBoundsException.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting)get_store().find_element_user(PARAMSETTING$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "paramSetting" element
     */
    public int sizeOfParamSettingArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts in the store without collecting the elements, giving the upper bound for an
            // index loop over getParamSettingArray(i).
            return get_store().count_elements(PARAMSETTING$0);
        }
    }
    
    /**
     * Sets array of all "paramSetting" element
     */
    public void setParamSettingArray(com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting[] paramSettingArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Makes the stored sequence match the given array through the base class helper, under
            // the same lock as the rest.
            arraySetterHelper(paramSettingArray, PARAMSETTING$0);
        }
    }
    
    /**
     * Sets ith "paramSetting" element
     */
    public void setParamSettingArray(int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting paramSetting)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting)get_store().find_element_user(PARAMSETTING$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Replaces the content of an existing setting; unlike insertNewParamSetting, this
            // never grows the list.
            target.set(paramSetting);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "paramSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting insertNewParamSetting(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting target = null;
            // With settings at 0 and 1, insertNewParamSetting(0) puts the new empty one first and
            // moves the old ones to 1 and 2.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting)get_store().insert_element_user(PARAMSETTING$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "paramSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting addNewParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting target = null;
            // Appends after the current last setting, so its index equals the size before the
            // call.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting)get_store().add_element_user(PARAMSETTING$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "paramSetting" element
     */
    public void removeParamSetting(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing index 0 of three leaves the former 1 and 2 at 0 and 1, so held indices must
            // be recomputed.
            get_store().remove_element(PARAMSETTING$0, i);
        }
    }
}
