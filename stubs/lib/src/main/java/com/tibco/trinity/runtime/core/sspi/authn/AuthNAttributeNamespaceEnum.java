// Stand-in for the security framework (not served by any registry): the name and values of the attribute
// that tells what an attribute statement of a sign-in assertion holds.
package com.tibco.trinity.runtime.core.sspi.authn;

public enum AuthNAttributeNamespaceEnum {
    ATTRIBUTE_NAME_NAMESPACE_PREFIX("namespace-prefix"),
    INTERNAL_ATTRIBUTE_NAMESPACE_PREFIX("com.tibco.attribute.internal"),
    SOAP_ATTRIBUTE_NAMESPACE_PREFIX("com.tibco.attribute.soap");

    private final String value;

    AuthNAttributeNamespaceEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
