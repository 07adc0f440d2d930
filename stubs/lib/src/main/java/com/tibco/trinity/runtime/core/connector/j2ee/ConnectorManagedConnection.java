// Stand-in for the security framework (not served by any registry): a provider's physical connection, which
// hands out the provider's connection handle.
package com.tibco.trinity.runtime.core.connector.j2ee;

import java.util.Map;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.security.auth.Subject;

import com.tibco.trinity.runtime.core.connector.Providers;

public class ConnectorManagedConnection {

    private final String provider;
    private final Map<String, Object> options;

    public ConnectorManagedConnection(String provider, Map<String, Object> options) {
        this.provider = provider;
        this.options = options;
    }

    public String getProvider() {
        return provider;
    }

    /** The provider's options (keys are the provider's property names). */
    public Map<String, Object> getOptions() {
        return options;
    }

    /** The provider's connection handle over this connection. */
    public Object getConnection(Subject subject, ConnectionRequestInfo info) throws ResourceException {
        return Providers.handle(this);
    }
}
