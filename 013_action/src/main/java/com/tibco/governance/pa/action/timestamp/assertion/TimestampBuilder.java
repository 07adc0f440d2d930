/*
 * Turns a policy OMElement into a Timestamp assertion by writing the element out to a string and
 * reparsing it through Timestamp.Factory. When the element also holds a nested wsp:Policy, that
 * policy is normalized and the assertions of its first alternative go to processAlternative, which
 * only logs their names. The known elements list holds just the timestamp QName.
 */
package com.tibco.governance.pa.action.timestamp.assertion;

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

public class TimestampBuilder extends AbstractAssertionBuilder {

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.timestamp.assertion.TimestampBuilder");

    public Assertion build(OMElement omElement, AssertionBuilderFactory fact) throws IllegalArgumentException {

    	// Stays null only when parsing throws, and in that case the method leaves through the
    	// IllegalArgumentException below.
    	Timestamp timestamp = null;
        if (log.isDebugEnabled()) {
            log.debug("build("+omElement+","+fact+")");
        }
        try {
        	// The element is fully built first, so this call leaves it usable for the child lookup
        	// below, and the string form is what gets parsed.
        	omElement.build();
        	String omElementString = toStringWithConsume(omElement);
            if (log.isDebugEnabled()) {
            	log.debug("Loaded Timestamp Policy:\n"+omElementString);
            }

           XMLStreamReader reader = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementString.getBytes()));
          timestamp= Timestamp.Factory.parse(reader);


        } catch (Throwable e) {
            if (log.isErrorEnabled()) {
                log.error("Failed to build assertion - Timestamp", e);
            }     
            // Any failure in building, reading or parsing becomes an IllegalArgumentException with
            // no message; the original exception appears only in the log.
            throw new IllegalArgumentException();
        }

        OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);
        // pass the first alternative of the nested wsp:Policy to processAlternative
        if (policyElement != null) {
            Policy policy = PolicyEngine.getPolicy(policyElement);
            // normalize(false) gives the nested policy as a set of alternatives, each a List of
            // assertions, which the iterator below walks.
            policy = policy.normalize(false);

            Iterator iter = policy.getAlternatives();
            // Only the first alternative is used; a policy with no alternatives leaves the
            // timestamp as parsed.
            if (iter.hasNext()) {
                processAlternative((List)iter.next(), timestamp);
            }
        }



        return timestamp;

    }


    private void processAlternative(List assertions, Timestamp timestamp) {
        if (log.isDebugEnabled()) {
            log.debug("processAlternative("+assertions+","+timestamp+")");
        }

        // The assertions are only logged; nothing in the alternative changes the timestamp.
        for (Iterator iterator = assertions.iterator(); iterator.hasNext();) {
            Assertion parameter =
                (Assertion)iterator.next();

            if (log.isDebugEnabled()) {
                QName qname =  parameter.getName();
                log.debug("qname:  "+qname);
            }

        }
    }


    
    /**
     * Builds a new one-element array on each call.
     */
    public QName[] getKnownElements() {
        return new QName[]{
            ActionPolicyConstants.TIMESTAMP};
    }
}
