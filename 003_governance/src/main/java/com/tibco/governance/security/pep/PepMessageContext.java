/*
 * Wraps one intercepted message, which is an HTTP server request, an HTTP or REST client call, or
 * a SOAP pipeline message, behind the EnforcementContext view that policy actions read and change.
 * Each public constructor delegates to the private one, which reads the domain and
 * application-space properties from the OSGi bundle, records the message ID and normalizes the
 * flow, then stores the transport-specific objects it was given. SOAP envelopes and their DOM
 * copies are built lazily from the Axis2 message context on first access, and the envelope setters
 * push replacements back into that context. Credentials move between this object, the interceptor
 * context's security context and the HTTP session.
 */
package com.tibco.governance.security.pep;

import com.tibco.bw.binding.soap.runtime.api.SOAPEndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.EndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.http.client.HttpClientEndpointInterceptorContext;
import com.tibco.bw.interceptor.runtime.http.server.HttpServerEndpointInterceptorContext;
import com.tibco.bw.sharedresource.http.api.TransportMessage;
import com.tibco.governance.pa.action.runtime.PolicyLogger;
import com.tibco.governance.pa.action.util.Axis2Util;
import com.tibco.governance.pa.action.util.HttpAuthenticationHelper;
import com.tibco.governance.pa.action.util.SubjectHelper;
import com.tibco.governance.policy.interceptor.HttpClientInterceptor;
import com.tibco.governance.policy.interceptor.HttpServiceInterceptor;
import com.tibco.governance.policy.interceptor.SoapInterceptorHandler;
import com.tibco.governance.policy.spi.EnforcementContext;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNCredentialSelector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientResponseContext;

import org.apache.axiom.soap.SOAPBody;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPHeader;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.ws.security.WSSecurityException;
import org.opensaml.saml2.core.Assertion;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;

public class PepMessageContext implements EnforcementContext {
	
	private static PolicyLogger logger = PolicyLogger
			.getLogger(PepMessageContext.class);
	/**
	 * Header name used both for reading incoming credentials and for writing the outbound Basic or
	 * HMAC value in setAuthorization.
	 */
	private static final String HTTP_BASIC_AUTHORIZATION = "Authorization";
	/**
	 * Fallback header read by extractUsernameFromHeader only when Authorization is absent; its
	 * value is decoded the same way as a Basic header.
	 */
	private static final String TIBCO_FORM_AUTHORIZATION = "X-TIBCO-Form";	
	
	private static final String SYSTEM_PROPERTY_BW_DOMAIN = "bw.domain";
	private static final String SYSTEM_PROPERTY_BW_APPSPACE = "bw.appspace";
	/**
	 * Static, so every constructor call overwrites these for all instances; getApplicationURI
	 * reads them when it first builds an instance's URI.
	 */
	private static String domain = null;
	private static String appSpace = null;
	
	private String contextID;
	private EndpointInterceptorContext endpointInterceptorContext;
	private MessageContext messageContext;
	
	private TransportMessage transportMessage;
	private HttpServletRequest servletRequest;
	private HttpServletResponse servletResponse;
	private HttpRequest httpRequest;
	private HttpResponse httpResponse;
	private ClientRequestContext clientRequestContext;
	private ClientResponseContext clientResponseContext;
	private HttpMethodBase httpMethodBase;
	private SOAPEnvelope soapRequestEnvelop;
	private SOAPEnvelope soapResponseEnvelop;
	
	/**
	 * Transient DOM copies kept beside the envelopes: buildSoapRequest and buildSoapResponse fill
	 * them from the message context, and the Document setters record the document passed in.
	 */
	private transient Document request;
	private transient Document response;
	/**
	 * Cache for getApplicationURI only; the endpoint URI is read from the interceptor context on
	 * every call to getUri and getURI.
	 */
	private String uri;
	private String transport;
	/**
	 * Set only through setBindingComponent, which assigns the literal "service" or "reference";
	 * isService and trace compare it by identity with those literals.
	 */
	private String bindingComponent;
	/**
	 * Holds the value normalized by setFlow; isInbound and isFault compare it by identity with the
	 * same literals, so it must only be assigned through setFlow.
	 */
	private String flow;

