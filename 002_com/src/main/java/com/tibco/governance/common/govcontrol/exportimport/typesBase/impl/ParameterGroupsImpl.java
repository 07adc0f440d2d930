/*
 * Presents the repeated "parameterGroup" child elements of an XML value as an indexed list that
 * lives in the XMLBeans store. Each accessor locks the object's monitor and calls check_orphaned
 * to confirm the object is still attached to its document. It then asks get_store() to find,
 * count, insert, append or remove elements under the single name in PARAMETERGROUP$0. Index-based
 * reads and writes share one rule: a position with no element comes back from the store as null
 * and becomes an IndexOutOfBoundsException.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroup;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML parameterGroups(@http://tibco.com/governance/common/govcontrol/exportimport/types_base).
 *
 * This is a complex type.
 */
public class ParameterGroupsImpl extends XmlComplexContentImpl implements ParameterGroups
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The base class uses the schema type passed in to type this value and the children it
     * creates.
     */
    public ParameterGroupsImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Every store call in this class looks elements up by this qualified name, so changing it
     * changes which children all the accessors see.
     */
    private static final QName PARAMETERGROUP$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "parameterGroup");
    
    
    /**
     * Gets array of all "parameterGroup" elements
     */
    public ParameterGroup[] getParameterGroupArray()
    {
        // Holding the monitor keeps the element list from changing between the lookup and the copy
        // into the array.
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(PARAMETERGROUP$0, targetList);
            // The array is sized exactly to the list, so toArray fills it in document order; with
            // no matching elements the result is an empty array rather than null.
            ParameterGroup[] result = new ParameterGroup[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "parameterGroup" element
     */
    public ParameterGroup getParameterGroupArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterGroup target = null;
            target = (ParameterGroup)get_store().find_element_user(PARAMETERGROUP$0, i);
            // With three groups present, i = 3 (or a negative i) finds nothing and ends here.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "parameterGroup" element
     */
    public int sizeOfParameterGroupArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PARAMETERGROUP$0);
        }
    }
    
    /**
     * Sets array of all "parameterGroup" element
     */
    public void setParameterGroupArray(ParameterGroup[] parameterGroupArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the whole run of "parameterGroup" elements with the array's contents, so
            // existing groups that are not in the array do not remain.
            arraySetterHelper(parameterGroupArray, PARAMETERGROUP$0);
        }
    }
    
    /**
     * Sets ith "parameterGroup" element
     */
    public void setParameterGroupArray(int i, ParameterGroup parameterGroup)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterGroup target = null;
            target = (ParameterGroup)get_store().find_element_user(PARAMETERGROUP$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Overwrites the content of the element already at i with that of the argument; the
            // count of elements does not change.
            target.set(parameterGroup);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "parameterGroup" element
     */
    public ParameterGroup insertNewParameterGroup(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterGroup target = null;
            // The element that was at i and all later ones move up one place: inserting at 1 into
            // [a, b, c] gives [a, new, b, c].
            target = (ParameterGroup)get_store().insert_element_user(PARAMETERGROUP$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "parameterGroup" element
     */
    public ParameterGroup addNewParameterGroup()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterGroup target = null;
            target = (ParameterGroup)get_store().add_element_user(PARAMETERGROUP$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "parameterGroup" element
     */
    public void removeParameterGroup(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later elements shift down one place, so an index saved before this call no longer
            // names the same group.
            get_store().remove_element(PARAMETERGROUP$0, i);
        }
    }
}
