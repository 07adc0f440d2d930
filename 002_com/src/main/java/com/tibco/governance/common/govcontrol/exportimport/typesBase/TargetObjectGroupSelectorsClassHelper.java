package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Loads classes by name and caches the class whose class loader locates the
 * schema type system of {@link TargetObjectGroupSelectors}.
 */
 class TargetObjectGroupSelectorsClassHelper {

	/**
	 * Holds the class loaded for TargetObjectGroupSelectors.type; assigned on first access and
	 * reused afterwards.
	 */
	static Class targetObjectGroupSelectorsClass;

	/**
     * @param className The name of the class to load.
     * @return The Class object for the given className, loaded via
	 *         Class.forName.
     */
  	 static Class loadClass(String className) {
  		// A missing class becomes NoClassDefFoundError with the cause kept, and is then rethrown
  		// unchecked like any other throwable.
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
     	// The generic cast lets a checked exception pass through without a throws clause.
     	throw (T) x;
    }
}
