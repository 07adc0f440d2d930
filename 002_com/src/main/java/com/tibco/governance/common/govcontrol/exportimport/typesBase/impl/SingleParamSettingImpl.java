/*
 * Adds two optional single-occurrence child elements, value (a string) and resourceType (a QName),
 * to the parameter setting that BaseParamSettingImpl models. Each element can be used as a
 * converted Java value (String, QName) or as a live typed XML object (XmlString, XmlQName) for the
 * same underlying child. Every accessor locks the document monitor, checks attachment, and works
 * on the first matching child in the XMLBeans store. Setters reuse that child or create it, and
 * unsetters remove it.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.SingleParamSetting;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlQName;
import org.apache.xmlbeans.XmlString;

public class SingleParamSettingImpl extends BaseParamSettingImpl implements SingleParamSetting {
    private static final long serialVersionUID = 1L;
    
	public SingleParamSettingImpl(SchemaType sType) {
        super(sType);
    }
    

    /**
     * Both names are resolved within the same namespace; a child with these local names in another
     * namespace is not matched.
     */
    private static final QName VALUE$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "value");
    private static final QName RESOURCETYPE$2 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "resourceType");
    
    /**
     * Gets the "value" element
     */
    public String getValue() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Absent value gives null here, so null cannot tell a missing element apart from any
            // stored text.
            target = (SimpleValue)get_store().find_element_user(VALUE$0, 0);
            if (target == null) {
                return null;
            }
            // Text is copied out as a string; later edits to the document do not affect it.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "value" element
     */
    public XmlString xgetValue() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Returns the store's result directly, which is null when no value element exists.
            target = (XmlString)get_store().find_element_user(VALUE$0, 0);
            return target;
        }
    }
    
    /**
     * True if has "value" element
     */
    public boolean isSetValue() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence comes from counting value children, not from checking for null text.
            return get_store().count_elements(VALUE$0) != 0;
        }
    }
    
    /**
     * Sets the "value" element
     */
    public void setValue(String value) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Reuse-or-create keeps one value element, so repeated calls overwrite rather than
            // append.
            target = (SimpleValue)get_store().find_element_user(VALUE$0, 0);
            if (target == null) {
                target = (SimpleValue)get_store().add_element_user(VALUE$0);
            }
            target.setStringValue(value);
        }
    }
    
    /**
     * Sets (as xml) the "value" element
     */
    public void xsetValue(XmlString value) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Same reuse-or-create as setValue, but copies the full typed content of the argument.
            target = (XmlString)get_store().find_element_user(VALUE$0, 0);
            if (target == null) {
                target = (XmlString)get_store().add_element_user(VALUE$0);
            }
            target.set(value);
        }
    }
    
    /**
     * Unsets the "value" element
     */
    public void unsetValue() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first value element; afterwards getValue and xgetValue give null.
            get_store().remove_element(VALUE$0, 0);
        }
    }
    
    /**
     * Gets the "resourceType" element
     */
    public javax.xml.namespace.QName getResourceType() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Missing resourceType returns null before any QName conversion is tried.
            target = (SimpleValue)get_store().find_element_user(RESOURCETYPE$2, 0);
            if (target == null) {
                return null;
            }
            // Converts the element's prefixed text to a QName using the namespace bindings in
            // scope.
            return target.getQNameValue();
        }
    }
    
    /**
     * Gets (as xml) the "resourceType" element
     */
    public XmlQName xgetResourceType() {
        synchronized (monitor()) {
            check_orphaned();
            XmlQName target = null;
            // The attached XmlQName, or null when absent; changes through it update this document.
            target = (XmlQName)get_store().find_element_user(RESOURCETYPE$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "resourceType" element
     */
    public boolean isSetResourceType() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(RESOURCETYPE$2) != 0;
        }
    }
    
    /**
     * Sets the "resourceType" element
     */
    public void setResourceType(javax.xml.namespace.QName resourceType) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Find-or-add makes sure one resourceType element exists before the QName is written.
            target = (SimpleValue)get_store().find_element_user(RESOURCETYPE$2, 0);
            if (target == null) {
                target = (SimpleValue)get_store().add_element_user(RESOURCETYPE$2);
            }
            // Writing a QName may require a namespace prefix binding for its URI in the document.
            target.setQNameValue(resourceType);
        }
    }
    
    /**
     * Sets (as xml) the "resourceType" element
     */
    public void xsetResourceType(XmlQName resourceType) {
        synchronized (monitor()) {
            check_orphaned();
            XmlQName target = null;
            // Creates the element when missing, then copies the typed argument into it.
            target = (XmlQName)get_store().find_element_user(RESOURCETYPE$2, 0);
            if (target == null) {
                target = (XmlQName)get_store().add_element_user(RESOURCETYPE$2);
            }
            target.set(resourceType);
        }
    }
    
    /**
     * Unsets the "resourceType" element
     */
    public void unsetResourceType() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first resourceType; isSetResourceType then reports false unless a
            // duplicate remains.
            get_store().remove_element(RESOURCETYPE$2, 0);
        }
    }
}
