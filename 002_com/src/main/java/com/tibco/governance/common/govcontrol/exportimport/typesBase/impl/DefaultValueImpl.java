/*
 * Holds a default value in one of three shapes (a single value, an unbounded value or a complex
 * value). Each shape is an optional child element in the XMLBeans store, addressed by its own
 * QName. All three follow one pattern: get returns the first element or null, isSet counts
 * matches, set reuses or creates the first element and copies the argument into it, addNew
 * appends, and unset removes the first. The shapes are handled independently, so setting one
 * leaves any other that is present in place.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

/**
 * An XML defaultValue type.
 *
 * This is a complex type.
 */
public class DefaultValueImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.tibco.governance.common.govcontrol.exportimport.typesBase.DefaultValue
{
    private static final long serialVersionUID = 1L;
    
    public DefaultValueImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * QName of the single-value child; like the two constants below it, it uses the types_base
     * namespace, and only the local name tells the three shapes apart.
     */
    private static final javax.xml.namespace.QName SINGLEVAL$0 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "singleVal");
    private static final javax.xml.namespace.QName UNBOUNDEDVAL$2 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "unboundedVal");
    private static final javax.xml.namespace.QName COMPLEXVAL$4 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "complexVal");
    
    
    /**
     * Gets the "singleVal" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal getSingleVal()
    {
        // Each accessor runs under the store's monitor, so the lookup and any following create or
        // copy happen as one step with respect to other threads using the same document.
        synchronized (monitor())
        {
            // Throws when this object is no longer attached to a document, before any store
            // access.
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal)get_store().find_element_user(SINGLEVAL$0, 0);
            if (target == null)
            {
              // Absence is reported as null rather than as an exception, unlike the indexed
              // getters elsewhere in this package.
              return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "singleVal" element
     */
    public boolean isSetSingleVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test by count: zero children means unset, and one or more means set.
            return get_store().count_elements(SINGLEVAL$0) != 0;
        }
    }
    
    /**
     * Sets the "singleVal" element
     */
    public void setSingleVal(com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal singleVal)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal target = null;
            // Setting twice reuses the element found here, so repeated calls overwrite one child
            // instead of stacking new ones.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal)get_store().find_element_user(SINGLEVAL$0, 0);
            if (target == null)
            {
                target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal)get_store().add_element_user(SINGLEVAL$0);
            }
            // set copies the argument's content into the stored element; the argument object
            // itself does not become part of this document.
            target.set(singleVal);
        }
    }
    
    /**
     * Appends and returns a new empty "singleVal" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal addNewSingleVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal target = null;
            // Appends even when a single value already exists; afterwards getSingleVal and
            // unsetSingleVal still act on the first one.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal)get_store().add_element_user(SINGLEVAL$0);
            return target;
        }
    }
    
    /**
     * Unsets the "singleVal" element
     */
    public void unsetSingleVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes index 0 only; a second singleVal added through addNewSingleVal would then
            // become the first.
            get_store().remove_element(SINGLEVAL$0, 0);
        }
    }
    
    /**
     * Gets the "unboundedVal" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal getUnboundedVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal target = null;
            // Same lookup pattern as the single value but keyed by the unbounded-value QName, so
            // the two shapes never read each other's element.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal)get_store().find_element_user(UNBOUNDEDVAL$2, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "unboundedVal" element
     */
    public boolean isSetUnboundedVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(UNBOUNDEDVAL$2) != 0;
        }
    }
    
    /**
     * Sets the "unboundedVal" element
     */
    public void setUnboundedVal(com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal unboundedVal)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal)get_store().find_element_user(UNBOUNDEDVAL$2, 0);
            if (target == null)
            {
                // Created only when missing; any existing single or complex value is not touched
                // by this setter.
                target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal)get_store().add_element_user(UNBOUNDEDVAL$2);
            }
            target.set(unboundedVal);
        }
    }
    
    /**
     * Appends and returns a new empty "unboundedVal" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal addNewUnboundedVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal)get_store().add_element_user(UNBOUNDEDVAL$2);
            return target;
        }
    }
    
    /**
     * Unsets the "unboundedVal" element
     */
    public void unsetUnboundedVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(UNBOUNDEDVAL$2, 0);
        }
    }
    
    /**
     * Gets the "complexVal" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal getComplexVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal target = null;
            // Returns the complex-value child, whose own properties element is read through
            // ComplexVal; returns null when this shape is absent.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal)get_store().find_element_user(COMPLEXVAL$4, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "complexVal" element
     */
    public boolean isSetComplexVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(COMPLEXVAL$4) != 0;
        }
    }
    
    /**
     * Sets the "complexVal" element
     */
    public void setComplexVal(com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal complexVal)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal)get_store().find_element_user(COMPLEXVAL$4, 0);
            if (target == null)
            {
                target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal)get_store().add_element_user(COMPLEXVAL$4);
            }
            // Copies the whole complex value, including its properties child, into the stored
            // element.
            target.set(complexVal);
        }
    }
    
    /**
     * Appends and returns a new empty "complexVal" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal addNewComplexVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal)get_store().add_element_user(COMPLEXVAL$4);
            return target;
        }
    }
    
    /**
     * Unsets the "complexVal" element
     */
    public void unsetComplexVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Leaves the single and unbounded values as they are; only the first complexVal child
            // is removed.
            get_store().remove_element(COMPLEXVAL$4, 0);
        }
    }
}
