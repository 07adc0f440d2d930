package com.tibco.governance.security.pep;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorException;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.policy.spi.DecisionService;
import com.tibco.governance.policy.spi.EnforcementContext;
import com.tibco.governance.policy.spi.EnforcementException;
import com.tibco.governance.policy.spi.EnforcementService;
import com.tibco.neo.localized.LocalizedMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The EnforcementService the interceptors look up in the OSGi registry. It joins a message context
 * to the decision service: one action context per message, reset for the current flow, handed to
 * DecisionService.enforcePolicies, and dropped once the exchange is finished or enforcement failed.
 * The decision service is bound like the other components' references.
 */
public class EnforcementServiceProvider implements EnforcementService {

    private static final Logger logger = LoggerFactory.getLogger(EnforcementServiceProvider.class);

    private DecisionService decisionService;

    /**
     * Synchronized together with unbind so that a bind and an unbind never interleave on the
     * field.
     */
    public synchronized void bindDecisionService(DecisionService service) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(ResourcesMessageBundle.DEBUG_BIND_HTTP_CLIENT,
                    new Object[] { "DecisionService", "EnforcementService" });
            logger.debug("{}", msg);
        }
        this.decisionService = service;
    }

    public synchronized void unbindDecisionService(DecisionService service) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(ResourcesMessageBundle.DEBUG_UNBIND_HTTP_CLIENT,
                    new Object[] { "DecisionService", "EnforcementService" });
            logger.debug("{}", msg);
        }
        // The field is cleared only when the departing service is the one currently bound. A late
        // unbind of an older service therefore leaves a newer binding in place.
        if (this.decisionService == service) {
            this.decisionService = null;
        }
    }

    /**
     * Returns false when no decision service is bound or the enforcement point is not active;
     * otherwise the result of the decision service. An action failure becomes an EnforcementException
     * carrying it as cause.
     */
    @Override
    public boolean enforcePolicies(EnforcementContext context) throws EndpointInterceptorException {
        // Copied to a local so that the null check and both calls below use the same reference,
        // even if unbind clears the field meanwhile.
        DecisionService service = decisionService;
        if (service == null || !service.isEnforcementPointActive(context)) {
            return false;
        }
        // The cast assumes every context passed in is a PepMessageContext. Any other type fails
        // with ClassCastException.
        PepMessageContext messageContext = (PepMessageContext) context;
        PepActionContextFactory factory = PepActionContextFactory.getInstance();
        PepActionContext actionContext;
        // The factory keeps its contexts in a plain HashMap.
        synchronized (factory) {
            actionContext = factory.getActionContext(messageContext);
        }
        // This starts as true, so any exception leaves it set and finally removes the context.
        // That covers unchecked exceptions and the EnforcementException below.
        boolean failed = true;
        try {
            // The same context can come back for a later flow of the exchange, so it is reset
            // before the actions run.
            actionContext.reset();
            boolean enforced = service.enforcePolicies(actionContext);
            failed = false;
            return enforced;
        } catch (ActionException e) {
            throw new EnforcementException(e.getLocalizedMessage(), e);
        } finally {
            // The context of an exchange lives from its first flow to its finishing one; the next
            // flow of the same message ID replaces it in the factory.
            if (failed || messageContext.isFinish()) {
                synchronized (factory) {
                    factory.removeActionContext(actionContext, true);
                }
            }
        }
    }
}
