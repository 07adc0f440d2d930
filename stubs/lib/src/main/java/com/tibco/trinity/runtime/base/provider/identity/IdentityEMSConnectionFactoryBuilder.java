// Stand-in for the security framework (not served by any registry): makes a message-server connection
// factory open its SSL connections with the trust provider's trust store.
package com.tibco.trinity.runtime.base.provider.identity;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.net.ssl.SSLContext;

import org.apache.activemq.broker.SslContext;

import com.tibco.tibjms.TibjmsConnectionFactory;

public class IdentityEMSConnectionFactoryBuilder {

    private final SSLContext sslContext;

    IdentityEMSConnectionFactoryBuilder(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    /** A factory that opens the given factory's connections with this trust (ActiveMQ's current SSL context). */
    public ConnectionFactory getConnectionFactory(final TibjmsConnectionFactory factory) throws JMSException {
        final SslContext context = new SslContext();
        context.setSSLContext(sslContext);
        return new ConnectionFactory() {
            @Override
            public Connection createConnection() throws JMSException {
                return createConnection(null, null);
            }

            @Override
            public Connection createConnection(String user, String password) throws JMSException {
                SslContext previous = SslContext.getCurrentSslContext();
                SslContext.setCurrentSslContext(context);
                try {
                    return user == null && password == null ? factory.createConnection()
                            : factory.createConnection(user, password);
                } finally {
                    SslContext.setCurrentSslContext(previous);
                }
            }

            @Override
            public String toString() {
                return "SSL " + factory;
            }
        };
    }
}
