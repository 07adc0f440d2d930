package com.tibco.governance.pa.action.cm.module;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;

import org.apache.neethi.Assertion;

/**
 * Interface to be implemented by modules that perform actual credential mapping
 * action.
 * 
 */
public interface CredentialMappingModule {
	/**
	 * Assertion that is set prior to invoking the <code>mapCredential</code>.
	 * 
	 * @param assertion
	 */
	public void setAssertion(Assertion assertion);

	/**
	 * Inject the credential or the token found in the context.
	 * 
	 * @param actionContext
	 * @return <code>true</code> if successful in mapping the credential,
	 *         <code>false</code> otherwise.
	 * @throws com.tibco.governance.agent.action.security.SecurityException 
	 */
	public boolean mapCredential(ActionContext actionContext)
			throws com.tibco.governance.agent.action.security.SecurityException, ActionException;

	/**
	 * Implementations may need the assertion to be set first; the fixed module ignores the
	 * configuration until its provider exists.
	 */
	public void setActionConfiguration(ActionConfiguration configuration);
}
