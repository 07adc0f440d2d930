/*
 * Abstract base for connections that send a SAML assertion through a JAAS LoginModule obtained
 * from the inherited getConnection. The constructor copies the signing flag from a
 * TrinitySamlCredentialMapping provider, and subclasses implement authenticate and call
 * authenticateAssertion. That method wraps the assertions in a callback handler, merges
 * properties-file options into the connection options, then runs initialize, login and commit and
 * wraps the filled Subject in a SecurityContext. On every exit it logs out, closes the connection
 * and restores the thread's context class loader.
 */
package com.tibco.governance.pa.action.cm.trinity;

import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.PropertiesUtil;
import com.tibco.trinity.runtime.core.sspi.SecurityTokenCallbackHandler;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.opensaml.saml1.core.Assertion;
import org.slf4j.Logger;

public abstract class TrinityIdentitySubjectConnection extends SecurityConnection {

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.module.ForCredentialMappingModule");
	/**
	 * Defaults to true, so any other provider type keeps signing on unless setSigned changes it.
	 */
	private boolean isSigned = true;
	
	public TrinityIdentitySubjectConnection(SecurityProvider provider)
	{
		super (provider);		
		if (provider instanceof TrinitySamlCredentialMapping)
		{
			TrinitySamlCredentialMapping tscm = (TrinitySamlCredentialMapping)provider;
			isSigned = tscm.isSigned();
		}
	}
	
	public boolean isSigned ()
	{
		return isSigned;
	}
	
	public void setSigned (boolean signed)
	{
		isSigned = signed;
	}
	
	public abstract SecurityContext authenticate(SecurityContext ctx) throws SecurityException;

	public SecurityContext authenticateAssertion(Assertion saml11Assertion, org.opensaml.saml2.core.Assertion saml20Assertion) throws SecurityException
	{
		// Both assertion slots are passed on, and the five remaining handler arguments are null.
		CallbackHandler callbackHandler = new SecurityTokenCallbackHandler(saml11Assertion,saml20Assertion,null,null,null,null,null);
		String connectionString = this.getProvider().getLookupString();
		// Entries from the properties file are put into this same map, so a file key overrides an
		// option with the same name.
		Map<String, String> options =  this.getOptions();
		
		LoginModule loginModule = null;
		
		// The caller's loader is saved so the finally block can put it back, and this class's
		// loader is current while the login module is looked up and runs.
		ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
		try {
			// The cast expects a TrinitySamlCredentialMapping provider; any other type throws
			// here, and the catch below reports it as a signing failure.
			TrinitySamlCredentialMapping authenticationProvider = (TrinitySamlCredentialMapping)getProvider();
			if (authenticationProvider != null && authenticationProvider.getPropertiesFile() != null)
			{
				String configurationFile = authenticationProvider.getPropertiesFile();
				if (configurationFile != null)
				{
		            Map<String,String> fileOptions = PropertiesUtil.loadFromFile(configurationFile);
		            options.putAll(fileOptions) ;
				}
			}
			
			if (log.isTraceEnabled())
			{
				log.trace("Identity Subject connection: "+connectionString);
				printMap(options);
			}
			
			Subject subject = new Subject();			
			Map<String, ?> sharedState = new HashMap<String, Object>();

			// The provider's lookup string and the merged options pick the module, and the result
			// is cast to LoginModule.
			loginModule = (LoginModule)getConnection(connectionString, options);
			// JAAS order: initialize, then login, then commit, which adds the principals to the
			// fresh subject that createSecurityContext wraps.
			loginModule.initialize(subject, callbackHandler, sharedState , options);
			loginModule.login();
			loginModule.commit();
			
			return createSecurityContext(subject);
		} catch (Exception e) {
			// Abort runs only if a module was obtained, and its own failure is dropped so the
			// original cause is what gets rethrown.
			if (loginModule != null){
				try{
					loginModule.abort();
				}catch (LoginException e2){}
			}
			log.error("Failed to sign SAML assertion.", e);
			throw new SecurityException("Failed to sign SAML assertion.", e);
		} finally {
			try {
				// Logout runs after success as well as failure, and a failed logout is only logged
				// so it cannot hide the result or the first error.
				if (loginModule != null)
					loginModule.logout();
			} catch (LoginException e) {
				log.error("Failed to logout from SAML authentication service.", e);
			}
			this.closeConnection();
			Thread.currentThread().setContextClassLoader(threadClassLoader);
		}			
	}

}
