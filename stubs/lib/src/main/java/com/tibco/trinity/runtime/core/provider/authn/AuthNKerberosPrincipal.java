// Stand-in for the security framework (not served by any registry): the principal of a Kerberos sign-in
// (its property is a map of the security-context results).
package com.tibco.trinity.runtime.core.provider.authn;

import java.util.Map;

public class AuthNKerberosPrincipal extends AuthNPropertyPrincipal {

    private static final long serialVersionUID = 1L;

    public AuthNKerberosPrincipal(String name, Map<String, Object> contextResults) {
        super(name, contextResults);
    }
}
