// Stands in for the host engine's API (the admin tool's domain model).
package com.tibco.bw.thor.management.model.domain;

public class AppSpace {

    private final String domainName;
    private final String name;

    public AppSpace(String domainName, String name) {
        this.domainName = domainName;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDomainName() {
        return domainName;
    }

    @Override
    public String toString() {
        return "AppSpace " + domainName + "/" + name;
    }
}
