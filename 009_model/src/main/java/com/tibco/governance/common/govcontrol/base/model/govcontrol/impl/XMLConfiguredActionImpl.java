package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction;

import java.sql.Blob;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>XML Configured Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.XMLConfiguredActionImpl#getConfigFragment <em>Config Fragment</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.XMLConfiguredActionImpl#getXformProcessor <em>Xform Processor</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.XMLConfiguredActionImpl#isUseWSPolicySchema <em>Use WS Policy Schema</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.XMLConfiguredActionImpl#getResourcePath <em>Resource Path</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.XMLConfiguredActionImpl#getSchemaResourcePath <em>Schema Resource Path</em>}</li>
 * </ul>
 *
 * @generated
 */
public class XMLConfiguredActionImpl extends BaseActionImpl implements XMLConfiguredAction {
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

	protected XMLConfiguredActionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.XML_CONFIGURED_ACTION;
	}

	public Blob getConfigFragment() {
		return configFragment;
	}

	public void setConfigFragment(Blob newConfigFragment) {
		Blob oldConfigFragment = configFragment;
		configFragment = newConfigFragment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldConfigFragment, configFragment));
	}

	public String getXformProcessor() {
		return xformProcessor;
	}

	public void setXformProcessor(String newXformProcessor) {
		String oldXformProcessor = xformProcessor;
		xformProcessor = newXformProcessor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldXformProcessor, xformProcessor));
	}

	public boolean isUseWSPolicySchema() {
		return useWSPolicySchema;
	}

	public void setUseWSPolicySchema(boolean newUseWSPolicySchema) {
		boolean oldUseWSPolicySchema = useWSPolicySchema;
		useWSPolicySchema = newUseWSPolicySchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldUseWSPolicySchema, useWSPolicySchema));
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String newResourcePath) {
		String oldResourcePath = resourcePath;
		resourcePath = newResourcePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldResourcePath, resourcePath));
	}

	public String getSchemaResourcePath() {
		return schemaResourcePath;
	}

	public void setSchemaResourcePath(String newSchemaResourcePath) {
		String oldSchemaResourcePath = schemaResourcePath;
		schemaResourcePath = newSchemaResourcePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSchemaResourcePath, schemaResourcePath));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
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
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setConfigFragment((Blob)newValue);
				return;
			case 15:
				setXformProcessor((String)newValue);
				return;
			case 16:
				setUseWSPolicySchema(((Boolean)newValue).booleanValue());
				return;
			case 17:
				setResourcePath((String)newValue);
				return;
			case 18:
				setSchemaResourcePath((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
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
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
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
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (configFragment: ");
		result.append(configFragment);
		result.append(", xformProcessor: ");
		result.append(xformProcessor);
		result.append(", useWSPolicySchema: ");
		result.append(useWSPolicySchema);
		result.append(", resourcePath: ");
		result.append(resourcePath);
		result.append(", schemaResourcePath: ");
		result.append(schemaResourcePath);
		result.append(')');
		return result.toString();
	}

} //XMLConfiguredActionImpl
