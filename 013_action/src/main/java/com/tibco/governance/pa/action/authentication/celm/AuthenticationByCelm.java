/*
 * Adapts a JAAS login module supplied by a component into a security provider for policy actions.
 * The module holder comes from the constructor. If that was null, it is looked up lazily in the
 * shared resource manager under the resource instance name that setAssertion copies from the
 * assertion, and then cached. authenticate takes the provider's connection, expected to be the
 * AuthenticationByCelmConnection type that buildConnection creates, and runs the login there. A
 * resulting security context is stored in the action context.
 */
package com.tibco.governance.pa.action.authentication.celm;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.IComponentLoginModule;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationByJAAS;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;

import javax.security.auth.spi.LoginModule;

import org.apache.neethi.Assertion;

public class AuthenticationByCelm extends SecurityProvider  implements AuthenticationModule {
	
	/**
	 * Set by setAssertion, which copies the provider settings out of it.
	 */
	private AuthenticationByJAAS assertion; 		
	/**
	 * May be null at construction; the getLoginModule methods then resolve it and cache it, so
	 * later calls skip the lookup.
	 */
	private IComponentLoginModule componentloginModule;
	private ActionManager actionManager;

	public AuthenticationByCelm(IComponentLoginModule loginModule) throws SecurityException {
		// Default name only; setAssertion replaces it with the assertion's provider name.
		setProviderName("ComponentExtensionLoginModule");
		this.componentloginModule = loginModule;
	}
	

	/**
	 * Returns null when no holder was passed in and none is registered under the current resource
	 * instance name; a failed lookup is not cached and is retried on the next call.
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
	
	/**
	 * Same lookup as above, but asks the holder for a module bound to the given action context;
	 * this is the variant AuthenticationByCelmConnection calls.
	 */
	public LoginModule getLoginModule(ActionContext actionContext) {
		if(componentloginModule == null){
			SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
		    componentloginModule = (IComponentLoginModule) sharedResourceManager.get(getResourceInstance());
			if(componentloginModule == null){
	            return null;
	        }
		}
		return componentloginModule.getLoginModule(actionContext);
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
		// Any Throwable from the connection constructor, including its wrong-provider-type
		// SecurityException, is rethrown as a SecurityException whose cause is the inner cause if
		// there is one, else the throwable itself.
		try {
			return new AuthenticationByCelmConnection(this);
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
        // The cast succeeds only when the connection is the AuthenticationByCelmConnection type
        // built by buildConnection.
        AuthenticationByCelmConnection connection = (AuthenticationByCelmConnection )getConnection();
        SecurityContext token = connection.authenticatePublicCredentials(actionContext);
        // A null token leaves the context unchanged and yields false; failed logins reach the
        // caller as SecurityException rather than false.
        if ( token != null ) {
            actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
            return true;
        }

        return false;
    }
}
