package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Unbounded Complex Param Setting</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting#getValues <em>Values</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getUnboundedComplexParamSetting()
 * @model
 * @generated
 */
public interface UnboundedComplexParamSetting extends BaseParamSetting {

	/**
	 * Returns the value of the '<em><b>Values</b></em>' containment reference list.
	 * The list contents are of type {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Values</em>' containment reference list isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Values</em>' containment reference list.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getUnboundedComplexParamSetting_Values()
	 * @model type="ComplexVal" containment="true" required="true"
	 * @generated
	 */
	EList<ComplexVal> getValues();

} // UnboundedComplexParamSetting
