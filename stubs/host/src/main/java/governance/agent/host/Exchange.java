// Example host: the engine's interceptor context of one message exchange (HTTP service, HTTP client or SOAP
// service), as the engine hands it to the plug-in's interceptors; one message ID for all flows of the exchange.
package governance.agent.host;

import com.tibco.bw.binding.soap.runtime.api.SOAPEndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.http.client.HttpClientEndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.http.server.HttpServerEndpointInterceptorContext;

import java.util.UUID;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

class Exchange implements HttpServerEndpointInterceptorContext, HttpClientEndpointInterceptorContext,
        SOAPEndpointInterceptorContext {

    static final String HTTP = "http";

    private final String messageId = UUID.randomUUID().toString();
    private final String application;
    private final String version;
    private final String uri;
    String flow = "inFlow";
    /** "service", or "reference" for an outbound call. */
    String bindingType = "service";
    private Subject subject;
    HttpServletRequest servletRequest;
    HttpServletResponse servletResponse;
    HttpRequest clientRequest;
    HttpResponse clientResponse;
    Object soapMessage;

    Exchange(String application, String version, String uri, String flow) {
        this.application = application;
        this.version = version;
        this.uri = uri;
        this.flow = flow;
    }

    public String getMessageID() { return messageId; }
    public String getFlow() { return flow; }
    public String getTransport() { return HTTP; }
    public String getURI() { return uri; }
    public String getApplicationName() { return application; }
    public String getApplicationVersion() { return version; }
    public Subject getSecurityContext() { return subject; }
    public void setSecurityContext(Subject subject) { this.subject = subject; }
    public HttpServletRequest getHttpServerRequest() { return servletRequest; }
    public HttpServletResponse getHttpServerResponse() { return servletResponse; }
    public Object getRequest() { return clientRequest; }
    public Object getResponse() { return clientResponse; }
    public HttpRequest getHttpClientRequest() { return clientRequest; }
    public HttpResponse getHttpClientResponse() { return clientResponse; }
    public boolean isDirty() { return false; }
    public String getBindingType() { return bindingType; }
    public String getOperationName() { return "hello"; }
    public String getPromotedName() { return "hello"; }
    public Object getMessage() { return soapMessage; }
}