	private Subject subject;
	private String username;
	private String password;
	private String authorization;
	
	private String accessToken;	

	private Map<String, String> headers;

	private Map<String, String> parameters;

	/**
	 * Copied from the SOAP interceptor context at construction; it stays false for the HTTP
	 * constructors.
	 */
	private boolean isDirty;

	/**
	 * Set by the envelope setters, and so also by the Document setters that call them; nothing
	 * here resets them, not even clear().
	 */
	private boolean isRequestModified = false;
	private boolean isResponseModified = false;

	private List<?> actions;
	
	private BundleContext bundleContext = null;
	
    /**
     * Session attribute from which getSubject and removeHttpSessionCredential read a stored
     * Subject.
     */
    public static final String SECURITY_CONTEXT = "securityContext";
    /**
     * Session attribute under which saveHttpSessionCredential stores the subject's MD5 digest
     * string.
     */
    public static final String SECURITY_COOKIE = "securityCokie";	
	
	/* private Constructor shared by the public constructors */
	private PepMessageContext(EndpointInterceptorContext endpointInterceptorContext) {
		// initialize must run first because it sets the shared domain and appSpace fields; the
		// message ID becomes the context ID returned by getMessageID.
		initialize();
		this.endpointInterceptorContext = endpointInterceptorContext;
		this.contextID = endpointInterceptorContext.getMessageID();
		// The flow goes through setFlow so names such as "inFlow" or "faultOutFlow" become the
		// canonical values the is* checks expect.
		setFlow(endpointInterceptorContext.getFlow());
	}


	/* HTTP */
	public PepMessageContext(HttpServerEndpointInterceptorContext endpointInterceptorContext) {
		this((EndpointInterceptorContext) endpointInterceptorContext);
		// A server-side call always counts as HTTP and as a service binding; the servlet request
		// and response are kept for credential extraction and session storage.
		transport = "http";
		setBindingComponent("service");
		servletRequest = endpointInterceptorContext.getHttpServerRequest();
		servletResponse = endpointInterceptorContext.getHttpServerResponse();
	}

	/* HTTP */
	public PepMessageContext(HttpClientEndpointInterceptorContext endpointInterceptorContext) {
		// A client call is always a reference binding, whatever its transport.
		this((EndpointInterceptorContext) endpointInterceptorContext);
		setBindingComponent("reference");
		// The transport is matched by its text; any other value leaves transport null.
		if("http".equals(endpointInterceptorContext.getTransport()))
		{
			transport = "http";
			
	        // Here the raw flow text is matched case-sensitively, unlike in setFlow. An outbound
	        // call keeps its request either as a commons-httpclient HttpMethodBase, if the object
	        // is one, or as the HttpComponents request, so only one of the two fields is set.
	        if(endpointInterceptorContext.getFlow().equals("outFlow"))
	        {
	        	Object object = endpointInterceptorContext.getRequest();
	        	if (object != null && object instanceof HttpMethodBase) {
	        		this.httpMethodBase = (HttpMethodBase) object;
				} else {
					this.httpRequest = endpointInterceptorContext.getHttpClientRequest();
				}
	        }
			else if(endpointInterceptorContext.getFlow().equals("inFlow")) {
				// Inbound, the response side is taken the same way, with HttpMethodBase preferred.
				Object object = endpointInterceptorContext.getResponse();
	        	if (object != null && object instanceof HttpMethodBase) {
	        		this.httpMethodBase = (HttpMethodBase) object;
				} else {
					this.httpResponse = endpointInterceptorContext.getHttpClientResponse();
				}
			}
			
		}
		
		// REST Service 
		else if("rest".equals(endpointInterceptorContext.getTransport()))
		{
			// REST calls are reported as "http" transport; the JAX-RS request and response
			// contexts are kept only if the objects have those types, so either may stay null.
			transport = "http";
			
			Object object = null;
			object = endpointInterceptorContext.getRequest();
			if (object != null && object instanceof ClientRequestContext){
				this.clientRequestContext = (ClientRequestContext) object;
			}
			
			object = endpointInterceptorContext.getResponse();
			if (object != null && object instanceof ClientResponseContext){
				this.clientResponseContext = (ClientResponseContext) object;
			}
			
		}
	}

