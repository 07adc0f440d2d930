// Stand-in for the maker's packaging of EMF (not served by any registry): the bundle that EMF package
// look-ups of the current thread use.
package com.tibco.tpcl.org.eclipse.emf;

public final class OSGiEnabledPackageRegistry {
    private static final ThreadLocal<Object> BUNDLE = new ThreadLocal<Object>();

    private OSGiEnabledPackageRegistry() {
    }

    /** Sets the current thread's bundle and returns the one it replaces. */
    public static Object setThreadLocalBundle(Object bundle) {
        Object previous = BUNDLE.get();
        BUNDLE.set(bundle);
        return previous;
    }
}
