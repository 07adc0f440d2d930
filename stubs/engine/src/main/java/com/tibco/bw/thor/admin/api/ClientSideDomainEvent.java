// Stands in for the host engine's API (the admin tool's client-side event listeners).
package com.tibco.bw.thor.admin.api;

import com.tibco.bw.thor.management.model.domain.Domain;

public class ClientSideDomainEvent extends ClientSideEvent<Domain> {

    public ClientSideDomainEvent(Domain object, String operation) {
        super("Domain", object, operation);
    }
}
