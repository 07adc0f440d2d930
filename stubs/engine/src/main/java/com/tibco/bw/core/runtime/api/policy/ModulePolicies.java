// Stands in for the host engine's API (policy service of the engine's core runtime).
package com.tibco.bw.core.runtime.api.policy;

import java.net.URL;
import java.util.Collection;

/** One module of a deployment unit and the URLs of its policy files. */
public interface ModulePolicies {

    String getModuleName();

    String getModuleVersion();

    Collection<URL> getPolicies();
}
