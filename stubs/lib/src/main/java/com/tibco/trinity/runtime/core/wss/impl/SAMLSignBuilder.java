// Stand-in for the security framework (not served by any registry): puts a SAML assertion in a SOAP message's
// Security header (WSS4J's WSSecSAMLToken) and signs the message (sender-vouches).
package com.tibco.trinity.runtime.core.wss.impl;

import java.security.KeyStore;

import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecSAMLToken;
import org.apache.ws.security.saml.ext.AssertionWrapper;
import org.opensaml.common.SAMLObject;
import org.w3c.dom.Document;

public class SAMLSignBuilder extends SignBuilder {

    private final SAMLObject assertion;

    public SAMLSignBuilder(SAMLObject assertion, KeyStore keyStore, String alias, String keyPassword) {
        super(keyStore, alias, keyPassword);
        this.assertion = assertion;
    }

    @Override
    protected void beforeSigning(Document doc, WSSecHeader header) throws WSSecurityException {
        super.beforeSigning(doc, header);
        AssertionWrapper wrapper = new AssertionWrapper(assertion);
        WSSecSAMLToken token = new WSSecSAMLToken();
        token.build(doc, wrapper, header);
    }
}
