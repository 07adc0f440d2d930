package com.tibco.governance.pa.action.cm.usercreds;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionException;

import org.w3c.dom.Element;

/**
 * This interface defines the contract implemented by all
 * credentials providers
 */
public interface IUserCredentialsProvider {
	
	/**
	 * This method is invoked by the credential mapping action
	 * after the provider is instantiated, and before getUsername
	 * or getPassword is ever called
	 * @param cmConfigNode the provider-specific element in the action configuration
	 */
	public void setConfiguration(Element cmConfigNode);
	/**
	 * Receives the action-wide configuration; the username token provider only stores it, and the
	 * identity-provider implementation keeps its inherited default.
	 */
	public void setActionConfiguration(ActionConfiguration config);
	
	/**
     * Returns an username.
     * @return
	 * @throws ActionException 
     */
    public String getUsername() throws ActionException;
	
	/**
     * Returns a password
     * @return
	 * @throws ActionException 
     */
    public String getPassword() throws ActionException;

}
