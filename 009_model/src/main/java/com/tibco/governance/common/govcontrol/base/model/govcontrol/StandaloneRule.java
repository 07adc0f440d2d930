package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Standalone Rule</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplate <em>Template</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplateVersion <em>Template Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getGroups <em>Groups</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplateCategory <em>Template Category</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplateSubcategory <em>Template Subcategory</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getDeployedOrDraftRef <em>Deployed Or Draft Ref</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getStandaloneRule()
 * @model
 * @generated
 */
public interface StandaloneRule extends Rule, Deployable
{
	/**
	 * Returns the value of the '<em><b>Template</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Template</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Template</em>' attribute.
	 * @see #setTemplate(QName)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getStandaloneRule_Template()
	 * @model dataType="com.tibco.governance.common.govcontrol.base.model.govcontrol.QName"
	 * @generated
	 */
	QName getTemplate();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplate <em>Template</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Template</em>' attribute.
	 * @see #getTemplate()
	 * @generated
	 */
	void setTemplate(QName value);

	/**
	 * Returns the value of the '<em><b>Template Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Template Version</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Template Version</em>' attribute.
	 * @see #setTemplateVersion(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getStandaloneRule_TemplateVersion()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getTemplateVersion();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplateVersion <em>Template Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Template Version</em>' attribute.
	 * @see #getTemplateVersion()
	 * @generated
	 */
	void setTemplateVersion(String value);

	/**
	 * Returns the value of the '<em><b>Groups</b></em>' containment reference list.
	 * The list contents are of type {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Groups</em>' containment reference list isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Groups</em>' containment reference list.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getStandaloneRule_Groups()
	 * @model containment="true"
	 * @generated
	 */
	EList<ParameterGroupSetting> getGroups();

	/**
	 * Returns the value of the '<em><b>Template Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Template Category</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Template Category</em>' attribute.
	 * @see #setTemplateCategory(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getStandaloneRule_TemplateCategory()
	 * @model
	 * @generated
	 */
	String getTemplateCategory();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplateCategory <em>Template Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Template Category</em>' attribute.
	 * @see #getTemplateCategory()
	 * @generated
	 */
	void setTemplateCategory(String value);

	/**
	 * Returns the value of the '<em><b>Template Subcategory</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Template Subcategory</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Template Subcategory</em>' attribute.
	 * @see #setTemplateSubcategory(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getStandaloneRule_TemplateSubcategory()
	 * @model
	 * @generated
	 */
	String getTemplateSubcategory();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getTemplateSubcategory <em>Template Subcategory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Template Subcategory</em>' attribute.
	 * @see #getTemplateSubcategory()
	 * @generated
	 */
	void setTemplateSubcategory(String value);

	/**
	 * Returns the value of the '<em><b>Deployed Or Draft Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Deployed Or Draft Ref</em>' reference isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Deployed Or Draft Ref</em>' reference.
	 * @see #setDeployedOrDraftRef(StandaloneRule)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getStandaloneRule_DeployedOrDraftRef()
	 * @model
	 * @generated
	 */
	StandaloneRule getDeployedOrDraftRef();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule#getDeployedOrDraftRef <em>Deployed Or Draft Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Deployed Or Draft Ref</em>' reference.
	 * @see #getDeployedOrDraftRef()
	 * @generated
	 */
	void setDeployedOrDraftRef(StandaloneRule value);

} // StandaloneRule
