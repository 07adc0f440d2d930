/*
 * Builds Encryption assertions from policy XML for the policy engine. build fully loads the
 * incoming element, turns it into text and reparses that text through a StAX reader into a typed
 * Encryption. It then looks for a nested policy element. When one is present, the nested policy is
 * normalized and its first alternative is walked, which only logs the names of the assertions it
 * holds. getKnownElements declares the single qualified name this builder handles.
 */
package com.tibco.governance.pa.action.confidentiality.assertion;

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

public class EncryptionBuilder extends AbstractAssertionBuilder
{

    private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.confidentiality.assertion.EncryptionBuilder");

    /**
     * Builds the Assertion from the OM
     */
    public Assertion build(OMElement omElement, AssertionBuilderFactory factory)
        throws IllegalArgumentException
    {
    	if (log.isDebugEnabled()){
			log.debug("build("+omElement+","+factory+")");
		}    	    	
        Encryption restoredEncryption = null;

        try
        {
        	// The element is serialized to a string and reparsed, because the typed document
        	// parser needs a fresh stream reader; the source element is fully built first so it stays usable.
        	omElement.build();
        	String omElementString = toStringWithConsume(omElement);
        	if (log.isDebugEnabled()){
    			log.debug("Loaded Encryption Policy:\n"+omElementString);
    		}
	       	// The text is encoded with the platform default charset into bytes for the StAX
	       	// reader.
	       	XMLStreamReader xmlReader = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementString.getBytes()));
	       	restoredEncryption = Encryption.Factory.parse(xmlReader);
			            
        }
        catch (Exception e)
        {
        	// Any parse failure is logged with its message and rethrown as an
        	// IllegalArgumentException that carries neither message nor cause, so the log entry is
        	// the only record of the reason.
        	if (log.isErrorEnabled()) {		
        		log.error(new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION, new Object[]{"Encryption",e.getLocalizedMessage()}).getLocalizedMessage(),e);
    		}
            throw new IllegalArgumentException();
        }

        // The nested policy is looked up on the original element after parsing; the returned
        // assertion is the one parsed above in every case.
        OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);       
        if (policyElement != null) {
            Policy policy = PolicyEngine.getPolicy(policyElement);
            // normalize(false) flattens the policy into alternatives without deep-normalizing the
            // assertions inside it.
            policy = policy.normalize(false);            
            Iterator iterator = policy.getAlternatives();
            // Only the first alternative is processed; any further alternatives are ignored.
            if (iterator.hasNext())
            {
                processAlternative((List)iterator.next(), restoredEncryption);
            }
        }                
        return restoredEncryption;
    }

    /**
     * Returns the QNames of all the assertions detected by this builder.
     */
    public QName[] getKnownElements()
    {
        // A single qualified name, so the engine routes only the encryption element to this
        // builder.
        return new QName[] { ActionPolicyConstants.ENCRYPTION };
        
    }

    /**
     * Iterates the alternative's assertions and logs each qualified name when debug is on; the
     * parent assertion is not modified, and every list entry must be an Assertion or the cast
     * fails.
     */
    private void processAlternative(List assertions, Encryption parent)
    {
    	if (log.isDebugEnabled()){
			log.debug("processAlternative("+assertions+","+parent+")");
		}
        for (Iterator iterator = assertions.iterator(); iterator.hasNext();)
        {
            Assertion assertion = (Assertion)iterator.next();
            
            if (log.isDebugEnabled()){
  				QName qname = assertion.getName();
      				log.debug("qname"+":  "+qname);
            }    
        }
    }
}
