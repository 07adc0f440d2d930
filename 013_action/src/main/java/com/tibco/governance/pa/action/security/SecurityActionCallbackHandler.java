/*
 * Wraps the parent token callback handling so that an optional second CallbackHandler gets the
 * same callbacks after the parent does. It also carries an ActionContext for later retrieval.
 * Every constructor ends in the four-argument one that passes the XML token, service name and
 * login module to the parent, with every other parent argument null; the shorter constructors
 * leave the service name and ActionContext null.
 */
package com.tibco.governance.pa.action.security;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.trinity.runtime.core.sspi.SecurityTokenCallbackHandler;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.spi.LoginModule;
import javax.xml.transform.Source;

public class SecurityActionCallbackHandler extends SecurityTokenCallbackHandler {

	private CallbackHandler callbackHandler;
	private ActionContext actionContext;
	
	public SecurityActionCallbackHandler(Source xmlToken,
			CallbackHandler callbackHandler) {
		this(xmlToken, null, callbackHandler, null);
	}

	public SecurityActionCallbackHandler(Source xmlToken, LoginModule loginModule,
			CallbackHandler callbackHandler) {
		this(xmlToken, loginModule, callbackHandler, null);
	}


	/**
	 * Goes through the constructor below with a null service name, then stores the action context.
	 */
	public SecurityActionCallbackHandler(Source xmlToken, LoginModule loginModule, CallbackHandler callbackHandler, ActionContext actionContext) {
		this(xmlToken, null, loginModule, callbackHandler);
		this.actionContext = actionContext;
	}

	public SecurityActionCallbackHandler(Source xmlToken, String serviceName, LoginModule loginModule, CallbackHandler callbackHandler) {
		super(null, null, null, null, null, serviceName, xmlToken, null, loginModule);
		this.callbackHandler = callbackHandler;
	}

	@Override
	public void handle(Callback[] callbacks) throws IOException,
			UnsupportedCallbackException {
		// A null array is ignored. An UnsupportedCallbackException escapes in two cases: the
		// parent refuses and there is no delegate, or both refuse, in which case the delegate's
		// exception is thrown. A delegate refusal after the parent succeeded is swallowed.
		if(callbacks != null){
			boolean  handle = true;
			try{
				// The parent runs first; with a delegate its refusal is only noted so the delegate
				// still gets the same callbacks.
				super.handle(callbacks);
			}catch(UnsupportedCallbackException uce){
				if(callbackHandler == null){
					throw uce;
				}
				handle = false;
			}
			try{
				if(callbackHandler != null){
					callbackHandler.handle(callbacks);
				}
			}catch(UnsupportedCallbackException uce){
				if(handle == false){
					throw uce;
				}
			}
		}
	}

	public CallbackHandler getCallbackHandler() {
		return callbackHandler;
	}

	public ActionContext getActionContext(){
		return actionContext;
	}


}
