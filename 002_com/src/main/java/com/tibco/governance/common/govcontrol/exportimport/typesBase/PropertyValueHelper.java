package com.tibco.governance.common.govcontrol.exportimport.typesBase;

// Caches the PropertyValue class whose class loader locates the schema type system.
class PropertyValueHelper {
	static Class propertyValueClass;

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError with the cause kept,
	 * so it can be raised from a field initialiser.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
