package com.tibco.governance.agent.action.api;

import com.tibco.governance.agent.LogHelper;

import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.neethi.Assertion;
import org.apache.neethi.PolicyComponent;
import org.slf4j.Logger;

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

	/**
	 * Logger of the assertion; by default one named after its class.
	 */
	public Logger getLogger() {
		return LogHelper.getLogger(getClass().getName());
	}

	/**
	 * Name of the security provider the assertion's action uses; null when it names none.
	 */
	public String getProviderName() {
		return null;
	}

	/**
	 * Name of the shared resource instance the assertion names; null when it names none.
	 */
	public String getResourceInstance() {
		return null;
	}

	/**
	 * Policy set property that names the shared resource instance; null when there is none.
	 */
	public String getResourceProperty() {
		return null;
	}

	/**
	 * Options for the shared resource or provider; null when the assertion has none.
	 */
	public HashMap<String, String> getResourceProperties() {
		return null;
	}

	@Override
	public abstract PolicyComponent normalize();

	@Override
	public abstract void serialize(XMLStreamWriter writer)
			throws XMLStreamException;
}
