// Stands in for the host engine's API (policy service of the engine's core runtime).
package com.tibco.bw.core.runtime.api.policy;

import java.util.Collection;

/** A deployment unit and the policies of its modules; the engine's implementation lives in a bundle. */
public interface DeploymentUnitPolicyContext {

    String getDeploymentUnitName();

    String getDeploymentUnitVersion();

    Collection<ModulePolicies> getModulePolicies();
}
