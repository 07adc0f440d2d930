// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

import com.tibco.bw.thor.management.model.domain.AppSpace;

public class ClientSideAppSpaceEvent extends ClientSideEvent<AppSpace> {

    public ClientSideAppSpaceEvent(AppSpace object, String operation) {
        super("AppSpace", object, operation);
    }
}