	/* SOAP */
	public PepMessageContext(SOAPEndpointInterceptorContext context, MessageContext soapMessageContext) {
		this(context);
		// SOAP messages use the "pipeline" transport, which makes trace go to
		// SoapInterceptorHandler; a binding type other than service or reference leaves
		// bindingComponent null.
		this.isDirty = context.isDirty();
		this.transport = "pipeline";
		setBindingComponent(context.getBindingType());
		// Without this Axis2 context the envelope and document getters return null and the MEP
		// checks return false.
		this.messageContext = soapMessageContext;
	}

	private void initialize() {

		// FrameworkUtil.getBundle returns null when the class was not loaded by a bundle, so this
		// line needs an OSGi runtime.
		bundleContext = FrameworkUtil.getBundle(getClass()).getBundleContext();
		
		// Either property may be null if unset, and it then appears as "null" in the generated
		// application URI.
		domain = bundleContext.getProperty(SYSTEM_PROPERTY_BW_DOMAIN);
		appSpace = bundleContext.getProperty(SYSTEM_PROPERTY_BW_APPSPACE);
	}
	
	/*
	 * Unique context ID
	 */
	public String getContextID() {
		return contextID;
	}

	public void setContextID(String mid) {
		contextID = mid;
	}

	/*
	 * InFlow - incoming message OutFlow - out going messages FaultFlow - in/out
	 * flow has error. Other values are kept as given.
	 */
	public String setFlow(String flow) {
		// Matching ignores case and both fault variants collapse into one value: "faultInFlow" and
		// "FAULTOUTFLOW" both give "FaultFlow", while an unknown value such as "custom" is stored
		// as given and so makes isInbound and isFault false.
		if ("InFlow".equalsIgnoreCase(flow))
			this.flow = "InFlow";
		else if ("OutFlow".equalsIgnoreCase(flow))
			this.flow = "OutFlow";
		else if ("faultInFlow".equalsIgnoreCase(flow))
			this.flow = "FaultFlow";
		else if ("faultOutFlow".equalsIgnoreCase(flow))
			this.flow = "FaultFlow";
		else if ("FinishFlow".equalsIgnoreCase(flow))
			this.flow = "FinishFlow";
		else
			this.flow = flow;
		return this.flow;
	}

	/*
	 * Normalizes the binding component to "service" or "reference".
	 */
	private String setBindingComponent(String bc) {
		// An unknown value leaves the previous value in place rather than clearing it; the current
		// field is returned either way.
		if ("service".equalsIgnoreCase(bc)) {
			bindingComponent = "service";
		} else if ("reference".equalsIgnoreCase(bc)) {
			bindingComponent = "reference";
		}
		return bindingComponent;
	}

	/*
	 * HTTP: Post parameters
	 */
	public Map<String, String> getHttpParameters() {
		// Created lazily so callers can add entries directly; unlike getParameters, this getter
		// does not return null.
		if (parameters == null)
			parameters = new HashMap();
		return parameters;
	}

	/**
	 * Lazily created for the same reason; getHeaders, by contrast, returns the field as it is.
	 */
	public Map<String, String> getHttpHeaders() {
		if (headers == null)
			headers = new HashMap();
		return headers;
	}

	public HttpRequest getHttpRequest() {
		return httpRequest;
	}

	public HttpResponse getHttpResponse() {
		return httpResponse;
	}

	public HttpServletRequest getServletRequest() {
		return servletRequest;
	}

	public HttpServletResponse getServletResponse() {
		return servletResponse;
	}

	/*
	 * SOAP Request
	 */
	public SOAPEnvelope getSoapRequest() throws WSSecurityException {
		// The first access builds both the envelope and its DOM copy from the Axis2 context; after
		// a setter the stored envelope is returned instead.
		if (soapRequestEnvelop == null)
			buildSoapRequest();
		return soapRequestEnvelop;
	}


