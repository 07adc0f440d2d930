/*
 * Base action for the wsse:Security header: initialize and update both run setConfiguration, which
 * takes the configuration's Policy or parses its policy XML, picks the assertion the subclass
 * accepts through isActionAssertion, and has the subclass build a WssProcessorModule that is also
 * given the configuration. execute hands that stored module to the subclass's performAction and
 * turns any failure into an ActionException after logging the action as failed. destroy clears the
 * stored state, and update puts the earlier configuration and assertion back when reconfiguring
 * fails.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.LogUtil;
import com.tibco.governance.pa.action.wss.module.WssProcessorModule;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.trinity.runtime.core.sspi.ProviderNames;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;

/**
 * <p>
 * WSSProcessor action is responsible for processing the part of message with type wsse:Security.
 * 
 * <p>
 * This class contains setConfiguration to set the configurations and execute method will perform the operation.
 *
 */
public abstract class WssProcessorAbstractAction extends AbstractAction{

    private static Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.wss.WssProcessorAbstractAction");

    /**
     * Configuration from the last setConfiguration call; update restores the earlier one on
     * failure and destroy clears it.
     */
    private ActionConfiguration configuration;

    /**
     * Assigned only when a policy assertion matches, so a configuration without one leaves any
     * earlier assertion in place, and the module is then rebuilt from that earlier assertion.
     */
    private Assertion assertion;

    /**
     * Module passed to performAction on every execute; assigned only after it is fully built and
     * configured.
     */
    private WssProcessorModule _wssProcessorModule;

    /**
     * Lookup string made of the "class:" prefix and the wss provider name, available to
     * subclasses.
     */
    protected static final String WSS_LOOKUP_JNDI_STRING = "class:" + ProviderNames.wss.toString();

    /**
     * Leading slash makes getResourceAsStream resolve this from the classpath root rather than
     * from this class's package.
     */
    private static final String WSS_PROPERTIES_FILE = "/config/providers/wss_asp.properties";

    /**
     * Static, so one map is shared by every instance of every subclass.
     */
    protected static Map<String, String> wssProps;

