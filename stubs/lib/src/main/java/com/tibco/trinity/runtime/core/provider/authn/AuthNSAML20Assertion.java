// Stand-in for the security framework (not served by any registry): a SAML 2 assertion a sign-in established.
package com.tibco.trinity.runtime.core.provider.authn;

import org.opensaml.saml2.core.Assertion;

public class AuthNSAML20Assertion extends AuthNSAMLAssertion {

    private static final long serialVersionUID = 1L;

    protected transient Assertion assertion;

    public AuthNSAML20Assertion() {
    }

    public AuthNSAML20Assertion(Assertion assertion) {
        this.assertion = assertion;
    }

    public Assertion getAssertion() {
        return assertion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthNSAML20Assertion && assertion != null
                && assertion.equals(((AuthNSAML20Assertion) o).assertion);
    }

    @Override
    public int hashCode() {
        return assertion == null ? 0 : assertion.hashCode();
    }
}
