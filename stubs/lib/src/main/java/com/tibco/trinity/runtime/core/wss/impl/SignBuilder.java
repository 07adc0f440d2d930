// Stand-in for the security framework (not served by any registry): signs a SOAP message with a key of a
// keystore through WSS4J's WSSecSignature (and WSSecTimestamp).
package com.tibco.trinity.runtime.core.wss.impl;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMResult;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSEncryptionPart;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecSignature;
import org.apache.ws.security.message.WSSecTimestamp;
import org.apache.ws.security.util.WSSecurityUtil;
import org.w3c.dom.Document;

import com.tibco.trinity.runtime.core.wss.ISignBuilder;
import com.tibco.trinity.runtime.core.wss.enums.CanonAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.DigestAlgorEnum;
import com.tibco.trinity.runtime.core.wss.enums.KeyTypeEnum;
import com.tibco.trinity.runtime.core.wss.enums.SignAlgorEnum;

public class SignBuilder implements ISignBuilder {

    private final KeyStore keyStore;
    private final String alias;
    private final String keyPassword;
    private KeyTypeEnum keyType = KeyTypeEnum.BST_DIRECT_REFERENCE;
    private CanonAlgorEnum canonAlgor = CanonAlgorEnum.XML_EXC_C14N;
    private SignAlgorEnum signAlgor = SignAlgorEnum.RSA_SHA1;
    private DigestAlgorEnum digestAlgor = DigestAlgorEnum.SHA1;
    private int timeToLive;
    private String soapActor;
    private List<WSEncryptionPart> parts;

    /** A builder signing with the key under the alias (its password given). */
    public SignBuilder(KeyStore keyStore, String alias, String keyPassword) {
        this.keyStore = keyStore;
        this.alias = alias;
        this.keyPassword = keyPassword;
    }

    @Override
    public void setKeyType(KeyTypeEnum keyType) {
        this.keyType = keyType;
    }

    @Override
    public void setCanonAlgor(CanonAlgorEnum algorithm) {
        this.canonAlgor = algorithm;
    }

    @Override
    public void setSignAlgor(SignAlgorEnum algorithm) {
        this.signAlgor = algorithm;
    }

    @Override
    public void setDigestAlgor(DigestAlgorEnum algorithm) {
        this.digestAlgor = algorithm;
    }

    @Override
    public void setTimeToLive(int seconds) {
        this.timeToLive = seconds;
    }

    @Override
    public void setSoapActor(String actor) {
        this.soapActor = actor;
    }

    @Override
    public void setParts(Vector<WSEncryptionPart> parts) {
        this.parts = parts == null ? null : new ArrayList<WSEncryptionPart>(parts);
    }

    @Override
    public Result build(Source message) throws WSSecurityException {
        Document doc = WssSupport.document(message);
        WSSecHeader header = header(doc);
        beforeSigning(doc, header);
        sign(doc, header);
        return new DOMResult(doc);
    }

    /** The message's Security header for this builder's actor. */
    protected WSSecHeader header(Document doc) throws WSSecurityException {
        WSSecHeader header = new WSSecHeader();
        if (soapActor != null && !soapActor.isEmpty()) {
            header.setActor(soapActor);
        }
        header.insertSecurityHeader(doc);
        return header;
    }

    /** Adds what must be signed besides the parts (here a Timestamp when a time to live is set). */
    protected void beforeSigning(Document doc, WSSecHeader header) throws WSSecurityException {
        if (timeToLive > 0) {
            WSSecTimestamp timestamp = new WSSecTimestamp();
            timestamp.setTimeToLive(timeToLive);
            timestamp.build(doc, header);
            addPart(doc, new WSEncryptionPart(timestamp.getId()));
        }
    }

    /** Adds a part to sign, besides the configured ones (the Body when none were configured). */
    protected void addPart(Document doc, WSEncryptionPart part) {
        if (parts == null || parts.isEmpty()) {
            parts = new ArrayList<WSEncryptionPart>();
            parts.add(new WSEncryptionPart(WSConstants.ELEM_BODY,
                    WSSecurityUtil.getSOAPNamespace(doc.getDocumentElement()), "Content"));
        }
        parts.add(part);
    }

    protected void sign(Document doc, WSSecHeader header) throws WSSecurityException {
        if (signAlgor == SignAlgorEnum.HMAC_SHA1) {
            throw new WSSecurityException("HMAC (Kerberos) signatures are not supported");
        }
        if (keyStore == null || alias == null) {
            throw new WSSecurityException("No signing key configured");
        }
        WSSecSignature signature = new WSSecSignature();
        signature.setUserInfo(alias, keyPassword);
        signature.setKeyIdentifierType(WssSupport.keyIdentifier(keyType));
        signature.setSignatureAlgorithm(signAlgor.getURI());
        signature.setDigestAlgo(digestAlgor.getURI());
        signature.setSigCanonicalization(canonAlgor.getURI());
        if (parts != null && !parts.isEmpty()) {
            signature.setParts(parts);
        }
        signature.build(doc, WssSupport.crypto(keyStore, null), header);
    }
}
