/*
 * Implements the "actions" accessors of ActionsOnlyECA on top of ECAImpl's XmlBeans store, looking
 * the element up by its qualified name. Each method locks the object's monitor before touching the
 * store, so calls from several threads are serialised. Each method also rejects use once the
 * object is detached from its document.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesPer.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.RuleActions;
import com.tibco.governance.common.govcontrol.exportimport.types.impl.ECAImpl;
import com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA;

import org.apache.xmlbeans.SchemaType;

public class ActionsOnlyECAImpl
		extends ECAImpl
		implements ActionsOnlyECA {
	private static final long serialVersionUID = 1L;

	public ActionsOnlyECAImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * The namespace must match the schema exactly, or lookups find nothing and getActions returns
	 * null.
	 */
	private static final javax.xml.namespace.QName ACTIONS = new javax.xml.namespace.QName(
			"http://tibco.com/governance/common/govcontrol/exportimport/types_per", "actions");

	/**
	 * Gets the "actions" element
	 */
	@Override
	public RuleActions getActions() {
		synchronized (monitor()) {
			check_orphaned();
			RuleActions target = null;
			target = (RuleActions) get_store().find_element_user(ACTIONS, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "actions" element
	 */
	@Override
	public boolean isSetActions() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ACTIONS) != 0;
		}
	}

	/**
	 * Sets the "actions" element
	 */
	@Override
	public void setActions(RuleActions actions) {
		synchronized (monitor()) {
			check_orphaned();
			RuleActions target = null;
			// Reuses the first existing actions element if there is one, otherwise appends one.
			// Repeated calls therefore replace content rather than add elements.
			target = (RuleActions) get_store().find_element_user(ACTIONS, 0);
			if (target == null) {
				target = (RuleActions) get_store().add_element_user(ACTIONS);
			}
			target.set(actions);
		}
	}

	/**
	 * Appends and returns a new empty "actions" element
	 */
	@Override
	public RuleActions addNewActions() {
		synchronized (monitor()) {
			check_orphaned();
			RuleActions target = null;
			// Appends unconditionally, so calling this when an actions element already exists
			// leaves two, unlike setActions.
			target = (RuleActions) get_store().add_element_user(ACTIONS);
			return target;
		}
	}

	/**
	 * Unsets the "actions" element
	 */
	@Override
	public void unsetActions() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(ACTIONS, 0);
		}
	}
}
