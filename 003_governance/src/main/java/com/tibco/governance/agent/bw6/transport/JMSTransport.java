package com.tibco.governance.agent.bw6.transport;

import com.tibco.governance.agent.bw6.GovernanceAgentEnvironment;
import com.tibco.governance.agent.bw6.GovernanceAgentService;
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
import java.util.Set;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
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
 * The JMSTransport class integrates with the JMS provider (EMS).
 * There is a single instance of this class that is used by all threads.
 */

public class JMSTransport implements ExceptionListener, MessageListener {

    // JMS Configuration Properties Keys
    private static final String JMS_PROPERTIES_CONNECTION_FACTORY_NAME = "QueueConnectionFactory";
    private static final String JMS_PROPERTIES_KEY_INITIAL_CONTEXT_FACTORY = "jms.initialContextFactory"; 
    private static final String JMS_PROPERTIES_KEY_SERVER_URL = "jms.server.url"; 
    private static final String JMS_PROPERTIES_KEY_SERVER_USERNAME = "jms.server.username";
    private static final String JMS_PROPERTIES_KEY_SERVER_PASSWORD = "jms.server.password"; 
    private static final String JMS_PROPERTIES_KEY_QUEUE_RECEIVER_PREFIX = "jms.queue.receiver.name.prefix"; 
    private static final String JMS_PROPERTIES_KEY_QUEUE_SENDER_NAME = "jms.queue.sender.name";
    
    // Defaults are used if the Reconnect properties are not present in the JMS properties file.
    private static final int DEFAULT_RECONNECT_ATTEMPT_COUNT = 120;
    private static final int DEFAULT_RECONNECT_ATTEMPT_DELAY = 500;
    private static final int DEFAULT_RECONNECT_ATTEMPT_TIMEOUT = 500;    
    private static final String JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_COUNT = "jms.reconnect.attempt.count";
    private static final String JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_DELAY = "jms.reconnect.attempt.delay";
    private static final String JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_TIMEOUT = "jms.reconnect.attempt.timeout";
    private static final String JMS_PROPERTIES_KEY_SSL_PASSWORD = "jms.ssl.password"; 
    private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_LOCATION = "jms.ssl.trust.store.location";
    private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_PASSWORD = "jms.ssl.trust.store.password";
    private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_TYPE = "jms.ssl.trust.store.type";
    private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_VERIFY_HOST = "jms.ssl.trust.store.verify.host";
    private static final String JMS_PROPERTIES_KEY_SSL_TRUST_STORE_HOST_NAME = "jms.ssl.trust.store.host.name";

    private static final String JMS_PROPERTIES_KEY_JNDI_USERNAME = "jms.jndi.username"; 
    private static final String JMS_PROPERTIES_KEY_JNDI_PASSWORD = "jms.jndi.password"; 
    private static final String TIBJMS_INITIAL_CONTEXT_FACTORY = "com.tibco.tibjms.naming.TibjmsInitialContextFactory";
    private static final String JMS_PROPERTIES_KEY_APPLICATION_PROPERTY_PREFIX = "jms.application.property";
    public static final String OPERATION_KEY = "operation";    
    
    private static JMSTransport _singleton = new JMSTransport();
    private boolean _initialized = false;

    private ConnectionFactory       _connectionFactory;
    private Connection              _connection;
    private Session                 _session;

    // Dedicated to the asynchronous consumer; a session with a listener belongs to its delivery thread
    private Session                 _consumerSession;

    private String                  _queueReceiverName;


    // This Governance Agent is listening to this Queue to receive messages from a Governance Server
    private javax.jms.Queue         _governanceAgentQueueReceiver;  
    
    // This Governance Agent forwards messages to this Queue to be received by any/all Governance Servers
    private javax.jms.Queue         _governanceAgentQueueSender;    

    // For every Governance Agent (i.e. node), there is one Producer for the sender queue
    private MessageProducer         _governanceAgentProducerForQueueSender;
    
    // For every Governance Agent (i.e. node), there is one Consumer for the receiver queue
    private MessageConsumer         _governanceAgentConsumerForQueueReceiver;

    private Logger                  _logger;

    private JMSTransport() {
        _logger = LoggerFactory.getLogger(JMSTransport.class);
    }
    
    public static JMSTransport getInstance() {
        return _singleton;
    }


