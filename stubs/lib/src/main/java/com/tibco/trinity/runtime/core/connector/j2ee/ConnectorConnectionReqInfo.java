// Stand-in for the security framework (not served by any registry): the options of one connection request.
package com.tibco.trinity.runtime.core.connector.j2ee;

import java.util.HashMap;
import java.util.Map;

import javax.resource.spi.ConnectionRequestInfo;

public class ConnectorConnectionReqInfo implements ConnectionRequestInfo {

    private final Map<String, Object> options;

    private ConnectorConnectionReqInfo(Map<String, Object> options) {
        this.options = options;
    }

    /** A request over a copy of the given options (none for null). */
    public static ConnectorConnectionReqInfo getInstance(Map<String, ?> options) {
        Map<String, Object> copy = new HashMap<String, Object>();
        if (options != null) {
            copy.putAll(options);
        }
        return new ConnectorConnectionReqInfo(copy);
    }

    /** The live options: callers add entries to it before handing the request on. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Map<String, String> getOptions() {
        return (Map) options;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConnectorConnectionReqInfo && ((ConnectorConnectionReqInfo) o).options.equals(options);
    }

    @Override
    public int hashCode() {
        return options.hashCode();
    }
}
