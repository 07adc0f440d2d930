// Stand-in for the security framework (not served by any registry): the identity-trust provider's
// connection: a trust store from the options of the credential provider named by trustStoreServiceProvider.
package com.tibco.trinity.runtime.core.provider.identity;

import java.security.KeyStore;
import java.util.Map;

import org.apache.ws.security.WSSecurityException;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;
import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;

public class IdentityTrustConnection implements IdentityTrust, ConnectorConnection {

    public static final String TRUST_STORE_SERVICE_PROVIDER =
            "com.tibco.trinity.runtime.core.provider.identity.trust.trustStoreServiceProvider";

    private final ConnectorManagedConnection managedConnection;

    public IdentityTrustConnection(ConnectorManagedConnection managedConnection) {
        this.managedConnection = managedConnection;
    }

    /** The trust store (null if none is configured). */
    public KeyStore getTrustStore() throws WSSecurityException {
        try {
            return KeyStoreOptions.loadTrustStore(managedConnection.getOptions(), TRUST_STORE_SERVICE_PROVIDER,
                    KeyStoreOptions.CORE_KEYSTORE);
        } catch (Exception e) {
            throw new WSSecurityException("Cannot read the trust store", e);
        }
    }

    @Override
    public WSSBuilderFactory getWSSBuilderFactory(String kerberosServiceName, String kerberosServiceTicket)
            throws WSSecurityException {
        if (kerberosServiceName != null) {
            throw new WSSecurityException("Kerberos is not supported: " + kerberosServiceName);
        }
        return new WSSBuilderFactory(null, null, null, getTrustStore());
    }

    public Map<String, Object> getOptions() {
        return managedConnection.getOptions();
    }

    @Override
    public void closeConnection() {
    }
}
