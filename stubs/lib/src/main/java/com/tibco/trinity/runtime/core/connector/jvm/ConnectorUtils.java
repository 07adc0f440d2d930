// Stand-in for the security framework (not served by any registry): look-up of provider connection factories
// by name ("class:<provider>" or "<provider>").
package com.tibco.trinity.runtime.core.connector.jvm;

import java.util.Map;

public final class ConnectorUtils {

    private ConnectorUtils() {
    }

    public static Object lookupFactory(String lookup, Map<String, String> options) {
        return com.tibco.trinity.runtime.core.connector.ConnectorUtils.lookupFactory(lookup, options);
    }
}
