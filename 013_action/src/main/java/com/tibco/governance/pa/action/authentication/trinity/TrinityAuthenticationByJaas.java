/*
 * Abstract base for the JAAS-style identity providers. setAssertion copies the resource instance,
 * resource property, provider name, lookup string and options from an AuthenticationByJAAS
 * assertion into the inherited provider settings. authenticate hands off to the subclass's
 * authenticateByAsp. buildConnection creates a TrinityAuthenticationLoginConnection whose CELM
 * flag comes from isCelm.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.AuthenticationByJAAS;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;

import org.apache.neethi.Assertion;

/**
 * The Class TrinityAuthenticationByJaas.
 */
public abstract class TrinityAuthenticationByJaas extends SecurityProvider implements AuthenticationModule {

    /** The action manager. */
    private ActionManager           actionManager;

    /**
     * Null until setAssertion runs; isCelm treats a null value as not CELM.
     */
    protected AuthenticationByJAAS  assertion;

    public TrinityAuthenticationByJaas(ISharedResourceManager sharedResourceManager) {
        super(sharedResourceManager);
    }

    @Override
    protected SecurityConnection buildConnection() throws SecurityException {
        // The flag comes from isCelm, which subclasses may override.
        return new TrinityAuthenticationLoginConnection(this, isCelm());
    }

    public ActionManager getActionManager() {

        return actionManager;
    }

    @Override
    public void setActionManager(ActionManager actionManager) {
        this.actionManager = actionManager;
    }

    @Override
    public void setAssertion(Assertion assertion) {
        // Only an AuthenticationByJAAS is accepted. Another type throws ClassCastException, and
        // null fails on the next line.
        this.assertion = (AuthenticationByJAAS) assertion;
        String resourceInstance = this.assertion.getResourceInstance();

        setResourceInstance(resourceInstance);
        setResourceProperty(this.assertion.getResourceProperty());
        // Replaces any provider name that a subclass constructor set.
        setProviderName(this.assertion.getProviderName());
        setLookupString(this.assertion.getAssertionLockupString());

        setOptions(this.assertion.getAssertionProperties());
    }

    /**
     * Do authentication.
     *
     * @param actionContext
     *            the Action context
     * @return true, if successful
     * @throws SecurityException
     *             the security exception
     * @throws ActionException
     */
    protected abstract boolean authenticateByAsp(ActionContext actionContext) throws SecurityException, ActionException;

    @Override
    public boolean authenticate(ActionContext context) throws SecurityException, ActionException {
        // No checks happen here; the result and exceptions come from the subclass.
        return authenticateByAsp(context);
    }

    /*
     * The CELM provider overrides this to always return true.
     */
    protected boolean isCelm() {
        // True only when an assertion has been set and it reports CELM.
        if (this.assertion != null && this.assertion.isCelm()) {
            return true;
        } else {
            return false;
        }
    }
}
