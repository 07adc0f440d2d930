// Stands in for the host engine's API (HTTP shared resource: the transport fields of a message).
package com.tibco.bw.sharedresource.http.api;

import java.util.Map;

public interface TransportContext {

    /** Header fields by name; changes go to the message. */
    Map<String, Object> getFieldMap();
}
