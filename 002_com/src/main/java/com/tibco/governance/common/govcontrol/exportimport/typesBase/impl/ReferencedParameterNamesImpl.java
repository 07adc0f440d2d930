/*
 * Maintains an ordered, repeatable list of referencedParameterName string elements on one XML node
 * kept in an XMLBeans document store. Every method locks the document monitor and checks that the
 * node is still attached before going through the store by element name and position. Callers can
 * use copied Java strings or live XmlString views bound to the document. Methods that change the
 * length (insert, add, remove) shift the positions of later entries, so an index read before such
 * a call may point elsewhere afterwards.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.ReferencedParameterNames;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ReferencedParameterNamesImpl extends XmlComplexContentImpl implements ReferencedParameterNames {
    private static final long serialVersionUID = 1L;
    
	public ReferencedParameterNamesImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * A child counts as an entry only when its namespace and local name both match this constant.
     */
    private static final QName REFERENCEDPARAMETERNAME$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "referencedParameterName");
    
    
    /**
     * Gets array of all "referencedParameterName" elements
     */
    public String[] getReferencedParameterNameArray() {
        // The lock covers the whole collect-and-copy, so another thread cannot change the list
        // halfway through the read.
        synchronized (monitor()) {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Matching children are gathered in document order; other children of this node are
            // skipped.
            get_store().find_all_element_users(REFERENCEDPARAMETERNAME$0, targetList);
            String[] result = new String[targetList.size()];
            // Each element's text is copied into a string, so the array is a snapshot that later
            // document edits do not change.
            for (int i = 0, len = targetList.size(); i < len; i++)
                result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "referencedParameterName" element
     */
    public String getReferencedParameterNameArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // The store yields null past the end; with two entries, i = 2 or any negative i fails
            // with IndexOutOfBoundsException below.
            target = (SimpleValue)get_store().find_element_user(REFERENCEDPARAMETERNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "referencedParameterName" elements
     */
    public XmlString[] xgetReferencedParameterNameArray() {
        synchronized (monitor()) {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(REFERENCEDPARAMETERNAME$0, targetList);
            XmlString[] result = new XmlString[targetList.size()];
            // The typed array holds the live elements themselves, so writing to them edits this
            // document.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "referencedParameterName" element
     */
    public XmlString xgetReferencedParameterNameArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Same bounds rule as the string getter, but returns the attached element rather than
            // its text.
            target = (XmlString)get_store().find_element_user(REFERENCEDPARAMETERNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "referencedParameterName" element
     */
    public int sizeOfReferencedParameterNameArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Size reflects current document state; an insert or remove elsewhere changes it.
            return get_store().count_elements(REFERENCEDPARAMETERNAME$0);
        }
    }
    
    /**
     * Sets array of all "referencedParameterName" element
     */
    public void setReferencedParameterNameArray(String[] referencedParameterNameArray) {
        synchronized (monitor()) {
            check_orphaned();
            // The helper makes the element count equal to the array length, adding or removing
            // entries, then writes the values in order: three existing and one given leaves one
            // entry.
            arraySetterHelper(referencedParameterNameArray, REFERENCEDPARAMETERNAME$0);
        }
    }
    
    /**
     * Sets ith "referencedParameterName" element
     */
    public void setReferencedParameterNameArray(int i, String referencedParameterName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // A position must already exist; on an empty list any index throws rather than
            // creating the element.
            target = (SimpleValue)get_store().find_element_user(REFERENCEDPARAMETERNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(referencedParameterName);
        }
    }
    
    /**
     * Sets (as xml) array of all "referencedParameterName" element
     */
    public void xsetReferencedParameterNameArray(XmlString[]referencedParameterNameArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Whole-list replacement using typed values, with the same add-or-trim behaviour as
            // the string form.
            arraySetterHelper(referencedParameterNameArray, REFERENCEDPARAMETERNAME$0);
        }
    }
    
    /**
     * Sets (as xml) ith "referencedParameterName" element
     */
    public void xsetReferencedParameterNameArray(int i, XmlString referencedParameterName) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Existing element at i has its content replaced by a copy of the argument.
            target = (XmlString)get_store().find_element_user(REFERENCEDPARAMETERNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(referencedParameterName);
        }
    }
    
    /**
     * Inserts the value as the ith "referencedParameterName" element
     */
    public void insertReferencedParameterName(int i, String referencedParameterName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // The new element takes position i and later ones shift up: inserting at 0 into [p, q]
            // gives [new, p, q].
            target = (SimpleValue)get_store().insert_element_user(REFERENCEDPARAMETERNAME$0, i);
            target.setStringValue(referencedParameterName);
        }
    }
    
    /**
     * Appends the value as the last "referencedParameterName" element
     */
    public void addReferencedParameterName(String referencedParameterName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Appends at the end whatever the existing values are, so the same name can appear
            // more than once.
            target = (SimpleValue)get_store().add_element_user(REFERENCEDPARAMETERNAME$0);
            target.setStringValue(referencedParameterName);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "referencedParameterName" element
     */
    public XmlString insertNewReferencedParameterName(int i) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Gives back the freshly inserted empty element at i so the caller can set it in
            // place.
            target = (XmlString)get_store().insert_element_user(REFERENCEDPARAMETERNAME$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "referencedParameterName" element
     */
    public XmlString addNewReferencedParameterName() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // The returned element is already the last entry and is attached to this document.
            target = (XmlString)get_store().add_element_user(REFERENCEDPARAMETERNAME$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "referencedParameterName" element
     */
    public void removeReferencedParameterName(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Removing index i shifts every later entry down by one, so a loop that removes by
            // rising index skips elements.
            get_store().remove_element(REFERENCEDPARAMETERNAME$0, i);
        }
    }
}
