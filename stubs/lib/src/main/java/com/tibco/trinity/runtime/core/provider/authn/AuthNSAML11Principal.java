// Stand-in for the security framework (not served by any registry): the principal of a sign-in by a
// SAML 1.1 assertion.
package com.tibco.trinity.runtime.core.provider.authn;

public class AuthNSAML11Principal extends AuthNPropertyPrincipal {

    private static final long serialVersionUID = 1L;

    public AuthNSAML11Principal(String name, AuthNSAML11Assertion assertion) {
        super(name, assertion);
    }
}
