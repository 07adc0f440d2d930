// Stand-in for the security framework (not served by any registry): encrypts parts of a SOAP message for a
// recipient's certificate through WSS4J's WSSecEncrypt.
package com.tibco.trinity.runtime.core.wss.impl;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;

import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.message.WSSecEncrypt;
import org.apache.ws.security.message.WSSecHeader;
import org.w3c.dom.Document;

import com.tibco.trinity.runtime.core.wss.IEncryptBuilder;
import com.tibco.trinity.runtime.core.wss.enums.KeyEncryptAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;
import com.tibco.trinity.runtime.core.wss.enums.SymmEncryptAlgorEnum;

public class EncryptBuilder implements IEncryptBuilder {

    private final KeyStore trustStore;
    private KeyTypeEnum keyType = KeyTypeEnum.BST_DIRECT_REFERENCE;
    private KeyEncryptAlgorEnum keyEncryptAlgor = KeyEncryptAlgorEnum.RSAOEP;
    private SymmEncryptAlgorEnum symmEncryptAlgor = SymmEncryptAlgorEnum.AES128;
    private String alias;
    private X509Certificate recipient;
    private Vector<WSEncryptionPart> parts;

    /** A builder finding recipients by alias in the trust store (null: recipients are set as certificates). */
    public EncryptBuilder(KeyStore trustStore) {
        this.trustStore = trustStore;
    }

    @Override
    public void setKeyType(KeyTypeEnum keyType) {
        this.keyType = keyType;
    }

    @Override
    public void setKeyEncryptAlgor(KeyEncryptAlgorEnum algorithm) {
        this.keyEncryptAlgor = algorithm;
    }

    @Override
    public void setSymmEncryptAlgor(SymmEncryptAlgorEnum algorithm) {
        this.symmEncryptAlgor = algorithm;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public void setRecipient(X509Certificate certificate) {
        this.recipient = certificate;
    }

    @Override
    public void setParts(Vector<WSEncryptionPart> parts) {
        this.parts = parts;
    }

    @Override
    public Result build(Source message) throws WSSecurityException {
        Document doc = WssSupport.document(message);
        WSSecHeader header = new WSSecHeader();
        header.insertSecurityHeader(doc);
        WSSecEncrypt encrypt = new WSSecEncrypt();
        if (recipient != null) {
            encrypt.setUseThisCert(recipient);
        } else if (alias != null && trustStore != null) {
            encrypt.setUserInfo(alias);
        } else {
            throw new WSSecurityException("No recipient certificate for encryption");
        }
        encrypt.setKeyIdentifierType(WssSupport.keyIdentifier(keyType));
        encrypt.setKeyEnc(keyEncryptAlgor.getURI());
        encrypt.setSymmetricEncAlgorithm(symmEncryptAlgor.getURI());
        if (parts != null && !parts.isEmpty()) {
            encrypt.setParts(new ArrayList<WSEncryptionPart>(parts));
        }
        encrypt.build(doc, WssSupport.crypto(trustStore, trustStore), header);
        return new DOMResult(doc);
    }
}
