/*
 * Builds the authorization assertion for the Neethi policy engine from an Axiom element. The
 * element is serialized to text, read back through a StAX reader and parsed by
 * AuthorizationAssertion.Factory into an XMLBeans document. When a nested Policy element is
 * present, it is normalized and its first alternative is walked, but that walk only logs assertion
 * names. getKnownElements binds this builder to the single authorization element name.
 */
package com.tibco.governance.pa.action.authorization.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertionBuilder;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.util.LogHelper;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.StAXUtils;
import org.apache.neethi.Assertion;
import org.apache.neethi.AssertionBuilderFactory;
import org.apache.neethi.Constants;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyEngine;
import org.slf4j.Logger;

public class AuthorizationAssertionBuilder extends AbstractAssertionBuilder {

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.assertion.AuthorizationAssertion");

	/**
	 * Builds the assertion
	 *
	 * @param omElement
	 * @param assertionBuilderFactory
	 * @return
	 * @throws IllegalArgumentException
	 */
	public Assertion build(OMElement omElement, AssertionBuilderFactory assertionBuilderFactory) throws IllegalArgumentException {
		AuthorizationAssertion restoredAuthorizationAssertion = null;
		try {
			// Loads the whole element first, so the tree stays complete after the consuming
			// serialization below and can still be searched for a nested Policy element.
			omElement.build();
			String omElementString = toStringWithConsume(omElement);
			if(log.isDebugEnabled()) {
			log.debug("Loaded Authorization Policy:\n" + omElementString);
			}

			XMLStreamReader xmlReader = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementString.getBytes()));

			restoredAuthorizationAssertion = AuthorizationAssertion.Factory.parse(xmlReader);

		} catch (Exception e) {
			log.error("Failed to build assertion - Authorization", e);
			// Any parse or serialization failure becomes an IllegalArgumentException with no
			// message or cause; the detail appears only in the error log.
			throw new IllegalArgumentException();
		}
		OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);
		if(policyElement != null) {
			Policy policy = PolicyEngine.getPolicy(policyElement);
			// Normalizing with isDeep false yields alternatives as lists of assertions; only the
			// first alternative is passed on, and processAlternative only logs its names at debug
			// level.
			policy = policy.normalize(false);
			
			Iterator iterator = policy.getAlternatives();
			if(iterator.hasNext())
			{
				processAlternative((List)iterator.next(), restoredAuthorizationAssertion);
			}
		}
		return restoredAuthorizationAssertion;
	}
	
	/**
	 * Returns the name
	 *
	 * @return
	 */
	public QName[] getKnownElements() {
		return new QName[]{ActionPolicyConstants.AUTHORIZATION};
	}

	
	
	private void processAlternative(List assertions, AuthorizationAssertion parent) {
		
		for (Iterator iter = assertions.iterator(); iter.hasNext();) {
			Assertion assertion = (Assertion) iter.next();
			if(log.isDebugEnabled()) {
			QName qname = assertion.getName();
			log.debug("qname:  " + qname);
			}
		}
	}
}
