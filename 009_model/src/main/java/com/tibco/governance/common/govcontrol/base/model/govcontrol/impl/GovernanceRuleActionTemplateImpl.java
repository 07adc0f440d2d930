package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction;

import java.sql.Blob;
import java.util.Collection;
import java.util.Date;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '
 * <em><b>Governance Rule Action Template</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getUuid <em>Uuid</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getCreatedBy <em>Created By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getCreatedOn <em>Created On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getModifiedBy <em>Modified By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getModifiedOn <em>Modified On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getImplementationId <em>Implementation Id</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getAppTemplate <em>App Template</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getProvidedIntents <em>Provided Intents</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getSpecVersion <em>Spec Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getImplVersion <em>Impl Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#isBuiltIn <em>Built In</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getConfigFragment <em>Config Fragment</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getXformProcessor <em>Xform Processor</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#isUseWSPolicySchema <em>Use WS Policy Schema</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getResourcePath <em>Resource Path</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getSchemaResourcePath <em>Schema Resource Path</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getParameterGroups <em>Parameter Groups</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getNsPrefixMaps <em>Ns Prefix Maps</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getAllowedEnforcementPlacements <em>Allowed Enforcement Placements</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getMergeKey <em>Merge Key</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getMergePlacement <em>Merge Placement</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl#getMergeCardinality <em>Merge Cardinality</em>}</li>
 * </ul>
 * </p>
 */
