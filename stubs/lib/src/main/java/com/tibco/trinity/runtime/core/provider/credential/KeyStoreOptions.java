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
