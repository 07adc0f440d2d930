// Stand-in for the security framework (not served by any registry): key transport and key wrap algorithms.
package com.tibco.trinity.runtime.core.wss.enums;

public enum KeyEncryptAlgorEnum {
    RSA15("http://www.w3.org/2001/04/xmlenc#rsa-1_5"),
    RSAOEP("http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p"),
    KW_AES128("http://www.w3.org/2001/04/xmlenc#kw-aes128"),
    KW_AES192("http://www.w3.org/2001/04/xmlenc#kw-aes192"),
    KW_AES256("http://www.w3.org/2001/04/xmlenc#kw-aes256"),
    KW_TRIPLEDES("http://www.w3.org/2001/04/xmlenc#kw-tripledes");

    private final String uri;

    KeyEncryptAlgorEnum(String uri) {
        this.uri = uri;
    }

    /** The algorithm's URI (for key types, the WSS4J key identifier name). */
    public String getURI() {
        return uri;
    }
}
