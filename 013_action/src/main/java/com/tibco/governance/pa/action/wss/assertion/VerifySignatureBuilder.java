/*
 * Builds a VerifySignature assertion from a policy element for the Neethi policy engine. build
 * serializes the element to a string and reparses it through a fresh StAX reader into
 * VerifySignature.Factory. It then looks for a nested wsp:Policy and passes that policy's first
 * normalized alternative to processAlternative. getKnownElements tells the builder factory which
 * element QName is routed here.
 */
package com.tibco.governance.pa.action.wss.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertionBuilder;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.wss.WssPolicyConstants;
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

public class VerifySignatureBuilder extends AbstractAssertionBuilder {
 
	private static Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.assertion.VerifySignatureBuilder");
	
    public Assertion build(OMElement omElement, AssertionBuilderFactory factory) throws IllegalArgumentException {
    	
    	VerifySignature wss = null;
        
        try {
	        // Building the full tree first keeps omElement navigable after toStringWithConsume,
	        // which the later getFirstChildWithName lookup relies on.
	        omElement.build();
	        String omElementString = toStringWithConsume (omElement);
        	
            final XMLStreamReader xmlReader = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(
                    omElementString.getBytes()));
            
            wss = VerifySignature.Factory.parse( xmlReader );

        } catch (Exception e) {
        	// Any parse failure is logged with its cause and rethrown as an
        	// IllegalArgumentException without message or cause, so the details exist only in the
        	// log.
        	LocalizedMessage msg = new LocalizedMessage( PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION, new Object[] { ActionPolicyConstants.VERIFY_SIGNATURE } );
        	_logger.error(msg.getLocalizedMessage(), e);
            throw new IllegalArgumentException();
        }

		OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);

        if (policyElement != null) {
            Policy policy = PolicyEngine.getPolicy(policyElement);
            // Only the first alternative of the normalized nested policy is used: if the policy
            // has several, the rest are ignored, and if it has none, nothing further happens.
            policy = policy.normalize(false);

            Iterator iterator = policy.getAlternatives();

            if (iterator.hasNext()) {
                processAlternative((List) iterator.next(), wss);
            }
        } 	

		return wss;
    }

    private void processAlternative(List<?> assertions, VerifySignature parent) {
    	
        Iterator<?> iterator = assertions.iterator();

        while (iterator.hasNext()) {
            Assertion assertion = (Assertion) iterator.next();
            
            assertion.getName();
        }
    }

    /**
     * Must match VerifySignature.getName, so that the element the factory routes here is the same
     * one the assertion reports as its name.
     */
    public QName[] getKnownElements() {
        return new QName[] { WssPolicyConstants.VERIFY_SIGNATURE_QNAME };
    }

}
