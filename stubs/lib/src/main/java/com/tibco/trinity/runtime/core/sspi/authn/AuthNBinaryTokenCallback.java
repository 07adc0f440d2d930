// Stand-in for the security framework (not served by any registry): asks for a binary security token
// (SPNEGO, SiteMinder session, X.509 certificates) and the protected resource or service name.
package com.tibco.trinity.runtime.core.sspi.authn;

import java.security.cert.X509Certificate;

import javax.security.auth.callback.Callback;

public class AuthNBinaryTokenCallback implements Callback {

    public enum BinaryTokenType {
        spnego, siteminder, x509Certificate
    }

    private byte[] token;
    private BinaryTokenType tokenType;
    private X509Certificate[] certificates;
    private String name;

    public byte[] getToken() {
        return token;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    public BinaryTokenType getTokenType() {
        return tokenType;
    }

    public void setTokenType(BinaryTokenType tokenType) {
        this.tokenType = tokenType;
    }

    public X509Certificate[] getCertificates() {
        return certificates;
    }

    public void setCertificates(X509Certificate[] certificates) {
        this.certificates = certificates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
