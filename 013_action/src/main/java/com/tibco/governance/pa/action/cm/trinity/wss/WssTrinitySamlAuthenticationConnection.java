/*
 * Authenticates a SAML 2.0 assertion through a JAAS LoginModule obtained from the provider
 * connection, and turns the resulting Subject into a SecurityContext. Override entries for issuer,
 * validity period, token signing and SAML 1.1 output are added to a copy of the connection
 * options. The same map is used both to obtain the module and to initialize it. The module runs
 * initialize, login and commit, is aborted on failure and always logged out, after which the
 * connection is closed and the thread's class loader restored.
 */
package com.tibco.governance.pa.action.cm.trinity.wss;

import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.trinity.runtime.core.sspi.SecurityTokenCallbackHandler;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.opensaml.saml2.core.Assertion;
import org.slf4j.Logger;

public class WssTrinitySamlAuthenticationConnection extends SecurityConnection {
	private static Logger log = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.cm.trinity.wss.WssTrinitySamlAuthenticationConnection");
	/**
	 * Evaluated once when the class loads, so later log level changes are not seen.
	 */
	private static boolean DEBUG = log.isDebugEnabled();

	public WssTrinitySamlAuthenticationConnection(
			SecurityProvider securityProvider) {
		super(securityProvider);
	}

	public SecurityContext authenticateAssertion(Assertion saml20Assertion,
			String issuerName, int validPeriod) throws SecurityException {
		if (DEBUG)
			log.debug("Authenticated SAML token to generate token for: issuerName["
					+ issuerName + "] validPeriod[" + validPeriod + "]");

		// The handler carries only the assertion; every other token slot is null.
		CallbackHandler callbackHandler = new SecurityTokenCallbackHandler(
				null, saml20Assertion, null, null, null, null);

		String lookupString = getProvider().getLookupString();
		Map<String, String> options = getOptions();
		// Copied so the override entries added below never change the connection's own options.
		if (options != null)
			options = new HashMap<String, String>(options);
		else
			options = new HashMap<String, String>();

		LoginModule p = null;
		ClassLoader saveCl = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(
				this.getClass().getClassLoader());
		try {
			if (issuerName != null) {
				options.put(
						"com.tibco.trinity.runtime.core.provider.authn.override.samlIssuer",
						issuerName);
			}
			// Zero or more is passed as a decimal string, for example 300 becomes "300"; a
			// negative period leaves the validity override unset.
			if (validPeriod >= 0) {
				options.put(
						"com.tibco.trinity.runtime.core.provider.authn.override.samlValiditySeconds",
						validPeriod + "");
			}

			options.put(
					"com.tibco.trinity.runtime.core.provider.authn.override.tokenSigner",
					"true");

			options.put(
					"com.tibco.trinity.runtime.core.provider.authn.override.enableSAML11Assertion",
					"true");

			Subject sub = new Subject();
			Map sharedState = new HashMap();
			p = (LoginModule) getConnection(lookupString, options);
			p.initialize(sub, callbackHandler, sharedState, options);
			p.login();
			p.commit();
			// The context is built before the finally block logs the module out, so it reflects
			// the committed Subject.
			return createSecurityContext(sub);

		} catch (Exception e) {
			// Abort runs only if the module was obtained, and an abort failure is swallowed so the
			// original error is the one reported.
			if (p != null) {
				try {
					p.abort();
				} catch (LoginException le) {
				}

			}
			log.error("Failed to generate SAML assertion.", e);
			throw new SecurityException("Failed to generate SAML assertion.", e);
		} finally {
			try {
				// Logout runs after success as well as failure; its failure is only logged.
				if (p != null)
					p.logout();
			} catch (LoginException e) {
				log.error("Failed to logout from SAML authentication service.",
						e);
			}
			this.closeConnection();
			Thread.currentThread().setContextClassLoader(saveCl);
		}
	}
}
