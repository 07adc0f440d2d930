package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import java.sql.Blob;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>XML Configured Action</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getConfigFragment <em>Config Fragment</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getXformProcessor <em>Xform Processor</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#isUseWSPolicySchema <em>Use WS Policy Schema</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getResourcePath <em>Resource Path</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getSchemaResourcePath <em>Schema Resource Path</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getXMLConfiguredAction()
 * @model
 * @generated
 */
public interface XMLConfiguredAction extends BaseAction {
	/**
	 * Returns the value of the '<em><b>Config Fragment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Config Fragment</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Config Fragment</em>' attribute.
	 * @see #setConfigFragment(Blob)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getXMLConfiguredAction_ConfigFragment()
	 * @model dataType="com.tibco.governance.common.govcontrol.base.model.govcontrol.Blob"
	 * @generated
	 */
	Blob getConfigFragment();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getConfigFragment <em>Config Fragment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Config Fragment</em>' attribute.
	 * @see #getConfigFragment()
	 * @generated
	 */
	void setConfigFragment(Blob value);

	/**
	 * Returns the value of the '<em><b>Xform Processor</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Xform Processor</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Xform Processor</em>' attribute.
	 * @see #setXformProcessor(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getXMLConfiguredAction_XformProcessor()
	 * @model
	 * @generated
	 */
	String getXformProcessor();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getXformProcessor <em>Xform Processor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Xform Processor</em>' attribute.
	 * @see #getXformProcessor()
	 * @generated
	 */
	void setXformProcessor(String value);

	/**
	 * Returns the value of the '<em><b>Use WS Policy Schema</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Use WS Policy Schema</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Use WS Policy Schema</em>' attribute.
	 * @see #setUseWSPolicySchema(boolean)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getXMLConfiguredAction_UseWSPolicySchema()
	 * @model
	 * @generated
	 */
	boolean isUseWSPolicySchema();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#isUseWSPolicySchema <em>Use WS Policy Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Use WS Policy Schema</em>' attribute.
	 * @see #isUseWSPolicySchema()
	 * @generated
	 */
	void setUseWSPolicySchema(boolean value);

	/**
	 * Returns the value of the '<em><b>Resource Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Resource Path</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Resource Path</em>' attribute.
	 * @see #setResourcePath(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getXMLConfiguredAction_ResourcePath()
	 * @model
	 * @generated
	 */
	String getResourcePath();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getResourcePath <em>Resource Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Resource Path</em>' attribute.
	 * @see #getResourcePath()
	 * @generated
	 */
	void setResourcePath(String value);

	/**
	 * Returns the value of the '<em><b>Schema Resource Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Schema Resource Path</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Schema Resource Path</em>' attribute.
	 * @see #setSchemaResourcePath(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getXMLConfiguredAction_SchemaResourcePath()
	 * @model
	 * @generated
	 */
	String getSchemaResourcePath();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction#getSchemaResourcePath <em>Schema Resource Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Schema Resource Path</em>' attribute.
	 * @see #getSchemaResourcePath()
	 * @generated
	 */
	void setSchemaResourcePath(String value);

} // XMLConfiguredAction
