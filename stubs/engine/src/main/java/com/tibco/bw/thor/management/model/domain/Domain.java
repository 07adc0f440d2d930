// Stands in for the host engine's API (the admin tool's domain model).
package com.tibco.bw.thor.management.model.domain;

public class Domain {

    private final String name;

    public Domain(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Domain " + name;
    }
}
