/*
 * Builds VerifyDecryption assertions from policy XML for the engine. build turns the element into
 * a string and reparses it through VerifyDecryption.Factory. If the element contains a nested
 * wsp:Policy, build normalizes it and walks its first alternative. getKnownElements advertises the
 * single element name this builder handles.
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

public class VerifyDecryptionBuilder extends AbstractAssertionBuilder {
    private static Logger _logger = LogHelper.getLogger("com.tibco.governance.pa.action.wss.assertion.VerifyDecryptionBuilder");

    public VerifyDecryptionBuilder() {
    	// do nothing in constructor
    }
    
	public Assertion build(OMElement omElement,
			AssertionBuilderFactory factory)
			throws IllegalArgumentException {
		VerifyDecryption wss = null;
		if (_logger.isDebugEnabled()) {
			_logger.debug("build(" + omElement + "," + factory + ")");
		}
		try {
			// The element is turned into a string and reparsed so XMLBeans gets a fresh reader.
			// It is fully built first, so the consume call leaves it whole for the child lookup
			// below.
			omElement.build();
			String omElementString = toStringWithConsume(omElement);
			if (_logger.isDebugEnabled()) {
				_logger.debug("Loaded VerifyDecryption Policy:\n"
						+ omElementString);
			}
			XMLStreamReader xmlReader = StAXUtils
					.createXMLStreamReader(new ByteArrayInputStream(
							omElementString.getBytes()));
			wss = VerifyDecryption.Factory
					.parse(xmlReader);
		} catch (Throwable e) {
			LocalizedMessage lmsg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION,
					new Object[]{ActionPolicyConstants.VERIFY_DECRYPTION});
			_logger.error(lmsg.getLocalizedMessage(), e);
			throw new IllegalArgumentException();
		}
		// The nested policy is optional. When it is absent, the assertion is returned exactly as
		// parsed.
		OMElement policyElement = getFirstChildWithName(omElement,
				Constants.Q_ELEM_POLICY);
		if (policyElement != null) {
			Policy policy = PolicyEngine.getPolicy(policyElement);
			// Normalizes without deep processing of nested policies, and only the first resulting
			// alternative is examined. Any further alternatives are ignored.
			policy = policy.normalize(false);

			Iterator iterator = policy.getAlternatives();
			if (iterator.hasNext()) {
				processAlternative((List) iterator.next(), wss);
			}
		}
		return wss;
	}

	/**
	 * @param assertions
	 *            the inner assertions.
	 * @param parent
	 *            the verifyDecryption assertion.
	 */
	private void processAlternative(final List assertions,
			final VerifyDecryption parent) {
		if (_logger.isDebugEnabled()) {
			_logger.debug("processAlternative(" + assertions + "," + parent
					+ ")");
		}
		final Iterator iterator = assertions.iterator();

		// Each list element is cast to Assertion, so a non-assertion entry would throw
		// ClassCastException here. The parent is passed in but not modified in this loop.
		while (iterator.hasNext()) {
			final Assertion assertion = (Assertion) iterator.next();
			assertion.getName();
		}
	}

	/**
	 * Exactly one QName is returned, so the engine routes only the VerifyDecryption element to
	 * this builder.
	 */
	public QName[] getKnownElements() {
		return new QName[] { ActionPolicyConstants.VERIFY_DECRYPTION };
	}
}
