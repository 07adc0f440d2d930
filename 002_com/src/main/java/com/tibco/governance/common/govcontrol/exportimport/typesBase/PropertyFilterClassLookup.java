/*
 * Resolves a class by name for the matching interface's type field, which stores the result in
 * cachedClass; a missing class becomes NoClassDefFoundError, and every failure is rethrown
 * unchecked through a generic cast.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesBase;

class PropertyFilterClassLookup {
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
