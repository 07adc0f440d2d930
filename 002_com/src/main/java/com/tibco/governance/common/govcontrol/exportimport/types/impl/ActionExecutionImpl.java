/*
 * Backs the actionExecution XML complex type with XmlBeans. Each accessor reads or writes a child
 * element in the underlying store, found by one of the five qualified names declared below. Every
 * method first takes the store's monitor and checks that this object is still attached, so calls
 * on the same document from several threads run one at a time. Plain getters and setters convert
 * to and from Java values: a QName for host and strings for the rest. The x-prefixed variants
 * return or accept the XmlBeans value objects themselves. Setters create their element on first
 * use, so a get before any set returns null.
 */
package com.tibco.governance.common.govcontrol.exportimport.types.impl;

import com.tibco.governance.common.govcontrol.exportimport.types.ActionExecution;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML actionExecution.
 *
 * This is a complex type.
 */
public class ActionExecutionImpl extends XmlComplexContentImpl implements ActionExecution {
	private static final long serialVersionUID = 1L;

	/**
	 * Takes the schema type that describes actionExecution. This class keeps no fields of its own;
	 * all element data lives in the store that the superclass manages.
	 */
	public ActionExecutionImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * All five names share one namespace, and a lookup matches both the namespace and the local
	 * part. An element called host in any other namespace is therefore not found.
	 */
	private static final QName HOST = new QName("http://tibco.com/governance/common/govcontrol/exportimport/types",
			"host");
	private static final QName SECTION = new QName("http://tibco.com/governance/common/govcontrol/exportimport/types",
			"section");
	private static final QName ENFORCEMENTPOINT = new QName(
			"http://tibco.com/governance/common/govcontrol/exportimport/types", "enforcementPoint");
	private static final QName STAGE = new QName("http://tibco.com/governance/common/govcontrol/exportimport/types",
			"stage");
	/**
	 * Interval is the only element here with isSet and unset accessors; this class offers no way
	 * to remove the other four elements.
	 */
	private static final QName INTERVAL = new QName("http://tibco.com/governance/common/govcontrol/exportimport/types",
			"interval");
	
	/**
	 * Gets the "host" element
	 */
	public javax.xml.namespace.QName getHost() {
		// Holding the monitor keeps the lookup and the value read atomic against other threads
		// using the same document.
		synchronized (monitor()) {
			// Throws if this object has been detached from its document, for example after its own
			// element was removed, instead of reading stale data.
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Index 0 picks the first host element, so any later duplicates in the document are
			// ignored by these accessors.
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(HOST, 0);
			if (target == null) {
				// A missing element yields null, which keeps "absent" distinct from an empty
				// value.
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
			// Returns the stored XmlQName itself, or null when it is absent; this read never
			// creates an element.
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
			// Looking up before adding makes repeated sets overwrite one element instead of
			// appending another: calling setHost twice leaves one host holding the second value.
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
			// XmlObject.set copies the content of the given XmlQName into the stored element; the
			// argument does not become part of this document.
			target.set(host);
		}
	}

	/**
	 * Gets the "section" element
	 */
	public java.lang.String getSection() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Same first-element lookup as for host, but the text is returned as a string rather
			// than parsed as a QName.
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(SECTION, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "section" element
	 */
	public org.apache.xmlbeans.XmlString xgetSection() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			// The cast to XmlString relies on the store building the section element with its
			// schema-declared type.
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(SECTION, 0);
			return target;
		}
	}

	/**
	 * Sets the "section" element
	 */
	public void setSection(java.lang.String section) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(SECTION, 0);
			if (target == null) {
				// Appended only when no section exists yet, so the element count stays at one
				// across repeated sets.
				target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(SECTION);
			}
			target.setStringValue(section);
		}
	}

	/**
	 * Sets (as xml) the "section" element
	 */
	public void xsetSection(org.apache.xmlbeans.XmlString section) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(SECTION, 0);
			if (target == null) {
				target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(SECTION);
			}
			target.set(section);
		}
	}

	/**
	 * Gets the "enforcementPoint" element
	 */
	public java.lang.String getEnforcementPoint() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Reads only the first enforcementPoint element and returns null if there is none.
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ENFORCEMENTPOINT, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "enforcementPoint" element
	 */
	public org.apache.xmlbeans.XmlString xgetEnforcementPoint() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(ENFORCEMENTPOINT, 0);
			return target;
		}
	}

	/**
	 * Sets the "enforcementPoint" element
	 */
	public void setEnforcementPoint(java.lang.String enforcementPoint) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(ENFORCEMENTPOINT, 0);
			if (target == null) {
				// Creates the element on the first set; later sets reuse it.
				target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(ENFORCEMENTPOINT);
			}
			target.setStringValue(enforcementPoint);
		}
	}

	/**
	 * Sets (as xml) the "enforcementPoint" element
	 */
	public void xsetEnforcementPoint(org.apache.xmlbeans.XmlString enforcementPoint) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(ENFORCEMENTPOINT, 0);
			if (target == null) {
				target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(ENFORCEMENTPOINT);
			}
			target.set(enforcementPoint);
		}
	}

	/**
	 * Gets the "stage" element
	 */
	public java.lang.String getStage() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(STAGE, 0);
			// A missing stage yields null, not an empty string.
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "stage" element
	 */
	public org.apache.xmlbeans.XmlString xgetStage() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(STAGE, 0);
			return target;
		}
	}

	/**
	 * Sets the "stage" element
	 */
	public void setStage(java.lang.String stage) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(STAGE, 0);
			if (target == null) {
				// Adds a stage element only when the lookup above found none.
				target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(STAGE);
			}
			target.setStringValue(stage);
		}
	}

	/**
	 * Sets (as xml) the "stage" element
	 */
	public void xsetStage(org.apache.xmlbeans.XmlString stage) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(STAGE, 0);
			if (target == null) {
				target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(STAGE);
			}
			target.set(stage);
		}
	}

	/**
	 * Gets the "interval" element
	 */
	public java.lang.String getInterval() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(INTERVAL, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "interval" element
	 */
	public org.apache.xmlbeans.XmlString xgetInterval() {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(INTERVAL, 0);
			return target;
		}
	}

	/**
	 * True if has "interval" element
	 */
	public boolean isSetInterval() {
		synchronized (monitor()) {
			check_orphaned();
			// Counts instead of finding, so any number of interval elements makes this true; zero
			// means getInterval returns null.
			return get_store().count_elements(INTERVAL) != 0;
		}
	}

	/**
	 * Sets the "interval" element
	 */
	public void setInterval(java.lang.String interval) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(INTERVAL, 0);
			if (target == null) {
				// The first setInterval after an unset recreates the element at the end of this
				// element's children.
				target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(INTERVAL);
			}
			target.setStringValue(interval);
		}
	}

	/**
	 * Sets (as xml) the "interval" element
	 */
	public void xsetInterval(org.apache.xmlbeans.XmlString interval) {
		synchronized (monitor()) {
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(INTERVAL, 0);
			if (target == null) {
				target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(INTERVAL);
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
			// Removes only the first interval element; if the document held duplicates,
			// isSetInterval is still true afterwards.
			get_store().remove_element(INTERVAL, 0);
		}
	}
}
