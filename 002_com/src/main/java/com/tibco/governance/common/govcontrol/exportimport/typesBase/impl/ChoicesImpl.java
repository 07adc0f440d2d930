/*
 * Backs a repeating "choice" element list with the XMLBeans store of its parent complex type.
 * Every accessor takes the store's monitor and checks that the object is still attached. It then
 * reads or edits the children named by the one QName constant, so all methods address the same
 * sequence in document order. Callers can read the whole list, read or replace an entry by index,
 * insert, append or remove, and indices shift after each insert or remove.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

/**
 * An XML choices type.
 *
 * This is a complex type.
 */
public class ChoicesImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.tibco.governance.common.govcontrol.exportimport.typesBase.Choices
{
    private static final long serialVersionUID = 1L;
    
    public ChoicesImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Namespace plus local name that selects the child elements; every method below passes it to
     * the store, so changing it retargets all of them at once.
     */
    private static final javax.xml.namespace.QName CHOICE$0 = new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "choice");
    
    
    /**
     * Gets array of all "choice" elements
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice[] getChoiceArray()
    {
        // Locking on the shared monitor keeps the store from changing between the lookup and the
        // copy, so the returned array matches one consistent state.
        synchronized (monitor())
        {
            // Fails fast when this object has been detached from its document, before any store
            // access.
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(CHOICE$0, targetList);
            // Sized from the list so toArray fills this array in place; the array is new on each
            // call, so reordering it does not change the document.
            com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice[] result = new com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "choice" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice getChoiceArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice)get_store().find_element_user(CHOICE$0, i);
            // A null from the store means there is no element at index i; with three choices,
            // getChoiceArray(3) ends here and throws.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "choice" element
     */
    public int sizeOfChoiceArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CHOICE$0);
        }
    }
    
    /**
     * Sets array of all "choice" element
     */
    public void setChoiceArray(com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice[] choiceArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the whole sequence with the given array through the base class helper,
            // under the same lock as the other methods.
            arraySetterHelper(choiceArray, CHOICE$0);
        }
    }
    
    /**
     * Sets ith "choice" element
     */
    public void setChoiceArray(int i, com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice choice)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice)get_store().find_element_user(CHOICE$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Copies the given value into the existing element at i; a missing index throws above
            // instead of adding one.
            target.set(choice);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "choice" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice insertNewChoice(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice target = null;
            // With three choices, insertNewChoice(1) places the new empty element second, and the
            // former entries at 1 and 2 move to 2 and 3.
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice)get_store().insert_element_user(CHOICE$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "choice" element
     */
    public com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice addNewChoice()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice target = null;
            target = (com.tibco.governance.common.govcontrol.exportimport.typesBase.Choice)get_store().add_element_user(CHOICE$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "choice" element
     */
    public void removeChoice(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later elements shift down by one, so an index held from before this call may now
            // point at a different choice.
            get_store().remove_element(CHOICE$0, i);
        }
    }
}
