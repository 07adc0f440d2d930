/*
 * Builds the model objects of the gcruntime package. init() reuses the factory registered in EMF's
 * package registry for the namespace URI and builds a fresh one only if none is found or the
 * lookup throws. create() maps an EClass to a concrete object by its classifier ID.
 */
package com.tibco.governance.common.govcontrol.base.model.gcruntime.impl;

import com.tibco.governance.common.govcontrol.base.model.gcruntime.BundledGCInstance;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.GCRuntimeFactory;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.GCRuntimePackage;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.ResourceInstanceMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class GCRuntimeFactoryImpl extends EFactoryImpl implements GCRuntimeFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static GCRuntimeFactory init() {
		try {
			// Reusing the registered factory lets callers share the instance tied to the package
			// registry.
			GCRuntimeFactory theGCRuntimeFactory = (GCRuntimeFactory)EPackage.Registry.INSTANCE.getEFactory("http://xsd.tns.tibco.com/governance/models/gcruntime"); 
			if (theGCRuntimeFactory != null) {
				return theGCRuntimeFactory;
			}
		}
		catch (Exception exception) {
			// The exception is only logged; control falls through and an unregistered factory is
			// returned.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new GCRuntimeFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public GCRuntimeFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only IDs 0 and 1 are handled; an EClass with any other ID gets IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case 0: return createBundledGCInstance();
			case 1: return createResourceInstanceMap();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public BundledGCInstance createBundledGCInstance() {
		BundledGCInstanceImpl bundledGCInstance = new BundledGCInstanceImpl();
		return bundledGCInstance;
	}

	public ResourceInstanceMap createResourceInstanceMap() {
		ResourceInstanceMapImpl resourceInstanceMap = new ResourceInstanceMapImpl();
		return resourceInstanceMap;
	}

	public GCRuntimePackage getGCRuntimePackage() {
		// Returns the package this factory is attached to, cast to the gcruntime package type.
		return (GCRuntimePackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static GCRuntimePackage getPackage() {
		// Reads the static package singleton, not this factory's own package.
		return GCRuntimePackage.eINSTANCE;
	}

} //GCRuntimeFactoryImpl
