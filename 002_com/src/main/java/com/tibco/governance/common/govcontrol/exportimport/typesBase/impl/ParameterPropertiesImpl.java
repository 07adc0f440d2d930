/*
 * Keeps the repeated "property" children of an XML value as an ordered list in the XMLBeans store
 * and exposes it through array-style accessors. Each method holds the object's monitor, runs
 * check_orphaned so a detached object is not used, and then works on the store under the name in
 * PROPERTY$0. Reads and writes by position treat a null answer from the store as an index past the
 * end.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterProperties;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterProperty;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML parameterProperties(@http://tibco.com/governance/common/govcontrol/exportimport/types_base).
 *
 * This is a complex type.
 */
public class ParameterPropertiesImpl extends XmlComplexContentImpl implements ParameterProperties
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type to the base class, which ties this value and its new children to that
     * type.
     */
    public ParameterPropertiesImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name used in every store lookup here; it must match the element name and namespace
     * the schema defines.
     */
    private static final QName PROPERTY$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "property");
    
    
    /**
     * Gets array of all "property" elements
     */
    public ParameterProperty[] getPropertyArray()
    {
        // The lock covers both the search and the array copy, so another thread holding the same
        // monitor cannot alter the list halfway through.
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(PROPERTY$0, targetList);
            // Because the array already has the right length, toArray fills it in place; no
            // matching "property" elements gives a zero-length array.
            ParameterProperty[] result = new ParameterProperty[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "property" element
     */
    public ParameterProperty getPropertyArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterProperty target = null;
            target = (ParameterProperty)get_store().find_element_user(PROPERTY$0, i);
            // For two properties, i = 2 returns null from the store and is turned into an
            // IndexOutOfBoundsException here.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "property" element
     */
    public int sizeOfPropertyArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PROPERTY$0);
        }
    }
    
    /**
     * Sets array of all "property" element
     */
    public void setPropertyArray(ParameterProperty[] propertyArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The base-class helper makes the "property" elements match the given array, replacing
            // what was there.
            arraySetterHelper(propertyArray, PROPERTY$0);
        }
    }
    
    /**
     * Sets ith "property" element
     */
    public void setPropertyArray(int i, ParameterProperty property)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterProperty target = null;
            target = (ParameterProperty)get_store().find_element_user(PROPERTY$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // The existing element at i takes the argument's content; nothing is inserted or
            // removed.
            target.set(property);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "property" element
     */
    public ParameterProperty insertNewProperty(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterProperty target = null;
            // The new element takes position i and pushes the former occupant and those after it
            // one place later.
            target = (ParameterProperty)get_store().insert_element_user(PROPERTY$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "property" element
     */
    public ParameterProperty addNewProperty()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterProperty target = null;
            target = (ParameterProperty)get_store().add_element_user(PROPERTY$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "property" element
     */
    public void removeProperty(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing shifts every later property down by one index.
            get_store().remove_element(PROPERTY$0, i);
        }
    }
}
