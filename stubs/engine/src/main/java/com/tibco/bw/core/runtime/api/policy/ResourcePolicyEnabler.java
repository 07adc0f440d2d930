// Stands in for the host engine's API (policy service of the engine's core runtime).
package com.tibco.bw.core.runtime.api.policy;

/** Enables installed policies on one resource of a deployment unit. */
public interface ResourcePolicyEnabler {

    void enablePolicy(ResourcePolicyContext context) throws PolicyAssociationException;
}
