// Stand-in for the security framework (not served by any registry): the factory of one provider's connections;
// a shared resource of the engine is one of these, with the provider's options.
package com.tibco.trinity.runtime.core.connector.j2ee;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.resource.ResourceException;

import com.tibco.trinity.runtime.core.connector.Providers;

public class ConnectorConnectionFactory implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String provider;
    private final Map<String, Object> options = new HashMap<String, Object>();

    /** A factory of the named provider's connections with these default options (both may be null). */
    public ConnectorConnectionFactory(String provider, Map<String, ?> options) {
        this.provider = provider;
        if (options != null) {
            this.options.putAll(options);
        }
    }

    public Object getConnection() throws ResourceException {
        return getConnection(ConnectorConnectionReqInfo.getInstance(null));
    }

    /** A connection of the provider; the request's options override the factory's. */
    public Object getConnection(ConnectorConnectionReqInfo options) throws ResourceException {
        Map<String, Object> merged = new HashMap<String, Object>(this.options);
        merged.putAll(options.getOptions());
        return Providers.open(provider, merged);
    }

    @Override
    public String toString() {
        return "ConnectorConnectionFactory[" + provider + "]";
    }
}
