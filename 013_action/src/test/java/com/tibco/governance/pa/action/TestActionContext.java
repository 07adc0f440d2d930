/*
 * Builds an action context over either a fake HTTP exchange or a SOAP envelope, so actions can run
 * without a server. For HTTP the request and response are JDK dynamic proxies that read
 * requestHeaders and write to page, status and responseHeaders, so a test inspects what an action
 * sent by reading those fields. An Authorization object added through addObject lands in
 * requestHeaders, where extractUsernameFromPep later decodes it; for SOAP that method reads the
 * UsernameToken from the envelope instead. The subject field and the PEP thread local are written
 * together, and a serviceIn point clears the thread local first.
 */
package com.tibco.governance.pa.action;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.api.AbstractActionContext;
import com.tibco.governance.pa.action.security.SecurityContextThreadLocal;
import com.tibco.governance.pa.action.util.HttpAuthenticationHelper;
import com.tibco.governance.pa.action.util.WssUsernameTokenHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;

/**
 * The action context as 003's PepActionContext builds it for one message: the enforcement host,
 * point and phase, the HTTP request/response (user name and password from its Basic Authorization
 * header) or the SOAP envelope (user name and password from its UsernameToken), the Subject kept
 * in step with the PEP thread local.
 */
public class TestActionContext extends AbstractActionContext {
	/**
	 * A QName with only a local part and no namespace, compared by equals in addObject and
	 * getObject.
	 */
	static final QName HTTP_AUTHORIZATION_HEADER = new QName("Authorization");

	/**
	 * Backs the proxy request's getHeader; HashMap keys match exactly, so asking for
	 * "authorization" in lower case gives null.
	 */
	final Map<String, String> requestHeaders = new HashMap<String, String>();
	final Map<String, String> responseHeaders = new HashMap<String, String>();
	/**
	 * Each getWriter call wraps this same buffer in a new PrintWriter, so output from several
	 * calls accumulates here.
	 */
	final StringWriter page = new StringWriter();
	/**
	 * Starts at 200 and changes only when an action calls setStatus on the proxy response.
	 */
	int status = 200;
	private Subject subject;
	/**
	 * Fixed by the constructor: true exactly when no envelope was given.
	 */
	private final boolean http;

