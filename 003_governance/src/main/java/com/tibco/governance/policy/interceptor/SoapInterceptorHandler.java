/*
 * An Axis2 handler that enforces governance policies on SOAP messages. The enforcement service is
 * bound, or lazily looked up in the bundle's registry, in the same way as in the HTTP
 * interceptors. invoke lets the handler chain continue untouched when no service exists, and
 * otherwise calls process. process reads the endpoint interceptor context stored as a property on
 * the Axis2 MessageContext, wraps both in a PepMessageContext and calls enforcePolicies; any
 * failure surfaces as an AxisFault. The static log helper writes endpoint, operation and security
 * details plus the SOAP message at trace level.
 */
package com.tibco.governance.policy.interceptor;

import com.tibco.bw.binding.soap.runtime.api.SOAPEndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.EndpointInterceptorContext;
import com.tibco.governance.policy.spi.EnforcementContext;
import com.tibco.governance.policy.spi.EnforcementService;
import com.tibco.governance.security.pep.PepMessageContext;
import com.tibco.governance.security.pep.ResourcesMessageBundle;
import com.tibco.neo.localized.LocalizedMessage;

import javax.security.auth.Subject;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.engine.Handler;
import org.apache.axis2.handlers.AbstractHandler;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoapInterceptorHandler extends AbstractHandler implements Handler {

    private static final Logger logger = LoggerFactory.getLogger(SoapInterceptorHandler.class);

    /**
     * Null until bound or found lazily; set back to null only by an unbind of the same instance.
     */
    private EnforcementService enforcementService;

    synchronized public void bindEnforcementService(EnforcementService svc) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(
                    ResourcesMessageBundle.DEBUG_BIND_HTTP_CLIENT,
                    new Object[] { "EnforcementService", "SOAP interceptor" });
            logger.debug("{}", msg);
        }
        this.enforcementService = svc;
    }

    synchronized public void unbindEnforcementService(EnforcementService svc) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(
                    ResourcesMessageBundle.DEBUG_UNBIND_HTTP_CLIENT,
                    new Object[] { "EnforcementService", "SOAP interceptor" });
            logger.debug("{}", msg);
        }
        if (this.enforcementService == svc) {
            this.enforcementService = null;
        }
    }

    /**
     * CONTINUE lets the remaining handlers run; a rejection from enforcePolicies reaches Axis2 as
     * an AxisFault thrown out of process.
     */
    @Override
    public InvocationResponse invoke(MessageContext msgContext) throws AxisFault {
        if (!hasEnforcementService()) {
            return InvocationResponse.CONTINUE;
        }

        if (process(msgContext)) {
            return InvocationResponse.CONTINUE;
        } else {
            return InvocationResponse.ABORT;
        }
    }

    /**
     * Binds whatever the registry returns; false means no reference was registered or getService
     * returned null.
     */
    private boolean hasEnforcementService() {
        if (this.enforcementService == null) {
            BundleContext bundleContext = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
            ServiceReference<?> sr = bundleContext.getServiceReference(EnforcementService.class.getName());
            if (sr == null) {
                return false;
            }
            bindEnforcementService((EnforcementService) bundleContext.getService(sr));
            if (this.enforcementService == null) {
                return false;
            }
        }
        return true;
    }

    public boolean process(MessageContext msgContext) throws AxisFault {
        try {
            // The interceptor context must already be stored on the message under this property
            // key; if it is absent, that is logged and reported as an AxisFault.
            SOAPEndpointInterceptorContext sEPInterceptorCtx = (SOAPEndpointInterceptorContext) (msgContext
                    .getProperty("TIBCOGovernanceMessageContext"));

            if (sEPInterceptorCtx == null) {
                LocalizedMessage message = new LocalizedMessage(ResourcesMessageBundle.ERROR_NO_INTERCEPTOR_CONTEXT,
                        new Object[0]);
                logger.error("{}", message);
                throw new AxisFault(message.getLocalizedMessage());
            }

			EnforcementContext mCtx = new PepMessageContext(sEPInterceptorCtx, msgContext);
            enforcementService.enforcePolicies(mCtx);

        } catch (AxisFault e) {
            throw e;
        } catch (Exception e) {
            throw new AxisFault(e.getLocalizedMessage(), e);
        }

        return true;
    }
    

    /**
     * Casts to the SOAP context, so a non-SOAP context throws ClassCastException; a null
     * msgContext only omits the correlation ID line.
     */
    public static void log(boolean isProcessed, EndpointInterceptorContext endpointInterceptorCtx, MessageContext msgContext) {

        SOAPEndpointInterceptorContext sEPInterceptorCtx = (SOAPEndpointInterceptorContext) endpointInterceptorCtx;
		logger.trace("   APPLICATION NAME: " + sEPInterceptorCtx.getApplicationName());
		logger.trace("APPLICATION VERSION: " + sEPInterceptorCtx.getApplicationVersion());
		logger.trace("         MESSAGE ID: " + sEPInterceptorCtx.getMessageID());
		logger.trace("       BINDING TYPE: "
				+ sEPInterceptorCtx.getBindingType());
		logger.trace("              FLOW: " + sEPInterceptorCtx.getFlow());
		logger.trace(" END PPOINT ADDRESS: " + sEPInterceptorCtx.getURI());        
		if (msgContext!=null)
            logger.trace("     Correlation ID: " + msgContext.getLogCorrelationID());

		   
		logger.trace("     OPERATION NAME: " + sEPInterceptorCtx.getOperationName());
		logger.trace("      PROMOTED NAME: " + sEPInterceptorCtx.getPromotedName());
	    logger.trace("     TRANSPORT NAME: " + sEPInterceptorCtx.getTransport());

		Subject subject = sEPInterceptorCtx.getSecurityContext();
		if (subject != null) {
		    logger.trace("     SecurityContext: " + "Instance[" + subject.hashCode() + "] - " + subject);
		}
	        
        logger.trace("       SOAP MESSAGE: ");
        // getMessage() is dereferenced directly, so the context is expected to carry a message at
        // this point.
        logger.trace(sEPInterceptorCtx.getMessage().toString());
    }
    
}
