// Stand-in for the maker's security library (not served by any registry). Obfuscated values are recognised
// by their prefix and refused: this stand-in decodes none of them, so such settings stay unsupported.
package com.tibco.security;

public final class ObfuscationEngine {
    /** The mark this stand-in takes as the start of an obfuscated value. */
    public static final String ENCRYPTION_PREFIX = "{obfuscated}";

    private ObfuscationEngine() {
    }

    public static boolean hasEncryptionPrefix(String value) {
        return value != null && value.startsWith(ENCRYPTION_PREFIX);
    }

    public static char[] decrypt(String value) throws AXSecurityException {
        throw new AXSecurityException("Obfuscated values are not supported; give the value in plain text");
    }
}
