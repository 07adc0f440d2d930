/*
 * A Neethi assertion builder for the credential-mapping element. It fully builds the Axiom
 * element, serializes it to a string, and re-parses that string through a StAX reader into a
 * CredentialMapping using its Factory. Any failure in these steps is logged and reported as an
 * IllegalArgumentException with no message. If the element has a nested wsp:Policy child, that
 * policy is normalized and each assertion in its first alternative has its name logged at debug
 * level. getKnownElements ties the builder to the credential-mapping QName.
 */
package com.tibco.governance.pa.action.cm.assertion;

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

public class CredentialMappingBuilder extends AbstractAssertionBuilder {
	private Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.assertion.CredentialMappingBuilder");

	@Override
	public Assertion build(OMElement omElement, AssertionBuilderFactory factory) throws IllegalArgumentException {
		CredentialMapping restoredCredentialMapping = null;

		try {
			// Building the whole tree first keeps the element's children in memory, so the
			// policy-child lookup below still works after the element has been consumed into a
			// string.
			omElement.build();
			String omElementString = toStringWithConsume(omElement);
			if (log.isDebugEnabled()) {
				log.debug("Loaded CredentialMapping Policy:\n" + omElementString);
			}
			XMLStreamReader xmlReader = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementString
					.getBytes()));
			restoredCredentialMapping = CredentialMapping.Factory.parse(xmlReader);
		} catch (Exception e) {
			log.error("Failed to build assertion - CredentialMapping", e);
			throw new IllegalArgumentException();
		}
		// This lookup runs after the parse has succeeded. A parse failure has already thrown, so
		// restoredCredentialMapping is non-null here.
		OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);
		if (policyElement != null) {
			Policy policy = PolicyEngine.getPolicy(policyElement);
			// Shallow normalization (false) turns the policy into alternatives without normalizing
			// nested policies.
			policy = policy.normalize(false);
			Iterator iterator = policy.getAlternatives();
			// Only the first alternative is visited. A policy with no alternatives is skipped, and
			// the parsed assertion is returned unchanged.
			if (iterator.hasNext())
				processAlternative((List) iterator.next(), restoredCredentialMapping);
		}
		return restoredCredentialMapping;
	}

	public QName[] getKnownElements() {
		return new QName[] { ActionPolicyConstants.CREDENTIAL_MAPPING };
	}

	private void processAlternative(List assertions, CredentialMapping parent) {
		Iterator iterator = assertions.iterator();
		Assertion assertion;
		while (iterator.hasNext()) {
			assertion = (Assertion) iterator.next();
			if (log.isDebugEnabled()) {
				QName qname = assertion.getName();
				log.debug("qname:  " + qname);
			}
		}
	}

}
