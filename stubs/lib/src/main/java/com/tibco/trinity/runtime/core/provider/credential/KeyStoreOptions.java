// Stand-in for the security framework (not served by any registry): reads a keystore named in a provider's
// options (<prefix>.keyStoreLocation, .keyStorePassword, .keyStoreType).
package com.tibco.trinity.runtime.core.provider.credential;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;

public final class KeyStoreOptions {

    public static final String LOCATION = ".keyStoreLocation";
    public static final String PASSWORD = ".keyStorePassword";
    public static final String TYPE = ".keyStoreType";
    /** Options of the alias and password of the key to sign with (default: the first key, the store's password). */
    public static final String KEY_ALIAS = ".keyAlias";
    public static final String KEY_PASSWORD = ".keyPassword";
    /** The keystore credential provider of the core framework (the prefix of its options). */
    public static final String CORE_KEYSTORE = "com.tibco.trinity.runtime.core.provider.credential.keystore";

    private KeyStoreOptions() {
    }

    /** The keystore named by the options under the prefix; null if no location is given. */
    public static KeyStore load(Map<String, ?> options, String prefix) throws IOException, GeneralSecurityException {
        Object location = options.get(prefix + LOCATION);
        if (location == null || location.toString().isEmpty()) {
            return null;
        }
        Object type = options.get(prefix + TYPE);
        KeyStore keyStore = KeyStore.getInstance(type == null || type.toString().isEmpty() ? "JKS" : type.toString());
        InputStream in = open(location.toString());
        try {
            keyStore.load(in, password(options, prefix));
        } finally {
            in.close();
        }
        return keyStore;
    }

    /**
     * The trust store of a trust provider: the credential provider named by the option providerKey
     * ("class:<provider>", default the given one) holds it under "<provider>.truststore", else under "<provider>".
     */
    public static KeyStore loadTrustStore(Map<String, ?> options, String providerKey, String defaultProvider)
            throws IOException, GeneralSecurityException {
        Object provider = options.get(providerKey);
        String prefix = provider == null ? defaultProvider : provider.toString().replaceFirst("^class:", "");
        KeyStore trustStore = load(options, prefix + ".truststore");
        return trustStore != null ? trustStore : load(options, prefix);
    }

    /** The alias of the key to sign with: the option under the prefix, else the store's first key entry. */
    public static String keyAlias(KeyStore keyStore, Map<String, ?> options, String prefix) throws GeneralSecurityException {
        Object alias = options.get(prefix + KEY_ALIAS);
        if (alias != null) {
            return alias.toString();
        }
        for (java.util.Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements();) {
            String candidate = aliases.nextElement();
            if (keyStore.isKeyEntry(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /** The password of the key to sign with: the option under the prefix, else the store's password. */
    public static String keyPassword(Map<String, ?> options, String prefix) {
        Object password = options.get(prefix + KEY_PASSWORD);
        if (password == null) {
            password = options.get(prefix + PASSWORD);
        }
        return password == null ? null : password.toString();
    }

    /** The keystore password under the prefix (null if none). */
    public static char[] password(Map<String, ?> options, String prefix) {
        Object password = options.get(prefix + PASSWORD);
        return password == null ? null : password.toString().toCharArray();
    }

    private static InputStream open(String location) throws IOException {
        File file = new File(location);
        if (file.exists()) {
            return new FileInputStream(file);
        }
        return new URL(location).openStream();
    }
}
