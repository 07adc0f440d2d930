package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Template Category</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory#getProductScope <em>Product Scope</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory#getCategory <em>Category</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory#getSubcategories <em>Subcategories</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplateCategory()
 * @model
 * @generated
 */
public interface TemplateCategory extends EObject
{
	/**
	 * Returns the value of the '<em><b>Product Scope</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Product Scope</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Product Scope</em>' attribute.
	 * @see #setProductScope(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplateCategory_ProductScope()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getProductScope();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory#getProductScope <em>Product Scope</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Product Scope</em>' attribute.
	 * @see #getProductScope()
	 * @generated
	 */
	void setProductScope(String value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Category</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category</em>' attribute.
	 * @see #setCategory(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplateCategory_Category()
	 * @model
	 * @generated
	 */
	String getCategory();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory#getCategory <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category</em>' attribute.
	 * @see #getCategory()
	 * @generated
	 */
	void setCategory(String value);

	/**
	 * Returns the value of the '<em><b>Subcategories</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Subcategories</em>' attribute list isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Subcategories</em>' attribute list.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTemplateCategory_Subcategories()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	EList<String> getSubcategories();

} // TemplateCategory
