/*
 * Loads a class by name with Class.forName for the PropertyFilters type field, which caches it in
 * cachedClass; ClassNotFoundException becomes NoClassDefFoundError, and any throwable is rethrown
 * unchecked via a generic cast.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

class PropertyFiltersClassLookup {
    static Class lookupClass(final String className)
    {
        try
        {
            try
            {
                return Class.forName(className);
            }
            catch (final ClassNotFoundException e)
            {
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch (final Throwable t)
        {
            throw rethrowUnchecked(t);
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T
    {
      throw (T) t;
    }

    /**
     * cache of the class lookup result.
     */
    static Class cachedClass;
    
}
