// Stand-in for the maker's security library (not served by any registry).
package com.tibco.security;

public class AXSecurityException extends Exception {
    private static final long serialVersionUID = 1L;

    public AXSecurityException(String message) {
        super(message);
    }
}
