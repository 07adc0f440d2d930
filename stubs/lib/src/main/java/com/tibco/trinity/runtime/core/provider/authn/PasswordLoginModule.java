// Stand-in for the security framework (not served by any registry): the sign-in of the user-name/password
// providers (LDAP, self, XML, JDBC, database realms): checks the name and password the callbacks give against
// the users file; a wrong or missing password fails.
package com.tibco.trinity.runtime.core.provider.authn;

import java.util.Collections;
import java.util.Map;

import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

public class PasswordLoginModule extends AuthNLoginModule {

    public static final String PASSWORD_CONTEXT = "urn:oasis:names:tc:SAML:2.0:ac:classes:Password";

    public PasswordLoginModule(Map<String, ?> providerOptions) {
        super(providerOptions);
    }

    @Override
    protected void authenticate() throws LoginException {
        NameCallback name = new NameCallback("user name: ");
        PasswordCallback password = new PasswordCallback("password: ", false);
        handle(name, password);
        String user = name.getName();
        char[] given = password.getPassword();
        UserStore users = UserStore.load(options);
        String expected = user == null ? null : users.password(user);
        if (expected == null || given == null || !expected.equals(new String(given))) {
            throw new FailedLoginException("Invalid user name or password");
        }
        addAssertion(user, SamlTokens.issue(user, PASSWORD_CONTEXT, users.roles(user),
                Collections.singletonMap("authentication-method", "UsernameTokenProfile")), users.roles(user));
    }
}
