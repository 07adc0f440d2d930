// Stand-in for the security framework (not served by any registry): a SAML assertion a sign-in established.
package com.tibco.trinity.runtime.core.provider.authn;

import java.io.Serializable;

public abstract class AuthNSAMLAssertion implements Serializable {

    private static final long serialVersionUID = 1L;
}
