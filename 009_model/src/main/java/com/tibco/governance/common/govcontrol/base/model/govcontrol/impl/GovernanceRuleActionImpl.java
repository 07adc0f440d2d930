package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Governance Rule Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getUuid <em>Uuid</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getCreatedBy <em>Created By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getCreatedOn <em>Created On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getModifiedBy <em>Modified By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getModifiedOn <em>Modified On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getImplementationId <em>Implementation Id</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getAppTemplate <em>App Template</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getProvidedIntents <em>Provided Intents</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getSpecVersion <em>Spec Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getImplVersion <em>Impl Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#isBuiltIn <em>Built In</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getConfigFragment <em>Config Fragment</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getXformProcessor <em>Xform Processor</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#isUseWSPolicySchema <em>Use WS Policy Schema</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getResourcePath <em>Resource Path</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getSchemaResourcePath <em>Schema Resource Path</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getNsPrefixMaps <em>Ns Prefix Maps</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getActionExecutions <em>Action Executions</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getMergeKey <em>Merge Key</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getMergePlacement <em>Merge Placement</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getMergeCardinality <em>Merge Cardinality</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#isRequireRestart <em>Require Restart</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getTemplate <em>Template</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getTemplateVersion <em>Template Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl#getGroups <em>Groups</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class GovernanceRuleActionImpl extends RuleActionImpl implements GovernanceRuleAction {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUuid() <em>Uuid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUuid()
	 * @generated
	 * @ordered
	 */
	protected static final String UUID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUuid() <em>Uuid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUuid()
	 * @generated
	 * @ordered
	 */
	protected String uuid = UUID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreatedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String CREATED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreatedBy()
	 * @generated
	 * @ordered
	 */
	protected String createdBy = CREATED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreatedOn() <em>Created On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreatedOn()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATED_ON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreatedOn() <em>Created On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreatedOn()
	 * @generated
	 * @ordered
	 */
	protected Date createdOn = CREATED_ON_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedBy() <em>Modified By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String MODIFIED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifiedBy() <em>Modified By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedBy()
	 * @generated
	 * @ordered
	 */
	protected String modifiedBy = MODIFIED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedOn() <em>Modified On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedOn()
	 * @generated
	 * @ordered
	 */
	protected static final Date MODIFIED_ON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifiedOn() <em>Modified On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedOn()
	 * @generated
	 * @ordered
	 */
	protected Date modifiedOn = MODIFIED_ON_EDEFAULT;

	/**
	 * The default value of the '{@link #getImplementationId() <em>Implementation Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplementationId()
	 * @generated
	 * @ordered
	 */
	protected static final QName IMPLEMENTATION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImplementationId() <em>Implementation Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplementationId()
	 * @generated
	 * @ordered
	 */
	protected QName implementationId = IMPLEMENTATION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getAppTemplate() <em>App Template</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAppTemplate()
	 * @generated
	 * @ordered
	 */
	protected static final String APP_TEMPLATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAppTemplate() <em>App Template</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAppTemplate()
	 * @generated
	 * @ordered
	 */
	protected String appTemplate = APP_TEMPLATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProvidedIntents() <em>Provided Intents</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProvidedIntents()
	 * @generated
	 * @ordered
	 */
	protected EList<QName> providedIntents;

	/**
	 * The default value of the '{@link #getSpecVersion() <em>Spec Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpecVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String SPEC_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSpecVersion() <em>Spec Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpecVersion()
	 * @generated
	 * @ordered
	 */
	protected String specVersion = SPEC_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getImplVersion() <em>Impl Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String IMPL_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImplVersion() <em>Impl Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplVersion()
	 * @generated
	 * @ordered
	 */
	protected String implVersion = IMPL_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isBuiltIn() <em>Built In</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuiltIn()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BUILT_IN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBuiltIn() <em>Built In</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBuiltIn()
	 * @generated
	 * @ordered
	 */
	protected boolean builtIn = BUILT_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConfigFragment() <em>Config Fragment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigFragment()
	 * @generated
	 * @ordered
	 */
	protected static final Blob CONFIG_FRAGMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfigFragment() <em>Config Fragment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigFragment()
	 * @generated
	 * @ordered
	 */
	protected Blob configFragment = CONFIG_FRAGMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getXformProcessor() <em>Xform Processor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXformProcessor()
	 * @generated
	 * @ordered
	 */
	protected static final String XFORM_PROCESSOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXformProcessor() <em>Xform Processor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXformProcessor()
	 * @generated
	 * @ordered
	 */
	protected String xformProcessor = XFORM_PROCESSOR_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseWSPolicySchema() <em>Use WS Policy Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUseWSPolicySchema()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USE_WS_POLICY_SCHEMA_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUseWSPolicySchema() <em>Use WS Policy Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUseWSPolicySchema()
	 * @generated
	 * @ordered
	 */
	protected boolean useWSPolicySchema = USE_WS_POLICY_SCHEMA_EDEFAULT;

	/**
	 * The default value of the '{@link #getResourcePath() <em>Resource Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourcePath()
	 * @generated
	 * @ordered
	 */
	protected static final String RESOURCE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResourcePath() <em>Resource Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResourcePath()
	 * @generated
	 * @ordered
	 */
	protected String resourcePath = RESOURCE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getSchemaResourcePath() <em>Schema Resource Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchemaResourcePath()
	 * @generated
	 * @ordered
	 */
	protected static final String SCHEMA_RESOURCE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSchemaResourcePath() <em>Schema Resource Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchemaResourcePath()
	 * @generated
	 * @ordered
	 */
	protected String schemaResourcePath = SCHEMA_RESOURCE_PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNsPrefixMaps() <em>Ns Prefix Maps</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNsPrefixMaps()
	 * @generated
	 * @ordered
	 */
	protected EList<PrefixMap> nsPrefixMaps;

	/**
	 * The cached value of the '{@link #getActionExecutions() <em>Action Executions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActionExecutions()
	 * @generated
	 * @ordered
	 */
	protected EList<ActionExecution> actionExecutions;

	/**
	 * The default value of the '{@link #getMergeKey() <em>Merge Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMergeKey()
	 * @generated
	 * @ordered
	 */
	protected static final QName MERGE_KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMergeKey() <em>Merge Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMergeKey()
	 * @generated
	 * @ordered
	 */
	protected QName mergeKey = MERGE_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMergePlacement() <em>Merge Placement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMergePlacement()
	 * @generated
	 * @ordered
	 */
	protected static final String MERGE_PLACEMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMergePlacement() <em>Merge Placement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMergePlacement()
	 * @generated
	 * @ordered
	 */
	protected String mergePlacement = MERGE_PLACEMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMergeCardinality() <em>Merge Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMergeCardinality()
	 * @generated
	 * @ordered
	 */
	protected static final String MERGE_CARDINALITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMergeCardinality() <em>Merge Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMergeCardinality()
	 * @generated
	 * @ordered
	 */
	protected String mergeCardinality = MERGE_CARDINALITY_EDEFAULT;

	/**
	 * The default value of the '{@link #isRequireRestart() <em>Require Restart</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequireRestart()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REQUIRE_RESTART_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRequireRestart() <em>Require Restart</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequireRestart()
	 * @generated
	 * @ordered
	 */
	protected boolean requireRestart = REQUIRE_RESTART_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemplate() <em>Template</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplate()
	 * @generated
	 * @ordered
	 */
	protected static final QName TEMPLATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTemplate() <em>Template</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplate()
	 * @generated
	 * @ordered
	 */
	protected QName template = TEMPLATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemplateVersion() <em>Template Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String TEMPLATE_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTemplateVersion() <em>Template Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTemplateVersion()
	 * @generated
	 * @ordered
	 */
	protected String templateVersion = TEMPLATE_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGroups() <em>Groups</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroups()
	 * @generated
	 * @ordered
	 */
	protected EList<ParameterGroupSetting> groups;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GovernanceRuleActionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.GOVERNANCE_RULE_ACTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUuid() {
		return uuid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUuid(String newUuid) {
		String oldUuid = uuid;
		uuid = newUuid;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldUuid, uuid));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreatedBy(String newCreatedBy) {
		String oldCreatedBy = createdBy;
		createdBy = newCreatedBy;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCreatedBy, createdBy));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getCreatedOn() {
		return createdOn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreatedOn(Date newCreatedOn) {
		Date oldCreatedOn = createdOn;
		createdOn = newCreatedOn;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCreatedOn, createdOn));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getModifiedBy() {
		return modifiedBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setModifiedBy(String newModifiedBy) {
		String oldModifiedBy = modifiedBy;
		modifiedBy = newModifiedBy;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldModifiedBy, modifiedBy));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getModifiedOn() {
		return modifiedOn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setModifiedOn(Date newModifiedOn) {
		Date oldModifiedOn = modifiedOn;
		modifiedOn = newModifiedOn;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldModifiedOn, modifiedOn));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public QName getImplementationId() {
		return implementationId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setImplementationId(QName newImplementationId) {
		QName oldImplementationId = implementationId;
		implementationId = newImplementationId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldImplementationId, implementationId));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAppTemplate() {
		return appTemplate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAppTemplate(String newAppTemplate) {
		String oldAppTemplate = appTemplate;
		appTemplate = newAppTemplate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAppTemplate, appTemplate));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<QName> getProvidedIntents() {
		if (providedIntents == null) {
			providedIntents = new EDataTypeEList<QName>(QName.class, this, 9);
		}
		return providedIntents;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSpecVersion() {
		return specVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSpecVersion(String newSpecVersion) {
		String oldSpecVersion = specVersion;
		specVersion = newSpecVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSpecVersion, specVersion));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getImplVersion() {
		return implVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setImplVersion(String newImplVersion) {
		String oldImplVersion = implVersion;
		implVersion = newImplVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldImplVersion, implVersion));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isBuiltIn() {
		return builtIn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setBuiltIn(boolean newBuiltIn) {
		boolean oldBuiltIn = builtIn;
		builtIn = newBuiltIn;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldBuiltIn, builtIn));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldInstanceName, instanceName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Blob getConfigFragment() {
		return configFragment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConfigFragment(Blob newConfigFragment) {
		Blob oldConfigFragment = configFragment;
		configFragment = newConfigFragment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldConfigFragment, configFragment));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXformProcessor() {
		return xformProcessor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXformProcessor(String newXformProcessor) {
		String oldXformProcessor = xformProcessor;
		xformProcessor = newXformProcessor;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldXformProcessor, xformProcessor));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isUseWSPolicySchema() {
		return useWSPolicySchema;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUseWSPolicySchema(boolean newUseWSPolicySchema) {
		boolean oldUseWSPolicySchema = useWSPolicySchema;
		useWSPolicySchema = newUseWSPolicySchema;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldUseWSPolicySchema, useWSPolicySchema));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getResourcePath() {
		return resourcePath;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setResourcePath(String newResourcePath) {
		String oldResourcePath = resourcePath;
		resourcePath = newResourcePath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldResourcePath, resourcePath));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSchemaResourcePath() {
		return schemaResourcePath;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSchemaResourcePath(String newSchemaResourcePath) {
		String oldSchemaResourcePath = schemaResourcePath;
		schemaResourcePath = newSchemaResourcePath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSchemaResourcePath, schemaResourcePath));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PrefixMap> getNsPrefixMaps() {
		if (nsPrefixMaps == null) {
			nsPrefixMaps = new EObjectContainmentEList<PrefixMap>(PrefixMap.class, this, 19);
		}
		return nsPrefixMaps;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ActionExecution> getActionExecutions() {
		if (actionExecutions == null) {
			actionExecutions = new EObjectContainmentEList<ActionExecution>(ActionExecution.class, this, 20);
		}
		return actionExecutions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public QName getMergeKey() {
		return mergeKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMergeKey(QName newMergeKey) {
		QName oldMergeKey = mergeKey;
		mergeKey = newMergeKey;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldMergeKey, mergeKey));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMergePlacement() {
		return mergePlacement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMergePlacement(String newMergePlacement) {
		String oldMergePlacement = mergePlacement;
		mergePlacement = newMergePlacement;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldMergePlacement, mergePlacement));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMergeCardinality() {
		return mergeCardinality;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMergeCardinality(String newMergeCardinality) {
		String oldMergeCardinality = mergeCardinality;
		mergeCardinality = newMergeCardinality;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldMergeCardinality, mergeCardinality));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRequireRestart() {
		return requireRestart;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRequireRestart(boolean newRequireRestart) {
		boolean oldRequireRestart = requireRestart;
		requireRestart = newRequireRestart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldRequireRestart, requireRestart));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public QName getTemplate() {
		return template;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTemplate(QName newTemplate) {
		QName oldTemplate = template;
		template = newTemplate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldTemplate, template));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTemplateVersion() {
		return templateVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTemplateVersion(String newTemplateVersion) {
		String oldTemplateVersion = templateVersion;
		templateVersion = newTemplateVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldTemplateVersion, templateVersion));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ParameterGroupSetting> getGroups() {
		if (groups == null) {
			groups = new EObjectContainmentEList<ParameterGroupSetting>(ParameterGroupSetting.class, this, 27);
		}
		return groups;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 19:
				return ((InternalEList<?>)getNsPrefixMaps()).basicRemove(otherEnd, msgs);
			case 20:
				return ((InternalEList<?>)getActionExecutions()).basicRemove(otherEnd, msgs);
			case 27:
				return ((InternalEList<?>)getGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getUuid();
			case 2:
				return getDescription();
			case 3:
				return getCreatedBy();
			case 4:
				return getCreatedOn();
			case 5:
				return getModifiedBy();
			case 6:
				return getModifiedOn();
			case 7:
				return getImplementationId();
			case 8:
				return getAppTemplate();
			case 9:
				return getProvidedIntents();
			case 10:
				return getSpecVersion();
			case 11:
				return getImplVersion();
			case 12:
				return isBuiltIn() ? Boolean.TRUE : Boolean.FALSE;
			case 13:
				return getInstanceName();
			case 14:
				return getConfigFragment();
			case 15:
				return getXformProcessor();
			case 16:
				return isUseWSPolicySchema() ? Boolean.TRUE : Boolean.FALSE;
			case 17:
				return getResourcePath();
			case 18:
				return getSchemaResourcePath();
			case 19:
				return getNsPrefixMaps();
			case 20:
				return getActionExecutions();
			case 21:
				return getMergeKey();
			case 22:
				return getMergePlacement();
			case 23:
				return getMergeCardinality();
			case 24:
				return isRequireRestart() ? Boolean.TRUE : Boolean.FALSE;
			case 25:
				return getTemplate();
			case 26:
				return getTemplateVersion();
			case 27:
				return getGroups();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setUuid((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				setCreatedBy((String)newValue);
				return;
			case 4:
				setCreatedOn((Date)newValue);
				return;
			case 5:
				setModifiedBy((String)newValue);
				return;
			case 6:
				setModifiedOn((Date)newValue);
				return;
			case 7:
				setImplementationId((QName)newValue);
				return;
			case 8:
				setAppTemplate((String)newValue);
				return;
			case 9:
				getProvidedIntents().clear();
				getProvidedIntents().addAll((Collection<? extends QName>)newValue);
				return;
			case 10:
				setSpecVersion((String)newValue);
				return;
			case 11:
				setImplVersion((String)newValue);
				return;
			case 12:
				setBuiltIn((Boolean)newValue);
				return;
			case 13:
				setInstanceName((String)newValue);
				return;
			case 14:
				setConfigFragment((Blob)newValue);
				return;
			case 15:
				setXformProcessor((String)newValue);
				return;
			case 16:
				setUseWSPolicySchema((Boolean)newValue);
				return;
			case 17:
				setResourcePath((String)newValue);
				return;
			case 18:
				setSchemaResourcePath((String)newValue);
				return;
			case 19:
				getNsPrefixMaps().clear();
				getNsPrefixMaps().addAll((Collection<? extends PrefixMap>)newValue);
				return;
			case 20:
				getActionExecutions().clear();
				getActionExecutions().addAll((Collection<? extends ActionExecution>)newValue);
				return;
			case 21:
				setMergeKey((QName)newValue);
				return;
			case 22:
				setMergePlacement((String)newValue);
				return;
			case 23:
				setMergeCardinality((String)newValue);
				return;
			case 24:
				setRequireRestart((Boolean)newValue);
				return;
			case 25:
				setTemplate((QName)newValue);
				return;
			case 26:
				setTemplateVersion((String)newValue);
				return;
			case 27:
				getGroups().clear();
				getGroups().addAll((Collection<? extends ParameterGroupSetting>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setUuid(UUID_EDEFAULT);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setCreatedBy(CREATED_BY_EDEFAULT);
				return;
			case 4:
				setCreatedOn(CREATED_ON_EDEFAULT);
				return;
			case 5:
				setModifiedBy(MODIFIED_BY_EDEFAULT);
				return;
			case 6:
				setModifiedOn(MODIFIED_ON_EDEFAULT);
				return;
			case 7:
				setImplementationId(IMPLEMENTATION_ID_EDEFAULT);
				return;
			case 8:
				setAppTemplate(APP_TEMPLATE_EDEFAULT);
				return;
			case 9:
				getProvidedIntents().clear();
				return;
			case 10:
				setSpecVersion(SPEC_VERSION_EDEFAULT);
				return;
			case 11:
				setImplVersion(IMPL_VERSION_EDEFAULT);
				return;
			case 12:
				setBuiltIn(BUILT_IN_EDEFAULT);
				return;
			case 13:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case 14:
				setConfigFragment(CONFIG_FRAGMENT_EDEFAULT);
				return;
			case 15:
				setXformProcessor(XFORM_PROCESSOR_EDEFAULT);
				return;
			case 16:
				setUseWSPolicySchema(USE_WS_POLICY_SCHEMA_EDEFAULT);
				return;
			case 17:
				setResourcePath(RESOURCE_PATH_EDEFAULT);
				return;
			case 18:
				setSchemaResourcePath(SCHEMA_RESOURCE_PATH_EDEFAULT);
				return;
			case 19:
				getNsPrefixMaps().clear();
				return;
			case 20:
				getActionExecutions().clear();
				return;
			case 21:
				setMergeKey(MERGE_KEY_EDEFAULT);
				return;
			case 22:
				setMergePlacement(MERGE_PLACEMENT_EDEFAULT);
				return;
			case 23:
				setMergeCardinality(MERGE_CARDINALITY_EDEFAULT);
				return;
			case 24:
				setRequireRestart(REQUIRE_RESTART_EDEFAULT);
				return;
			case 25:
				setTemplate(TEMPLATE_EDEFAULT);
				return;
			case 26:
				setTemplateVersion(TEMPLATE_VERSION_EDEFAULT);
				return;
			case 27:
				getGroups().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return UUID_EDEFAULT == null ? uuid != null : !UUID_EDEFAULT.equals(uuid);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return CREATED_BY_EDEFAULT == null ? createdBy != null : !CREATED_BY_EDEFAULT.equals(createdBy);
			case 4:
				return CREATED_ON_EDEFAULT == null ? createdOn != null : !CREATED_ON_EDEFAULT.equals(createdOn);
			case 5:
				return MODIFIED_BY_EDEFAULT == null ? modifiedBy != null : !MODIFIED_BY_EDEFAULT.equals(modifiedBy);
			case 6:
				return MODIFIED_ON_EDEFAULT == null ? modifiedOn != null : !MODIFIED_ON_EDEFAULT.equals(modifiedOn);
			case 7:
				return IMPLEMENTATION_ID_EDEFAULT == null ? implementationId != null : !IMPLEMENTATION_ID_EDEFAULT.equals(implementationId);
			case 8:
				return APP_TEMPLATE_EDEFAULT == null ? appTemplate != null : !APP_TEMPLATE_EDEFAULT.equals(appTemplate);
			case 9:
				return providedIntents != null && !providedIntents.isEmpty();
			case 10:
				return SPEC_VERSION_EDEFAULT == null ? specVersion != null : !SPEC_VERSION_EDEFAULT.equals(specVersion);
			case 11:
				return IMPL_VERSION_EDEFAULT == null ? implVersion != null : !IMPL_VERSION_EDEFAULT.equals(implVersion);
			case 12:
				return builtIn != BUILT_IN_EDEFAULT;
			case 13:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case 14:
				return CONFIG_FRAGMENT_EDEFAULT == null ? configFragment != null : !CONFIG_FRAGMENT_EDEFAULT.equals(configFragment);
			case 15:
				return XFORM_PROCESSOR_EDEFAULT == null ? xformProcessor != null : !XFORM_PROCESSOR_EDEFAULT.equals(xformProcessor);
			case 16:
				return useWSPolicySchema != USE_WS_POLICY_SCHEMA_EDEFAULT;
			case 17:
				return RESOURCE_PATH_EDEFAULT == null ? resourcePath != null : !RESOURCE_PATH_EDEFAULT.equals(resourcePath);
			case 18:
				return SCHEMA_RESOURCE_PATH_EDEFAULT == null ? schemaResourcePath != null : !SCHEMA_RESOURCE_PATH_EDEFAULT.equals(schemaResourcePath);
			case 19:
				return nsPrefixMaps != null && !nsPrefixMaps.isEmpty();
			case 20:
				return actionExecutions != null && !actionExecutions.isEmpty();
			case 21:
				return MERGE_KEY_EDEFAULT == null ? mergeKey != null : !MERGE_KEY_EDEFAULT.equals(mergeKey);
			case 22:
				return MERGE_PLACEMENT_EDEFAULT == null ? mergePlacement != null : !MERGE_PLACEMENT_EDEFAULT.equals(mergePlacement);
			case 23:
				return MERGE_CARDINALITY_EDEFAULT == null ? mergeCardinality != null : !MERGE_CARDINALITY_EDEFAULT.equals(mergeCardinality);
			case 24:
				return requireRestart != REQUIRE_RESTART_EDEFAULT;
			case 25:
				return TEMPLATE_EDEFAULT == null ? template != null : !TEMPLATE_EDEFAULT.equals(template);
			case 26:
				return TEMPLATE_VERSION_EDEFAULT == null ? templateVersion != null : !TEMPLATE_VERSION_EDEFAULT.equals(templateVersion);
			case 27:
				return groups != null && !groups.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == BaseAction.class) {
			switch (derivedFeatureID) {
				case 0: return 0;
				case 1: return 1;
				case 2: return 2;
				case 3: return 3;
				case 4: return 4;
				case 5: return 5;
				case 6: return 6;
				case 7: return 7;
				case 8: return 8;
				case 9: return 9;
				case 10: return 10;
				case 11: return 11;
				case 12: return 12;
				case 13: return 13;
				default: return -1;
			}
		}
		if (baseClass == XMLConfiguredAction.class) {
			switch (derivedFeatureID) {
				case 14: return 14;
				case 15: return 15;
				case 16: return 16;
				case 17: return 17;
				case 18: return 18;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == BaseAction.class) {
			switch (baseFeatureID) {
				case 0: return 0;
				case 1: return 1;
				case 2: return 2;
				case 3: return 3;
				case 4: return 4;
				case 5: return 5;
				case 6: return 6;
				case 7: return 7;
				case 8: return 8;
				case 9: return 9;
				case 10: return 10;
				case 11: return 11;
				case 12: return 12;
				case 13: return 13;
				default: return -1;
			}
		}
		if (baseClass == XMLConfiguredAction.class) {
			switch (baseFeatureID) {
				case 14: return 14;
				case 15: return 15;
				case 16: return 16;
				case 17: return 17;
				case 18: return 18;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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
		result.append(", requireRestart: ");
		result.append(requireRestart);
		result.append(", template: ");
		result.append(template);
		result.append(", templateVersion: ");
		result.append(templateVersion);
		result.append(')');
		return result.toString();
	}

} //GovernanceRuleActionImpl
