package com.tibco.governance.common.govcontrol.exportimport.typesBase;

// Caches the RefPropertyNamesTypes class whose class loader locates the schema type system.
class RefPropertyNamesTypesHelper {
	static Class refPropertyNamesTypesClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError with the cause kept, since the static
	 * field initialiser cannot throw a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
