/*
 * Adds a WS-Security timestamp to the outgoing SOAP envelope held in the ActionContext.
 * performAction finds the envelope and looks for a Security element among the SOAP header's
 * children. It then returns early if a timestamp is already there, inserts a new timestamp as the
 * first child of the existing Security element, or creates a Security header through WSSecHeader
 * and builds the timestamp into it. The time to live comes from the Timestamp assertion chosen by
 * the base class, and the updated document is stored back as the message envelope.
 */
package com.tibco.governance.pa.action.timestamp;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.timestamp.assertion.Timestamp;
import com.tibco.governance.pa.action.timestamp.module.TimestampModule;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;

import org.apache.neethi.Assertion;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecTimestamp;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TimestampAction extends TimestampAbstractAction {
    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.timestamp.TimestampAction");
    private static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    private static final String WSU_TIMESTAMP = "Timestamp";

    public TimestampAction() {
	}

    protected boolean isActionAssertion(Assertion assertion) {
        return assertion instanceof Timestamp;
    }

    /**
     * Any error from getTimestampModule is logged with the resource instance name, and a default
     * module is used in its place, so this method does not return null.
     */
    protected TimestampModule setupTimestampModule(Assertion assertion) throws com.tibco.governance.agent.action.security.SecurityException {
        if(logger.isDebugEnabled()) logger.debug(new StringBuilder().append("setupTimestampModule(").append(assertion).append(")").toString());
        Timestamp timestampAssertion = (Timestamp) assertion;

        TimestampModule TimestampModule = null;
        try {
            TimestampModule = getTimestampModule(timestampAssertion.getProviderName(), timestampAssertion.getResourceInstance());
        } catch (Throwable e) {
            if(logger.isErrorEnabled()){
                LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_RESOURCE_INSTANCE_NOT_FOUND,
                        new Object[] { timestampAssertion.getResourceInstance() });
                logger.error(msg.getLocalizedMessage(), e);

            }
        }
        if (TimestampModule == null) {
            TimestampModule = getDefaultTimestampModule();

        }
        return TimestampModule;
    }

    /**
     * Builds a new TimestampModule; providerName and resourceInstance appear only in the debug
     * log.
     */
    private TimestampModule getTimestampModule(String providerName, String resourceInstance) {
        if(logger.isDebugEnabled()) logger.debug(new StringBuilder().append("getTimestampModule(").append(providerName).append(",").append(resourceInstance).append(")").toString());
        return new TimestampModule();
    }

    private TimestampModule getDefaultTimestampModule() {
        return new TimestampModule();
    }

    public boolean performAction(ActionContext actionContext,TimestampModule TimestampModule) throws Exception {
        if(logger.isDebugEnabled()) logger.debug(new StringBuilder().append("performAction(").append(actionContext).append(",").append(TimestampModule).append(")").toString());
        
        WSSecTimestamp timestamp = null ;
        // The envelope document is preferred; otherwise the owner document of the message object
        // node is used. When neither exists, a SecurityException is also stored in the context
        // under SECURITY_EXCEPTION before it is thrown.
        Document reqDoc = (Document) actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
        if (reqDoc == null) {
            Object msgObj = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);
            if (msgObj == null) {
                com.tibco.governance.agent.action.security.SecurityException se = new com.tibco.governance.agent.action.security.SecurityException("Unable to get hold of the message from action context.");
                actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
                throw se;
            }
            reqDoc = ((Node)msgObj).getOwnerDocument();      
        }

        // Check for existing security header, and add the timestamp there if one exist
        // if none exist, create one and insert timestamp there
        Element secHdr = getSecurityHeader(reqDoc.getDocumentElement());
        
        // if timestamp already exists in security header, skip any further processing
        if (secHdr != null && timestampExists(secHdr)) {
        	logger.debug("Skip adding timestamp as as one already exist");
        	// Returning true here counts as timestamped, even though nothing new was added.
        	return true;
        }
               
        timestamp = new WSSecTimestamp();
        // The cast relies on setConfiguration having stored an assertion that isActionAssertion
        // accepted, which here means a Timestamp.
        timestamp.setTimeToLive(((Timestamp)assertion).getTimeToLive());        

        Document timestampedReqDoc = null;
        if (secHdr == null) {
        	WSSecHeader secHeader = new WSSecHeader();
            secHeader.insertSecurityHeader(reqDoc);
			// With no existing header, WSSecHeader inserts one into the document, and build places
			// the timestamp in it and returns the document to store.
			timestampedReqDoc = timestamp.build(reqDoc, secHeader);
        } else {
        	// prepare creates the timestamp element in reqDoc, which is then placed ahead of any
        	// existing header content, or appended if the header is empty.
        	timestamp.prepare(reqDoc);
        	Node firstChild = secHdr.getFirstChild();
            if (firstChild == null) {
            	secHdr.appendChild(timestamp.getElement());
            } else {
	    	    secHdr.insertBefore(timestamp.getElement(), firstChild);
            }
			timestampedReqDoc = reqDoc;
        }
        
        actionContext.addDocument(ActionConstants.MESSAGE_ENVELOPE, timestampedReqDoc);
        
        return true;
    }
    
    // check existence of timestamp within Security Header
    private boolean timestampExists(Element element) {
		// Searches all descendants of the Security element, not only its direct children, for a
		// Timestamp element in the WSU namespace.
		NodeList childNodes = element.getElementsByTagNameNS(WSU_NS, WSU_TIMESTAMP);
		if (childNodes != null && childNodes.getLength() > 0) {
			return true;
		}
		return false;
	}

    /**
     * Looks only at direct children of the envelope whose local name matches the SOAP header name,
     * then at their direct element children with the local name Security. Namespaces are not
     * compared, and the first match wins. Returns null when there is no header or no Security
     * element.
     */
    private Element getSecurityHeader(Element envelope) {
        if(logger.isDebugEnabled()) logger.debug(new StringBuilder().append("getSecurityHeader(").append(envelope).append(")").toString());
        NodeList envchildList = envelope.getChildNodes();
        int envchildlen = envchildList.getLength();
        for (int envchildindex = 0; envchildindex < envchildlen; envchildindex++) {
            Node envchildnd = envchildList.item(envchildindex);
            if (envchildnd.getNodeType() == Node.ELEMENT_NODE
                    && envchildnd.getLocalName().equals(ActionConstants.MESSAGE_HEADER.getLocalPart())) {
                NodeList hdrChildList = envchildnd.getChildNodes();
                int hdrChildlen = hdrChildList.getLength();

                for (int hdrChildindex = 0; hdrChildindex < hdrChildlen; hdrChildindex++) {
                    Node hdrchildnd = hdrChildList.item(hdrChildindex);
                    if (hdrchildnd.getNodeType() == Node.ELEMENT_NODE
                            && hdrchildnd.getLocalName().equals("Security")) {
                        return (Element) hdrchildnd;
                    }
                }
            }
        }
        return null;
    }

}
