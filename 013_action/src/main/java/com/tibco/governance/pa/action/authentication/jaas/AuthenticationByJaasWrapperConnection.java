/*
 * Performs a JAAS login for AuthenticationByJaasWrapper providers and returns the authenticated
 * subject as a security context. Credentials are read from the action context and wrapped in a
 * username/password callback handler. That handler is itself wrapped in a message-aware handler
 * when a SOAP document can be found. The provider's login module is then driven through
 * initialize, login and commit with the provider's properties as options. In the finally block,
 * the module is logged out if one was obtained, and the connection is closed.
 */
package com.tibco.governance.pa.action.authentication.jaas;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityActionCallbackHandler;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.sspi.UsernamePasswordCallbackHandler;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;
import javax.xml.transform.dom.DOMSource;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class AuthenticationByJaasWrapperConnection extends SecurityConnection {
    private static Logger log = LogHelper.getLogger( "com.tibco.amx.governance.pa.action.authentication.jaas.AuthenticationByJaasWrapperConnection" );

    public AuthenticationByJaasWrapperConnection( SecurityProvider provider ) throws SecurityException {
        super(provider);

        // The login method casts the provider to AuthenticationByJaasWrapper, so any other
        // provider type is refused here.
        if ( !( provider instanceof AuthenticationByJaasWrapper ) ){
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_PROVIDER_MUST_BE_OF_TYPE, new Object[]{ "AuthenticationByJaasWrapper" });
            throw new SecurityException( msg.getLocalizedMessageWithoutErrorCode() );
        }
    }

    SecurityContext authenticatePublicCredentials( ActionContext actionContext ) throws ActionException, SecurityException {

        String username = (String)actionContext.getObject(ActionConstants.SECURITY_USERNAME);
        String password = (String)actionContext.getObject(ActionConstants.SECURITY_PASSWORD);
        // Missing credentials are logged at warn level only; a null password becomes empty so
        // toCharArray cannot throw.
        if ( username == null ){
            log.warn( "No username is provided for JAAS Authentication." );
        }
        if ( password == null ){
            log.warn( "No password is provided for JAAS Authentication." );
            password = "";
        }

        CallbackHandler upch = new UsernamePasswordCallbackHandler( username, password.toCharArray() );
        CallbackHandler callbackHandler = upch;

        // The envelope document is tried first, then the owner document of the message object,
        // which must be a DOM Node or the cast fails; with neither, the plain username/password
        // handler is used.
        Document message = (Document)actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE );
        if ( message == null ){
            Object msgObj = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);
            if ( msgObj != null ){
                message = ((Node)msgObj).getOwnerDocument();
            } else {
                log.warn("Unable to retrieve SOAP message for JAAS Authentication.");
            }
        }
        // finally -- build the callback handler
        if ( message != null ){
            DOMSource domSource = new DOMSource(message.getDocumentElement());
            // The message-aware handler receives the whole document element, the username/password
            // handler and the action context.
            callbackHandler = new SecurityActionCallbackHandler(domSource, null, upch, actionContext );
        }

        // The provider's properties become the JAAS options passed to initialize.
        Map<String, ?> options = getProvider().getProperties();
        if ( log.isTraceEnabled() ){
            printMap(options);
        }

        LoginModule am = null;
        try {
            AuthenticationByJaasWrapper authenticationProvider = (AuthenticationByJaasWrapper ) getProvider();
            // Uses the provider's module that is not bound to the action context, unlike the CELM
            // connection, which asks for one per action context.
            am = authenticationProvider.getLoginModule();

            if ( am == null ){
                throw new SecurityException( "LoginModule not intialized." );
            }
            // Each call that obtains a module saves it here, and closeConnection runs in the
            // finally block whether or not the login succeeded.
            saveConnection(am);

            Subject subject = new javax.security.auth.Subject();

            Map<String, String> sharedState = new HashMap<String, String>();

            // Standard JAAS order: initialize, then login, then commit; commit is where a module
            // adds principals and credentials to the subject used for the security context.
            am.initialize(subject, callbackHandler, sharedState, options);
            am.login();
            am.commit();

            return createSecurityContext( subject );
        } catch ( LoginException e ) {
            if ( am != null ){
                try {
                    am.abort();
                } catch (LoginException e1) {
                    // abort failure is ignored; the login failure is reported below
                }
            }
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_USERNAME_PASSWORD);
            throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode(), e );
        }
       finally {
            // logout also runs after a successful login, once the security context has been built;
            // a logout failure is logged, not thrown, so it cannot replace the result or the login
            // exception.
            try{
                if ( am != null ){
                    am.logout();
                }
            } catch ( LoginException e ) {
               LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_LDAP_LOGOUT);
               log.error(msg.getLocalizedMessage(), e);
           }
            closeConnection();
        }
    }
}
