// Stand-in for the maker's security library (not served by any registry): names the JVM's security vendor.
package com.tibco.security;

import java.security.Provider;
import java.security.Security;

public final class TIBCOSecurity {
    private TIBCOSecurity() {
    }

    /** The name of the JVM's first security provider. */
    public static String getVendor() {
        Provider[] providers = Security.getProviders();
        return providers.length == 0 ? null : providers[0].getName();
    }
}
