/*
 * JAAS-based provider fixed to the component extension login module provider name and the CELM
 * shared resource type. Authentication and login module lookup are delegated to an
 * AuthenticationByCelmModule built from this provider and the given component login module. isCelm
 * always returns true, so the inherited buildConnection creates its login connection in CELM mode,
 * while getConnection returns a new AuthenticationByCelmConnection on every call.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.IComponentLoginModule;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.authentication.celm.AuthenticationByCelmConnection;
import com.tibco.governance.pa.action.security.SecurityConnection;

import javax.security.auth.spi.LoginModule;

public class TrinityAuthenticationByCelm extends TrinityAuthenticationByJaas {

    private final AuthenticationByCelmModule aspCelmModule;

    public TrinityAuthenticationByCelm(ISharedResourceManager sharedResourceManager,IComponentLoginModule componentloginModule) {
        super(sharedResourceManager);
        setProviderName("ComponentExtensionLoginModule");
        setProviderType(SharedResourceConstants.SHARED_RESOURCE_CELM);
        // The helper module receives this provider, so it can read the settings that setAssertion
        // stores here.
        aspCelmModule = new AuthenticationByCelmModule(this,componentloginModule);
    }

    @Override
    public boolean authenticateByAsp(ActionContext actionContext) throws SecurityException, ActionException {
        return aspCelmModule.authenticateByCelm(actionContext);
    }

    @Override
    public SecurityConnection getConnection() throws SecurityException {
        // A new connection object is created on each call rather than reused.
        return new AuthenticationByCelmConnection(this);
    }

    public LoginModule getLoginModule(ActionContext context) {
        return aspCelmModule.getLoginModule(context);
    }

    @Override
    protected boolean isCelm() {
        return true;
    }
}
