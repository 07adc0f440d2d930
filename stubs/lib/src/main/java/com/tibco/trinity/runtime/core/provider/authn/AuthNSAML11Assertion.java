// Stand-in for the security framework (not served by any registry): a SAML 1.1 assertion a sign-in established.
package com.tibco.trinity.runtime.core.provider.authn;

import org.opensaml.saml1.core.Assertion;

public class AuthNSAML11Assertion extends AuthNSAMLAssertion {

    private static final long serialVersionUID = 1L;

    protected transient Assertion assertion;

    public AuthNSAML11Assertion(Assertion assertion) {
        this.assertion = assertion;
    }

    public Assertion getAssertion() {
        return assertion;
    }
}
