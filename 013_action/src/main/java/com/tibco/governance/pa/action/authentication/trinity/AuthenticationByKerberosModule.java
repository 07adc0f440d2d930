/*
 * Performs SPNEGO authentication from the HTTP Authorization header. authenticateByKerberos reads
 * the request and response from the action context and extracts the token after the Negotiate
 * prefix. authenticatePublicCredentials then base64-decodes that token, wraps it in a callback
 * handler with the policy's ServiceName option, and sends it through the provider's login
 * connection. The resulting subject must hold exactly one Kerberos principal, whose property map
 * says whether the security context was established and carries the reply token that is sent back
 * in WWW-Authenticate. Each failure sets 401 and records a SecurityException in the context; the
 * missing-header cases also throw it.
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
import com.tibco.neo.util.Base64;
import com.tibco.trinity.runtime.core.provider.authn.AuthNKerberosPrincipal;
import com.tibco.trinity.runtime.core.sspi.SecurityTokenCallbackHandler;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNBinaryTokenCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * Authentication adapter for processing Kerberos (SPNEGO) authentication policy.
 */
public class AuthenticationByKerberosModule extends AuthenticationByJaasModule
{
    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.trinity.AuthenticationByKerberosModule");

    /**
     * @param securityProvider
     */
    public AuthenticationByKerberosModule(SecurityProvider securityProvider) {
        super (securityProvider);
    }
    
