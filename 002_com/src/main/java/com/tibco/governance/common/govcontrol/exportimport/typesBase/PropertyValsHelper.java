package com.tibco.governance.common.govcontrol.exportimport.typesBase;

// Caches the PropertyVals class whose class loader locates the schema type system.
class PropertyValsHelper {
	static Class propertyValsClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError with the original cause kept, so callers
	 * need not catch a checked exception during static initialisation.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
