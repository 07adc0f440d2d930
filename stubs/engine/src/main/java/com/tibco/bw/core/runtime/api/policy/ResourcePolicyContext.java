// Stands in for the host engine's API (policy service of the engine's core runtime).
package com.tibco.bw.core.runtime.api.policy;

import java.util.Collection;

/** A resource of a module and the ids of the policies to enable on it. */
public interface ResourcePolicyContext {

    String getResourceId();

    String getDeploymentUnitName();

    String getDeploymentUnitVersion();

    String getModuleName();

    String getModuleVersion();

    Collection<String> getPolicyId();
}
