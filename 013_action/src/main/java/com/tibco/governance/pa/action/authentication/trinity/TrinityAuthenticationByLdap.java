/*
 * JAAS-based provider that sets the LDAP authentication provider name and the LDAP shared resource
 * type, then delegates each authentication to an AuthenticationByLdapModule that holds this
 * provider. The no-argument constructor creates it without a shared resource manager.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

/**
 * The Class TrinityAuthenticationByLdap.
 */
public class TrinityAuthenticationByLdap extends TrinityAuthenticationByJaas {

    private final AuthenticationByLdapModule aspLdapModule;

    /**
     * Instantiates a new trinity authentication by ldap.
     */
    public TrinityAuthenticationByLdap() {
        // Passes a null shared resource manager to the main constructor.
        this(null);
    }

    public TrinityAuthenticationByLdap(ISharedResourceManager sharedResourceManager) {
        super(sharedResourceManager);
        setProviderName("LdapAuthenticationProvider");
        setProviderType(SharedResourceConstants.SHARED_RESOURCE_LDAP);
        // Created after the name and type are set, and holds this provider for reading its
        // settings.
        aspLdapModule = new AuthenticationByLdapModule(this);
    }

    @Override
    public boolean authenticateByAsp(ActionContext actionContext) throws SecurityException, ActionException {
        return aspLdapModule.authenticateByLdap(actionContext);
    }
}
