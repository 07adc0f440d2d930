// Stands in for the host engine's API (EMF model of a .policy file: a named Policy holding one configuration).
package com.tibco.bw.core.model.policy;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.tibco.bw.core.model.policy.impl.PolicyPackageImpl;

public interface PolicyPackage extends EPackage {

    String eNAME = "policy";

    String eNS_URI = "http://www.tibco.com/bw/core/model/policy";

    String eNS_PREFIX = "policy";

    PolicyPackage eINSTANCE = PolicyPackageImpl.init();

    int POLICY = 0;

    int POLICY__NAME = 0;

    int POLICY__CONFIGURATION = 1;

    int POLICY_FEATURE_COUNT = 2;

    EClass getPolicy();

    EAttribute getPolicy_Name();

    EReference getPolicy_Configuration();
}
