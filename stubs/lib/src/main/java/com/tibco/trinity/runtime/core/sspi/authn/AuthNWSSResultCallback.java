// Stand-in for the security framework (not served by any registry): hands the WS-Security results of a
// login back to the callback handler.
package com.tibco.trinity.runtime.core.sspi.authn;

import javax.security.auth.callback.Callback;

public class AuthNWSSResultCallback implements Callback {

    private final AuthNWSSResults result;

    public AuthNWSSResultCallback(AuthNWSSResults result) {
        this.result = result;
    }

    public AuthNWSSResults getResult() {
        return result;
    }
}
