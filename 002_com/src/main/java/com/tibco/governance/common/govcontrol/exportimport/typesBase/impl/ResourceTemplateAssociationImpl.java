/*
 * Holds an allowedTypes child and an optional refPropertyNames child on one XML node in an
 * XMLBeans document store. Accessors take the document monitor, check attachment, and use the
 * first matching child element by qualified name. Only refPropertyNames has a presence test and
 * removal here; allowedTypes can be read, set or appended, but not tested or removed through this
 * class. Its entries are handled through the RefPropertyNamesTypes view this class returns.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.AllowedPropertyTypes;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.RefPropertyNamesTypes;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ResourceTemplateAssociation;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ResourceTemplateAssociationImpl extends XmlComplexContentImpl implements ResourceTemplateAssociation {
    private static final long serialVersionUID = 1L;
    
	public ResourceTemplateAssociationImpl(SchemaType sType) {
        super(sType);
    }
    
    private static final QName ALLOWEDTYPES$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "allowedTypes");
    private static final QName REFPROPERTYNAMES$2 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "refPropertyNames");
    
    
    /**
     * Gets the "allowedTypes" element
     */
    public AllowedPropertyTypes getAllowedTypes() {
        synchronized (monitor()) {
            check_orphaned();
            AllowedPropertyTypes target = null;
            // Returns the first allowedTypes child, or null when the document has none.
            target = (AllowedPropertyTypes)get_store().find_element_user(ALLOWEDTYPES$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "allowedTypes" element
     */
    public void setAllowedTypes(AllowedPropertyTypes allowedTypes) {
        synchronized (monitor()) {
            check_orphaned();
            AllowedPropertyTypes target = null;
            // Reuse-or-create keeps a single allowedTypes child when set is called repeatedly.
            target = (AllowedPropertyTypes)get_store().find_element_user(ALLOWEDTYPES$0, 0);
            if (target == null) {
                target = (AllowedPropertyTypes)get_store().add_element_user(ALLOWEDTYPES$0);
            }
            // Copies the argument's content into the element in this document.
            target.set(allowedTypes);
        }
    }
    
    /**
     * Appends and returns a new empty "allowedTypes" element
     */
    public AllowedPropertyTypes addNewAllowedTypes() {
        synchronized (monitor()) {
            check_orphaned();
            AllowedPropertyTypes target = null;
            // Appends even if one exists; later getters still see only the first.
            target = (AllowedPropertyTypes)get_store().add_element_user(ALLOWEDTYPES$0);
            return target;
        }
    }
    
    /**
     * Gets the "refPropertyNames" element
     */
    public RefPropertyNamesTypes getRefPropertyNames() {
        synchronized (monitor()) {
            check_orphaned();
            RefPropertyNamesTypes target = null;
            // The returned view is live, so entries added through it land in this document.
            target = (RefPropertyNamesTypes)get_store().find_element_user(REFPROPERTYNAMES$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "refPropertyNames" element
     */
    public boolean isSetRefPropertyNames() {
        synchronized (monitor()) {
            check_orphaned();
            // True for one or more refPropertyNames children, false for none.
            return get_store().count_elements(REFPROPERTYNAMES$2) != 0;
        }
    }
    
    /**
     * Sets the "refPropertyNames" element
     */
    public void setRefPropertyNames(RefPropertyNamesTypes refPropertyNames) {
        synchronized (monitor()) {
            check_orphaned();
            RefPropertyNamesTypes target = null;
            // Creates the child only when missing, so the one existing child is overwritten in
            // place.
            target = (RefPropertyNamesTypes)get_store().find_element_user(REFPROPERTYNAMES$2, 0);
            if (target == null) {
                target = (RefPropertyNamesTypes)get_store().add_element_user(REFPROPERTYNAMES$2);
            }
            target.set(refPropertyNames);
        }
    }
    
    /**
     * Appends and returns a new empty "refPropertyNames" element
     */
    public RefPropertyNamesTypes addNewRefPropertyNames() {
        synchronized (monitor()) {
            check_orphaned();
            RefPropertyNamesTypes target = null;
            // Adds a new empty child each call; a second call gives two children.
            target = (RefPropertyNamesTypes)get_store().add_element_user(REFPROPERTYNAMES$2);
            return target;
        }
    }
    
    /**
     * Unsets the "refPropertyNames" element
     */
    public void unsetRefPropertyNames() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes just the first refPropertyNames child.
            get_store().remove_element(REFPROPERTYNAMES$2, 0);
        }
    }
}
