/*
 * Runs a JAAS login for the CELM authentication providers and turns the authenticated subject into
 * a security context. The one-argument entry reads username and password from the action context
 * and wraps them in a callback handler. The two-argument entry may wrap that handler around the
 * SOAP message, then asks the provider for a login module bound to the action context. It drives
 * that module through initialize, login and commit. Exceptions during the login are reported as
 * SecurityException, and the module is logged out and the connection closed before returning.
 */
package com.tibco.governance.pa.action.authentication.celm;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationByCelm;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationLoginConnection;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityActionCallbackHandler;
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

public class AuthenticationByCelmConnection extends TrinityAuthenticationLoginConnection {
    private static Logger log = LogHelper.getLogger( "com.tibco.amx.governance.pa.action.authentication.celm.AuthenticationByCelmConnection" );

    public AuthenticationByCelmConnection( SecurityProvider provider ) throws SecurityException {
        super(provider, true);

        // Only the two CELM provider types are accepted, which is what lets the login method below
        // cast the provider after a single instanceof check.
        if ( !( provider instanceof TrinityAuthenticationByCelm || provider instanceof AuthenticationByCelm ) ){
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_PROVIDER_MUST_BE_OF_TYPE, new Object[]{ "AuthenticationByCelm" });
            throw new SecurityException( msg.getLocalizedMessageWithoutErrorCode() );
        }
    }

    SecurityContext authenticatePublicCredentials( ActionContext actionContext ) throws ActionException, SecurityException {

        String username = (String)actionContext.getObject(ActionConstants.SECURITY_USERNAME);
        String password = (String)actionContext.getObject(ActionConstants.SECURITY_PASSWORD);
        // A missing username is only logged; whether a null name fails is left to the login
        // module.
        if ( username == null ){
            log.debug( "No username is provided for JAAS Authentication." );
        }
        if ( password == null ){
            log.debug( "No password is provided for JAAS Authentication." );
            // A null password becomes empty so toCharArray cannot throw; no password in the
            // context gives a zero-length char array.
            password = "";
        }

        CallbackHandler upch = new UsernamePasswordCallbackHandler( username, password.toCharArray() );

        return authenticatePublicCredentials(actionContext, upch);
    }

    @Override
    public SecurityContext authenticatePublicCredentials( ActionContext actionContext, CallbackHandler upch ) throws ActionException {

        CallbackHandler callbackHandler = upch;

        // The envelope document is tried first, then the owner document of the message object,
        // which must be a DOM Node or the cast fails; with neither, the plain username/password
        // handler is used as is.
        Document message = (Document)actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE );
        if ( message == null ){
            Object msgObj = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);
            if ( msgObj != null ){
                message = ((Node)msgObj).getOwnerDocument();
            } else {
                log.debug("Unable to retrieve SOAP message for JAAS Authentication.");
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
            // The constructor accepts only these two provider types.
            if ( getProvider() instanceof AuthenticationByCelm ){
                am = ((AuthenticationByCelm) getProvider()).getLoginModule(actionContext);
            } else {
                am = ((TrinityAuthenticationByCelm) getProvider()).getLoginModule(actionContext);
            }

            // Thrown inside the try, so the catch below wraps it in the generic
            // authentication-failed exception; abort is skipped because am is null.
            if ( am == null ){
                throw new SecurityException( "LoginModule not intialized." );
            }
            // Each call that obtains a module saves it here, and closeConnection runs in the
            // finally block whether or not the login succeeded.
            saveConnection(am);

            Subject subject = new javax.security.auth.Subject();

            @SuppressWarnings("unchecked")
            Map<String, String> sharedState = new HashMap<String, String>();

            // Standard JAAS order: initialize, then login, then commit; commit is the step where a
            // module adds its principals and credentials to the subject passed to
            // createSecurityContext.
            am.initialize(subject, callbackHandler, sharedState, options);
            am.login();
            am.commit();

            return createSecurityContext( subject );
        }catch ( Exception e ) {
            if ( am != null ){
                try {
                    am.abort();
                } catch (LoginException e1) {
                    LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_LOGIN, new Object[]{"Login failed."});
                    log.error(msg.getLocalizedMessage(), e);
                }
            }
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_USERNAME_PASSWORD);
            throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode(), e );
        }
       finally {
            // logout also runs after a successful login, once the security context has been built;
            // a logout failure is logged, not thrown.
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
