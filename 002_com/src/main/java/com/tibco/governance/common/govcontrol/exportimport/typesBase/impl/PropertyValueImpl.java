/*
 * Reads and writes three optional child elements, singleVal, unboundedVal and complexVal, on one
 * XML node that XMLBeans keeps in its shared document store. Each accessor locks the document
 * monitor, checks that the node is still attached, and then works on the first child element whose
 * qualified name matches one of the three constants. Getters return that first match or null,
 * setters reuse it or create it, adders always append a new one, and unsetters remove the first
 * one. All state lives in the store, so any other object viewing the same document sees changes at
 * once.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.ComplexVal;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyValue;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleVal;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.UnboundedVal;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class PropertyValueImpl extends XmlComplexContentImpl implements PropertyValue {
    private static final long serialVersionUID = 1L;
    
	public PropertyValueImpl(SchemaType sType) {
        super(sType);
    }
    
    /**
     * Element names are matched on both the namespace URI and the local part, so a child with the
     * right local name in another namespace is not found by these accessors.
     */
    private static final QName SINGLEVAL$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "singleVal");
    private static final QName UNBOUNDEDVAL$2 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "unboundedVal");
    private static final QName COMPLEXVAL$4 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "complexVal");
    
    
    /**
     * Gets the "singleVal" element
     */
    public SingleVal getSingleVal() {
        // Locking the document-wide monitor keeps the lookup and the return atomic against other
        // objects that change the same document.
        synchronized (monitor()) {
            // Fails fast if this value has been detached from its document, before any store
            // access.
            check_orphaned();
            SingleVal target = null;
            // Index 0 reads only the first singleVal; any later duplicates are left alone by every
            // accessor here.
            target = (SingleVal)get_store().find_element_user(SINGLEVAL$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "singleVal" element
     */
    public boolean isSetSingleVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts every matching child, so a duplicate still reports true; zero matches reports
            // false.
            return get_store().count_elements(SINGLEVAL$0) != 0;
        }
    }
    
    /**
     * Sets the "singleVal" element
     */
    public void setSingleVal(SingleVal singleVal) {
        synchronized (monitor()) {
            check_orphaned();
            SingleVal target = null;
            // Reusing the existing element rather than appending means repeated sets leave exactly
            // one singleVal.
            target = (SingleVal)get_store().find_element_user(SINGLEVAL$0, 0);
            if (target == null) {
                target = (SingleVal)get_store().add_element_user(SINGLEVAL$0);
            }
            // Replaces the element's whole content with a copy of the argument; the caller's
            // object is not attached to this document.
            target.set(singleVal);
        }
    }
    
    /**
     * Appends and returns a new empty "singleVal" element
     */
    public SingleVal addNewSingleVal() {
        synchronized (monitor()) {
            check_orphaned();
            SingleVal target = null;
            // Appends without checking for an existing element, so calling it twice gives two
            // singleVal children while getSingleVal still returns the first.
            target = (SingleVal)get_store().add_element_user(SINGLEVAL$0);
            return target;
        }
    }
    
    /**
     * Unsets the "singleVal" element
     */
    public void unsetSingleVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first singleVal; with duplicates, one remains after the call.
            get_store().remove_element(SINGLEVAL$0, 0);
        }
    }
    
    /**
     * Gets the "unboundedVal" element
     */
    public UnboundedVal getUnboundedVal() {
        synchronized (monitor()) {
            check_orphaned();
            UnboundedVal target = null;
            // The same first-match lookup as for singleVal, under its own element name.
            target = (UnboundedVal)get_store().find_element_user(UNBOUNDEDVAL$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "unboundedVal" element
     */
    public boolean isSetUnboundedVal() {
        synchronized (monitor()) {
            check_orphaned();
            // The presence test counts unboundedVal children only; a singleVal or complexVal child
            // does not make it true.
            return get_store().count_elements(UNBOUNDEDVAL$2) != 0;
        }
    }
    
    /**
     * Sets the "unboundedVal" element
     */
    public void setUnboundedVal(UnboundedVal unboundedVal) {
        synchronized (monitor()) {
            check_orphaned();
            UnboundedVal target = null;
            target = (UnboundedVal)get_store().find_element_user(UNBOUNDEDVAL$2, 0);
            if (target == null) {
                // Creates the element only when none exists, so set never adds a second
                // unboundedVal.
                target = (UnboundedVal)get_store().add_element_user(UNBOUNDEDVAL$2);
            }
            target.set(unboundedVal);
        }
    }
    
    /**
     * Appends and returns a new empty "unboundedVal" element
     */
    public UnboundedVal addNewUnboundedVal() {
        synchronized (monitor()) {
            check_orphaned();
            UnboundedVal target = null;
            // Unlike setUnboundedVal, this adds a fresh empty element even when one is already
            // present.
            target = (UnboundedVal)get_store().add_element_user(UNBOUNDEDVAL$2);
            return target;
        }
    }
    
    /**
     * Unsets the "unboundedVal" element
     */
    public void unsetUnboundedVal() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(UNBOUNDEDVAL$2, 0);
        }
    }
    
    /**
     * Gets the "complexVal" element
     */
    public ComplexVal getComplexVal() {
        synchronized (monitor()) {
            check_orphaned();
            ComplexVal target = null;
            // Returns the first complexVal as a live view; editing it changes this document.
            target = (ComplexVal)get_store().find_element_user(COMPLEXVAL$4, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "complexVal" element
     */
    public boolean isSetComplexVal() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(COMPLEXVAL$4) != 0;
        }
    }
    
    /**
     * Sets the "complexVal" element
     */
    public void setComplexVal(ComplexVal complexVal) {
        synchronized (monitor()) {
            check_orphaned();
            ComplexVal target = null;
            target = (ComplexVal)get_store().find_element_user(COMPLEXVAL$4, 0);
            if (target == null) {
                // Absent element is created here, then filled on the next line by copying from the
                // argument.
                target = (ComplexVal)get_store().add_element_user(COMPLEXVAL$4);
            }
            target.set(complexVal);
        }
    }
    
    /**
     * Appends and returns a new empty "complexVal" element
     */
    public ComplexVal addNewComplexVal() {
        synchronized (monitor()) {
            check_orphaned();
            ComplexVal target = null;
            // The returned object is attached to this document and starts empty.
            target = (ComplexVal)get_store().add_element_user(COMPLEXVAL$4);
            return target;
        }
    }
    
    /**
     * Unsets the "complexVal" element
     */
    public void unsetComplexVal() {
        synchronized (monitor()) {
            check_orphaned();
            // Only the first complexVal is removed.
            get_store().remove_element(COMPLEXVAL$4, 0);
        }
    }
}
