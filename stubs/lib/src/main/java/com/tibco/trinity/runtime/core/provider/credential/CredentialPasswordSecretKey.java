// Stand-in for the security framework (not served by any registry): a user name and password kept as a
// secret key (encoded as UTF-8 "user:password").
package com.tibco.trinity.runtime.core.provider.credential;

import java.nio.charset.Charset;

import javax.crypto.SecretKey;

public class CredentialPasswordSecretKey implements SecretKey {

    private static final long serialVersionUID = 1L;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String username;
    private final char[] password;

    public CredentialPasswordSecretKey(String username, char[] password) {
        this.username = username;
        this.password = password.clone();
    }

    /** The credential of an encoded "user:password" key. */
    public static CredentialPasswordSecretKey decode(byte[] encoded) {
        String text = new String(encoded, UTF8);
        int colon = text.indexOf(':');
        if (colon < 0) {
            throw new IllegalArgumentException("Not a user:password credential");
        }
        return new CredentialPasswordSecretKey(text.substring(0, colon), text.substring(colon + 1).toCharArray());
    }

    public String getUsername() {
        return username;
    }

    public char[] getPassword() {
        return password.clone();
    }

    @Override
    public String getAlgorithm() {
        return "PASSWORD";
    }

    @Override
    public String getFormat() {
        return "RAW";
    }

    @Override
    public byte[] getEncoded() {
        return (username + ":" + new String(password)).getBytes(UTF8);
    }
}
