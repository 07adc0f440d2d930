// Stand-in for the security framework (not served by any registry): the identity-subject provider's
// connection: signing key, credential store and trust store from the keystore options
// (com.tibco.trinity.runtime.core.provider.credential.keystore[.credentialstore|.truststore].keyStore*).
package com.tibco.trinity.runtime.core.provider.identity;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Map;

import org.apache.ws.security.WSSecurityException;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;
import com.tibco.trinity.runtime.core.provider.credential.CredentialStore;
import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;

public class IdentitySubjectConnection implements IdentitySubject, ConnectorConnection {

    private final ConnectorManagedConnection managedConnection;

    public IdentitySubjectConnection(ConnectorManagedConnection managedConnection) {
        this.managedConnection = managedConnection;
    }

    @Override
    public KeyStore getCredentialStore() throws KeyStoreException {
        try {
            KeyStore store = KeyStoreOptions.load(managedConnection.getOptions(),
                    KeyStoreOptions.CORE_KEYSTORE + ".credentialstore");
            return store == null ? null : CredentialStore.wrap(store);
        } catch (KeyStoreException e) {
            throw e;
        } catch (Exception e) {
            throw new KeyStoreException(e);
        }
    }

    @Override
    public WSSBuilderFactory getWSSBuilderFactory() throws WSSecurityException {
        Map<String, Object> options = managedConnection.getOptions();
        String prefix = KeyStoreOptions.CORE_KEYSTORE;
        try {
            KeyStore keyStore = KeyStoreOptions.load(options, prefix);
            if (keyStore == null) {
                throw new WSSecurityException("No keystore configured for the identity");
            }
            KeyStore trustStore = KeyStoreOptions.load(options, prefix + ".truststore");
            return new WSSBuilderFactory(keyStore, KeyStoreOptions.keyAlias(keyStore, options, prefix),
                    KeyStoreOptions.keyPassword(options, prefix), trustStore);
        } catch (WSSecurityException e) {
            throw e;
        } catch (Exception e) {
            throw new WSSecurityException("Cannot read the identity's keystore", e);
        }
    }

    @Override
    public WSSBuilderFactory getWSSBuilderFactory(String kerberosServiceName, String kerberosServiceTicket)
            throws WSSecurityException {
        return getWSSBuilderFactory(kerberosServiceName);
    }

    /** The builders for a Kerberos service (refused: no Kerberos here) or, with null, this identity's key. */
    public WSSBuilderFactory getWSSBuilderFactory(String kerberosServiceName) throws WSSecurityException {
        if (kerberosServiceName != null) {
            throw new WSSecurityException("Kerberos is not supported: " + kerberosServiceName);
        }
        return getWSSBuilderFactory();
    }

    public Map<String, Object> getOptions() {
        return managedConnection.getOptions();
    }

    @Override
    public void closeConnection() {
    }
}
