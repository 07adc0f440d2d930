// Stand-in for the security framework (not served by any registry): how a signature or encryption refers to its key.
package com.tibco.trinity.runtime.core.wss.enums;

public enum KeyTypeEnum {
    BST_DIRECT_REFERENCE("DirectReference"),
    ISSUER_SERIAL("IssuerSerial"),
    X509_KEY_IDENTIFIER("X509KeyIdentifier"),
    SKI_KEY_IDENTIFIER("SKIKeyIdentifier"),
    THUMBPRINT("Thumbprint");

    private final String uri;

    KeyTypeEnum(String uri) {
        this.uri = uri;
    }

    /** The algorithm's URI (for key types, the WSS4J key identifier name). */
    public String getURI() {
        return uri;
    }
}
