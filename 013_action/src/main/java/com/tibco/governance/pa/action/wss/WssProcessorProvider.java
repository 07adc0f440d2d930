package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.wss.assertion.WssProcessor;
import com.tibco.governance.pa.action.wss.module.WssProcessorModule;
import com.tibco.neo.localized.LocalizedMessage;

import javax.security.auth.Subject;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

/**
 * <p>
 * This is a provider class for wssprocessor action, which extends the securityProvider and Implements wssProcessorModule interface.
 * 
 * <p>
 * processSecurityHeader method is used to process the WSS header through a WssProcessorConnection.
 * 
 */
public class WssProcessorProvider extends SecurityProvider implements WssProcessorModule {

    private static Logger _logger = LogHelper.getLogger(WssProcessorProvider.class.getCanonicalName());

    private WssProcessor _assertion;

    /**
     * Initialize provider class using WssProcessorProvider()
     * 
     * @throws SecurityException
     */
    public WssProcessorProvider() throws SecurityException {
        this(null);
    }

    /**
     * Initialize provider class using WssProcessorProvider(ISharedResourceManager sharedresourceManager)
     * 
     * @param sharedResourceManager
     * @throws SecurityException
     */
    public WssProcessorProvider(ISharedResourceManager sharedResourceManager) throws SecurityException {
        super(sharedResourceManager);
        setProviderType(SharedResourceConstants.SHARED_RESOURCE_WSS);
    }

    /**
     * Build a new connection for wssprovider using WssProcessorConnection() .
     */
    @Override
    public SecurityConnection buildConnection() throws SecurityException {

        if (_logger.isDebugEnabled()) {
            _logger.debug("buildConnection()");
        }
        return new WssProcessorConnection(this);
    }

    /**
     * Process the SOAP security header
     */
    @Override
    public boolean processSecurityHeader(ActionContext actionContext) throws ActionException {
        if (_logger.isDebugEnabled()) {
            _logger.debug("processSecurityHeader(" + actionContext + ")");
        }

        try {
           
            // The cast requires getConnection to return the connection made by buildConnection.
            WssProcessorConnection wssConnection = (WssProcessorConnection) getConnection();

            // These fields are read from the assertion, so setAssertion must be called first,
            // otherwise this line throws NullPointerException.
            wssConnection.setLoginModule(_assertion.getLoginModule());

            wssConnection.setCallbackHandler(_assertion.getSecurityCallbackHandler());

            wssConnection.setKerberosServiceName(_assertion.getKerberosServiceName());

            Subject subject = wssConnection.processSecurityHeader(actionContext);

            // The authenticated subject is stored for later actions; on success this always
            // returns true.
            actionContext.addObject(ActionConstants.WSS_CTXT_SUBJECT, subject);

        } catch (SecurityException e) {

            if (_logger.isErrorEnabled()) {
                _logger.error(e.getLocalizedMessage(), e);
            }
            LocalizedMessage msg = new LocalizedMessage(
                    PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_TO_AUTHENTICATE_WSS, new Object[] { e.getCause() });

            // The new exception carries only the localized message and not the original cause,
            // which goes into the message arguments.
            SecurityException securityException = new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
            actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, securityException);
            throw securityException;
        }

        return true;
    }

    /**
     * This method will get assertion as parameter and stores it as a WssProcessor assertion, then applies its resource and provider settings
     * 
     * @param assertion gives the instance of wssprocessor assertion
     */
    @Override
    public void setAssertion(Assertion assertion) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("setAssertion(" + assertion + ")");
        }

        // Any assertion other than a WssProcessor fails with ClassCastException.
        _assertion = (WssProcessor) assertion;

        setResourceInstance(_assertion.getResourceInstance());
        setResourceProperty(_assertion.getResourceProperty());
        setProviderName(_assertion.getProviderName());
        // The options set here are later read by the connection for the lookup and the login
        // module.
        setOptions(_assertion.getResourceProperties());

    }

   
}
