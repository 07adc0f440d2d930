// Example host: maps the plug-in's classes (com.tibco.*, loaded from the class path) to the bundle the host
// installed for the plug-in, and the host's own (the engine's) to the system bundle, so that
// FrameworkUtil.getBundle(...) answers for them (found by ServiceLoader).
package governance.agent.host;

import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

public class HostBundles implements FrameworkUtilHelper {

    /** The plug-in's bundle and the system bundle, set once the framework runs. */
    static volatile Bundle plugin;
    static volatile Bundle engine;

    @Override
    public Optional<Bundle> getBundle(Class<?> classFromBundle) {
        String name = classFromBundle.getName();
        return Optional.ofNullable(name.startsWith("com.tibco.") ? plugin
                : name.startsWith(HostBundles.class.getPackageName()) ? engine : null);
    }
}
