/*
 * Base for providers that hand out a SecurityConnection: getConnection checks that the
 * configuration names a resource instance or resource property, and a provider, then lets the
 * subclass build the connection. It also holds the shared resource manager, taken from the action
 * configuration when that configuration supplies one.
 */
package com.tibco.governance.pa.action.security;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.security.SecurityProviderConfiguration;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

public abstract class SecurityProvider extends SecurityProviderConfiguration {

	private ISharedResourceManager sharedResourceManager;

	protected SecurityProvider() {
	}

	protected SecurityProvider(ISharedResourceManager sharedResourceManager) {
		this();
		this.sharedResourceManager = sharedResourceManager;
	}

	public SecurityProvider getSecurityProvider() {
		return this;
	}

	/**
	 * Either a resource instance or a resource property is enough; the check fails only when both
	 * are null.
	 */
	public SecurityConnection getConnection()
			throws com.tibco.governance.agent.action.security.SecurityException {
		if ((getResourceInstance() == null) && (getResourceProperty() == null)) {
			throw new com.tibco.governance.agent.action.security.SecurityException("Resource instance not specified.");
		}

		if (getProviderName() == null) {
			throw new com.tibco.governance.agent.action.security.SecurityException("Provider not specified.");
		}

		return buildConnection();
	}

	protected abstract SecurityConnection buildConnection() throws com.tibco.governance.agent.action.security.SecurityException;

	/**
	 * Falls back to the SharedResourceManager singleton while no manager has been set.
	 */
	public ISharedResourceManager getSharedResourceManager() {
		if (sharedResourceManager == null) {
			return SharedResourceManager.getInstance();
		}
		return sharedResourceManager;
	}
	public void setSharedResourceManager(ISharedResourceManager sharedResourceManager) {
		this.sharedResourceManager = sharedResourceManager;
	}

	/**
	 * A configuration without a manager leaves any previously set manager in place.
	 */
	public void setActionConfiguration(ActionConfiguration actionConfiguration) {
		super.setActionConfiguration(actionConfiguration);
		if (actionConfiguration != null && actionConfiguration.getSharedResourceManager() != null) {
			setSharedResourceManager(actionConfiguration.getSharedResourceManager());
		}
	}

}
