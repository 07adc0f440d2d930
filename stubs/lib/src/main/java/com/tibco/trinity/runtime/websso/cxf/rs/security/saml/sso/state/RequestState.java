// Stand-in for the security framework (not served by any registry): the state of one SAML web sign-on
// (plain stand-in: web SSO is refused).
package com.tibco.trinity.runtime.websso.cxf.rs.security.saml.sso.state;

public class RequestState {
}
