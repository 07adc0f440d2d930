/*
 * Supplies a username and password fetched from an identity provider's credential store and caches
 * them for a configurable time. setConfiguration reads the resource instance, the resource
 * property and the refresh interval from attributes of the configuration element. getUsername and
 * getPassword each go through the synchronized getUserCredential. It reuses the cached key while
 * the key is younger than the interval; otherwise it opens a
 * TrinityUserCredentialProviderConnection to load a fresh one.
 */
package com.tibco.governance.pa.action.cm.usercreds.trinity;

import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceConstants;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.cm.usercreds.IUserCredentialsProvider;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.trinity.runtime.core.provider.credential.CredentialPasswordSecretKey;

import org.slf4j.Logger;
import org.w3c.dom.Element;

public class TrinityUserCredentialProvider extends SecurityProvider implements IUserCredentialsProvider {

    private static final long DFT_REFRESH_INTERVAL = 30000L;

    private CredentialPasswordSecretKey userCredential = null;
    /**
     * Cache lifetime in milliseconds. It stays 0 until setConfiguration runs, which makes nearly
     * every call fetch again.
     */
    private long refreshInterval = 0;

    private long lastRefreshTime = 0;

    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.security.SecurityProvider");

    public TrinityUserCredentialProvider() throws com.tibco.governance.agent.action.security.SecurityException {
        this(null);
    }

    public TrinityUserCredentialProvider(ISharedResourceManager sharedResourceManager)
            throws com.tibco.governance.agent.action.security.SecurityException {
        super(sharedResourceManager);
        this.setProviderType(SharedResourceConstants.SHARED_RESOURCE_PASSWORD);
    }

    public synchronized CredentialPasswordSecretKey getUserCredential() throws ActionException {
        // lastRefreshTime starts at 0, so the first call always fetches. With an interval of
        // 30000, a call 20000 ms after the last fetch returns the cached key, and a call 31000 ms
        // after fetches again.
        long elapsedTime = System.currentTimeMillis() - lastRefreshTime;
        if (this.userCredential != null && elapsedTime <= refreshInterval) {
            return this.userCredential;
        }

        // Cleared first so that a failed fetch leaves no stale credential behind for the next
        // call.
        this.userCredential = null;
        try {
            // Initialize connection
            TrinityUserCredentialProviderConnection userCredentialConn = (TrinityUserCredentialProviderConnection) this.getConnection();
            this.userCredential = userCredentialConn.getUserCredential();
            lastRefreshTime = System.currentTimeMillis();
        } catch (Exception x) {
            logger.error("An error occurred while retrieving user credentials using identity provider.", x);
            throw new ActionException("No user credentials were found for credential mapping action.");
        }
        return this.userCredential;
    }

    @Override
    public void setConfiguration(Element cmTypeConfig) {
        this.setResourceInstance(cmTypeConfig.getAttribute("ResourceInstance"));
        this.setResourceProperty(cmTypeConfig.getAttribute("ResourceInstanceProperty"));
        // getAttribute returns an empty string for an absent attribute, which Long.valueOf
        // rejects. A missing or non-numeric RefreshInterval therefore falls back to 30000 ms.
        String refreshIntervalStr = cmTypeConfig.getAttribute("RefreshInterval");
        try {
            this.refreshInterval = Long.valueOf(refreshIntervalStr);
        } catch (NumberFormatException x) {
            refreshInterval = DFT_REFRESH_INTERVAL;
        }
    }

    @Override
    public SecurityConnection buildConnection() throws com.tibco.governance.agent.action.security.SecurityException {
        return new TrinityUserCredentialProviderConnection(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tibco.governance.pa.action.security.SecurityProvider#getProviderName()
     */
    @Override
    public String getProviderName() {
        return "WssIdentityProvider";
    }

    @Override
    public String getUsername() throws ActionException {
        return getUserCredential().getUsername();
    }

    @Override
    public String getPassword() throws ActionException {
        // The key holds its password as a char array, so a new String is built from it on each
        // call.
        return new String(getUserCredential().getPassword());
    }

}
