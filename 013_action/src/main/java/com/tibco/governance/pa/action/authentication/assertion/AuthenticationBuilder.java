/*
 * Neethi assertion builder for the element named by ActionPolicyConstants.AUTHENTICATION. build
 * turns the incoming Axiom element into a string, re-reads it through a new StAX reader, and hands
 * that reader to Authentication.Factory.parse. Any failure is logged and turned into an
 * IllegalArgumentException.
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
 * A builder for the <code>Authentication</code> assertion
 */
public class AuthenticationBuilder extends AbstractAssertionBuilder {
	private Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.assertion.AuthenticationBuilder");

    public Assertion build(OMElement omElement, AssertionBuilderFactory fact)
        throws IllegalArgumentException {
    	Authentication restoredAuthentication = null;
    	try
    	{
    		// toStringWithConsume comes from AbstractAssertionBuilder. After this line the element
    		// is used only through this string, which feeds both the trace output and the reparse.
    		String omElementtoString = toStringWithConsume(omElement);
    		// Checking isTraceEnabled skips building the log string when tracing is off.
    		if (log.isTraceEnabled()) {
          log.trace("Building Authentication assertion:\n" + omElementtoString);
        }
    		XMLStreamReader stAXOMBuilder = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementtoString.getBytes()));
    		restoredAuthentication = Authentication.Factory.parse(stAXOMBuilder);
    	}
    	catch(Exception e)
    	{
    		// The original exception goes only to the log; the IllegalArgumentException thrown
    		// below carries no message or cause.
    		LocalizedMessage lm = new LocalizedMessage(
				    PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION,
				    new Object[]{ActionPolicyConstants.AUTHENTICATION}
				  ); 
				  log.error(lm.getLocalizedMessage(), e);
				   throw new java.lang.IllegalArgumentException();
    	}
    	return restoredAuthentication;
    }

    @Override
    public QName[] getKnownElements() {
        // Registers this builder for exactly one element name.
        return new QName[]{ActionPolicyConstants.AUTHENTICATION};
    }

}
