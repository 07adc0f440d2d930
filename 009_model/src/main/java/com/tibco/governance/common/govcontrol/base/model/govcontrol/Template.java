package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object ' <em><b>Template</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getQName <em>QName</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getVersion <em>Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getCategory <em>Category</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getSubcategory <em>Subcategory</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getIconFileName <em>Icon File Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getUiResourcePath <em>Ui Resource Path</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getUiHandlerType <em>Ui Handler Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getValidationExtension <em>Validation Extension</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#isHidden <em>Hidden</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#isAbstract <em>Abstract</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getBaseTemplateQName <em>Base Template QName</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getBaseTemplateVersion <em>Base Template Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#isFactory <em>Factory</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate()
 * @model
 * @generated
 */
public interface Template extends EObject {

	/**
	 * Returns the value of the '<em><b>QName</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>QName</em>' attribute isn't clear, there really should
	 * be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>QName</em>' attribute.
	 * @see #setQName(QName)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_QName()
	 * @model dataType="com.tibco.governance.common.govcontrol.base.model.govcontrol.QName"
	 * @generated
	 */
	QName getQName();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getQName <em>QName</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>QName</em>' attribute.
	 * @see #getQName()
	 * @generated
	 */
	void setQName(QName value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Version</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_Version()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getVersion <em>Version</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Category</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Category</em>' attribute.
	 * @see #setCategory(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_Category()
	 * @model
	 * @generated
	 */
	String getCategory();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getCategory <em>Category</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Category</em>' attribute.
	 * @see #getCategory()
	 * @generated
	 */
	void setCategory(String value);

	/**
	 * Returns the value of the '<em><b>Subcategory</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Subcategory</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Subcategory</em>' attribute.
	 * @see #setSubcategory(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_Subcategory()
	 * @model
	 * @generated
	 */
	String getSubcategory();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getSubcategory <em>Subcategory</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Subcategory</em>' attribute.
	 * @see #getSubcategory()
	 * @generated
	 */
	void setSubcategory(String value);

	/**
	 * Returns the value of the '<em><b>Icon File Name</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Icon File Name</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Icon File Name</em>' attribute.
	 * @see #setIconFileName(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_IconFileName()
	 * @model
	 * @generated
	 */
	String getIconFileName();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getIconFileName <em>Icon File Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Icon File Name</em>' attribute.
	 * @see #getIconFileName()
	 * @generated
	 */
	void setIconFileName(String value);

	/**
	 * Returns the value of the '<em><b>Ui Resource Path</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ui Resource Path</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Ui Resource Path</em>' attribute.
	 * @see #setUiResourcePath(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_UiResourcePath()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getUiResourcePath();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getUiResourcePath <em>Ui Resource Path</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Ui Resource Path</em>' attribute.
	 * @see #getUiResourcePath()
	 * @generated
	 */
	void setUiResourcePath(String value);

	/**
	 * Returns the value of the '<em><b>Ui Handler Type</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ui Handler Type</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Ui Handler Type</em>' attribute.
	 * @see #setUiHandlerType(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_UiHandlerType()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getUiHandlerType();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getUiHandlerType <em>Ui Handler Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Ui Handler Type</em>' attribute.
	 * @see #getUiHandlerType()
	 * @generated
	 */
	void setUiHandlerType(String value);

	/**
	 * Returns the value of the '<em><b>Validation Extension</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Validation Extension</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Validation Extension</em>' attribute.
	 * @see #setValidationExtension(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_ValidationExtension()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getValidationExtension();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getValidationExtension <em>Validation Extension</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Validation Extension</em>' attribute.
	 * @see #getValidationExtension()
	 * @generated
	 */
	void setValidationExtension(String value);

	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute. <!-- begin-user-doc
	 * -->
	 * <p>
	 * If the meaning of the '<em>Hidden</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Hidden</em>' attribute.
	 * @see #setHidden(boolean)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_Hidden()
	 * @model
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#isHidden <em>Hidden</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Hidden</em>' attribute.
	 * @see #isHidden()
	 * @generated
	 */
	void setHidden(boolean value);

	/**
	 * Returns the value of the '<em><b>Abstract</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Abstract</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Abstract</em>' attribute.
	 * @see #setAbstract(boolean)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_Abstract()
	 * @model
	 * @generated
	 */
	boolean isAbstract();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#isAbstract <em>Abstract</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Abstract</em>' attribute.
	 * @see #isAbstract()
	 * @generated
	 */
	void setAbstract(boolean value);

	/**
	 * Returns the value of the '<em><b>Base Template QName</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Base Template QName</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Base Template QName</em>' attribute.
	 * @see #setBaseTemplateQName(QName)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_BaseTemplateQName()
	 * @model dataType="com.tibco.governance.common.govcontrol.base.model.govcontrol.QName"
	 * @generated
	 */
	QName getBaseTemplateQName();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getBaseTemplateQName <em>Base Template QName</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Base Template QName</em>' attribute.
	 * @see #getBaseTemplateQName()
	 * @generated
	 */
	void setBaseTemplateQName(QName value);

	/**
	 * Returns the value of the '<em><b>Base Template Version</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Base Template Version</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Base Template Version</em>' attribute.
	 * @see #setBaseTemplateVersion(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_BaseTemplateVersion()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getBaseTemplateVersion();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#getBaseTemplateVersion <em>Base Template Version</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Base Template Version</em>' attribute.
	 * @see #getBaseTemplateVersion()
	 * @generated
	 */
	void setBaseTemplateVersion(String value);

	/**
	 * Returns the value of the '<em><b>Factory</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Factory</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Factory</em>' attribute.
	 * @see #setFactory(boolean)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplate_Factory()
	 * @model
	 * @generated
	 */
	boolean isFactory();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template#isFactory <em>Factory</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Factory</em>' attribute.
	 * @see #isFactory()
	 * @generated
	 */
	void setFactory(boolean value);
} // Template
