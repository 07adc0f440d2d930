// Stands in for the host engine's API (HTTP shared resource: a message with its transport headers).
package com.tibco.bw.sharedresource.http.api;

public interface TransportMessage {

    TransportContext getTransportContext();
}
