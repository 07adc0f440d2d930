package com.tibco.governance.agent.action.api;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.neethi.Assertion;
import org.apache.neethi.AssertionBuilderFactory;
import org.apache.neethi.builders.AssertionBuilder;

public abstract class AbstractAssertionBuilder implements AssertionBuilder<OMElement> {

	@Override
	public abstract Assertion build(OMElement element,AssertionBuilderFactory factory) throws IllegalArgumentException;

	@Override
	public abstract QName[] getKnownElements() ;
	
	/**
	 * Consumes the underlying stream, so the element cannot be read again after this call.
	 */
	public String toStringWithConsume(OMElement omElement) throws XMLStreamException{
		return omElement.toStringWithConsume();
	}

	/**
	 * Internal method to get the expected first child element via qualified name.
	 * @param omElement OM element.
	 * @param qElemPolicy Qualified name.
	 * @return OM element.
	 */
	public OMElement getFirstChildWithName(OMElement omElement,QName qElemPolicy){
		// Returns null both when no child matches and when the lookup throws; callers cannot tell
		// the two cases apart.
		OMElement element = null;
		try {
			element = omElement.getFirstChildWithName(qElemPolicy);
		} catch (java.lang.Exception e) {
			// ignore the error
		}

		return element;
	}
}
