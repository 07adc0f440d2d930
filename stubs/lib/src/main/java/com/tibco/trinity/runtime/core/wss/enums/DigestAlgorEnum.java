// Stand-in for the security framework (not served by any registry): digest algorithms.
package com.tibco.trinity.runtime.core.wss.enums;

public enum DigestAlgorEnum {
    SHA1("http://www.w3.org/2000/09/xmldsig#sha1"),
    SHA256("http://www.w3.org/2001/04/xmlenc#sha256"),
    SHA512("http://www.w3.org/2001/04/xmlenc#sha512");

    private final String uri;

    DigestAlgorEnum(String uri) {
        this.uri = uri;
    }

    /** The algorithm's URI (for key types, the WSS4J key identifier name). */
    public String getURI() {
        return uri;
    }
}
