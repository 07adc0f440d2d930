package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Holds the lazily cached Class used by ParameterGroupSettings to find its class loader.
 */
class ParameterGroupSettingsHelper {
  // Cached class whose loader finds the schema type system
  static Class parameterGroupSettingsClass;

  
  /**
   * Turns ClassNotFoundException into an unchecked error, keeping the cause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The cast is needed because initCause returns Throwable.
      throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
    }
  }
}
