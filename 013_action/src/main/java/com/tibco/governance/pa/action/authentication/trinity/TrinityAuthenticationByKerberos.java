/*
 * JAAS-based provider that sets the Kerberos identity provider name and the SPNEGO shared resource
 * type, then delegates each authentication to an AuthenticationByKerberosModule built around this
 * provider. Settings from the assertion, applied by the base class, are visible to that module
 * through the provider it holds.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

/**
 * The Class TrinityAuthenticationByKerberos.
 */
public class TrinityAuthenticationByKerberos extends TrinityAuthenticationByJaas {

    private final AuthenticationByKerberosModule aspKerberosModule;

    /**
     * Instantiates a new trinity authentication by kerberos.
     */
    public TrinityAuthenticationByKerberos(ISharedResourceManager sharedResourceManager) {
        super(sharedResourceManager);
        // A later setAssertion call replaces this name with the one from the assertion.
        setProviderName("KerberosIdentityProvider");
        setProviderType(SharedResourceConstants.SHARED_RESOURCE_SPENEGO);
        // Created last, after the provider name and type are set on this provider.
        aspKerberosModule = new AuthenticationByKerberosModule(this);
    }

    @Override
    public boolean authenticateByAsp(ActionContext actionContext) throws SecurityException, ActionException {
        return aspKerberosModule.authenticateByKerberos(actionContext);
    }
}
