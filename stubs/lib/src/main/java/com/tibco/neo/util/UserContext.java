// Stand-in for the maker's utility library (not served by any registry): the user bound to the current thread.
package com.tibco.neo.util;

public class UserContext {
    private static final ThreadLocal<UserContext> CURRENT = new ThreadLocal<UserContext>();
    private final String userName;

    public UserContext(String userName) {
        this.userName = userName;
    }

    /** Binds a context to the current thread (null unbinds). */
    public static void setCurrentUserContext(UserContext context) {
        CURRENT.set(context);
    }

    /** The context bound to the current thread, or null. */
    public static UserContext getCurrentUserContext() {
        return CURRENT.get();
    }

    public String getUserName() {
        return userName;
    }
}
