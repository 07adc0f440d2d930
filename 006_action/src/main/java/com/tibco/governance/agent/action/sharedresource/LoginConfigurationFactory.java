package com.tibco.governance.agent.action.sharedresource;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.login.Configuration;

/**
 * Builds JAAS configurations whose single entry names LOGIN_MODULE and receives the requested name
 * under the NAME option.
 */
public class LoginConfigurationFactory {

    /**
     * Reserved option key under which the requested configuration name
     * is stored.
     */
    public static final String NAME =
            "com.tibco.governance.pa.action.sharedresource.sspi.NAME";

    /**
     * Left as it stands; nothing in this factory uses it.
     */
    public static final String LDAP_ASP =
            "ldap-asp:";

    /**
     * Login module class name used for every configuration entry.
     */
    public static final String LOGIN_MODULE =
            "com.tibco.governance.pa.action.sharedresource.SharedResourceLoginModule";

    /**
     * Returns a configuration that uses a copy of the given options.
     * The reserved NAME option may not be supplied.
     *
     * @param options the login module options, or null for none
     * @return the login configuration
     */
    @SuppressWarnings("unchecked")
    public static Configuration getConfiguration(
            Map<String, ?> options) {
        // A null map is treated the same as an empty one.
        if (options == null) {
            return getConfiguration();
        }
        // Copying means later changes by the caller don't reach the configuration, and the NAME
        // value written at lookup time doesn't reach the caller's map.
        HashMap<String, Object> optionsCopy =
                new HashMap<String, Object>();

        for (Map.Entry<String, ? extends Object> option : options.entrySet()) {
            // NAME is reserved because ConfigurationImpl writes the requested name there and would
            // overwrite any supplied value.
            if (NAME.equals(option.getKey())) {
                throw new IllegalArgumentException("Can't use reserved option \"" +
                        option + "\"");
            }
            optionsCopy.put(option.getKey(), option.getValue());
        }
        Configuration conf =
                new ConfigurationImpl(optionsCopy,
                NAME,
                LOGIN_MODULE);
        return conf;
    }

    /**
     * Returns a configuration without additional options.
     *
     * @return the login configuration
     */
    @SuppressWarnings("unchecked")
    public static Configuration getConfiguration() {

        // Each configuration gets its own fresh map, so instances never share NAME values.
        Configuration conf =
                new ConfigurationImpl(
                new HashMap<String, Object>(),
                NAME,
                LOGIN_MODULE);
        return conf;
    }
}
