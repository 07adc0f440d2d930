/*
 * Builds AuthenticationByJAAS assertions for the AUTHENTICATION_BY_JAAS element. The Axiom element
 * is turned into a string, re-read with a fresh StAX reader and parsed by
 * AuthenticationByJAAS.Factory. Any failure is logged with a localized message and rethrown as a
 * bare IllegalArgumentException.
 */
package com.tibco.governance.pa.action.authentication.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertionBuilder;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;

import java.io.ByteArrayInputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.StAXUtils;
import org.apache.neethi.Assertion;
import org.apache.neethi.AssertionBuilderFactory;
import org.slf4j.Logger;

/**
 * A builder for the <code>AuthenticationByJAAS</code> assertion
 */
public class AuthenticationByJAASBuilder extends AbstractAssertionBuilder {
	private Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.assertion.AuthenticationByJAASBuilder");


	public Assertion build(OMElement omElement, AssertionBuilderFactory fact) throws IllegalArgumentException {
		AuthenticationByJAAS restoredAuthenticationByJAAS = null;
		try
		{
			// This string drives both the optional trace output and the reparse.
			String omElementtoString = toStringWithConsume(omElement);
			if (log.isTraceEnabled()) {
				log.trace("Building AuthenticationByJAAS assertion:\n" + omElementtoString);
			}
			XMLStreamReader stAXOMBuilder = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementtoString.getBytes()));
			restoredAuthenticationByJAAS = AuthenticationByJAAS.Factory.parse(stAXOMBuilder);
		}
		catch(Exception e)
		{
			LocalizedMessage lm = new LocalizedMessage(
				    PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION,
				    new Object[]{ActionPolicyConstants.AUTHENTICATION_BY_JAAS}
				  ); 
			log.error(lm.getLocalizedMessage(), e);
			// The thrown exception has no cause, so the log entry above is the only record of what
			// failed.
			throw new java.lang.IllegalArgumentException();
		}
		return restoredAuthenticationByJAAS;
	}

	public QName[] getKnownElements() {
		// This builder answers only to the JAAS element name.
		return new QName[]{ActionPolicyConstants.AUTHENTICATION_BY_JAAS};
	}

}
