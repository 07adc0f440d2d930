/*
 * Exposes the repeating allowedEnforcementPlacement child elements of this XML complex type as an
 * indexed list of EnforcementPlacement objects, with all reads and writes going to the XmlBeans
 * store. Each method locks the store monitor and checks that the object is still attached first.
 * Reads return the element objects held in the store. Setting by index copies a value into an
 * existing position, while the insert and add methods create new empty elements for the caller to
 * fill.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.AllowedEnforcementPlacements;
import com.tibco.governance.common.govcontrol.exportimport.types.EnforcementPlacement;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML allowedEnforcementPlacements.
 *
 * This is a complex type.
 */
public class AllowedEnforcementPlacementsImpl extends XmlComplexContentImpl implements AllowedEnforcementPlacements {
	private static final long serialVersionUID = 1L;

	public AllowedEnforcementPlacementsImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName ALLOWEDENFORCEMENTPLACEMENT = new QName(
			"http://tibco.com/governance/common/govcontrol/exportimport/types", "allowedEnforcementPlacement");
	
	/**
	 * Gets array of all "allowedEnforcementPlacement" elements
	 */
	public EnforcementPlacement[] getAllowedEnforcementPlacementArray() {
		synchronized (monitor()) {
			check_orphaned();
			java.util.List targetList = new java.util.ArrayList();
			// Collects the elements in document order. The array is a new snapshot, so later adds
			// or removes don't change its length, but its entries are the element objects held in
			// the store.
			get_store().find_all_element_users(ALLOWEDENFORCEMENTPLACEMENT, targetList);
			EnforcementPlacement[] result = new EnforcementPlacement[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets ith "allowedEnforcementPlacement" element
	 */
	public EnforcementPlacement getAllowedEnforcementPlacementArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementPlacement target = null;
			target = (EnforcementPlacement) get_store().find_element_user(ALLOWEDENFORCEMENTPLACEMENT, i);
			// A missing index becomes IndexOutOfBoundsException: with two elements, i = 2 finds
			// nothing and throws.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "allowedEnforcementPlacement" element
	 */
	public int sizeOfAllowedEnforcementPlacementArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ALLOWEDENFORCEMENTPLACEMENT);
		}
	}

	/**
	 * Sets array of all "allowedEnforcementPlacement" element
	 */
	public void setAllowedEnforcementPlacementArray(EnforcementPlacement[] allowedEnforcementPlacementArray) {
		synchronized (monitor()) {
			check_orphaned();
			// Replaces the whole sequence with the array's contents through the superclass helper,
			// instead of editing positions one by one.
			arraySetterHelper(allowedEnforcementPlacementArray, ALLOWEDENFORCEMENTPLACEMENT);
		}
	}

	/**
	 * Sets ith "allowedEnforcementPlacement" element
	 */
	public void setAllowedEnforcementPlacementArray(int i, EnforcementPlacement allowedEnforcementPlacement) {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementPlacement target = null;
			target = (EnforcementPlacement) get_store().find_element_user(ALLOWEDENFORCEMENTPLACEMENT, i);
			// Setting by index never grows the list; use insertNew or addNew to extend it first.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(allowedEnforcementPlacement);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "allowedEnforcementPlacement" element
	 */
	public EnforcementPlacement insertNewAllowedEnforcementPlacement(int i) {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementPlacement target = null;
			// Inserts before the current i-th element: with three elements, inserting at 1 moves
			// the old positions 1 and 2 to 2 and 3.
			target = (EnforcementPlacement) get_store().insert_element_user(ALLOWEDENFORCEMENTPLACEMENT, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "allowedEnforcementPlacement" element
	 */
	public EnforcementPlacement addNewAllowedEnforcementPlacement() {
		synchronized (monitor()) {
			check_orphaned();
			EnforcementPlacement target = null;
			// Appended after the last existing entry and returned empty, for the caller to
			// populate in place.
			target = (EnforcementPlacement) get_store().add_element_user(ALLOWEDENFORCEMENTPLACEMENT);
			return target;
		}
	}

	/**
	 * Removes the ith "allowedEnforcementPlacement" element
	 */
	public void removeAllowedEnforcementPlacement(int i) {
		synchronized (monitor()) {
			check_orphaned();
			// The elements after position i move down by one, so indices held from before this
			// call refer to different elements afterwards.
			get_store().remove_element(ALLOWEDENFORCEMENTPLACEMENT, i);
		}
	}
}
