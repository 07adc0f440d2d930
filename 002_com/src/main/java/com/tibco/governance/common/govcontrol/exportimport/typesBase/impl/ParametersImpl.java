/*
 * Gives indexed access to the repeated "parameter" child elements of an XML value, with their
 * storage left to the XMLBeans store. Each method first locks the object's monitor and calls
 * check_orphaned to stop work on an object that has left its document. It then reads or changes
 * the elements held under PARAMETER$0. A missing element at a requested index is reported as
 * IndexOutOfBoundsException, not returned as null.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.Parameter;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.Parameters;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML parameters(@http://tibco.com/governance/common/govcontrol/exportimport/types_base).
 *
 * This is a complex type.
 */
public class ParametersImpl extends XmlComplexContentImpl implements Parameters
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The schema type goes to the base class, which uses it to type this value.
     */
    public ParametersImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Name under which the store keeps the "parameter" children; each accessor below passes it to
     * the store.
     */
    private static final QName PARAMETER$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "parameter");
    
    
    /**
     * Gets array of all "parameter" elements
     */
    public Parameter[] getParameterArray()
    {
        // Locking the monitor makes the search and the copy one step with respect to other callers
        // that use the same lock.
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(PARAMETER$0, targetList);
            // The array has exactly as many slots as elements found, so an object with no
            // parameters yields an empty array.
            Parameter[] result = new Parameter[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "parameter" element
     */
    public Parameter getParameterArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Parameter target = null;
            target = (Parameter)get_store().find_element_user(PARAMETER$0, i);
            // With one parameter stored, only i = 0 succeeds; any other index gives null here.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "parameter" element
     */
    public int sizeOfParameterArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PARAMETER$0);
        }
    }
    
    /**
     * Sets array of all "parameter" element
     */
    public void setParameterArray(Parameter[] parameterArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Swaps the full list of "parameter" elements for the contents of the array.
            arraySetterHelper(parameterArray, PARAMETER$0);
        }
    }
    
    /**
     * Sets ith "parameter" element
     */
    public void setParameterArray(int i, Parameter parameter)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Parameter target = null;
            target = (Parameter)get_store().find_element_user(PARAMETER$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Copies the argument's content into the element at i instead of adding a new element.
            target.set(parameter);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "parameter" element
     */
    public Parameter insertNewParameter(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Parameter target = null;
            // Positions i and up shift by one to make room: inserting at 0 into [p, q] gives [new,
            // p, q].
            target = (Parameter)get_store().insert_element_user(PARAMETER$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "parameter" element
     */
    public Parameter addNewParameter()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Parameter target = null;
            target = (Parameter)get_store().add_element_user(PARAMETER$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "parameter" element
     */
    public void removeParameter(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal the following parameters move down one index, so loops that remove by
            // index need to allow for the shift.
            get_store().remove_element(PARAMETER$0, i);
        }
    }
}
