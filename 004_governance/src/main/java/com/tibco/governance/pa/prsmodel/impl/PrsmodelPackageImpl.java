/*
 * Empty implementation of PrsmodelPackage that declares no fields or methods of its own.
 */
package com.tibco.governance.pa.prsmodel.impl;

import com.tibco.governance.pa.prsmodel.PrsmodelPackage;

public class PrsmodelPackageImpl implements PrsmodelPackage {

}
