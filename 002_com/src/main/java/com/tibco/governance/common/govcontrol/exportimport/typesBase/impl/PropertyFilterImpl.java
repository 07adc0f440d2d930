/*
 * Reads and writes two single child elements, "propertyName" and "propertyValue", of an XML value
 * held in the XMLBeans store. Each property has a plain String form (get/set) and a typed
 * XmlString form (xget/xset); both forms work on the first element with that name. Reads return
 * null when the element is absent. Writes create the element on first use and then overwrite it.
 * Every method locks the object's monitor and calls check_orphaned before it touches the store.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.PropertyFilter;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML propertyFilter(@http://tibco.com/governance/common/govcontrol/exportimport/types_base).
 *
 * This is a complex type.
 */
public class PropertyFilterImpl extends XmlComplexContentImpl implements PropertyFilter
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The base class receives the schema type that defines this value's structure.
     */
    public PropertyFilterImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Name used by every "propertyName" accessor in this class to find its element.
     */
    private static final QName PROPERTYNAME$0 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "propertyName");
    /**
     * Name used by every "propertyValue" accessor in this class to find its element.
     */
    private static final QName PROPERTYVALUE$2 = 
        new QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "propertyValue");
    
    
    /**
     * Gets the "propertyName" element
     */
    public String getPropertyName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Index 0 selects the first "propertyName" element, so any later ones with the same
            // name are ignored here.
            target = (SimpleValue)get_store().find_element_user(PROPERTYNAME$0, 0);
            if (target == null)
            {
                // An absent element reads as null, which callers cannot tell apart from a value
                // they never set.
                return null;
            }
            // Returns the element's text content as a String.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "propertyName" element
     */
    public XmlString xgetPropertyName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PROPERTYNAME$0, 0);
            // Returns the typed element object from the store, or null when there is none; changes
            // made through it change the document.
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
                // Creates the element on the first write, so setting a name on an empty filter
                // works without a separate add call.
                target = (SimpleValue)get_store().add_element_user(PROPERTYNAME$0);
            }
            target.setStringValue(propertyName);
        }
    }
    
    /**
     * Sets (as xml) the "propertyName" element
     */
    public void xsetPropertyName(XmlString propertyName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PROPERTYNAME$0, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PROPERTYNAME$0);
            }
            // set copies the given XmlString's content into the element, so later changes to the
            // argument do not reach this document.
            target.set(propertyName);
        }
    }
    
    /**
     * Gets the "propertyValue" element
     */
    public String getPropertyValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PROPERTYVALUE$2, 0);
            if (target == null)
            {
                // An absent "propertyValue" element gives null, in the same way as the name
                // getter.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "propertyValue" element
     */
    public XmlString xgetPropertyValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PROPERTYVALUE$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "propertyValue" element
     */
    public void setPropertyValue(String propertyValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(PROPERTYVALUE$2, 0);
            if (target == null)
            {
                // As with the name, the first write creates the element and later writes reuse it.
                target = (SimpleValue)get_store().add_element_user(PROPERTYVALUE$2);
            }
            target.setStringValue(propertyValue);
        }
    }
    
    /**
     * Sets (as xml) the "propertyValue" element
     */
    public void xsetPropertyValue(XmlString propertyValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(PROPERTYVALUE$2, 0);
            if (target == null)
            {
                target = (XmlString)get_store().add_element_user(PROPERTYVALUE$2);
            }
            // Copies the typed value's content into the stored "propertyValue" element.
            target.set(propertyValue);
        }
    }
}
