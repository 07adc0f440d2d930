// Stands in for the host engine's API (EMF model of a .policy file: a named Policy holding one configuration).
package com.tibco.bw.core.model.policy.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/** .policy files are XMI documents whose root is a Policy. */
public class PolicyResourceFactoryImpl extends ResourceFactoryImpl {

    public PolicyResourceFactoryImpl() {
        super();
    }

    @Override
    public Resource createResource(URI uri) {
        return new XMIResourceImpl(uri);
    }
}
