/*
 * Builds VerifyAuthentication assertions for Neethi from an Axiom OMElement. build turns the
 * element into text, reparses it through VerifyAuthentication.Factory, and then, if the element
 * has a WS-Policy child, normalizes that policy and passes its first alternative to
 * processAlternative. getKnownElements declares the one element name this builder handles.
 */
package com.tibco.governance.pa.action.wss.assertion;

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

public class VerifyAuthenticationBuilder extends AbstractAssertionBuilder {
	
	private static Logger _logger = LogHelper.getLogger(VerifyAuthenticationBuilder.class.getName());

	public Assertion build(OMElement omElement, AssertionBuilderFactory factory)
			throws IllegalArgumentException {
		
		VerifyAuthentication wss = null;
		
		if (_logger.isDebugEnabled()) {
			_logger.debug("build(" + omElement + "," + factory + ")");
		}
		
		try {
			// The element is serialized to a string and reparsed, so the XMLBeans parser gets its
			// own reader. Serializing with caching keeps omElement intact, so it can be
			// searched afterwards for its Policy child.
			String omElementString = omElement.toString();
			
			if (_logger.isDebugEnabled()) {
				_logger.debug("Loaded VerifyAuthentication Policy:\n"+omElementString);
			}
			
			// The reparse gives the XMLBeans parser a fresh reader over the serialized bytes,
			// independent of omElement's own stream state.
			XMLStreamReader xmlReader = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementString.getBytes()));
			wss = VerifyAuthentication.Factory.parse(xmlReader);
			
		} catch (Throwable e) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Failed to build assertion - VerifyAuthentication\n", e);
			}
			// Every failure, whatever its type, becomes a bare IllegalArgumentException with no
			// cause attached; the original error is available only in the log.
			throw new IllegalArgumentException();
		}
		
		OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);
		
		if (policyElement != null) {
			Policy policy = PolicyEngine.getPolicy(policyElement);
			// Normalization is shallow, and only the first alternative is handed on; any further
			// alternatives are not examined.
			policy = policy.normalize(false);
			
			Iterator iterator = policy.getAlternatives();
			if (iterator.hasNext()) {
				processAlternative((List)iterator.next(), wss);
			}
		}
		
		return wss;
	}
	
	private void processAlternative(List assertions, VerifyAuthentication parent) {
		if (_logger.isDebugEnabled()) {
			_logger.debug("processAlternative(" + assertions + "," + parent + ")");
		}
		
		Iterator iterator = assertions.iterator();
		while (iterator.hasNext()) {
			Assertion assertion = (Assertion)iterator.next();
			assertion.getName();
		}
	}

	public QName[] getKnownElements() {
		return new QName[]{ActionPolicyConstants.VERIFY_AUTHENTICATION};
	}
}
