// Stand-in for the security framework (not served by any registry): the trust provider's connection (a trust
// store from the options of the credential provider it names).
package com.tibco.trinity.runtime.base.provider.identity;

import java.security.KeyStore;
import java.util.Map;

import javax.jms.JMSException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;
import com.tibco.trinity.runtime.core.provider.credential.KeyStoreOptions;

public class IdentityTrustConnection implements ConnectorConnection {

    public static final String TRUST_STORE_SERVICE_PROVIDER =
            "com.tibco.trinity.runtime.base.provider.identity.trust.trustStoreServiceProvider";

    private final ConnectorManagedConnection managedConnection;

    public IdentityTrustConnection(ConnectorManagedConnection managedConnection) {
        this.managedConnection = managedConnection;
    }

    /** A builder whose factories trust the certificates of the configured trust store. */
    public IdentityEMSConnectionFactoryBuilder getEMSConnectionFactoryBuilder() throws JMSException {
        Map<String, Object> options = managedConnection.getOptions();
        try {
            KeyStore trustStore = KeyStoreOptions.loadTrustStore(options, TRUST_STORE_SERVICE_PROVIDER,
                    "com.tibco.trinity.runtime.base.provider.credential.keystore");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return new IdentityEMSConnectionFactoryBuilder(sslContext);
        } catch (Exception e) {
            JMSException jmsException = new JMSException("Cannot read the trust store: " + e);
            jmsException.setLinkedException(e);
            throw jmsException;
        }
    }

    @Override
    public void closeConnection() {
    }
}
