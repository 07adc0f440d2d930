/*
 * An empty interface that declares no constants and no methods.
 */
package com.tibco.governance.pa.prsmodel;

public interface PrsmodelPackage {

} // PrsmodelPackage
