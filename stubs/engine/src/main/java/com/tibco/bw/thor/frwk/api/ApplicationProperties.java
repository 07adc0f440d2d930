// Stands in for the host engine's API (the service that holds the modules' application properties).
package com.tibco.bw.thor.frwk.api;

import java.util.Map;

/** Registered by the engine with the service property <module>=<version>. */
public interface ApplicationProperties {

    /** The module's properties by name. */
    Map<String, Property> getProperties(String moduleName);
}
