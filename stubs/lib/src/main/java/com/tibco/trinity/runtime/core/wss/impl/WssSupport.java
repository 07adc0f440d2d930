// Stand-in for the security framework (not served by any registry): what the WS-Security builders share.
package com.tibco.trinity.runtime.core.wss.impl;

import java.security.KeyStore;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Merlin;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;

public final class WssSupport {

    static {
        WSSConfig.init();
    }

    private WssSupport() {
    }

    /** A WSS4J crypto over the key store and trust store (either may be null). */
    public static Merlin crypto(KeyStore keyStore, KeyStore trustStore) {
        Merlin crypto = new Merlin();
        crypto.setKeyStore(keyStore);
        crypto.setTrustStore(trustStore);
        return crypto;
    }

    /** The document of a DOMSource. */
    public static Document document(Source source) throws WSSecurityException {
        if (!(source instanceof DOMSource) || ((DOMSource) source).getNode() == null) {
            throw new WSSecurityException("The message must be a DOMSource");
        }
        Node node = ((DOMSource) source).getNode();
        return node instanceof Document ? (Document) node : node.getOwnerDocument();
    }

    /** WSS4J's key identifier for a key type. */
    public static int keyIdentifier(KeyTypeEnum keyType) {
        switch (keyType) {
        case ISSUER_SERIAL:
            return WSConstants.ISSUER_SERIAL;
        case X509_KEY_IDENTIFIER:
            return WSConstants.X509_KEY_IDENTIFIER;
        case SKI_KEY_IDENTIFIER:
            return WSConstants.SKI_KEY_IDENTIFIER;
        case THUMBPRINT:
            return WSConstants.THUMBPRINT_IDENTIFIER;
        default:
            return WSConstants.BST_DIRECT_REFERENCE;
        }
    }
}
