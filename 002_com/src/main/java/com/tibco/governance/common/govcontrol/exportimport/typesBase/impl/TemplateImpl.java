/*
 * Binds a template element of the types_base namespace to typed Java accessors that read and write
 * child elements held in an XmlBeans store rather than in fields. Each accessor takes the lock
 * from monitor() and calls check_orphaned before it reaches the store, then finds, counts, adds or
 * removes children by QName. Plain getters convert the first matching child's text to a String,
 * QName or boolean, and return null or false when the child is missing. The x-prefixed accessors
 * hand back or accept the XmlBeans typed node instead. Setters create the child on first use and
 * overwrite the first one after that; optional children also get isSet and unset methods, which
 * qName, version, category and parameterGroups lack.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase.impl;

import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroups;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.Template;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlQName;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML template.
 *
 * This is a complex type.
 */
public class TemplateImpl extends XmlComplexContentImpl implements Template
{
    /**
     * Fixed so that serialized instances stay compatible while this value is unchanged; without it
     * Java derives one from the class shape, and editing any member would alter it.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Receives the schema type that describes this complex type; the content itself lives in the
     * store reached through get_store(), not in fields of this class.
     */
    public TemplateImpl(SchemaType sType)
    {
        // The base class keeps the schema type and uses it for type information and validation of
        // the children read and written below.
        super(sType);
    }
    
