// Stand-in for the security framework (not served by any registry): names of the core providers.
package com.tibco.trinity.runtime.core.sspi;

public enum ProviderNames {
    saml("com.tibco.trinity.runtime.core.provider.authn.saml"),
    trust("com.tibco.trinity.runtime.core.provider.identity.trust"),
    wss("com.tibco.trinity.runtime.core.provider.authn.wss");

    private final String providerName;

    ProviderNames(String providerName) {
        this.providerName = providerName;
    }

    /** The provider's full name, as used in "class:" look-ups. */
    @Override
    public String toString() {
        return providerName;
    }
}
