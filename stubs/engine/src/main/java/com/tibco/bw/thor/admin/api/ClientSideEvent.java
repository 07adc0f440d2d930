// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

/** An operation ("create", "delete", "update", "start", "stop", ...) the admin tool carried out on an object. */
public class ClientSideEvent<T> {

    private final String type;
    private final T object;
    private final String operation;

    public ClientSideEvent(String type, T object, String operation) {
        this.type = type;
        this.object = object;
        this.operation = operation;
    }

    public String getType() {
        return type;
    }

    public T getObject() {
        return object;
    }

    public String getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return type + " " + operation + " " + object;
    }
}
