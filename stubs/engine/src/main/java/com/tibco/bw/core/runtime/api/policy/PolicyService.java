// Stands in for the host engine's API (policy service of the engine's core runtime).
package com.tibco.bw.core.runtime.api.policy;

import java.util.Collection;

/** The service the engine calls to install, enable and uninstall the policies of a deployment unit. */
public interface PolicyService {

    /** Installs the deployment unit's policies; returns the names of the shared resources they need. */
    Collection<String> installPolicies(DeploymentUnitPolicyContext context) throws PolicyInstallException;

    void uninstallPolicies(String deploymentUnitName, String deploymentUnitVersion) throws PolicyUnInstallException;

    ResourcePolicyEnabler getResourcePolicyEnabler();
}
