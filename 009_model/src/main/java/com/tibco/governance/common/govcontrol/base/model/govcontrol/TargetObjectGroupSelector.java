package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Target Object Group Selector</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector#getLeafObjectType <em>Leaf Object Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector#getPrimeObjectType <em>Prime Object Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector#getPropertyFilters <em>Property Filters</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTargetObjectGroupSelector()
 * @model
 * @generated
 */
public interface TargetObjectGroupSelector extends EObject
{
	/**
	 * Returns the value of the '<em><b>Leaf Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Leaf Object Type</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Leaf Object Type</em>' attribute.
	 * @see #setLeafObjectType(QName)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTargetObjectGroupSelector_LeafObjectType()
	 * @model dataType="com.tibco.governance.common.govcontrol.base.model.govcontrol.QName"
	 * @generated
	 */
	QName getLeafObjectType();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector#getLeafObjectType <em>Leaf Object Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Leaf Object Type</em>' attribute.
	 * @see #getLeafObjectType()
	 * @generated
	 */
	void setLeafObjectType(QName value);

	/**
	 * Returns the value of the '<em><b>Prime Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Prime Object Type</em>' attribute isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Prime Object Type</em>' attribute.
	 * @see #setPrimeObjectType(QName)
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTargetObjectGroupSelector_PrimeObjectType()
	 * @model dataType="com.tibco.governance.common.govcontrol.base.model.govcontrol.QName"
	 * @generated
	 */
	QName getPrimeObjectType();

	/**
	 * Sets the value of the '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector#getPrimeObjectType <em>Prime Object Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Prime Object Type</em>' attribute.
	 * @see #getPrimeObjectType()
	 * @generated
	 */
	void setPrimeObjectType(QName value);

	/**
	 * Returns the value of the '<em><b>Property Filters</b></em>' containment reference list.
	 * The list contents are of type {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Property Filters</em>' containment reference list isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Property Filters</em>' containment reference list.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getTargetObjectGroupSelector_PropertyFilters()
	 * @model containment="true"
	 * @generated
	 */
	EList<PropertyFilter> getPropertyFilters();

} // TargetObjectGroupSelector
