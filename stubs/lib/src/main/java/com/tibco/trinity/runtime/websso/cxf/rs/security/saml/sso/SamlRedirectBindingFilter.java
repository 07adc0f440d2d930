// Stand-in for the security framework (not served by any registry): the SAML 2 web sign-on redirect to the
// identity provider. Plain stand-in: web SSO is refused (401, no redirect).
package com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state.SPStateManager;

public class SamlRedirectBindingFilter {

    private SPStateManager stateProvider;
    private String assertionConsumerServiceAddress;
    private String idpServiceAddress;
    private String issuerId;
    private boolean signRequest;

    public void setStateProvider(SPStateManager stateProvider) {
        this.stateProvider = stateProvider;
    }

    public void setAssertionConsumerServiceAddress(String address) {
        this.assertionConsumerServiceAddress = address;
    }

    public void setIdpServiceAddress(String address) {
        this.idpServiceAddress = address;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public void setSignRequest(boolean signRequest) {
        this.signRequest = signRequest;
    }

    /** Refuses the request (401); returns false: no redirect was sent. */
    public boolean performFiltering(HttpServletRequest request, HttpServletResponse response, Object message,
            Object connection) {
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        return false;
    }
}
