package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Caches the class whose loader locates the schema type system.
 */
class UnboundedParamSettingClassRef
{
    /**
     * Lazily filled by the type initializer of UnboundedParamSetting. The unsynchronized write is
     * harmless because every writer stores the same Class.
     */
    static Class unboundedParamSettingClass;

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, keeping the cause, because it is
     * called from a static initializer.
     */
    static Class classForName ( String name )
    {
        try
            { return Class.forName ( name ); }
        catch ( ClassNotFoundException e )
            { throw ( NoClassDefFoundError ) new NoClassDefFoundError ( ) .initCause ( e ); }
    }
}
