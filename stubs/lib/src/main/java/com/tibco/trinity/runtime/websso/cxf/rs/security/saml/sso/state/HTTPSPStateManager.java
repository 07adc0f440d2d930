// Stand-in for the security framework (not served by any registry): keeps SAML web sign-on states (plain
// stand-in: web SSO is refused, so there never is one).
package com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state;

public class HTTPSPStateManager implements SPStateManager {

    @Override
    public RequestState getRequestState(String relayState) {
        return null;
    }
}
