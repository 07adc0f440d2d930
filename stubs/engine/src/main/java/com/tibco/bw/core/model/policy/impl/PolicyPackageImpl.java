// Stands in for the host engine's API (EMF model of a .policy file: a named Policy holding one configuration).
package com.tibco.bw.core.model.policy.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.tibco.bw.core.model.policy.Policy;
import com.tibco.bw.core.model.policy.PolicyPackage;

public class PolicyPackageImpl extends EPackageImpl implements PolicyPackage {

    private EClass policyEClass;

    private static boolean isInited = false;

    private PolicyPackageImpl() {
        super(eNS_URI, new PolicyFactoryImpl());
    }

    /** Builds the package once and registers it under its namespace URI. */
    public static PolicyPackage init() {
        if (isInited) {
            return (PolicyPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }
        PolicyPackageImpl thePackage = new PolicyPackageImpl();
        isInited = true;
        thePackage.createPackageContents();
        thePackage.initializePackageContents();
        thePackage.freeze();
        EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
        return thePackage;
    }

    public EClass getPolicy() {
        return policyEClass;
    }

    public EAttribute getPolicy_Name() {
        return (EAttribute) policyEClass.getEStructuralFeatures().get(0);
    }

    public EReference getPolicy_Configuration() {
        return (EReference) policyEClass.getEStructuralFeatures().get(1);
    }

    private void createPackageContents() {
        policyEClass = createEClass(POLICY);
        createEAttribute(policyEClass, POLICY__NAME);
        createEReference(policyEClass, POLICY__CONFIGURATION);
    }

    private void initializePackageContents() {
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        initEClass(policyEClass, Policy.class, "Policy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPolicy_Name(), ecorePackage.getEString(), "name", null, 0, 1, Policy.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getPolicy_Configuration(), ecorePackage.getEObject(), null, "configuration", null, 0, 1,
                Policy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    }
}
