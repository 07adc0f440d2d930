/*
 * Reads and writes the children of an XML value in the XMLBeans store: a required-looking
 * "propertyName" (typed XmlNCName), a "type" (typed XmlString) and an optional complex "value".
 * Name and type each have String and typed accessors that work on the first matching element.
 * Their reads give null when the element is absent, and their writes create the element if needed.
 * The "value" child instead has presence tests, an add, an unset and a setter that copies content.
 * Every method locks the object's monitor and runs check_orphaned before it reaches the store.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyVal;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyValue;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlNCName;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML propertyVal(@http://tibco.com/governance/common/govcontrol/exportimport/types_base).
 *
 * This is a complex type.
 */
public class PropertyValImpl extends XmlComplexContentImpl implements PropertyVal
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The base class takes the schema type that governs this value and its children.
     */
    public PropertyValImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Name of the "propertyName" child, shared by its four accessors.
     */
    private static final QName PROPERTYNAME$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "propertyName");
    /**
     * Name of the "type" child, shared by its four accessors.
     */
    private static final QName TYPE$2 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "type");
    /**
     * Name of the complex "value" child, used by get, isSet, set, addNew and unset.
     */
    private static final QName VALUE$4 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "value");
    
    
    /**
     * Gets the "propertyName" element
     */
    public String getPropertyName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Only the first "propertyName" element, at index 0, is read; others with the same
            // name are ignored.
            target = (SimpleValue)get_store().find_element_user(PROPERTYNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            // The text content comes back as a plain String, without a typed wrapper.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "propertyName" element
     */
    public XmlNCName xgetPropertyName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNCName target = null;
            // The typed view is an XmlNCName, unlike the filter's plain XmlString, so the schema
            // limits this name to the NCName form.
            target = (XmlNCName)get_store().find_element_user(PROPERTYNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "propertyName" element
     */
    public void setPropertyName(String propertyName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PROPERTYNAME$0, 0);
            if (target == null)
            {
                // The first write creates the element; later writes replace the text of the same
                // element.
                target = (SimpleValue)get_store().add_element_user(PROPERTYNAME$0);
            }
            target.setStringValue(propertyName);
        }
    }
    
    /**
     * Sets (as xml) the "propertyName" element
     */
    public void xsetPropertyName(XmlNCName propertyName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNCName target = null;
            target = (XmlNCName)get_store().find_element_user(PROPERTYNAME$0, 0);
            if (target == null)
            {
                target = (XmlNCName)get_store().add_element_user(PROPERTYNAME$0);
            }
            // Copies the content of the given XmlNCName into the stored element.
            target.set(propertyName);
        }
    }
    
    /**
     * Gets the "type" element
     */
    public String getType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Looks up the first "type" element; when it is missing the method returns null.
            target = (SimpleValue)get_store().find_element_user(TYPE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "type" element
     */
    public XmlString xgetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(TYPE$2, 0);
            // Returns the stored XmlString itself, or null if no "type" element exists.
            return target;
        }
    }
    
    /**
     * Sets the "type" element
     */
    public void setType(String type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(TYPE$2, 0);
            if (target == null)
            {
                // Creates the "type" element when it is missing, so a fresh value can take a type
                // with a single call.
                target = (SimpleValue)get_store().add_element_user(TYPE$2);
            }
            target.setStringValue(type);
        }
    }
    
    /**
     * Sets (as xml) the "type" element
     */
    public void xsetType(XmlString type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(TYPE$2, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(TYPE$2);
            }
            // The argument's content is copied into the stored "type" element.
            target.set(type);
        }
    }
    
    /**
     * Gets the "value" element
     */
    public PropertyValue getValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyValue target = null;
            // The result is the complex child object from the store; edits through it change this
            // document.
            target = (PropertyValue)get_store().find_element_user(VALUE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "value" element
     */
    public boolean isSetValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts the "value" children, so true means at least one exists.
            return get_store().count_elements(VALUE$4) != 0;
        }
    }
    
    /**
     * Sets the "value" element
     */
    public void setValue(PropertyValue value)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyValue target = null;
            target = (PropertyValue)get_store().find_element_user(VALUE$4, 0);
            if (target == null)
            {
                // When no "value" exists, an empty one is added first and then filled by the copy
                // below.
                target = (PropertyValue)get_store().add_element_user(VALUE$4);
            }
            // Copies the argument's whole content into the element, replacing the content it held.
            target.set(value);
        }
    }
    
    /**
     * Appends and returns a new empty "value" element
     */
    public PropertyValue addNewValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PropertyValue target = null;
            // Adds a new "value" element whatever the current count is, unlike setValue, which
            // reuses the first one.
            target = (PropertyValue)get_store().add_element_user(VALUE$4);
            return target;
        }
    }
    
    /**
     * Unsets the "value" element
     */
    public void unsetValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first "value" element, at index 0; isSetValue and getValue also look
            // only at the "value" children.
            get_store().remove_element(VALUE$4, 0);
        }
    }
}
