package com.tibco.governance.agent.action.sharedresource;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/**
 * JAAS configuration that always yields exactly one REQUISITE entry for a fixed login module,
 * whatever application name is requested.
 */
class ConfigurationImpl extends Configuration {

    private final Map<String, Object> options;
    private final String optionsName;
    private final String loginModuleName;

    /**
     * Creates a Configuration that, for each requested name, puts the name
     * into a copy of options under optionsName and returns one AppConfigurationEntry
     * for loginModuleName with those options.
     *
     * @param options the options passed to the login module
     * @param optionsName the option key that receives the requested name
     * @param loginModuleName the login module class name
     */
    @SuppressWarnings("unchecked")
    public ConfigurationImpl(Map<String, Object> options,
            String optionsName,
            String loginModuleName) {
        this.options = options;
        this.optionsName = optionsName;
        this.loginModuleName = loginModuleName;
    }

    @Override
    public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
        // Each call gets its own copy of the options, so the NAME option holds the name
        // requested by that call and entries returned earlier keep their value.
        Map<String, Object> entryOptions = new HashMap<String, Object>(options);
        entryOptions.put(optionsName, name);
        AppConfigurationEntry ace =
                new AppConfigurationEntry(loginModuleName,
                AppConfigurationEntry.LoginModuleControlFlag.REQUISITE,
                entryOptions);

        // One entry per call, so the login context runs this module alone.
        return new AppConfigurationEntry[]{ace};
    }

    /**
     * The configuration is built in memory, so there is nothing to reload.
     */
    @Override
    public void refresh() {
        // nothing to do
    }
}
