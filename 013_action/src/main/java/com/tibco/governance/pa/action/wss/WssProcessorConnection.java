package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityActionCallbackHandler;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.XmlHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.provider.authn.AuthNSAML20Principal;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResults;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.naming.CommunicationException;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;
import javax.xml.transform.dom.DOMSource;

import org.apache.xerces.dom.DeferredElementNSImpl;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <p>
 * Using WssProcessor, process the WSS header return a Subject instance.
 * 
 *
 */
public class WssProcessorConnection extends SecurityConnection {

    private static Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.WssProcessorConnection");

    private CallbackHandler callbackHandler;

    private LoginModule loginModule;

    private String kerberosServiceName;

    /**
     * @param provider the security provider owning this connection
     */
    public WssProcessorConnection(SecurityProvider provider) {
        super(provider);
    }

    /**
     * @param provider the security provider owning this connection
     * @param requireConnection whether a connection is required
     */
    public WssProcessorConnection(SecurityProvider provider, boolean requireConnection) {
        super(provider, requireConnection);
    }

    /**
     * gets the callbackhandler used to handle the WSS header part.
     */
    @Override
    public CallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

    /**
     * sets the instance of callbackhandler, used to handler the WSS header part.
     */
    @Override
    public void setCallbackHandler(CallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    /**
     * gets the login module that is handed to the security callback handler.
     */
    public LoginModule getLoginModule() {
        return loginModule;
    }

    /**
     * sets the login module that is handed to the security callback handler while processing the wsse:Security header.
     */
    public void setLoginModule(LoginModule loginModule) {
        this.loginModule = loginModule;
    }

    /**
     * returns the kerberos service name.
     */
    public String getKerberosServiceName() {
        return kerberosServiceName;
    }

    /**
     * sets the kerberos service name, which is handed to the security callback handler.
     */
    public void setKerberosServiceName(String kerberosServiceName) {
        this.kerberosServiceName = kerberosServiceName;
    }

    /**
     * This method is called by WssProcessorProvider
     * 
     * @param actionContext holds the request message to send to wss conversation via CallbackHandler
     * @return a copy of the authenticated subject
     * @throws SecurityException
     * @throws ActionException
     */
    public Subject processSecurityHeader(ActionContext actionContext) throws SecurityException, ActionException {
        // save the original classloader
        ClassLoader tcl = Thread.currentThread().getContextClassLoader();
        LoginModule loginModuleInstance = null;

        try {

            String connectionString = getProvider().getLookupString();

            Map<String, String> options = getOptions();

            Subject subject = new Subject();
            Map<String, String> sharedState = new HashMap<String, String>();

            loginModuleInstance = (LoginModule) getConnection(connectionString, options);

            // The login module's class loader is made current while it runs; the finally block
            // always restores the saved loader, even on failure.
            Thread.currentThread().setContextClassLoader(loginModuleInstance.getClass().getClassLoader());

            // The full envelope is preferred; the input message is used only when no envelope is
            // present.
            Object domObject = actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
            if (domObject == null) {
                domObject = actionContext.getDocument(ActionConstants.MESSAGE_INPUT);

                if (domObject == null) {
                    _logger.error("Unable to get hold of the message from action context.");
                    throw new SecurityException("Unable to get hold of the message from action context.");
                }
            }
            Document message = null;
            // A deferred Xerces element is mapped to its owner document; any other object must
            // already be a Document, or the cast throws.
            if (domObject instanceof DeferredElementNSImpl) {
                message = ((DeferredElementNSImpl) domObject).getOwnerDocument();
            } else {
                message = (Document) domObject;
            }
            // If the owner document is null, the input message is used as a node and its owner
            // document is taken.
            if (message == null) {
                Object msgObj = actionContext.getDocument(ActionConstants.MESSAGE_INPUT);
                if (msgObj == null) {
                    throw new SecurityException("Unable to get hold of the message from action context.");
                }

                message = ((Node) msgObj).getOwnerDocument();
            }

            DOMSource domSource = new DOMSource(message.getDocumentElement());
            SecurityActionCallbackHandler callbackHandler = new SecurityActionCallbackHandler(domSource,
                    kerberosServiceName, loginModule, this.callbackHandler);

            // The login runs against a fresh Subject and shared state on every call, so no state
            // carries over between messages.
            loginModuleInstance.initialize(subject, callbackHandler, sharedState, options);

            loginModuleInstance.login();

            // retrieve the WS-Security processing results
            AuthNWSSResults wssResults = callbackHandler.getWssResult();

            // The WSS results are published to the context before commit, so they are visible even
            // if commit later fails.
            actionContext.addObject(ActionConstants.SECURITY_RESULT, wssResults);
            // commit the login
            loginModuleInstance.commit();

            // copy subject to return Subject, as original gets cleared after logout.
            subject = copySubject(subject);

            Set<AuthNSAML20Principal> saml20principalSet = subject.getPrincipals(AuthNSAML20Principal.class);

            if (_logger.isTraceEnabled() && (saml20principalSet == null || saml20principalSet.size() == 0)) {

                _logger.trace("Document: " + XmlHelper.toXMLString(message));
                _logger.trace("Subject: " + subject);
            }

            return subject;

        } catch (Exception e) {
            _logger.debug("WSS login failed. ", e);
            if (loginModuleInstance != null) {
                try {
                    // A failure while aborting is ignored so that the original error is the one
                    // reported.
                    loginModuleInstance.abort();
                } catch (LoginException abortException) {
                }
            }

            if (_logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(
                        PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_LOGIN, new Object[] { "Error processing security header." });
                _logger.error(msg.getLocalizedMessage(), e);
            }

            // The cause is checked first so that naming errors wrapped by the login module still
            // reach the context as ActionException.
            Throwable checkException = (e.getCause() == null) ? e : e.getCause();

            if (checkException != null) {
                ActionException actionException = new ActionException(e.getLocalizedMessage(), checkException);

                // Communication and naming failures are added to the context and rethrown as
                // ActionException; all other failures become SecurityException.
                if (checkException instanceof CommunicationException) {
                    actionContext.addObject(ActionConstants.ACTION_EXCEPTION, actionException);
                    throw actionException;
                } else if (checkException instanceof NamingException) {
                    actionContext.addObject(ActionConstants.ACTION_EXCEPTION, actionException);
                    throw actionException;
                }
            }

            throw new SecurityException(e.getLocalizedMessage(), e);
        } finally {

            // Logout always runs and its failure is only logged, so it never hides the result or
            // the original exception.
            try {
                if (loginModuleInstance != null) {
                    loginModuleInstance.logout();
                }
            } catch (LoginException e) {
                if (_logger.isErrorEnabled()) {
                    LocalizedMessage msg = new LocalizedMessage(
                            PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_LOGOUT, new Object[] { e.getLocalizedMessage() });
                    _logger.error(msg.getLocalizedMessage(), e);
                }
            }

            // Close connection
            closeConnection();

            // reset the classloader
            Thread.currentThread().setContextClassLoader(tcl);
        }
    }

    /**
     * method to copy the subject into new subject, as the original gets cleared after logout.
     * 
     * @param subject the subject to copy
     * @return new copy of subject
     */
    private Subject copySubject(Subject subject) {
        // The copy is not read-only and shares the credential objects, so it stays valid after the
        // original is cleared.
        Subject subjectCopy = new Subject(false, subject.getPrincipals(), subject.getPublicCredentials(), subject
                .getPrivateCredentials());

        if (_logger.isDebugEnabled()) {
            _logger.debug("Subject Credentials:  " + subjectCopy.getPublicCredentials());

            SecurityConnection.printSubjectCredentials(subject);

        }

        return subjectCopy;

    }

}
