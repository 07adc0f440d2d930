/*
 * Declares the EMF factory for the gcruntime model: eINSTANCE is built once by
 * GCRuntimeFactoryImpl.init() when the interface loads, and it creates BundledGCInstance and
 * ResourceInstanceMap objects.
 */
package com.tibco.governance.common.govcontrol.base.model.gcruntime;

import com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.GCRuntimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public abstract interface GCRuntimeFactory
  extends EFactory
{
  public static final GCRuntimeFactory eINSTANCE = GCRuntimeFactoryImpl.init();
  
  public abstract BundledGCInstance createBundledGCInstance();
  
  public abstract ResourceInstanceMap createResourceInstanceMap();
  
  public abstract GCRuntimePackage getGCRuntimePackage();
}