    /**
     * Each QName below pairs the one shared types_base namespace with a child element's local
     * name; lookups match both parts, so a change to either string makes find_element_user miss
     * existing children and the getters report them as absent.
     */
    private static final javax.xml.namespace.QName QNAME$0 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "qName");
    private static final javax.xml.namespace.QName VERSION$2 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "version");
    private static final javax.xml.namespace.QName CATEGORY$4 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "category");
    private static final javax.xml.namespace.QName SUBCATEGORY$6 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "subcategory");
    private static final javax.xml.namespace.QName PARAMETERGROUPS$8 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "parameterGroups");
    private static final javax.xml.namespace.QName ICONFILENAME$10 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "iconFileName");
    private static final javax.xml.namespace.QName UIRESOURCEPATH$12 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "uiResourcePath");
    private static final javax.xml.namespace.QName UIHANDLERTYPE$14 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "uiHandlerType");
    private static final javax.xml.namespace.QName VALIDATIONEXTENSION$16 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "validationExtension");
    private static final javax.xml.namespace.QName HIDDEN$18 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "hidden");
    private static final javax.xml.namespace.QName ABSTRACT$20 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "abstract");
    private static final javax.xml.namespace.QName BASETEMPLATEQNAME$22 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "baseTemplateQName");
    private static final javax.xml.namespace.QName BASETEMPLATEVERSION$24 = 
        new javax.xml.namespace.QName("http://tibco.com/governance/common/govcontrol/exportimport/types_base", "baseTemplateVersion");
    
    
    /**
     * Gets the "qName" element
     */
    public javax.xml.namespace.QName getQName()
    {
        // The lock comes from monitor() rather than from this object, so the whole lookup and
        // conversion runs without another thread editing the same content halfway through.
        synchronized (monitor())
        {
            // Fails if this object has been disconnected from its store, so a stale reference does
            // not read or write content it no longer belongs to.
            check_orphaned();
            SimpleValue target = null;
            // Index 0 selects the first qName child; null here means the element is missing, which
            // is reported as null rather than as an empty name.
            target = (SimpleValue)get_store().find_element_user(QNAME$0, 0);
            if (target == null)
            {
                return null;
            }
            // The element text is resolved against the namespace prefixes in scope, so text
            // "t:Order" with t bound to some namespace yields a QName with that namespace and
            // local part "Order".
            return target.getQNameValue();
        }
    }
    
    /**
     * Gets (as xml) the "qName" element
     */
    public XmlQName xgetQName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            // Returns the child node itself instead of a converted value, so the caller gets null
            // when qName is missing and otherwise can inspect or validate the typed node.
            target = (XmlQName)get_store().find_element_user(QNAME$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "qName" element
     */
    public void setQName(javax.xml.namespace.QName qName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Finding and adding run under the same lock; without it two threads could both see
            // null here and both append, leaving two qName children of which only the first is
            // ever read.
            target = (SimpleValue)get_store().find_element_user(QNAME$0, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(QNAME$0);
            }
            // Overwrites the value of the first qName child only; any later qName children stay as
            // they are.
            target.setQNameValue(qName);
        }
    }
    
    /**
     * Sets (as xml) the "qName" element
     */
    public void xsetQName(XmlQName qName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            // Takes a typed node rather than a QName; the argument's value is written into the
            // child found or created here through set, and the argument is not added as a child
            // itself.
            target = (XmlQName)get_store().find_element_user(QNAME$0, 0);
            if (target == null)
            {
                target = (XmlQName)get_store().add_element_user(QNAME$0);
            }
            target.set(qName);
        }
    }
    
    /**
     * Gets the "version" element
     */
    public java.lang.String getVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(VERSION$2, 0);
            if (target == null)
            {
                return null;
            }
            // An element that is present but empty gives an empty string, which differs from the
            // null returned above when the element is missing.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "version" element
     */
    public XmlString xgetVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Same lookup as getVersion without conversion, so the caller receives the XmlString
            // node or null.
            target = (XmlString)get_store().find_element_user(VERSION$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "version" element
     */
    public void setVersion(java.lang.String version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Calling setVersion("1.0") and then setVersion("2.0") leaves one version child with
            // text "2.0", because the second call finds the child the first call added.
            target = (SimpleValue)get_store().find_element_user(VERSION$2, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(VERSION$2);
            }
            target.setStringValue(version);
        }
    }
    
    /**
     * Sets (as xml) the "version" element
     */
    public void xsetVersion(XmlString version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(VERSION$2, 0);
            if (target == null)
            {
                // The child is created only when the lookup found none, so repeated xsetVersion
                // calls keep a single version child.
                target = (XmlString)get_store().add_element_user(VERSION$2);
            }
            target.set(version);
        }
    }
    
    /**
     * Gets the "category" element
     */
    public java.lang.String getCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Reads only the first category child; the class offers no count or removal for
            // category, so once added it stays.
            target = (SimpleValue)get_store().find_element_user(CATEGORY$4, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "category" element
     */
    public XmlString xgetCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Returns the typed node, or null when no category child exists.
            target = (XmlString)get_store().find_element_user(CATEGORY$4, 0);
            return target;
        }
    }
    
    /**
     * Sets the "category" element
     */
    public void setCategory(java.lang.String category)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Look up first and add only when missing, so the setter never adds a second category
            // child.
            target = (SimpleValue)get_store().find_element_user(CATEGORY$4, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(CATEGORY$4);
            }
            target.setStringValue(category);
        }
    }
    
    /**
     * Sets (as xml) the "category" element
     */
    public void xsetCategory(XmlString category)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(CATEGORY$4, 0);
            if (target == null)
            {
                // Created here only when absent; the argument's value then goes into this child
                // through set.
                target = (XmlString)get_store().add_element_user(CATEGORY$4);
            }
            target.set(category);
        }
    }
    
    /**
     * Gets the "subcategory" element
     */
    public java.lang.String getSubcategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Subcategory is optional: a missing element gives null here, and isSetSubcategory
            // tells whether one exists.
            target = (SimpleValue)get_store().find_element_user(SUBCATEGORY$6, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "subcategory" element
     */
    public XmlString xgetSubcategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Null when absent, which matches isSetSubcategory returning false.
            target = (XmlString)get_store().find_element_user(SUBCATEGORY$6, 0);
            return target;
        }
    }
    
    /**
     * True if has "subcategory" element
     */
    public boolean isSetSubcategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // count_elements counts every subcategory child, so the answer is true for one or
            // more; with two present it is still true while the getter reads only the first.
            return get_store().count_elements(SUBCATEGORY$6) != 0;
        }
    }
    
    /**
     * Sets the "subcategory" element
     */
    public void setSubcategory(java.lang.String subcategory)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // The first subcategory child is reused when present, so this does not add a
            // duplicate.
            target = (SimpleValue)get_store().find_element_user(SUBCATEGORY$6, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(SUBCATEGORY$6);
            }
            target.setStringValue(subcategory);
        }
    }
    
    /**
     * Sets (as xml) the "subcategory" element
     */
    public void xsetSubcategory(XmlString subcategory)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(SUBCATEGORY$6, 0);
            if (target == null)
            {
                // Only created when missing; otherwise the first existing child receives the
                // value.
                target = (XmlString)get_store().add_element_user(SUBCATEGORY$6);
            }
            target.set(subcategory);
        }
    }
    
    /**
     * Unsets the "subcategory" element
     */
    public void unsetSubcategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Index 0 removes only the first subcategory child; if more exist, the rest remain and
            // isSetSubcategory still returns true.
            get_store().remove_element(SUBCATEGORY$6, 0);
        }
    }
    
    /**
     * Gets the "parameterGroups" element
     */
    public ParameterGroups getParameterGroups()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterGroups target = null;
            // The store hands back the nested ParameterGroups child object itself, so changes made
            // through the returned object change this template.
            target = (ParameterGroups)get_store().find_element_user(PARAMETERGROUPS$8, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "parameterGroups" element
     */
    public void setParameterGroups(ParameterGroups parameterGroups)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterGroups target = null;
            // Reuses the first parameterGroups child when one exists, so setting twice replaces
            // content instead of adding a second group element.
            target = (ParameterGroups)get_store().find_element_user(PARAMETERGROUPS$8, 0);
            if (target == null)
            {
                target = (ParameterGroups)get_store().add_element_user(PARAMETERGROUPS$8);
            }
            // Replaces the content of the child with that of the argument through set; the
            // argument is not inserted into the store as the child.
            target.set(parameterGroups);
        }
    }
    
    /**
     * Appends and returns a new empty "parameterGroups" element
     */
    public ParameterGroups addNewParameterGroups()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ParameterGroups target = null;
            // Unlike setParameterGroups there is no lookup first, so each call appends another
            // parameterGroups child, while getParameterGroups and setParameterGroups act only on
            // the one at index 0; the returned element starts empty for the caller to fill.
            target = (ParameterGroups)get_store().add_element_user(PARAMETERGROUPS$8);
            return target;
        }
    }
    
    /**
     * Gets the "iconFileName" element
     */
    public java.lang.String getIconFileName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Optional like subcategory: missing gives null, and isSetIconFileName reports
            // presence.
            target = (SimpleValue)get_store().find_element_user(ICONFILENAME$10, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "iconFileName" element
     */
    public XmlString xgetIconFileName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Null when no iconFileName child exists, otherwise the typed node of the first one.
            target = (XmlString)get_store().find_element_user(ICONFILENAME$10, 0);
            return target;
        }
    }
    
    /**
     * True if has "iconFileName" element
     */
    public boolean isSetIconFileName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when at least one iconFileName child is present, counting all of them.
            return get_store().count_elements(ICONFILENAME$10) != 0;
        }
    }
    
    /**
     * Sets the "iconFileName" element
     */
    public void setIconFileName(java.lang.String iconFileName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Find or create, so the first iconFileName child holds the new text and no duplicate
            // is made.
            target = (SimpleValue)get_store().find_element_user(ICONFILENAME$10, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(ICONFILENAME$10);
            }
            target.setStringValue(iconFileName);
        }
    }
    
    /**
     * Sets (as xml) the "iconFileName" element
     */
    public void xsetIconFileName(XmlString iconFileName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(ICONFILENAME$10, 0);
            if (target == null)
            {
                // The child is added only if the lookup returned null.
                target = (XmlString)get_store().add_element_user(ICONFILENAME$10);
            }
            target.set(iconFileName);
        }
    }
    
    /**
     * Unsets the "iconFileName" element
     */
    public void unsetIconFileName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes just the first iconFileName child; getIconFileName returns null afterwards
            // only if no other one was present.
            get_store().remove_element(ICONFILENAME$10, 0);
        }
    }
    
    /**
     * Gets the "uiResourcePath" element
     */
    public java.lang.String getUiResourcePath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Null means the uiResourcePath element is missing; an empty element gives an empty
            // string instead.
            target = (SimpleValue)get_store().find_element_user(UIRESOURCEPATH$12, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "uiResourcePath" element
     */
    public XmlString xgetUiResourcePath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Typed node of the first uiResourcePath child, or null.
            target = (XmlString)get_store().find_element_user(UIRESOURCEPATH$12, 0);
            return target;
        }
    }
    
    /**
     * True if has "uiResourcePath" element
     */
    public boolean isSetUiResourcePath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts all uiResourcePath children; any count above zero gives true.
            return get_store().count_elements(UIRESOURCEPATH$12) != 0;
        }
    }
    
    /**
     * Sets the "uiResourcePath" element
     */
    public void setUiResourcePath(java.lang.String uiResourcePath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Lookup before add keeps a single uiResourcePath child across repeated calls.
            target = (SimpleValue)get_store().find_element_user(UIRESOURCEPATH$12, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(UIRESOURCEPATH$12);
            }
            target.setStringValue(uiResourcePath);
        }
    }
    
    /**
     * Sets (as xml) the "uiResourcePath" element
     */
    public void xsetUiResourcePath(XmlString uiResourcePath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(UIRESOURCEPATH$12, 0);
            if (target == null)
            {
                // Created only when absent, then given the argument's value.
                target = (XmlString)get_store().add_element_user(UIRESOURCEPATH$12);
            }
            target.set(uiResourcePath);
        }
    }
    
    /**
     * Unsets the "uiResourcePath" element
     */
    public void unsetUiResourcePath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first uiResourcePath child only, at index 0.
            get_store().remove_element(UIRESOURCEPATH$12, 0);
        }
    }
    
    /**
     * Gets the "uiHandlerType" element
     */
    public java.lang.String getUiHandlerType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Missing uiHandlerType yields null, so callers can tell absence from an empty value.
            target = (SimpleValue)get_store().find_element_user(UIHANDLERTYPE$14, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "uiHandlerType" element
     */
    public XmlString xgetUiHandlerType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Returns the node directly with no conversion, or null.
            target = (XmlString)get_store().find_element_user(UIHANDLERTYPE$14, 0);
            return target;
        }
    }
    
    /**
     * True if has "uiHandlerType" element
     */
    public boolean isSetUiHandlerType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True for one or more uiHandlerType children.
            return get_store().count_elements(UIHANDLERTYPE$14) != 0;
        }
    }
    
    /**
     * Sets the "uiHandlerType" element
     */
    public void setUiHandlerType(java.lang.String uiHandlerType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Reuses the first child if present, otherwise the add below creates it before the
            // text is written.
            target = (SimpleValue)get_store().find_element_user(UIHANDLERTYPE$14, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(UIHANDLERTYPE$14);
            }
            target.setStringValue(uiHandlerType);
        }
    }
    
    /**
     * Sets (as xml) the "uiHandlerType" element
     */
    public void xsetUiHandlerType(XmlString uiHandlerType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(UIHANDLERTYPE$14, 0);
            if (target == null)
            {
                // Created only when the lookup found none.
                target = (XmlString)get_store().add_element_user(UIHANDLERTYPE$14);
            }
            target.set(uiHandlerType);
        }
    }
    
    /**
     * Unsets the "uiHandlerType" element
     */
    public void unsetUiHandlerType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the first uiHandlerType child is removed.
            get_store().remove_element(UIHANDLERTYPE$14, 0);
        }
    }
    
    /**
     * Gets the "validationExtension" element
     */
    public java.lang.String getValidationExtension()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Missing validationExtension yields null.
            target = (SimpleValue)get_store().find_element_user(VALIDATIONEXTENSION$16, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "validationExtension" element
     */
    public XmlString xgetValidationExtension()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Returns the typed node of the first child, or null.
            target = (XmlString)get_store().find_element_user(VALIDATIONEXTENSION$16, 0);
            return target;
        }
    }
    
    /**
     * True if has "validationExtension" element
     */
    public boolean isSetValidationExtension()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts every validationExtension child; the getter and setter use only the first.
            return get_store().count_elements(VALIDATIONEXTENSION$16) != 0;
        }
    }
    
    /**
     * Sets the "validationExtension" element
     */
    public void setValidationExtension(java.lang.String validationExtension)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Find or create keeps a single validationExtension child across repeated calls.
            target = (SimpleValue)get_store().find_element_user(VALIDATIONEXTENSION$16, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(VALIDATIONEXTENSION$16);
            }
            target.setStringValue(validationExtension);
        }
    }
    
    /**
     * Sets (as xml) the "validationExtension" element
     */
    public void xsetValidationExtension(XmlString validationExtension)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(VALIDATIONEXTENSION$16, 0);
            if (target == null)
            {
                // Added only when absent.
                target = (XmlString)get_store().add_element_user(VALIDATIONEXTENSION$16);
            }
            target.set(validationExtension);
        }
    }
    
    /**
     * Unsets the "validationExtension" element
     */
    public void unsetValidationExtension()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first validationExtension child, leaving any others in place.
            get_store().remove_element(VALIDATIONEXTENSION$16, 0);
        }
    }
    
    /**
     * Gets the "hidden" element
     */
    public boolean getHidden()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(HIDDEN$18, 0);
            if (target == null)
            {
                // A missing hidden element and an explicit false both give false here, so a caller
                // that must tell them apart asks isSetHidden first.
                return false;
            }
            // Parses the text by xs:boolean rules, which accept "true", "false", "1" and "0"; text
            // "1" gives true and "0" gives false.
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "hidden" element
     */
    public XmlBoolean xgetHidden()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            // Unlike getHidden this returns null when the element is missing, so absence stays
            // visible.
            target = (XmlBoolean)get_store().find_element_user(HIDDEN$18, 0);
            return target;
        }
    }
    
    /**
     * True if has "hidden" element
     */
    public boolean isSetHidden()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After setHidden(false) this returns true even though getHidden still returns false,
            // since the element now exists.
            return get_store().count_elements(HIDDEN$18) != 0;
        }
    }
    
    /**
     * Sets the "hidden" element
     */
    public void setHidden(boolean hidden)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Find or create, so one hidden child carries the written boolean.
            target = (SimpleValue)get_store().find_element_user(HIDDEN$18, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(HIDDEN$18);
            }
            // Writes the boolean as the element's text value, creating a present element even for
            // false.
            target.setBooleanValue(hidden);
        }
    }
    
    /**
     * Sets (as xml) the "hidden" element
     */
    public void xsetHidden(XmlBoolean hidden)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_element_user(HIDDEN$18, 0);
            if (target == null)
            {
                // Created only when missing, then given the argument's value.
                target = (XmlBoolean)get_store().add_element_user(HIDDEN$18);
            }
            target.set(hidden);
        }
    }
    
    /**
     * Unsets the "hidden" element
     */
    public void unsetHidden()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal getHidden falls back to false and isSetHidden to false.
            get_store().remove_element(HIDDEN$18, 0);
        }
    }
    
    /**
     * Gets the "abstract" element
     */
    public boolean getAbstract()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(ABSTRACT$20, 0);
            if (target == null)
            {
                // Same default as getHidden: a missing abstract element reads as false, so
                // isSetAbstract is needed to tell absent from false.
                return false;
            }
            // Lexical "1" and "true" both read as true under xs:boolean rules.
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "abstract" element
     */
    public XmlBoolean xgetAbstract()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            // Null when absent, otherwise the XmlBoolean node of the first abstract child.
            target = (XmlBoolean)get_store().find_element_user(ABSTRACT$20, 0);
            return target;
        }
    }
    
    /**
     * True if has "abstract" element
     */
    public boolean isSetAbstract()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True whenever one or more abstract children exist, whatever their values.
            return get_store().count_elements(ABSTRACT$20) != 0;
        }
    }
    
    /**
     * Sets the "abstract" element
     */
    public void setAbstract(boolean abstractFlag)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Reuses the first abstract child, so repeated calls overwrite instead of appending.
            target = (SimpleValue)get_store().find_element_user(ABSTRACT$20, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(ABSTRACT$20);
            }
            // Even false creates the element, so isSetAbstract turns true after this call.
            target.setBooleanValue(abstractFlag);
        }
    }
    
    /**
     * Sets (as xml) the "abstract" element
     */
    public void xsetAbstract(XmlBoolean abstractFlag)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_element_user(ABSTRACT$20, 0);
            if (target == null)
            {
                // Added only when the lookup found none.
                target = (XmlBoolean)get_store().add_element_user(ABSTRACT$20);
            }
            target.set(abstractFlag);
        }
    }
    
    /**
     * Unsets the "abstract" element
     */
    public void unsetAbstract()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first abstract child; getAbstract then reads false unless another one
            // remains.
            get_store().remove_element(ABSTRACT$20, 0);
        }
    }
    
    /**
     * Gets the "baseTemplateQName" element
     */
    public javax.xml.namespace.QName getBaseTemplateQName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Missing baseTemplateQName gives null here rather than a default name.
            target = (SimpleValue)get_store().find_element_user(BASETEMPLATEQNAME$22, 0);
            if (target == null)
            {
                return null;
            }
            // Resolves a prefixed value against the namespaces in scope, as getQName does for the
            // qName element.
            return target.getQNameValue();
        }
    }
    
    /**
     * Gets (as xml) the "baseTemplateQName" element
     */
    public XmlQName xgetBaseTemplateQName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            // Typed node of the first baseTemplateQName child, or null.
            target = (XmlQName)get_store().find_element_user(BASETEMPLATEQNAME$22, 0);
            return target;
        }
    }
    
    /**
     * True if has "baseTemplateQName" element
     */
    public boolean isSetBaseTemplateQName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts all baseTemplateQName children; one or more gives true.
            return get_store().count_elements(BASETEMPLATEQNAME$22) != 0;
        }
    }
    
    /**
     * Sets the "baseTemplateQName" element
     */
    public void setBaseTemplateQName(javax.xml.namespace.QName baseTemplateQName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Find or create, so the first baseTemplateQName child takes the new name.
            target = (SimpleValue)get_store().find_element_user(BASETEMPLATEQNAME$22, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(BASETEMPLATEQNAME$22);
            }
            target.setQNameValue(baseTemplateQName);
        }
    }
    
    /**
     * Sets (as xml) the "baseTemplateQName" element
     */
    public void xsetBaseTemplateQName(XmlQName baseTemplateQName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            target = (XmlQName)get_store().find_element_user(BASETEMPLATEQNAME$22, 0);
            if (target == null)
            {
                // Created only when absent, then set from the argument.
                target = (XmlQName)get_store().add_element_user(BASETEMPLATEQNAME$22);
            }
            target.set(baseTemplateQName);
        }
    }
    
    /**
     * Unsets the "baseTemplateQName" element
     */
    public void unsetBaseTemplateQName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the first baseTemplateQName child, at index 0, is removed.
            get_store().remove_element(BASETEMPLATEQNAME$22, 0);
        }
    }
    
    /**
     * Gets the "baseTemplateVersion" element
     */
    public java.lang.String getBaseTemplateVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Missing baseTemplateVersion gives null; present but empty gives an empty string.
            target = (SimpleValue)get_store().find_element_user(BASETEMPLATEVERSION$24, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "baseTemplateVersion" element
     */
    public XmlString xgetBaseTemplateVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            // Returns the node without conversion, or null when absent.
            target = (XmlString)get_store().find_element_user(BASETEMPLATEVERSION$24, 0);
            return target;
        }
    }
    
    /**
     * True if has "baseTemplateVersion" element
     */
    public boolean isSetBaseTemplateVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True for one or more baseTemplateVersion children.
            return get_store().count_elements(BASETEMPLATEVERSION$24) != 0;
        }
    }
    
    /**
     * Sets the "baseTemplateVersion" element
     */
    public void setBaseTemplateVersion(java.lang.String baseTemplateVersion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Lookup before add keeps one baseTemplateVersion child across repeated calls.
            target = (SimpleValue)get_store().find_element_user(BASETEMPLATEVERSION$24, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(BASETEMPLATEVERSION$24);
            }
            // Overwrites the text of the first child only.
            target.setStringValue(baseTemplateVersion);
        }
    }
    
    /**
     * Sets (as xml) the "baseTemplateVersion" element
     */
    public void xsetBaseTemplateVersion(XmlString baseTemplateVersion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_element_user(BASETEMPLATEVERSION$24, 0);
            if (target == null)
            {
                // Added only when the lookup returned null.
                target = (XmlString)get_store().add_element_user(BASETEMPLATEVERSION$24);
            }
            target.set(baseTemplateVersion);
        }
    }
    
    /**
     * Unsets the "baseTemplateVersion" element
     */
    public void unsetBaseTemplateVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first baseTemplateVersion child, leaving any others present.
            get_store().remove_element(BASETEMPLATEVERSION$24, 0);
        }
    }
}
