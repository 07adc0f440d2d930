/*
 * Gives the value base type a "properties" child, accessed through the XMLBeans store by one QName
 * under the shared monitor. The getter returns the first matching element or null. The setter
 * reuses that element or creates it before copying in the new content, and addNewProperties always
 * appends a fresh empty child.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

/**
 * An XML complexVal type.
 *
 * This is a complex type.
 */
public class ComplexValImpl extends com.tibco.governance.common.govcontrol.exportimport.typesBase.impl.BaseValImpl implements com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal
{
    private static final long serialVersionUID = 1L;
    
    public ComplexValImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Name the store uses to find the properties child; all three methods here look it up through
     * this constant.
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
            // Only index 0 is examined, so any later properties children are not reachable through
            // this getter.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals)get_store().find_element_user(PROPERTIES$0, 0);
            if (target == null)
            {
              return null;
            }
            return target;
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
            if (target == null)
            {
                // Creates the child on the first set, so setProperties works whether or not the
                // element was present before.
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
            // Returns the new element so the caller can fill it in directly, instead of building a
            // value and passing it to setProperties.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals)get_store().add_element_user(PROPERTIES$0);
            return target;
        }
    }
}
