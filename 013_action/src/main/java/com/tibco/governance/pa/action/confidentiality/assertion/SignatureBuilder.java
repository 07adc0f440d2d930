/*
 * Builds Signature assertions from policy XML for the policy engine. build loads the incoming
 * element completely, converts it to text and reparses that text into a typed Signature, which it
 * returns. If a nested policy element is found, it is parsed and normalized, but nothing from it
 * is applied to the returned assertion. getKnownElements names the one element this builder
 * accepts.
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

public class SignatureBuilder extends AbstractAssertionBuilder
{

    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.confidentiality.assertion.SignatureBuilder");
    
    /**
     * Builds the Assertion from the OM
     */
    public Assertion build(OMElement omElement, AssertionBuilderFactory factory)
        throws IllegalArgumentException
    {
    	if (logger.isDebugEnabled()){
			logger.debug("build("+omElement+","+factory+")");
		}
    	// Stays null only when parsing fails, and that path always throws, so build never returns
    	// null.
    	Signature wss = null;
        try
        {
        	// Serialize and reparse so the typed parser gets its own reader; the element is fully
        	// built first so it stays usable.
        	omElement.build();
        	String omElementString = toStringWithConsume(omElement);
        	if (logger.isDebugEnabled()){
    			logger.debug("Loaded Signature Policy:\n"+omElementString);
    		}
	       	// The text is turned into bytes with the platform default charset before the StAX
	       	// reader reads it.
	       	XMLStreamReader xmlReader = StAXUtils.createXMLStreamReader(new ByteArrayInputStream(omElementString.getBytes()));
	        wss = Signature.Factory.parse(xmlReader);	
        }
        catch (Throwable e)
       {
        	// Throwable is caught here, so errors as well as exceptions are logged and turned into
        	// an IllegalArgumentException without message or cause.
        	if (logger.isErrorEnabled()) {		
        		logger.error(new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_BUILDING_ASSERTION, new Object[]{"Signature",e.getLocalizedMessage()}).getLocalizedMessage(),e);
    		}
            throw new IllegalArgumentException();
        }
       
        OMElement policyElement = getFirstChildWithName(omElement, Constants.Q_ELEM_POLICY);       
        if (policyElement != null) {
            Policy policy = PolicyEngine.getPolicy(policyElement);
            // The normalized policy stays in this local variable only; the returned Signature is
            // the one parsed above.
            policy = policy.normalize(false);
            
        }     
        return wss;
   
    }

    /**
     * Reads each assertion's qualified name and changes no state; every list entry must be an
     * Assertion or the cast fails.
     */
    private void processAlternative(List assertions, Signature parent)
    {
    	if (logger.isDebugEnabled()){
			logger.debug("processAlternative("+assertions+","+parent+")");
		}
        for (Iterator iterator = assertions.iterator(); iterator.hasNext();)
        {
            Assertion assertion = (Assertion)iterator.next();
            QName qname = assertion.getName();

        }
    }
    /**
     * Returns the QNames of all the assertions detected by this builder.
     */
    public QName[] getKnownElements()
    {  
      	 // One qualified name, so only the signature element is routed to this builder.
      	 return new QName[]
      	               {
      			 ActionPolicyConstants.SIGNATURE
          		};
  	}
}
