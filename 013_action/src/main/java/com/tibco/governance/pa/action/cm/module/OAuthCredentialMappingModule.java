/*
 * Credential mapping module for OAuth policies that records the OAuth element of the policy and
 * never changes the request. setAssertion keeps the CredentialMapping and its OAuth element.
 * setActionConfiguration ignores its argument, and mapCredential returns false without reading
 * either field.
 */
package com.tibco.governance.pa.action.cm.module;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.OAuthAssertion;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

/**
 * Reads the OAuth assertion; the mapping itself is not implemented and always returns false.
 * 
 */
public class OAuthCredentialMappingModule implements CredentialMappingModule {

	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.module.FixedCredentialMappingModule");

	private CredentialMapping cmAssertion;	// Credential Mapping neethi assertion
	/**
	 * Null until setAssertion receives a CredentialMapping, and also null when the policy has no
	 * OAuth element, as XMLBeans getters return for unset elements.
	 */
	private OAuthAssertion oauthAssertion;	// OAuth Assertion

	/**
	 * @see com.tibco.governance.pa.action.cm.module.CredentialMappingModule#setActionConfiguration
	 *      (com.tibco.governance.agent.action.ActionConfiguration)
	 */
	public void setActionConfiguration(ActionConfiguration actionConfiguration) {
		
	}
	
	/**
	 * @see com.tibco.governance.pa.action.cm.module.CredentialMappingModule#setAssertion
	 *      (org.apache.neethi.Assertion)
	 */
	public void setAssertion(Assertion assertion) {

		// Other assertion types only log a warning and leave both fields unchanged.
		if (assertion instanceof CredentialMapping) {
			cmAssertion = (CredentialMapping)assertion;
			CredentialMappingDocument cmDoc = cmAssertion.getCredentialMappingDocument();
			if (logger.isDebugEnabled()) {
				logger.debug(cmDoc.xmlText());
			}

			CredentialMappingAssertion cmAssert = cmDoc.getCredentialMapping();
			oauthAssertion = cmAssert.getOAuth();
		}
		else {
			logger.warn("Action assertion is not of type " + CredentialMapping.class.getName());
		}
	}

	/**
	 * @see com.tibco.governance.pa.action.cm.module.CredentialMappingModule#mapCredential
	 *      (com.tibco.governance.agent.action.ActionContext)
	 */
	public boolean mapCredential(ActionContext actionContext) throws com.tibco.governance.agent.action.security.SecurityException, ActionException {		
		
		// Returns false for every context, without adding headers or documents.
		return false;
	}

}
