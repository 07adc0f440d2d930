package com.tibco.governance.bw.lifecycle.listener;

import com.tibco.security.AXSecurityException;
import com.tibco.security.ObfuscationEngine;
import com.tibco.security.TIBCOSecurity;
import com.tibco.tibjms.Tibjms;
import com.tibco.tibjms.TibjmsConnectionFactory;
import com.tibco.trinity.runtime.base.provider.identity.IdentityEMSConnectionFactoryBuilder;
import com.tibco.trinity.runtime.base.provider.identity.IdentityTrustConnection;
import com.tibco.trinity.runtime.base.sspi.ProviderNames;
import com.tibco.trinity.runtime.core.connector.ConnectorUtils;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one JMS connection, one session, one consumer on the receive queue and one producer on the
 * send queue. It also registers itself as the connection's exception listener, so connection
 * failures are logged here rather than thrown to callers.
 */
public class JMSTransport implements ExceptionListener {
	private static final String QUEUE_CONNECTION_FACTORY_NAME = "QueueConnectionFactory";

	private static final String JMS_INITIAL_CONTEXT_FACTORY_KEY = "jms.initialContextFactory";

	/**
	 * JMS configuration property key used for the required JMS server URL. Example
	 * property declaration: jms.server.url=tcp://ems.example:7222
	 */
	public static final String JMS_PROPERTIES_KEY_SERVER_URL = "jms.server.url";

	/**
	 * JMS configuration property key used for the required JMS server username.
	 * Example: jms.server.username=userABC
	 */
	private static final String JMS_PROPERTIES_KEY_SERVER_USERNAME = "jms.server.username";

	/**
	 * JMS configuration property key used for the required JMS server password.
	 * Example: jms.server.password=passwordABC
	 */
	private static final String JMS_PROPERTIES_KEY_SERVER_PASSWORD = "jms.server.password";

	/**
	 * JMS configuration property key used for the prefix of JMS queue names used
	 * for listening and receiving messages.
	 */
	private static final String JMS_PROPERTIES_KEY_RECEIVER_NAME_PREFIX = "jms.queue.receiver.name.prefix";

	/**
	 * JMS configuration property key used for the name of the JMS queue used for
	 * sending responses. Example:
	 * jms.queue.sender.name=queue.bw.administration.results
	 */
	private static final String JMS_PROPERTIES_KEY_SENDER_NAME = "jms.queue.sender.name";

	/**
	 * The default number of times to try to connect to the EMS server.
	 */
	private static final int DEFAULT_RECONNECT_ATTEMPT_COUNT = 120;

	/**
	 * The default amount of time to wait in between each reconnect attempt.
	 */
	private static final int DEFAULT_RECONNECT_ATTEMPT_DELAY = 500;

	/**
	 * The default amount of time for JMS to wait when attempting to reconnect before the attempt times out.
	 */
	private static final int DEFAULT_RECONNECT_ATTEMPT_TIMEOUT = 500;

	/**
	 * The JMS configuration properties key that can be used to set the number of times to try to connect to the EMS
	 * server when it becomes disconnected for any reason. Example: jms.reconnect.attempt.count=5
	 */
	private static final String JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_COUNT = "jms.reconnect.attempt.count";

	/**
	 * The JMS configuration properties key that can be used to set the amount of time to wait in between each reconnect
	 * attempt. Example: jms.reconnect.attempt.delay=500
	 */
	private static final String JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_DELAY = "jms.reconnect.attempt.delay";

	/**
	 * Amount of time for JMS to wait when attempting to reconnect before the attempt times out.
	 */
	private static final String JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_TIMEOUT = "jms.reconnect.attempt.timeout";

	/**
	 * JMS configuration property key used for the optional SSL password passed to the TIBCO initial context factory.
	 * Example: jms.ssl.password=&lt;ssl-password&gt;
	 */
	private static final String JMS_PROPERTIES_KEY_SSL_PASSWORD = "jms.ssl.password";

