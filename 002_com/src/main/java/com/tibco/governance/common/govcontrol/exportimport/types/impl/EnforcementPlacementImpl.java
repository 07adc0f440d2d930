/*
 * Implements the enforcementPlacement XML complex type, which pairs one host element holding a
 * QName with a repeating list of sectionPlacement elements. The host accessors find or create the
 * first host child. The sectionPlacement accessors read, replace, insert, append and remove
 * entries by position in the XmlBeans store. Every method locks the store monitor and rejects
 * calls on a detached object before touching the store.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementSectionPlacement;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML enforcementPlacement.
 *
 * This is a complex type.
 */
public class EnforcementPlacementImpl extends XmlComplexContentImpl implements EnforcementPlacement {
	private static final long serialVersionUID = 1L;

	public EnforcementPlacementImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Same namespace and local name as the host element of actionExecution, but resolved only
	 * among this element's own children.
	 */
	private static final QName HOST = new QName("http://tibco.com/governance/common/govcontrol/exportimport/types",
			"host");
	private static final QName SECTIONPLACEMENT = new QName(
			"http://tibco.com/governance/common/govcontrol/exportimport/types", "sectionPlacement");

	/**
	 * Gets the "host" element
	 */
	public javax.xml.namespace.QName getHost() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Looks only at the first host child; a missing one makes getHost return null.
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(HOST, 0);
			if (target == null) {
				return null;
			}
			return target.getQNameValue();
		}
	}

	/**
	 * Gets (as xml) the "host" element
	 */
	public org.apache.xmlbeans.XmlQName xgetHost() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlQName target = null;
			target = (org.apache.xmlbeans.XmlQName) get_store().find_element_user(HOST, 0);
			return target;
		}
	}

	/**
	 * Sets the "host" element
	 */
	public void setHost(javax.xml.namespace.QName host) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Finding before adding means repeated setHost calls leave one host element carrying
			// the last value.
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(HOST, 0);
			if (target == null) {
				target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(HOST);
			}
			target.setQNameValue(host);
		}
	}

	/**
	 * Sets (as xml) the "host" element
	 */
	public void xsetHost(org.apache.xmlbeans.XmlQName host) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlQName target = null;
			target = (org.apache.xmlbeans.XmlQName) get_store().find_element_user(HOST, 0);
			if (target == null) {
				target = (org.apache.xmlbeans.XmlQName) get_store().add_element_user(HOST);
			}
			// Copies the given XmlQName's value into the stored element; the argument is not
			// attached to this document.
			target.set(host);
		}
	}

	/**
	 * Gets array of all "sectionPlacement" elements
	 */
	public EnforcementSectionPlacement[] getSectionPlacementArray() {
		synchronized (monitor()) {
			check_orphaned();
			java.util.List targetList = new java.util.ArrayList();
			// Fills the list in document order, and the returned array is a fresh snapshot of the
			// current count.
			get_store().find_all_element_users(SECTIONPLACEMENT, targetList);
			EnforcementSectionPlacement[] result = new EnforcementSectionPlacement[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets ith "sectionPlacement" element
	 */
	public EnforcementSectionPlacement getSectionPlacementArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementSectionPlacement target = null;
			target = (EnforcementSectionPlacement) get_store().find_element_user(SECTIONPLACEMENT, i);
			// With no element at i, for example i = 3 when the size is 3, this throws instead of
			// returning null.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "sectionPlacement" element
	 */
	public int sizeOfSectionPlacementArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(SECTIONPLACEMENT);
		}
	}

	/**
	 * Sets array of all "sectionPlacement" element
	 */
	public void setSectionPlacementArray(EnforcementSectionPlacement[] sectionPlacementArray) {
		synchronized (monitor()) {
			check_orphaned();
			// Replaces every sectionPlacement with the array's contents through the superclass
			// helper.
			arraySetterHelper(sectionPlacementArray, SECTIONPLACEMENT);
		}
	}

	/**
	 * Sets ith "sectionPlacement" element
	 */
	public void setSectionPlacementArray(int i, EnforcementSectionPlacement sectionPlacement) {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementSectionPlacement target = null;
			target = (EnforcementSectionPlacement) get_store().find_element_user(SECTIONPLACEMENT, i);
			// Only existing positions can be set; the list is never extended here.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(sectionPlacement);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "sectionPlacement" element
	 */
	public EnforcementSectionPlacement insertNewSectionPlacement(int i) {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementSectionPlacement target = null;
			// Inserting at i shifts the existing entries from i onward up by one; the new entry
			// starts empty.
			target = (EnforcementSectionPlacement) get_store().insert_element_user(SECTIONPLACEMENT, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "sectionPlacement" element
	 */
	public EnforcementSectionPlacement addNewSectionPlacement() {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementSectionPlacement target = null;
			target = (EnforcementSectionPlacement) get_store().add_element_user(SECTIONPLACEMENT);
			return target;
		}
	}

	/**
	 * Removes the ith "sectionPlacement" element
	 */
	public void removeSectionPlacement(int i) {
		synchronized (monitor()) {
			check_orphaned();
			// The entries after i shift down by one, so sizeOfSectionPlacementArray drops by one.
			get_store().remove_element(SECTIONPLACEMENT, i);
		}
	}
}
