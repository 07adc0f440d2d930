/*
 * Handles the repeated "propertyFilter" children of an XML value as a list kept in the XMLBeans
 * store, giving access by position or as a whole array. Each method locks the monitor and calls
 * check_orphaned before it uses get_store() with the name in PROPERTYFILTER$0. A position the
 * store cannot resolve produces IndexOutOfBoundsException for both the getter and the setter.
 * Inserting and removing shift the indexes of the filters that follow.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilters;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML propertyFilters(@http://tibco.com/governance/common/govcontrol/exportimport/types_base).
 *
 * This is a complex type.
 */
public class PropertyFiltersImpl extends XmlComplexContentImpl implements PropertyFilters
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The schema type is passed on to the base class, which types this value from it.
     */
    public PropertyFiltersImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name of the repeated child; all of the list operations below use it.
     */
    private static final QName PROPERTYFILTER$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "propertyFilter");
    
    
    /**
     * Gets array of all "propertyFilter" elements
     */
    public PropertyFilter[] getPropertyFilterArray()
    {
        // The monitor lock keeps the filter list unchanged while it is copied out.
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(PROPERTYFILTER$0, targetList);
            // The array's length equals the number of filters found, and it is zero when there are
            // none.
            PropertyFilter[] result = new PropertyFilter[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "propertyFilter" element
     */
    public PropertyFilter getPropertyFilterArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyFilter target = null;
            target = (PropertyFilter)get_store().find_element_user(PROPERTYFILTER$0, i);
            if (target == null)
            {
                // For filters [f0, f1], asking for i = 2 reaches this throw instead of returning
                // null.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "propertyFilter" element
     */
    public int sizeOfPropertyFilterArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PROPERTYFILTER$0);
        }
    }
    
    /**
     * Sets array of all "propertyFilter" element
     */
    public void setPropertyFilterArray(PropertyFilter[] propertyFilterArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces all "propertyFilter" elements with the contents of the given array in one
            // call.
            arraySetterHelper(propertyFilterArray, PROPERTYFILTER$0);
        }
    }
    
    /**
     * Sets ith "propertyFilter" element
     */
    public void setPropertyFilterArray(int i, PropertyFilter propertyFilter)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyFilter target = null;
            target = (PropertyFilter)get_store().find_element_user(PROPERTYFILTER$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Overwrites the filter at i with the content of the argument, keeping its position in
            // the list.
            target.set(propertyFilter);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "propertyFilter" element
     */
    public PropertyFilter insertNewPropertyFilter(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyFilter target = null;
            // The new filter occupies i; the former filter at i and those after it each move up
            // one index.
            target = (PropertyFilter)get_store().insert_element_user(PROPERTYFILTER$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "propertyFilter" element
     */
    public PropertyFilter addNewPropertyFilter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyFilter target = null;
            target = (PropertyFilter)get_store().add_element_user(PROPERTYFILTER$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "propertyFilter" element
     */
    public void removePropertyFilter(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Filters after i each move one index lower once this element is removed.
            get_store().remove_element(PROPERTYFILTER$0, i);
        }
    }
}
