/*
 * Turns a WSS processor policy element into a WssProcessor assertion, and reports through
 * getKnownElements the single element name it handles. build serializes the element to text and
 * reparses that text with the generated WssProcessor.Factory, so the returned object is a fresh
 * parse of the same XML. If a nested policy is present, it is normalized and only its first
 * alternative is passed to processAlternative.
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

public class WssProcessorBuilder extends AbstractAssertionBuilder {

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.assertion.WssProcessorBuilder");

	public Assertion build(OMElement omElement, AssertionBuilderFactory factory)
			throws IllegalArgumentException {

		if (log.isDebugEnabled()) {
			log.debug("build(" + omElement + "," + factory + ")");
		}
		
		WssProcessor restoredWssProcessor = null;

		try {

			// Builds the whole tree from its source before serializing, so the element can still
			// be walked by the nested policy lookup further down.
			omElement.build();
			String omElementString = this.toStringWithConsume(omElement);
			if (log.isDebugEnabled()) {
				log.debug("Loaded WSS Policy:\n" + omElementString);
			}
			XMLStreamReader xmlReader = StAXUtils
					.createXMLStreamReader(new ByteArrayInputStream(
							omElementString.getBytes()));
			// The parser reads an in-memory byte copy, so omElement is never handed to the
			// generated parser.
			restoredWssProcessor = WssProcessor.Factory.parse(xmlReader);

		} catch (Exception e) {

			if (log.isErrorEnabled())
				log.error("Failed to build assertion - WssProcessor", e);

			// Every failure, including a parse error, reaches the caller as a bare
			// IllegalArgumentException with no message; the cause appears only in the log.
			throw new IllegalArgumentException();
		}

		OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);

		if (policyElement != null) {

			Policy policy = PolicyEngine.getPolicy(policyElement);

			// Normalizing turns the nested policy into a set of alternatives; false skips
			// normalizing the policies inside nested assertions.
			policy = policy.normalize(false);

			Iterator iterator = policy.getAlternatives();

			// Only the first alternative is examined, and nothing from it is copied into the
			// processor that is returned.
			if (iterator.hasNext()) {

				List alternative = (List) iterator.next();

				processAlternative(alternative, restoredWssProcessor);

			}

		}

		return restoredWssProcessor;

	}

	public QName[] getKnownElements() {

		return new QName[] { ActionPolicyConstants.WSS_PROCESSOR };

	}

	// Only logs the names of the nested assertions.
	private void processAlternative(List assertions, WssProcessor parent) {

		if (log.isDebugEnabled())
			log.debug("processAlternative(" + assertions + "," + parent + ")");
		

		Iterator iterator = assertions.iterator();

		while (iterator.hasNext()) {

			Assertion assertion = (Assertion) iterator.next();

			if (log.isDebugEnabled()) {
				
				QName qname = assertion.getName();
				log.debug("qname: " + " " + qname);
				
			}
			
		}

	}

}
