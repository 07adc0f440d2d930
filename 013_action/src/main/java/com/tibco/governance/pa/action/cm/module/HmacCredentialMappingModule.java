/*
 * Produces an HMAC-based HTTP authorization value for outgoing requests from the HMAC settings in
 * a credential mapping policy. setAssertion must run first. It records the provider name and
 * resource properties on the SecurityProvider base and keeps the policy element that mapCredential
 * later reads. mapCredential builds the authenticator through HmacUtils under this class's class
 * loader and stores it in the action context. getConnection supplies a TrinityHmacConnection bound
 * to this provider.
 */
package com.tibco.governance.pa.action.cm.module;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.trinity.TrinityHmacConnection;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.HmacUtils;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingAssertion;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.HmacAssertion;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

public class HmacCredentialMappingModule extends SecurityProvider implements CredentialMappingModule {

	private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.module.HmacCredentialMappingModule");

	/**
	 * Null until setAssertion receives a CredentialMapping; mapCredential dereferences it without
	 * a check.
	 */
	private CredentialMappingAssertion cmAssertion;	// Credential Mapping policy element

	public HmacCredentialMappingModule() throws com.tibco.governance.agent.action.security.SecurityException {
		// Chains to the shared-resource constructor with no manager.
		this(null);
	}

	public HmacCredentialMappingModule(ISharedResourceManager sharedResourceManager) throws com.tibco.governance.agent.action.security.SecurityException {
		super(sharedResourceManager);
		// Marks this provider as the MIP shared-resource type on the base class.
		setProviderType(SharedResourceConstants.SHARED_RESOURCE_MIP);
	}

	@Override
	public boolean mapCredential(ActionContext actionContext) throws com.tibco.governance.agent.action.security.SecurityException, ActionException {
		// Run with this module's class loader as the context class loader
        ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
        // Classes resolved while building the authenticator come from this module's loader. The
        // finally block restores the caller's loader even when building fails.
        Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());

        try {
    		HmacAssertion hmac = cmAssertion.getHMAC();

    		// Any failure here, including a missing policy element, is logged and wrapped in
    		// ActionException, so callers see a single exception type.
    		String authorization = HmacUtils.buildAuthenticator(actionContext, hmac);
			actionContext.addObject(HmacUtils.HTTP_AUTHORIZATION_HEADER, authorization);
        } catch (Exception e) {
            logger.error("An exception occurred when trying to sign SOAP message using Kerberos.", e);
            throw new ActionException(e);
        } finally {
            Thread.currentThread().setContextClassLoader(threadClassLoader);
        }
		return true;
	}


	@Override
	public void setAssertion(Assertion assertion) {
		if (assertion instanceof CredentialMapping) {
			CredentialMapping cm = (CredentialMapping)assertion;

			CredentialMappingDocument cmd = cm.getCredentialMappingDocument();

			if (logger.isDebugEnabled()) {
				logger.debug(cmd.xmlText());
			}

			// Provider name and resource properties are handed to the SecurityProvider base before
			// the policy element is kept.
			setProviderName(cm.getProviderName());
			setOptions(cm.getResourceProperties());

			cmAssertion = cmd.getCredentialMapping();
		}
		else {
			logger.warn("Action assertion is not of type " + CredentialMapping.class.getName());
		}
	}

	@Override
	public SecurityConnection getConnection() throws com.tibco.governance.agent.action.security.SecurityException {
		// Builds a new TrinityHmacConnection on every call rather than reusing one.
		return buildConnection();
	}

	@Override
	protected SecurityConnection buildConnection() throws com.tibco.governance.agent.action.security.SecurityException {
		return new TrinityHmacConnection(this);
	}
}
