/*
 * Holds the compiled schema type system that generated types find by this package name. It builds
 * the type system once, by reflection, when the class is initialised.
 */
package schemaorg_apache_xmlbeans.system.sB9FD78B58A4CEFA4C542A6D39AB9298F;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
	
	/**
	 * Initialised before the two static fields below are declared. Those fields have no
	 * initialisers, so the classes cached during loadTypeSystem are not reset afterwards.
	 */
	public static final SchemaTypeSystem typeSystem = loadTypeSystem();
	
	static Class typeSystemHolderClass;
	static Class classClass;
	
	private static final SchemaTypeSystem loadTypeSystem() {
		// Loads SchemaTypeSystemImpl through this holder's class loader and calls its constructor
		// that takes a Class, passing this holder. Both Class objects are cached in the static
		// fields.
		try { return (SchemaTypeSystem) Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",true,(typeSystemHolderClass==null?(typeSystemHolderClass=loadClass("schemaorg_apache_xmlbeans.system.sB9FD78B58A4CEFA4C542A6D39AB9298F.TypeSystemHolder")):typeSystemHolderClass).getClassLoader()).getConstructor((classClass==null?(classClass=loadClass("java.lang.Class")):classClass)).newInstance((typeSystemHolderClass==null?(typeSystemHolderClass=loadClass("schemaorg_apache_xmlbeans.system.sB9FD78B58A4CEFA4C542A6D39AB9298F.TypeSystemHolder")):typeSystemHolderClass)); }
		catch(ClassNotFoundException e) { throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",e); } 
		catch(Exception e) { throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl ("+e.toString()+"): is the version of xbean.jar correct?",e); } 
	}
	
	static Class loadClass(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException cnfe) {
				throw new NoClassDefFoundError().initCause(cnfe);
			}
		} catch (Throwable t) {
			// rethrow casts the throwable to an unchecked type parameter. The
			// NoClassDefFoundError, or any other throwable, therefore leaves without being wrapped
			// or declared.
			throw rethrow(t);
		}
	}
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}
	
	private TypeSystemHolder() {
		// uninstantiatable
	}
}
