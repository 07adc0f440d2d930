// Stand-in for the security framework (not served by any registry): what the sign-in providers' login
// modules share: options (the provider's, then those given to initialize), and a commit that puts the
// established principals and credentials in the Subject.
package com.tibco.trinity.runtime.core.provider.authn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.opensaml.saml2.core.Assertion;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;

public abstract class AuthNLoginModule implements LoginModule, ConnectorConnection {

    protected final Map<String, Object> options = new HashMap<String, Object>();
    protected Subject subject;
    protected CallbackHandler callbackHandler;
    private final List<java.security.Principal> principals = new ArrayList<java.security.Principal>();
    private final List<Object> credentials = new ArrayList<Object>();
    private boolean succeeded;

    protected AuthNLoginModule(Map<String, ?> providerOptions) {
        if (providerOptions != null) {
            options.putAll(providerOptions);
        }
    }

    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState,
            Map<String, ?> options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        if (options != null) {
            this.options.putAll(options);
        }
    }

    @Override
    public boolean login() throws LoginException {
        principals.clear();
        credentials.clear();
        authenticate();
        succeeded = true;
        return true;
    }

    /** Signs in (through the callback handler), adding what is established; fails with a LoginException. */
    protected abstract void authenticate() throws LoginException;

    /** Records a signed-in principal with its SAML 2 assertion (and its roles as role principals). */
    protected void addAssertion(String name, Assertion assertion, Collection<String> roles) {
        principals.add(new AuthNSAML20Principal(name, new AuthNSAML20Assertion(assertion)));
        credentials.add(assertion);
        for (String role : roles) {
            principals.add(new AuthNRolePrincipal(role));
        }
    }

    protected void handle(Callback... callbacks) throws LoginException {
        if (callbackHandler == null) {
            throw new LoginException("No callback handler");
        }
        try {
            callbackHandler.handle(callbacks);
        } catch (Exception e) {
            LoginException le = new LoginException("Callback failed: " + e);
            le.initCause(e);
            throw le;
        }
    }

    /** An option's value as text (null if absent). */
    protected String option(String key) {
        Object value = options.get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public boolean commit() throws LoginException {
        if (!succeeded) {
            return false;
        }
        subject.getPrincipals().addAll(principals);
        subject.getPublicCredentials().addAll(credentials);
        return true;
    }

    @Override
    public boolean abort() throws LoginException {
        succeeded = false;
        principals.clear();
        credentials.clear();
        return true;
    }

    @Override
    public boolean logout() throws LoginException {
        if (subject != null) {
            subject.getPrincipals().removeAll(principals);
            subject.getPublicCredentials().removeAll(credentials);
        }
        return abort();
    }

    @Override
    public void closeConnection() {
    }
}
