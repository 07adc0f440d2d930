// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

import com.tibco.bw.thor.management.model.domain.Application;

public class ClientSideApplicationEvent extends ClientSideEvent<Application> {

    public ClientSideApplicationEvent(Application object, String operation) {
        super("Application", object, operation);
    }
}
