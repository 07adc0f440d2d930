/*
 * Adds an optional "properties" child to the parameter-setting base type, kept in the XMLBeans
 * store under one QName. Each method locks the shared monitor and confirms the object is still
 * attached before touching the store. The get, set and unset methods work on the first matching
 * element only, while addNew always appends.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

/**
 * An XML complexParamSetting type.
 *
 * This is a complex type.
 */
public class ComplexParamSettingImpl extends com.tibco.governance.common.govcontrol.exportimport.typesBase.impl.BaseParamSettingImpl implements com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting
{
    private static final long serialVersionUID = 1L;
    
    public ComplexParamSettingImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * QName of the optional properties child; every accessor in this class looks the child up by
     * this name.
     */
    private static final javax.xml.namespace.QName PROPERTIES$0 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "properties");
    
    
    /**
     * Gets the "properties" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals getProperties()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals target = null;
            // Index 0 is the first properties child; when none exists the store yields null and
            // the getter passes it on, so callers should check isSetProperties or test for null.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals)get_store().find_element_user(PROPERTIES$0, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "properties" element
     */
    public boolean isSetProperties()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counting instead of fetching gives presence without creating or casting an element.
            return get_store().count_elements(PROPERTIES$0) != 0;
        }
    }
    
    /**
     * Sets the "properties" element
     */
    public void setProperties(com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals properties)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals)get_store().find_element_user(PROPERTIES$0, 0);
            // Looks up the existing element first, so set replaces the content in place and
            // creates the child only when it is absent.
            if (target == null)
            {
                target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals)get_store().add_element_user(PROPERTIES$0);
            }
            target.set(properties);
        }
    }
    
    /**
     * Appends and returns a new empty "properties" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals addNewProperties()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals target = null;
            // Appends unconditionally; if a properties child already exists, a second one is added
            // and get or set keep addressing the first.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals)get_store().add_element_user(PROPERTIES$0);
            return target;
        }
    }
    
    /**
     * Unsets the "properties" element
     */
    public void unsetProperties()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first properties child, matching the index the getter and setter
            // use.
            get_store().remove_element(PROPERTIES$0, 0);
        }
    }
}
