// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

import com.tibco.bw.thor.management.model.domain.ApplicationNode;

public class ClientSideAppNodeEvent extends ClientSideEvent<ApplicationNode> {

    public ClientSideAppNodeEvent(ApplicationNode object, String operation) {
        super("AppNode", object, operation);
    }
}