	/*
	 * Sets the SOAPEnvelope
	 */
	public void setSoapRequest(SOAPEnvelope request) throws AxisFault {

		// Setting modified flag
		isRequestModified = true;

		// Request and response share the single envelope slot of the Axis2 context, so setting one
		// replaces what the other would be built from.
		soapRequestEnvelop = request;
		messageContext.setEnvelope(soapRequestEnvelop);
	}
	

	/*
	 * Sets the SOAPEnvelope
	 */
	public void setSoapRequest(Document doc) throws WSSecurityException {
		try {
			request = doc;
			// The document is recorded before conversion; if conversion fails the error is only
			// logged, request keeps the new document and the envelope keeps its old value.
			setSoapRequest(Axis2Util.getSOAPEnvelopeFromDOMDocument(doc, false));

		} catch (Exception e) {
			logger.error("Error while parsing SOAP document", e);
		}
	}

	/*
	 * SOAP Response
	 */
	public SOAPEnvelope getSoapResponse() throws WSSecurityException {
		if (soapResponseEnvelop == null)
			buildSoapResponse();
		return soapResponseEnvelop;
	}

	/*
	 * Sets the SOAPEnvelope
	 */
	public void setSoapResponse(SOAPEnvelope response) throws AxisFault {

		// Setting modified flag
		isResponseModified = true;

		soapResponseEnvelop = response;
		messageContext.setEnvelope(soapResponseEnvelop);
	}

	/*
	 * Sets the SOAPEnvelope
	 */
	public void setSoapResponse(Document doc) throws Exception {
		response = doc;
		// Unlike the request variant, conversion failures here reach the caller.
		setSoapResponse(Axis2Util.getSOAPEnvelopeFromDOMDocument(doc, false));
	}

	/*
	 * SOAP Request Header
	 */
	public SOAPHeader getSoapRequestHeader() {
		// Any failure, including a missing message context that leaves the envelope null, gives
		// null rather than an exception; the other three SOAP part getters behave the same.
		try {
			return getSoapRequest().getHeader();
		} catch (Exception e) {
		}
		return null;
	}

	/*
	 * Dirty flag taken from the SOAP interceptor context
	 */
	public boolean isDirty() {
		return isDirty;
	}

	/*
	 * SOAP Request Body
	 */
	public SOAPBody getSoapRequestBody() {
		try {
			return getSoapRequest().getBody();
		} catch (Exception e) {
		}
		return null;
	}

	/*
	 * SOAP Response Header
	 */
	public SOAPHeader getSoapResponseHeader() {
		try {
			return getSoapResponse().getHeader();
		} catch (Exception e) {
		}
		return null;
	}

	/*
	 * SOAP Response Body
	 */
	public SOAPBody getSoapResponseBody() {
		try {
			return getSoapResponse().getBody();
		} catch (Exception e) {
		}
		return null;
	}

	/*
	 * Service Only Consumer request --> Service InFlow ---> Operation Invoke
	 * Operation Invoke --> Service OutFlow --> Consumer reply
	 */
	public boolean isService() {
		// The identity comparison holds because setBindingComponent stores the literal itself; a
		// null or unrecognised binding counts as not a service.
		if (bindingComponent == "service")
			return true;
		return false;
	}

	/*
	 * Incoming request
	 */
	public boolean isInbound() {
		// True only when setFlow matched "InFlow"; every other flow, including faults and unknown
		// values, counts as outbound in isOutbound.
		if (flow == "InFlow")
			return true;
		return false;
	}

	/*
	 * Out going reply
	 */
	public boolean isOutbound() {
		return !isInbound();
	}
	
	public boolean isFault() {
		if ( flow == "FaultFlow" )
			return true;
		return false;
	}

	/*
	 * Output Only SOAP Operation
	 * (Bindings --> OutOnly)
	 */
	public boolean isOutOnlySoapOperation(){
		// HTTP contexts have no Axis2 context, so both MEP checks answer false for them.
		return (messageContext!=null)?(messageContext.getAxisOperation().getAxisSpecificMEPConstant()==14):false; // out-only MEP
	}
	
