// Stand-in for the security framework (not served by any registry): the certificates an identity trusts.
package com.tibco.trinity.runtime.core.provider.identity;

import org.apache.ws.security.WSSecurityException;

public interface IdentityTrust {

    /** The builders for a Kerberos service (refused) or, with no service name, the trust store's certificates. */
    WSSBuilderFactory getWSSBuilderFactory(String kerberosServiceName, String kerberosServiceTicket)
            throws WSSecurityException;
}
