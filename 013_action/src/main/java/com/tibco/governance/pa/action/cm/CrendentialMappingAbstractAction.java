/*
 * Base for actions that map credentials according to a policy assertion. initialize stores the
 * configuration and obtains a policy, either from the configuration object or by parsing its XML.
 * It keeps the first assertion of the first alternative that the subclass accepts and builds a
 * mapping module for it. execute then passes each context to the subclass's performAction with
 * that module. The module is per-instance state shared by execute, update and destroy, so
 * initialize must run before execute, and after destroy every execute call fails.
 */
package com.tibco.governance.pa.action.cm;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.cm.module.CredentialMappingModule;
import com.tibco.governance.pa.action.util.LogHelper;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;

/**
 * The Action class implements an action that performs
 * credential mapping if a credential mapping assertion
 * is defined in the policy. This action only maps credential
 * defined in the credential mapping assertion.
 */
public abstract class CrendentialMappingAbstractAction extends AbstractAction {
    private Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.CredentialMappingAction");
    private ActionConfiguration configuration;
    private Assertion assertion;
    private CredentialMappingModule credentialMappingModule;

    /**
     * Initializes the action from its configuration.
     *
     * @param configuration
     *            contains configurations for this action.
     */
    public void initialize(ActionConfiguration configuration)
            throws ActionException {
        if (log.isDebugEnabled()) {
            log.debug("initialize(ActionConfiguration configuration))");
        }
        try {
            setConfiguration(configuration);
        } catch (com.tibco.governance.agent.action.security.SecurityException se) {
            log.error(" Failed to initialize(ActionConfiguration configuration)). ",
                    se);
            // Only the security exception is wrapped here; an ActionException from
            // setConfiguration passes through unchanged.
            throw new ActionException(se);
        }
    }

    /**
     * This method is called whenever a request is processed. The request can be
     * a request message or a response message.
     *
     * @param actionContext
     *            contains information for runtime service metadata,
     *            request or response message saved in object-key/value map.
     */
    public void execute(ActionContext actionContext) throws ActionException {
        if (log.isDebugEnabled()) {
            log.debug("Credential Mapping execute(ActionContext actionContext)");
        }
        boolean isMapped = false;
        try {
            // The module is null when no assertion matched, when module setup failed during
            // initialize, or after destroy ran.
            if (credentialMappingModule == null) {
                throw new ActionException("Failed to map credential. Credential mapping module is not available.");
            }
            // Map credential
            isMapped = performAction(actionContext, credentialMappingModule);
        } catch (Exception e) {
            log.error("Failed to perform credential mapping.", e);
            // An ActionException is rethrown as is so its message is not wrapped twice; any other
            // failure is wrapped.
            if (e instanceof ActionException) {
                throw (ActionException)e;
            }
            throw new ActionException("Failed to perform credential mapping.", e);
        } finally {
            // Runs on failure too, in which case it reports the credential as not mapped.
            if (log.isDebugEnabled()) {
                log.debug("Credential is " + (isMapped ? "" : "not ") + "mapped.");
            }
        }
    }

    private void setConfiguration(ActionConfiguration configuration)
            throws com.tibco.governance.agent.action.security.SecurityException, ActionException {
        this.configuration = configuration;
        Policy policy = this.configuration.getPolicy();

        // A ready Policy object takes precedence; the XML is parsed only when none is present.
        if (policy == null) {
            String policyXML = this.configuration.getPolicyXML();
            if (policyXML == null) {
                throw new ActionException("Policy is not set.");
            }

            try {
                if (log.isDebugEnabled()) {
                    log.debug("Building policy from: \n" + policyXML);
                }

                ByteArrayInputStream bios = new ByteArrayInputStream(
                        policyXML.getBytes());
                policy = readPolicy(bios);
                bios.close();
            } catch (Throwable e) {
                // Throwable is caught, so errors from the parser are also turned into an
                // ActionException.
                throw new ActionException("Cannot create policy from XML.", e);
            }
            if (policy == null) {
                throw new ActionException(
                        "No policy found in action configuration.");
            }
        }

        Iterator alternatives = policy.getAlternatives();

        // A policy with no alternatives leaves no assertion, so no module is built and execute
        // fails later.
        if (alternatives.hasNext()) {
            // Only the first alternative is read
            List assertions = (List) alternatives.next();
            Assertion assertion;
            for (Iterator iterator = assertions.iterator(); iterator.hasNext();) {
                assertion = (Assertion) iterator.next();
                log.debug("assertion=" + assertion);

                if (isActionAssertion(assertion)) {
                    this.assertion = assertion;
                    // The first accepted assertion wins; later matching assertions in the same
                    // alternative are ignored.
                    break;
                }
            }
        }
        if (this.assertion != null) {
            try {
                credentialMappingModule = setupCredentialMappingModule(this.assertion);
                credentialMappingModule.setActionConfiguration(configuration);
            } catch (Throwable e) {
                // Setup failures are only logged, so initialize still succeeds and the problem
                // surfaces when execute finds no module.
                log.error("Failed to setup CredentialMappingModule configuration. Assertion: " + this.assertion.toString(), e);
            }
        }
    }

    protected abstract boolean isActionAssertion(Assertion assertion);

    protected abstract CredentialMappingModule setupCredentialMappingModule(Assertion assertion)
        throws com.tibco.governance.agent.action.security.SecurityException;

    protected abstract boolean performAction(ActionContext actionContext, CredentialMappingModule credentialMappingModule)
        throws Exception;

    /**
     * Releases the assertion and the credential mapping module.
     */
    public void destroy() {
        this.assertion = null;
        this.credentialMappingModule = null;
    }

    public void update(ActionConfiguration configuration)
            throws ActionException {
        // Hands the new configuration to the existing module only. The policy is not re-read, and
        // the stored configuration and assertion stay as they were.
        if (this.credentialMappingModule != null) {
            this.credentialMappingModule.setActionConfiguration(configuration);
        }
    }

    public CredentialMappingModule getCredentialMappingModule() {
        return credentialMappingModule;
    }
}
