// Stand-in for the security framework (not served by any registry): signature algorithms.
package com.tibco.trinity.runtime.core.wss.enums;

public enum SignAlgorEnum {
    RSA_SHA1("http://www.w3.org/2000/09/xmldsig#rsa-sha1"),
    RSA_SHA256("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256"),
    HMAC_SHA1("http://www.w3.org/2000/09/xmldsig#hmac-sha1");

    private final String uri;

    SignAlgorEnum(String uri) {
        this.uri = uri;
    }

    /** The algorithm's URI (for key types, the WSS4J key identifier name). */
    public String getURI() {
        return uri;
    }
}
