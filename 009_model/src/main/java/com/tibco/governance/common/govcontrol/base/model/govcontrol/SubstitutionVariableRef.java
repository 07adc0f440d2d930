package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Substitution Variable Ref</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef#getName <em>Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getSubstitutionVariableRef()
 * @model
 * @generated
 */
public interface SubstitutionVariableRef extends EObject
{
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getSubstitutionVariableRef_Name()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getSubstitutionVariableRef_Type()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

} // SubstitutionVariableRef
