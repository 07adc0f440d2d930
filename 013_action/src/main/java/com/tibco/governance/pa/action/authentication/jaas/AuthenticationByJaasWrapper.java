/*
 * Wraps a JAAS login module supplied by a component as a security provider. Unlike the CELM
 * provider, authenticate builds the username/password callback handler itself. The module holder
 * is passed in, or looked up lazily by resource instance name in the shared resource manager and
 * cached. setAssertion copies resource, provider and option settings from an AuthenticationByJAAS
 * assertion. On authentication the credentials go to the connection's two-argument login, and a
 * returned security context is stored in the action context.
 */
package com.tibco.governance.pa.action.authentication.jaas;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.IComponentLoginModule;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationByJAAS;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.authentication.trinity.TrinityAuthenticationLoginConnection;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.sspi.UsernamePasswordCallbackHandler;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.spi.LoginModule;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

public class AuthenticationByJaasWrapper extends SecurityProvider  implements AuthenticationModule {
	private static Logger logger = LogHelper.getLogger( "com.tibco.amx.governance.pa.action.authentication.jaas.AuthenticationByJaasWrapper" );
	
	/**
	 * Set by setAssertion, which copies the provider settings out of it.
	 */
	private AuthenticationByJAAS assertion; 		
	/**
	 * May be null at construction; getLoginModule then resolves it and caches it, so later calls
	 * skip the lookup.
	 */
	private IComponentLoginModule componentloginModule;
	private ActionManager actionManager;

	public AuthenticationByJaasWrapper(IComponentLoginModule loginModule) throws SecurityException {
		
		// Default name only; setAssertion replaces it with the assertion's provider name.
		setProviderName("ComponentExtensionLoginModule");
		this.componentloginModule = loginModule;
	}
	

	/**
	 * Returns null when no holder was passed in and none is registered under the current resource
	 * instance name; a failed lookup is retried on the next call because null is not cached.
	 */
	public LoginModule getLoginModule() {
		if(componentloginModule == null){
			SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
		    componentloginModule = (IComponentLoginModule) sharedResourceManager.get(getResourceInstance());
			if(componentloginModule == null){
	            return null;
	        }
		}
		return componentloginModule.getLoginModule();
	}
	
		
	@Override
	public void setActionManager(ActionManager actionManager){
		this.actionManager = actionManager;
	}
	
	public ActionManager getActionManager(){
		return this.actionManager ;
	}

	
	@Override
	public SecurityConnection buildConnection() throws SecurityException{
		try {
			// Any Throwable from the connection constructor, including its wrong-provider-type
			// SecurityException, is rethrown as a SecurityException whose cause is the inner cause
			// if there is one, else the throwable itself.
			return new AuthenticationByJaasWrapperConnection(this);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if ( cause == null ){
				cause = e;
			}
			throw new SecurityException("Failed to create JAAS login connection.", cause);
		}
	}

	@Override
	public void	setAssertion(Assertion assertion){
		// Any assertion that is not an AuthenticationByJAAS fails this cast with
		// ClassCastException.
		this.assertion = (AuthenticationByJAAS) assertion ;

        setResourceInstance(this.assertion.getResourceInstance());
        setResourceProperty(this.assertion.getResourceProperty());
        setProviderName(this.assertion.getProviderName());
        setLookupString(this.assertion.getAssertionLockupString());
        setOptions(this.assertion.getAssertionProperties());
	}

    @Override
    public boolean authenticate(ActionContext actionContext) throws SecurityException, ActionException {
        try {
        	String username = (String)actionContext.getObject(ActionConstants.SECURITY_USERNAME);
        	String password = (String)actionContext.getObject(ActionConstants.SECURITY_PASSWORD);
        	// A missing password becomes empty so toCharArray cannot throw; a null username is
        	// handed to the callback handler unchanged.
        	if( password == null ){
        		password = "" ;
        	}
        	TrinityAuthenticationLoginConnection connection = (TrinityAuthenticationLoginConnection) getConnection();
        	
        	CallbackHandler callbackHandler = new UsernamePasswordCallbackHandler(username, password.toCharArray());
        	connection.setCallbackHandler(callbackHandler);
        	
            SecurityContext token = connection.authenticatePublicCredentials(actionContext, callbackHandler);
            // No token means nothing is stored in the context and the result is false.
            if ( token == null ) {
               return false;
            }

            actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
            	if(logger.isTraceEnabled()){
            		logger.trace("Security token: "+token.toString());
            	}
            return true;
        } catch( SecurityException se) {
            throw se;
		} catch (Exception  ae) {
            actionContext.addObject(ActionConstants.SERVER_EXCEPTION, ae.getCause());
            LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_USERNAME_PASSWORD);
            throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode(), ae.getCause() );
        }
    }
}
