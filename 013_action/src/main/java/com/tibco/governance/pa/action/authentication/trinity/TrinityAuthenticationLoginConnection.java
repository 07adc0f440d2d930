/*
 * Authenticates a caller through a JAAS LoginModule and turns the filled Subject into a
 * SecurityContext. authenticatePublicCredentials adds the provider name to the connection's
 * options, obtains the module either from the SharedResourceManager (celm mode) or from the base
 * connection, then runs initialize, login and commit on it. In celm mode the caller's callback
 * handler is wrapped around the SOAP envelope taken from the action context. On failure the module
 * is aborted, naming errors are stored in the context and rethrown, and other errors become a
 * SecurityException. The finally block logs out any module it obtained and always closes the
 * connection.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.sharedresource.IComponentLoginModule;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityActionCallbackHandler;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.HashMap;
import java.util.Map;

import javax.naming.CommunicationException;
import javax.naming.NamingException;
import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;
import javax.xml.transform.dom.DOMSource;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TrinityAuthenticationLoginConnection extends SecurityConnection {

	private Logger logger  = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.trinity.TrinityAuthenticationLoginConnection");

	/**
	 * Chooses where the login module and callback handler come from; it stays false unless the
	 * two-argument constructor sets it.
	 */
	private boolean isCelm = false;

	public TrinityAuthenticationLoginConnection(SecurityProvider provider) {
		super(provider,false);
	}

	/**
	 * JAAS authentication provider connection for celm components
	 * @param provider
	 * @param isCelm Set to true for Celm components
	 */
	public TrinityAuthenticationLoginConnection(SecurityProvider provider, boolean isCelm) {
		this(provider);
		// The base constructor always gets false, and the celm flag is set only after chaining
		// through the one-argument constructor.
		this.isCelm = isCelm;
	}

	public SecurityContext authenticatePublicCredentials(ActionContext actionContext,
			CallbackHandler callbackHander) throws ActionException {
		LoginModule module = null;
		try{
			@SuppressWarnings("unchecked")
			Map<String, String> loginOptions = this.getOptions();
			// The options map is changed in place with put, so getOptions must return a map that
			// accepts new entries.
			loginOptions.put("authenticationType" , getProvider().getProviderName());

			// The empty Subject is filled by the module's commit and is the only input to
			// createSecurityContext.
			Subject sub = new Subject();
			Map<String, String> sharedState = new HashMap<String, String>();

			// In celm mode this is null when no component module is registered; initialize then
			// throws, and with no module to abort the error ends up as a SecurityException.
			module = getLoginModule();
			
			module.initialize(sub, getCallbackHandler(actionContext,callbackHander), sharedState,loginOptions);

			// JAAS needs login to succeed before commit; commit is the step that adds principals
			// and credentials to the Subject.
			module.login();
			module.commit();

			return this.createSecurityContext(sub);
		}catch(Exception e){
			if(module != null){
				try{
					// Abort makes the module drop the state left by the failed attempt.
					module.abort();	
				}catch(LoginException abortException)
				{
					// a failed abort is ignored; the login failure is reported below
				}
			}
			
			if (logger.isErrorEnabled()) {
				LocalizedMessage lm = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_LOGIN, new Object[]{"Login failed."});
				logger.error(lm.getLocalizedMessage(),e);				
			}
			// Falls back to the exception itself when it has no cause; for example, a
			// LoginException wrapping a CommunicationException makes cause the
			// CommunicationException.
			Throwable cause = e.getCause()==null?e:e.getCause();
			
			if (cause != null) { 
				// Both naming branches store the ActionException under ACTION_EXCEPTION so later
				// steps can read it, then throw it; CommunicationException is itself a
				// NamingException.
				ActionException ae = new ActionException(e.getLocalizedMessage(), cause);
				if (cause instanceof CommunicationException) { 
					actionContext.addObject(ActionConstants.ACTION_EXCEPTION, ae); 
					throw ae; 
				}
				else if (cause instanceof NamingException) {
					actionContext.addObject(ActionConstants.ACTION_EXCEPTION, ae);
					throw ae;
				}
			}			
			// Every other failure, including a missing module, is reported as a SecurityException
			// that carries the original exception.
			throw new com.tibco.governance.agent.action.security.SecurityException(e.getLocalizedMessage(), e);
		}finally{
			try{
				if(module != null){
					 // The return value at the end of the try is already computed when this runs,
					 // so the SecurityContext is built before logout clears the module's state.
					 module.logout();
				}
			}catch(LoginException logoutException){
				if (logger.isErrorEnabled()) {
					LocalizedMessage lm = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_LOGOUT, new Object[]{logoutException.getLocalizedMessage()});
					logger.error(lm.getLocalizedMessage(),logoutException);				
				}
			}

			// Runs on success and on every failure path, after logout.
			this.closeConnection();
		}

	}

	/*
	 * get the instance of the login module for the component instance
	 */
	private LoginModule getLoginModule() throws LoginException{
		LoginModule loginModule = null;
		if(isCelm){
			SharedResourceManager srm = SharedResourceManager.getInstance();
			// The component's login module is looked up under the provider's resource instance; a
			// missing entry gives null to the caller.
			IComponentLoginModule componentloginModule = (IComponentLoginModule) srm.get(this.getProvider().getResourceInstance());
			if(componentloginModule == null){
				return null;
			}			
			loginModule = componentloginModule.getLoginModule();
		}else{			
			// Outside celm mode, the base connection object itself must be a LoginModule.
			loginModule = (LoginModule)super.getConnection();
		}
		return loginModule;
	}


	/*
	 * get a call back handler
	 */
	private CallbackHandler getCallbackHandler(ActionContext actionContext, CallbackHandler upch){
		// The caller's handler is returned unchanged when not in celm mode or when no SOAP
		// document can be found.
		CallbackHandler cbh = upch;

		if(isCelm){
			Document soapMessage = (Document) actionContext.getDocument(ActionConstants.MESSAGE_ENVELOPE);
			if (soapMessage == null) {
				Object o = actionContext.getObject(ActionConstants.MESSAGE_OBJECT);
				if (o != null) {
					// MESSAGE_OBJECT must be a DOM Node; its owner document is used as the
					// envelope.
					soapMessage = ((Node)o).getOwnerDocument();			
				} 
				else {
					logger.debug("Unable to retrieve SOAP message for JAAS Authentication.");
				}
			}

			if (soapMessage != null) {
				DOMSource domSource = new DOMSource(soapMessage.getDocumentElement());
				// The new handler reads from the envelope's root element and keeps the caller's
				// handler as a delegate.
				cbh = new SecurityActionCallbackHandler(domSource, null, upch, actionContext );

			}
		}
		return cbh;
	}

}
