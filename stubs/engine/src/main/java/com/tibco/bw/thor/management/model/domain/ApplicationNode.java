// Stands in for the host engine's API (the admin tool's domain model).
package com.tibco.bw.thor.management.model.domain;

public class ApplicationNode {

    private final String domainName;
    private final String appSpaceName;
    private final String name;

    public ApplicationNode(String domainName, String appSpaceName, String name) {
        this.domainName = domainName;
        this.appSpaceName = appSpaceName;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getAppSpaceName() {
        return appSpaceName;
    }

    @Override
    public String toString() {
        return "ApplicationNode " + domainName + "/" + appSpaceName + "/" + name;
    }
}
