package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Holds the lazily cached Class used by ParameterGroups to find its class loader.
 */
class ParameterGroupsHelper {
  // Cached class whose loader finds the schema type system
  static Class parameterGroupsClass;

  
  /**
   * Turns a missing class into an unchecked error that carries the original cause.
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
