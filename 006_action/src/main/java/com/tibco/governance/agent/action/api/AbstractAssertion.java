package com.tibco.governance.agent.action.api;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.neethi.Assertion;
import org.apache.neethi.PolicyComponent;

/**
 * Assertion object forms a base class for implementing security and other
 * assertions in Action.
 * 
 * Assertions built on this class are neither ignorable nor optional.
 * 
 */
public abstract class AbstractAssertion implements Assertion {

	@Override
	public abstract boolean equal(PolicyComponent policyComponent);

	@Override
	public abstract short getType();

	/**
	 * Qualified element name of the assertion, normally one of the QNames in
	 * ActionPolicyConstants.
	 */
	public abstract QName getName();

	@Override
	public boolean isIgnorable() {
		return false;
	}

	@Override
	public boolean isOptional() {
		return false;
	}

	@Override
	public abstract PolicyComponent normalize();

	@Override
	public abstract void serialize(XMLStreamWriter writer)
			throws XMLStreamException;
}
