/*
 * Concrete credential mapping action that ties the abstract action's lifecycle to
 * CredentialMapping assertions. During configuration the base class calls isActionAssertion to
 * pick the assertion and setupCredentialMappingModule to build the module. At run time execute
 * hands each context to performAction, which delegates to that module.
 */
package com.tibco.governance.pa.action.cm;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.pa.action.cm.assertion.CredentialMapping;
import com.tibco.governance.pa.action.cm.module.CredentialMappingModule;
import com.tibco.governance.pa.action.cm.module.CredentialMappingModuleFactory;
import com.tibco.governance.pa.action.cm.trinity.TrinitySamlCredentialMapping;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.CredentialMappingDocument;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

/**
 * The Action class implements an action that performs
 * credential mapping if a credential mapping assertion
 * is defined in the policy. This action only maps credential
 * defined in the credential mapping assertion.
 */
public class CredentialMappingAction extends CrendentialMappingAbstractAction {
    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.CredentialMappingAction");
    /**
     * Read once when the class loads, so a later change of the logger level does not switch these
     * debug messages on or off.
     */
    private static boolean DEBUG = logger.isDebugEnabled();

    /* (non-Javadoc)
     * @see com.tibco.governance.pa.action.cm.CrendentialMappingAbstractAction#isActionAssertion(org.apache.neethi.Assertion)
     */
    @Override
    protected boolean isActionAssertion(Assertion assertion) {
        return assertion instanceof CredentialMapping;
    }

    /* (non-Javadoc)
     * @see com.tibco.governance.pa.action.cm.CrendentialMappingAbstractAction#setupCredentialMappingModule(org.apache.neethi.Assertion)
     */
    @Override
    protected CredentialMappingModule setupCredentialMappingModule(Assertion assertion)
        throws com.tibco.governance.agent.action.security.SecurityException {
        CredentialMapping credentialMapping = (CredentialMapping)assertion;
        CredentialMappingModule credentialMappingModule = null;
        // A factory exception is treated like a null result and ends in the SSO fallback below.
        try {
            credentialMappingModule = CredentialMappingModuleFactory.getCredentialMappingModule(credentialMapping);
        } catch (Exception ignore) {
        }
        if (credentialMappingModule == null) {
            CredentialMappingDocument cmDoc = credentialMapping.getCredentialMappingDocument();
            logger.error("Unsupported credential mapping assertion. Assertion: " + cmDoc.xmlText());
            logger.error("Default to SSO Credential Mapping.");
            // Falls back to the SAML SSO mapping and logs the assertion XML, so configuration
            // continues even with an unrecognized assertion.
            credentialMappingModule = new TrinitySamlCredentialMapping();
        }
        // The assertion is attached in both the factory case and the fallback case.
        credentialMappingModule.setAssertion(credentialMapping);

        return credentialMappingModule;
    }

    @Override
    public boolean performAction(ActionContext actionContext, CredentialMappingModule credentialMappingModule)
        throws Exception {
        if (DEBUG) {
            logger.debug("performAction(" + actionContext + "," + credentialMappingModule + ")");
        }
        // Map credential
        return credentialMappingModule.mapCredential(actionContext);
    }
}
