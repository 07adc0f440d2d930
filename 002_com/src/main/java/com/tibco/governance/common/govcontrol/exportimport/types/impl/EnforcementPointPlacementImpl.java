/*
 * Holds one XML element that pairs a single enforcementPoint string with a repeating list of
 * stagePlacement children. Every value is read from and written to the underlying XMLBeans store
 * rather than kept in Java fields. Each accessor takes the lock from monitor() and calls
 * check_orphaned() first, so access is serialized per document and fails once this object has been
 * disconnected from its store. The single-value accessors work only on the first matching child,
 * and the setter overwrites that child or creates it, so setters alone never produce a duplicate.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementStagePlacement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML enforcementPointPlacement.
 *
 * This is a complex type.
 */
public class EnforcementPointPlacementImpl extends XmlComplexContentImpl implements EnforcementPointPlacement {
  private static final long serialVersionUID = 1L;
  
  public EnforcementPointPlacementImpl(SchemaType sType) {
    super(sType);
  }
  
  /**
   * Each child is located in the store by this qualified name, so the namespace and local name
   * must match the schema exactly or every lookup comes back empty.
   */
  private static final QName ENFORCEMENT_POINT$0 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "enforcementPoint");
  private static final QName STAGE_PLACEMENT$2 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "stagePlacement");
  
  /**
   * Gets the "enforcementPoint" element
   */
  public String getEnforcementPoint() {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Index 0 picks the first enforcementPoint child, and any further ones in the document are
      // ignored here. An absent element yields null rather than an empty string.
      target = (SimpleValue)get_store().find_element_user(ENFORCEMENT_POINT$0, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }
  
  /**
   * Gets (as xml) the "enforcementPoint" element
   */
  public XmlString xgetEnforcementPoint() {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      // Returns the live typed node, so changes made through it land in the document. Returns null
      // when the element is absent.
      target = (XmlString)get_store().find_element_user(ENFORCEMENT_POINT$0, 0);
      return target;
    }
  }
  
  /**
   * Sets the "enforcementPoint" element
   */
  public void setEnforcementPoint(String enforcementPoint) {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Reusing the existing child keeps the element single. Only when none exists is a new one
      // appended after this element's other children.
      target = (SimpleValue)get_store().find_element_user(ENFORCEMENT_POINT$0, 0);
      if (target == null) {
        target = (SimpleValue)get_store().add_element_user(ENFORCEMENT_POINT$0);
      }
      target.setStringValue(enforcementPoint);
    }
  }
  
  /**
   * Sets (as xml) the "enforcementPoint" element
   */
  public void xsetEnforcementPoint(XmlString enforcementPoint) {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(ENFORCEMENT_POINT$0, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(ENFORCEMENT_POINT$0);
      }
      // The given XmlString's value is copied into the stored node, so the argument is not itself
      // attached to the document.
      target.set(enforcementPoint);
    }
  }
  
  /**
   * Gets array of all "stagePlacement" elements
   */
  public EnforcementStagePlacement[] getStagePlacementArray() {
    synchronized (monitor()) {
      check_orphaned();
      // Collects every stagePlacement child in document order into a new array, which is empty
      // rather than null when there are none. The entries are the live element objects, but
      // reshaping the array does not change the document.
      List targetList = new ArrayList();
      get_store().find_all_element_users(STAGE_PLACEMENT$2, targetList);
      EnforcementStagePlacement[] result = new EnforcementStagePlacement[targetList.size()];
      targetList.toArray(result);
      return result;
    }
  }
  
  /**
   * Gets ith "stagePlacement" element
   */
  public EnforcementStagePlacement getStagePlacementArray(int i) {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementStagePlacement target = null;
      // find_element_user returns null for an index at or beyond the count, and that null is
      // turned into IndexOutOfBoundsException. For example, with three stage placements, indices 0
      // to 2 succeed and 3 throws.
      target = (EnforcementStagePlacement)get_store().find_element_user(STAGE_PLACEMENT$2, i);
      if (target == null) {
        throw new IndexOutOfBoundsException();
      }
      return target;
    }
  }
  
  /**
   * Returns number of "stagePlacement" element
   */
  public int sizeOfStagePlacementArray() {
    synchronized (monitor()) {
      check_orphaned();
      return get_store().count_elements(STAGE_PLACEMENT$2);
    }
  }
  
  /**
   * Sets array of all "stagePlacement" element
   */
  public void setStagePlacementArray(EnforcementStagePlacement[] stagePlacementArray) {
    synchronized (monitor()) {
      check_orphaned();
      // arraySetterHelper makes the stagePlacement children match the given array one for one,
      // adding or removing elements as needed.
      arraySetterHelper(stagePlacementArray, STAGE_PLACEMENT$2);
    }
  }
  
  /**
   * Sets ith "stagePlacement" element
   */
  public void setStagePlacementArray(int i, EnforcementStagePlacement stagePlacement) {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementStagePlacement target = null;
      target = (EnforcementStagePlacement)get_store().find_element_user(STAGE_PLACEMENT$2, i);
      if (target == null) {
        throw new IndexOutOfBoundsException();
      }
      // Only an existing position can be overwritten. Growing the list needs addNewStagePlacement
      // or insertNewStagePlacement.
      target.set(stagePlacement);
    }
  }
  
  /**
   * Inserts and returns a new empty value (as xml) as the ith "stagePlacement" element
   */
  public EnforcementStagePlacement insertNewStagePlacement(int i) {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementStagePlacement target = null;
      // The new empty element takes position i and later placements shift up by one. The caller
      // fills it through the returned object.
      target = (EnforcementStagePlacement)get_store().insert_element_user(STAGE_PLACEMENT$2, i);
      return target;
    }
  }
  
  /**
   * Appends and returns a new empty value (as xml) as the last "stagePlacement" element
   */
  public EnforcementStagePlacement addNewStagePlacement() {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementStagePlacement target = null;
      // Appends without looking at existing children, so the new element ends up at index
      // sizeOfStagePlacementArray() minus one.
      target = (EnforcementStagePlacement)get_store().add_element_user(STAGE_PLACEMENT$2);
      return target;
    }
  }
  
  /**
   * Removes the ith "stagePlacement" element
   */
  public void removeStagePlacement(int i) {
    synchronized (monitor()) {
      check_orphaned();
      // Later placements shift down one index, so with three children, removing index 0 twice
      // leaves only the former third one.
      get_store().remove_element(STAGE_PLACEMENT$2, i);
    }
  }
}
