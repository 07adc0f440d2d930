/*
 * Turns a VerifyTimestamp policy element into a VerifyTimestamp assertion for Neethi. build copies
 * the element into a string and reparses it with a new StAX reader through
 * VerifyTimestamp.Factory. It then hands the first alternative of any nested wsp:Policy to
 * processAlternative. getKnownElements ties this builder to the VERIFY_TIMESTAMP QName.
 */
package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertionBuilder;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;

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

public class VerifyTimestampBuilder extends AbstractAssertionBuilder {

	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.pa.action.wss.assertion.VerifyDecryptionBuilder");

	public Assertion build(OMElement omElement, AssertionBuilderFactory factory) throws IllegalArgumentException {
		VerifyTimestamp wss = null;
		if (_logger.isDebugEnabled()) {
			_logger.debug("build(" + omElement + "," + factory + ")");
		}

		try {
			// The tree is built before toStringWithConsume so that omElement can still be searched
			// afterwards by getFirstChildWithName.
			omElement.build();
			final String omElementString = toStringWithConsume(omElement);
			if (_logger.isDebugEnabled()) {
				_logger.debug("Loaded VerifyTimestamp Policy:\n" + omElementString);
			}
			final XMLStreamReader xmlReader = StAXUtils
					.createXMLStreamReader(new ByteArrayInputStream(omElementString.getBytes()));

			wss = VerifyTimestamp.Factory.parse(xmlReader);

		} catch (Throwable e) {
			// Any Throwable from building, serializing or parsing is logged and replaced by a bare
			// IllegalArgumentException, so the root cause appears only in the log.
			LocalizedMessage msg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION,
					new Object[] { ActionPolicyConstants.VERIFY_TIMESTAMP });
			_logger.error(msg.getLocalizedMessage(), e);
			throw new IllegalArgumentException();
		}

		OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);

		if (policyElement != null) {
			Policy policy = PolicyEngine.getPolicy(policyElement);
			policy = policy.normalize(false);

			Iterator iterator = policy.getAlternatives();

			// Only the first alternative is processed; an empty normalized policy skips this step,
			// and the parsed assertion is still returned.
			if (iterator.hasNext()) {
				processAlternative((List) iterator.next(), wss);
			}
		}

		return wss;
	}

	private void processAlternative(List<?> assertions, VerifyTimestamp parent) {
		if (_logger.isDebugEnabled()) {
			_logger.debug("processAlternative(" + assertions + "," + parent + ")");
		}

		Iterator<?> iterator = assertions.iterator();

		while (iterator.hasNext()) {
			Assertion assertion = (Assertion) iterator.next();

			assertion.getName();
		}
	}

	/**
	 * This is the same QName that VerifyTimestamp.getName returns, so the element routed here
	 * matches what the built assertion reports.
	 */
	public QName[] getKnownElements() {
		return new QName[] { ActionPolicyConstants.VERIFY_TIMESTAMP };
	}

}
