// Stand-in for the security framework (not served by any registry): the providers known by name, and what a
// connection to each of them is.
package com.tibco.trinity.runtime.core.connector;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.resource.ResourceException;

import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorManagedConnection;
import com.tibco.trinity.runtime.core.provider.authn.PasswordLoginModule;
import com.tibco.trinity.runtime.core.provider.authn.RefusingLoginModule;
import com.tibco.trinity.runtime.core.provider.authn.SamlLoginModule;
import com.tibco.trinity.runtime.core.provider.authn.WssLoginModule;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubjectConnection;
import com.tibco.trinity.runtime.core.provider.identity.IdentityTrustConnection;

public final class Providers {

    public static final String BASE_TRUST = "com.tibco.trinity.runtime.base.provider.identity.trust";
    public static final String TRUST = "com.tibco.trinity.runtime.core.provider.identity.trust";

    private static final String AUTHN = "com.tibco.trinity.runtime.core.provider.authn.";
    private static final String REALM = "com.tibco.trinity.realm.core.provider.";
    private static final Set<String> PASSWORD_PROVIDERS = new HashSet<String>(Arrays.asList(AUTHN + "ldap",
            AUTHN + "self", AUTHN + "xml", REALM + "authn.jdbc", REALM + "authn.db", REALM + "realm.ldap"));
    private static final Set<String> REFUSING_PROVIDERS = new HashSet<String>(Arrays.asList(AUTHN + "kerberos",
            AUTHN + "siteminder", AUTHN + "x509"));
    /** Providers whose connection is an identity (keystores): subject, and the credential providers. */
    private static final Set<String> IDENTITY_PROVIDERS = new HashSet<String>(Arrays.asList(
            "com.tibco.trinity.runtime.core.provider.identity.subject",
            "com.tibco.trinity.runtime.core.provider.credential.keystore",
            "com.tibco.trinity.runtime.core.provider.credential.password",
            "com.tibco.trinity.runtime.core.provider.credential.trinity",
            "com.tibco.trinity.runtime.base.provider.credential.keystore"));

    private Providers() {
    }

    /** The provider name of a look-up string ("class:<provider>" or "<provider>"). */
    public static String name(String lookup) {
        if (lookup == null) {
            return null;
        }
        return lookup.startsWith("class:") ? lookup.substring("class:".length()) : lookup;
    }

    /**
     * A new connection to the provider: a login module for sign-in providers (user-name/password ones check the
     * users file, see UserStore), else a managed connection (trust, identity subject, credential stores).
     */
    public static Object open(String provider, Map<String, ?> options) throws ResourceException {
        Map<String, Object> copy = new HashMap<String, Object>();
        if (options != null) {
            copy.putAll(options);
        }
        if (BASE_TRUST.equals(provider) || TRUST.equals(provider) || IDENTITY_PROVIDERS.contains(provider)) {
            return new ConnectorManagedConnection(provider, copy);
        }
        if (PASSWORD_PROVIDERS.contains(provider)) {
            return new PasswordLoginModule(copy);
        }
        if ((AUTHN + "saml").equals(provider)) {
            return new SamlLoginModule(copy);
        }
        if ((AUTHN + "wss").equals(provider)) {
            return new WssLoginModule(copy);
        }
        if (REFUSING_PROVIDERS.contains(provider)) {
            return new RefusingLoginModule(provider, copy);
        }
        throw new ResourceException("Unknown security provider: " + provider);
    }

    /** The handle of a managed connection, by its provider. */
    public static Object handle(ConnectorManagedConnection connection) throws ResourceException {
        String provider = connection.getProvider();
        if (BASE_TRUST.equals(provider)) {
            return new com.tibco.trinity.runtime.base.provider.identity.IdentityTrustConnection(connection);
        }
        if (TRUST.equals(provider)) {
            return new IdentityTrustConnection(connection);
        }
        if (IDENTITY_PROVIDERS.contains(provider)) {
            return new IdentitySubjectConnection(connection);
        }
        throw new ResourceException("No connection handle for provider: " + provider);
    }

    /** A connection by look-up string: the handle for managed connections. */
    public static Object lookup(String lookup, Map<String, ?> options) throws ResourceException {
        Object connection = open(name(lookup), options);
        if (connection instanceof ConnectorManagedConnection) {
            return handle((ConnectorManagedConnection) connection);
        }
        return connection;
    }
}