    // This method must not be called by multiple threads at the same time.
    public boolean initialize() throws TransportException {
        
        try {
            // Check whether the JMS properties are configured correctly
            boolean isInitializationPossible = isInitializationPossible();
            
            if (isInitializationPossible) {
                createConnectionFactory();
                createConnection();
                createSession();
                createDestinations();
                createConsumers();
                createProducers();
                // The flag is set only after every step succeeds, and sendMessage checks it before
                // touching the session or producer.
                _initialized = true;
            }
        } 
        catch(Exception e) {
            throw new TransportException("The Governance Agent caught an exception trying to initialize the JMS Transport.", e);
        }
        
        return _initialized;
    }
    
    /**
     * Checks whether the JMS Transport can be initialized or not. The decision is made based on whether the values in the JMS Configuration properties file contain information that can be used to properly initialize the JMS Transport.
     * Note: This method currently does not try to connect to the JMS Server to determine whether connectivity is possible or not.
     *  
     * @return True if the JMS Transport can be initialized.
     * @throws TransportException   Thrown if a JMS Transport problem occurs.
     */
    public boolean isInitializationPossible() throws TransportException {
        boolean isInitializationPossible = false;
        
        String serverURL = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_URL, false); 

        // This must stay in step with the length check in createDirectConnectionFactory: a URL
        // that passes here can still fail there only if it is shorter than three characters after
        // trimming.
        if ((serverURL != null) && (serverURL.trim().length() >= 3)) {
            isInitializationPossible = true;
        }

