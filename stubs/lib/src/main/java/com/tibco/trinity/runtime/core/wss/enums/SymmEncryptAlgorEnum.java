// Stand-in for the security framework (not served by any registry): symmetric encryption algorithms.
package com.tibco.trinity.runtime.core.wss.enums;

public enum SymmEncryptAlgorEnum {
    AES128("http://www.w3.org/2001/04/xmlenc#aes128-cbc"),
    AES192("http://www.w3.org/2001/04/xmlenc#aes192-cbc"),
    AES256("http://www.w3.org/2001/04/xmlenc#aes256-cbc"),
    TRIPLEDES("http://www.w3.org/2001/04/xmlenc#tripledes-cbc");

    private final String uri;

    SymmEncryptAlgorEnum(String uri) {
        this.uri = uri;
    }

    /** The algorithm's URI (for key types, the WSS4J key identifier name). */
    public String getURI() {
        return uri;
    }
}
