// Stand-in for the security framework (not served by any registry): the WS-Security sign-in provider: hands
// the SOAP message the callbacks give to WSS4J's WSSecurityEngine (keys and trust from the keystore options,
// UsernameToken passwords from the users file), signs in the tokens found (UsernameToken, X.509 signer, SAML) and hands the results back.
// Its keystores also sign and encrypt the outbound messages of the rules that name it (IdentitySubject, IdentityTrust).
package com.tibco.trinity.runtime.core.provider.authn;

import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.xml.transform.dom.DOMSource;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.WSSConfig;
import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSUsernameTokenPrincipal;
import org.apache.ws.security.components.crypto.Merlin;
import org.apache.ws.security.saml.ext.AssertionWrapper;
import org.apache.ws.security.util.Base64;
import org.opensaml.saml2.core.Assertion;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;
import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubject;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubjectConnection;
import com.tibco.trinity.runtime.core.provider.identity.IdentityTrust;
import com.tibco.trinity.runtime.core.provider.identity.WSSBuilderFactory;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNSecurityTokenCallback;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResultCallback;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNWSSResults;
import com.tibco.trinity.runtime.core.wss.impl.WssSupport;

public class WssLoginModule extends AuthNLoginModule implements IdentitySubject, IdentityTrust {

    public static final String BSP_COMPLIANT = "com.tibco.trinity.runtime.core.provider.authn.wss.wssBspCompliant";
    public static final String X509_CONTEXT = "urn:oasis:names:tc:SAML:2.0:ac:classes:X509";

    public WssLoginModule(Map<String, ?> providerOptions) {
        super(providerOptions);
    }

    private IdentitySubject identity() {
        return new IdentitySubjectConnection(new ConnectorManagedConnection("com.tibco.trinity.runtime.core.provider.authn.wss", options));
    }

    @Override
    public KeyStore getCredentialStore() throws java.security.KeyStoreException {
        return identity().getCredentialStore();
    }

    @Override
    public WSSBuilderFactory getWSSBuilderFactory() throws org.apache.ws.security.WSSecurityException {
        return identity().getWSSBuilderFactory();
    }

    @Override
    public WSSBuilderFactory getWSSBuilderFactory(String kerberosServiceName, String kerberosServiceTicket)
            throws org.apache.ws.security.WSSecurityException {
        return identity().getWSSBuilderFactory(kerberosServiceName, kerberosServiceTicket);
    }

    @Override
    protected void authenticate() throws LoginException {
        AuthNSecurityTokenCallback token = new AuthNSecurityTokenCallback();
        handle(token);
        if (!(token.getXmlToken() instanceof DOMSource)) {
            throw new FailedLoginException("No SOAP message to process");
        }
        Node node = ((DOMSource) token.getXmlToken()).getNode();
        Document document = node instanceof Document ? (Document) node : node.getOwnerDocument();
        String prefix = KeyStoreOptions.CORE_KEYSTORE;
        List<WSSecurityEngineResult> results;
        UserStore users = null;
        try {
            KeyStore keyStore = KeyStoreOptions.load(options, prefix);
            KeyStore trustStore = KeyStoreOptions.load(options, prefix + ".truststore");
            Merlin crypto = WssSupport.crypto(keyStore, trustStore != null ? trustStore : keyStore);
            String bsp = option(BSP_COMPLIANT) != null ? option(BSP_COMPLIANT) : System.getProperty(BSP_COMPLIANT);
            WSSConfig config = WSSConfig.getNewInstance();
            config.setWsiBSPCompliant(Boolean.parseBoolean(bsp));
            WSSecurityEngine engine = new WSSecurityEngine();
            engine.setWssConfig(config);
            final String keyPassword = KeyStoreOptions.keyPassword(options, prefix);
            final UserStore userStore = hasUsersFile() ? UserStore.load(options) : null;
            users = userStore;
            results = engine.processSecurityHeader(document, null, new CallbackHandler() {
                @Override
                public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
                    for (Callback callback : callbacks) {
                        if (!(callback instanceof WSPasswordCallback)) {
                            throw new UnsupportedCallbackException(callback);
                        }
                        WSPasswordCallback password = (WSPasswordCallback) callback;
                        if (password.getUsage() == WSPasswordCallback.USERNAME_TOKEN) {
                            password.setPassword(userStore == null ? null : userStore.password(password.getIdentifier()));
                        } else {
                            password.setPassword(keyPassword);
                        }
                    }
                }
            }, crypto, crypto);
        } catch (LoginException e) {
            throw e;
        } catch (Exception e) {
            throw SamlTokens.failure("WS-Security processing failed", e);
        }
        if (results == null || results.isEmpty()) {
            throw new FailedLoginException("The message has no WS-Security header");
        }
        for (WSSecurityEngineResult result : results) {
            int action = ((Integer) result.get(WSSecurityEngineResult.TAG_ACTION)).intValue();
            if (action == WSConstants.UT) {
                String user = ((WSUsernameTokenPrincipal) result.get(WSSecurityEngineResult.TAG_PRINCIPAL)).getName();
                List<String> roles = users == null ? Collections.<String>emptyList() : users.roles(user);
                addAssertion(user, SamlTokens.issue(user, PasswordLoginModule.PASSWORD_CONTEXT, roles,
                        Collections.singletonMap("authentication-method", "UsernameTokenProfile")), roles);
            } else if (action == WSConstants.SIGN && result.get(WSSecurityEngineResult.TAG_X509_CERTIFICATE) != null) {
                X509Certificate certificate = (X509Certificate) result.get(WSSecurityEngineResult.TAG_X509_CERTIFICATE);
                Map<String, String> internal = new LinkedHashMap<String, String>();
                internal.put("authentication-method", "X509TokenProfile");
                try {
                    internal.put("X509Token", Base64.encode(certificate.getEncoded()));
                } catch (Exception e) {
                    throw SamlTokens.failure("Cannot encode the signer's certificate", e);
                }
                String user = certificate.getSubjectX500Principal().getName();
                addAssertion(user, SamlTokens.issue(user, X509_CONTEXT, new ArrayList<String>(), internal),
                        Collections.<String>emptyList());
            } else if (action == WSConstants.ST_SIGNED || action == WSConstants.ST_UNSIGNED) {
                Assertion assertion = ((AssertionWrapper) result.get(WSSecurityEngineResult.TAG_SAML_ASSERTION)).getSaml2();
                if (assertion != null) {
                    String user = assertion.getSubject() != null && assertion.getSubject().getNameID() != null
                            ? assertion.getSubject().getNameID().getValue() : assertion.getID();
                    addAssertion(user, assertion, SamlLoginModule.roles(assertion));
                    }
            }
        }
        handle(new AuthNWSSResultCallback(new AuthNWSSResults(results, document)));
    }

    private boolean hasUsersFile() {
        for (String key : options.keySet()) {
            if (key.endsWith(UserStore.USERS_FILE)) {
                return true;
            }
        }
        return false;
    }
}
