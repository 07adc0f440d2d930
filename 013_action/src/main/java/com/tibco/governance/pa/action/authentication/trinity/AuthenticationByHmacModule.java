/*
 * Authenticates a request by verifying an HMAC authenticator against a token taken from an
 * authentication policy assertion. setAssertion must run first: it copies the resource property
 * and provider name into the inherited provider state and picks the HMAC token out of the
 * supporting tokens. authenticate then passes that token and the action context to HmacUtils. No
 * connection is built for this provider, and failures during verification are logged and recorded
 * on the context instead of being thrown.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.authentication.assertion.Authentication;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.HmacUtils;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.SupportingTokenUtils;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthenticationDocument;
import com.tibco.tns.xsd.governance.policy.action.x2009.HmacAssertion;

import org.apache.neethi.Assertion;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SignedSupportingTokensDocument;
import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.SupportingTokensDocument;
import org.slf4j.Logger;

/**
 * Authentication adapter for processing HMAC policy assertion.
 */
public class AuthenticationByHmacModule extends SecurityProvider implements AuthenticationModule
{
    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authentication.trinity.AuthenticationByHmacModule");

    private ActionManager actionManager;

    /**
     * Stays null until setAssertion finds an HMAC token; later assertions of other types leave it
     * unchanged.
     */
    private HmacAssertion hmacAssertion = null;

    /**
     * @throws SecurityException
     */
    public AuthenticationByHmacModule() throws SecurityException
    {
        // Delegates with a null shared resource manager.
        this(null);
    }

    /**
     * @param sharedResourceManager
     * @throws SecurityException
     */
    public AuthenticationByHmacModule(ISharedResourceManager sharedResourceManager) throws SecurityException {
        super(sharedResourceManager);
    }

    @Override
    public void setActionManager(ActionManager actionManager)
    {
        this.actionManager = actionManager;
    }

    public ActionManager getActionManager()
    {
        return actionManager;
    }

    @Override
    public SecurityConnection buildConnection() {
        return null;
    }

    @Override
    public void setAssertion(Assertion assertion)
    {
        // Anything other than an Authentication assertion is ignored, which keeps the previous
        // token, resource property and provider name.
        if (assertion instanceof Authentication) {
            Authentication authenticationAssertion = (Authentication) assertion;

            setResourceProperty(authenticationAssertion.getResourceProperty());
            setProviderName(authenticationAssertion.getProviderName());

            AuthenticationDocument ad = (AuthenticationDocument) authenticationAssertion.getAssertion();
            SupportingTokensDocument.SupportingTokens supportingTokens = ad.getAuthentication().getSupportingTokens();
            // The HMAC token is looked for in the unsigned supporting tokens first. The signed
            // ones are checked when none is found there, or when there are no unsigned supporting
            // tokens at all.
            if (supportingTokens != null) {
                hmacAssertion = SupportingTokenUtils.getHmacToken(supportingTokens);
                if (hmacAssertion == null) {
                    SignedSupportingTokensDocument.SignedSupportingTokens signedSupportingTokens = ad.getAuthentication()
                            .getSignedSupportingTokens();

                    hmacAssertion = SupportingTokenUtils.getHmacToken(signedSupportingTokens);
                }
            } else if (ad.getAuthentication().getSignedSupportingTokens() != null) {
                hmacAssertion = SupportingTokenUtils.getHmacToken(ad.getAuthentication().getSignedSupportingTokens());
            }
        }
    }


    @Override
    public boolean authenticate(ActionContext actionContext) {
        // Starts true but is always overwritten, either by the verifier's result or by false when
        // an exception is caught.
        boolean valid = true;

        try {
            valid = HmacUtils.verifyAuthenticator(actionContext, hmacAssertion);
        }
        catch (Exception e) {
            logger.error("Failed to verify HMAC - " + e.getLocalizedMessage());
            SecurityException securityException = new SecurityException("Failed to verify HMAC.", e);
            // The cause is stored under SECURITY_EXCEPTION so that callers can report it, while
            // the method itself only returns false.
            actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, securityException);
            valid = false;
        }

        return valid;
    }
}
