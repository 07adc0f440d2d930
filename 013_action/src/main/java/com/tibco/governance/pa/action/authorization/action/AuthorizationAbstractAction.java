/*
 * Base for policy-driven authorization actions. initialize and update read the WS-Policy from the
 * configuration, either as an object or as XML text. They keep the first assertion of the first
 * alternative that the subclass accepts, and ask the subclass to build an AuthorizationModule from
 * it. execute clears any earlier SECURITY_EXCEPTION and lets performAction decide, treating a
 * false result the same as an exception. A failure becomes a SecurityException that is stored in
 * the context and thrown, unless the context marks the action as skipped or interrupted; for HTTP
 * enforcement an error page is written first. destroy clears every field, so execute fails until
 * the action is configured again.
 */
package com.tibco.governance.pa.action.authorization.action;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.authorization.module.AuthorizationModule;
import com.tibco.governance.pa.action.message.PolicyActionsMessageBundle;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.LogUtil;
import com.tibco.neo.localized.LocalizedMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import javax.naming.AuthenticationException;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;

/**
 * Abstract authorization action that extends AbstractAction 
 */
public abstract class AuthorizationAbstractAction extends AbstractAction {

	private static final Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.action.AuthorizationAbstractAction");

	private ActionConfiguration configuration;
	private Assertion assertion;
	/**
	 * Set only when a matching assertion is found; while it is null, execute fails with an
	 * ActionException.
	 */
	private AuthorizationModule authorizationModule;
	public abstract QName getActionQName();

	/**
	 * Clean up the resources
	 */
	public void destroy() {
		this.configuration = null;
		this.assertion = null;
		this.authorizationModule = null;
	}

