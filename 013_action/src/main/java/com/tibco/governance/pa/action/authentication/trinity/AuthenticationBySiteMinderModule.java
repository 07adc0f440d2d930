/*
 * Authenticates an HTTP request against SiteMinder through the inherited login connection. The
 * credential comes from an SMSESSION cookie or a Basic Authorization header; when neither is
 * present, it comes from the X.509 certificate in the SAML 2.0 subject confirmation data of a
 * Subject from an earlier authentication. authenticateBySiteMinder picks the source and passes it
 * to one of three authenticatePublicCredentials overloads, each of which wraps the credential in a
 * callback handler for the connection. On success the SecurityContext is stored in the
 * ActionContext, and the SiteMinder token read from the new Subject's SAML attributes is sent back
 * as an SMSESSION cookie. Failures are recorded in the ActionContext and answered with HTTP 401.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.HttpAuthenticationHelper;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.neo.util.Base64;
import com.tibco.trinity.runtime.core.sspi.SecurityTokenCallbackHandler;
import com.tibco.trinity.runtime.core.sspi.UsernamePasswordCallbackHandler;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNAttributeNamespaceEnum;
import com.tibco.trinity.runtime.core.sspi.authn.AuthNBinaryTokenCallback;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.opensaml.saml2.core.Assertion;
import org.opensaml.saml2.core.Attribute;
import org.opensaml.saml2.core.AttributeStatement;
import org.opensaml.saml2.core.SubjectConfirmation;
import org.opensaml.saml2.core.SubjectConfirmationData;
import org.opensaml.xml.XMLObject;
import org.slf4j.Logger;

/**
 * Authentication policy action module to authentication through Siteminder credentials available in incoming http header
 * or in SMSESSION cookie.
 * 
 *
 */
public class AuthenticationBySiteMinderModule extends AuthenticationByJaasModule 
{
	private static Logger logger = LogHelper.getLogger("com.tibco.governance.pa.action.authentication.trinity.AuthenticationBySiteMinderModule");
	
	/**
	 * Constructor.
	 * @param securityProvider - SecurityProvider.
	 */
	public AuthenticationBySiteMinderModule(SecurityProvider securityProvider) 
	{
		super(securityProvider);
	}

