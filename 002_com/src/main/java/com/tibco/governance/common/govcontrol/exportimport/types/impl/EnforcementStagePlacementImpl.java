/*
 * Holds one XML element with a stage string and an optional interval string, both stored as child
 * elements in the XMLBeans store. Every accessor locks on monitor() and calls check_orphaned()
 * first, and reads and writes go through the first matching child only. Interval alone has isSet
 * and unset operations, which lets a caller tell an absent interval apart from an empty one.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML enforcementStagePlacement.
 *
 * This is a complex type.
 */
public class EnforcementStagePlacementImpl extends XmlComplexContentImpl implements EnforcementStagePlacement {
  private static final long serialVersionUID = 1L;
  
  public EnforcementStagePlacementImpl(SchemaType sType) {
    super(sType);
  }
  
  /**
   * Lookup keys for the two children. A mismatch with the schema's names would make every get
   * return null and every set write an unexpected element.
   */
  private static final QName STAGE$0 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "stage");
  private static final QName INTERVAL$2 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "interval");
  
  /**
   * Gets the "stage" element
   */
  public String getStage() {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Reads only the first stage child and returns null when none is present.
      target = (SimpleValue)get_store().find_element_user(STAGE$0, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }
  
  /**
   * Gets (as xml) the "stage" element
   */
  public XmlString xgetStage() {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      // Gives the live typed node for direct editing, or null when stage is absent.
      target = (XmlString)get_store().find_element_user(STAGE$0, 0);
      return target;
    }
  }
  
  /**
   * Sets the "stage" element
   */
  public void setStage(String stage) {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Existing child is reused so repeated calls overwrite one stage element instead of adding
      // more.
      target = (SimpleValue)get_store().find_element_user(STAGE$0, 0);
      if (target == null) {
        target = (SimpleValue)get_store().add_element_user(STAGE$0);
      }
      target.setStringValue(stage);
    }
  }
  
  /**
   * Sets (as xml) the "stage" element
   */
  public void xsetStage(XmlString stage) {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(STAGE$0, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(STAGE$0);
      }
      target.set(stage);
    }
  }
  
  /**
   * Gets the "interval" element
   */
  public String getInterval() {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Null here means the interval element is absent. An interval that is present but empty
      // returns an empty string instead.
      target = (SimpleValue)get_store().find_element_user(INTERVAL$2, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }
  
  /**
   * Gets (as xml) the "interval" element
   */
  public XmlString xgetInterval() {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(INTERVAL$2, 0);
      return target;
    }
  }
  
  /**
   * True if has "interval" element
   */
  public boolean isSetInterval() {
    synchronized (monitor()) {
      check_orphaned();
      // Counts children rather than inspecting text, so an interval that is present but empty
      // still reports true.
      return get_store().count_elements(INTERVAL$2) != 0;
    }
  }
  
  /**
   * Sets the "interval" element
   */
  public void setInterval(String interval) {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Creates the interval when missing, so after this call isSetInterval returns true.
      target = (SimpleValue)get_store().find_element_user(INTERVAL$2, 0);
      if (target == null) {
        target = (SimpleValue)get_store().add_element_user(INTERVAL$2);
      }
      target.setStringValue(interval);
    }
  }
  
  /**
   * Sets (as xml) the "interval" element
   */
  public void xsetInterval(XmlString interval) {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(INTERVAL$2, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(INTERVAL$2);
      }
      target.set(interval);
    }
  }
  
  /**
   * Unsets the "interval" element
   */
  public void unsetInterval() {
    synchronized (monitor()) {
      check_orphaned();
      // Removes only the first interval child, the one the getters read. If a document held two,
      // isSetInterval would still report true afterwards.
      get_store().remove_element(INTERVAL$2, 0);
    }
  }
}
