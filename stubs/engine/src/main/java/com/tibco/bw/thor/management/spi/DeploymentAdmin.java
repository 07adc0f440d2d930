// Stands in for the host engine's API (the engine's deployment administration service).
package com.tibco.bw.thor.management.spi;

/** Service of the engine that plug-ins tell when their start failed. */
public interface DeploymentAdmin {

    void startFailed(String message);
}
