/*
 * Applies governance policies to outgoing HTTP client calls and writes call details to the trace
 * log. The enforcement service is either injected through the bind/unbind pair or, if still unset
 * when a call arrives, looked up lazily in the OSGi service registry of this class's bundle.
 * invoke then wraps the client context in a PepMessageContext and passes it to enforcePolicies.
 * When no service can be found, invoke returns without enforcing anything. The static log helper
 * does not use that service state; it branches on the transport name to print request and response
 * lines and headers for either HTTP or REST client objects.
 */
package com.tibco.governance.policy.interceptor;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.http.HttpInterceptorException;
import com.tibco.bw.interceptor.runtime.http.client.HttpClientEndpointInterceptor;
import com.tibco.bw.interceptor.runtime.http.client.HttpClientEndpointInterceptorContext;
import com.tibco.governance.pa.action.util.ExceptionUtil;
import com.tibco.governance.policy.spi.EnforcementContext;
import com.tibco.governance.policy.spi.EnforcementService;
import com.tibco.governance.security.pep.PepMessageContext;
import com.tibco.governance.security.pep.ResourcesMessageBundle;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.Map;

import javax.security.auth.Subject;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientResponseContext;
import javax.ws.rs.core.MultivaluedMap;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientInterceptor implements HttpClientEndpointInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(HttpServiceInterceptor.class);
    
    /**
     * Service that enforcement is delegated to; null until bound or found by
     * hasEnforcementService, and set back to null by a matching unbind.
     */
    private EnforcementService enforcementService;

    /**
     * Synchronized with unbind so the two field updates cannot interleave; any earlier binding is
     * replaced without a check, and the LocalizedMessage is only built when debug output would be
     * written.
     */
    synchronized public void bindEnforcementService(EnforcementService svc) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(
                    ResourcesMessageBundle.DEBUG_BIND_HTTP_CLIENT,
                    new Object[] { "EnforcementService", "HTTP client" });
            logger.debug("{}", msg);
        }
        this.enforcementService = svc;
    }

    synchronized public void unbindEnforcementService(EnforcementService svc) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(
                    ResourcesMessageBundle.DEBUG_UNBIND_HTTP_CLIENT,
                    new Object[] { "EnforcementService", "HTTP client" });
            logger.debug("{}", msg);
        }
        // Clears the field only when the departing service is the one held now, so an unbind for
        // an older service that arrives after a newer bind leaves the newer binding in place.
        if (this.enforcementService == svc) {
            this.enforcementService = null;
        }
    }

    /**
     * Returns true when a service is usable, resolving one lazily if none is bound; with nothing
     * registered, getServiceReference returns null and the result is false, otherwise getService's
     * result is bound and the result is true unless that result was null.
     */
    private boolean hasEnforcementService() {
        if (this.enforcementService == null) {
            BundleContext bundleContext = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
            ServiceReference<?> sr = bundleContext.getServiceReference(EnforcementService.class.getName());
            if (sr == null) {
                return false;
            }
            // Goes through bindEnforcementService so the looked-up service is stored under the
            // same lock and logged like an injected one; the null check that follows covers
            // getService returning null.
            bindEnforcementService((EnforcementService)bundleContext.getService(sr));
            if (this.enforcementService == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs once per client call; a missing service means the call goes ahead with no policy
     * applied rather than failing.
     */
    public void invoke(HttpClientEndpointInterceptorContext ctx)
            throws HttpInterceptorException {
        if(! hasEnforcementService()) {
            return;
        }

        try {
            EnforcementContext mCtx = new PepMessageContext(ctx);
            enforcementService.enforcePolicies(mCtx);
        } catch (Exception e) {
            // Any failure, whether from building the context or from enforcement, becomes an
            // HttpInterceptorException that carries only the message of the cause picked by
            // ExceptionUtil.getCause; the original exception is not attached.
            Throwable cause = ExceptionUtil.getCause(e);
            throw new HttpInterceptorException(cause.getLocalizedMessage());
        }
    }
    

    /**
     * The context is cast to the client context type, so passing any other
     * EndpointInterceptorContext throws ClassCastException.
     */
    public static void log(boolean isProcessed, EndpointInterceptorContext interceptorCtx) {
        HttpClientEndpointInterceptorContext ctx = (HttpClientEndpointInterceptorContext) interceptorCtx;
        logger.trace("   APPLICATION NAME: " + ctx.getApplicationName());
        logger.trace("APPLICATION VERSION: " + ctx.getApplicationVersion());
        logger.trace("         MESSAGE ID: " + ctx.getMessageID());
        logger.trace("          TRANSPORT: " + ctx.getTransport());
        logger.trace("               FLOW: " + ctx.getFlow());
        logger.trace("                URI: " + ctx.getURI());
        
        // The Subject's identity hash is printed with it so separate log lines can be matched to
        // the same security context instance.
        Subject subject = ctx.getSecurityContext();
        if (subject != null) {
            logger.trace("     SecurityContext: " + "Instance[" + subject.hashCode() + "] - " + subject);
        }
        
        // The header dumps below are skipped unless trace is enabled.
        if (!logger.isTraceEnabled())
  		  return;
        
   	    Object message = null;
   	    // The transport name decides how the request and response objects are read: "http" expects
   	    // Apache HttpClient objects (HttpRequest/HttpResponse or HttpMethodBase), "rest" expects
   	    // JAX-RS client contexts, and any other transport logs nothing further.
   	    if ("http".equals(ctx.getTransport())) {
	        message = ctx.getRequest();  	        
	        if (message instanceof HttpRequest) {
	            HttpRequest httpRequest = (HttpRequest) message;
		        // HttpRequest details are printed only on "outFlow", and HttpResponse details
		        // below only on "inFlow"; the HttpMethodBase branches print regardless of flow.
		        if (ctx.getFlow().equals("outFlow")){
		  	        logger.debug("Sending HTTP Request...");
		  	        if (httpRequest!=null) {
		  	            logger.debug("URL: " + httpRequest.getRequestLine());
		  	        	printHeader(httpRequest);
		  	        }
		        }
	        } else if (message instanceof HttpMethodBase) {
	            HttpMethodBase httpMethodBase = (HttpMethodBase) message;
        	    Header[] headers = httpMethodBase.getRequestHeaders();
        	    printHeaders(headers);
	        }
	        
	        message = ctx.getResponse();
	        if (message instanceof HttpResponse) {
	            HttpResponse httpResponse = (HttpResponse ) message;
	  	        if (ctx.getFlow().equals("inFlow")){
	  	  	        logger.debug("Receiving HTTP Response...");
	  	  	        if (httpResponse!=null) {
	  	  	        	printHeader(httpResponse);
	  	  	        }
	  	        }
		    } else if (message instanceof HttpMethodBase) {
	            HttpMethodBase httpMethodBase = (HttpMethodBase) message;
	    	    Header[] headers = httpMethodBase.getRequestHeaders();
	    	    printHeaders(headers);
	    	}
   	    } else {
   	    	if ("rest".equals(ctx.getTransport())) {   	    		
   	    		message = ctx.getRequest();
   	    		if ((message!=null) && (message instanceof ClientRequestContext)) {
   	    			ClientRequestContext requestContext = (ClientRequestContext) message;
            	    logger.debug("Sending REST Request...");
            	    logger.debug("URL: " + requestContext.getUri());
   	    		}

   	    		message = ctx.getResponse();
   	    		if ((message!=null) && (message instanceof ClientResponseContext)) {
   	    			ClientResponseContext responseContext = (ClientResponseContext) message;
   	    	  	    logger.debug("Receiving REST Response...");
   	    	  	    // Each map value is a list, so a header with several values prints as one line
   	    	  	    // that shows the whole list, for example " Accept: [a, b]".
   	    	  	    MultivaluedMap<String, String> headers = responseContext.getHeaders();
   	    			printHeaders(headers);
   	    		}
            }
        }
    }
       
    /**
     * Prints every header in arrival order; a repeated header name shows up as separate lines.
     */
    private static void printHeader(HttpRequest request) {
  	    org.apache.http.Header headers[] = request.getAllHeaders();
	    logger.trace("Server Header:");
	    for (org.apache.http.Header h : headers) {
	        logger.trace(" " + h.getName() + ": " + h.getValue());
	    }
    }    

    private static void printHeader(HttpResponse response) {
	    org.apache.http.Header headers[] = response.getAllHeaders();
	    logger.trace("Server Header:");
	    for (org.apache.http.Header h : headers) {
	        logger.trace(" " + h.getName() + ": " + h.getValue());
	    }
    }       
    
    /**
     * Iteration order follows the map implementation that JAX-RS supplies.
     */
    private static void printHeaders(MultivaluedMap<String,String> headers) {
    	  for (Map.Entry<?, ?> h : headers.entrySet()) {
	          logger.trace(" " + h.getKey() + ": " + h.getValue());
    	  }	    	    	
    }
    
    /**
     * Variant for the older commons-httpclient Header array.
     */
    private static void printHeaders(Header[] headers) {
  	    for (Header h : headers) {
	        logger.trace(" " + h.getName() + ": " + h.getValue());
	    }
    }    


}
