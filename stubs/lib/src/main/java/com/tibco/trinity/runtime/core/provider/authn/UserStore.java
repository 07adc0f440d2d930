// Stand-in for the security framework (not served by any registry): users, passwords and roles from the
// properties file named by the provider option ending in "usersFile" (lines "<user>.password=..." and
// "<user>.roles=role1,role2").
package com.tibco.trinity.runtime.core.provider.authn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.LoginException;

import com.tibco.trinity.runtime.core.connector.PropertyLoader;

public final class UserStore {

    public static final String USERS_FILE = "usersFile";

    private final Map<String, String> users;

    private UserStore(Map<String, String> users) {
        this.users = users;
    }

    /** The users of the file named in the options. */
    public static UserStore load(Map<String, ?> options) throws LoginException {
        String file = null;
        for (Map.Entry<String, ?> entry : options.entrySet()) {
            if (entry.getKey().endsWith(USERS_FILE) && entry.getValue() != null) {
                file = entry.getValue().toString();
            }
        }
        if (file == null) {
            throw new LoginException("No users file (option *" + USERS_FILE + ") configured");
        }
        try {
            return new UserStore(new PropertyLoader(file).loadFromStartup());
        } catch (IOException e) {
            LoginException le = new LoginException("Cannot read the users file " + file + ": " + e);
            le.initCause(e);
            throw le;
        }
    }

    /** The user's password (null for an unknown user). */
    public String password(String user) {
        return users.get(user + ".password");
    }

    public List<String> roles(String user) {
        List<String> roles = new ArrayList<String>();
        String list = users.get(user + ".roles");
        if (list != null) {
            for (String role : list.split(",")) {
                if (!role.trim().isEmpty()) {
                    roles.add(role.trim());
                }
            }
        }
        return roles;
    }
}
