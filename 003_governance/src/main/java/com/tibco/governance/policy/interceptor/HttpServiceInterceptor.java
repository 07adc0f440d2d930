/*
 * Applies governance policies to requests that arrive at an HTTP server endpoint, and renders an
 * HTML error page for a rejected request. The enforcement service is bound, unbound or lazily
 * looked up in the bundle's registry in the same way as on the client side. invoke skips
 * enforcement when no service is found and for OPTIONS requests; otherwise it passes a
 * PepMessageContext to enforcePolicies and turns any failure into an
 * EndpointInterceptorInterruptedException. updateResponse writes the page built by getContent,
 * titled from the response's current status code, into the servlet response. The static log helper
 * prints the URL, parameters and headers on "inFlow" and the response headers otherwise.
 */
package com.tibco.governance.policy.interceptor;

import com.tibco.bw.interceptor.runtime.EndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.EndpointInterceptorInterruptedException;
import com.tibco.bw.interceptor.runtime.http.HttpInterceptorException;
import com.tibco.bw.interceptor.runtime.http.server.HttpServerEndpointInterceptor;
import com.tibco.bw.interceptor.runtime.http.server.HttpServerEndpointInterceptorContext;
import com.tibco.governance.pa.action.util.ExceptionUtil;
import com.tibco.governance.policy.spi.EnforcementContext;
import com.tibco.governance.policy.spi.EnforcementService;
import com.tibco.governance.security.pep.PepMessageContext;
import com.tibco.governance.security.pep.ResourcesMessageBundle;
import com.tibco.neo.localized.LocalizedMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Enumeration;