        return isInitializationPossible;
    }
    
    public boolean isInitialized() {
        return _initialized;
    }

    private void createConnectionFactory() throws IOException, NamingException, TransportException, CertificateException, KeyStoreException, NoSuchAlgorithmException, JMSException {
        _connectionFactory = this.createDirectConnectionFactory();
    }

    private ConnectionFactory createDirectConnectionFactory() throws TransportException, JMSException, IOException, CertificateEncodingException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        
        // Create a Tibco JMS Connection Factory to connect to the EMS server
        String serverURL = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_URL, true);
        // Three characters is the minimum because the SSL check below reads substring(0, 3); a
        // shorter URL would make that call throw StringIndexOutOfBoundsException.
        if (serverURL.trim().length() < 3){
            throw new TransportException("JMS Server URL is invalid. It is expected to start with " 
                    + "'tcp:' or 'ssl:'. Actual: " + serverURL);
        }
        if ((serverURL.contains(",") == false) && (serverURL.contains("+") == false)) {
            // Only one Server URL was specified, so set the Backup Server the same as the Primary one.
            serverURL = serverURL + "," + serverURL;
        }
        
        String userName = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_USERNAME, true);
        String rawPassword = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_PASSWORD, true); 
        String password = unobfuscate(rawPassword);
        
        TibjmsConnectionFactory tibjmsFactory = new TibjmsConnectionFactory();
        tibjmsFactory.setServerUrl(serverURL);
        tibjmsFactory.setUserName(userName);
        tibjmsFactory.setUserPassword(password);

        // Specify method to make JMS auto-reconnect
        setReconnectProperties(tibjmsFactory);
        
        // Determine whether to create regular connection factory or SSL connection factory.
        boolean sslEnabled = serverURL.substring(0, 3).equalsIgnoreCase("ssl");
        
        if (sslEnabled) {
            // Specify the trust store used to connect to the EMS Server. It is 
            // read from a KeyStore file on the filesystem.
            String trustStoreLocation = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_LOCATION, false);
            
            String trustStoreRawPassword = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_PASSWORD, false);
            String trustStorePassword = unobfuscate(trustStoreRawPassword);

            String trustStoreType = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_TYPE, false);
            // With no configured store type, "JKS" is used.
            if (trustStoreType == null) {
                trustStoreType = "JKS";
            }
            
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("com.tibco.trinity.runtime.base.provider.credential.keystore.keyStoreLocation", trustStoreLocation);
            properties.put("com.tibco.trinity.runtime.base.provider.credential.keystore.keyStorePassword", trustStorePassword);
            properties.put("com.tibco.trinity.runtime.base.provider.credential.keystore.keyStoreType", trustStoreType);
            properties.put("com.tibco.trinity.runtime.base.provider.identity.trust.trustStoreServiceProvider",
                    "class:com.tibco.trinity.runtime.base.provider.credential.keystore");
            String vendor = TIBCOSecurity.getVendor();
            properties.put("com.tibco.trinity.runtime.base.provider.identity.trust.sslVendor", vendor);
            
            String verifyHost = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_VERIFY_HOST, false);
            String hostName = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_TRUST_STORE_HOST_NAME, false);
            // The host name goes in only when verifyHost is present, and it may be null if its own
            // property is missing.
            if (verifyHost != null) {
                properties.put("com.tibco.trinity.runtime.base.provider.identity.trust.sslVerifyHost", verifyHost);
                properties.put("com.tibco.trinity.runtime.base.provider.identity.trust.sslHostname", hostName);
            } 

            // The lookup result is cast straight to IdentityTrustConnection; a provider that
            // returns any other type ends in ClassCastException, which initialize wraps in
            // TransportException.
            Object connection = ConnectorUtils.lookup("class:" + ProviderNames.trust.toString(), properties);
            IdentityTrustConnection identityTrustConnection = (IdentityTrustConnection)connection;
           
            IdentityEMSConnectionFactoryBuilder emsBuilder = identityTrustConnection
                    .getEMSConnectionFactoryBuilder();

            // This is set on the plain factory before it is handed to the builder, so the wrapped
            // factory it returns is built with this value.
            tibjmsFactory.setSSLAuthOnly(false);
            ConnectionFactory factory = emsBuilder.getConnectionFactory(tibjmsFactory);
            
            return factory;
        }
        else {
            return tibjmsFactory;
        }
    }

    
    /**
     * This lookup path is an alternative to createDirectConnectionFactory; createConnectionFactory
     * calls only the direct path.
     */
    private ConnectionFactory lookupConnectionFactory() throws TransportException, NamingException, IOException {
        
        // Create a hash table and pass it to the InitialContext constructor
        // To perform the standard JNDI lookup operation to find the connection factory
        // It is expected that the externally supplied connection factory is also 
        // populated with auto-reconnect info since this does not happen 
        // automatically for JNDI initialized connection factories.

        String namingInitialContextFactory = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_INITIAL_CONTEXT_FACTORY, true);
        String namingProviderURL = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_URL, true);
        String jndiUser = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_JNDI_USERNAME, true);

        String rawJndiPassword = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_JNDI_PASSWORD, true);

        Hashtable<String, Object> environment = new Hashtable<String, Object>();
        environment.put(Context.INITIAL_CONTEXT_FACTORY, namingInitialContextFactory);
        environment.put(Context.PROVIDER_URL, namingProviderURL);
        // The username and password are read as mandatory, so they are never null here and both
        // entries are always set.
        if (jndiUser!= null) {
            environment.put(Context.SECURITY_PRINCIPAL, jndiUser);
        }
        
        if (rawJndiPassword != null) {
            String jndiPassword = unobfuscate(rawJndiPassword);
            environment.put(Context.SECURITY_CREDENTIALS, jndiPassword);
        }
        
        String sslPassword = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SSL_PASSWORD, false);
        if ((sslPassword != null) && (namingInitialContextFactory.trim().equals(TIBJMS_INITIAL_CONTEXT_FACTORY))) {
            environment.put("com.tibco.tibjms.naming.ssl_password", sslPassword);
        }

        // Include any additional JNDI attributes needed to connect to the external JNDI provider.
        // Every property in the JMS Configuration Properties File whose key starts with
        // JMS_PROPERTIES_KEY_APPLICATION_PROPERTY_PREFIX is added to the environment, using
        // the remainder of the key (after the prefix) as the environment key.

        Properties jmsProperties = GovernanceAgentEnvironment.getInstance().getJmsConfigProperties();
        int prefixLength = JMS_PROPERTIES_KEY_APPLICATION_PROPERTY_PREFIX.length();
        Set<Object> keySet = jmsProperties.keySet();

        Iterator<Object> keySetIter = keySet.iterator();
        // Each key with the prefix is copied with the prefix cut off, dot included, e.g.
        // "jms.application.property.x.y" becomes ".x.y". A key equal to the prefix becomes "".
        // Values come from getProperty, so a non-String value would arrive as null and make
        // Hashtable.put throw.
        while (keySetIter.hasNext()) {
            // The cast assumes every key in the Properties object is a String; any other key type
            // throws ClassCastException.
            String key = (String)keySetIter.next();
            if (key.startsWith(JMS_PROPERTIES_KEY_APPLICATION_PROPERTY_PREFIX)) {
                String applicationPropertyKey = key.substring(prefixLength);
                String applicationPropertyValue = jmsProperties.getProperty(key);
                
                environment.put(applicationPropertyKey, applicationPropertyValue);
                                
            }
        }
        
        InitialContext jndiContext = new InitialContext(environment);
        
        // Perform the actual lookup here
        ConnectionFactory connectionFactory = (ConnectionFactory) jndiContext.lookup(JMS_PROPERTIES_CONNECTION_FACTORY_NAME);

        // These need to be set manually here since they will not be set automatically since the Connection Factory was specified via a JNDI lookup
        setReconnectProperties(connectionFactory);
        
        return connectionFactory;
    }


    /**
     * Sets the reconnect properties of a JMS connection.
     * @param connectionFactory The ConnectionFactory for which the reconnect properties will be set.
     * @throws TransportException Thrown if a JMS error occurs.
     */
    private void setReconnectProperties(ConnectionFactory connectionFactory) throws TransportException {
        
        if (!(connectionFactory instanceof TibjmsConnectionFactory)) {
            _logger.debug("Unable to set auto-reconnect properties because the given " 
                    + "Connection Factory is not an instanceof TibjmsConnectionFactory. Connection Factory class: " 
                    + connectionFactory.getClass().getName());
        }
        else {
            TibjmsConnectionFactory tibJmsConnectionFactory = (TibjmsConnectionFactory)connectionFactory;
    
            
            int reconnectAttemptCount = DEFAULT_RECONNECT_ATTEMPT_COUNT;
            
            String reconnectAttemptCountString = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_COUNT, false); /* Reconnect Attempt Count JMS Configuration Property */
            try {
                // A missing property gives null, and parseInt(null) throws NumberFormatException,
                // so an absent key takes the same default path as an unreadable one.
                reconnectAttemptCount = Integer.parseInt(reconnectAttemptCountString);
            }
            catch (NumberFormatException e) {
                // Use a default value.
                if (_logger.isInfoEnabled()) {
                    _logger.info("JMS configuration property '" + JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_COUNT + "' has a value that cannot be used: " + reconnectAttemptCountString + ". Using default value: " + reconnectAttemptCount);
                }
            }
            
            int reconnectAttemptDelay = DEFAULT_RECONNECT_ATTEMPT_DELAY;
            String reconnectAttemptDelayString = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_DELAY, false); /* Reconnect Attempt Delay JMS Configuration Property */
            try {
                reconnectAttemptDelay = Integer.parseInt(reconnectAttemptDelayString);
            }
            catch (NumberFormatException e) {
                // Use a default value.
                if (_logger.isInfoEnabled()) {
                    _logger.info("JMS configuration property '" + JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_DELAY + "' has a value that cannot be used: " + reconnectAttemptDelayString + ". Using default value: " + reconnectAttemptDelay);
                }
            }
            
            int reconnectAttemptTimeout = DEFAULT_RECONNECT_ATTEMPT_TIMEOUT;
            String reconnectAttemptTimeoutString = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_TIMEOUT, false); /* Reconnect Attempt Timeout JMS Configuration Property */
            try {
                reconnectAttemptTimeout = Integer.parseInt(reconnectAttemptTimeoutString);
            }
            catch (NumberFormatException e) {
                // Use a default value.
                if (_logger.isInfoEnabled()) {
                    _logger.info("JMS configuration property '" + JMS_PROPERTIES_KEY_RECONNECT_ATTEMPT_TIMEOUT + "' has a value that cannot be used: " + reconnectAttemptTimeoutString + ". Using default value: " + reconnectAttemptTimeout);
                }
            }
    
            // One value controls both the first connect and later reconnects. With the defaults
            // that is 120 attempts at 500 ms delay each, about a minute of retrying.
            tibJmsConnectionFactory.setConnAttemptCount(reconnectAttemptCount); /* Reconnect Attempt Count JMS Configuration Property */
            tibJmsConnectionFactory.setReconnAttemptCount(reconnectAttemptCount); /* Reconnect Attempt Count JMS Configuration Property */
            tibJmsConnectionFactory.setConnAttemptDelay(reconnectAttemptDelay);
            tibJmsConnectionFactory.setReconnAttemptDelay(reconnectAttemptDelay);
            tibJmsConnectionFactory.setConnAttemptTimeout(reconnectAttemptTimeout);
            tibJmsConnectionFactory.setReconnAttemptTimeout(reconnectAttemptTimeout);
        }
    }
    
    
    private void createConnection() throws TransportException, JMSException, IOException {
        
        if (_connectionFactory == null) {
            throw new TransportException("The Governance Agent could not create " 
                    + "connections because the JMS Connection Factory is null.");
        }
        
        String username = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_USERNAME, false);
        
        String rawPassword = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_SERVER_PASSWORD, false);
        String password = unobfuscate(rawPassword);

        // The credentials are passed again here, and are optional here, so a null password reaches
        // createConnection unchanged.
        _connection = _connectionFactory.createConnection(username, password);

        // The ClientID identifies this Governance Agent's JMS Connection.
        _connection.setClientID(GovernanceAgentEnvironment.getInstance().getGovernanceAgentId());
        
        //We also need to set the exception listener.
        _connection.setExceptionListener(this);
        
        // This is a static, JVM-wide setting on Tibjms, so it applies to every EMS connection in
        // the process, not only this one.
        com.tibco.tibjms.Tibjms.setExceptionOnFTSwitch(true);
        
        // Start the Connection
        _connection.start();
    }


    
    public void createSession() throws JMSException, TransportException {
        boolean transactedSession = false;
        
        if (_connection == null) {
            throw new TransportException("The Governance Agent could not create sessions " 
                    + "because the JMS Connection is null.");
        }
        _session = _connection.createSession(transactedSession, Session.AUTO_ACKNOWLEDGE);
    }
    
    
    public void createDestinations() throws JMSException, TransportException {
        
        GovernanceAgentEnvironment env = GovernanceAgentEnvironment.getInstance();
        
        // Governance Agent
        //   (1) Listen for messages on this Queue.  Governance Servers can send messages to this Governance Agent using this queue
        String queueReceiverPrefix = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_QUEUE_RECEIVER_PREFIX, true);
        // The queue name is the prefix and the domain, AppSpace and AppNode names joined by dots,
        // e.g. "p.d.s.n", so each node gets its own queue.
        this._queueReceiverName = queueReceiverPrefix + "." + env.getDomainName() + "." + env.getAppSpaceName() + "." + env.getAppNodeName();
        _governanceAgentQueueReceiver =_session.createQueue(_queueReceiverName);

        //   (2) Send messages to this Queue.  Governance Servers can listen for messages on this queue sent by the Governance Agent
        String queueSenderName = getJMSConfigurationProperty(JMS_PROPERTIES_KEY_QUEUE_SENDER_NAME, true);
        _governanceAgentQueueSender =_session.createQueue(queueSenderName);
        
        if (_logger.isInfoEnabled()) {
            _logger.info("The Governance Agent is listening for messages on this queue: " + this._queueReceiverName);
        }
    }
    
    public void createConsumers() throws JMSException {
        _consumerSession = _connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        _governanceAgentConsumerForQueueReceiver = _consumerSession.createConsumer(_governanceAgentQueueReceiver);
        // From this point messages can arrive on the JMS thread even though the producer does not
        // exist yet and _initialized is still false.
        _governanceAgentConsumerForQueueReceiver.setMessageListener(this);
    }
    
    public void createProducers() throws JMSException {
        _governanceAgentProducerForQueueSender=_session.createProducer(_governanceAgentQueueSender);
        // sendMessage sets NON_PERSISTENT again before every send, so both places must change
        // together.
        _governanceAgentProducerForQueueSender.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
    }

    public void destroy() throws JMSException {
        
        if (_connection != null) {
            // The connection is closed before the fields are cleared. Closing it also closes its
            // sessions, consumer and producer.
            _connection.close();
        }

        _initialized = false;
        
        // Surely we run into problems here if other threads are using these objects that we are setting to null
        _connectionFactory = null;
        _connection = null;
        _session = null;
        _consumerSession = null;
        _queueReceiverName = null;
        _governanceAgentQueueReceiver = null;
        _governanceAgentQueueSender = null;
        _governanceAgentProducerForQueueSender = null;
        _governanceAgentConsumerForQueueReceiver = null;
    }
    
    
    private String unobfuscate(String input) throws IOException {
        
        String unobfuscatedString = null;
        
        try {
            if (ObfuscationEngine.hasEncryptionPrefix(input)) {
                char[] passwordArray = ObfuscationEngine.decrypt(input);
                unobfuscatedString = new String(passwordArray);        
             }
             else {
                 // No need to decrypt the string because it is not obfuscated
                 unobfuscatedString = input;
             }
        }
        catch (AXSecurityException e) {
            throw new IOException("Security exception " + e);
        }

        return unobfuscatedString;
    }


    /* 
     * This method is executed by a JMS thread whenever a message is received. 
     * Executing this method on the thread that EMS creates guarantees ORDER processing between messages.
     */
    @Override
    public void onMessage(Message message) {

        try {

            String operation = message.getStringProperty(OPERATION_KEY);
            Destination destination = message.getJMSDestination();

            if (_logger.isInfoEnabled()) {
                _logger.info("The Governance Agent received this JMS message:\r\n" + message);
            }

            // Without the "operation" string property there is nothing to dispatch to, so the
            // message is only logged. Non-text messages that do carry the property are dropped
            // without any log.
            if (operation == null) {
                if (_logger.isErrorEnabled()) {
                    _logger.error("The Governance Agent received a message without the operation name, "
                            + "so the message will be ignored." 
                            + " Missing String property: 'operation'" 
                            + ", Destination = " + destination
                            );
                }
            }
            else if (message instanceof TextMessage) {

                TextMessage txtMessage = (TextMessage)message;
                String messageString = txtMessage.getText();
                if (_logger.isDebugEnabled()) {
                    _logger.debug("The Governance Agent received a message. Destination: " + destination.toString() 
                    + ", Operation: " + operation
                    + ", Message: " + messageString);
                }

                GovernanceAgentService.getInstance().invokeOperation(operation, messageString);

            }
            else if (message instanceof MapMessage) {
                // Map messages are ignored.
            }   
        }
        catch(Exception e) {
            _logger.error(e.getMessage(), e);
        }
    }


    // Exception Listener Events
    @Override
    public void onException(JMSException exception){
        // The listener only logs; reconnects rely on the factory's reconnect settings, and nothing
        // is rebuilt here.
        if (_logger.isWarnEnabled()) {
            _logger.warn("JMS Exception Listener invoked. Message: " + exception.getMessage());
        }
    }


    
    // ********** Getters and Setters of JMS Related Objects (Not including simple data elements)

    public Connection getConnection() {
        return _connection;
    }

    public Session getSession() {
        return _session;
    }

    
    /**
     * 
     * @param operation the name of the operation being requested from the Governance Server.
     * @param messageString the text of the message to send.
     * @throws InstantiationException Thrown if an instantiation exception occurs.
     * @throws IOException Thrown if an IO error occurs.
     * @throws IllegalAccessException Thrown if an illegal access occurs.
     * @throws JMSException  Thrown if a JMS error occurs.
     */
    public synchronized void sendMessage(String operation, String messageString)
            throws InstantiationException, IOException, IllegalAccessException, JMSException {

        if (_initialized) {
            TextMessage message = _session.createTextMessage();
            message.setText(messageString);
            message.setStringProperty(OPERATION_KEY, operation); // Use the "operation" property in the message to identify the type of request message 
            _governanceAgentProducerForQueueSender.setDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);

            if (_logger.isInfoEnabled()) {
                _logger.info("The Governance Agent is sending this JMS message:\r\n" + message);
            }
            _governanceAgentProducerForQueueSender.send(message);
        }
        else {
            if (_logger.isInfoEnabled()) {
                _logger.info("JMSTransport is not initialized. Governance Agent will not send this JMS message:\r\n" + messageString);
            }
        }
    }
    
    public ConnectionFactory getConnectionFactory() {
        return _connectionFactory;
    }
    
    /**
     * A missing optional property, or a null properties object, returns null. A missing mandatory
     * one throws, naming the key.
     */
    private String getJMSConfigurationProperty(String propertyName, boolean mandatory) throws TransportException {
        Properties jmsProperties = GovernanceAgentEnvironment.getInstance().getJmsConfigProperties();
        
        String value = null;
        if (jmsProperties != null) {
            value = jmsProperties.getProperty(propertyName);
        }
        
        if (value == null) {
            if (mandatory) {
                throw new TransportException("The JMS configuration file does not specify a required property. " 
                        + "Expected property with name: " + propertyName);
            }
        }
        return value;
    }
}
