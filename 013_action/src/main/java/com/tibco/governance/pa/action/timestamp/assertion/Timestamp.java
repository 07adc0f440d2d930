/*
 * Holds a parsed timestamp policy assertion backed by a TimestampDocument and adapts it to the
 * Neethi assertion contract. Factory.parse reads the document from an XMLStreamReader and stores
 * it with setTimestampObject, and that must happen before serialize, getTimeToLive or
 * getTimestampDocument use the stored document. Equality depends on assertion type and QName only,
 * normalization is not supported, and serialization writes the document's XML text as character
 * data.
 */
package com.tibco.governance.pa.action.timestamp.assertion;

import com.tibco.governance.agent.action.api.AbstractAssertion;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.policy.action.x2009.TimestampDocument;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.axiom.om.impl.MTOMXMLStreamWriter;
import org.apache.neethi.Assertion;
import org.apache.neethi.Constants;
import org.apache.neethi.PolicyComponent;
import org.slf4j.Logger;

public class Timestamp extends AbstractAssertion {

	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.timestamp.assertion.Timestamp");

    /**
     * Set only through setTimestampObject and null until then, so getTimeToLive throws
     * NullPointerException on an instance that was never given a document.
     */
    private TimestampDocument assertion;

    boolean isOptional;


	public Logger getLogger() {
    	return logger;
    }
    
	public void setTimestampObject(TimestampDocument assertion) {
		if (logger.isDebugEnabled()) {
			logger.debug("setTimestampObject("+assertion+")");
		}
        this.assertion = assertion;
    }

    @Override
    public QName getName() {
        return ActionPolicyConstants.TIMESTAMP;
    }

   
    public boolean isOptional() {
        return isOptional;
    }

 
    public PolicyComponent normalize() {
        return this.normalize(true);
    }

 
    public PolicyComponent normalize(boolean normalize) {
		if (logger.isDebugEnabled()) {
			logger.debug("normalize("+normalize+")");
		}

        // Both normalize overloads end here, so any caller that normalizes a policy containing
        // this assertion gets UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

  
    /**
     * TYPE_ASSERTION is the type that equal() also checks; changing one without the other breaks equality.
     */
    public final short getType() {
        return Constants.TYPE_ASSERTION;
    }

   
    public boolean equal(PolicyComponent policyComponent) {
        // Only type and QName are compared, so two timestamp assertions with different
        // time-to-live values count as equal.
        if (policyComponent.getType() != Constants.TYPE_ASSERTION) {
            return false;
        }

        return getName().equals(((Assertion) policyComponent).getName());
    }

    public void serialize(XMLStreamWriter writer) throws XMLStreamException {
    	if (logger.isDebugEnabled()) {
    		logger.debug("serialize("+writer+")");
    	}

        // Typecast the writer to a MTOMWriter
        try {
            // The cast throws ClassCastException for any other writer type; the catch below
            // swallows it and returns without writing anything.
            MTOMXMLStreamWriter mtomWriter = (MTOMXMLStreamWriter) writer;
            // Because the text goes through writeCharacters, the writer escapes it as character
            // content rather than emitting it as child elements.
            mtomWriter.writeCharacters(assertion.xmlText());

        } catch (Throwable t) {
            if (logger.isErrorEnabled()) {
                Object[] params = {"Timestamp", t.getLocalizedMessage()};
                LocalizedMessage msg =
                    new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_SERIALIZE_ASSERTION,
                    		params);
                logger.error(msg.getLocalizedMessage(), t);
            }
        }

    }

    
    public static class Factory {

       
        public static Timestamp parse(XMLStreamReader reader) throws Exception {

            Timestamp object = new Timestamp();
            if (object.getLogger().isDebugEnabled()) {
            	object.getLogger().debug("Factory.parse("+reader+")");
            }
            object.setTimestampObject(TimestampDocument.Factory.parse(reader));
            return object;
        }
    }

    public String getProviderName() {
    	return null;
    }
    
    public String getResourceInstance() {
    	return null;
    }

	/**
	 * Gets the length of time the message is to be valid
	 * @return time to live
	 */
	public int getTimeToLive() {
		if (logger.isDebugEnabled()) {
			logger.debug("getTimeToLive()");
		}
		return this.assertion.getTimestamp().getTimeToLive();
	}


	public TimestampDocument getTimestampDocument() {
		return assertion;
	}

}
