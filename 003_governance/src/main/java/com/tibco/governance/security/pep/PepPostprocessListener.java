package com.tibco.governance.security.pep;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.api.ActionContextListener;
import com.tibco.governance.pa.action.runtime.PolicyLogger;
import com.tibco.neo.localized.LocalizedMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Runs after the actions of a SOAP message when no enforcement exception was recorded: it puts
 * the body that verify-decryption decrypted in place of the encrypted one, and removes the
 * security header once an action has marked it processed. Both write the envelope back to the
 * message.
 */
public class PepPostprocessListener implements ActionContextListener {

	private static final PolicyLogger logger = PolicyLogger.getLogger(PepPostprocessListener.class);

	public void processActionContext(ActionContext actionContext) {
		PepActionContext context = (PepActionContext) actionContext;

		// Each step logs its failure and rethrows it. A failed body replacement therefore also
		// skips removal of the security header.
		Node decryptedBody = (Node) context.getObject(ActionConstants.DECRYPTED_MESSAGE_BODY);
		if (decryptedBody != null) {
			try {
				context.replaceEncryptedBody(decryptedBody);
			} catch (RuntimeException e) {
				logger.error(new LocalizedMessage(ResourcesMessageBundle.ERROR_REPLACING_ENCRYPTED_MSG,
						new Object[] { e.getLocalizedMessage() }).getLocalizedMessage(), e);
				throw e;
			}
		}

		// Boolean.TRUE.equals treats a missing flag, or a value that is not a Boolean, as false.
		if (Boolean.TRUE.equals(context.getObject(ActionConstants.REMOVE_SECURITY_HEADER))) {
			try {
				// removeSecurityHeader edits the document in place without storing it back.
				Document envelope = context.removeSecurityHeader();
				// A null envelope leaves the stored document untouched.
				if (envelope != null) {
					context.addDocument(ActionConstants.MESSAGE_ENVELOPE, envelope);
				}
			} catch (RuntimeException e) {
				logger.error(new LocalizedMessage(ResourcesMessageBundle.ERROR_REMOVING_SECURITY_HEADER,
						new Object[] { e.getLocalizedMessage() }).getLocalizedMessage(), e);
				throw e;
			}
		}
	}
}
