// Stand-in for the security framework (not served by any registry): the providers known by name, and what a
// connection to each of them is.
package com.tibco.trinity.runtime.core.connector;

import java.util.HashMap;
import java.util.Map;

import javax.resource.ResourceException;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;

public final class Providers {

    public static final String BASE_TRUST = "com.tibco.trinity.runtime.base.provider.identity.trust";

    private Providers() {
    }

    /** The provider name of a look-up string ("class:<provider>" or "<provider>"). */
    public static String name(String lookup) {
        if (lookup == null) {
            return null;
        }
        return lookup.startsWith("class:") ? lookup.substring("class:".length()) : lookup;
    }

    /** A new connection to the provider: a login module for sign-in providers, else a managed connection. */
    public static Object open(String provider, Map<String, ?> options) throws ResourceException {
        Map<String, Object> copy = new HashMap<String, Object>();
        if (options != null) {
            copy.putAll(options);
        }
        if (BASE_TRUST.equals(provider)) {
            return new ConnectorManagedConnection(provider, copy);
        }
        throw new ResourceException("Unknown security provider: " + provider);
    }

    /** The handle of a managed connection, by its provider. */
    public static Object handle(ConnectorManagedConnection connection) throws ResourceException {
        String provider = connection.getProvider();
        if (BASE_TRUST.equals(provider)) {
            return new com.tibco.trinity.runtime.base.provider.identity.IdentityTrustConnection(connection);
        }
        throw new ResourceException("No connection handle for provider: " + provider);
    }

    /** A connection by look-up string: the handle for managed connections. */
    public static Object lookup(String lookup, Map<String, ?> options) throws ResourceException {
        Object connection = open(name(lookup), options);
        if (connection instanceof ConnectorManagedConnection) {
            return handle((ConnectorManagedConnection) connection);
        }
        return connection;
    }
}