	/*
	 * Input Only SOAP Operation
	 * (Operation declaration --> Input + no output )
	 */
	public boolean isInOnlySoapOperation(){
		return (messageContext!=null)?(messageContext.getAxisOperation().getAxisSpecificMEPConstant()==10):false; // in-only MEP
	}

	/*
	 * Service Only Consumer request --> Service InFlow ---> Operation Invoke
	 * Operation Invoke --> Service OutFlow --> Consumer reply
	 * 
	 * Reference Only Consumer request --> Reference OutFlow ---> Operation
	 * Invoke Operation Invoke --> Reference InFlow --> Consumer reply
	 */
	public boolean isFinish() {
		// A message is at its last enforcement point when it is a service reply (service, not
		// inbound), a reference reply (reference, inbound), a fault, or a one-way SOAP operation.
		// For example, a reference with flow "OutFlow" fails the first two terms and finishes only
		// if it is a fault or one-way.
		boolean isFinish = (isService() & !isInbound()) || (!isService() & isInbound()) || isFault() || isOutOnlySoapOperation() || isInOnlySoapOperation();
		if(logger.isDebugEnabled()){
			logger.debug(new StringBuilder("isFinish[").append(isFinish)
											.append("] isFault[").append(isFault())
											.append("] isService[").append(isService())
											.append("] isInbound[").append(isInbound())
											.append("]")
											.append(" isOutOnlySoapOperation[").append(isOutOnlySoapOperation()).append("]")
											.append(" isInOnlySoapOperation[").append(isInOnlySoapOperation()).append("]")
						.toString());
		}
		return isFinish;
	}

	/*
	 * Builds soap request
	 */
	private void buildSoapRequest() throws WSSecurityException {
		// Returns without action for non-SOAP contexts, leaving the fields null so callers receive
		// null.
		if (messageContext == null)
			return;
		soapRequestEnvelop = messageContext.getEnvelope();
		request = Axis2Util.getDocumentFromSOAPEnvelope(soapRequestEnvelop, false);
	}

	private void buildSoapResponse() throws WSSecurityException {
		if (messageContext == null)
			return;
		// Reads the same Axis2 envelope as buildSoapRequest; which message it holds depends on the
		// flow the context was created in.
		soapResponseEnvelop = messageContext.getEnvelope();
		response = Axis2Util.getDocumentFromSOAPEnvelope(soapResponseEnvelop, false);
	}

	/*
	 * Returns request document
	 */
	public Document getRequest() throws WSSecurityException {
		if (request == null)
			buildSoapRequest();
		return request;
	}

	/*
	 * Returns response document
	 */
	public Document getResponse() throws WSSecurityException {
		if (response == null)
			buildSoapResponse();
		return response;
	}

	/*
	 * Endpoint URI, or the application URI when the endpoint has none
	 */
	public String getUri() {
		// The endpoint URI takes precedence; the generated application URI is used only when the
		// interceptor context has none.
		String uri = endpointInterceptorContext.getURI();
		if( uri != null ){
			return uri;
		}
		return getApplicationURI();
	}
	
