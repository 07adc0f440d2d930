package com.tibco.governance.common.govcontrol.exportimport.typesBase;

/**
 * Holds the lazily cached Class used by ParameterGroupSetting to locate its class loader.
 */
class ParameterGroupSettingHelper {
  // Cached class whose loader finds the schema type system
  static Class parameterGroupSettingClass;

  
  /**
   * Turns a missing class into an unchecked error that keeps the original exception as its cause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // initCause returns Throwable, so the cast back to NoClassDefFoundError is needed to throw
      // it.
      throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
    }
  }
}
