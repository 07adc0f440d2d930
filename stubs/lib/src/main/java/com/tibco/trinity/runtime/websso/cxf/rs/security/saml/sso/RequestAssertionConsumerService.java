// Stand-in for the security framework (not served by any registry): receives the identity provider's SAML
// response of a web sign-on. Plain stand-in: web SSO is refused (no state is known, responses get 401).
package com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.tibco.trinity.runtime.core.provider.identity.IdentityTrustConnection;
import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state.RequestState;
import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state.SPStateManager;

public class RequestAssertionConsumerService {

    private SPStateManager stateProvider;
    private boolean enforceKnownIssuer;
    private boolean supportBase64Encoding;
    private boolean supportDeflateEncoding;
    private boolean enforceAssertionsSigned;

    public void setStateProvider(SPStateManager stateProvider) {
        this.stateProvider = stateProvider;
    }

    public void setEnforceKnownIssuer(boolean enforce) {
        this.enforceKnownIssuer = enforce;
    }

    public void setSupportBase64Encoding(boolean support) {
        this.supportBase64Encoding = support;
    }

    public void setSupportDeflateEncoding(boolean support) {
        this.supportDeflateEncoding = support;
    }

    public void setEnforceAssertionsSigned(boolean enforce) {
        this.enforceAssertionsSigned = enforce;
    }

    /** The state of the sign-on the request's relay state names (null: none known). */
    public RequestState processRelayState(HttpServletRequest request) {
        Object relayState = request.getAttribute("relayState");
        return stateProvider == null || relayState == null ? null : stateProvider.getRequestState(relayState.toString());
    }

    /** Refuses the response (401). */
    public void doProcessSamlResponse(boolean isPost, RequestState state, HttpServletRequest request,
            HttpServletResponse response, IdentityTrustConnection trust) {
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
    }
}