    /**
     * Evaluate kerberos authentication policy assertion by resource component login module functionalities
     * jaas authentication .
     * @param actionContext action context
     * @return true means authentication successful; otherwise return false
     * @throws SecurityException 
     * @throws ActionException 
     */
    public boolean authenticateByKerberos(ActionContext actionContext) throws SecurityException, ActionException {
        // The request and response are dereferenced without null checks, so an HTTP request and
        // response must already be in the context.
        HttpServletRequest request = (HttpServletRequest) actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse) actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_RESPONSE);

        String spnegoToken = null;
        String authNHeader = request.getHeader ("Authorization");
        if (authNHeader == null || authNHeader.isEmpty()) {
            logger.error ( "Error while performing SPNEGO authentication. " +
                    "HTTP Header does not contain \"Authorization\" header" );
            String errorMsg = "Required SPNEGO Header doesnot exist." +
                    "  Expecting header Authorization";
            // interruptWithExcaption always throws, so the return after it is never reached.
            interruptWithExcaption(actionContext, response, errorMsg);
            return false;
        }

        // a bare "Negotiate" header carries no token
        if (authNHeader.startsWith("Negotiate") && authNHeader.length() > "Negotiate".length())
        {
            // The cut skips the prefix plus one separator character; for example, "Negotiate abc"
            // yields "abc".
            spnegoToken = authNHeader.substring("Negotiate".length() + 1);
        }

        // A header with another scheme, such as Basic, leaves the token null and ends here with
        // the thrown exception.
        if (spnegoToken == null || spnegoToken.isEmpty())
        {
            logger.error ( "Error while performing SPNEGO authentication. " +
                           "HTTP \"Authorization\" Header does not contain \"Negotiate\"");
            
            String errorMsg = "Required SPNEGO Header does not exist." +
                              "  Expecting header \"Authorization\" with \"Negotiate\"";
            interruptWithExcaption(actionContext, response, errorMsg);
            return false;
        }

        try {
            String serviceName = null;
            // ServiceName is optional; when it is absent, null is passed on to the callback
            // handler.
            Map<String, String> aProps = getOptions();
            if ( aProps != null ) 
                serviceName = aProps.get( "ServiceName" );
            
            SecurityContext token = authenticatePublicCredentials(actionContext, spnegoToken, serviceName);


            // A null context falls through to the final 401 and false.
            if (token != null)
            {
                Subject subject = token.getSubject();

                /*
                 * Check whether Authentication acceptSecurityContext was successful
                 */

                Set<AuthNKerberosPrincipal> s = subject.getPrincipals(AuthNKerberosPrincipal.class);

                // Exactly one principal is required; zero or more than one fails with a Negotiate
                // challenge and 401.
                if(s == null || s.isEmpty() || s.size() != 1){

                    SecurityException e = new SecurityException("SPNEGO Authentication failed. Principal not found.");
                    logger.error(e.getLocalizedMessage(), e);
                    actionContext.addObject(ActionConstants.WEBSECURITY_SECURITY_WWW_AUTHENTICATE,"Negotiate");
                    actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);

                    response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    return false;
                }

                // Given the size check above, this loop runs exactly once.
                for (Iterator<AuthNKerberosPrincipal> iterator = s.iterator(); iterator.hasNext();){
                    
                    AuthNKerberosPrincipal authNKerberosPrincipal = iterator.next();

                    Map<String, Object> map = (Map<String, Object>)authNKerberosPrincipal.getProperty("AuthNPrincipal");
                    
                    if( map == null){
                        logger.error("Error while performing SPNEGO authentication. SPNEGO Authentication failed.");
                        SecurityException e = new SecurityException("Authentication failed.");
                        actionContext.addObject(ActionConstants.WEBSECURITY_SECURITY_WWW_AUTHENTICATE,"Negotiate");
                        actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
                        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                        return false;
                        
                    }

                    // The flag arrives as a string, and Boolean's string constructor is true only
                    // for "true" ignoring case, so null or any other value counts as not
                    // established.
                    boolean isContextInitialized = new Boolean ((String)map.get("acceptSecurityContextInitialized"));
                    String spnegoAcceptContextToken = (String) map.get("acceptSecurityContextResultToken");

                    // An uninitialised context fails with 401 only after the token check, so the
                    // accept-context token still goes back to the client.
                    if (isContextInitialized == false) {
                        logger.error("The context is not established after invoking accept security context. ");
                        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                    }else{
                        logger.debug("The context is established after invoking accept security context. ");
                        response.setStatus(HttpServletResponse.SC_OK);
                    }

                    if(spnegoAcceptContextToken == null){
                        logger.error("The token retrieved after invoking accept security context is null.");
                        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                        SecurityException e = new SecurityException("Authentication failed.");
                        actionContext.addObject(ActionConstants.WEBSECURITY_SECURITY_WWW_AUTHENTICATE,"Negotiate");
                        actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
                        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                        return false;
                    }

                    response.setHeader("WWW-Authenticate", "Negotiate " + spnegoAcceptContextToken);
                    if (isContextInitialized == false) {
                        SecurityException e = new SecurityException("SPNEGO Authentication failed. Security context not established.");
                        actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
                        return false;
                    }
                }

                // On success the security context is stored under SECURITY_TOKEN in the action
                // context.
                actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);

                return true;

            }

        }catch(ActionException ae){
                // An ActionException from the login becomes a generic SecurityException in the
                // context plus 401, and the method then falls through to return false.
                logger.error("Error while performing SPNEGO authentication. SPNEGO Authentication failed.", ae);
                SecurityException e = new SecurityException("Authentication failed.");
                actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);  
        }
        // Also reached when the login returns no security context.
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        return false;

    }
    
    
    /**
     * Records the error under ACTION_INTERRUPTED rather than SECURITY_EXCEPTION, sends a bare
     * Negotiate challenge with 401, then throws the same exception.
     */
    private void interruptWithExcaption(ActionContext actionContext,
            HttpServletResponse response, String error) throws SecurityException{
        SecurityException se = new SecurityException(error);
        actionContext.addObject(ActionConstants.ACTION_INTERRUPTED, se);
        actionContext.addObject(ActionConstants.WEBSECURITY_SECURITY_WWW_AUTHENTICATE,
                "Negotiate");
        response.setHeader("WWW-Authenticate", "Negotiate");
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        throw se;
    }
    /**
     * @param actionContext
     * @param spnegoToken
     * @param serviceName
     * @return the security context of the authenticated SPNEGO token
     * @throws SecurityException 
     * @throws ActionException 
     */
    private SecurityContext authenticatePublicCredentials(ActionContext actionContext, String spnegoToken, String serviceName) throws SecurityException, ActionException
    {
        // A null token is rejected before any decoding is attempted.
        if (spnegoToken == null) {
            logger.error("Cannot find the spnego token in the incoming header.");
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_KERBEROS_SPNEGO_TOKEN);
            throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
        }

        if (serviceName == null) {
            logger.warn("Cannot find the ServiceName property in the policy set configured. The service name configured in Kerberos Authentication provider will be used");
        }
        
        byte[] binToken = null;

        try {
            // Decode failures are logged only at debug level and replaced by a localized message,
            // without chaining the cause.
            binToken = Base64.decode(spnegoToken);
        } 
        catch (Exception e1) {
            logger.debug("Decoding the incoming SPNEGO token failed.", e1);
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_PROCESS_KERBEROS_TOKEN);
            throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
        }

        // The handler receives only the decoded bytes, the spnego token type and the service name;
        // the other arguments are null.
        CallbackHandler callbackHandler = new SecurityTokenCallbackHandler(
                binToken, AuthNBinaryTokenCallback.BinaryTokenType.spnego,
                null, serviceName, null);

        // The cast requires the provider's connection to be this package's login connection type;
        // any other type throws ClassCastException.
        TrinityAuthenticationLoginConnection connection = (TrinityAuthenticationLoginConnection)getConnection();
        return connection.authenticatePublicCredentials(actionContext, callbackHandler);
    }

}
