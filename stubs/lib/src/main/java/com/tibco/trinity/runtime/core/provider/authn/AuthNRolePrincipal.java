// Stand-in for the security framework (not served by any registry): a role of a signed-in user.
package com.tibco.trinity.runtime.core.provider.authn;

import java.io.Serializable;
import java.security.Principal;

public class AuthNRolePrincipal implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    public AuthNRolePrincipal(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthNRolePrincipal && name.equals(((AuthNRolePrincipal) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "AuthNRolePrincipal[" + name + "]";
    }
}
