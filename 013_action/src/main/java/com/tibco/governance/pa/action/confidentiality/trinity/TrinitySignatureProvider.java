/*
 * Signature provider that takes its resource settings from a Signature assertion and signs the
 * message held in an action context. setAssertion must run before signDocument, since signDocument
 * uses the stored assertion. signDocument gets a connection of the type buildConnection creates,
 * resolves the message document, hands the context to the connection and delegates the signing to
 * it.
 */
package com.tibco.governance.pa.action.confidentiality.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.confidentiality.assertion.Signature;
import com.tibco.governance.pa.action.confidentiality.module.SignatureModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TrinitySignatureProvider extends SecurityProvider implements SignatureModule
{
    private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.confidentiality.trinity.TrinitySignatureProvider");
    
    /**
     * Null until setAssertion runs.
     */
    private Signature assertion;
    
    public TrinitySignatureProvider() throws SecurityException
    {
        this(null);
    }
    
    public TrinitySignatureProvider(ISharedResourceManager sharedResourceManager)
        throws SecurityException
    {
        super(sharedResourceManager);
    }

    /**
     * A non-Signature assertion fails the cast. The resource instance, property, provider name and
     * options are copied into the provider's inherited settings, which the connection's lookup
     * relies on.
     */
    @Override
    public void setAssertion(Assertion assertion)
    {
        if(log.isDebugEnabled())
            log.debug(new StringBuilder("setAssertion(").append(assertion).append(")").toString()); 

        this.assertion = (Signature)assertion;
        setResourceInstance(this.assertion.getResourceInstance());
        setResourceProperty(this.assertion.getResourceProperty());
        setProviderName(this.assertion.getProviderName());
        setOptions(this.assertion.getResourceProperties());
    }
    
    @Override
    public SecurityConnection buildConnection()
        throws SecurityException
    {
        if(log.isDebugEnabled())
            log.debug("buildConnection()");
        
        return new TrinitySignatureConnection(this);
    }
    
    @Override
    public Document signDocument(ActionContext actionContext) 
        throws SecurityException, ActionException
    {
        if(log.isDebugEnabled())
            log.debug(new StringBuilder("signDocument(").append(actionContext).append(")").toString());
        // The cast relies on the connection coming from buildConnection.
        TrinitySignatureConnection connection = (TrinitySignatureConnection)getConnection();
        
        // Prefers the envelope document; otherwise falls back to the owner document of the message
        // object, which must be a DOM Node.
        Document message = (Document)actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
        if(message == null)
        {
            // attempt to get hold of the message object and its owner document
            Object msgObj = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);
            if(msgObj == null)
            {
                SecurityException se = new SecurityException("Unable to get hold of the message from action context.");
                actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
                throw se;
            }
            message = ((Node)msgObj).getOwnerDocument();
        }
        // Set on every call, because the connection reads the subject from this context and
        // records errors in it.
        connection.setActionContext(actionContext);
        return connection.signDocument(message, assertion);
    }
    
    
}
