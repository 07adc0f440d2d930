// Stand-in for the security framework (not served by any registry): the SAML sign-in provider: accepts the
// SAML 2 assertion the callbacks give if it is valid now and, when signed, signed by a certificate the trust
// store (keystore options, ".truststore") trusts; an unsigned one is signed with the configured key, if any.
package com.tibco.trinity.runtime.core.provider.authn;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;

import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNSecurityTokenCallback;

public class SamlLoginModule extends AuthNLoginModule {

    public SamlLoginModule(Map<String, ?> providerOptions) {
        super(providerOptions);
    }

    @Override
    protected void authenticate() throws LoginException {
        AuthNSecurityTokenCallback token = new AuthNSecurityTokenCallback();
        handle(token);
        Assertion assertion = token.getSaml20Assertion();
        if (assertion == null) {
            throw new FailedLoginException("No SAML 2 assertion to sign in with");
        }
        String prefix = KeyStoreOptions.CORE_KEYSTORE;
        try {
            SamlTokens.verify(assertion, KeyStoreOptions.loadTrustStore(options,
                    "com.tibco.trinity.runtime.core.provider.identity.trust.trustStoreServiceProvider", prefix));
            SamlTokens.marshall(assertion);
            KeyStore keyStore = KeyStoreOptions.load(options, prefix);
            if (!assertion.isSigned() && keyStore != null) {
                SamlTokens.sign(assertion, keyStore, KeyStoreOptions.keyAlias(keyStore, options, prefix),
                        KeyStoreOptions.keyPassword(options, prefix));
            }
        } catch (LoginException e) {
            throw e;
        } catch (Exception e) {
            throw SamlTokens.failure("Cannot read the keystore", e);
        }
        String name = assertion.getSubject() != null && assertion.getSubject().getNameID() != null
                ? assertion.getSubject().getNameID().getValue() : assertion.getID();
        addAssertion(name, assertion, roles(assertion));
    }

    /** The values of the assertion's "roles" attributes. */
    static List<String> roles(Assertion assertion) {
        List<String> roles = new ArrayList<String>();
        for (AttributeStatement statement : assertion.getAttributeStatements()) {
            for (Attribute attribute : statement.getAttributes()) {
                if (SamlTokens.ROLES.equals(attribute.getName())) {
                    for (int i = 0; i < attribute.getAttributeValues().size(); i++) {
                        String value = attribute.getAttributeValues().get(i).getDOM() == null
                                ? AuthNCredentialSelector.firstValue(attribute)
                                : attribute.getAttributeValues().get(i).getDOM().getTextContent();
                        roles.add(value);
                    }
                }
            }
        }
        return roles;
    }
}
