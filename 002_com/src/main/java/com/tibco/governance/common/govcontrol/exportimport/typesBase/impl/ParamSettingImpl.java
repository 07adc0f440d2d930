/*
 * Represents one parameter setting that can take any of three forms (single, unbounded or
 * complex). Each form is an optional child element in the XMLBeans store, selected by its own
 * QName. Every method locks the shared monitor, confirms the object is still attached, and then
 * finds, counts, adds or removes the child under that form's name. Lookups use index 0, so get,
 * set and unset address the first child of a form, while addNew appends another. The forms are
 * independent, so setting one leaves any other that is present unchanged.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

/**
 * An XML paramSetting type.
 *
 * This is a complex type.
 */
public class ParamSettingImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting
{
    private static final long serialVersionUID = 1L;
    
    public ParamSettingImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Local name for the single form; together with the two constants after it, these QNames are
     * the only thing that separates the three forms in the store.
     */
    private static final javax.xml.namespace.QName SINGLEPARAMSETTING$0 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "singleParamSetting");
    private static final javax.xml.namespace.QName UNBOUNDEDPARAMSETTING$2 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "unboundedParamSetting");
    private static final javax.xml.namespace.QName COMPLEXPARAMSETTING$4 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "complexParamSetting");
    
    
    /**
     * Gets the "singleParamSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting getSingleParamSetting()
    {
        // Holding the monitor for the whole method keeps another thread from inserting or removing
        // a child between the lookup and the return.
        synchronized (monitor())
        {
            // Detached objects fail here before the store is touched, so a setting removed from
            // its document cannot be read through a stale reference.
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting)get_store().find_element_user(SINGLEPARAMSETTING$0, 0);
            if (target == null)
            {
              // Null means the single form is absent; callers that need to tell the forms apart
              // can test each isSet method instead.
              return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "singleParamSetting" element
     */
    public boolean isSetSingleParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A count of zero is the only unset state; a count of two, which addNew can produce,
            // still reads as set.
            return get_store().count_elements(SINGLEPARAMSETTING$0) != 0;
        }
    }
    
    /**
     * Sets the "singleParamSetting" element
     */
    public void setSingleParamSetting(com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting singleParamSetting)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting target = null;
            // The setter looks for an existing child first, so setting the same form twice
            // replaces its content rather than appending a second copy.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting)get_store().find_element_user(SINGLEPARAMSETTING$0, 0);
            if (target == null)
            {
                target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting)get_store().add_element_user(SINGLEPARAMSETTING$0);
            }
            // Copies the argument's content into the stored child; the caller's object stays
            // separate from this document.
            target.set(singleParamSetting);
        }
    }
    
    /**
     * Appends and returns a new empty "singleParamSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting addNewSingleParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting target = null;
            // Appends without checking for an existing child, so calling it on a setting that
            // already has a single form leaves two, and getSingleParamSetting keeps returning the
            // first.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting)get_store().add_element_user(SINGLEPARAMSETTING$0);
            return target;
        }
    }
    
    /**
     * Unsets the "singleParamSetting" element
     */
    public void unsetSingleParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes index 0; if addNew had produced a second child, that one becomes first and
            // isSet stays true.
            get_store().remove_element(SINGLEPARAMSETTING$0, 0);
        }
    }
    
    /**
     * Gets the "unboundedParamSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting getUnboundedParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting target = null;
            // Same first-child lookup as the single form, keyed by the unbounded name so the forms
            // never see each other's children.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting)get_store().find_element_user(UNBOUNDEDPARAMSETTING$2, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "unboundedParamSetting" element
     */
    public boolean isSetUnboundedParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only unbounded children; whether the single or complex form is present has no
            // effect on this result.
            return get_store().count_elements(UNBOUNDEDPARAMSETTING$2) != 0;
        }
    }
    
    /**
     * Sets the "unboundedParamSetting" element
     */
    public void setUnboundedParamSetting(com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting unboundedParamSetting)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting)get_store().find_element_user(UNBOUNDEDPARAMSETTING$2, 0);
            if (target == null)
            {
                // Created on first use, which lets a caller set the unbounded form on a setting
                // that previously had only another form.
                target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting)get_store().add_element_user(UNBOUNDEDPARAMSETTING$2);
            }
            target.set(unboundedParamSetting);
        }
    }
    
    /**
     * Appends and returns a new empty "unboundedParamSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting addNewUnboundedParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedParamSetting)get_store().add_element_user(UNBOUNDEDPARAMSETTING$2);
            return target;
        }
    }
    
    /**
     * Unsets the "unboundedParamSetting" element
     */
    public void unsetUnboundedParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the unbounded child is removed; the other two forms are left as they are.
            get_store().remove_element(UNBOUNDEDPARAMSETTING$2, 0);
        }
    }
    
    /**
     * Gets the "complexParamSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting getComplexParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting target = null;
            // The complex form carries the properties child from ComplexParamSetting; this getter
            // returns it or null.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting)get_store().find_element_user(COMPLEXPARAMSETTING$4, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "complexParamSetting" element
     */
    public boolean isSetComplexParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(COMPLEXPARAMSETTING$4) != 0;
        }
    }
    
    /**
     * Sets the "complexParamSetting" element
     */
    public void setComplexParamSetting(com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting complexParamSetting)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting)get_store().find_element_user(COMPLEXPARAMSETTING$4, 0);
            if (target == null)
            {
                // Creates the complex child when absent; the copy below then brings over its
                // properties element along with the rest of its content.
                target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting)get_store().add_element_user(COMPLEXPARAMSETTING$4);
            }
            target.set(complexParamSetting);
        }
    }
    
    /**
     * Appends and returns a new empty "complexParamSetting" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting addNewComplexParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexParamSetting)get_store().add_element_user(COMPLEXPARAMSETTING$4);
            return target;
        }
    }
    
    /**
     * Unsets the "complexParamSetting" element
     */
    public void unsetComplexParamSetting()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing the complex form also drops the properties element nested inside it, since
            // that element is its child.
            get_store().remove_element(COMPLEXPARAMSETTING$4, 0);
        }
    }
}
