// Stand-in for the security framework (not served by any registry): answers a login module's name and
// password callbacks (and, as text input, the protected resource's name).
package com.tibco.trinity.runtime.core.sspi;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class UsernamePasswordCallbackHandler implements CallbackHandler {

    private final String username;
    private final char[] password;
    private final String resourceName;

    public UsernamePasswordCallbackHandler(String username, char[] password) {
        this(username, password, null);
    }

    public UsernamePasswordCallbackHandler(String username, char[] password, String resourceName) {
        this.username = username;
        this.password = password == null ? null : password.clone();
        this.resourceName = resourceName;
    }

    @Override
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        for (Callback callback : callbacks) {
            if (callback instanceof NameCallback) {
                ((NameCallback) callback).setName(username);
            } else if (callback instanceof PasswordCallback) {
                ((PasswordCallback) callback).setPassword(password);
            } else if (callback instanceof TextInputCallback) {
                ((TextInputCallback) callback).setText(resourceName);
            } else {
                throw new UnsupportedCallbackException(callback);
            }
        }
    }
}
