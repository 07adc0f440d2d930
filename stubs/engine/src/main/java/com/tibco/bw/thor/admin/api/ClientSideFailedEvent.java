// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

/** An operation of the admin tool that failed. */
public class ClientSideFailedEvent<T> extends ClientSideEvent<T> {

    public ClientSideFailedEvent(String type, T object, String operation) {
        super(type, object, operation);
    }
}
