/*
 * Builds one SchemaTypeSystem when the class initializes and exposes it as a constant.
 * loadTypeSystem reflectively loads the XMLBeans implementation through this class's loader and
 * passes this class to its one-argument constructor. classForName fills the cached Class fields
 * lazily.
 */
package schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    public static final SchemaTypeSystem typeSystem;

    private TypeSystemHolder() {
    }

    static {
        // A RuntimeException thrown here escapes class initialization as an
        // ExceptionInInitializerError.
        typeSystem = loadTypeSystem();
    }

    private static final SchemaTypeSystem loadTypeSystem() {
        final String typeSystemName = "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl";
        try {
            // Using the holder's loader resolves the implementation alongside this class, and the
            // holder class is the constructor argument.
            return (SchemaTypeSystem) Class.forName(typeSystemName, true, (holderClass
                    == null ? (holderClass = classForName("schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E.TypeSystemHolder")) : holderClass)
                    .getClassLoader())
                    .getConstructor(new Class[]{classClass == null ? (classClass = classForName("java.lang.Class")) : classClass})
                    .newInstance(new Object[]{holderClass
                            == null ? (holderClass = classForName("schemaorg_apache_xmlbeans.system.sD18CE55127B244C420E8AD264A6D747E.TypeSystemHolder")) : holderClass});
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", classnotfoundexception);
        } catch (Exception exception) {
            // This catches other reflective failures, such as a missing constructor or an
            // exception from the constructor.
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + exception.toString() + "): is the version of xbean.jar correct?", exception);
        }
    }

    static Class classForName(String s) {
        Class class1;
        try {
            class1 = Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            // This turns the checked exception into an Error and keeps it as the cause.
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
        return class1;
    }

    static Class holderClass;
    static Class classClass;

}
