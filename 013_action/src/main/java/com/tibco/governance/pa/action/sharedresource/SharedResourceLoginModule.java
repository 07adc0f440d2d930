package com.tibco.governance.pa.action.sharedresource;

import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.trinity.runtime.core.connector.ConnectorUtils;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionReqInfo;

import java.util.HashMap;
import java.util.Map;

import javax.resource.ResourceException;
import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class delegates the actual work to the LoginModules obtained from
 * SharedResourceManager using resource instance name or JNDI name
 */
public class SharedResourceLoginModule implements LoginModule {
	private static Logger logger = LoggerFactory.getLogger(SharedResourceLoginModule.class.getName());

	private static final String CONNECTION_PREFIX = "java:";

    /**
     * Static, so one manager set through setSharedResourceManager serves every instance; while it
     * is null, every lookup goes to JNDI.
     */
    private static ISharedResourceManager sharedResourceManager;
 	private LoginModule connection;
    private LoginException initializedException;
	private Subject subject;
	
	public Subject getSubject() {
		return subject;
	}

	/**
	 * JAAS Method
	 * <p/>
	 * Implementation method of LoginModule
	 *
	 * @param subject         the Subject to be authenticated. It may be null.
	 * @param callbackHandler a CallbackHandler for communicating
	 *                        with the end user as necessary. It may be null.
     * @param sharedState     state shared with other configured LoginModules
	 * @param options         options specified in the login
	 *                        Configuration for this particular
	 *                        LoginModule. It may be empty.
	 */
	public void initialize(final Subject subject, final CallbackHandler callbackHandler, final Map<String, ?> sharedState, final Map<String, ?> options) {
		this.subject = subject;
		// The options are copied so the lookup key can be removed without touching the caller's
		// map; the delegate gets the copy without that key.
		Map<String,Object> optionsCopy = new HashMap<String,Object>();
		if (options != null) {
			optionsCopy.putAll(options);
		}

		String lookUpString = (String) optionsCopy.remove("com.tibco.governance.pa.action.sharedresource.sspi.NAME");
		try {
			connection = getLoginModule(lookUpString, optionsCopy); 
			if (connection == null) {
				throw new LoginException("Cannot get connection for: " + lookUpString);
			}
			connection.initialize(subject, callbackHandler, sharedState, optionsCopy);
		} catch (LoginException e) {
			// initialize cannot throw, so the failure is kept and login rethrows it.
			this.initializedException = e;
		}
	}

	/**
	 * JAAS Method
	 * <p/>
	 * Implementation method of LoginModule
	 *
	 * @return boolean
	 * @throws LoginException if login fails
	 */
	public boolean login() throws LoginException {
		if(initializedException!=null){
			throw initializedException;
		}
		// The connection is null after logout or abort has closed it.
		if(connection==null){
			throw new RuntimeException("Don't reuse a LoginContext from which you've logged out or aborted");
		}
		return connection.login();
	}

	/**
	 * JAAS Method
	 * <p/>
	 * Implementation method of LoginModule
	 *
	 * @return boolean
	 * @throws LoginException if logout fails
	 */
	public boolean logout() throws LoginException {
		if(connection==null) return true;
		try {
			return connection.logout();
		} finally {
			// Closed even when the delegate's logout throws, so this module cannot log in again.
			closeConnection();
		}
	}

	/**
	 * JAAS Method
	 * <p/>
	 * Implementation method of LoginModule
	 *
	 * @return boolean
	 * @throws LoginException if fails
	 */
	public boolean abort() throws LoginException {
		if(connection==null) return true;
		try {
			return connection.abort();
		} finally {
			closeConnection();
		}
	}

	/**
	 * Obtains the delegate LoginModule from the shared resource manager,
	 * falling back to a JNDI lookup when no connection factory is found.
	 */
	private LoginModule getLoginModule(String lookupString, Map<String,?> options) throws LoginException {
		try {
			LoginModule lm = null;
			ConnectorConnectionFactory connectionFactory = null;
			String riName = lookupString;
			// The "ldap-asp:" prefix is dropped before lookup, e.g. "ldap-asp:corpLdap" becomes
			// "corpLdap".
			if (lookupString.startsWith("ldap-asp:")) {
				riName = lookupString.substring("ldap-asp:".length());
			}
			if (sharedResourceManager != null) {
				connectionFactory = (ConnectorConnectionFactory) sharedResourceManager.getSharedResource(riName);
			}
			// With no factory from the manager, JNDI is tried; a null result is only warned about
			// here, and initialize turns it into a LoginException.
			if (connectionFactory==null) {
				if (logger.isTraceEnabled()) {
					logger.trace("ConnectorConnectionFactory for " + riName + " not found.");
				}
				lm = lookupJNDIConnection(riName);
				if(lm == null){
					logger.warn("ConnectorConnectionFactory for " + riName + " not found.");
				}
 			} else {
	            // When options are present they are passed to the factory as the connection
	            // request info.
	            if (options != null) {
	            	lm = (LoginModule)connectionFactory.getConnection(ConnectorConnectionReqInfo.getInstance(options));
	            } else {
	            	lm = (LoginModule)connectionFactory.getConnection();
	            }
				if (lm == null) {
					throw new LoginException("Failed to get LoginModule. connectionFactory is " + connectionFactory);
				}
				
			}
			return lm; 
		} catch (ResourceException ne) {
			// Only the ResourceException message is carried into the LoginException.
			throw new LoginException("Failed to get LoginModule. Exception: " + ne.getLocalizedMessage());
		}
	}

	/**
	 * Closes the connection to the store
	 */
	public void closeConnection() {
		if (connection != null) {
			// Only ConnectorConnection delegates are closed explicitly; any other delegate is just
			// dropped.
			if (connection instanceof ConnectorConnection) {
				((ConnectorConnection)connection).closeConnection();
			}
			connection = null;
		}
	}


	/**
	 * JAAS Method
	 * <p/>
	 * Implementation method of LoginModule
	 *
	 * @return boolean if success
	 * @throws LoginException if fails
	 */
	public boolean commit() throws LoginException {
		boolean commited = false;
		if (connection.commit()) {
			commited = true;
		}
		return commited;
	}

	
	@Override
	protected void finalize() throws Throwable  {
		this.subject= null;
		try {
			closeConnection();

		    } finally {
		    	super.finalize();
		    }
	}

	public static void setSharedResourceManager(ISharedResourceManager srm) {
		sharedResourceManager = srm;
        }
	
	private LoginModule lookupJNDIConnection(String jndiName){
        try{
            String lookupName = null;
            // A name without a colon gets the "java:" prefix, e.g. "myLdap" becomes "java:myLdap";
            // "java:comp/env/x" is used as it is.
            if(jndiName.indexOf(":")==-1) {
                        lookupName = CONNECTION_PREFIX + jndiName;
                 }else{
                        lookupName = jndiName;
                 }
            logger.debug("Loockup LoginModule using JNDI: " + lookupName);
            return (LoginModule)ConnectorUtils.lookup(lookupName, null);
            }catch(Exception e){
                 // Any lookup failure is logged and reported as null, so the caller takes its
                 // not-found path.
                 logger.error("Failed to lookup connection: " + jndiName,e);
                return null;
            }
    }
}
