// Stand-in for the security framework (not served by any registry): the alias and key password under which a
// credential store keeps its user credential.
package com.tibco.trinity.runtime.core.provider.credential;

public final class CredentialKeystorePrincipal {

    private static final String DEFAULT_KEY_ALIAS = "default";

    private CredentialKeystorePrincipal() {
    }

    public static String getDefaultKeyAlias() {
        return DEFAULT_KEY_ALIAS;
    }

    public static char[] getDefaultKeyPwd() {
        return DEFAULT_KEY_ALIAS.toCharArray();
    }
}
