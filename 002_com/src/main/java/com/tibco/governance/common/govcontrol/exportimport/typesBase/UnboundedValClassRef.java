package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Caches the class whose loader locates the schema type system.
 */
class UnboundedValClassRef
{
    /**
     * Starts as null and is set on first use by the initializer of UnboundedVal. A racing write
     * stores the same Class.
     */
    static Class unboundedValClass;

    /**
     * Static initializers cannot throw checked exceptions, so the lookup failure becomes
     * NoClassDefFoundError, with the cause kept.
     */
    static Class classForName ( String name )
    {
        try
            { return Class.forName ( name ); }
        catch ( ClassNotFoundException e )
            { throw ( NoClassDefFoundError ) new NoClassDefFoundError ( ) .initCause ( e ); }
    }
}
