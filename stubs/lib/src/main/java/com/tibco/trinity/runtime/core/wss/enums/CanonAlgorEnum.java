// Stand-in for the security framework (not served by any registry): canonicalization algorithms.
package com.tibco.trinity.runtime.core.wss.enums;

public enum CanonAlgorEnum {
    XML_EXC_C14N("http://www.w3.org/2001/10/xml-exc-c14n#"),
    XML_C14N("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");

    private final String uri;

    CanonAlgorEnum(String uri) {
        this.uri = uri;
    }

    /** The algorithm's URI (for key types, the WSS4J key identifier name). */
    public String getURI() {
        return uri;
    }
}
