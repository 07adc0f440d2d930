/*
 * JAAS-based provider that sets the SiteMinder identity provider name and the SiteMinder shared
 * resource type, then delegates each authentication to an AuthenticationBySiteMinderModule built
 * around this provider. The no-argument constructor creates it without a shared resource manager,
 * and the base class fills in assertion settings later.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

/**
 * The Class TrinityAuthenticationBySiteMinder.
 */
public class TrinityAuthenticationBySiteMinder extends TrinityAuthenticationByJaas {

    private final AuthenticationBySiteMinderModule aspSiteMinderModule;

    /**
     * Instantiates a new trinity authentication by site minder.
     */
    public TrinityAuthenticationBySiteMinder() {
        // Passes a null shared resource manager to the main constructor.
        this(null);
    }

    public TrinityAuthenticationBySiteMinder(ISharedResourceManager sharedResourceManager) {
        super(sharedResourceManager);
        setProviderName("SiteminderIdentityProvider");
        setProviderType(SharedResourceConstants.SHARED_RESOURCE_SITEMINDER);
        // The module holds this provider, so settings applied later by setAssertion are visible to
        // it.
        aspSiteMinderModule = new AuthenticationBySiteMinderModule(this);
    }

    @Override
    protected boolean authenticateByAsp(ActionContext actionContext) throws SecurityException, ActionException {
        // The result and any SecurityException or ActionException come straight from the
        // SiteMinder module.
        return aspSiteMinderModule.authenticateBySiteMinder(actionContext);
    }
}
