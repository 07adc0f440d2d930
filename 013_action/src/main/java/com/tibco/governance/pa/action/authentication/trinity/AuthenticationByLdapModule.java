/*
 * Authenticates a username and password held in the action context against the security provider's
 * login connection. The credentials are wrapped in a callback handler, which is set on the
 * connection and also passed to authenticatePublicCredentials; a returned security context is
 * stored in the action context. Failures other than SecurityException are recorded as server
 * exceptions and rethrown as a localized SecurityException. A static map keyed by username and
 * password sits alongside, with private helpers to read and write it.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.sspi.UsernamePasswordCallbackHandler;

import java.util.HashMap;

import javax.security.auth.callback.CallbackHandler;

import org.slf4j.Logger;

/**
 * Authentication adapter for processing LDAP username/password authentication policy assertion.
 */

public class AuthenticationByLdapModule extends AuthenticationByJaasModule 
{
    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.trinity.TrinityAuthenticationByLdap");

    /**
     * @param securityProvider
     */
    public AuthenticationByLdapModule(SecurityProvider securityProvider) 
    {
        super(securityProvider);
    }

    /**
     * Evaluate LDAP authentication policy assertion by resource component login module functionalities
     * jaas authentication .
     * @param actionContext action context
     * @return true means authentication successful; otherwise return false
     * @throws SecurityException 
     */
    public boolean authenticateByLdap(ActionContext actionContext) throws SecurityException, ActionException {
        try {
            String username = (String) actionContext.getObject(ActionConstants.SECURITY_USERNAME);
            String password = (String) actionContext.getObject(ActionConstants.SECURITY_PASSWORD);
            // A missing password becomes empty so that toCharArray cannot fail; a null username is
            // passed through as it is.
            if (password == null) password = "";

            // Retrieve Connection
            TrinityAuthenticationLoginConnection connection = (TrinityAuthenticationLoginConnection)getConnection();

            CallbackHandler callbackHandler = new UsernamePasswordCallbackHandler( username, password.toCharArray() );
            connection.setCallbackHandler( callbackHandler );
            
            SecurityContext token = connection.authenticatePublicCredentials(actionContext, callbackHandler);
            // A null context returns false without adding anything to the action context.
            if (token == null) {
                return false;
            }
            
            actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
            if (logger.isTraceEnabled())
                logger.trace("Security token from login: " + token.toString());

            return true;
        }
        catch (SecurityException se) {
            // SecurityException is rethrown unchanged, so the generic handler below does not wrap
            // it.
            throw se;
        }
        catch (Exception ae) {
            // The error is logged only when trace is enabled, although it is logged at error
            // level.
            if (logger.isTraceEnabled())
                logger.error("Error while authenticating using LDAP", ae);
            
            actionContext.addObject(ActionConstants.SERVER_EXCEPTION, ae);
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_USERNAME_PASSWORD);
            throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode(), ae);
        }
    }
    
    // Login cache keyed by username and password
    private static HashMap<String,SecurityContext> cachedLoginMap = new HashMap<String,SecurityContext>();
        
    private static String getCachedLoginKey(String username, String password) { 
        // For example, user "bob" with password "pw" gives "bob:pw"; colons are not escaped, so
        // "a:b" with "c" and "a" with "b:c" share the key "a:b:c".
        return username+":"+password;
    }
    private static void putCachedLogin(String username, String password, SecurityContext token) {
        String key = getCachedLoginKey(username,password);
        // A later put for the same username and password replaces the earlier token.
        cachedLoginMap.put(key, token);
    }
    private static SecurityContext getCachedLogin(String username, String password) {
        String key = getCachedLoginKey(username,password);
        // Returns null when the pair has never been stored.
        return cachedLoginMap.get(key);
    }

}
