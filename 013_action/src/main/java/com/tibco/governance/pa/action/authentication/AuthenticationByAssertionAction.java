/*
 * Selects one policy assertion from an action's configuration and builds the authentication module
 * that enforces it. initialize and update both run setConfiguration. It takes the configuration's
 * Policy object or parses its policy XML, scans the first policy alternative for the first
 * assertion the subclass's isActionAssertion accepts, and hands that assertion to the subclass's
 * setupAuthenticationModule. The chosen assertion is kept in a field that subclasses read through
 * getAssertion, and the module is stored with setAuthenticationModule. getSecurityCallbackHandler
 * later uses the stored assertion to resolve a named callback from the shared resource registry.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.IComponentSecurityCallback;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationByJAAS;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationByJaasDocument;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.callback.CallbackHandler;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;

public abstract class AuthenticationByAssertionAction extends AuthenticationAbstractAction
{
	private Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.AuthenticationByAssertionAction");

	/**
	 * Last configuration applied by setConfiguration; destroy sets it back to null.
	 */
	private ActionConfiguration configuration;
	
	/**
	 * First matching assertion of the current policy, or null when none matched or after destroy.
	 */
	private Assertion assertion;

	@Override
	public void initialize(ActionConfiguration configuration) throws ActionException 
	{
		if(log.isTraceEnabled()){
			log.trace(new StringBuilder("initialize(").append(configuration).append(")").toString());
		}
		try {
			setConfiguration(configuration);
		}catch(SecurityException e){
			log.error(" Failed to initialize(ActionConfiguration configuration)). ", e);
			// A SecurityException from module setup is rethrown as ActionException, so callers of
			// initialize deal with one exception type.
			throw new ActionException(e);
		}
	}

	public Assertion getAssertion(){
		return assertion;
	}
	
	/**
	 * Rebuilds the assertion and the module on every call, which lets update switch a live action
	 * to a new policy.
	 */
	private void setConfiguration(ActionConfiguration configuration) throws SecurityException, ActionException {
		this.configuration = configuration;
		// Set authentication module accordingly with configuration.
		Policy policy = this.configuration.getPolicy();
		// A supplied Policy object is used as is; the raw XML is read only when no Policy is
		// given, and having neither is an error.
		if(policy == null){
			String policyXML = this.configuration.getPolicyXML();
			if(policyXML == null){
				throw new ActionException("Policy is not set.");
			} else {
				try {
					if(log.isTraceEnabled()){
						log.trace(new StringBuilder("Building policy from: \n").append(policyXML).toString());
					}
					ByteArrayInputStream bios = new ByteArrayInputStream(policyXML.getBytes());
					policy = readPolicy(bios);
					bios.close();
				} catch (Throwable e) {
					throw new ActionException("Cannot create policy from XML.", e);
				}
				if(policy == null){
					throw new ActionException("No policy found in action configuration.");
				}
			}
		}
        // Reset first so an assertion from a previous policy does not survive when the new policy
        // has no matching assertion.
        this.assertion = null;
        Iterator alternatives = policy.getAlternatives();
        // Only the first policy alternative is inspected; any further alternatives are ignored.
        if (alternatives.hasNext()) {
            /**
			 * Each alternative contains a list of assertions.
			 */
        	@SuppressWarnings("rawtypes")
			List assertions = (List)alternatives.next();
        	@SuppressWarnings("rawtypes")
			Iterator iterator = assertions.iterator();
        	while (iterator.hasNext()) {
        		Assertion assertion = (Assertion)iterator.next();
        		log.trace(new StringBuilder("assertion=").append(assertion).toString());

        		if (isActionAssertion(assertion)) {
        			// When several assertions match, the first in list order is kept and the later
        			// ones are only traced.
        			if (this.assertion == null) {
        				this.assertion = assertion; // We expect one assertion exist.
        			}
        		}
        	}
        }
        // With no matching assertion, no module is set and the method returns without error.
        if(this.assertion != null){
	        try {
	        	AuthenticationModule authenticationModule = setupAuthenticationModule(this.assertion);
	        	// A module that is also a SecurityProvider receives the full configuration before
	        	// it is installed.
	        	if(authenticationModule instanceof SecurityProvider){
	        		SecurityProvider securityProvider = (SecurityProvider)authenticationModule;
	        		securityProvider.setActionConfiguration(configuration);
	        	}
				setAuthenticationModule(authenticationModule);
			} catch (Throwable e) {
				log.error("Unable to set authentication module.", e);
				throw new ActionException("Unable to set authentication module.", e);
			}
        }
	}
	
	protected abstract boolean isActionAssertion(Assertion assertion);
	
    protected abstract AuthenticationModule setupAuthenticationModule(Assertion assertion) throws SecurityException;

	@Override
	public void destroy() 
	{
		// Only the configuration and assertion are cleared; the authentication module set earlier
		// is left as it was.
		this.configuration = null;
		this.assertion = null;
	}
	
	public void update(ActionConfiguration configuration) throws ActionException
	{
		setConfiguration(configuration);
	}

	/**
	 * Requires the stored assertion to be an AuthenticationByJAAS. Returns null when the policy
	 * names no security callback or when that name is not registered in the SharedResourceManager.
	 */
	public CallbackHandler getSecurityCallbackHandler() {
		AuthenticationByJaasDocument authenticationByJaas = (AuthenticationByJaasDocument)((AuthenticationByJAAS)assertion).getAssertion();
		String securityCallbackName = authenticationByJaas.getAuthenticationByJaas().getSecurityCallback();
		if(securityCallbackName == null){
			return null;
		}

		IComponentSecurityCallback iComponentSecurityCallback = (IComponentSecurityCallback)SharedResourceManager.getInstance().get(securityCallbackName);
		if(iComponentSecurityCallback == null){
			if(log.isDebugEnabled()){
				log.debug(new StringBuilder("SecurityCallbackHandler '").append(securityCallbackName).append("' not found.").toString());
			}
			return null;
		}
		return iComponentSecurityCallback.getSecurityCallbackHandler();
	}

}
