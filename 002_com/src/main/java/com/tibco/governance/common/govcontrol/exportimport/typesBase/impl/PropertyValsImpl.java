/*
 * Stores the repeated "propertyVal" children of an XML value as an ordered list in the XMLBeans
 * store, with accessors that read the list as an array or by position. Each method locks the
 * object's monitor, calls check_orphaned to reject a detached object, and then uses get_store()
 * with PROPERTYVAL$0. A null answer from the store for an index becomes IndexOutOfBoundsException.
 * Insert and remove renumber the entries after the affected position.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVals;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML propertyVals(@http://tibco.com/governance/common/govcontrol/exportimport/types_base).
 *
 * This is a complex type.
 */
public class PropertyValsImpl extends XmlComplexContentImpl implements PropertyVals
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The base class uses the schema type passed here to type this value.
     */
    public PropertyValsImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name that every list operation in this class uses to find the "propertyVal"
     * children.
     */
    private static final QName PROPERTYVAL$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "propertyVal");
    
    
    /**
     * Gets array of all "propertyVal" elements
     */
    public PropertyVal[] getPropertyValArray()
    {
        // Holding the monitor during the search and copy gives a consistent snapshot of the list.
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(PROPERTYVAL$0, targetList);
            // The array holds exactly the elements found, in document order; none found gives an
            // empty array.
            PropertyVal[] result = new PropertyVal[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "propertyVal" element
     */
    public PropertyVal getPropertyValArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyVal target = null;
            target = (PropertyVal)get_store().find_element_user(PROPERTYVAL$0, i);
            if (target == null)
            {
                // With four entries, i = 4 or i = -1 produces null from the store and this
                // exception.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "propertyVal" element
     */
    public int sizeOfPropertyValArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PROPERTYVAL$0);
        }
    }
    
    /**
     * Sets array of all "propertyVal" element
     */
    public void setPropertyValArray(PropertyVal[] propertyValArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Makes the stored "propertyVal" list match the given array, replacing what was there.
            arraySetterHelper(propertyValArray, PROPERTYVAL$0);
        }
    }
    
    /**
     * Sets ith "propertyVal" element
     */
    public void setPropertyValArray(int i, PropertyVal propertyVal)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyVal target = null;
            target = (PropertyVal)get_store().find_element_user(PROPERTYVAL$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // The element at i keeps its place and takes the argument's content.
            target.set(propertyVal);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "propertyVal" element
     */
    public PropertyVal insertNewPropertyVal(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyVal target = null;
            // The new entry takes index i: inserting at 2 into [a, b, c] gives [a, b, new, c].
            target = (PropertyVal)get_store().insert_element_user(PROPERTYVAL$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "propertyVal" element
     */
    public PropertyVal addNewPropertyVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyVal target = null;
            target = (PropertyVal)get_store().add_element_user(PROPERTYVAL$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "propertyVal" element
     */
    public void removePropertyVal(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Entries after i move one index lower, so a saved index may then point at a different
            // element.
            get_store().remove_element(PROPERTYVAL$0, i);
        }
    }
}
