/*
 * Adapts the Trinity encryption connection to the EncryptionModule contract. setAssertion stores
 * the Encryption assertion and copies its resource and provider settings into the inherited
 * provider state. buildConnection creates TrinityEncryptionConnection instances, and
 * encryptDocument finds the message in the action context and hands encryption to that connection.
 * setAssertion must be called before encryptDocument, which dereferences the stored assertion
 * without a check.
 */
package com.tibco.governance.pa.action.confidentiality.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.confidentiality.assertion.Encryption;
import com.tibco.governance.pa.action.confidentiality.module.EncryptionModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TrinityEncryptionProvider extends SecurityProvider implements EncryptionModule {

	private static Logger    logger = LogHelper
	                                        .getLogger("com.tibco.amx.governance.pa.action.confidentiality.trinity.TrinityEncryptionProvider");
	private Encryption assertion;

	/**
	 * Passes a null shared resource manager to the other constructor.
	 */
	public TrinityEncryptionProvider() throws SecurityException {
		this(null);
	}

	public TrinityEncryptionProvider(ISharedResourceManager sharedResourceManager)
	        throws SecurityException {
		super(sharedResourceManager);
	}

	@Override
	public void setAssertion(Assertion assertion) {
		if (logger.isDebugEnabled()) {
			logger.debug("setAssertion(" + assertion + ")");
		}
		// The cast requires an Encryption assertion; its resource instance, resource property,
		// provider name and resource properties are then passed to the provider's setters.
		this.assertion = (Encryption) assertion;
		setResourceInstance(this.assertion.getResourceInstance());
		setResourceProperty(this.assertion.getResourceProperty());
		setProviderName(this.assertion.getProviderName());
		setOptions(this.assertion.getResourceProperties());
	}

	@Override
	public SecurityConnection buildConnection() throws SecurityException {
		if (logger.isDebugEnabled()) {
			logger.debug("buildConnection()");
		}

		return new TrinityEncryptionConnection(this);
	}

	@Override
	public Document encryptDocument(ActionContext actionContext) throws SecurityException,
	                                                                    ActionException {
		if (logger.isDebugEnabled()) {
			logger.debug("encryptDocument(" + actionContext + ")");
		}
		// Client-certificate mode may run without a resource instance.
        if (assertion.isSetUseClientCertificate() && this.getResourceInstance() == null) {
            this.setResourceInstance("");
        }

		// The cast expects the type that buildConnection returns; the context is handed over
		// before encryptDocument because the connection reads the subject and certificate from it.
		TrinityEncryptionConnection connection = (TrinityEncryptionConnection) getConnection();
		connection.setActionContext(actionContext);
		
		// The envelope document is preferred; otherwise the owner document of the stored message
		// node is used, and when neither is present the failure is recorded in the context and
		// thrown.
		Document message = (Document) actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
		if (message == null) {
			Object msgObj = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);
			if (msgObj == null) {
				SecurityException se = new SecurityException(
				                                                       "Unable to get hold of the message from action context.");
				actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
				throw se;
			}
			message = ((Node) msgObj).getOwnerDocument();
		}
		return connection.encryptDocument(message, assertion);
	}
}
