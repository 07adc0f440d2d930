// Stand-in for the security framework (not served by any registry): names of the base providers.
package com.tibco.trinity.runtime.base.sspi;

public enum ProviderNames {
    trust("com.tibco.trinity.runtime.base.provider.identity.trust");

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