	/**
	 * JMS configuration property key used for the optional location of the trust store. Example:
	 * jms.ssl.trust.store.location=schemas/mystore.jks
	 */
	private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_LOCATION = "jms.ssl.trust.store.location";

	/**
	 * JMS configuration property key used for the optional password of the trust store. Example:
	 * jms.ssl.trust.store.password=&lt;trust-store-password&gt;
	 */
	private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_PASSWORD = "jms.ssl.trust.store.password";

	/**
	 * JMS configuration property key used for the optional type of trust store. Defaults to "JKS". Example:
	 * jms.ssl.trust.store.type=JKS
	 */
	private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_TYPE = "jms.ssl.trust.store.type";

	/**
	 * JMS configuration property key used for the optional flag to either verify or not verify the hostname used for
	 * the EMS server. Example: jms.ssl.trust.store.verify.host=true
	 */
	private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_VERIFY_HOST = "jms.ssl.trust.store.verify.host";

	/**
	 * JMS configuration property key used for the optional expected host name when verifying the host.
	 * Example: jms.ssl.trust.store.host.name=ems.example
	 */
	private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_HOST_NAME = "jms.ssl.trust.store.host.name";

	/**
	 * JMS configuration property key used for the optional boolean flag to indicate whether to get a connection factory
	 * through JNDI. Example: jms.jndi.useJndi=true
	 */
	private static final String JMS_PROPERTIES_KEY_JNDI_USE_JNDI = "jms.jndi.useJndi";

	/**
	 * JMS configuration property key used for the optional username used to perform a JNDI lookup. Example:
	 * jms.jndi.username=jndiUser123
	 */
	private static final String JMS_PROPERTIES_KEY_JNDI_USERNAME = "jms.jndi.username";

	/**
	 * JMS configuration property key used for the optional password used to perform a JNDI lookup. Example:
	 * jms.jndi.password=&lt;jndi-password&gt;
	 */
	private static final String JMS_PROPERTIES_KEY_JNDI_PASSWORD = "jms.jndi.password";

	/**
	 * The Tibco Initial Context Factory - The value to use for the "jms.initialContextFactory" JMS configuration
	 * property to specify that you want to use the TIBCO EMS factory.
	 */
	private static final String TIBCO_INITIAL_CONTEXT_FACTORY = "com.tibco.tibjms.naming.TibjmsInitialContextFactory";

	/**
	 * JMS configuration property key used for optional JMS application property set. Example:
	 * jms.application.property.SSLVendor=puretls
	 */
	private static final String JMS_PROPERTIES_KEY_APPLICATION_PROPERTY = "jms.application.property";
	/*
	 * Properties used for processing messages
	 */
	public static final String OPERATION_KEY = "operation";

	/**
	 * Shared instance built with the no-argument constructor, so it has no properties until
	 * initialize is called; getJMSConfigurationProperty throws before then.
	 */
	private static JMSTransport INSTANCE = new JMSTransport();

	private ConnectionFactory connectionFactory;

	// JMS Connection
	private Connection connection;

	// JMS Session
	private Session session;

	// The JMS source and destination queues.

	// Queue we are listening for messages on.
	private Queue receiveQueue;

	// Queue response messages are sent to.
	private Queue sendQueue;

	private MessageProducer producer;

	private MessageConsumer consumer;

	private String clientId;

	// JMS configuration properties
	private Properties properties = null;

	// Logging
	private Logger logger = LoggerFactory.getLogger(JMSTransport.class);

	/**
	 * Prepended to every key in getJMSConfigurationProperty. With prefix "agent." the server URL
	 * is read from "agent.jms.server.url". initialize never changes it, so the shared instance
	 * always reads unprefixed keys.
	 */
	private String propertyPrefix = "";

	private JMSTransport() {
	}

	/**
	 * Builds only the connection factory. Connection, session, destinations, consumer and producer
	 * stay null until their create methods are called, in that order.
	 */
	public JMSTransport(final Properties properties, final String propertyPrefix, final String clientId)
			throws TransportException {
		this.clientId = clientId;
		this.properties = properties;
		this.propertyPrefix = propertyPrefix;

		try {
			createConnectionFactory();
		} catch (Exception e) {
			throw new TransportException("Caught an exception trying to initialize the JMS Transport.", e);
		}
	}

