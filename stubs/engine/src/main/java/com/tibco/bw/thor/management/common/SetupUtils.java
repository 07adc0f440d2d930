// Stands in for the host engine's API (the admin tool's installation layout).
package com.tibco.bw.thor.management.common;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class SetupUtils {

    /** System property naming the engine's installation home; the current directory when unset. */
    public static final String BW_HOME = "BW_HOME";

    private SetupUtils() {
    }

    public static Path getBW6Home() {
        return Paths.get(System.getProperty(BW_HOME, "."));
    }

    /** The folder of the installation's configuration files (bwagent.ini, ...): <home>/config. */
    public static Path getConfigurationPath(Path bw6Home) {
        return bw6Home.resolve("config");
    }
}
