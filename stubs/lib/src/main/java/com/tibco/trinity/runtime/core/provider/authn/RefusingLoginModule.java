// Stand-in for the security framework (not served by any registry): the Kerberos, SiteMinder and X.509
// sign-in providers. Plain stand-in: every sign-in is refused.
package com.tibco.trinity.runtime.core.provider.authn;

import java.util.Map;

import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

public class RefusingLoginModule extends AuthNLoginModule {

    private final String provider;

    public RefusingLoginModule(String provider, Map<String, ?> providerOptions) {
        super(providerOptions);
        this.provider = provider;
    }

    @Override
    protected void authenticate() throws LoginException {
        throw new FailedLoginException("Sign-in by " + provider + " is not supported");
    }
}
