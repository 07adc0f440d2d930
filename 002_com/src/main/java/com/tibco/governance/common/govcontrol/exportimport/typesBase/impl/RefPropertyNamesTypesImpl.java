/*
 * Manages an ordered, repeatable list of refPropertyName string elements on one XML node held in
 * an XMLBeans document store. Each method takes the document monitor and checks attachment, then
 * works through the store by element name and position. Values come in two views: plain Java
 * strings that are copied in or out, and XmlString objects that stay live and attached to the
 * document. Indexed get and set require an element to already exist at that position, while
 * insert, add and remove change the length and shift positions.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.RefPropertyNamesTypes;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class RefPropertyNamesTypesImpl extends XmlComplexContentImpl implements RefPropertyNamesTypes {
    private static final long serialVersionUID = 1L;
    
	public RefPropertyNamesTypesImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Both the namespace and the local name must match for a child to count as one of this list's
     * entries.
     */
    private static final QName REFPROPERTYNAME$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "refPropertyName");
    
    
    /**
     * Gets array of all "refPropertyName" elements
     */
    public String[] getRefPropertyNameArray() {
        synchronized (monitor()) {
            check_orphaned();
            // The store fills this list with every matching child in document order, so result
            // index i is the i-th refPropertyName.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(REFPROPERTYNAME$0, targetList);
            // With no matching children this is a zero-length array, never null.
            String[] result = new String[targetList.size()];
            for (int i = 0, len = targetList.size(); i < len; i++)
                result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "refPropertyName" element
     */
    public String getRefPropertyNameArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // For a list of three, i = 3 finds nothing, the store gives null, and the check below
            // turns that into IndexOutOfBoundsException.
            target = (SimpleValue)get_store().find_element_user(REFPROPERTYNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "refPropertyName" elements
     */
    public XmlString[] xgetRefPropertyNameArray() {
        synchronized (monitor()) {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(REFPROPERTYNAME$0, targetList);
            XmlString[] result = new XmlString[targetList.size()];
            // Unlike the string version, these entries stay attached, so changing one changes the
            // document.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "refPropertyName" element
     */
    public XmlString xgetRefPropertyNameArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(REFPROPERTYNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "refPropertyName" element
     */
    public int sizeOfRefPropertyNameArray() {
        synchronized (monitor()) {
            check_orphaned();
            // The count covers only refPropertyName children; other children of this node are
            // ignored.
            return get_store().count_elements(REFPROPERTYNAME$0);
        }
    }
    
    /**
     * Sets array of all "refPropertyName" element
     */
    public void setRefPropertyNameArray(String[] refPropertyNameArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Replaces the whole sequence to match the array: with two existing entries and five
            // given, three are appended and all five values are written.
            arraySetterHelper(refPropertyNameArray, REFPROPERTYNAME$0);
        }
    }
    
    /**
     * Sets ith "refPropertyName" element
     */
    public void setRefPropertyNameArray(int i, String refPropertyName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Only overwrites an existing position; setting index 2 on a two-entry list throws
            // instead of appending.
            target = (SimpleValue)get_store().find_element_user(REFPROPERTYNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(refPropertyName);
        }
    }
    
    /**
     * Sets (as xml) array of all "refPropertyName" element
     */
    public void xsetRefPropertyNameArray(XmlString[] refPropertyNameArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Same whole-list replacement as the string setter, taking typed values instead of
            // strings.
            arraySetterHelper(refPropertyNameArray, REFPROPERTYNAME$0);
        }
    }
    
    /**
     * Sets (as xml) ith "refPropertyName" element
     */
    public void xsetRefPropertyNameArray(int i, XmlString refPropertyName) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Requires an existing element at i; the argument's content is then copied into it.
            target = (XmlString)get_store().find_element_user(REFPROPERTYNAME$0, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(refPropertyName);
        }
    }
    
    /**
     * Inserts the value as the ith "refPropertyName" element
     */
    public void insertRefPropertyName(int i, String refPropertyName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Inserting at i shifts later entries up: [a, b, c] with "x" at 1 becomes [a, x, b,
            // c].
            target = (SimpleValue)get_store().insert_element_user(REFPROPERTYNAME$0, i);
            target.setStringValue(refPropertyName);
        }
    }
    
    /**
     * Appends the value as the last "refPropertyName" element
     */
    public void addRefPropertyName(String refPropertyName) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Always appends after the current last entry, so duplicates are kept.
            target = (SimpleValue)get_store().add_element_user(REFPROPERTYNAME$0);
            target.setStringValue(refPropertyName);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "refPropertyName" element
     */
    public XmlString insertNewRefPropertyName(int i) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Returns the new empty element at position i, live in the document, for the caller to
            // fill.
            target = (XmlString)get_store().insert_element_user(REFPROPERTYNAME$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "refPropertyName" element
     */
    public XmlString addNewRefPropertyName() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().add_element_user(REFPROPERTYNAME$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "refPropertyName" element
     */
    public void removeRefPropertyName(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later entries move down one place: removing index 0 from [a, b, c] leaves [b, c].
            get_store().remove_element(REFPROPERTYNAME$0, i);
        }
    }
}
