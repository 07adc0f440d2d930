/*
 * Keeps one process-wide factory in a static field and routes module lookups to it. A caller
 * installs a concrete subclass through setAuthenticationModuleFactory, and getAuthenticationModule
 * then delegates to its loockupAuthenticationModule.
 */
package com.tibco.governance.agent.action.module;

import com.tibco.governance.agent.action.security.SecurityProviderConfiguration;

/**
 * Provide a factory interface that allow factory modules for AuthenticationModule configuration.
 *
 */
public abstract class AuthenticationModuleFactory {
 private static AuthenticationModuleFactory authenticationModuleFactory = null;

  public static AuthenticationModuleFactory getAuthenticationModuleFactory() {
    return authenticationModuleFactory;
  }

  public static void setAuthenticationModuleFactory(AuthenticationModuleFactory authenticationModuleFactory) {
	  AuthenticationModuleFactory.authenticationModuleFactory = authenticationModuleFactory;
  }

  public static AuthenticationModule getAuthenticationModule(SecurityProviderConfiguration securityResourceConfiguration) {
    // Until a factory is installed, the lookup returns null rather than a module, so callers must
    // handle null.
    if (authenticationModuleFactory == null) {
      return null;
    }
    return authenticationModuleFactory.loockupAuthenticationModule(securityResourceConfiguration);
  }

  public abstract AuthenticationModule loockupAuthenticationModule(SecurityProviderConfiguration securityResourceConfiguration);

}
