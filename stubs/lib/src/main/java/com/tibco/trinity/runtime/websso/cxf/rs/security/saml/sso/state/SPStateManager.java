// Stand-in for the security framework (not served by any registry): keeps the state of SAML web sign-ons
// in progress (plain stand-in: web SSO is refused).
package com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state;

public interface SPStateManager {

    RequestState getRequestState(String relayState);
}
