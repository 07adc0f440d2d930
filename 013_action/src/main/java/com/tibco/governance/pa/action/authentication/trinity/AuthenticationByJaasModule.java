/*
 * Base class for the authentication processors: each one holds a single security provider and
 * reads or writes its resource instance, connection and options through these protected
 * pass-throughs.
 */
package com.tibco.governance.pa.action.authentication.trinity;

import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.security.SecurityConnection;
import com.tibco.governance.pa.action.security.SecurityProvider;

import java.util.Map;

/**
 * The Jaas authentication adapter .
 */
public abstract class AuthenticationByJaasModule 
{

    /**
     * Fixed at construction; processors built on the same provider share its options through
     * setOptions and getOptions.
     */
    private SecurityProvider securityProvider;
    
    /**
     * @param securityProvider
     */
    public AuthenticationByJaasModule(SecurityProvider securityProvider) 
    {
        this.securityProvider = securityProvider;
    }

    protected String getResourceInstance() {
        return securityProvider.getResourceInstance();
    }
    protected SecurityConnection getConnection() throws SecurityException {
        return securityProvider.getConnection();
    }
    protected Map<String, String> getOptions() {
        return securityProvider.getOptions();
    }
    protected void setOptions(Map<String, String> options) {
        securityProvider.setOptions(options);
    }
}
