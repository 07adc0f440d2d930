package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.ActionExecution;
import com.tibco.governance.common.govcontrol.exportimport.types.ActionExecutions;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML actionExecutions.
 *
 * This is a complex type.
 */
public class ActionExecutionsImpl extends XmlComplexContentImpl implements ActionExecutions {
	private static final long serialVersionUID = 1L;

	public ActionExecutionsImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName ACTIONEXECUTION = new QName(
			"http://tibco.com/governance/common/govcontrol/exportimport/types", "actionExecution");

	/**
	 * Gets array of all "actionExecution" elements
	 */
	public ActionExecution[] getActionExecutionArray() {
		synchronized (monitor()) {
			check_orphaned();
			java.util.List targetList = new java.util.ArrayList();
			// The array is a snapshot of the current child list, but its entries are live store
			// nodes.
			get_store().find_all_element_users(ACTIONEXECUTION, targetList);
			ActionExecution[] result = new ActionExecution[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets ith "actionExecution" element
	 */
	public ActionExecution getActionExecutionArray(int i) {
		synchronized (monitor()) {
			check_orphaned();
			ActionExecution target = null;
			target = (ActionExecution) get_store().find_element_user(ACTIONEXECUTION, i);
			// find_element_user returns null for an index past the end, and that null is turned
			// into IndexOutOfBoundsException here.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "actionExecution" element
	 */
	public int sizeOfActionExecutionArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ACTIONEXECUTION);
		}
	}

	/**
	 * Sets array of all "actionExecution" element
	 */
	public void setActionExecutionArray(ActionExecution[] actionExecutionArray) {
		synchronized (monitor()) {
			check_orphaned();
			// Replaces the whole list to match the given array, adding or removing children so the
			// count equals its length.
			arraySetterHelper(actionExecutionArray, ACTIONEXECUTION);
		}
	}

	/**
	 * Sets ith "actionExecution" element
	 */
	public void setActionExecutionArray(int i, ActionExecution actionExecution) {
		synchronized (monitor()) {
			check_orphaned();
			ActionExecution target = null;
			target = (ActionExecution) get_store().find_element_user(ACTIONEXECUTION, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			// Copies the given value's content into the existing node; the argument is not
			// attached itself.
			target.set(actionExecution);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "actionExecution" element
	 */
	public ActionExecution insertNewActionExecution(int i) {
		synchronized (monitor()) {
			check_orphaned();
			ActionExecution target = null;
			// Inserts before the current ith element, shifting later ones up by one; insert at 2
			// on three elements puts the new one at index 2 and the old third at 3.
			target = (ActionExecution) get_store().insert_element_user(ACTIONEXECUTION, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "actionExecution" element
	 */
	public ActionExecution addNewActionExecution() {
		synchronized (monitor()) {
			check_orphaned();
			ActionExecution target = null;
			// The returned node is already attached, so it is filled in place and needs no
			// separate set.
			target = (ActionExecution) get_store().add_element_user(ACTIONEXECUTION);
			return target;
		}
	}

	/**
	 * Removes the ith "actionExecution" element
	 */
	public void removeActionExecution(int i) {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(ACTIONEXECUTION, i);
		}
	}
}
