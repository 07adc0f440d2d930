package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.wss.assertion.WssProcessor;
import com.tibco.governance.pa.action.wss.module.WssProcessorModule;
import com.tibco.neo.localized.LocalizedMessage;

import org.apache.neethi.Assertion;
import org.slf4j.Logger;

/**
 * <p>
 * WSSProcessor action is responsible for processing the part of message with type wsse:Security. Used SharedResourceManager to get reference to the wss providers.
 * 
 * <p>
 * WSSProcessor actions used for processing the WSS header, which will accept the actioncontext and perform interaction with properties based on provider class it will return the result to the caller.
 * 
 *
 */
public class WssProcessorAction extends WssProcessorAbstractAction {

    private static Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.WssProcessorAction");

    /**
     * Checks whether the given assertion is instance of wss processor assertion, if it is instance then return true otherwise false.
     * 
     * @param assertion assertion object passed by the framework
     * @return true, if passed assertion is instance of com.tibco.governance.pa.action.wss.assertion.WssProcessor class
     *         otherwise false.
     */
    @Override
    protected boolean isActionAssertion(Assertion assertion) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("isActionAssertion(" + assertion + ")");
        }

        return assertion instanceof WssProcessor;
    }

    /**
     * This method returns the class instance of WssProcessorProvider for the give providerName and resourceInstance.
     * 
     * @param assertion gives the assertion instance
     * @return WssProcessorModule class instance
     * @throws SecurityException
     */
    @Override
    protected WssProcessorModule setupWssProcessorModule(Assertion assertion) throws SecurityException {
        if (_logger.isDebugEnabled()) {
            _logger.debug("setupWssProcessorModule(" + assertion + ")");
        }
        // Assertion will provide information of provider name and provider
        // instance as well
        WssProcessor wssProcessor = (WssProcessor) assertion;

        WssProcessorModule wssProcessorModule = null;

        // Lookup failures are logged and swallowed so that the default module below is used
        // instead.
        try {
            
            // The provider name and resource instance are only passed for logging; each call
            // builds a new provider.
            wssProcessorModule = getWssProcessorModule(wssProcessor.getProviderName(), wssProcessor.getResourceInstance());
        } catch (Throwable e) {
            if (_logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(
                        PolicyActionsMessageBundle.OGS_PA_ERROR_RESOURCE_INSTANCE_NOT_FOUND, new Object[] { wssProcessor
                                .getResourceInstance() });
                _logger.error(msg.getLocalizedMessage(), e);
            }
        }

        // The fallback builds the same provider type as the lookup, so the result is never null
        // here.
        if (wssProcessorModule == null) {
            wssProcessorModule = getDefaultWssProcessorModule();
        }
        // The assertion must be set before use because it copies the resource and provider
        // settings into the provider.
        wssProcessorModule.setAssertion(assertion);

        return wssProcessorModule;
    }

    /**
     * Used sharedresourcemanager class to get WssProcessorProvider class instance.
     * 
     * @param providerName name of the provider, only logged
     * @param resourceInstance name of the resource instance, only logged
     * @return a new WssProcessorProvider
     */
    private WssProcessorModule getWssProcessorModule(String providerName, String resourceInstance)
            throws SecurityException {
        if (_logger.isDebugEnabled()) {
            _logger.debug("getWssProcessorModule(" + providerName + "," + resourceInstance + ")");
        }
        SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
        return new WssProcessorProvider(sharedResourceManager);
    }

    private WssProcessorModule getDefaultWssProcessorModule() throws SecurityException {
        if (_logger.isDebugEnabled()) {
            _logger.debug("getDefaultWssProcessorModule()");
        }
        SharedResourceManager sharedResourceManager = SharedResourceManager.getInstance();
        WssProcessorModule wssProcessorModule = new WssProcessorProvider(sharedResourceManager);

        return wssProcessorModule;
    }

    @Override
    public boolean performAction(ActionContext actionContext, WssProcessorModule wssProcessorModule) throws Exception {
        if (_logger.isDebugEnabled()) {
            _logger.debug("performAction(" + actionContext + "," + wssProcessorModule + ")");
        }

        String phase = actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);

        // The security header is processed only in the two inbound phases; every other phase,
        // including a missing one, is skipped with a warning and reported as not processed.
        if (phase != null && (phase.equals("serviceInFlow") || phase.equals("referenceInFlow"))) {

            return wssProcessorModule.processSecurityHeader(actionContext);

        } else {

            if (_logger.isWarnEnabled()) {
                _logger.warn("WssProcessor assertion is bypassed in phase : " + phase);
            }

        }

        return false;

    }

}
