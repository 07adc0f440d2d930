/*
 * Authenticates an HTTP request through SAML Web SSO. setAssertion takes the SSO token from the
 * policy's supporting tokens, or else from its signed supporting tokens, and configures a redirect
 * filter and an assertion consumer service that share one HTTP state manager. authenticate takes
 * the servlet request and response from the action context and runs service. It then judges the
 * outcome only by the "SecurityContext" and "relayState" request attributes that service leaves
 * behind. service opens a connector connection on first use and keeps it, reads RelayState from a
 * parameter or cookie, and either processes a SAML response for a known request state or passes
 * the request to the redirect filter.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.SsoAssertion;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubjectConnection;
import com.tibco.trinity.runtime.core.provider.identity.IdentityTrustConnection;
import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.RequestAssertionConsumerService;
import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.SamlRedirectBindingFilter;
import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state.HTTPSPStateManager;
import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state.RequestState;
import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state.SPStateManager;

import java.util.HashMap;
import java.util.Map;

import javax.resource.ResourceException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.neethi.Assertion;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.slf4j.Logger;

public class AuthenticationBySsoModule extends SecurityProvider implements AuthenticationModule {

    private static Logger                       logger                    = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.trinity.AuthenticationBySsoModule");
    private ActionManager                       actionManager;
    /**
     * Stays null until setAssertion finds an SSO token, and authenticate returns false while it is
     * null.
     */
    private SsoAssertion                        ssoAssertion              = null;
    /**
     * One filter and one consumer service exist per module instance. setAssertion configures them
     * and every later service call reuses them.
     */
    private SamlRedirectBindingFilter           samlRedirectBindingFilter = new SamlRedirectBindingFilter();
    private RequestAssertionConsumerService     requestAssertionConsumerService = new RequestAssertionConsumerService();
    /**
     * Opened on the first service call and reused after that. It stays null when the shared
     * resource manager or resource instance is missing, or when the lookup throws
     * ResourceException, and the next call then tries again.
     */
    private ConnectorConnection                 connection = null;
    /**
     * Copied from the SSO token so that service can choose which kind of identity connection to
     * wrap the managed connection in.
     */
    private boolean signRequest = false;

    public AuthenticationBySsoModule() throws SecurityException {
        this(null);
    }

    public AuthenticationBySsoModule(ISharedResourceManager sharedResourceManager) throws SecurityException {
        super(sharedResourceManager);
    }

    @Override
    public void setActionManager(ActionManager actionManager) {
        this.actionManager = actionManager;
    }

    public ActionManager getActionManager() {

        return actionManager;
    }

    @Override
    public SecurityConnection buildConnection() {
        // No SecurityConnection is built for this module; service opens its own connector
        // connection instead.
        return null;
    }

    @Override
    public void setAssertion(Assertion assertion) {
        // Only an Authentication assertion is read. Any other type leaves every field as it was,
        // so a token found by an earlier call stays in effect.
        if (assertion instanceof Authentication) {
            Authentication authenticationAssertion = (Authentication) assertion;
            setResourceInstance(authenticationAssertion.getResourceInstance());
            setResourceProperty(authenticationAssertion.getResourceProperty());
            setLookupString(authenticationAssertion.getLockupString());
            AuthenticationDocument ad = (AuthenticationDocument) authenticationAssertion.getAssertion();
            SupportingTokensDocument.SupportingTokens supportingTokens = ad.getAuthentication().getSupportingTokens();
            if (supportingTokens != null) {
                // Unsigned supporting tokens are searched first. Signed supporting tokens are
                // searched only when no SSO token turned up there.
                ssoAssertion = SupportingTokenUtils.getSsoToken(supportingTokens);
            }
            // the factory also picks this module for an SSO token among the signed supporting tokens
            if (ssoAssertion == null && ad.getAuthentication().getSignedSupportingTokens() != null) {
                ssoAssertion = SupportingTokenUtils.getSsoToken(ad.getAuthentication().getSignedSupportingTokens());
            }

        }
        // without an SSO token there is nothing to configure; authenticate() then fails
        if (ssoAssertion == null) {
            return;
        }
        // Both components get the same state manager, so request state stored by the redirect
        // filter can be found again by the consumer service when a RelayState comes back.
        SPStateManager stateManager = new HTTPSPStateManager();
        samlRedirectBindingFilter.setStateProvider(stateManager);
        samlRedirectBindingFilter.setAssertionConsumerServiceAddress(ssoAssertion.getAssertionConsumerService());
        samlRedirectBindingFilter.setIdpServiceAddress(ssoAssertion.getIdpService());
        samlRedirectBindingFilter.setIssuerId(ssoAssertion.getIssuerID());
        // Kept in a field as well as given to the filter, because service reads it later to pick
        // the connection type.
        signRequest = ssoAssertion.getSignRequest();
        

        samlRedirectBindingFilter.setSignRequest(signRequest);
        
        requestAssertionConsumerService.setStateProvider(stateManager);
        requestAssertionConsumerService.setEnforceKnownIssuer(ssoAssertion.getEnforceKnownIssuer());
        requestAssertionConsumerService.setSupportBase64Encoding(ssoAssertion.getBase64Encoding());
        requestAssertionConsumerService.setSupportDeflateEncoding(ssoAssertion.getDeflateEncoding());
        requestAssertionConsumerService.setEnforceAssertionsSigned(ssoAssertion.getSignAssertion());
    }

    @Override
    public boolean authenticate(ActionContext ctxt) {
        if (ssoAssertion == null) {
            return false;
        }
        try {
            // The request and response must be in the context under these keys. If either is
            // missing or of the wrong type, the resulting exception is caught below and the method
            // returns false.
            HttpServletRequest request = (HttpServletRequest) ctxt.getObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST);
            HttpServletResponse response = (HttpServletResponse) ctxt.getObject(ActionConstants.CTXT_OBJ_HTTP_RESPONSE);
            service(request, response);
            // Success means service left a security context or a relayState. For example, a GET
            // whose RelayState matches a stored request state leaves only relayState, so true is
            // returned and a null SECURITY_CONTEXT is added.
            if (request.getAttribute("SecurityContext") != null  || request.getAttribute("relayState") != null) {
                ctxt.addObject(ActionConstants.SECURITY_CONTEXT, request.getAttribute("SecurityContext"));
                return true;
            } else {
                logger.error(
                    "Error while performing WebSSO authentication. Request contains neither SecurityContext nor RelayState. WebSSO Authentication failed.");
                SecurityException se = new SecurityException("Authentication failed.");
                // Neither attribute is present, so the action is marked interrupted and the
                // response gets status 401.
                ctxt.addObject(ActionConstants.ACTION_INTERRUPTED, se);
                /*
                 * Authentication failed, so set the unauthorized status
                 */
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return false;
            }
        } catch (Exception e) {
            // Every exception ends up here, including the SecurityException that service throws,
            // and is stored under SECURITY_EXCEPTION. No HTTP status is set on this path.
            SecurityException securityException = new SecurityException("Failed to verify Web SSO.", e);
            logger.error(securityException.getLocalizedMessage());
            ctxt.addObject(ActionConstants.SECURITY_EXCEPTION, securityException);
            return false;

        }
    }

    /**
     * Handles one SSO round trip on the servlet request. Its outcome is reported through request
     * attributes ("relayState", "processedState") rather than a return value, and authenticate
     * reads those attributes afterwards.
     */
    public void service(ServletRequest servletRequest, ServletResponse servletResponse) throws SecurityException {
        final HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        /*
         * If the connection is yet not established, then do it now.
         */
        if (connection == null) {
            /*
             * To establish the connection, get the shared resource manager and the resource instance name
             */
            ISharedResourceManager srm = getSharedResourceManager();
            String riName = getResourceInstance();
            // If either value is missing, no connection is created and later steps receive a null
            // connection.
            if (srm != null && riName != null) {
                try {
                    ConnectorConnectionFactory connectionFactoy = (ConnectorConnectionFactory) srm.getSharedResource(riName);
                    ConnectorManagedConnection managedConenction = (ConnectorManagedConnection) connectionFactoy.getConnection();

                    // When requests are signed the managed connection is wrapped as a subject
                    // connection; otherwise it is wrapped as a trust connection.
                    if(signRequest)
                    {
                        connection = new IdentitySubjectConnection(managedConenction);
                    }
                    else
                    {
                        connection = new IdentityTrustConnection(managedConenction);
                    }

                } catch (ResourceException e) {
                    // The failure is only printed. The connection stays null, so the next call
                    // retries the lookup.
                    e.printStackTrace();
                }

            }
        }
        try {
            if (request.getCharacterEncoding() == null) {
                // The encoding must be set before the first getParameter call, because the servlet
                // container fixes the parameter encoding once it parses parameters.
                request.setCharacterEncoding("ISO8859_1");
            }
            // first, check if RelayState is a parameter
            String relayState = request.getParameter("RelayState");
            // no RelayState parameter, check for cookie ...
            if (relayState == null) {

                // Token state can also be stored in a cookie
                Cookie cList[] = request.getCookies();

                // Cookies are indexed by name, so with duplicate names the last one in the array
                // wins.
                Map<String, Cookie> cookies = new HashMap<>();

                if (cList != null)
                    for (Cookie c : cList) {
                        cookies.put(c.getName(), c);
                    }

                Cookie relayStateCokie = cookies.get("RelayState");
                if (relayStateCokie != null) {

                    relayState = relayStateCokie.getValue();

                }

            } // else, the relayState was a request param
            if (relayState != null) {
                // Set before processing so that authenticate treats the request as handled. Paths
                // where the RelayState is not usable remove it again.
                request.setAttribute("relayState", relayState);
                boolean isPost = false;
                String method = request.getMethod();
                // With no HTTP method nothing is processed, and the attribute is removed so that
                // authenticate fails unless a SecurityContext is already present.
                if (method == null) {
                    request.removeAttribute("relayState");
                    return;
                }
                if (method.equalsIgnoreCase("post")) {
                    isPost = true;
                }

                // A non-null result means the RelayState matches request state held by the shared
                // state manager.
                RequestState requestState = requestAssertionConsumerService.processRelayState(request);
                if (requestState != null) {
                    // A matched non-POST request is only marked; for example, RelayState "abc"
                    // gives processedState "requestState=abc", and relayState stays set.
                    if (!isPost) {
                        request.setAttribute("processedState", "requestState=" + relayState);
                        return;

                    }
                    // A matched POST carries the SAML response, which is processed against the
                    // cached connection.
                    requestAssertionConsumerService.doProcessSamlResponse(isPost, requestState, request, response, (IdentityTrustConnection)connection);
                    return;
                }
                // the RelayState does not match any request state issued here
                request.removeAttribute("relayState");
            }
            // Reached when there is no RelayState or it did not match. A false return from the
            // filter is recorded as processedState "SendRedirect".
            if (!samlRedirectBindingFilter.performFiltering(request, response, null, connection)) {
                request.setAttribute("processedState", "SendRedirect");
            }
            return;

        } catch (Exception e) {
            // Clears relayState before rethrowing, so authenticate cannot mistake a failed request
            // for a handled one.
            request.setAttribute("relayState", null);
            logger.error(new StringBuilder("RelayState is null.").append(e.getLocalizedMessage()).toString());
            e.printStackTrace();
            throw new SecurityException(e);
        }

    }

}
