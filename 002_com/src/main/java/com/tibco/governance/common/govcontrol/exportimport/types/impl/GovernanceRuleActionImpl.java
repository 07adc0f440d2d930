/*
 * Holds one XML element describing a rule action, and stores its content as child elements in the
 * XMLBeans store rather than in Java fields. The children are instanceName and templateVersion
 * strings, a template QName, and two nested complex children, paramGroupSettings and
 * actionExecutions. Every accessor locks on monitor() and calls check_orphaned() before touching
 * the store. Getters read only the first child with a given name, and set methods overwrite that
 * child or create it. Only instanceName offers isSet and unset. The addNew methods append
 * unconditionally, so they are meant for building an element that does not have that child yet.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.ActionExecutions;
import com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParameterGroupSettings;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlQName;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML governanceRuleAction.
 *
 * This is a complex type.
 */
public class GovernanceRuleActionImpl extends XmlComplexContentImpl implements GovernanceRuleAction {
  private static final long serialVersionUID = 1L;
  
  public GovernanceRuleActionImpl(SchemaType sType) {
    super(sType);
  }
  
  /**
   * Keys by which each child is found in the store. All five share one namespace, and a wrong name
   * silently makes the getter return null.
   */
  private static final QName INSTANCE_NAME$0 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "instanceName");
  private static final QName TEMPLATE$2 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "template");
  private static final QName TEMPLATE_VERSION$4 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "templateVersion");
  private static final QName PARAM_GROUP_SETTINGS$6 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "paramGroupSettings");
  private static final QName ACTION_EXECUTIONS$8 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "actionExecutions");
  
  /**
   * Gets the "instanceName" element
   */
  public String getInstanceName() {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Looks at the first instanceName child only, returning null when it is missing, so callers
      // can treat null as "not given".
      target = (SimpleValue)get_store().find_element_user(INSTANCE_NAME$0, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }
  
  /**
   * Gets (as xml) the "instanceName" element
   */
  public XmlString xgetInstanceName() {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      // Returns the stored node itself, so edits through it change the document. Returns null when
      // no instanceName exists.
      target = (XmlString)get_store().find_element_user(INSTANCE_NAME$0, 0);
      return target;
    }
  }
  
  /**
   * True if has "instanceName" element
   */
  public boolean isSetInstanceName() {
    synchronized (monitor()) {
      check_orphaned();
      // Presence test by count. An empty instanceName element still counts as set even though
      // getInstanceName returns an empty string.
      return get_store().count_elements(INSTANCE_NAME$0) != 0;
    }
  }
  
  /**
   * Sets the "instanceName" element
   */
  public void setInstanceName(String instanceName) {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Reusing the first child keeps instanceName single across repeated calls.
      target = (SimpleValue)get_store().find_element_user(INSTANCE_NAME$0, 0);
      if (target == null) {
        target = (SimpleValue)get_store().add_element_user(INSTANCE_NAME$0);
      }
      target.setStringValue(instanceName);
    }
  }
  
  /**
   * Sets (as xml) the "instanceName" element
   */
  public void xsetInstanceName(XmlString instanceName) {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(INSTANCE_NAME$0, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(INSTANCE_NAME$0);
      }
      target.set(instanceName);
    }
  }
  
  /**
   * Unsets the "instanceName" element
   */
  public void unsetInstanceName() {
    synchronized (monitor()) {
      check_orphaned();
      // Removes the first instanceName child, after which getInstanceName returns null, provided
      // the document held only one.
      get_store().remove_element(INSTANCE_NAME$0, 0);
    }
  }
  
  /**
   * Gets the "template" element
   */
  public QName getTemplate() {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // The template child holds a qualified name rather than plain text, so it is read with
      // getQNameValue below instead of getStringValue.
      target = (SimpleValue)get_store().find_element_user(TEMPLATE$2, 0);
      if (target == null) {
        return null;
      }
      // getQNameValue resolves the prefix written in the element text against the namespace
      // declarations in scope, so the same text can yield different QNames in different documents.
      return target.getQNameValue();
    }
  }
  
  /**
   * Gets (as xml) the "template" element
   */
  public XmlQName xgetTemplate() {
    synchronized (monitor()) {
      check_orphaned();
      XmlQName target = null;
      // Returns the live XmlQName node for direct editing, or null when template is absent.
      target = (XmlQName)get_store().find_element_user(TEMPLATE$2, 0);
      return target;
    }
  }
  
  /**
   * Sets the "template" element
   */
  public void setTemplate(QName template) {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      target = (SimpleValue)get_store().find_element_user(TEMPLATE$2, 0);
      if (target == null) {
        target = (SimpleValue)get_store().add_element_user(TEMPLATE$2);
      }
      // Stores the QName through the typed setter, which records both namespace and local part
      // rather than raw text.
      target.setQNameValue(template);
    }
  }
  
  /**
   * Sets (as xml) the "template" element
   */
  public void xsetTemplate(XmlQName template) {
    synchronized (monitor()) {
      check_orphaned();
      XmlQName target = null;
      target = (XmlQName)get_store().find_element_user(TEMPLATE$2, 0);
      if (target == null) {
        target = (XmlQName)get_store().add_element_user(TEMPLATE$2);
      }
      // Copies the given XmlQName's value into the stored template node, creating the node first
      // if needed.
      target.set(template);
    }
  }
  
  /**
   * Gets the "templateVersion" element
   */
  public String getTemplateVersion() {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Only the first templateVersion child is read, and absence gives null.
      target = (SimpleValue)get_store().find_element_user(TEMPLATE_VERSION$4, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }
  
  /**
   * Gets (as xml) the "templateVersion" element
   */
  public XmlString xgetTemplateVersion() {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(TEMPLATE_VERSION$4, 0);
      return target;
    }
  }
  
  /**
   * Sets the "templateVersion" element
   */
  public void setTemplateVersion(String templateVersion) {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      target = (SimpleValue)get_store().find_element_user(TEMPLATE_VERSION$4, 0);
      // Overwrites the existing templateVersion or appends one, so at most one is created by this
      // setter.
      if (target == null) {
        target = (SimpleValue)get_store().add_element_user(TEMPLATE_VERSION$4);
      }
      target.setStringValue(templateVersion);
    }
  }
  
  /**
   * Sets (as xml) the "templateVersion" element
   */
  public void xsetTemplateVersion(XmlString templateVersion) {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(TEMPLATE_VERSION$4, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(TEMPLATE_VERSION$4);
      }
      target.set(templateVersion);
    }
  }
  
  /**
   * Gets the "paramGroupSettings" element
   */
  public ParameterGroupSettings getParamGroupSettings() {
    synchronized (monitor()) {
      check_orphaned();
      ParameterGroupSettings target = null;
      // The stored child is already a typed ParameterGroupSettings object, so it is returned
      // directly and edits through it reach the document. The null check makes an absent child
      // return null.
      target = (ParameterGroupSettings)get_store().find_element_user(PARAM_GROUP_SETTINGS$6, 0);
      if (target == null) {
        return null;
      }
      return target;
    }
  }
  
  /**
   * Sets the "paramGroupSettings" element
   */
  public void setParamGroupSettings(ParameterGroupSettings paramGroupSettings) {
    synchronized (monitor()) {
      check_orphaned();
      ParameterGroupSettings target = null;
      target = (ParameterGroupSettings)get_store().find_element_user(PARAM_GROUP_SETTINGS$6, 0);
      if (target == null) {
        target = (ParameterGroupSettings)get_store().add_element_user(PARAM_GROUP_SETTINGS$6);
      }
      // set copies the argument's content into the stored child, so the caller's object is not
      // itself attached to this document.
      target.set(paramGroupSettings);
    }
  }
  
  /**
   * Appends and returns a new empty "paramGroupSettings" element
   */
  public ParameterGroupSettings addNewParamGroupSettings() {
    synchronized (monitor()) {
      check_orphaned();
      ParameterGroupSettings target = null;
      // Appends without checking for an existing paramGroupSettings. If one is already present,
      // the new element becomes a second child, which getParamGroupSettings will not return
      // because it reads index 0.
      target = (ParameterGroupSettings)get_store().add_element_user(PARAM_GROUP_SETTINGS$6);
      return target;
    }
  }
  
  /**
   * Gets the "actionExecutions" element
   */
  public ActionExecutions getActionExecutions() {
    synchronized (monitor()) {
      check_orphaned();
      ActionExecutions target = null;
      // Returns the first actionExecutions child as its live typed object, or null when none
      // exists.
      target = (ActionExecutions)get_store().find_element_user(ACTION_EXECUTIONS$8, 0);
      if (target == null) {
        return null;
      }
      return target;
    }
  }
  
  /**
   * Sets the "actionExecutions" element
   */
  public void setActionExecutions(ActionExecutions actionExecutions) {
    synchronized (monitor()) {
      check_orphaned();
      ActionExecutions target = null;
      target = (ActionExecutions)get_store().find_element_user(ACTION_EXECUTIONS$8, 0);
      if (target == null) {
        // Created only when absent, so repeated calls keep a single actionExecutions child whose
        // content is replaced each time.
        target = (ActionExecutions)get_store().add_element_user(ACTION_EXECUTIONS$8);
      }
      target.set(actionExecutions);
    }
  }
  
  /**
   * Appends and returns a new empty "actionExecutions" element
   */
  public ActionExecutions addNewActionExecutions() {
    synchronized (monitor()) {
      check_orphaned();
      ActionExecutions target = null;
      // Like addNewParamGroupSettings, this always appends. Call it only when no actionExecutions
      // child exists, or the returned element will sit behind the one the getter reads.
      target = (ActionExecutions)get_store().add_element_user(ACTION_EXECUTIONS$8);
      return target;
    }
  }
}
