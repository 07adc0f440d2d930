// Stand-in for the maker's utility library (not served by any registry): Base64 decoding, handed on to the JDK.
package com.tibco.neo.util;

public final class Base64 {
    private Base64() {
    }

    /** Decodes Base64 text; line breaks are allowed. */
    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