	/**
	 * Performs authenticate through Site Minder with appropriate credentials from http header and Site Minder cookie details.
	 * @param actionContext - ActionContext.
	 * @return - true if authentication succeeds.  else false.
	 * @throws SecurityException.
	 * @throws ActionException.
	 */
	@SuppressWarnings("unchecked")
	public boolean authenticateBySiteMinder(ActionContext actionContext) throws SecurityException, ActionException
	{
		// Request and response are read from the context and used without null checks, so the
		// caller must have stored both under these keys before calling.
		HttpServletRequest request = (HttpServletRequest)actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse)actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_RESPONSE);
		
		String sessionCookie = getSessionCookie(request);
		String authNHeader = request.getHeader("Authorization");
		String serviceUrl = request.getRequestURI();
		// A ServiceName entry in the inherited options becomes the protected resource name passed
		// to every overload; without it the request URI is used instead, for example
		// "/orders/list".
		Map<String,String> aProps = getOptions();
		String serviceName = null;
		if(aProps != null)
		{
			serviceName = aProps.get("ServiceName");
		}
		if(serviceName == null)
		{
			serviceName = serviceUrl; // use request Url as service name if missing.	
		}
		
		//Without a SiteMinder cookie or Authorization header, fall back to the Subject of an earlier
		//authentication and use its SubjectConfirmationData to authenticate.
				
		SecurityContext token = null;
		// The fallback path runs only when there is no SMSESSION cookie and the Authorization
		// header is null or empty; otherwise control goes straight to the try block below.
		if(sessionCookie == null && (authNHeader == null || authNHeader.isEmpty()))
		{
			//Try to get from subjectConfirmationData
			SecurityContext secToken = (SecurityContext)actionContext.getObject(ActionConstants.SECURITY_TOKEN);
			// A SecurityContext already in the context takes precedence; a bare Subject under
			// SECURITY_SUBJECT is consulted only when no SecurityContext is present.
			Subject subject = secToken != null ? secToken.getSubject() : (Subject)actionContext.getObject(ActionConstants.SECURITY_SUBJECT);
			if(subject != null)
			{
				Set<Assertion> saml20Assertions = subject.getPublicCredentials(Assertion.class);
				// Only one SAML assertion is used: whichever the set's iterator yields first. With
				// no assertion, the request is rejected with 401 and no exception is recorded.
				Assertion saml20Assertion = saml20Assertions.size() == 0 ? null : saml20Assertions.iterator().next();
				if(saml20Assertion == null)
				{
					response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
					return false;
				}
				
				// Only the first subject confirmation is read, so the assertion is expected to
				// carry at least one.
				SubjectConfirmationData data = saml20Assertion.getSubject().getSubjectConfirmations().get(0).getSubjectConfirmationData();
				try{
					token = authenticatePublicCredentials(actionContext, data, serviceName);
					if(token != null){
						actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);
						//set success
						Cookie tokcookie = new Cookie("SMSESSION", getSiteMinderToken(token.getSubject()));
						response.addCookie(tokcookie);
						return true;
					}

				}catch(CertificateException ce){
					logger.error("Error while performing SiteMinder authentication. SiteMinder Authentication failed.", ce);
					SecurityException e = new SecurityException("Authentication failed.");
					actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
				}
				catch(SecurityException se){
					logger.error("Error while performing SiteMinder authentication. SiteMinder Authentication failed.", se);
					SecurityException e = new SecurityException("Authentication failed.");
					actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
				}catch(ActionException ae){
					logger.error("Error while performing SiteMinder authentication. SiteMinder Authentication failed.", ae);
					SecurityException e = new SecurityException("Authentication failed.");
					actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
				}
				response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				return false;
			}else if(authNHeader != null && !authNHeader.isEmpty()){
				// No security token/subject: return without setting any error
				return false;
			}else{
				// With no credentials and no earlier Subject, the context gets ACTION_INTERRUPTED
				// instead of SECURITY_EXCEPTION. The client is also challenged for Basic
				// credentials with a realm of host and port, e.g. Basic realm="api.local:8443".
				logger.error("Error while performing SiteMinder SSO authentication. HTTP Header doesnot contain \"Authorization\" header");
				ActionException ae = new ActionException("Required SiteMinder Header does not exist.  Expecting headerAuthorization");
				actionContext.addObject(ActionConstants.ACTION_INTERRUPTED, ae);
				//Ask the client for Basic credentials
				response.setHeader("WWW-Authenticate", new StringBuilder("Basic realm=\"").append(request.getServerName()).append(":").append(request.getServerPort()).append("\"").toString());
				response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				return false;
			}

		}

		try
		{
			// When a request carries both, the cookie is used and the Authorization header is
			// ignored.
			if ( sessionCookie != null){
				token = authenticatePublicCredentials(actionContext, sessionCookie, serviceName);
			}else{
				//Need to get the username and password decoded
				String decodedAuthNHeader = HttpAuthenticationHelper.decodeBasicAuthorizationString(authNHeader);
				String username = HttpAuthenticationHelper.parseUsername(decodedAuthNHeader);
				String password = HttpAuthenticationHelper.parsePassword(decodedAuthNHeader);
				token = authenticatePublicCredentials(actionContext, username,password, serviceName);
			}
			// A null token without an exception is also a failure: it skips this block and reaches
			// the 401 at the end.
			if ( token != null){
				actionContext.addObject(ActionConstants.SECURITY_TOKEN, token);

				//set success
				Cookie tokcookie = new Cookie("SMSESSION", getSiteMinderToken(token.getSubject()));
				response.addCookie(tokcookie);
				return true;
			}

		}
		catch(SecurityException se)
		{
			logger.error("Error while performing SiteMinder authentication. SiteMinder Authentication failed.", se);
			SecurityException e = new SecurityException("Authentication failed.");
			actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		}catch(ActionException ae)
		{
			logger.error("Error while performing SiteMinder authentication. SiteMinder Authentication failed.", ae);
			SecurityException e = new SecurityException("Authentication failed.");
			actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, e);
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		}
		response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		return false;
	}

	/**
	 * Performs authentication with public credentials.
	 * @param actionContext - ActionContext.
	 * @param username - user name.
	 * @param password - password.
	 * @param protectedResourceName - protected resource name.
	 * @return - security context of the authenticated subject.
	 * @throws SecurityException.
	 * @throws ActionException.
	 */
	private SecurityContext authenticatePublicCredentials(ActionContext actionContext, String username, String password, String protectedResourceName) throws SecurityException, ActionException
	{
		// Any missing value is rejected before the connection is touched. The localized message
		// carries no error code, and the caller catches it.
		if(username == null || password == null || protectedResourceName == null)
		{
			logger.debug("Cannot find the SMSESSION credentials/resource in the incoming header.");
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SITEMINDER_CREDENTIALS);
			throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
		}
		
		// The password is handed over as a char array, and the resource name travels with the
		// credentials, so authorization is checked against that resource.
		CallbackHandler callbackHandler = new UsernamePasswordCallbackHandler(username, password.toCharArray(), protectedResourceName);
		// getConnection comes from the superclass; its result must be a
		// TrinityAuthenticationLoginConnection, because all three overloads cast it the same way.
		TrinityAuthenticationLoginConnection connection = (TrinityAuthenticationLoginConnection)getConnection();
		return connection.authenticatePublicCredentials(actionContext, callbackHandler);
	}
	
	
	/**
	 * Performs authentication based on SiteMinder token.
	 * @param actionContext - ActionContext.
	 * @param smSessionCookie - SiteMinder Session Cookie.
	 * @param protectedResourceName - protected resource name.
	 * @return - security context of the authenticated subject.
	 * @throws SecurityException.
	 * @throws ActionException.
	 */
	private SecurityContext authenticatePublicCredentials(ActionContext actionContext, String smSessionCookie, String protectedResourceName) 
	throws ActionException
	{	
		if(smSessionCookie == null || protectedResourceName == null)
		{
			logger.debug("Cannot find the SMSESSION token/resource in the incoming header.");
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SITEMINDER_TOKEN);
			throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());			
		}
		
		byte[] binToken;
		try
		{
			// The cookie value must be Base64 text. Any decoding exception becomes a
			// SecurityException with the process-token message, and the decoded bytes are passed
			// as a SiteMinder binary token.
			binToken = Base64.decode(smSessionCookie);
		}catch (Exception e1)
		{
			logger.debug("Decoding the incoming SiteMinder token failed.", e1);
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_PROCESS_SITEMINDER_TOKEN);
			throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());
		}
		
		CallbackHandler callbackHandler = new SecurityTokenCallbackHandler(binToken, AuthNBinaryTokenCallback.BinaryTokenType.siteminder, null,  protectedResourceName, null);
		TrinityAuthenticationLoginConnection connection = (TrinityAuthenticationLoginConnection)getConnection();
		return connection.authenticatePublicCredentials(actionContext, callbackHandler);
	}

	/**
	 * Performs authentication based SubjectConfirmationData
	 * @param actionContext - ActionContext.
	 * @param data - SubjectConfirmationData
	 * @param protectedResourceName - protected resource name.
	 * @return - security context of the authenticated subject.
	 * @throws SecurityException.
	 * @throws ActionException.
	 * @throws CertificateException.
	 */
	private  SecurityContext authenticatePublicCredentials(ActionContext actionContext, SubjectConfirmationData data, String protectedResourceName) throws ActionException, CertificateException
	{	
		if(data == null || protectedResourceName == null)
		{
			logger.debug("Cannot find the token/resource in the incoming header.");
			LocalizedMessage msg = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_SITEMINDER_TOKEN);
			throw new SecurityException(msg.getLocalizedMessageWithoutErrorCode());			
		}
		
		// The certificate is the text content of the first unknown XML child of the confirmation
		// data, and that text is expected to be a Base64-encoded X.509 certificate.
		String encodedCert = ((XMLObject)data.getUnknownXMLObjects().get(0)).getDOM().getTextContent();
		
		//decode the base64 certificate and build the X509Certificate from it.
		ByteArrayInputStream bis=new ByteArrayInputStream(Base64.decode(encodedCert));
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		// Bytes that do not form a certificate make generateCertificate throw
		// CertificateException, which the caller logs and turns into a 401.
		X509Certificate cert = (X509Certificate)cf.generateCertificate(bis);
		
		X509Certificate[] certs = new X509Certificate[1];
		certs[0] = cert;
		
		// Here the binary token is null and the single-element certificate chain carries the
		// credential, the reverse of the cookie overload.
		CallbackHandler callbackHandler = new SecurityTokenCallbackHandler(null, AuthNBinaryTokenCallback.BinaryTokenType.x509Certificate, certs,  protectedResourceName, null);
		TrinityAuthenticationLoginConnection connection = (TrinityAuthenticationLoginConnection)getConnection();
		return connection.authenticatePublicCredentials(actionContext, callbackHandler);
	}
	
	
	/**
	 * Get SiteMinder token from Subject's PublicCredential 
	 * @param subject
	 * @return
	 */
	String getSiteMinderToken(Subject subject) {
		Set<Assertion> saml20Assertions = subject.getPublicCredentials(Assertion.class);
		//now, from saml20Assertion Object get Site Minder Token
		
		AttributeStatement internalAttrStatement = null;
		
		// The search has two phases. First it looks for the attribute statement marked as
		// internal: one with an attribute whose name is the namespace-prefix name and whose first
		// value is the internal prefix. Then the SiteMinderToken attribute is read from that
		// statement only. Once a statement is found, the check on the next line skips every
		// remaining statement, so the first match is kept.
		for(Assertion assertion : saml20Assertions) {
			List<AttributeStatement> attrStatements = assertion.getAttributeStatements();

			for(AttributeStatement statement : attrStatements) {
				if ( internalAttrStatement != null)
					break;
				List<Attribute> internalAttributes = statement.getAttributes();
				for(Attribute attribute : internalAttributes) {
					// Each attribute with the namespace-prefix name is assumed to have at least
					// one value, because its first value is read without a size check.
					if(attribute.getName().equals(AuthNAttributeNamespaceEnum.ATTRIBUTE_NAME_NAMESPACE_PREFIX.value()) && 
							((XMLObject)attribute.getAttributeValues().get(0)).getDOM().getTextContent().
							equals(AuthNAttributeNamespaceEnum.INTERNAL_ATTRIBUTE_NAMESPACE_PREFIX.value())) { 
						internalAttrStatement = statement;
						break;
					}
				}
			}
		}

		if(internalAttrStatement != null) {
			
			
			String siteMinderToken = null;		
			// A marked statement without a SiteMinderToken attribute still yields null, the same
			// as having no marked statement.
			for(Attribute attribute : internalAttrStatement.getAttributes()) {
				if(attribute.getName().equals("SiteMinderToken")){
					siteMinderToken = ((XMLObject)attribute.getAttributeValues().get(0)).getDOM().getTextContent();
					break;
				}
			}

			return siteMinderToken;
		}	
		
		return null;

	}

	/**
	 * Get SiteMinder session cookie.
	 * @param request - HttpServletRequest.
	 * @return -SiteMinder session cookie.
	 */
	String getSessionCookie(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();		
		if(cookies != null){
			// The cookie name is matched case-insensitively and the first match wins. Null is
			// returned when no cookie matches or the request has no cookies at all.
			for (int i = 0 ; i < cookies.length; i++){
				if(cookies[i].getName().equalsIgnoreCase("SMSESSION")){
					return  new String(cookies[i].getValue());
				}
			}
			return null;
		}else{
			return null;
		}			
	}	
	
}