	public static JMSTransport getInstance() {
		return INSTANCE;
	}

	/**
	 * The steps must run in this order because each one dereferences what the previous one set.
	 * Any failure is wrapped in a TransportException, and objects already created are not closed.
	 */
	public void initialize(final Properties properties, final String clientId, final boolean autoAcknowledge,
			final String receiveQueueName, final MessageListener listener, final String sendQueueName,
			final boolean persistent) throws TransportException {
		this.clientId = clientId;
		this.properties = properties;

		try {
			this.createConnectionFactory();
			this.createConnection();
			this.createSession(autoAcknowledge);
			this.createDestinations(sendQueueName, receiveQueueName);
			this.createConsumers(listener);
			this.createProducers(persistent);
		} catch (Exception e) {
			throw new TransportException("Caught an exception trying to initialize the JMS Transport.", e);
		}
	}

	public void createConnectionFactory()
			throws IOException, NamingException, TransportException, CertificateException, KeyStoreException,
			NoSuchAlgorithmException, JMSException {
		connectionFactory = this.buildConnectionFactory();
	}

	/**
	 * Create a TibjmsConnectionFactory (TIBCO). Setup the necessary security, auto-reconnect, and other properties.
	 * 
	 * @return A new connection factory for JMS.
	 * @throws TransportException
	 * @throws JMSException
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws CertificateException
	 */
	private ConnectionFactory buildConnectionFactory() throws TransportException, JMSException, IOException,
			CertificateEncodingException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		String serverUrl = this.getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_URL, true);

		// Guards the substring(0, 3) protocol check further down, which would throw on a URL
		// shorter than three characters. The length is checked after trimming, but the untrimmed
		// value is what gets used.
		if (serverUrl.trim().length() < 3) {
			throw new TransportException(
					"JMS Server URL is invalid. It is expected to start with 'tcp:' or 'ssl:'. Actual: " + serverUrl);
		}

		// Server URL can either be a single server URL or a comma-delimited list of servers
		// to establish a fault-tolerant pair.
		if (!serverUrl.contains(",") && !serverUrl.contains("+")) {
			// Add a failover host to the server URL for a fault-tolerant pair
			serverUrl += "," + serverUrl;
		}

		String username = this.getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_USERNAME, true);
		String password = this
				.unobfuscate(this.getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_PASSWORD, true));
		TibjmsConnectionFactory connectionFactory = new TibjmsConnectionFactory();
		connectionFactory.setServerUrl(serverUrl);
		connectionFactory.setUserName(username);
		connectionFactory.setUserPassword(password);

		// Set the auto-reconnect properties for this connection.
		configureReconnect(connectionFactory);

		// SSL is chosen purely from the first three characters of the URL, case-insensitively. For
		// SSL the factory is handed to the trust provider's builder, and the builder's result is
		// what gets returned instead of the plain factory.
		if (serverUrl.substring(0, 3).equalsIgnoreCase("ssl")) {
			// Get an interface to the trust provider (e.g., the trusted store credentials).
			final String trustStoreLocation = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_LOCATION,
					false);
			final String trustStorePassword = this.unobfuscate(
					getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_PASSWORD, false));

			String trustStoreType = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_TYPE, false);

			// Only a missing property falls back to "JKS". An empty value is passed through as it
			// is.
			if (trustStoreType == null) {
				trustStoreType = "JKS";
			}

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("com.tibco.trinity.runtime.base.provider.credential.keystore.keyStoreLocation",
					trustStoreLocation);
			parameters.put("com.tibco.trinity.runtime.base.provider.credential.keystore.keyStorePassword",
					trustStorePassword);
			parameters.put("com.tibco.trinity.runtime.base.provider.credential.keystore.keyStoreType", trustStoreType);
			parameters.put("com.tibco.trinity.runtime.base.provider.identity.trust.trustStoreServiceProvider",
					"class:com.tibco.trinity.runtime.base.provider.credential.keystore");
			parameters.put("com.tibco.trinity.runtime.base.provider.identity.trust.sslVendor",
					TIBCOSecurity.getVendor());

			final String sslVerifyHost = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_VERIFY_HOST,
					false);
			final String sslHostName = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_HOST_NAME,
					false);

			// Host verification settings are only passed on when the verify flag is configured
			if (sslVerifyHost != null) {
				parameters.put("com.tibco.trinity.runtime.base.provider.identity.trust.sslVerifyHost", sslVerifyHost);
				parameters.put("com.tibco.trinity.runtime.base.provider.identity.trust.sslHostname", sslHostName);
			}

			IdentityTrustConnection identityTrustConnection = (IdentityTrustConnection) ConnectorUtils
					.lookup("class:" + ProviderNames.trust.toString(), parameters);

			IdentityEMSConnectionFactoryBuilder builder = identityTrustConnection.getEMSConnectionFactoryBuilder();
			connectionFactory.setSSLAuthOnly(false);
			return builder.getConnectionFactory(connectionFactory);
		}

		return connectionFactory;
	}

	/**
	 * Get a connection factory from JNDI for a JMS provider.
	 * 
	 * @return The connection factory found through the JNDI lookup.
	 * @throws TransportException
	 * @throws NamingException
	 * @throws IOException
	 */
	private ConnectionFactory createJndiConnectionFactory() throws TransportException, NamingException, IOException {
		final String initialContextFactory = getJMSConfigurationProperty(JMS_INITIAL_CONTEXT_FACTORY_KEY, true);
		final String serverUrl = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_URL, true);
		final String jndiUserName = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_JNDI_USERNAME, true);
		final String jndiPassword = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_JNDI_PASSWORD, true);

		Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
		hashtable.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
		hashtable.put(Context.PROVIDER_URL, serverUrl);

		if (jndiUserName != null) {
			hashtable.put(Context.SECURITY_PRINCIPAL, jndiUserName);
		}

		if (jndiPassword != null) {
			final String unobfuscatedPassword = this.unobfuscate(jndiPassword);
			hashtable.put(Context.SECURITY_CREDENTIALS, unobfuscatedPassword);
		}

		// Check to see if there was a password provided for certificate data.
		final String sslPassword = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_PASSWORD, false);
		// The SSL password is forwarded only when the configured factory class, after trimming, is
		// exactly the TIBCO one.
		if (sslPassword != null && initialContextFactory.trim().equals(TIBCO_INITIAL_CONTEXT_FACTORY)) {
			hashtable.put("com.tibco.tibjms.naming.ssl_password", sslPassword);
		}

		// Check to see if there are any properties for the application context.
		final Properties appProps = new Properties();
		Iterator<?> keysIterator = appProps.keySet().iterator();
		final int prefixLength = JMS_PROPERTIES_KEY_APPLICATION_PROPERTY.length();

		while (keysIterator.hasNext()) {
			final String key = (String) keysIterator.next();

			if (key.startsWith(JMS_PROPERTIES_KEY_APPLICATION_PROPERTY)) {
				// Strip off the prefix, then set the property in the map of properties.
				hashtable.put(key.substring(prefixLength), appProps.getProperty(key));
			}
		}

		InitialContext ic = new InitialContext(hashtable);
		final ConnectionFactory connFactory = (ConnectionFactory) ic.lookup(QUEUE_CONNECTION_FACTORY_NAME);

		// Set the auto-reconnect properties for this connection.
		configureReconnect(connFactory);

		return connFactory;
	}

	/**
	 * Set the auto-reconnect properties of the given connection Factory. This must be a TIBCO connection factory. If it
	 * is not, a message is logged.
	 * 
	 * @param factory
	 *            The JMS connection factory to be modified.
	 * @throws TransportException
	 */
	private void configureReconnect(final ConnectionFactory factory) throws TransportException {

		// A factory that is not a TIBCO one, for example from JNDI, keeps the provider's own retry
		// settings; this is only logged at debug level.
		if (!(factory instanceof TibjmsConnectionFactory)) {
			if (logger.isDebugEnabled()) {
				logger.debug(
						"Unable to set auto-reconnect properties because the given Connection Factory is not an instanceof TibjmsConnectionFactory. Connection Factory class: "
								+ factory.getClass().getName());
			}

			return;
		}

		TibjmsConnectionFactory conFactory = (TibjmsConnectionFactory) factory;

		// The count starts at DEFAULT_RECONNECT_ATTEMPT_COUNT. A missing property gives
		// parseInt a null, which throws NumberFormatException, so an absent key and a bad value
		// both fall back to the default and are logged at info level.
		int reconnectAttemptCount = DEFAULT_RECONNECT_ATTEMPT_COUNT;
		final String countProp = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_COUNT, false);

		try {
			reconnectAttemptCount = Integer.parseInt(countProp);
		} catch (NumberFormatException ex) {
			if (logger.isInfoEnabled()) {
				logger.info("JMS configuration property '" + JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_COUNT
						+ "' has a value that cannot be used: " + countProp + ". Using default value: "
						+ reconnectAttemptCount);
			}
		}

		// Get amount of time to delay before doing a reconnect attempt
		int reconnectAttemptDelay = DEFAULT_RECONNECT_ATTEMPT_DELAY;
		final String delayProp = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_DELAY, false);

		try {
			reconnectAttemptDelay = Integer.parseInt(delayProp);
		} catch (NumberFormatException ex) {
			if (logger.isInfoEnabled()) {
				logger.info("JMS configuration property '" + JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_DELAY
						+ "' has a value that cannot be used: " + delayProp + ". Using default value: "
						+ reconnectAttemptDelay);
			}
		}

		// Get amount of time for JMS to wait when attempting to reconnect before the attempt times out.
		int reconnectAttemptTimeout = DEFAULT_RECONNECT_ATTEMPT_TIMEOUT;
		final String timeoutProp = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_TIMEOUT, false);

		try {
			reconnectAttemptTimeout = Integer.parseInt(timeoutProp);
		} catch (NumberFormatException ex) {
			if (logger.isInfoEnabled()) {
				logger.info("JMS configuration property '" + JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_TIMEOUT
						+ "' has a value that cannot be used: " + timeoutProp + ". Using default value: "
						+ reconnectAttemptTimeout);
			}
		}

		/*
		 * The same count, delay and timeout are applied to both the initial connection attempts and the reconnect
		 * attempts.
		 */
		conFactory.setConnAttemptCount(reconnectAttemptCount);
		conFactory.setReconnAttemptCount(reconnectAttemptCount);

		conFactory.setConnAttemptDelay(reconnectAttemptDelay);
		conFactory.setReconnAttemptDelay(reconnectAttemptDelay);

		conFactory.setConnAttemptTimeout(reconnectAttemptTimeout);
		conFactory.setReconnAttemptTimeout(reconnectAttemptTimeout);
	}

	public void createConnection() throws TransportException, JMSException, IOException {
		if (this.connectionFactory == null) {
			throw new TransportException(
					"The Governance Agent could not create connections because the JMS Connection Factory is null.");
		}

		// The credentials are optional here, unlike in buildConnectionFactory. If they are absent,
		// both username and password are passed to createConnection as null.
		String username = this.getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_USERNAME, false);
		String password = this
				.unobfuscate(this.getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_PASSWORD, false));

		this.connection = this.connectionFactory.createConnection(username, password);

		if (this.clientId != null) {
			// Setting the client ID only works before the connection is used for anything else, so
			// this must stay ahead of start().
			this.connection.setClientID(this.clientId);
		}

		this.connection.setExceptionListener(this);
		// This is a static setting, so it affects every TIBCO connection in the JVM, not just this
		// one.
		Tibjms.setExceptionOnFTSwitch(true);

		// Starting before the consumer exists is allowed; messages are delivered only once a
		// listener has been set.
		this.connection.start();
	}

	public void createSession(final boolean autoAcknowledge) throws JMSException, TransportException {
		if (this.connection == null) {
			throw new TransportException(
					"The Governance Agent could not create sessions because the JMS Connection is null.");
		}

		if (autoAcknowledge) {
			this.session = this.connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		} else {
			this.session = this.connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
		}
	}

	public void createDestinations(String sendQueueName, String receiveQueueName)
			throws JMSException, TransportException {
		// Either name may be null. The matching queue then stays null, and createConsumers or
		// createProducers will act on that null destination.
		if (receiveQueueName != null) {
			this.receiveQueue = this.session.createQueue(receiveQueueName);

			if (logger.isInfoEnabled()) {
				logger.info("Listening for messages on this queue: " + receiveQueueName);
			}
		}

		if (sendQueueName != null) {
			this.sendQueue = this.session.createQueue(sendQueueName);

			if (logger.isInfoEnabled()) {
				logger.info("Sending messages on this queue: " + sendQueueName);
			}
		}
	}

	public Destination getReceiveDestination() {
		return this.receiveQueue;
	}

	public Destination getSendDestination() {
		return this.sendQueue;
	}

	public void createConsumers(final MessageListener listener) throws JMSException {
		this.consumer = this.session.createConsumer(this.receiveQueue);
		this.consumer.setMessageListener(listener);
	}

	public void createProducers(final boolean persistent) throws JMSException {
		this.producer = this.session.createProducer(this.sendQueue);

		// When persistent is true, the provider's default delivery mode is kept.
		if (!persistent) {
			this.producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
		}
	}

	public void destroy() throws JMSException {
		// Closing the connection also closes its session, consumer and producer. The fields are
		// not cleared, so they still reference closed objects afterwards.
		if (this.connection != null) {
			this.connection.close();
		}
	}

	/**
	 * Values without an encryption prefix are returned unchanged. Decryption failures are rethrown
	 * as IOException, with the cause kept only as text in the message.
	 */
	public String unobfuscate(final String s) throws IOException {
		String retVal = null;

		try {
			if (ObfuscationEngine.hasEncryptionPrefix(s)) {
				char[] chars = ObfuscationEngine.decrypt(s);
				retVal = new String(chars);
			} else {
				retVal = s;
			}
		} catch (AXSecurityException ase) {
			throw new IOException("Security exception " + ase);
		}

		return retVal;
	}

	@Override
	public void onException(JMSException exception) {
		// Only logs the error. Recovery relies on the reconnect settings in configureReconnect.
		if (logger.isWarnEnabled()) {
			logger.warn("JMS Exception Listener invoked. Message: " + exception.getMessage());
		}
	}

	public Connection getConnection() {
		return this.connection;
	}

	public Session getSession() {
		return this.session;
	}

	/**
	 * A new text message is created, its text and operation property set, and then the message is sent
	 * with the delivery mode that createProducers set.
	 * 
	 * @param operation
	 * @param text
	 * @throws JMSException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public synchronized void sendMessage(final String operation, final String text)
			throws InstantiationException, IOException, IllegalAccessException, JMSException {
		TextMessage message = this.session.createTextMessage();
		message.setText(text);
		message.setStringProperty(OPERATION_KEY, operation);

		if (logger.isInfoEnabled()) {
			logger.info("Sending JMS message: " + message);
		}

		this.producer.send(message);
	}

	public ConnectionFactory getConnectionFactory() {
		return this.connectionFactory;
	}

	public String getJMSConfigurationProperty(String key, boolean required) throws TransportException {
		String value = null;

		if (this.properties == null) {
			throw new TransportException("The JMS configuration property has not been set");
		}

		// Only the prefixed key is looked up; there is no fallback to the bare key. The error
		// message reports the unprefixed key.
		value = this.properties.getProperty(this.propertyPrefix + key);

		// An optional key that is missing returns null, so callers must handle null. An empty
		// string counts as present.
		if (value == null && required) {
			throw new TransportException(
					"The JMS configuration file does not specify a required property. Expected property with name: "
							+ key);
		}

		return value;
	}
}