import javax.security.auth.Subject;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpStatus;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpServiceInterceptor implements HttpServerEndpointInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(HttpServiceInterceptor.class);
    
    /**
     * Null until bound or found by hasEnforcementService; set back to null only by an unbind of
     * the same instance.
     */
    private EnforcementService enforcementService;

    synchronized public void bindEnforcementService(EnforcementService svc) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(
                    ResourcesMessageBundle.DEBUG_BIND_HTTP_CLIENT,
                    new Object[] { "EnforcementService", "HTTP service" });
            logger.debug("{}", msg);
        }
        this.enforcementService = svc;
    }

    synchronized public void unbindEnforcementService(EnforcementService svc) {
        if (logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(
                    ResourcesMessageBundle.DEBUG_UNBIND_HTTP_CLIENT,
                    new Object[] { "EnforcementService", "HTTP service" });
            logger.debug("{}", msg);
        }
        // An unbind for a service other than the one held leaves the current binding untouched.
        if (this.enforcementService == svc) {
            this.enforcementService = null;
        }
    }

    /**
     * Runs per incoming request; with no service available the request continues with no policy
     * applied.
     */
    public void invoke(HttpServerEndpointInterceptorContext ctx)
            throws HttpInterceptorException, EndpointInterceptorInterruptedException {
        if (!hasEnforcementService()) {
            return;
        }
        
        try {
			HttpServletRequest request = ctx.getHttpServerRequest();
			// OPTIONS requests return here before a PepMessageContext is built, so enforcePolicies
			// never sees them; a null request makes getMethod throw, and the catch below converts
			// that like any other failure.
			if ("OPTIONS".equalsIgnoreCase(request.getMethod())) {
			    return;
			}

            EnforcementContext mCtx = new PepMessageContext(ctx);
            enforcementService.enforcePolicies(mCtx);
        } catch (Exception e) {
            logger.error("HTTP PEP invocation error.", e);
            Throwable cause = ExceptionUtil.getCause(e);
            throw new EndpointInterceptorInterruptedException(cause.getLocalizedMessage());
        }
    }

    /**
     * Same lazy lookup as the client interceptor: it binds whatever the registry returns and
     * reports false if there is no reference or the service is null.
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
    
    /**
     * Casts to the server context type, so any other context throws ClassCastException.
     */
    public static void log(boolean isProcessed, EndpointInterceptorContext interceptorCtx) {
        HttpServerEndpointInterceptorContext ctx = (HttpServerEndpointInterceptorContext) interceptorCtx;
        logger.trace("    APPLICATION NAME: " + ctx.getApplicationName());
        logger.trace(" APPLICATION VERSION: " + ctx.getApplicationVersion());
        logger.trace("          MESSAGE ID: " + ctx.getMessageID());
        logger.trace("           TRANSPORT: " + ctx.getTransport());
        logger.trace("                FLOW: " + ctx.getFlow());
        logger.trace("                 URI: " + ctx.getURI());

        Subject subject = ctx.getSecurityContext();
        if (subject != null) {
            logger.trace("     SecurityContext: " + "Instance[" + subject.hashCode() + "] - " + subject);
        }
        
		  HttpServletRequest request = ctx.getHttpServerRequest();
	      HttpServletResponse response = ctx.getHttpServerResponse();  

	      // Any flow other than "inFlow" is treated as the response side; a null request or
	      // response only skips the detail lines.
	      if (ctx.getFlow().equals("inFlow")){
		      logger.debug("Receiving Request...");		  		  	        
			  if (request!=null) {
				  logger.debug("URL: " + request.getRequestURL());
				  printParameters(request);   				  
				  printHeader(request);
			  }
		  }else{
		  	  logger.debug("Sending Response...");
		      if (response!=null)
	          printHeader(response);   				  
		  }        
        
    }
    
    /**
     * getParameter returns only the first value, so a=1&a=2 logs as " a: 1".
     */
    private static void printParameters(HttpServletRequest request) {
    	Enumeration<String> parameters = request.getParameterNames();
    	
    	logger.debug("Parameters:");
    	while (parameters.hasMoreElements()) {
    		String key = parameters.nextElement();
    		logger.debug(" " + key + ": " + request.getParameter(key));
    	}    	
    }
       
    /**
     * getHeader likewise returns only the first value of a repeated header.
     */
    private static void printHeader(HttpServletRequest request) {
  	    Enumeration<?> h = request.getHeaderNames();
	    logger.debug("Server Header:");
	    while (h.hasMoreElements()){
    	    final String Key = (String)h.nextElement();
    	    logger.debug(" " + Key + ": " + request.getHeader(Key));		
	    }
    }
    
    /**
     * Uses the Servlet 3.0 response header API; getHeader again gives the first value per name.
     */
    private static void printHeader(HttpServletResponse response) {
  	    Collection<String> h = response.getHeaderNames();
	    logger.debug("Server Header:");
  	    for (String key: h) {
	      logger.debug(" " + key + ": " + response.getHeader(key));		
	    }
    }
        
    /**
     * Any failure while writing the page, including getOutputStream throwing IllegalStateException
     * once a writer has been obtained, is logged and not propagated.
     */
    @Override
    public void updateResponse(HttpServerEndpointInterceptorContext context, Exception exception) {
        try {
            HttpServletResponse response = context.getHttpServerResponse();
        	// The title depends on whatever status was already set on the response before this
        	// call.
        	final int returnCode = response.getStatus();

            byte[] content = getContent(returnCode, exception);
            ServletOutputStream out = response.getOutputStream();
            out.write(content);
            response.setContentType("text/html");
        } catch (Exception ioe) {
            logger.error("Error updating response - " + ioe.getLocalizedMessage());
        }
    }
    
    /**
     * Builds the error page; returnCode 401 gives the title "Error 401 - UNAUTHORIZED", and every
     * other code, for example 403, gives "Error 403 - INTERNAL_SERVER_ERROR".
     */
    protected byte[] getContent(int returnCode, Exception se) {
        StringBuffer sb = new StringBuffer();

        sb.append("<html>");
        sb.append("<head>");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\"/>");
        if (returnCode == HttpStatus.SC_UNAUTHORIZED) {
            sb.append("<title>Error " + returnCode + " - UNAUTHORIZED" + "</title>");
        } else {
            sb.append("<title>Error " + returnCode + " - INTERNAL_SERVER_ERROR" + "</title>");
        }
        sb.append("</head>");
        sb.append("<body>");
        // A null exception yields a page with only the head and an empty body.
        if (se != null) {
            // Only one level is unwrapped: the direct cause if there is one, else the exception
            // itself.
            Throwable cause = se;
            if (se.getCause() != null) {
            	cause = se.getCause();
            }
            // The message is escaped so exception text cannot change the page's markup; a null
            // message stays null and StringBuffer.append writes "null".
            sb.append("<pre>").append(escapeHtml(cause.getLocalizedMessage())).append("</pre>");
            // With debug logging on, the cause's full stack trace is appended as well, escaped the
            // same way.
            if (logger.isDebugEnabled()) {
                sb.append("<h4>Caused by:</h4>");
                sb.append("<pre>");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintStream ps = new PrintStream(baos);
                cause.printStackTrace(ps);
                // Closing the PrintStream flushes it into baos before toString is called; closing
                // a ByteArrayOutputStream has no effect, so its IOException is ignored.
                ps.close();
                try {
                    baos.close();
                } catch (IOException ioe) {
                }
                sb.append(escapeHtml(baos.toString()));
                sb.append("</pre></br>");
            }
        }
        sb.append("</body>");
        sb.append("</html>");

        return sb.toString().getBytes();
    }

    // Keeps exception text from being interpreted as markup in the error page.
    private static String escapeHtml(String text) {
        // Returning null keeps the caller's append writing "null" rather than throwing.
        if (text == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(text.length());
        // Each of the five markup characters maps to an entity, so a<b & "c" becomes a&lt;b &amp;
        // &quot;c&quot;; all other characters are copied unchanged.
        for (char c : text.toCharArray()) {
            switch (c) {
            case '&':
                escaped.append("&amp;");
                break;
            case '<':
                escaped.append("&lt;");
                break;
            case '>':
                escaped.append("&gt;");
                break;
            case '"':
                escaped.append("&quot;");
                break;
            case '\'':
                escaped.append("&#39;");
                break;
            default:
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

}
