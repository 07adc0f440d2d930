/*
 * Describes the gcruntime EMF model: its name, namespace URI and prefix, the two classes
 * BundledGCInstance and ResourceInstanceMap, and an integer ID for each class and attribute. The
 * singleton eINSTANCE is built by GCRuntimePackageImpl.init() when this interface loads. The
 * abstract getters hand out the EClass and EAttribute metadata that EMF uses for reflective
 * access. Literals caches that metadata in constants, so it reads eINSTANCE and needs it to be
 * ready first.
 */
package com.tibco.governance.common.govcontrol.base.model.gcruntime;

import com.tibco.governance.common.govcontrol.base.model.gcruntime.impl.GCRuntimePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public abstract interface GCRuntimePackage
  extends EPackage
{
  public static final String eNAME = "gcruntime";
  /**
   * EMF identifies the package by this URI, for example in the package registry and in the
   * namespaces of serialized XML.
   */
  public static final String eNS_URI = "http://xsd.tns.tibco.com/governance/models/gcruntime";
  public static final String eNS_PREFIX = "gcruntime";
  /**
   * Initialized once, on first use of this interface; every Literals constant below is read from
   * it.
   */
  public static final GCRuntimePackage eINSTANCE = GCRuntimePackageImpl.init();
  /**
   * Classifier ID 0 is BundledGCInstance; ResourceInstanceMap takes 1.
   */
  public static final int BUNDLED_GC_INSTANCE = 0;
  /**
   * Feature IDs for BundledGCInstance run from 0 to 12 in the order of its accessors. Reflective
   * get and set by ID pick the attribute by this number, so inserting an attribute shifts every
   * later ID. For example, ID 9 selects status, the tenth attribute.
   */
  public static final int BUNDLED_GC_INSTANCE__GC_UUID = 0;
  public static final int BUNDLED_GC_INSTANCE__GC_QNAME = 1;
  public static final int BUNDLED_GC_INSTANCE__GC_URI = 2;
  public static final int BUNDLED_GC_INSTANCE__GO_URI = 3;
  public static final int BUNDLED_GC_INSTANCE__RC_URI = 4;
  public static final int BUNDLED_GC_INSTANCE__TEMPLATE_QNAME = 5;
  public static final int BUNDLED_GC_INSTANCE__TEMPLATE_VERSION = 6;
  public static final int BUNDLED_GC_INSTANCE__ENV_NAME = 7;
  public static final int BUNDLED_GC_INSTANCE__NODE_NAME = 8;
  public static final int BUNDLED_GC_INSTANCE__STATUS = 9;
  public static final int BUNDLED_GC_INSTANCE__LAST_STATUS_TIME = 10;
  public static final int BUNDLED_GC_INSTANCE__LAST_REPORTED_STATUS = 11;
  public static final int BUNDLED_GC_INSTANCE__LAST_REPORTED_STATUS_TIME = 12;
  /**
   * The feature count is the highest feature ID plus one: 12 + 1 = 13, the number of
   * BundledGCInstance attributes.
   */
  public static final int BUNDLED_GC_INSTANCE_FEATURE_COUNT = 13;
  public static final int RESOURCE_INSTANCE_MAP = 1;
  /**
   * Feature IDs are numbered per class, so ResourceInstanceMap starts again at 0, and its gcUuid
   * shares ID 0 with the gcUuid of BundledGCInstance; the class decides which attribute an ID
   * means.
   */
  public static final int RESOURCE_INSTANCE_MAP__GC_UUID = 0;
  public static final int RESOURCE_INSTANCE_MAP__PROPERTY_NAME = 1;
  public static final int RESOURCE_INSTANCE_MAP__PROPERTY_TYPE = 2;
  public static final int RESOURCE_INSTANCE_MAP__RI_NAME = 3;
  public static final int RESOURCE_INSTANCE_MAP__GC_QNAME = 4;
  public static final int RESOURCE_INSTANCE_MAP__ENV_NAME = 5;
  public static final int RESOURCE_INSTANCE_MAP__NODE_NAME = 6;
  public static final int RESOURCE_INSTANCE_MAP__NODE_ID = 7;
  public static final int RESOURCE_INSTANCE_MAP__NODE_GO_ID = 8;
  /**
   * 8 + 1 = 9 attributes, matching the getter and setter pairs of ResourceInstanceMap.
   */
  public static final int RESOURCE_INSTANCE_MAP_FEATURE_COUNT = 9;
  
  /**
   * Returns the EClass metadata for BundledGCInstance; the getters that follow return its
   * attributes, one per feature ID above.
   */
  public abstract EClass getBundledGCInstance();
  
  public abstract EAttribute getBundledGCInstance_GcUuid();
  
  public abstract EAttribute getBundledGCInstance_GcQName();
  
  public abstract EAttribute getBundledGCInstance_GcUri();
  
  public abstract EAttribute getBundledGCInstance_GoUri();
  
  public abstract EAttribute getBundledGCInstance_RcUri();
  
  public abstract EAttribute getBundledGCInstance_TemplateQName();
  
  public abstract EAttribute getBundledGCInstance_TemplateVersion();
  
  public abstract EAttribute getBundledGCInstance_EnvName();
  
  public abstract EAttribute getBundledGCInstance_NodeName();
  
  public abstract EAttribute getBundledGCInstance_Status();
  
  public abstract EAttribute getBundledGCInstance_LastStatusTime();
  
  public abstract EAttribute getBundledGCInstance_LastReportedStatus();
  
  public abstract EAttribute getBundledGCInstance_LastReportedStatusTime();
  
  /**
   * Metadata for ResourceInstanceMap, whose attribute getters follow in feature ID order, 0 to 8.
   */
  public abstract EClass getResourceInstanceMap();
  
  public abstract EAttribute getResourceInstanceMap_GcUuid();
  
  public abstract EAttribute getResourceInstanceMap_PropertyName();
  
  public abstract EAttribute getResourceInstanceMap_PropertyType();
  
  public abstract EAttribute getResourceInstanceMap_RiName();
  
  public abstract EAttribute getResourceInstanceMap_GcQName();
  
  public abstract EAttribute getResourceInstanceMap_EnvName();
  
  public abstract EAttribute getResourceInstanceMap_NodeName();
  
  public abstract EAttribute getResourceInstanceMap_NodeId();
  
  public abstract EAttribute getResourceInstanceMap_NodeGOId();
  
  /**
   * Gives the factory paired with this package, for creating objects of its two classes.
   */
  public abstract GCRuntimeFactory getGCRuntimeFactory();
  
  /**
   * Holds the same metadata as constants. The fields are set when Literals is first touched, by
   * calling the getters on eINSTANCE, so each constant holds the object its getter returned at
   * that moment.
   */
  public static abstract interface Literals
  {
    /**
     * These are named like the integer IDs above but typed EClass and EAttribute:
     * Literals.BUNDLED_GC_INSTANCE is the class object, while GCRuntimePackage.BUNDLED_GC_INSTANCE
     * is the int 0.
     */
    public static final EClass BUNDLED_GC_INSTANCE = GCRuntimePackage.eINSTANCE.getBundledGCInstance();
    public static final EAttribute BUNDLED_GC_INSTANCE__GC_UUID = GCRuntimePackage.eINSTANCE.getBundledGCInstance_GcUuid();
    public static final EAttribute BUNDLED_GC_INSTANCE__GC_QNAME = GCRuntimePackage.eINSTANCE.getBundledGCInstance_GcQName();
    public static final EAttribute BUNDLED_GC_INSTANCE__GC_URI = GCRuntimePackage.eINSTANCE.getBundledGCInstance_GcUri();
    public static final EAttribute BUNDLED_GC_INSTANCE__GO_URI = GCRuntimePackage.eINSTANCE.getBundledGCInstance_GoUri();
    public static final EAttribute BUNDLED_GC_INSTANCE__RC_URI = GCRuntimePackage.eINSTANCE.getBundledGCInstance_RcUri();
    public static final EAttribute BUNDLED_GC_INSTANCE__TEMPLATE_QNAME = GCRuntimePackage.eINSTANCE.getBundledGCInstance_TemplateQName();
    public static final EAttribute BUNDLED_GC_INSTANCE__TEMPLATE_VERSION = GCRuntimePackage.eINSTANCE.getBundledGCInstance_TemplateVersion();
    public static final EAttribute BUNDLED_GC_INSTANCE__ENV_NAME = GCRuntimePackage.eINSTANCE.getBundledGCInstance_EnvName();
    public static final EAttribute BUNDLED_GC_INSTANCE__NODE_NAME = GCRuntimePackage.eINSTANCE.getBundledGCInstance_NodeName();
    public static final EAttribute BUNDLED_GC_INSTANCE__STATUS = GCRuntimePackage.eINSTANCE.getBundledGCInstance_Status();
    public static final EAttribute BUNDLED_GC_INSTANCE__LAST_STATUS_TIME = GCRuntimePackage.eINSTANCE.getBundledGCInstance_LastStatusTime();
    public static final EAttribute BUNDLED_GC_INSTANCE__LAST_REPORTED_STATUS = GCRuntimePackage.eINSTANCE.getBundledGCInstance_LastReportedStatus();
    public static final EAttribute BUNDLED_GC_INSTANCE__LAST_REPORTED_STATUS_TIME = GCRuntimePackage.eINSTANCE.getBundledGCInstance_LastReportedStatusTime();
    /**
     * The ResourceInstanceMap class and its nine attributes, in the same order as their feature
     * IDs.
     */
    public static final EClass RESOURCE_INSTANCE_MAP = GCRuntimePackage.eINSTANCE.getResourceInstanceMap();
    public static final EAttribute RESOURCE_INSTANCE_MAP__GC_UUID = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_GcUuid();
    public static final EAttribute RESOURCE_INSTANCE_MAP__PROPERTY_NAME = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_PropertyName();
    public static final EAttribute RESOURCE_INSTANCE_MAP__PROPERTY_TYPE = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_PropertyType();
    public static final EAttribute RESOURCE_INSTANCE_MAP__RI_NAME = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_RiName();
    public static final EAttribute RESOURCE_INSTANCE_MAP__GC_QNAME = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_GcQName();
    public static final EAttribute RESOURCE_INSTANCE_MAP__ENV_NAME = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_EnvName();
    public static final EAttribute RESOURCE_INSTANCE_MAP__NODE_NAME = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_NodeName();
    public static final EAttribute RESOURCE_INSTANCE_MAP__NODE_ID = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_NodeId();
    public static final EAttribute RESOURCE_INSTANCE_MAP__NODE_GO_ID = GCRuntimePackage.eINSTANCE.getResourceInstanceMap_NodeGOId();
  }
}