	/** point: e.g. "serviceInFlow"; envelope null for HTTP. */
	public TestActionContext(String point, Document envelope) {
		http = envelope == null;
		// Outbound and reference points leave the thread local alone, so a subject set earlier on
		// the thread is still seen.
		if (point.startsWith("serviceIn")) {
			// a new inbound message: nobody signed in yet on this thread
			SecurityContextThreadLocal.getPepThreadLocalInstance().setSubject(null);
		}
		setPolicyEnforcementHostSection("default");
		addProperty(ActionConstants.ENFORCEMENT_SECTION, "default");
		setPolicyEnforcementHost(http ? ActionConstants.PEP_HTTP : ActionConstants.PEP_PIPELINE);
		addObject(ActionConstants.PEP_PIPELINE, http ? ActionConstants.PEP_HTTP : ActionConstants.PEP_SPLINE);
		// Strips a leading service or reference: "serviceInFlow" gives "InFlow",
		// "referenceOutFlow" gives "OutFlow".
		addProperty(ActionConstants.ACTION_PHASE, point.replaceFirst("^(service|reference)", ""));
		setPolicyEnforcementPoint(point);
		addProperty(ActionConstants.ENFORCEMENT_PHASE, point);
		addProperty(ActionConstants.ENFORCEMENT_POINT, point);
		addProperty(ActionConstants.ACTION_ENDPOINT_URI, "/test");
		if (http) {
			// Proxy methods other than getHeader and getMethod return null; for a method with a
			// primitive return type, such as getIntHeader, the proxy then throws
			// NullPointerException.
			addObject(ActionConstants.CTXT_OBJ_HTTP_REQUEST, Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> {
						if (m.getName().equals("getHeader")) return requestHeaders.get(a[0]);
						if (m.getName().equals("getMethod")) return "GET";
						return null;
					}));
			addObject(ActionConstants.CTXT_OBJ_HTTP_RESPONSE, Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpServletResponse.class }, (p, m, a) -> {
						if (m.getName().equals("getWriter")) return new PrintWriter(page, true);
						// The status arrives boxed as Integer; there is no return here, so the
						// call falls through the remaining checks and returns null, as a void
						// method needs.
						if (m.getName().equals("setStatus")) status = (Integer) a[0];
						if (m.getName().equals("setHeader")) responseHeaders.put((String) a[0], (String) a[1]);
						return null;
					}));
			addProperty(ActionConstants.ACTION_OPERATION, "GET");
		} else {
			super.addDocument(ActionConstants.MESSAGE_ENVELOPE, envelope);
		}
	}

	@Override
	public void addObject(QName name, Object object) {
		// PepActionContext sets an outbound Authorization header from "user:password" (Basic); an HMAC
		// authenticator ("HMAC kid=...") goes out as it is
		if (name.equals(HTTP_AUTHORIZATION_HEADER)) {
			// Example: "alice:secret" is stored as "Basic YWxpY2U6c2VjcmV0"; getBytes uses the
			// platform's default charset.
			String value = (String) object;
			requestHeaders.put("Authorization", value.startsWith("HMAC ") ? value
					: "Basic " + org.apache.commons.codec.binary.Base64.encodeBase64String(value.getBytes()));
		}
		// The raw value is also stored in the superclass, but getObject answers this name from
		// requestHeaders, so callers see the encoded form.
		super.addObject(name, object);
	}

	@Override
	public Object getObject(QName name) {
		// Goes through getSubject, so a subject left in the thread local by an earlier context on
		// this thread is returned even if this context never set one.
		if (name.equals(ActionConstants.SECURITY_SUBJECT)) {
			return getSubject();
		}
		if (name.equals(HTTP_AUTHORIZATION_HEADER)) {
			return requestHeaders.get("Authorization");
		}
		return super.getObject(name);
	}

	@Override
	public Object extractSecurityToken(QName key) throws ActionException {
		// A token already inserted, by an earlier extraction or by the caller, is returned without
		// reading the header or envelope again.
		Object result = super.queryObject(key);
		if (result != null) {
			return result;
		}
		if (ActionConstants.SECURITY_USERNAME.equals(key) || ActionConstants.SECURITY_USERNAME_TOKEN.equals(key)
				|| ActionConstants.SECURITY_PASSWORD.equals(key)) {
			// Its boolean result is not checked; what matters is the tokens it inserts before the
			// superclass lookup runs.
			extractUsernameFromPep();
		}
		return super.extractSecurityToken(key);
	}

	@Override
	protected boolean extractUsernameFromPep() throws ActionException {
		String authorization = requestHeaders.get("Authorization");
		// An HTTP context without an Authorization header falls through to the envelope branch,
		// and the constructor added no envelope in HTTP mode.
		if (http && authorization != null) {
			String userinfo = HttpAuthenticationHelper.decodeBasicAuthorizationString(authorization);
			insertSecurityToken(ActionConstants.SECURITY_USERNAME, HttpAuthenticationHelper.parseUsername(userinfo));
			insertSecurityToken(ActionConstants.SECURITY_PASSWORD, HttpAuthenticationHelper.parsePassword(userinfo));
			return true;
		}
		Document envelope = (Document) getDocument(ActionConstants.MESSAGE_ENVELOPE);
		if (envelope == null) {
			return false;
		}
		try {
			// Any failure while reading the UsernameToken, checked or unchecked, is rethrown
			// wrapped in ActionException.
			WssUsernameTokenHelper wsh = new WssUsernameTokenHelper();
			wsh.extractUsernamePassword(envelope);
			insertSecurityToken(ActionConstants.SECURITY_USERNAME, wsh.getUsername());
			insertSecurityToken(ActionConstants.SECURITY_PASSWORD, wsh.getPassword());
		} catch (Exception e) {
			throw new ActionException(e);
		}
		return true;
	}

	@Override
	protected boolean extractSamlTokenFromPep() throws ActionException {
		// With no subject, no SECURITY_TOKEN is inserted, but true is still returned.
		if (getSubject() != null) {
			insertSecurityToken(ActionConstants.SECURITY_TOKEN, createSecutityContext(getSubject()));
		}
		return true;
	}

	@Override
	protected Subject getSubject() {
		// The field wins; the thread local is consulted only while this context has no subject of
		// its own.
		return subject != null ? subject : SecurityContextThreadLocal.getPepThreadLocalInstance().getSubject();
	}

	@Override
	protected void setSubject(Subject subject) {
		this.subject = subject;
		// Writing the thread local as well lets a later context on the same thread, such as a
		// reference point, see who signed in.
		SecurityContextThreadLocal.getPepThreadLocalInstance().setSubject(subject);
	}

	@Override
	public void reset() {
	}

	@Override
	public String getEndpointURI() {
		return getProperty(ActionConstants.ACTION_ENDPOINT_URI);
	}

	@Override
	protected Map<String, String> getEndpointProperties() {
		// Holds only the "uri" entry, which is "/test" as the constructor sets it.
		Map<String, String> epMap = new HashMap<String, String>();
		epMap.put("uri", getEndpointURI());
		return epMap;
	}
}
