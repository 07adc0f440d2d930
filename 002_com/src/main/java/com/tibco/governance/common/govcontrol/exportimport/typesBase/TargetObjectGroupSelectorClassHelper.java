package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Loads classes by name and caches the class whose class loader locates the
 * schema type system of {@link TargetObjectGroupSelector}.
 */
 class TargetObjectGroupSelectorClassHelper {

    /**
     * Cache filled lazily by the type field initializer in TargetObjectGroupSelector; null until
     * first use.
     */
    static Class targetObjectGroupSelectorClass;
    
    /**
     * @param className The name of the class to load.
     * @return The Class object for the given className, loaded via Class.forName.
     */
     static Class loadClass(String className) {
        // The inner catch turns a missing class into NoClassDefFoundError with the original as
        // cause; the outer catch rethrows any throwable unchecked.
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable x) {
		throw rethrow(x);
        }
    }

		     // Rethrows any throwable unchecked, without wrapping it.
		     @SuppressWarnings("unchecked")
		     private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		// The unchecked cast lets a checked throwable escape without being declared; the return
		// type only lets callers write throw.
		throw (T) x;
		}
	}
