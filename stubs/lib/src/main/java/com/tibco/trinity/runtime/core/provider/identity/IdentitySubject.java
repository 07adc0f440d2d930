// Stand-in for the security framework (not served by any registry): an identity that signs (a key of a
// keystore) and holds user credentials (a credential store).
package com.tibco.trinity.runtime.core.provider.identity;

import java.security.KeyStore;
import java.security.KeyStoreException;

import org.apache.ws.security.WSSecurityException;

public interface IdentitySubject {

    /** The credential store (null if none is configured). */
    KeyStore getCredentialStore() throws KeyStoreException;

    WSSBuilderFactory getWSSBuilderFactory() throws WSSecurityException;

    /** The builders for a Kerberos service (refused) or, with no service name, this identity's key. */
    WSSBuilderFactory getWSSBuilderFactory(String kerberosServiceName, String kerberosServiceTicket)
            throws WSSecurityException;
}
