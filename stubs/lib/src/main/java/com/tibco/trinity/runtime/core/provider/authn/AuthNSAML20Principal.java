// Stand-in for the security framework (not served by any registry): the principal of a sign-in, with the
// SAML 2 assertion that tells who it is, how it signed in and its attributes (roles).
package com.tibco.trinity.runtime.core.provider.authn;

import javax.security.auth.Subject;

public class AuthNSAML20Principal extends AuthNPropertyPrincipal {

    private static final long serialVersionUID = 1L;

    public AuthNSAML20Principal(String name, AuthNSAML20Assertion assertion) {
        super(name, assertion);
    }

    /** Puts this principal's assertion among the subject's public credentials. */
    public void setSubjectsCredentials(Subject subject) {
        AuthNSAML20Assertion assertion = (AuthNSAML20Assertion) getProperty(PRINCIPAL_PROPERTY);
        if (assertion != null && assertion.getAssertion() != null) {
            subject.getPublicCredentials().add(assertion.getAssertion());
        }
    }
}
