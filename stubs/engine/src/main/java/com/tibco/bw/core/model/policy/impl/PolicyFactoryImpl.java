// Stands in for the host engine's API (EMF model of a .policy file: a named Policy holding one configuration).
package com.tibco.bw.core.model.policy.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.tibco.bw.core.model.policy.PolicyPackage;

/** Creates the model's objects, as EMF does when it loads a .policy file. */
public class PolicyFactoryImpl extends EFactoryImpl {

    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
        case PolicyPackage.POLICY:
            return new PolicyImpl();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }
}
