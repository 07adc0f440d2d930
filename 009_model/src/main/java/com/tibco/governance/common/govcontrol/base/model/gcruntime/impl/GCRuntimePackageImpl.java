/*
 * Builds and serves the runtime metadata for two model classes: BundledGCInstance, with thirteen
 * attributes, and ResourceInstanceMap, with nine. The static init method obtains the package
 * instance and runs createPackageContents, which allocates the classes and attributes by numeric
 * ID. It then runs initializePackageContents, which names them, gives them types and bounds, and
 * attaches persistence annotations, and finally freezes the package. The per-attribute getters
 * read each class's feature list by position. Each position must therefore match both the order in
 * which createPackageContents creates attributes and the feature IDs that instance classes use in
 * their switches and notifications.
 */
package com.tibco.governance.common.govcontrol.base.model.gcruntime.impl;

import com.tibco.governance.common.govcontrol.base.model.gcruntime.BundledGCInstance;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.GCRuntimeFactory;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.GCRuntimePackage;
import com.tibco.governance.common.govcontrol.base.model.gcruntime.ResourceInstanceMap;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class GCRuntimePackageImpl extends EPackageImpl implements GCRuntimePackage {
	/**
	 * Null until createPackageContents runs; every getBundledGCInstance getter below dereferences
	 * it, so calling them earlier throws NullPointerException.
	 */
	private EClass bundledGCInstanceEClass = null;

	/**
	 * Same rule as the field above, for ResourceInstanceMap; its class ID is 1, while
	 * BundledGCInstance has class ID 0.
	 */
	private EClass resourceInstanceMapEClass = null;

	/**
	 * Private, so init is the only way to obtain an instance; the namespace URI and the factory
	 * singleton are handed to the EMF superclass.
	 */
	private GCRuntimePackageImpl() {
		super("http://xsd.tns.tibco.com/governance/models/gcruntime", GCRuntimeFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all callers: once true, init skips construction and only looks the
	 * package up in the global registry.
	 */
	private static boolean isInited = false;

	public static GCRuntimePackage init() {
		// Repeat calls return whatever the global package registry holds under this namespace URI,
		// cast to GCRuntimePackage.
		if (isInited) return (GCRuntimePackage)EPackage.Registry.INSTANCE.getEPackage("http://xsd.tns.tibco.com/governance/models/gcruntime");

		// Reuses an instance already registered under the URI if it is of this implementation
		// class; otherwise it constructs a new one, so any other object registered there is
		// ignored.
		GCRuntimePackageImpl theGCRuntimePackage = (GCRuntimePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://xsd.tns.tibco.com/governance/models/gcruntime") instanceof GCRuntimePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://xsd.tns.tibco.com/governance/models/gcruntime") : new GCRuntimePackageImpl());

		// Set before the contents are built, so a nested init call made during building returns at
		// once instead of recursing.
		isInited = true;

		// Touching the XML type package forces its initialization, so the registry lookup in
		// initializePackageContents finds it and its QName type is ready for the QName attributes.
		XMLTypePackage.eINSTANCE.eClass();

		// Creation must come before initialization, because initialization fetches attributes by
		// index through the getters, and those only resolve once the attributes exist.
		theGCRuntimePackage.createPackageContents();

		theGCRuntimePackage.initializePackageContents();

		// Marks the package and its contents frozen, so the metadata should not be altered after
		// init returns.
		theGCRuntimePackage.freeze();

		return theGCRuntimePackage;
	}

	public EClass getBundledGCInstance() {
		return bundledGCInstanceEClass;
	}

	public EAttribute getBundledGCInstance_GcUuid() {
		// Index 0 matches createEAttribute(bundledGCInstanceEClass, 0), and the getters that
		// follow use indexes 1 through 12 the same way; reordering the creation calls would make
		// every getter return the wrong attribute.
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBundledGCInstance_GcQName() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getBundledGCInstance_GcUri() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getBundledGCInstance_GoUri() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getBundledGCInstance_RcUri() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getBundledGCInstance_TemplateQName() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getBundledGCInstance_TemplateVersion() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getBundledGCInstance_EnvName() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getBundledGCInstance_NodeName() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getBundledGCInstance_Status() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getBundledGCInstance_LastStatusTime() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getBundledGCInstance_LastReportedStatus() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getBundledGCInstance_LastReportedStatusTime() {
		return (EAttribute)bundledGCInstanceEClass.getEStructuralFeatures().get(12);
	}

	public EClass getResourceInstanceMap() {
		return resourceInstanceMapEClass;
	}

	public EAttribute getResourceInstanceMap_GcUuid() {
		// Positions 0 to 8 for ResourceInstanceMap match the feature IDs used in
		// ResourceInstanceMapImpl's switches and notifications; for example, position 7 is nodeId
		// in both places.
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getResourceInstanceMap_PropertyName() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getResourceInstanceMap_PropertyType() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getResourceInstanceMap_RiName() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getResourceInstanceMap_GcQName() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getResourceInstanceMap_EnvName() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getResourceInstanceMap_NodeName() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getResourceInstanceMap_NodeId() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getResourceInstanceMap_NodeGOId() {
		return (EAttribute)resourceInstanceMapEClass.getEStructuralFeatures().get(8);
	}

	public GCRuntimeFactory getGCRuntimeFactory() {
		// The factory is the one passed to the constructor, so the cast holds for any instance
		// built by init.
		return (GCRuntimeFactory)getEFactoryInstance();
	}

	/**
	 * Guard that makes createPackageContents run only once per instance.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates empty EClass and EAttribute objects that carry only IDs; names, types and bounds
	 * are filled in later by initializePackageContents.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		bundledGCInstanceEClass = createEClass(0);
		// Attribute IDs 0 to 12 define the positions read by the getBundledGCInstance getters;
		// adding an attribute means appending a new ID here and a getter at the matching index.
		createEAttribute(bundledGCInstanceEClass, 0);
		createEAttribute(bundledGCInstanceEClass, 1);
		createEAttribute(bundledGCInstanceEClass, 2);
		createEAttribute(bundledGCInstanceEClass, 3);
		createEAttribute(bundledGCInstanceEClass, 4);
		createEAttribute(bundledGCInstanceEClass, 5);
		createEAttribute(bundledGCInstanceEClass, 6);
		createEAttribute(bundledGCInstanceEClass, 7);
		createEAttribute(bundledGCInstanceEClass, 8);
		createEAttribute(bundledGCInstanceEClass, 9);
		createEAttribute(bundledGCInstanceEClass, 10);
		createEAttribute(bundledGCInstanceEClass, 11);
		createEAttribute(bundledGCInstanceEClass, 12);

		// Class ID 1; its nine attribute IDs, 0 to 8, follow the same pattern.
		resourceInstanceMapEClass = createEClass(1);
		createEAttribute(resourceInstanceMapEClass, 0);
		createEAttribute(resourceInstanceMapEClass, 1);
		createEAttribute(resourceInstanceMapEClass, 2);
		createEAttribute(resourceInstanceMapEClass, 3);
		createEAttribute(resourceInstanceMapEClass, 4);
		createEAttribute(resourceInstanceMapEClass, 5);
		createEAttribute(resourceInstanceMapEClass, 6);
		createEAttribute(resourceInstanceMapEClass, 7);
		createEAttribute(resourceInstanceMapEClass, 8);
	}

	/**
	 * Separate from isCreated, so initialization also runs at most once even when it is called
	 * directly rather than through init.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("gcruntime");
		setNsPrefix("gcruntime");
		setNsURI("http://xsd.tns.tibco.com/governance/models/gcruntime");

		// Fetched from the registry; the eClass call in init ensures the package is registered by
		// this point.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Binds the metadata to the BundledGCInstance interface and marks the class as neither
		// abstract nor an interface, so instances can be created.
		initEClass(bundledGCInstanceEClass, BundledGCInstance.class, "BundledGCInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1..1 make gcUuid required and single-valued. The first nine attributes follow
		// this pattern; from index 9 on, status and the three time and status fields use lower
		// bound 0 and are optional.
		initEAttribute(getBundledGCInstance_GcUuid(), ecorePackage.getEString(), "gcUuid", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// QName-typed attributes take their data type from the XML type package rather than from
		// the Ecore package.
		initEAttribute(getBundledGCInstance_GcQName(), theXMLTypePackage.getQName(), "gcQName", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_GcUri(), ecorePackage.getEString(), "gcUri", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_GoUri(), ecorePackage.getEString(), "goUri", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_RcUri(), ecorePackage.getEString(), "rcUri", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_TemplateQName(), theXMLTypePackage.getQName(), "templateQName", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_TemplateVersion(), ecorePackage.getEString(), "templateVersion", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_EnvName(), ecorePackage.getEString(), "envName", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_NodeName(), ecorePackage.getEString(), "nodeName", null, 1, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_Status(), ecorePackage.getEString(), "status", null, 0, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Time fields use EDate, so their values are java.util.Date objects.
		initEAttribute(getBundledGCInstance_LastStatusTime(), ecorePackage.getEDate(), "lastStatusTime", null, 0, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_LastReportedStatus(), ecorePackage.getEString(), "lastReportedStatus", null, 0, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBundledGCInstance_LastReportedStatusTime(), ecorePackage.getEDate(), "lastReportedStatusTime", null, 0, 1, BundledGCInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resourceInstanceMapEClass, ResourceInstanceMap.class, "ResourceInstanceMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// In ResourceInstanceMap, propertyType, envName, nodeName and nodeGOId have lower bound 0,
		// and the other five attributes are required.
		initEAttribute(getResourceInstanceMap_GcUuid(), ecorePackage.getEString(), "gcUuid", null, 1, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceInstanceMap_PropertyName(), ecorePackage.getEString(), "propertyName", null, 1, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceInstanceMap_PropertyType(), theXMLTypePackage.getQName(), "propertyType", null, 0, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceInstanceMap_RiName(), ecorePackage.getEString(), "riName", null, 1, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceInstanceMap_GcQName(), theXMLTypePackage.getQName(), "gcQName", null, 1, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceInstanceMap_EnvName(), ecorePackage.getEString(), "envName", null, 0, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceInstanceMap_NodeName(), ecorePackage.getEString(), "nodeName", null, 0, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// nodeId and nodeGOId are ELong attributes, held as primitive long fields in
		// ResourceInstanceMapImpl with 0 as their default.
		initEAttribute(getResourceInstanceMap_NodeId(), ecorePackage.getELong(), "nodeId", null, 1, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResourceInstanceMap_NodeGOId(), ecorePackage.getELong(), "nodeGOId", null, 0, 1, ResourceInstanceMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://xsd.tns.tibco.com/governance/models/gcruntime");

		// Create annotations
		// teneo.hibernate
		createTeneoAnnotations();
	}

	/**
	 * Attaches persistence hints under the teneo.hibernate source. Each string array is read as
	 * key/value pairs; here the single key is appInfo and its value is Hibernate annotation text.
	 */
	protected void createTeneoAnnotations() {
		String source = "teneo.hibernate";		
		// On the package itself: declares an identifier generator with the assigned strategy, so
		// identifiers are supplied by the application rather than produced by the database.
		addAnnotation
		  (this, 
		   source, 
		   new String[] {
			 "appInfo",
			 "@GenericGenerator(name=\"assigned\", strategy = \"assigned\")"
		   });
		// The three URI attributes get an explicit string type and a non-null column of length
		// 1024; all other attributes keep the default mapping.
		addAnnotation
		  (getBundledGCInstance_GcUri(), 
		   source, 
		   new String[] {
			 "appInfo",
			 "@Type(type=\"string\") @Column(length=\"1024\" nullable=\"false\")"
		   });
		addAnnotation
		  (getBundledGCInstance_GoUri(), 
		   source, 
		   new String[] {
			 "appInfo",
			 "@Type(type=\"string\") @Column(length=\"1024\" nullable=\"false\")"
		   });
		addAnnotation
		  (getBundledGCInstance_RcUri(), 
		   source, 
		   new String[] {
			 "appInfo",
			 "@Type(type=\"string\") @Column(length=\"1024\" nullable=\"false\")"
		   });
	}

} // GCRuntimePackageImpl
