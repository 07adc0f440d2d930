package com.tibco.governance.security.pep;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.api.ActionContextListener;

import org.w3c.dom.Node;

/**
 * Runs before the actions of a SOAP message (PepToPdpProxy calls it only when a request document
 * exists): it pins the envelope, as DOM, in the action context, so that actions reading it as a
 * document and actions falling back to the message object work on the same document.
 */
public class PepPreprocessListener implements ActionContextListener {

	public void processActionContext(ActionContext actionContext) {
		Node envelope = actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
		if (envelope != null) {
			// The same Node instance is stored under both keys, so changes through one are seen
			// through the other. Without an envelope, nothing is stored.
			actionContext.addObject(ActionConstants.MESSAGE_OBJECT, envelope);
		}
	}
}