    /**
     * @param configuration ActionConfiguration for WSSProcessor
     * @throws ActionException
     */
    @Override
    public void initialize(ActionConfiguration configuration) throws ActionException {
        // Only a SecurityException is wrapped here; an ActionException from setConfiguration, such
        // as a missing policy, passes through unchanged.
        if (_logger.isDebugEnabled()) {
            _logger.debug("initialize(" + configuration + ")");
        }
        try {
            setConfiguration(configuration);
        } catch (SecurityException e) {
            LocalizedMessage msg = new LocalizedMessage(
                    PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_INIT_ACTION, new Object[] {});
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.getLocalizedMessage(), e);
            }
            throw new ActionException(msg.getLocalizedMessageWithoutErrorCode(), e);
        }
    }

    /**
     * This method will return the WSSProcessor default Configuration entry
     * 
     * @throws Exception
     */

    private Properties loadWssPropertyFile() throws Exception {
        // A missing resource gives null here, which makes the reader construction below throw.
        InputStream is = WssProcessorAbstractAction.class.getResourceAsStream(WSS_PROPERTIES_FILE);
        Properties prop = new Properties();
        // InputStreamReader without a charset decodes with the platform default.
        prop.load(new BufferedReader(new InputStreamReader(is)));
        return prop;
    }

    /**
     * Converts from Properties to Map
     * 
     * @param prop from WSSProcessor properties file
     * @return Map which has wss default configurations
     */
    private Map<String, String> getPropertiesMap(Properties prop) {
        Map<String, String> props = new HashMap<String, String>(prop.size());
        // stringPropertyNames keeps only entries whose key and value are both strings, including
        // those from defaults.
        Set<String> keyset = prop.stringPropertyNames();
        for (String key : keyset) {
            props.put(key, prop.getProperty(key));
        }
        return props;
    }

    /**
     * The execute method will be invoked when generated message xml is ready for checking with security policy.
     * 
     * @param actionContext contains the xml for authentication/authorization
     * @throws ActionException
     */
    @Override
    public void execute(ActionContext actionContext) throws ActionException {

        if (_logger.isDebugEnabled()) {
            _logger.debug("execute(" + actionContext + ")");
        }

        // Stays false when performAction throws, so the finally block then logs "not done".
        boolean isProcessed = false;

        try {

            isProcessed = performAction(actionContext, _wssProcessorModule);
        } catch (Exception e) {
            // Records the action as failed before the exception is wrapped, so every failure of
            // performAction is logged this way.
            LogUtil.logAction(actionContext, false);
            _logger.debug("Failed to process the security header.", e);
            throw new ActionException("Failed to process the security header.", e);
        } finally {
            if (_logger.isDebugEnabled()) {
                _logger.debug("Security header processing " + (isProcessed ? "" : "not ") + "done.");
            }

        }

    }

    /**
     * Builds the required classes based on the configuration.
     * 
     * @param configuration the configuration object that needs to be executed by an action
     * @throws SecurityException
     * @throws ActionException
     */
    private void setConfiguration(ActionConfiguration configuration) throws SecurityException, ActionException {
        if (_logger.isDebugEnabled()) {
            _logger.debug("setConfiguration(" + configuration + ")");
        }
        this.configuration = configuration;
        // An already built Policy takes precedence; the XML is parsed only when no Policy is set.
        Policy policy = this.configuration.getPolicy();
       
        if (policy == null) {
            String policyXML = this.configuration.getPolicyXML();
            if (policyXML == null) {
                throw new ActionException("Policy is not set.");
            }

            try {
                if (_logger.isDebugEnabled()) {
                    _logger.debug("Building policy from: \n" + policyXML);
                }
                // getBytes uses the platform default charset, so non-ASCII XML depends on that
                // setting.
                ByteArrayInputStream bios = new ByteArrayInputStream(policyXML.getBytes());
                policy = readPolicy(bios);
                bios.close();
            } catch (Throwable e) {
                // Catching Throwable turns any parse error into an ActionException, so initialize
                // and update report it through their own handlers.
                throw new ActionException("Cannot create policy from XML.", e);
            }

            if (policy == null) {
                throw new ActionException("No policy found in action configuration.");
            }

        }

        // Only the first alternative is searched, and within it the first accepted assertion wins;
        // for an alternative of [other, WssProcessor X, WssProcessor Y], X is stored and Y
        // ignored.
        Iterator alternatives = policy.getAlternatives();
        if (alternatives.hasNext()) {
            List assertions = (List) alternatives.next();
            Iterator iterator = assertions.iterator();
            while (iterator.hasNext()) {
                Assertion assertion = (Assertion) iterator.next();
                if (isActionAssertion(assertion)) {
                    if (_logger.isDebugEnabled()) {
                        _logger.debug("Wss Processor assertion=" + assertion);
                    }
                    this.assertion = assertion;
                    break;
                }
            }
        }

        if (this.assertion != null) {
            // Failures while building the module are logged as warnings and rethrown, so
            // initialize and update fail and the module field keeps its last assigned value.
            try {

                // The module must also be a SecurityProvider; if it is not, the cast fails and is
                // rethrown below as an ActionException.
                WssProcessorModule module = setupWssProcessorModule(this.assertion);
                ((SecurityProvider) module).setActionConfiguration(configuration);
                _wssProcessorModule = module;
            } catch (Throwable e) {
                if (_logger.isWarnEnabled()) {
                    _logger.warn(e.getLocalizedMessage(), e);
                }
                throw new ActionException("Cannot set up the security header processor.", e);
            }
        }

    }

    /**
     * Decides which policy assertion this action handles; setConfiguration stores the first one
     * accepted.
     */
    protected abstract boolean isActionAssertion(Assertion assertion);

    /**
     * Builds the module from the chosen assertion; called on each successful initialize or update
     * that has an assertion.
     */
    protected abstract WssProcessorModule setupWssProcessorModule(Assertion assertion) throws SecurityException;

    /**
     * The boolean result is only used for the debug message in execute.
     */
    protected abstract boolean performAction(ActionContext actionContext, WssProcessorModule wssProcessorModule)
            throws Exception;

    @Override
    public void destroy() {
        // After destroy, execute passes a null module to performAction until initialize runs
        // again.
        configuration = null;
        assertion = null;
        _wssProcessorModule = null;
    }

    public void update(ActionConfiguration configuration) throws ActionException {
        if (_logger.isDebugEnabled()) {
            _logger.debug("update(" + configuration + ")");
        }
        // Snapshot for rollback; the module field needs none because setConfiguration assigns it
        // only after the module is completely set up.
        Assertion origAssertion = this.assertion;
        ActionConfiguration origConfig = this.configuration;

        try {
            setConfiguration(configuration);

        } catch (Throwable e) {
            this.configuration = origConfig;
            this.assertion = origAssertion;
            LocalizedMessage msg = new LocalizedMessage(
                    PolicyActionsMessageBundle.OGS_PA_ERROR_FAILED_UPDATE_ACTION, new Object[] {});
            if (_logger.isErrorEnabled())
                _logger.error(msg.getLocalizedMessage(), e);
            throw new ActionException(msg.getLocalizedMessageWithoutErrorCode(), e);
        }

    }

}
