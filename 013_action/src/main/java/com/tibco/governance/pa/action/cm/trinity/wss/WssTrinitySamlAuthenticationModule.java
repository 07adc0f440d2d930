/*
 * Security provider of the subject identity provider type that uses the SSO SAML signer resource
 * instance and creates WssTrinitySamlAuthenticationConnection objects. Its provider name is fixed
 * rather than read from any assertion.
 */
package com.tibco.governance.pa.action.cm.trinity.wss;

import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;

import org.apache.neethi.Assertion;

public class WssTrinitySamlAuthenticationModule extends SecurityProvider {
	public WssTrinitySamlAuthenticationModule() throws SecurityException {
		this(null);
	}

	public WssTrinitySamlAuthenticationModule(ISharedResourceManager manager)
			throws SecurityException {
		super(manager);
		setProviderType(SharedResourceConstants.SHARED_RESOURCE_SIP);
	}

	public String getProviderName() {
		return "SubjectIdentityProvider";
	}

	/**
	 * The assertion argument is ignored; the resource instance always comes from
	 * SecurityConnection.getSsoSamlSigner().
	 */
	public void setAssertion(Assertion assertion) {
		String samlAuthenticationResourceInstance = SecurityConnection
				.getSsoSamlSigner();
		this.setResourceInstance(samlAuthenticationResourceInstance);
	}

	/**
	 * Each call returns a new connection bound to this provider.
	 */
	public SecurityConnection buildConnection() {
		return new WssTrinitySamlAuthenticationConnection(this);
	}
}
