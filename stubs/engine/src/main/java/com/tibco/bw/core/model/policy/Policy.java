// Stands in for the host engine's API (EMF model of a .policy file: a named Policy holding one configuration).
package com.tibco.bw.core.model.policy;

import org.eclipse.emf.ecore.EObject;

/** Root of a .policy file: its name and the contained configuration object (any EObject). */
public interface Policy extends EObject {

    String getName();

    void setName(String value);

    EObject getConfiguration();

    void setConfiguration(EObject value);
}
