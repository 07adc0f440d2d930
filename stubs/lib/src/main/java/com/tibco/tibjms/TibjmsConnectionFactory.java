// Stand-in for the message server's client library (not served by any registry): a JMS connection factory
// that hands on to Apache ActiveMQ's client. "tcp://host:port" URLs reach an ActiveMQ broker; a list of
// them ("a,b" or "a+b", a fault-tolerant pair) becomes an ActiveMQ failover URL.
package com.tibco.tibjms;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnectionFactory;

public class TibjmsConnectionFactory implements ConnectionFactory {
    private String serverUrl;
    private String userName;
    private String userPassword;
    private boolean sslAuthOnly;
    private int connAttemptCount = 2;
    private int connAttemptDelay = 500;
    private int connAttemptTimeout;
    private int reconnAttemptCount = 4;
    private int reconnAttemptDelay = 500;
    private int reconnAttemptTimeout;

    public TibjmsConnectionFactory() {
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * In this stub the flag only shows in toString and never changes connections, unlike the
     * message server's own client, which then uses SSL just to authenticate.
     */
    public void setSSLAuthOnly(boolean sslAuthOnly) {
        this.sslAuthOnly = sslAuthOnly;
    }

    public void setConnAttemptCount(int count) {
        this.connAttemptCount = count;
    }

    public void setConnAttemptDelay(int delay) {
        this.connAttemptDelay = delay;
    }

    public void setConnAttemptTimeout(int timeout) {
        this.connAttemptTimeout = timeout;
    }

    public void setReconnAttemptCount(int count) {
        this.reconnAttemptCount = count;
    }

    public void setReconnAttemptDelay(int delay) {
        this.reconnAttemptDelay = delay;
    }

    public void setReconnAttemptTimeout(int timeout) {
        this.reconnAttemptTimeout = timeout;
    }

    /** The ActiveMQ broker URL for the configured server URL. */
    String brokerUrl() {
        if (serverUrl == null) {
            throw new IllegalStateException("no server URL");
        }
        String[] servers = serverUrl.split("[,+]");
        // A single server gets a plain URL, so this stub ignores the attempt counts, delays and
        // timeouts, unlike the message server's own client, which retries even one server.
        if (servers.length == 1) {
            return servers[0].trim();
        }
        StringBuilder url = new StringBuilder("failover:(");
        for (int i = 0; i < servers.length; i++) {
            url.append(i == 0 ? "" : ",").append(servers[i].trim());
        }
        url.append(")?randomize=false")
                .append("&startupMaxReconnectAttempts=").append(Math.max(connAttemptCount, 0))
                .append("&maxReconnectAttempts=").append(Math.max(reconnAttemptCount, 0))
                .append("&initialReconnectDelay=").append(Math.max(Math.min(connAttemptDelay, reconnAttemptDelay), 1));
        int timeout = Math.max(connAttemptTimeout, reconnAttemptTimeout);
        if (timeout > 0) {
            url.append("&timeout=").append(timeout);
        }
        return url.toString();
    }

    private ActiveMQConnectionFactory delegate() {
        return new ActiveMQConnectionFactory(brokerUrl());
    }

    @Override
    public Connection createConnection() throws JMSException {
        return delegate().createConnection(userName, userPassword);
    }

    @Override
    public Connection createConnection(String user, String password) throws JMSException {
        return delegate().createConnection(user, password);
    }

    @Override
    public String toString() {
        return "TibjmsConnectionFactory[" + serverUrl + (sslAuthOnly ? ", SSL auth only" : "") + "]";
    }
}
