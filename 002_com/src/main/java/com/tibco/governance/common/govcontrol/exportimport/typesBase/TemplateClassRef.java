package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Caches the class whose loader locates the schema type system.
 */
class TemplateClassRef
{
    /**
     * Null until the first interface that needs it is initialized. It is written without
     * synchronization, and a repeated write stores the same Class.
     */
    static Class templateClass;

    /**
     * Turns a missing class into an Error, since the caller is a static field initializer that
     * cannot throw checked exceptions. The original cause is kept through initCause.
     */
    static Class classForName ( String name )
    {
        try
            { return Class.forName ( name ); }
        catch ( ClassNotFoundException e )
            { throw ( NoClassDefFoundError ) new NoClassDefFoundError ( ) .initCause ( e ); }
    }
}
