// Stand-in for the security framework (not served by any registry): look-up of provider connections and
// connection factories by name ("class:<provider>").
package com.tibco.trinity.runtime.base.connector;

import java.util.Map;

import javax.resource.ResourceException;

import com.tibco.trinity.runtime.core.connector.Providers;

public final class ConnectorUtils {

    private ConnectorUtils() {
    }

    public static Object lookup(String lookup, Map<String, ?> options) throws ResourceException {
        return Providers.lookup(lookup, options);
    }

    public static Object lookupFactory(String lookup, Map<String, String> options) {
        return com.tibco.trinity.runtime.core.connector.ConnectorUtils.lookupFactory(lookup, options);
    }
}
