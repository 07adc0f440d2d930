// Stand-in for the security framework (not served by any registry): makes the WS-Security builders of an
// identity (its signing key and trust store), with the algorithms set on it.
package com.tibco.trinity.runtime.core.provider.identity;

import java.security.KeyStore;

import com.tibco.trinity.runtime.core.wss.IEncryptBuilder;
import com.tibco.trinity.runtime.core.wss.ISignBuilder;
import com.tibco.trinity.runtime.core.wss.enums.CanonAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.DigestAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyEncryptAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;
import com.tibco.trinity.runtime.core.wss.enums.SignAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.SymmEncryptAlgorEnum;
import com.tibco.trinity.runtime.core.wss.impl.EncryptBuilder;
import com.tibco.trinity.runtime.core.wss.impl.SAMLSignBuilder;
import com.tibco.trinity.runtime.core.wss.impl.SignBuilder;

public class WSSBuilderFactory {

    private final KeyStore keyStore;
    private final String keyAlias;
    private final String keyPassword;
    private final KeyStore trustStore;
    private KeyTypeEnum keyType;
    private CanonAlgorEnum canonAlgorithm;
    private SignAlgorEnum signatureAlgorithm;
    private DigestAlgorEnum digestAlgorithm;
    private SymmEncryptAlgorEnum encryptionAlgorithm;
    private KeyEncryptAlgorEnum keyEncryptionAlgorithm;

    /** A factory signing with the key under the alias of the key store and encrypting for the trust store's certificates. */
    public WSSBuilderFactory(KeyStore keyStore, String keyAlias, String keyPassword, KeyStore trustStore) {
        this.keyStore = keyStore;
        this.keyAlias = keyAlias;
        this.keyPassword = keyPassword;
        this.trustStore = trustStore;
    }

    public ISignBuilder getSignBuilder() {
        return configure(new SignBuilder(keyStore, keyAlias, keyPassword));
    }

    public IEncryptBuilder getEncryptBuilder() {
        EncryptBuilder builder = new EncryptBuilder(trustStore);
        if (keyType != null) {
            builder.setKeyType(keyType);
        }
        if (encryptionAlgorithm != null) {
            builder.setSymmEncryptAlgor(encryptionAlgorithm);
        }
        if (keyEncryptionAlgorithm != null) {
            builder.setKeyEncryptAlgor(keyEncryptionAlgorithm);
        }
        return builder;
    }

    /** A builder putting the SAML 1.1 assertion in the message and signing the message. */
    public ISignBuilder getSignSAMLBuilder(org.opensaml.saml1.core.Assertion assertion) {
        return configure(new SAMLSignBuilder(assertion, keyStore, keyAlias, keyPassword));
    }

    /** A builder putting the SAML 2 assertion in the message and signing the message. */
    public ISignBuilder getSignSAMLBuilder(org.opensaml.saml2.core.Assertion assertion) {
        return configure(new SAMLSignBuilder(assertion, keyStore, keyAlias, keyPassword));
    }

    private ISignBuilder configure(ISignBuilder builder) {
        if (keyType != null) {
            builder.setKeyType(keyType);
        }
        if (canonAlgorithm != null) {
            builder.setCanonAlgor(canonAlgorithm);
        }
        if (signatureAlgorithm != null) {
            builder.setSignAlgor(signatureAlgorithm);
        }
        if (digestAlgorithm != null) {
            builder.setDigestAlgor(digestAlgorithm);
        }
        return builder;
    }

    public void setKeyType(KeyTypeEnum keyType) {
        this.keyType = keyType;
    }

    public void setCanonAlgorithm(CanonAlgorEnum algorithm) {
        this.canonAlgorithm = algorithm;
    }

    public void setSignatureAlgorithm(SignAlgorEnum algorithm) {
        this.signatureAlgorithm = algorithm;
    }

    public void setDigestAlgorithm(DigestAlgorEnum algorithm) {
        this.digestAlgorithm = algorithm;
    }

    public void setEncryptionAlgorithm(SymmEncryptAlgorEnum algorithm) {
        this.encryptionAlgorithm = algorithm;
    }

    public void setKeyEncryptionAlgorithm(KeyEncryptAlgorEnum algorithm) {
        this.keyEncryptionAlgorithm = algorithm;
    }
}
