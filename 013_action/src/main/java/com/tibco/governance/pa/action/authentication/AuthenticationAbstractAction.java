/*
 * Authenticates through a pluggable AuthenticationModule and turns any failure into a
 * SecurityException that is stored in the context and thrown. The outcome is logged unless the
 * context is marked skip. A failure is ignored when the context holds a skip or interrupt marker.
 * For HTTP enforcement points, an error response is written first, with status and body chosen
 * from what the context holds.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authentication.module.AuthenticationModule;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.LogUtil;
import com.tibco.neo.localized.LocalizedMessage;

import java.io.IOException;
import java.io.PrintWriter;

import javax.naming.AuthenticationException;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public abstract class AuthenticationAbstractAction extends AbstractAction {
	private Logger log = LogHelper.getLogger(
			"com.tibco.amx.governance.pa.action.authentication.AuthenticationAbstractAction");
	private AuthenticationModule authenticationModule;

	/**
	 * Read once when the class loads; null when the property is unset, which changes the challenge
	 * and body in handleHttpFailure.
	 */
	private static String defaultAuthenticationRealm = java.lang.System
			.getProperty("governance.runtime.authentication.realm");

	@Override
	public void execute(ActionContext actionContext) throws ActionException {
		if (log.isTraceEnabled()) {
			log.trace(new StringBuilder("execute(").append(actionContext).append(")").toString());
		}
		boolean isAuthticated = false;
		try {
			actionContext.removeObject(ActionConstants.SECURITY_EXCEPTION);
			if (authenticationModule == null) {
				// Thrown inside the try, so it goes through the same failure path as a module
				// error.
				throw new ActionException("Failed to perform authentication. Authentication module is not available.");
			}
			isAuthticated = performAction(actionContext, authenticationModule);
			if (actionContext.getObject(ActionConstants.ACTION_SKIP) == null) {
				LogUtil.logAction(actionContext, isAuthticated);
			}
		}
		catch (Exception e) {
			// A skip or interrupt marker makes any failure silent: nothing is logged, stored or
			// written, and execute returns normally.
			if (ignoreError(actionContext)) {
				return;
			}

			LogUtil.logException(log, e.getLocalizedMessage(), e);
			LogUtil.logAction(actionContext, false);

			// write the HTTP failure response for HTTP enforcement points
			try {
				if (actionContext.getPolicyEnforcementHost() == ActionConstants.PEP_HTTP) {
					handleHttpFailure(actionContext);
				}
			}
			catch (Exception ioe) {
				// If writing the response fails, that exception replaces the original as the
				// cause.
				e = ioe;
			}
			LocalizedMessage msg = new LocalizedMessage(
					PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHENTICATE_GENERIC, null);
			com.tibco.governance.agent.action.security.SecurityException se = new com.tibco.governance.agent.action.security.SecurityException(
					msg.getLocalizedMessageWithoutErrorCode(), e);
			// Stored so the manager's handleException can choose it ahead of a plain
			// ACTION_EXCEPTION.
			actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
			throw se;
		}
		finally {
			if (log.isDebugEnabled()) {
				log.debug(new StringBuilder("isAuthticated=").append(isAuthticated).toString());
			}
		}
	}

	/**
	 * Override hook. A false result is only logged as a failed attempt; it does not throw.
	 */
	protected boolean performAction(ActionContext actionContext, AuthenticationModule authenticationModule)
			throws Exception {
		return authenticationModule.authenticate(actionContext);
	}

	@Override
	public void destroy() {
		// Afterwards execute fails with the "module is not available" error.
		authenticationModule = null;
	}

	public AuthenticationModule getAuthenticationModule() {
		return authenticationModule;
	}

	public void setAuthenticationModule(AuthenticationModule authenticationModule) {
		this.authenticationModule = authenticationModule;
	}

	private boolean ignoreError(ActionContext actionContext) {
		if (actionContext.getObject(ActionConstants.ACTION_SKIP) != null) {
			return true;
		}
		if (actionContext.getObject(ActionConstants.ACTION_INTERRUPTED) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Status traced: with no username and no WWW-Authenticate value, the response is 401 with a
	 * BASIC challenge that carries the realm when one is set. No username but a stored
	 * WWW-Authenticate value keeps 500 and sends that value. With a username, a SERVER_EXCEPTION
	 * caused by javax.naming AuthenticationException gives 401, any other server exception gives
	 * 500, and none gives 401.
	 */
	private void handleHttpFailure(ActionContext actionContext) throws IOException {

		HttpServletResponse response = (HttpServletResponse) actionContext
				.getObject(ActionConstants.CTXT_OBJ_HTTP_RESPONSE);
		// Default to 500 Internal Server Error
		int returnCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		Exception se = null;

		if (actionContext != null) {
			String realm = defaultAuthenticationRealm;
			String username = (String) actionContext.getObject(ActionConstants.SECURITY_USERNAME);
			if (username == null) {
				String wwwAuthenticate = (String) actionContext
						.getObject(ActionConstants.WEBSECURITY_SECURITY_WWW_AUTHENTICATE);
				if (wwwAuthenticate == null) {
					returnCode = HttpServletResponse.SC_UNAUTHORIZED;
					if (realm != null) {
						wwwAuthenticate = new StringBuilder("BASIC realm=\"").append(realm).append("\"").toString();
					}
					else {
						wwwAuthenticate = "BASIC";

						PrintWriter writer = response.getWriter();
						writer.println("<html>");

						writer.println("<head>");
						writer.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\"/>");
						writer.println(new StringBuilder("<title>Error ").append(returnCode).append(" - ").append(
								returnCode == HttpServletResponse.SC_UNAUTHORIZED ? "UNAUTHORIZED"
										: "INTERNAL_SERVER_ERROR").append("</title>").toString());
						writer.println("</head>");

						writer.println("<body>");
						writer.println(
								returnCode == HttpServletResponse.SC_UNAUTHORIZED ? "<p>Credentials not available for authentication</p>"
										: "<p>Internal Server Error!</p>");
						writer.println("</body>");

						writer.println("</html>");
					}

				}
				response.setHeader("WWW-Authenticate", wwwAuthenticate);
				response.setStatus(returnCode);
				// The no-username case ends here without the generic page below.
				return;
			}

			// Determine error code
			se = (Exception) actionContext.getObject(ActionConstants.SERVER_EXCEPTION);
			if (se != null) {
				returnCode =
						se.getCause() instanceof AuthenticationException ? HttpServletResponse.SC_UNAUTHORIZED
								: HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			}
			else {
				returnCode = HttpServletResponse.SC_UNAUTHORIZED;
				se = (Exception) actionContext.getObject(ActionConstants.SECURITY_EXCEPTION);
				if (se == null) {
					se = (Exception) actionContext.getObject(ActionConstants.ACTION_EXCEPTION);
				}
			}
		}
		// The page text follows returnCode: 401 gives "Unauthorized access!", anything else gives
		// an internal server error.
		PrintWriter writer = response.getWriter();

		writer.println("<html>");
		writer.println("<head>");
		writer.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\"/>");
		writer.println(new StringBuilder("<title>Error ").append(returnCode).append(" - ").append(
				returnCode == HttpServletResponse.SC_UNAUTHORIZED ? "UNAUTHORIZED" : "INTERNAL_SERVER_ERROR").append(
						"</title>").toString());
		writer.println("</head>");
		writer.println("<body>");

		writer.println(
				returnCode == HttpServletResponse.SC_UNAUTHORIZED ? "<p>Unauthorized access!</p>"
						: "<p>Internal Server Error!</p>");
		writer.println("</body>");
		writer.println("</html>");
		response.setStatus(returnCode);
	}
}