	/**
	 * Execute the security action
	 */
	public void execute(ActionContext actionContext) throws ActionException {

		if (log.isTraceEnabled()) {
			log.trace("Authorization.execute(" + actionContext + ")");
		}

		boolean isAuthorized =false;
		try{
			// Clears an exception left by an earlier action, so one stored here later belongs to
			// this run.
			actionContext.removeObject(ActionConstants.SECURITY_EXCEPTION);
			if(this.authorizationModule == null){
				throw new ActionException("Authorization module is not available.");
			}
			// A false result fails like a thrown exception.
			isAuthorized = performAction(actionContext, authorizationModule);	
			if(!isAuthorized){
				throw new ActionException("Caller is not authorized.");
			}
		}catch(Exception ex){
			if(this.ignoreError(actionContext)){	// we ignore the generated SOAP Fault by the action in case of skip or interrupt
				// A skipped or interrupted action returns quietly and stores no
				// SECURITY_EXCEPTION.
				return;
			}
			Exception e = ex;

			LogUtil.logException(log, e.getLocalizedMessage(), e);
			LogUtil.logAction(actionContext,false);
			try {
				if (actionContext.getPolicyEnforcementHost() == ActionConstants.PEP_HTTP) {
					handleHttpFailure(actionContext);
				}
			} catch (Exception ioe) {
				// When writing the error page fails, the write failure replaces the authorization
				// error as the cause of the SecurityException.
				e = ioe;
			}
			LocalizedMessage lm = new LocalizedMessage(PolicyActionsMessageBundle.OGS_PA_EXPN_FAILED_TO_AUTHORIZATION_GENERIC, null);
			com.tibco.governance.agent.action.security.SecurityException se = new com.tibco.governance.agent.action.security.SecurityException(lm.getLocalizedMessageWithoutErrorCode(), e);
			// Stored so later steps can see why authorization failed; the same exception is also
			// thrown.
			actionContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);			
			throw se;
			
		}finally{
			if (log.isDebugEnabled()) {
				// Runs on success and failure alike, so the debug log always shows the final
				// decision.
				log.debug("isAuthorized=" + isAuthorized);
			}
		}		
	}

	/**
	 * Initialize the security action
	 */
	public void initialize(ActionConfiguration configuration) throws ActionException {
		if (log.isDebugEnabled()) {
			log.debug("initialize(" + configuration + ")");
		}

		try {
			// Only SecurityException is wrapped here; an ActionException from setConfiguration
			// passes through unchanged.
			this.setConfiguration(configuration);
		} catch (com.tibco.governance.agent.action.security.SecurityException e) {
			log.error(" Failed to initialize(" + configuration + ").", e);
			throw new ActionException(e);
		}		
	}

	public Assertion getAssertion() {
		return assertion;
	}

	private void setConfiguration(ActionConfiguration configuration) throws com.tibco.governance.agent.action.security.SecurityException, ActionException {
		this.configuration = configuration;

		// Get WS-Policy from action configuration
		Policy policy = this.configuration.getPolicy();
		// A Policy object already in the configuration takes precedence; the XML text is parsed
		// only when it is absent.
		if (policy == null) {
			String policyXML = this.configuration.getPolicyXML();
			if (policyXML == null) {
				throw new ActionException("Policy is not set.");
			} else {
				try {
					if (log.isDebugEnabled()) {
						log.debug("Building policy from: \n" + policyXML);
					}

					// getBytes uses the platform default charset, so the XML must be readable in
					// that encoding.
					ByteArrayInputStream bios = new ByteArrayInputStream(policyXML.getBytes());
					policy = this.readPolicy(bios);
					bios.close();
				} catch (Throwable e) {
					// Any Throwable from parsing, including Errors, is reported as one
					// ActionException.
					throw new ActionException("Cannot create policy from XML.", e);
				}

				if (policy == null) {
					throw new ActionException("No policy found in action configuration.");
				}
			}
		}

		// Get the first action assertion of the first policy alternative
		Iterator assertionSetIt= policy.getAlternatives();
		this.assertion = null;
		if (assertionSetIt.hasNext()) {
			List _list = (List) assertionSetIt.next();
			Iterator assertionIt = _list.iterator();
			while (assertionIt.hasNext()) {
				Assertion a = (Assertion) assertionIt.next();
				log.debug("assertion=" + a);
				// The first matching assertion wins. The field is reset above, so update
				// takes the assertion from the new configuration.
				if (this.isActionAssertion(a) && this.assertion == null) {
					this.assertion = a;
				}
			}
		}

		// Instantiate authorization module
		if (this.assertion != null) {
			// No module is built when no assertion matched.
			try {
				authorizationModule = setupAuthorizationModule(this.assertion);
			} catch (Throwable e) {
				throw new ActionException("Failed ro setup authentication module.", e);
			}
		}
	}
	/**
	 * Builds the module from the assertion that isActionAssertion accepted.
	 */
	protected abstract AuthorizationModule setupAuthorizationModule(Assertion assertion)  throws com.tibco.governance.agent.action.security.SecurityException ;
	protected abstract boolean isActionAssertion(Assertion a) ;
	/**
	 * True grants access; false or any exception denies it.
	 */
	protected abstract boolean performAction(ActionContext actionContext, AuthorizationModule authorizationModule) throws Exception;



	/**
	 * Reset the authorization action
	 */
	public void update(ActionConfiguration configuration) throws ActionException {
		// Re-parses the policy and rebuilds the module in the same way as initialize.
		this.setConfiguration(configuration);
	}

	/**
	 * Errors are ignored when the action was skipped or interrupted.
	 */
	private boolean ignoreError(ActionContext actionContext) {
		// The presence of either marker is enough; the marker values are not read.
		if (actionContext.getObject(ActionConstants.ACTION_SKIP) != null) {
			return true;
		}
		if (actionContext.getObject(ActionConstants.ACTION_INTERRUPTED) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Write the HTTP error page and status (401 or 500)
	 * @param actionContext
	 */
	private void handleHttpFailure(ActionContext actionContext) throws IOException {
		HttpServletResponse response = (HttpServletResponse) actionContext.getObject(ActionConstants.CTXT_OBJ_HTTP_RESPONSE);
		//
		// Set the status code
		//
		int returnCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		Exception se = null;
		if (actionContext != null) {
			se = (Exception) actionContext.getObject(ActionConstants.SERVER_EXCEPTION);
			// With a server exception, the status is 401 only when its cause is a javax.naming
			// AuthenticationException; any other cause, or none, gives 500.
			if (se != null) {
				Throwable cause = se.getCause();
				returnCode = cause instanceof AuthenticationException? HttpServletResponse.SC_UNAUTHORIZED: HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			}
			else {
				// Without a server exception the status is 401. The SECURITY_EXCEPTION lookup
				// usually finds nothing, because execute cleared it and stores the new one only
				// after this method returns.
				returnCode = HttpServletResponse.SC_UNAUTHORIZED;
				se = (Exception) actionContext.getObject(ActionConstants.SECURITY_EXCEPTION);
				if (se == null) {
					se = (Exception) actionContext.getObject(ActionConstants.ACTION_EXCEPTION);
				}
			}
		}
		//
		// Create the HTML content
		//
		PrintWriter writer = response.getWriter();
		{
			writer.println("<html>");
			writer.println("<head>");
			writer.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\"/>");
			// The title and the paragraph below both follow the chosen code, so a 401 reads
			// UNAUTHORIZED.
			writer.println("<title>Error " + returnCode + " - " + (returnCode==HttpServletResponse.SC_UNAUTHORIZED? "UNAUTHORIZED":"INTERNAL_SERVER_ERROR") + "</title>");
			writer.println("</head>");
			writer.println("<body>");
			if (returnCode == HttpServletResponse.SC_UNAUTHORIZED) {
				writer.println("<p>Unauthorized access!</p>");
			}
			else {
				writer.println("<p>Internal Server Error!</p>");
			}
			writer.println("</body>");
			writer.println("</html>");
		}
		//
		// Set the status
		//
		response.setStatus(returnCode);
	}
}
