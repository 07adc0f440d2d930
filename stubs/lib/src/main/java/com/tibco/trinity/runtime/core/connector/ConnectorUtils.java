// Stand-in for the security framework (not served by any registry): look-up of provider connections and
// connection factories by name ("class:<provider>").
package com.tibco.trinity.runtime.core.connector;

import java.util.Map;

import javax.resource.ResourceException;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;

public final class ConnectorUtils {

    private ConnectorUtils() {
    }

    /** A connection to the named provider with these options; fails with IllegalArgumentException. */
    public static Object lookup(String lookup, Map<String, ?> options) {
        try {
            return Providers.lookup(lookup, options);
        } catch (ResourceException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** A connection factory of the named provider with these default options. */
    public static Object lookupFactory(String lookup, Map<String, String> options) {
        return new ConnectorConnectionFactory(Providers.name(lookup), options);
    }
}
