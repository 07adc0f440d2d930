// Stand-in for the security framework (not served by any registry): a principal carrying properties; a
// sign-in keeps what it established under "AuthNPrincipal".
package com.tibco.trinity.runtime.core.provider.authn;

import java.io.Serializable;
import java.security.Principal;
import java.util.HashMap;
import java.util.Map;

public class AuthNPropertyPrincipal implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    public static final String PRINCIPAL_PROPERTY = "AuthNPrincipal";

    private final String name;
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public AuthNPropertyPrincipal(String name, Object principalProperty) {
        this.name = name;
        properties.put(PRINCIPAL_PROPERTY, principalProperty);
    }

    @Override
    public String getName() {
        return name;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && name.equals(((AuthNPropertyPrincipal) o).name)
                && properties.equals(((AuthNPropertyPrincipal) o).properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + name + "]";
    }
}
