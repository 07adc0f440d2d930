/*
 * Builder for SAML authentication elements. Like the other builders, it turns the Axiom element
 * into a string and reparses it with a new StAX reader. The result comes from
 * Authentication.Factory through parseAssertion, so build returns a plain Authentication rather
 * than an AuthenticationBySaml. Failures are logged under the AUTHENTICATION_BY_SAML name and
 * rethrown as an IllegalArgumentException.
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
 * A builder for the <code>AuthenticationBySaml</code> assertion
 */
public class AuthenticationBySamlBuilder extends AbstractAssertionBuilder {
	private Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.assertion.AuthenticationBySamlBuilder");

    public Assertion build(OMElement omElement, AssertionBuilderFactory fact)
        throws IllegalArgumentException {
    	// Typed as Assertion because parseAssertion returns that type.
    	Assertion restoredAuthentication = null;
    	try
    	{
    		String omElementtoString = toStringWithConsume(omElement);
    		if (log.isTraceEnabled()) {
          log.trace("Building AuthenticationBySaml assertion:\n" + omElementtoString);
        }
    		XMLStreamReader stAXOMBuilder = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementtoString.getBytes()));
    		restoredAuthentication = parseAssertion(stAXOMBuilder); 
    	}
    	catch(Exception e)
    	{
    		LocalizedMessage lm = new LocalizedMessage(
				    PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION,
				    new Object[]{ActionPolicyConstants.AUTHENTICATION_BY_SAML}
				  ); 
				  log.error(lm.getLocalizedMessage(), e);
				   // The cause is kept only in the log entry above.
				   throw new IllegalArgumentException();
    	}
    	return restoredAuthentication;
    }
   
	/**
	 * If the first parse throws, this calls Authentication.Factory.parse a second time with the
	 * same reader. An exception from that second call propagates to the catch block in build.
	 */
	private Assertion parseAssertion(XMLStreamReader stAXOMBuilder) throws Exception {
		try {	
			return Authentication.Factory.parse(stAXOMBuilder); 
			} catch (Exception e) {
				return Authentication.Factory.parse(stAXOMBuilder);  
			}
	}

    @Override
    public QName[] getKnownElements() {
        // Registers under the AUTHENTICATION element name, the same name that
        // AuthenticationBuilder returns.
        return new QName[]{ActionPolicyConstants.AUTHENTICATION};
    }

}
