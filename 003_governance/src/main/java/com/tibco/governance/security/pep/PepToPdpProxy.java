/*
 * Bridges a policy enforcement point and its decision point. enforcePolicy checks that a decision
 * point is bound and the point is active, then extracts properties, runs the pre-enforcement
 * listeners and extracts the security context. It then asks the decision point whether any actions
 * apply and, if so, has it enforce them. Executed actions are stored on the context, and an
 * exception that the actions left in the context objects is rethrown as ActionException. A finally
 * block runs the post-enforcement listeners, or removes the subject on fault flow. Listener lists
 * belong to each instance, while the compatibility flag is static and set once at class load.
 */
package com.tibco.governance.security.pep;

import com.tibco.governance.agent.PEPToPDPInterface;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionInformation;
import com.tibco.governance.agent.action.api.ActionContextListener;
import com.tibco.governance.pa.action.api.AbstractActionContext;
import com.tibco.governance.pa.action.runtime.PolicyConstants;
import com.tibco.governance.pa.action.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class PepToPdpProxy {

    /**
     * Only the value "true", in any letter case, turns compatibility mode on; any other value or
     * an absent property leaves it false.
     */
    private static final String SYSTEM_PROPERTY_GOVERNANCE_PD_COMPATIBILITY_MODE = "bw.governance.pd.compatibility.mode";

    private static Logger logger = LoggerFactory
            .getLogger("com.tibco.amx.governance.pa.amxcomponent.pep.PepToPdpProxy");

    /**
     * Gives the decision point and the per-point active check; getPDP is called again on every
     * enforcement and lookup, so the binding is never cached here.
     */
    private PepInterface pepInterface;

    /**
     * Run in list order before the security context is extracted; the order comes from
     * addPrePolicyEnforcementListener.
     */
    private List<ActionContextListener> prePolicyEnforcementListeners = new ArrayList<ActionContextListener>();
    /**
     * Run from enforcePolicy's finally block, only for SOAP requests and only when no enforcement
     * exception was found.
     */
    private List<ActionContextListener> postPolicyEnforcementListeners = new ArrayList<ActionContextListener>();

    /**
     * When true, hasActions retries the action lookup with the application URI if the endpoint URI
     * finds no actions.
     */
    private static boolean pdCompatibilityMode = false;

    static {
        // Read once at class load through the bundle context, so changing the property later does
        // not affect this class.
        BundleContext bundleContext = FrameworkUtil.getBundle(PepToPdpProxy.class).getBundleContext();
        String pdCompatibilityModeOption = bundleContext.getProperty(SYSTEM_PROPERTY_GOVERNANCE_PD_COMPATIBILITY_MODE);
        if ("true".equalsIgnoreCase(pdCompatibilityModeOption)) {
            pdCompatibilityMode = Boolean.parseBoolean(pdCompatibilityModeOption);
        }
    }

    public PepToPdpProxy(PepInterface pepInterface) {
        this.pepInterface = pepInterface;
    }

    public void addPrePolicyEnforcementListener(ActionContextListener actionContextListener, int priority) {
        // Priority ORDER_FIRST puts the listener at the head so it runs before all earlier ones;
        // any other value appends, so same-priority listeners run in registration order.
        if (priority == ActionContextListener.ORDER_FIRST) {
            this.prePolicyEnforcementListeners.add(0, actionContextListener);
        } else {
            this.prePolicyEnforcementListeners.add(actionContextListener);
        }
    }

    public void addPostPolicyEnforcementListener(ActionContextListener actionContextListener, int priority) {
        // Reverse of the pre rule: only priority ORDER_LAST appends to the tail, every other
        // priority is pushed to the head and so runs before listeners added earlier.
        if (ActionContextListener.ORDER_LAST == priority)
            this.postPolicyEnforcementListeners.add(actionContextListener);
        else
            this.postPolicyEnforcementListeners.add(0, actionContextListener);
    }

    /**
     * The context must be a PepActionContext or the cast throws. Listeners run only for a SOAP
     * request that carries a request document; a listener's exception propagates and is wrapped by
     * enforcePolicy.
     */
    private void performPreEnforcementProcessing(ActionContext actionContext) throws Exception {
        boolean isSoapService = ((PepActionContext) actionContext).getMessageContext().isSoapRequest();

        if (!isSoapService)
            return;

        Document request = ((PepActionContext) actionContext).getMessageContext().getRequest();
        if (request == null)
            return;

        Iterator<ActionContextListener> i = prePolicyEnforcementListeners.iterator();
        while (i.hasNext()) {
            ActionContextListener acl = i.next();
            acl.processActionContext(actionContext);
        }
    }

    /**
     * A non-SOAP out-flow request only has its subject removed and runs no listener. Exceptions
     * thrown here are caught in enforcePolicy's finally block.
     */
    private void performPostEnforcementProcessing(ActionContext actionContext) throws Exception {
        boolean isSoapService = ((PepActionContext) actionContext).getMessageContext().isSoapRequest();

        if (!isSoapService) {
            if (((PepActionContext) actionContext).isOutFlow()) {
                ((PepActionContext) actionContext).removeSubject();
            }
            // non-SOAP requests skip the post-enforcement listeners
            return;
        }

        Iterator<ActionContextListener> i = postPolicyEnforcementListeners.iterator();
        while (i.hasNext()) {
            ActionContextListener acl = i.next();
            acl.processActionContext(actionContext);
        }
    }

    /**
     * Returns false when no decision point is bound, the point is inactive, no action matches or
     * none was executed. Returns true when actions ran and no exception was stored, and throws
     * ActionException otherwise.
     */
    public boolean enforcePolicy(AbstractActionContext actionContext) throws ActionException {
        List<ActionInformation> executedActions = null;
        Exception policyEnforcementException = null;

        PEPToPDPInterface pdp = pepInterface.getPDP();

        if (pdp == null) {
            if (logger.isTraceEnabled())
                logger.debug("Enforcing policies - PDP interface is not set.");
            return false;
        }

        long startTime = System.currentTimeMillis();
        try {
            QName peh = actionContext.getPolicyEnforcementHost();
            String pehSection = actionContext.getPolicyEnforcementHostSection();
            String pep = actionContext.getPolicyEnforcementPoint();

            // Ensure the PEP is active
            if (!pepInterface.isPepActive(pep)) {
                if (logger.isDebugEnabled()) {
                    if (logger.isTraceEnabled())
                        ((PepActionContext) actionContext).trace(false);
                    logger.debug(String.format("Enforcing policies - PEP skipped - not active. Host[%s] Section[%s] PEP[%s] URI[%s]",
                            new Object[] { peh, pehSection, pep, actionContext.getEndpointURI() }));
                }
                return false;
            }

            // Must come before hasActions, which copies getProperties() into its lookup map.
            actionContext.extractActionProperties();
            // Marks the context when the point named referenceOutFlow is active as well as the
            // current one.
            if (this.pepInterface.isPepActive("referenceOutFlow")) {
                actionContext.addObject(PolicyConstants.PEP_HAS_REFERENCE_OUT_FLOW, Boolean.valueOf(true));
            }
            performPreEnforcementProcessing(actionContext);

            actionContext.extractSecurityContext();
            if (logger.isTraceEnabled())
                ((PepActionContext) actionContext).trace(false);

            // This early return still passes through the finally block, so the post-enforcement
            // listeners run even when no action applied.
            if (!hasActions(actionContext)) {
                return false;
            }

            if (logger.isDebugEnabled())
                logger.debug(String.format("Enforcing policies - Host[%s] Section[%s] PEP[%s] URI[%s]",
                        new Object[] { peh, pehSection, pep, actionContext.getEndpointURI() }));
            actionContext.addProperty(ActionConstants.ENFORCEMENT_URI, actionContext.getEndpointURI());
            actionContext.addProperty(ActionConstants.ACTION_ENDPOINT_URI, actionContext.getEndpointURI());

            // Now enforce the policies through the PDP
            executedActions = pdp.enforcePolicies(actionContext);
            if (logger.isTraceEnabled())
                ((PepActionContext) actionContext).trace(true);

            // An empty result returns false without setting executed actions on the context.
            if (executedActions.size() == 0) {
                return false;
            } else {
                actionContext.setExecutedActions(executedActions);
            }
            // Each getter casts to ActionException, so this throw is caught by the first catch and
            // rethrown unchanged. Because the field is now non-null, the finally block skips
            // post-processing.
            policyEnforcementException = getEnforcementException(actionContext);
            if (policyEnforcementException != null) {
                throw policyEnforcementException;
            }

        } catch (ActionException e) {
            throw e;
        } catch (Throwable e) {
            // Unwraps exactly one level of cause. A RuntimeException wrapping an ActionException
            // rethrows the inner ActionException. If the ActionException sits two levels down, the
            // outer exception is wrapped using its own message.
            Throwable t = e;
            if (t.getCause() != null) {
                t = t.getCause();
            }
            if (t instanceof ActionException) {
                throw ((ActionException) t);
            } else {
                throw new ActionException((new StringBuilder()).append("Error occurred while enforcing policy: ")
                        .append(e.getMessage()).toString(), e);
            }
        } finally {
            try {
                // Outside fault flow, post-processing runs only if no enforcement exception was
                // found; in fault flow the subject is removed instead.
                if (actionContext.getProperty(ActionConstants.ACTION_PHASE) != "FaultFlow") {
                    if (policyEnforcementException == null)
                        performPostEnforcementProcessing(actionContext);
                } else if (actionContext.getProperty(ActionConstants.ACTION_PHASE) == "FaultFlow") {
                    ((PepActionContext) actionContext).removeSubject();
                }
            } catch (Exception e) {
                // Logs the action as failed when the failure looks like an unprocessed security
                // header. A throw from finally replaces any exception already propagating, so none
                // is thrown when an enforcement exception was found.
                if (isHeaderNotProcessed(actionContext, e))
                    LogUtil.logAction(actionContext, false);
                if (policyEnforcementException == null) {
                    throw new ActionException((new StringBuilder())
                            .append("Error occurred while enforcing policy: ").append(e.getMessage()).toString(), e);
                }
            }
            // Timing is logged only once the decision point has been asked to enforce, which is
            // when executedActions becomes non-null.
            if (logger.isDebugEnabled() && executedActions != null) {
                logger.debug((new StringBuilder()).append("Enforcing policies - processing time: ")
                        .append(System.currentTimeMillis() - startTime).toString());
            }
        }
        return true;
    }

    /**
     * True only when there is no REMOVE_SECURITY_HEADER marker, no action was executed, and a
     * SecurityException is e itself or any cause in its chain.
     */
    private boolean isHeaderNotProcessed(AbstractActionContext actionContext, Exception e) {
        Object removeSecHdr = actionContext.getObject(ActionConstants.REMOVE_SECURITY_HEADER);
        if (removeSecHdr != null)
            return false;

        List<ActionInformation> actions = actionContext.getExecutedActions();
        if (!actions.isEmpty()) {
            return false;
        }
        if (e instanceof SecurityException)
            return true;

        // Walks the whole cause chain, unlike the single-level unwrap in enforcePolicy.
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            if (cause instanceof SecurityException)
                return true;
        }

        return false;
    }

    /**
     * Lookups work on a copy of the properties, so the context's map changes only when a
     * compatibility-mode retry succeeds.
     */
    private boolean hasActions(AbstractActionContext actionContext) throws ActionException {
        QName peh;
        String pehSection;
        String pep;
        Map<QName, String> properties;
        try {
            peh = actionContext.getPolicyEnforcementHost();
            pehSection = actionContext.getPolicyEnforcementHostSection();
            pep = actionContext.getPolicyEnforcementPoint();

            // Starts from the context's properties: the agent's decision point builds the governed
            // object name from the keys extractActionProperties put there ("uri").
            properties = new HashMap<QName, String>(actionContext.getProperties());
            properties.put(ActionConstants.ACTION_ENDPOINT_URI, actionContext.getEndpointURI());

            // For example, in compatibility mode with no actions for the endpoint URI and two for
            // the application URI, the second lookup succeeds. ACTION_ENDPOINT_URI on the context
            // then becomes the application URI and the method returns true.
            if (getActionsToExecute(peh, pehSection, pep, properties)) {
                return true;
            } else if (!pdCompatibilityMode) {
                return false;
            } 

            // In PD compatibility mode, look for actions with the application URI
            // if none were found for the endpoint URI.

            properties.put(ActionConstants.ACTION_ENDPOINT_URI, ((PepActionContext) actionContext).getApplicationURI());
     
            if(getActionsToExecute(peh, pehSection, pep, properties)) {
                actionContext.addProperty(ActionConstants.ACTION_ENDPOINT_URI, properties.get(ActionConstants.ACTION_ENDPOINT_URI));
                return true;
            }

        } catch (Exception e) {
            // Any failure, including an ActionException from the lookup, is wrapped with this
            // generic message.
            throw new ActionException("Failed to get actions to execute.", e);
        }

        return false;
    }

    /**
     * A null list from the decision point counts as zero actions, so the result is false.
     */
    private boolean getActionsToExecute(QName peh, String pehSection, String pep, Map<QName, String> properties) throws ActionException{
        int actionCount;
        List<ActionInformation> executedActions = pepInterface.getPDP().getActionsToExecute(peh, pehSection, pep,
                 properties);
        actionCount = 0;
        if (executedActions != null) {
            actionCount = executedActions.size();
        }
        if (logger.isDebugEnabled()) {
            logger.debug(String.format("Enforcing policies - actionCount [%d] Host[%s] Section[%s] PEP[%s] URI[%s]",
                    new Object[] { actionCount, peh, pehSection, pep,
                            properties.get(ActionConstants.ACTION_ENDPOINT_URI) }));
        }
        if (actionCount == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Precedence is the server exception, then the security exception, then the action exception,
     * but an interruption overrides all three. For example, with a server exception and an
     * interruption both set, the interruption is returned. Returns null when none is set.
     */
    public static Exception getEnforcementException(ActionContext actionContext) {
        ActionException enforcementException;
        Exception policyEnforcementException = null;

        ActionException serverException = getServerException(actionContext);
        if (serverException != null) {
            policyEnforcementException = serverException;
        }
        ActionException securityException = getSecurityException(actionContext);
        if (policyEnforcementException == null && securityException != null) {
            policyEnforcementException = securityException;
        }
        enforcementException = getActionException(actionContext);
        if (policyEnforcementException == null && enforcementException != null) {
            policyEnforcementException = enforcementException;
        }
        if (getActionInterupted(actionContext) != null) {
            policyEnforcementException = getActionInterupted(actionContext);
        }
        return policyEnforcementException;
    }

    private static ActionException getSecurityException(ActionContext actionContext) {
        return (ActionException) actionContext.getObject(ActionConstants.SECURITY_EXCEPTION);
    }

    private static ActionException getServerException(ActionContext actionContext) {
        return (ActionException) actionContext.getObject(ActionConstants.SERVER_EXCEPTION);
    }

    /**
     * Also logs the stored WWW-Authenticate object at debug level whenever an interruption is
     * present.
     */
    public static ActionException getActionInterupted(ActionContext actionContext) {
        ActionException ae = (ActionException) actionContext.getObject(ActionConstants.ACTION_INTERRUPTED);
        if (ae != null && logger.isDebugEnabled()) {
            logger.debug((new StringBuilder()).append("WWW Authenticate: ")
                    .append(actionContext.getObject(ActionConstants.WEBSECURITY_SECURITY_WWW_AUTHENTICATE))
                    .toString());
        }
        return ae;
    }

    public static ActionException getActionSkipped(ActionContext actionContext) {
        return (ActionException) actionContext.getObject(ActionConstants.ACTION_SKIP);
    }

    private static ActionException getActionException(ActionContext actionContext) {
        return (ActionException) actionContext.getObject(ActionConstants.ACTION_EXCEPTION);
    }
}
