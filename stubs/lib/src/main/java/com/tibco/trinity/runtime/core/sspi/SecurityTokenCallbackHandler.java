// Stand-in for the security framework (not served by any registry): hands a login module the security token
// to sign in with (binary token, certificates, SAML assertion or SOAP message) and keeps the WS-Security
// results the module hands back.
package com.tibco.trinity.runtime.core.sspi;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.spi.LoginModule;
import javax.xml.transform.Source;

import com.tibco.trinity.runtime.core.sspi.authn.AuthNBinaryTokenCallback;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNSecurityTokenCallback;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResultCallback;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResults;

public class SecurityTokenCallbackHandler implements CallbackHandler {

    private final byte[] binaryToken;
    private final AuthNBinaryTokenCallback.BinaryTokenType binaryTokenType;
    private final X509Certificate[] certificates;
    private final org.opensaml.saml1.core.Assertion saml11Assertion;
    private final org.opensaml.saml2.core.Assertion saml20Assertion;
    private final String name;
    private final Source xmlToken;
    private final CallbackHandler delegate;
    private final LoginModule loginModule;
    private AuthNWSSResults wssResult;

    /** A binary token (or certificates) for the named protected resource or service. */
    public SecurityTokenCallbackHandler(byte[] binaryToken, AuthNBinaryTokenCallback.BinaryTokenType type,
            X509Certificate[] certificates, String name, CallbackHandler delegate) {
        this(binaryToken, type, certificates, null, null, name, null, delegate, null);
    }

    public SecurityTokenCallbackHandler(org.opensaml.saml1.core.Assertion saml11Assertion,
            org.opensaml.saml2.core.Assertion saml20Assertion, X509Certificate[] certificates, String name,
            Source xmlToken, LoginModule loginModule) {
        this(null, null, certificates, saml11Assertion, saml20Assertion, name, xmlToken, null, loginModule);
    }

    public SecurityTokenCallbackHandler(org.opensaml.saml1.core.Assertion saml11Assertion,
            org.opensaml.saml2.core.Assertion saml20Assertion, X509Certificate[] certificates, String name,
            Source xmlToken, CallbackHandler delegate, LoginModule loginModule) {
        this(null, null, certificates, saml11Assertion, saml20Assertion, name, xmlToken, delegate, loginModule);
    }

    public SecurityTokenCallbackHandler(byte[] binaryToken, AuthNBinaryTokenCallback.BinaryTokenType type,
            X509Certificate[] certificates, org.opensaml.saml1.core.Assertion saml11Assertion,
            org.opensaml.saml2.core.Assertion saml20Assertion, String name, Source xmlToken,
            CallbackHandler delegate, LoginModule loginModule) {
        this.binaryToken = binaryToken;
        this.binaryTokenType = type;
        this.certificates = certificates;
        this.saml11Assertion = saml11Assertion;
        this.saml20Assertion = saml20Assertion;
        this.name = name;
        this.xmlToken = xmlToken;
        this.delegate = delegate;
        this.loginModule = loginModule;
    }

    @Override
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        for (Callback callback : callbacks) {
            if (callback instanceof AuthNBinaryTokenCallback) {
                AuthNBinaryTokenCallback tokenCallback = (AuthNBinaryTokenCallback) callback;
                tokenCallback.setToken(binaryToken);
                tokenCallback.setTokenType(binaryTokenType);
                tokenCallback.setCertificates(certificates);
                tokenCallback.setName(name);
            } else if (callback instanceof AuthNSecurityTokenCallback) {
                ((AuthNSecurityTokenCallback) callback).set(saml11Assertion, saml20Assertion, certificates, name,
                        xmlToken, loginModule);
            } else if (callback instanceof AuthNWSSResultCallback) {
                wssResult = ((AuthNWSSResultCallback) callback).getResult();
            } else if (delegate != null) {
                delegate.handle(new Callback[] { callback });
            } else {
                throw new UnsupportedCallbackException(callback);
            }
        }
    }

    /** The WS-Security results of the last login (null if none). */
    public AuthNWSSResults getWssResult() {
        return wssResult;
    }
}
