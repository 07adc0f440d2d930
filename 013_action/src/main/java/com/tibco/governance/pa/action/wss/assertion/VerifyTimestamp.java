/*
 * Holds a parsed VerifyTimestamp policy document as a Neethi assertion, with debug tracing on each
 * entry point. Factory.parse reads an XMLBeans document from a StAX reader and stores it via
 * setVerifyTimestampObject. serialize writes that stored document back as text with preferred
 * namespace prefixes. The assertion is identified by the VERIFY_TIMESTAMP QName, which
 * VerifyTimestampBuilder also lists as its known element, so both comparison and builder lookup
 * depend on that one name.
 */
package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.VerifyTimestampDocument;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.impl.MTOMXMLStreamWriter;
import org.apache.neethi.Assertion;
import org.apache.neethi.Constants;
import org.apache.neethi.PolicyComponent;
import org.apache.xmlbeans.XmlOptions;
import org.slf4j.Logger;

public class VerifyTimestamp extends AbstractAssertion {

	private static Logger _logger = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.wss.assertion.VerifyTimestamp");

	private VerifyTimestampDocument assertion;
	/**
	 * Reported by isOptional; this class never assigns it, so it reads false unless it is set from
	 * elsewhere in the package.
	 */
	boolean isOptional;

	/**
	 * Returns the logger.
	 * 
	 * @return Logger the logger
	 */
	public Logger getLogger() {
		return _logger;
	}

	/**
	 * @param assertion
	 *            The object representing the verify timestamp assertion to set.
	 */
	public void setVerifyTimestampObject(VerifyTimestampDocument assertion) {
		// The debug guard avoids building the string form of the document when debug output is
		// off.
		if (_logger.isDebugEnabled()) {
			_logger.debug("setVerifyTimestampObject(" + assertion + ")");
		}
		this.assertion = assertion;
	}

	public QName getName() {
		return ActionPolicyConstants.VERIFY_TIMESTAMP;
	}

	public boolean isOptional() {
		return isOptional;
	}

	public PolicyComponent normalize() {
		return normalize(true);
	}

	/**
	 * Gets and returns the normalized policy for this assertion.
	 * 
	 * @param isDeep
	 *            indicates whether the caller is interested in any nested
	 *            policies
	 * @return Returns policy
	 */
	private PolicyComponent normalize(boolean isDeep) {
		if (_logger.isDebugEnabled()) {
			_logger.debug("normalize(" + isDeep + ")");
		}

		// TODO implement
		throw new UnsupportedOperationException();
	}

	public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("serialize(" + writer + ")");
		}

		// The catch takes any Throwable, so a non-MTOM writer (ClassCastException), a missing
		// document (NullPointerException) and even Error subclasses are all logged and swallowed,
		// and the caller sees a normal return.
		try {
			// Each URI is paired with the prefix XMLBeans should prefer when saving, so for
			// example the WS-Policy namespace is written as wsp.
			Map<String, String> nmpfxMap = new HashMap<String, String>();
			nmpfxMap.put("http://xsd.tns.tibco.com/governance/policy/action/2009", "tpa");
			nmpfxMap.put("http://schemas.xmlsoap.org/ws/2004/09/policy", "wsp");
			nmpfxMap.put("http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702", "wssp");
			nmpfxMap.put("http://www.w3.org/2005/08/addressing", "wsa");
			final XmlOptions xmlOpt = new XmlOptions();
			xmlOpt.setSaveSuggestedPrefixes(nmpfxMap);
			MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter) writer;
			mtomWriter.writeCharacters(assertion.xmlText(xmlOpt));
		} catch (Throwable e) {
			if (_logger.isErrorEnabled()) {
				Object[] params = { "VerifyTimestamp", e.getLocalizedMessage() };
				LocalizedMessage msg = new LocalizedMessage(
						PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION, params);
				_logger.error(msg.getLocalizedMessage(), e);
			}
		}
	}

	/** Factory */
	public static class Factory {
		public static VerifyTimestamp parse(XMLStreamReader reader) throws Exception {
			final VerifyTimestamp object = new VerifyTimestamp();
			if (object.getLogger().isDebugEnabled()) {
				object.getLogger().debug("Factory.parse(" + reader + ")");
			}
			object.setVerifyTimestampObject(VerifyTimestampDocument.Factory.parse(reader));
			return object;
		}
	}

	/** Compares with the given policy component. */
	public boolean equal(PolicyComponent policyComponent) {
		// Matches any assertion named VERIFY_TIMESTAMP regardless of document content; other
		// component types return false before the cast is reached.
		if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
			return false;
		}

		return getName().equals(((Assertion) policyComponent).getName());
	}

	/** Returns the assertion component type. */
	public short getType() {
		return Constants.TYPE_ASSERTION;
	}

}
