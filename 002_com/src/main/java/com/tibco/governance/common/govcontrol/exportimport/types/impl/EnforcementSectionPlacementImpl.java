/*
 * Holds one XML element that pairs a single section string with a repeating list of
 * enforcementPointPlacement children. Each of those children is in turn an element carrying its
 * own stage placements, so this type sits one level above that one in the nesting. Every accessor
 * locks on monitor() and calls check_orphaned() before touching the XMLBeans store, and no state
 * is cached in fields. The section accessors act only on the first matching child. The list
 * accessors address children by position in document order.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML enforcementSectionPlacement.
 *
 * This is a complex type.
 */
public class EnforcementSectionPlacementImpl extends XmlComplexContentImpl implements EnforcementSectionPlacement {
  private static final long serialVersionUID = 1L;
  
  public EnforcementSectionPlacementImpl(SchemaType sType) {
    super(sType);
  }
  
  /**
   * Both names are lookup keys into the store and must match the schema's namespace and local
   * names, or reads return nothing and writes create elements the schema does not expect.
   */
  private static final QName SECTION$0 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "section");
  private static final QName ENFORCEMENT_POINT_PLACEMENT$2 = 
      new QName("http://tibco.com/governance/common/govcontrol/exportimport/types", "enforcementPointPlacement");
  
  /**
   * Gets the "section" element
   */
  public String getSection() {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Only the first section child is consulted. A missing element gives null, which callers
      // must tell apart from an empty section.
      target = (SimpleValue)get_store().find_element_user(SECTION$0, 0);
      if (target == null) {
        return null;
      }
      return target.getStringValue();
    }
  }
  
  /**
   * Gets (as xml) the "section" element
   */
  public XmlString xgetSection() {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      // Hands back the live typed node rather than a copy, or null when no section exists, so
      // edits through it change the document.
      target = (XmlString)get_store().find_element_user(SECTION$0, 0);
      return target;
    }
  }
  
  /**
   * Sets the "section" element
   */
  public void setSection(String section) {
    synchronized (monitor()) {
      check_orphaned();
      SimpleValue target = null;
      // Overwriting the existing child instead of always appending is what keeps section single
      // when the setter is called repeatedly.
      target = (SimpleValue)get_store().find_element_user(SECTION$0, 0);
      if (target == null) {
        target = (SimpleValue)get_store().add_element_user(SECTION$0);
      }
      target.setStringValue(section);
    }
  }
  
  /**
   * Sets (as xml) the "section" element
   */
  public void xsetSection(XmlString section) {
    synchronized (monitor()) {
      check_orphaned();
      XmlString target = null;
      target = (XmlString)get_store().find_element_user(SECTION$0, 0);
      if (target == null) {
        target = (XmlString)get_store().add_element_user(SECTION$0);
      }
      // Copies the given XmlString's value into the stored node, which is created first if absent.
      target.set(section);
    }
  }
  
  /**
   * Gets array of all "enforcementPointPlacement" elements
   */
  public EnforcementPointPlacement[] getEnforcementPointPlacementArray() {
    synchronized (monitor()) {
      check_orphaned();
      // Builds a fresh array in document order from every enforcementPointPlacement child. The
      // result is empty, not null, when none exist, and each entry is the live element object.
      List targetList = new ArrayList();
      get_store().find_all_element_users(ENFORCEMENT_POINT_PLACEMENT$2, targetList);
      EnforcementPointPlacement[] result = new EnforcementPointPlacement[targetList.size()];
      targetList.toArray(result);
      return result;
    }
  }
  
  /**
   * Gets ith "enforcementPointPlacement" element
   */
  public EnforcementPointPlacement getEnforcementPointPlacementArray(int i) {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementPointPlacement target = null;
      // A null lookup means i is outside the current list, reported as IndexOutOfBoundsException.
      // For example, with two placements, i equal to 2 throws.
      target = (EnforcementPointPlacement)get_store().find_element_user(ENFORCEMENT_POINT_PLACEMENT$2, i);
      if (target == null) {
        throw new IndexOutOfBoundsException();
      }
      return target;
    }
  }
  
  /**
   * Returns number of "enforcementPointPlacement" element
   */
  public int sizeOfEnforcementPointPlacementArray() {
    synchronized (monitor()) {
      check_orphaned();
      // Counted straight from the store, so it always agrees with the length that
      // getEnforcementPointPlacementArray would return at the same moment.
      return get_store().count_elements(ENFORCEMENT_POINT_PLACEMENT$2);
    }
  }
  
  /**
   * Sets array of all "enforcementPointPlacement" element
   */
  public void setEnforcementPointPlacementArray(EnforcementPointPlacement[] enforcementPointPlacementArray) {
    synchronized (monitor()) {
      check_orphaned();
      // Brings the stored children into line with the array, element for element, adding or
      // dropping elements until the counts agree.
      arraySetterHelper(enforcementPointPlacementArray, ENFORCEMENT_POINT_PLACEMENT$2);
    }
  }
  
  /**
   * Sets ith "enforcementPointPlacement" element
   */
  public void setEnforcementPointPlacementArray(int i, EnforcementPointPlacement enforcementPointPlacement) {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementPointPlacement target = null;
      target = (EnforcementPointPlacement)get_store().find_element_user(ENFORCEMENT_POINT_PLACEMENT$2, i);
      if (target == null) {
        throw new IndexOutOfBoundsException();
      }
      // Copies the argument's content into the existing i-th element. It never appends, so i must
      // already be a valid position.
      target.set(enforcementPointPlacement);
    }
  }
  
  /**
   * Inserts and returns a new empty value (as xml) as the ith "enforcementPointPlacement" element
   */
  public EnforcementPointPlacement insertNewEnforcementPointPlacement(int i) {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementPointPlacement target = null;
      // Places a new empty element at position i and shifts the later placements up by one. The
      // returned object is the one to fill in.
      target = (EnforcementPointPlacement)get_store().insert_element_user(ENFORCEMENT_POINT_PLACEMENT$2, i);
      return target;
    }
  }
  
  /**
   * Appends and returns a new empty value (as xml) as the last "enforcementPointPlacement" element
   */
  public EnforcementPointPlacement addNewEnforcementPointPlacement() {
    synchronized (monitor()) {
      check_orphaned();
      EnforcementPointPlacement target = null;
      // Always appends, regardless of how many children exist, so the new element becomes the last
      // index in the list.
      target = (EnforcementPointPlacement)get_store().add_element_user(ENFORCEMENT_POINT_PLACEMENT$2);
      return target;
    }
  }
  
  /**
   * Removes the ith "enforcementPointPlacement" element
   */
  public void removeEnforcementPointPlacement(int i) {
    synchronized (monitor()) {
      check_orphaned();
      // After removal every later placement moves down one position, so indices held from earlier
      // calls may now point at a different element.
      get_store().remove_element(ENFORCEMENT_POINT_PLACEMENT$2, i);
    }
  }
}
