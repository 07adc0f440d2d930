// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

/** An operation on an application archive, named by its file name. */
public class ClientSideArchiveEvent extends ClientSideEvent<String> {

    public ClientSideArchiveEvent(String archiveName, String operation) {
        super("Archive", archiveName, operation);
    }
}