public class GovernanceRuleActionTemplateImpl extends TemplateImpl implements
		GovernanceRuleActionTemplate {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUuid() <em>Uuid</em>}' attribute.
	 * 
	 * @see #getUuid()
	 */
	protected static final String UUID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUuid() <em>Uuid</em>}' attribute.
	 * 
	 * @see #getUuid()
	 */
	protected String uuid = UUID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute.
	 * 
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute.
	 * 
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
	 * @see #getCreatedBy()
	 */
	protected static final String CREATED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
	 * @see #getCreatedBy()
	 */
	protected String createdBy = CREATED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreatedOn() <em>Created On</em>}' attribute.
	 * @see #getCreatedOn()
	 */
	protected static final Date CREATED_ON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreatedOn() <em>Created On</em>}' attribute.
	 * @see #getCreatedOn()
	 */
	protected Date createdOn = CREATED_ON_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedBy() <em>Modified By</em>}' attribute.
	 * @see #getModifiedBy()
	 */
	protected static final String MODIFIED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifiedBy() <em>Modified By</em>}' attribute.
	 * @see #getModifiedBy()
	 */
	protected String modifiedBy = MODIFIED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedOn() <em>Modified On</em>}' attribute.
	 * @see #getModifiedOn()
	 */
	protected static final Date MODIFIED_ON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifiedOn() <em>Modified On</em>}' attribute.
	 * @see #getModifiedOn()
	 */
	protected Date modifiedOn = MODIFIED_ON_EDEFAULT;

	/**
	 * The default value of the '{@link #getImplementationId() <em>Implementation Id</em>}' attribute.
	 * @see #getImplementationId()
	 */
	protected static final QName IMPLEMENTATION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImplementationId() <em>Implementation Id</em>}' attribute.
	 * @see #getImplementationId()
	 */
	protected QName implementationId = IMPLEMENTATION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getAppTemplate() <em>App Template</em>}' attribute.
	 * @see #getAppTemplate()
	 */
	protected static final String APP_TEMPLATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAppTemplate() <em>App Template</em>}' attribute.
	 * @see #getAppTemplate()
	 */
	protected String appTemplate = APP_TEMPLATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProvidedIntents() <em>Provided Intents</em>}' attribute list.
	 * @see #getProvidedIntents()
	 */
	protected EList<QName> providedIntents;

	/**
	 * The default value of the '{@link #getSpecVersion() <em>Spec Version</em>}' attribute.
	 * @see #getSpecVersion()
	 */
	protected static final String SPEC_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSpecVersion() <em>Spec Version</em>}' attribute.
	 * @see #getSpecVersion()
	 */
	protected String specVersion = SPEC_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getImplVersion() <em>Impl Version</em>}' attribute.
	 * @see #getImplVersion()
	 */
	protected static final String IMPL_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImplVersion() <em>Impl Version</em>}' attribute.
	 * @see #getImplVersion()
	 */
	protected String implVersion = IMPL_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isBuiltIn() <em>Built In</em>}' attribute.
	 * @see #isBuiltIn()
	 */
	protected static final boolean BUILT_IN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBuiltIn() <em>Built In</em>}' attribute.
	 * @see #isBuiltIn()
	 */
	protected boolean builtIn = BUILT_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConfigFragment() <em>Config Fragment</em>}' attribute.
	 * @see #getConfigFragment()
	 */
	protected static final Blob CONFIG_FRAGMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfigFragment() <em>Config Fragment</em>}' attribute.
	 * @see #getConfigFragment()
	 */
	protected Blob configFragment = CONFIG_FRAGMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getXformProcessor() <em>Xform Processor</em>}' attribute.
	 * @see #getXformProcessor()
	 */
	protected static final String XFORM_PROCESSOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXformProcessor() <em>Xform Processor</em>}' attribute.
	 * @see #getXformProcessor()
	 */
	protected String xformProcessor = XFORM_PROCESSOR_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseWSPolicySchema() <em>Use WS Policy Schema</em>}' attribute.
	 * @see #isUseWSPolicySchema()
	 */
	protected static final boolean USE_WS_POLICY_SCHEMA_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUseWSPolicySchema() <em>Use WS Policy Schema</em>}' attribute.
	 * @see #isUseWSPolicySchema()
	 */
	protected boolean useWSPolicySchema = USE_WS_POLICY_SCHEMA_EDEFAULT;

	/**
	 * The default value of the '{@link #getResourcePath() <em>Resource Path</em>}' attribute.
	 * @see #getResourcePath()
	 */
	protected static final String RESOURCE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResourcePath() <em>Resource Path</em>}' attribute.
	 * @see #getResourcePath()
	 */
	protected String resourcePath = RESOURCE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getSchemaResourcePath() <em>Schema Resource Path</em>}' attribute.
	 * @see #getSchemaResourcePath()
	 */
	protected static final String SCHEMA_RESOURCE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSchemaResourcePath() <em>Schema Resource Path</em>}' attribute.
	 * @see #getSchemaResourcePath()
	 */
	protected String schemaResourcePath = SCHEMA_RESOURCE_PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameterGroups() <em>Parameter Groups</em>}' containment reference list.
	 * @see #getParameterGroups()
	 */
	protected EList<ParameterGroup> parameterGroups;

	/**
	 * The cached value of the '{@link #getNsPrefixMaps() <em>Ns Prefix Maps</em>}' containment reference list.
	 * @see #getNsPrefixMaps()
	 */
	protected EList<PrefixMap> nsPrefixMaps;

	/**
	 * The cached value of the '{@link #getAllowedEnforcementPlacements() <em>Allowed Enforcement Placements</em>}' containment reference list.
	 * @see #getAllowedEnforcementPlacements()
	 */
	protected EList<EnforcementPlacement> allowedEnforcementPlacements;

	/**
	 * The default value of the '{@link #getMergeKey() <em>Merge Key</em>}' attribute.
	 * @see #getMergeKey()
	 */
	protected static final QName MERGE_KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMergeKey() <em>Merge Key</em>}' attribute.
	 * @see #getMergeKey()
	 */
	protected QName mergeKey = MERGE_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMergePlacement() <em>Merge Placement</em>}' attribute.
	 * @see #getMergePlacement()
	 */
	protected static final String MERGE_PLACEMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMergePlacement() <em>Merge Placement</em>}' attribute.
	 * @see #getMergePlacement()
	 */
	protected String mergePlacement = MERGE_PLACEMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMergeCardinality() <em>Merge Cardinality</em>}' attribute.
	 * @see #getMergeCardinality()
	 */
	protected static final String MERGE_CARDINALITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMergeCardinality() <em>Merge Cardinality</em>}' attribute.
	 * @see #getMergeCardinality()
	 */
	protected String mergeCardinality = MERGE_CARDINALITY_EDEFAULT;

	/**
	 * Protected, so instances are expected to come from the package's factory and not from outside
	 * callers.
	 */
	protected GovernanceRuleActionTemplateImpl() {
		super();
	}

	/**
	 * Ties this instance to its metaclass. Reflection, serialization and feature IDs all resolve
	 * against this EClass.
	 */
	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.GOVERNANCE_RULE_ACTION_TEMPLATE;
	}

	public String getName() {
		return name;
	}

	/**
	 * Every setter follows the same order: keep the old value, assign the new one, then notify
	 * only if there are listeners. The notification carries both values, and the feature ID passed
	 * must equal the one eGet uses for this attribute. The setter notifies even when the new value
	 * equals the old one.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldName, name));
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String newUuid) {
		String oldUuid = uuid;
		uuid = newUuid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldUuid, uuid));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDescription, description));
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String newCreatedBy) {
		String oldCreatedBy = createdBy;
		createdBy = newCreatedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldCreatedBy, createdBy));
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date newCreatedOn) {
		Date oldCreatedOn = createdOn;
		createdOn = newCreatedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCreatedOn, createdOn));
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String newModifiedBy) {
		String oldModifiedBy = modifiedBy;
		modifiedBy = newModifiedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldModifiedBy, modifiedBy));
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date newModifiedOn) {
		Date oldModifiedOn = modifiedOn;
		modifiedOn = newModifiedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldModifiedOn, modifiedOn));
	}

	public QName getImplementationId() {
		return implementationId;
	}

	public void setImplementationId(QName newImplementationId) {
		QName oldImplementationId = implementationId;
		implementationId = newImplementationId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldImplementationId, implementationId));
	}

	public String getAppTemplate() {
		return appTemplate;
	}

	public void setAppTemplate(String newAppTemplate) {
		String oldAppTemplate = appTemplate;
		appTemplate = newAppTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldAppTemplate, appTemplate));
	}

	/**
	 * Lazily created, and owned by this object through feature ID 22. Adding QNames to it raises
	 * EMF notifications like a setter would.
	 */
	public EList<QName> getProvidedIntents() {
		if (providedIntents == null) {
			providedIntents = new EDataTypeEList<QName>(QName.class, this, 22);
		}
		return providedIntents;
	}

	public String getSpecVersion() {
		return specVersion;
	}

	public void setSpecVersion(String newSpecVersion) {
		String oldSpecVersion = specVersion;
		specVersion = newSpecVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldSpecVersion, specVersion));
	}

	public String getImplVersion() {
		return implVersion;
	}

	public void setImplVersion(String newImplVersion) {
		String oldImplVersion = implVersion;
		implVersion = newImplVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldImplVersion, implVersion));
	}

	public boolean isBuiltIn() {
		return builtIn;
	}

	/**
	 * The notification is built with primitive old and new values, so listeners receive them as
	 * booleans.
	 */
	public void setBuiltIn(boolean newBuiltIn) {
		boolean oldBuiltIn = builtIn;
		builtIn = newBuiltIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldBuiltIn, builtIn));
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldInstanceName, instanceName));
	}

	public Blob getConfigFragment() {
		return configFragment;
	}

	/**
	 * The Blob is stored by reference. The notification and eIsSet compare references only, never
	 * content.
	 */
	public void setConfigFragment(Blob newConfigFragment) {
		Blob oldConfigFragment = configFragment;
		configFragment = newConfigFragment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldConfigFragment, configFragment));
	}

	public String getXformProcessor() {
		return xformProcessor;
	}

	public void setXformProcessor(String newXformProcessor) {
		String oldXformProcessor = xformProcessor;
		xformProcessor = newXformProcessor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldXformProcessor, xformProcessor));
	}

	public boolean isUseWSPolicySchema() {
		return useWSPolicySchema;
	}

	public void setUseWSPolicySchema(boolean newUseWSPolicySchema) {
		boolean oldUseWSPolicySchema = useWSPolicySchema;
		useWSPolicySchema = newUseWSPolicySchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldUseWSPolicySchema, useWSPolicySchema));
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String newResourcePath) {
		String oldResourcePath = resourcePath;
		resourcePath = newResourcePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldResourcePath, resourcePath));
	}

	public String getSchemaResourcePath() {
		return schemaResourcePath;
	}

	public void setSchemaResourcePath(String newSchemaResourcePath) {
		String oldSchemaResourcePath = schemaResourcePath;
		schemaResourcePath = newSchemaResourcePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldSchemaResourcePath, schemaResourcePath));
	}

	/**
	 * A containment list. Adding a ParameterGroup makes this object its container and takes it out
	 * of any earlier container. Feature ID 32 must match the case in eInverseRemove.
	 */
	public EList<ParameterGroup> getParameterGroups() {
		if (parameterGroups == null) {
			parameterGroups = new EObjectContainmentEList<ParameterGroup>(ParameterGroup.class, this, 32);
		}
		return parameterGroups;
	}

	/**
	 * A containment list under feature ID 33. The same reparenting rules apply as for the
	 * parameter groups.
	 */
	public EList<PrefixMap> getNsPrefixMaps() {
		if (nsPrefixMaps == null) {
			nsPrefixMaps = new EObjectContainmentEList<PrefixMap>(PrefixMap.class, this, 33);
		}
		return nsPrefixMaps;
	}

	/**
	 * A containment list under feature ID 34. The same reparenting rules apply as for the
	 * parameter groups.
	 */
	public EList<EnforcementPlacement> getAllowedEnforcementPlacements() {
		if (allowedEnforcementPlacements == null) {
			allowedEnforcementPlacements = new EObjectContainmentEList<EnforcementPlacement>(EnforcementPlacement.class, this, 34);
		}
		return allowedEnforcementPlacements;
	}

	public QName getMergeKey() {
		return mergeKey;
	}

	public void setMergeKey(QName newMergeKey) {
		QName oldMergeKey = mergeKey;
		mergeKey = newMergeKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldMergeKey, mergeKey));
	}

	public String getMergePlacement() {
		return mergePlacement;
	}

	public void setMergePlacement(String newMergePlacement) {
		String oldMergePlacement = mergePlacement;
		mergePlacement = newMergePlacement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldMergePlacement, mergePlacement));
	}

	public String getMergeCardinality() {
		return mergeCardinality;
	}

	public void setMergeCardinality(String newMergeCardinality) {
		String oldMergeCardinality = mergeCardinality;
		mergeCardinality = newMergeCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldMergeCardinality, mergeCardinality));
	}

	/**
	 * Only the three containment lists need inverse handling here. When a contained
	 * ParameterGroup, PrefixMap or EnforcementPlacement is moved to another container, EMF calls
	 * this to take it out of the old list without a second notification round.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 32:
				// Calling the getter instead of the field makes sure the list exists, since it is
				// created lazily and may still be null.
				return ((InternalEList<?>)getParameterGroups()).basicRemove(otherEnd, msgs);
			case 33:
				return ((InternalEList<?>)getNsPrefixMaps()).basicRemove(otherEnd, msgs);
			case 34:
				return ((InternalEList<?>)getAllowedEnforcementPlacements()).basicRemove(otherEnd, msgs);
		}
		// IDs below 32 and the non-containment features are not owned here, so they go to
		// TemplateImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature ID. IDs 13..37 are this class's own features, and every lower ID
	 * belongs to TemplateImpl and is passed up. The numbers must match GovcontrolPackage and the
	 * constants used in each setter's notification.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				return getName();
			case 14:
				return getUuid();
			case 15:
				return getDescription();
			case 16:
				return getCreatedBy();
			case 17:
				return getCreatedOn();
			case 18:
				return getModifiedBy();
			case 19:
				return getModifiedOn();
			case 20:
				return getImplementationId();
			case 21:
				return getAppTemplate();
			// The list getters create an empty list on first access, so a reflective read never
			// gives null for a list feature.
			case 22:
				return getProvidedIntents();
			case 23:
				return getSpecVersion();
			case 24:
				return getImplVersion();
			// The primitive boolean is boxed because eGet returns Object.
			case 25:
				return isBuiltIn() ? Boolean.TRUE : Boolean.FALSE;
			case 26:
				return getInstanceName();
			case 27:
				return getConfigFragment();
			case 28:
				return getXformProcessor();
			case 29:
				return isUseWSPolicySchema() ? Boolean.TRUE : Boolean.FALSE;
			case 30:
				return getResourcePath();
			case 31:
				return getSchemaResourcePath();
			case 32:
				return getParameterGroups();
			case 33:
				return getNsPrefixMaps();
			case 34:
				return getAllowedEnforcementPlacements();
			case 35:
				return getMergeKey();
			case 36:
				return getMergePlacement();
			case 37:
				return getMergeCardinality();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. Single-valued features go through their setters so listeners are notified.
	 * A list feature is replaced by clearing it and adding every element of newValue. newValue
	 * must then be a Collection, or the cast fails with ClassCastException. A null newValue for a
	 * list makes addAll throw NullPointerException after the list has already been cleared.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				setName((String)newValue);
				return;
			case 14:
				setUuid((String)newValue);
				return;
			case 15:
				setDescription((String)newValue);
				return;
			case 16:
				setCreatedBy((String)newValue);
				return;
			case 17:
				setCreatedOn((Date)newValue);
				return;
			case 18:
				setModifiedBy((String)newValue);
				return;
			case 19:
				setModifiedOn((Date)newValue);
				return;
			case 20:
				setImplementationId((QName)newValue);
				return;
			case 21:
				setAppTemplate((String)newValue);
				return;
			// Clearing before addAll gives replace semantics. Without it the new intents would be
			// appended to the old ones.
			case 22:
				getProvidedIntents().clear();
				getProvidedIntents().addAll((Collection<? extends QName>)newValue);
				return;
			case 23:
				setSpecVersion((String)newValue);
				return;
			case 24:
				setImplVersion((String)newValue);
				return;
			// Unboxing a null Boolean here throws NullPointerException. To return the flag to
			// false, use eUnset.
			case 25:
				setBuiltIn((Boolean)newValue);
				return;
			case 26:
				setInstanceName((String)newValue);
				return;
			case 27:
				setConfigFragment((Blob)newValue);
				return;
			case 28:
				setXformProcessor((String)newValue);
				return;
			case 29:
				setUseWSPolicySchema((Boolean)newValue);
				return;
			case 30:
				setResourcePath((String)newValue);
				return;
			case 31:
				setSchemaResourcePath((String)newValue);
				return;
			// For containment lists, addAll also reparents each group, so it is removed from
			// whatever container held it before.
			case 32:
				getParameterGroups().clear();
				getParameterGroups().addAll((Collection<? extends ParameterGroup>)newValue);
				return;
			case 33:
				getNsPrefixMaps().clear();
				getNsPrefixMaps().addAll((Collection<? extends PrefixMap>)newValue);
				return;
			case 34:
				getAllowedEnforcementPlacements().clear();
				getAllowedEnforcementPlacements().addAll((Collection<? extends EnforcementPlacement>)newValue);
				return;
			case 35:
				setMergeKey((QName)newValue);
				return;
			case 36:
				setMergePlacement((String)newValue);
				return;
			case 37:
				setMergeCardinality((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature to its EDEFAULT value through the setter, so a notification still fires.
	 * List features are only cleared, not dropped back to null, so the list instance survives an
	 * unset.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 13:
				setName(NAME_EDEFAULT);
				return;
			case 14:
				setUuid(UUID_EDEFAULT);
				return;
			case 15:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 16:
				setCreatedBy(CREATED_BY_EDEFAULT);
				return;
			case 17:
				setCreatedOn(CREATED_ON_EDEFAULT);
				return;
			case 18:
				setModifiedBy(MODIFIED_BY_EDEFAULT);
				return;
			case 19:
				setModifiedOn(MODIFIED_ON_EDEFAULT);
				return;
			case 20:
				setImplementationId(IMPLEMENTATION_ID_EDEFAULT);
				return;
			case 21:
				setAppTemplate(APP_TEMPLATE_EDEFAULT);
				return;
			case 22:
				getProvidedIntents().clear();
				return;
			case 23:
				setSpecVersion(SPEC_VERSION_EDEFAULT);
				return;
			case 24:
				setImplVersion(IMPL_VERSION_EDEFAULT);
				return;
			case 25:
				setBuiltIn(BUILT_IN_EDEFAULT);
				return;
			case 26:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case 27:
				setConfigFragment(CONFIG_FRAGMENT_EDEFAULT);
				return;
			case 28:
				setXformProcessor(XFORM_PROCESSOR_EDEFAULT);
				return;
			case 29:
				setUseWSPolicySchema(USE_WS_POLICY_SCHEMA_EDEFAULT);
				return;
			case 30:
				setResourcePath(RESOURCE_PATH_EDEFAULT);
				return;
			case 31:
				setSchemaResourcePath(SCHEMA_RESOURCE_PATH_EDEFAULT);
				return;
			case 32:
				getParameterGroups().clear();
				return;
			case 33:
				getNsPrefixMaps().clear();
				return;
			case 34:
				getAllowedEnforcementPlacements().clear();
				return;
			case 35:
				setMergeKey(MERGE_KEY_EDEFAULT);
				return;
			case 36:
				setMergePlacement(MERGE_PLACEMENT_EDEFAULT);
				return;
			case 37:
				setMergeCardinality(MERGE_CARDINALITY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. Single-valued features compare against
	 * the EDEFAULT constant, which is null for every object type here, so any non-null value
	 * counts as set, even an empty string. Booleans count as set only when true. Lists count as
	 * set only when they have been created and are non-empty. These rules decide which features
	 * serialization writes out.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 14:
				return UUID_EDEFAULT == null ? uuid != null : !UUID_EDEFAULT.equals(uuid);
			case 15:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 16:
				return CREATED_BY_EDEFAULT == null ? createdBy != null : !CREATED_BY_EDEFAULT.equals(createdBy);
			case 17:
				return CREATED_ON_EDEFAULT == null ? createdOn != null : !CREATED_ON_EDEFAULT.equals(createdOn);
			case 18:
				return MODIFIED_BY_EDEFAULT == null ? modifiedBy != null : !MODIFIED_BY_EDEFAULT.equals(modifiedBy);
			case 19:
				return MODIFIED_ON_EDEFAULT == null ? modifiedOn != null : !MODIFIED_ON_EDEFAULT.equals(modifiedOn);
			case 20:
				return IMPLEMENTATION_ID_EDEFAULT == null ? implementationId != null : !IMPLEMENTATION_ID_EDEFAULT.equals(implementationId);
			case 21:
				return APP_TEMPLATE_EDEFAULT == null ? appTemplate != null : !APP_TEMPLATE_EDEFAULT.equals(appTemplate);
			case 22:
				// The field is read directly instead of through the getter, so checking does not
				// create an empty list as a side effect.
				return providedIntents != null && !providedIntents.isEmpty();
			case 23:
				return SPEC_VERSION_EDEFAULT == null ? specVersion != null : !SPEC_VERSION_EDEFAULT.equals(specVersion);
			case 24:
				return IMPL_VERSION_EDEFAULT == null ? implVersion != null : !IMPL_VERSION_EDEFAULT.equals(implVersion);
			case 25:
				return builtIn != BUILT_IN_EDEFAULT;
			case 26:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case 27:
				return CONFIG_FRAGMENT_EDEFAULT == null ? configFragment != null : !CONFIG_FRAGMENT_EDEFAULT.equals(configFragment);
			case 28:
				return XFORM_PROCESSOR_EDEFAULT == null ? xformProcessor != null : !XFORM_PROCESSOR_EDEFAULT.equals(xformProcessor);
			case 29:
				return useWSPolicySchema != USE_WS_POLICY_SCHEMA_EDEFAULT;
			case 30:
				return RESOURCE_PATH_EDEFAULT == null ? resourcePath != null : !RESOURCE_PATH_EDEFAULT.equals(resourcePath);
			case 31:
				return SCHEMA_RESOURCE_PATH_EDEFAULT == null ? schemaResourcePath != null : !SCHEMA_RESOURCE_PATH_EDEFAULT.equals(schemaResourcePath);
			case 32:
				return parameterGroups != null && !parameterGroups.isEmpty();
			case 33:
				return nsPrefixMaps != null && !nsPrefixMaps.isEmpty();
			case 34:
				return allowedEnforcementPlacements != null && !allowedEnforcementPlacements.isEmpty();
			case 35:
				return MERGE_KEY_EDEFAULT == null ? mergeKey != null : !MERGE_KEY_EDEFAULT.equals(mergeKey);
			case 36:
				return MERGE_PLACEMENT_EDEFAULT == null ? mergePlacement != null : !MERGE_PLACEMENT_EDEFAULT.equals(mergePlacement);
			case 37:
				return MERGE_CARDINALITY_EDEFAULT == null ? mergeCardinality != null : !MERGE_CARDINALITY_EDEFAULT.equals(mergeCardinality);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs onto the IDs the same features have in the BaseAction and
	 * XMLConfiguredAction interfaces. BaseAction covers 13..26 as 0..13, an offset of 13 (e.g. 20
	 * implementationId becomes 7). XMLConfiguredAction covers 27..31 as 14..18, the same offset of
	 * 13. IDs outside a block give -1, meaning the feature is not part of that interface.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// The BaseAction block has to stay contiguous with the XMLConfiguredAction block that
		// follows it, since the latter starts at base ID 14, right after BaseAction's last ID 13.
		if (baseClass == BaseAction.class) {
			switch (derivedFeatureID) {
				case 13: return 0;
				case 14: return 1;
				case 15: return 2;
				case 16: return 3;
				case 17: return 4;
				case 18: return 5;
				case 19: return 6;
				case 20: return 7;
				case 21: return 8;
				case 22: return 9;
				case 23: return 10;
				case 24: return 11;
				case 25: return 12;
				case 26: return 13;
				default: return -1;
			}
		}
		if (baseClass == XMLConfiguredAction.class) {
			switch (derivedFeatureID) {
				case 27: return 14;
				case 28: return 15;
				case 29: return 16;
				case 30: return 17;
				case 31: return 18;
				default: return -1;
			}
		}
		// Any other base class, including TemplateImpl's own features below 13, is left to the
		// superclass mapping.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: turns a BaseAction or XMLConfiguredAction feature ID
	 * back into this class's ID, e.g. BaseAction 9 becomes 22 (providedIntents) and
	 * XMLConfiguredAction 16 becomes 29 (useWSPolicySchema). The two methods must stay exact
	 * mirrors, or reflective access through an interface would reach the wrong field.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == BaseAction.class) {
			switch (baseFeatureID) {
				case 0: return 13;
				case 1: return 14;
				case 2: return 15;
				case 3: return 16;
				case 4: return 17;
				case 5: return 18;
				case 6: return 19;
				case 7: return 20;
				case 8: return 21;
				case 9: return 22;
				case 10: return 23;
				case 11: return 24;
				case 12: return 25;
				case 13: return 26;
				default: return -1;
			}
		}
		if (baseClass == XMLConfiguredAction.class) {
			switch (baseFeatureID) {
				case 14: return 27;
				case 15: return 28;
				case 16: return 29;
				case 17: return 30;
				case 18: return 31;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * The listing covers every attribute, including the providedIntents list, but leaves out the
	 * three containment lists. A proxy shows only the superclass form, since its fields have not
	 * been loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// StringBuffer synchronizes internally. This only affects speed here, because the buffer
		// never leaves the method.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", uuid: ");
		result.append(uuid);
		result.append(", description: ");
		result.append(description);
		result.append(", createdBy: ");
		result.append(createdBy);
		result.append(", createdOn: ");
		result.append(createdOn);
		result.append(", modifiedBy: ");
		result.append(modifiedBy);
		result.append(", modifiedOn: ");
		result.append(modifiedOn);
		result.append(", implementationId: ");
		result.append(implementationId);
		result.append(", appTemplate: ");
		result.append(appTemplate);
		result.append(", providedIntents: ");
		result.append(providedIntents);
		result.append(", specVersion: ");
		result.append(specVersion);
		result.append(", implVersion: ");
		result.append(implVersion);
		result.append(", builtIn: ");
		result.append(builtIn);
		result.append(", instanceName: ");
		result.append(instanceName);
		result.append(", configFragment: ");
		result.append(configFragment);
		result.append(", xformProcessor: ");
		result.append(xformProcessor);
		result.append(", useWSPolicySchema: ");
		result.append(useWSPolicySchema);
		result.append(", resourcePath: ");
		result.append(resourcePath);
		result.append(", schemaResourcePath: ");
		result.append(schemaResourcePath);
		result.append(", mergeKey: ");
		result.append(mergeKey);
		result.append(", mergePlacement: ");
		result.append(mergePlacement);
		result.append(", mergeCardinality: ");
		result.append(mergeCardinality);
		result.append(')');
		return result.toString();
	}

} //GovernanceRuleActionTemplateImpl