	public String getApplicationURI( ){
		if (uri == null) {
			// Built once per instance from the shared domain and appSpace: domain "d", app space
			// "s" and application "app" give "urn:bw:d/s/app".
			uri = new StringBuilder("urn:bw:").append(domain)
					.append("/").append(appSpace).append("/")
					.append(getApplicationName()).toString();
		}
		return uri;
	}	
	
	
	/*
	 * Returns the access token.
	 */	
	public String getAccessToken(){
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken =  accessToken;
	}	
	
	
	public String getUsername() {
		// The servlet headers are tried lazily; for non-server contexts or requests without
		// credentials the username stays null, and the lookup repeats on each call.
		if (username == null) {
			extractUsernameFromHeader();
		}
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isRequestModified() {
		return isRequestModified;
	}

	public boolean isResponseModified() {
		return isResponseModified;
	}

	public void setSubject(Subject subject) {
		// Setting the same instance again does nothing, so the interceptor context and session are
		// not rewritten.
		if( this.subject == subject ){
			return;
		}
		this.subject = subject;
		// Publishes the subject to the interceptor context and, for server requests, records its
		// MD5 digest in the HTTP session.
		if (endpointInterceptorContext != null) {
			endpointInterceptorContext.setSecurityContext(subject);
		}
		if( servletRequest != null){
			saveHttpSessionCredential(servletRequest, subject);
		}
		if(logger.isTraceEnabled()){
			logger.trace( new StringBuilder("Setting subject in context: Instance[")
				.append(subject.hashCode()).append("] - ").append(subject)
				.toString());
		}
	}

	public Subject getSubject() {
		// Lookup order: the subject set on this object, then the interceptor context's security
		// context, then a Subject stored in the session under SECURITY_CONTEXT. A subject found
		// this way is not cached in the field.
		Subject subjectCxt = subject;
		if(subjectCxt != null){
			return subjectCxt;
		}
		if (subjectCxt == null) {
			subjectCxt = endpointInterceptorContext.getSecurityContext();
		}
		if (subjectCxt == null && servletRequest != null ) {
			// The session helper passes false to getSession, so a lookup never creates a session.
			subjectCxt = retrieveHttpSessionCredential(servletRequest);
		}
		if(logger.isTraceEnabled()){
			if (subjectCxt != null) {
				logger.trace( new StringBuilder("Retrieving subject from context: Instance[")
					.append(subjectCxt.hashCode()).append("] - ").append(subjectCxt)
					.toString());
			}
			else {
				logger.trace("Retrieving subject from context: Instance not found");
			}
		}
	
		return subjectCxt;
	}

	public void removeSubject() {
		// Resolves the subject through getSubject first, so a subject found only in the
		// interceptor context or the session is also emptied.
		subject = subject != null? subject : getSubject();
		if ( endpointInterceptorContext != null ) {
			// External references are dropped first, then the principal and credential sets are
			// cleared in place, which also empties them for any other code holding the same
			// Subject instance.
			endpointInterceptorContext.setSecurityContext(null);
		}
		if( servletRequest != null){
			removeHttpSessionCredential(servletRequest);
		}
		if( subject == null ){
			return;
		}
	
		if (subject.getPrivateCredentials() != null) {
			subject.getPrivateCredentials().clear();
		}
		if (subject.getPublicCredentials() != null) {
			subject.getPublicCredentials().clear();
		}
		if (subject.getPrincipals() != null) {
			subject.getPrincipals().clear();
		}
		subject = null;
	}
	
	public Assertion getAuthenticatedSamlAssertion(){
		// Only the field is consulted, not the interceptor context or the session, so this returns
		// null unless a subject was set on this object.
		if( subject == null ){
			return null;
		}
		// Picks the authenticated principal from the SAML assertions held among the subject's
		// public credentials.
		AuthNCredentialSelector credentialSelector = new AuthNCredentialSelector(
				subject.getPublicCredentials(Assertion.class));
		return credentialSelector.getAuthenticatedPrincipal();
	}	

	 /*
	  * Reads the username and password from the HTTP authorization header.
	  */
	protected boolean extractUsernameFromHeader() {
		if (servletRequest == null) {
			return false;
		}
		// Basic takes priority; the form header is read only when Authorization is missing, and
		// both are decoded by the same helper into user info from which the username and password
		// are parsed.
		String authorization = servletRequest.getHeader(HTTP_BASIC_AUTHORIZATION);
		if( authorization == null ){
		   // Check the TIBCO form authorization token
		   authorization = servletRequest.getHeader(TIBCO_FORM_AUTHORIZATION);
		}
		if (authorization != null) {
			String userinfo = HttpAuthenticationHelper.decodeBasicAuthorizationString(authorization);
			username = HttpAuthenticationHelper.parseUsername(userinfo);
			password = HttpAuthenticationHelper.parsePassword(userinfo);
		}
		// Returns true whenever a servlet request exists, even if neither header was present.
		return true;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	public Map<String, String> getParameters() {
		
		return parameters;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}
	
	public String getAuthorization() {
		if (authorization == null) {
			// The header is taken from the first carrier present, in the order transport message,
			// HttpComponents request, commons-httpclient method, JAX-RS context, and then cached;
			// a null result is not cached, so later calls look again.
			if (transportMessage != null) {
				Map<String, Object> headers = transportMessage.getTransportContext().getFieldMap();
				authorization = (String) headers.get(HTTP_BASIC_AUTHORIZATION);
			} else if (httpRequest != null) {
				Header header = httpRequest.getFirstHeader(HTTP_BASIC_AUTHORIZATION);
				if (header != null) authorization = header.getValue();
			} else if (httpMethodBase != null) {
				org.apache.commons.httpclient.Header header = httpMethodBase.getRequestHeader(HTTP_BASIC_AUTHORIZATION);
				if (header != null) authorization = header.getValue();
			} else if (clientRequestContext != null) {
				authorization = clientRequestContext.getHeaderString(HTTP_BASIC_AUTHORIZATION);
			}
		}
		return authorization;
	}
	
	public void setAuthorization(String authorization) {
		this.authorization = authorization;
		// Takes "user:password" in plain form and stores and sends it as a Basic header. Example:
		// "a:b" becomes "Basic YTpi". It uses the platform default charset, and a null argument
		// throws. An HMAC authenticator ("HMAC ...") is sent as it is.
		if (!authorization.startsWith("HMAC ")) {
			StringBuilder sb = new StringBuilder("Basic ");
			sb.append(new String(Base64.encodeBase64(authorization.getBytes())));
			this.authorization = sb.toString();
		}

		if (transportMessage != null) {
			Map<String, Object> headers = transportMessage.getTransportContext().getFieldMap();
			// Only one carrier receives the header. JAX-RS is checked before HttpMethodBase here,
			// the reverse of getAuthorization. addHeader appends another header on repeated calls,
			// whereas setRequestHeader replaces the existing one.
			headers.put(HTTP_BASIC_AUTHORIZATION, this.authorization);
		}
		
		else if (httpRequest != null) {
			httpRequest.addHeader(HTTP_BASIC_AUTHORIZATION, this.authorization);
		} else if (clientRequestContext != null) {
			clientRequestContext.getHeaders().add(HTTP_BASIC_AUTHORIZATION, this.authorization);
		} else if (httpMethodBase != null) {
			httpMethodBase.setRequestHeader(HTTP_BASIC_AUTHORIZATION, this.authorization);
		}
	}	
	
	public boolean isSoapRequest(){
		// Only the SOAP constructor sets the Axis2 context, and clear() resets it, after which
		// this answers false.
		if( messageContext != null ){
			return true;
		}
		return false;
		
	}

	public void clear() {
		// Drops per-message data and credentials but keeps the interceptor context, servlet
		// objects, subject, access token, headers and parameters; SOAP getters return null
		// afterwards because the Axis2 context is gone.
		request = null;
		response = null;
		soapRequestEnvelop = null;
		soapResponseEnvelop = null;
		this.httpRequest = null;
		this.httpResponse = null;
		this.httpMethodBase = null;
		username = null;
		password = null;
		authorization = null;
		actions = null;
		messageContext = null;
		transportMessage = null;
	}
	
	public EndpointInterceptorContext getEndpointInterceptorContext(){
		return endpointInterceptorContext;
	}


	/**
	 * These interface values are not tracked here, so the getters that return null ignore the
	 * message entirely.
	 */
	@Override
	public String getPlatform() {
		return null;
	}


	@Override
	public String getDomainName() {
		return null;
	}


	@Override
	public String getNodeName() {
		return null;
	}


	@Override
	public String getApplicationName() {
		// Delegates to the interceptor context; getApplicationURI uses this name in the generated
		// URI.
		return endpointInterceptorContext.getApplicationName();
	}
	
	@Override
	public String getApplicationVersion() {
		return endpointInterceptorContext.getApplicationVersion();
	}	


	@Override
	public String getBindingName() {
		return null;
	}


	@Override
	public String getBindingType( ) {
		// The normalized "service" or "reference", or null for an unrecognised SOAP binding type.
		return bindingComponent;
	}


	@Override
	public String getProcessName() {
		return null;
	}


	@Override
	public String getOperationName() {
		return null;
	}


	@Override
	public String getTransport() {
		return transport;
	}


	@Override
	public String getFlow() {
		return flow;
	}


	@Override
	public String getProtocol() {
		return null;
	}


	@Override
	public String getURI() {
		// Unlike getUri, returns the raw endpoint URI without the application-URI fallback.
		return endpointInterceptorContext.getURI();
	}


	@Override
	public String getMessageID() {
		return getContextID();
	}


	public void setActions(List<?> actions) {
		this.actions = actions;
	}
	

	@Override
	public List<?> getActions() {
		return actions;
	}
	
	
	public void trace( boolean isProcessed ) {
		// Uses identity comparison with the literals set in the constructors; HTTP and REST
		// contexts log through the HTTP interceptors, and the SOAP "pipeline" transport, like any
		// other value, goes to the SOAP handler.
		if ( transport == "http" ){
			if( bindingComponent == "service" ){
				HttpServiceInterceptor.log(isProcessed, endpointInterceptorContext);
			}
			else {
				HttpClientInterceptor.log(isProcessed, endpointInterceptorContext);
			}
		}
		else {
			SoapInterceptorHandler.log(isProcessed, endpointInterceptorContext, messageContext);
		}
	}
	
	public void transferContext(PepMessageContext messageContext) {
		// Copies the servlet objects, subject and access token into the target only where the
		// target has none, so values already on the target win; nothing is copied back.
		if( messageContext.servletRequest == null){
			messageContext.servletRequest = servletRequest;
		}
		if( messageContext.servletResponse == null){
			messageContext.servletResponse = servletResponse;
		}
		if( messageContext.subject == null){
			messageContext.subject = subject;
		}
		if( messageContext.accessToken == null){
			messageContext.accessToken = accessToken;
		}
	}
	
	private static String generateSubjectMD5( Subject subject ){
		// The digest input is the SECURITY_COOKIE name, "::" and the subject's string form; a
		// hashing failure is logged and yields null, which makes the caller skip storing it.
		StringBuilder sb = new StringBuilder(SECURITY_COOKIE).append("::")
				.append(subject.toString());
		try {
			return SubjectHelper.getMD5(sb.toString());

		} catch (Exception exp) {
			logger.error("Failed to generate MD5 for Subject.", exp);
		}
		return null;
	}
	
	private static void saveHttpSessionCredential(HttpServletRequest currentRequest, Subject subject ){
		// getSession() creates a session when none exists, unlike the retrieve and remove helpers,
		// which pass false.
		HttpSession session = currentRequest.getSession();
		if(session == null){
			return;
		}

		String md5Subject = generateSubjectMD5(subject);
		if( md5Subject != null ){
			session.setAttribute( SECURITY_COOKIE, md5Subject );
		}
		
	}
	
	private static Subject retrieveHttpSessionCredential(HttpServletRequest currentRequest){
		HttpSession session = currentRequest.getSession(false);
		if(session == null){
			return null;
		}
		// The attribute is cast directly, so it must hold a Subject or be absent.
		Subject subject =  (Subject) session.getAttribute(SECURITY_CONTEXT);
		return subject;
	}
	
	private static void removeHttpSessionCredential(HttpServletRequest currentRequest){
		HttpSession session = currentRequest.getSession(false);
		if(session == null){
			return;
		}
		// A stored subject is emptied in place before the attribute is set to null, which the
		// servlet API treats as removing it.
		Subject subject =  (Subject) session.getAttribute(SECURITY_CONTEXT);
		if(subject != null){
		
			if (subject.getPrivateCredentials() != null) {
				subject.getPrivateCredentials().clear();
			}
			if (subject.getPublicCredentials() != null) {
				subject.getPublicCredentials().clear();
			}
			if (subject.getPrincipals() != null) {
				subject.getPrincipals().clear();
			}
			
		}
		session.setAttribute(SECURITY_CONTEXT, null);
	}

	/**
	 * The raw Axis2 context, null for HTTP contexts and after clear().
	 */
	public MessageContext getSOAPMessageContext(){
		return messageContext;
	}
	

}
