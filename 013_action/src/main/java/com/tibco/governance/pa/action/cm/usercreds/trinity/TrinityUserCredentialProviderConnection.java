/*
 * Loads one password credential from an identity provider's credential store. getUserCredential
 * takes the lookup string and properties from the owning provider and opens a connection as an
 * IdentitySubject. It then reads that subject's KeyStore and fetches the key stored under the
 * default alias and key password. A missing store, a missing key or a key of another type each
 * raise an exception, which is logged and rethrown as a SecurityException. The connection is
 * closed and the thread's context class loader restored after every attempt, whether it succeeds
 * or fails.
 */
package com.tibco.governance.pa.action.cm.usercreds.trinity;

import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.trinity.runtime.core.provider.credential.CredentialKeystorePrincipal;
import com.tibco.trinity.runtime.core.provider.credential.CredentialPasswordSecretKey;
import com.tibco.trinity.runtime.core.provider.identity.IdentitySubject;

import java.security.Key;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Connection used to obtain user credentials from an identity provider
 */
public class TrinityUserCredentialProviderConnection extends SecurityConnection {

    private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.usercreds.trinity.TrinityUserCredentialProviderConnection");

    /**
     * Constructor for TrinityUserCredentialProviderConnection.
     * 
     * @param provider
     *            the owning security provider.
     */
    public TrinityUserCredentialProviderConnection(SecurityProvider provider) {
        super(provider);
    }

    /**
     * Get user credential from the identity provider's credential store
     * 
     * @return user credential
     * @throws com.tibco.governance.agent.action.security.SecurityException
     */
    public CredentialPasswordSecretKey getUserCredential()
            throws com.tibco.governance.agent.action.security.SecurityException {
        String connectionString = this.getProvider().getLookupString();
        // An absent property map is replaced by an empty one, so the connection lookup always
        // receives a map.
        Map options = this.getProvider().getProperties();
        if (options == null) {
            options = new HashMap();
        }

        IdentitySubject sConnection;
        ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
        // The lookup runs with this class's own loader as the context class loader, so classes
        // loaded through the context loader resolve against it. The caller's loader is saved just
        // above and put back in the finally block.
        Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
        try {
            sConnection = (IdentitySubject) getConnection(connectionString, options);
            KeyStore ks = sConnection.getCredentialStore();
            if (ks == null) {
                throw new Exception("Credential store could not be retrieved for identity provider "
                        + this.getProvider().getResourceInstance());
            }
            Key theKey = ks.getKey(CredentialKeystorePrincipal.getDefaultKeyAlias(), CredentialKeystorePrincipal.getDefaultKeyPwd());
            if (theKey == null) {
                throw new Exception("A key could not be retrieved from credential store of identity provider "
                        + this.getProvider().getResourceInstance());
            }

            // This check lets only a CredentialPasswordSecretKey through to the cast below; any
            // other Key type is rejected.
            if (!(theKey instanceof CredentialPasswordSecretKey)) {
                throw new Exception("Key retrieved from credential store is not of type CredentialPasswordSeretKey for identity provider "
                        + this.getProvider().getResourceInstance());
            }

            return (CredentialPasswordSecretKey) theKey;

        } catch (Exception e) {
            log.error("Failed to retrieve user credentials from key store.", e);
            // The new SecurityException carries only a message; the original cause appears only in
            // the log line above.
            throw new com.tibco.governance.agent.action.security.SecurityException("Could not retrieve user credentials from key store.");
        } finally {
            closeConnection();
            Thread.currentThread().setContextClassLoader(threadClassLoader);
        }
    }

}
