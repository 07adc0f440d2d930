package com.tibco.governance.common.govcontrol.base.model.govcontrol.util;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Deployable;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Rule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplateRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Template;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage
 * @generated
 */
public class GovcontrolAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static GovcontrolPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GovcontrolAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = GovcontrolPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GovcontrolSwitch<Adapter> modelSwitch =
		new GovcontrolSwitch<Adapter>() {
			@Override
			public Adapter caseBaseVal(BaseVal object) {
				return createBaseValAdapter();
			}
			@Override
			public Adapter caseSingleVal(SingleVal object) {
				return createSingleValAdapter();
			}
			@Override
			public Adapter caseUnboundedVal(UnboundedVal object) {
				return createUnboundedValAdapter();
			}
			@Override
			public Adapter casePropertyVal(PropertyVal object) {
				return createPropertyValAdapter();
			}
			@Override
			public Adapter caseComplexVal(ComplexVal object) {
				return createComplexValAdapter();
			}
			@Override
			public Adapter caseChoice(Choice object) {
				return createChoiceAdapter();
			}
			@Override
			public Adapter caseBaseParamSetting(BaseParamSetting object) {
				return createBaseParamSettingAdapter();
			}
			@Override
			public Adapter caseSingleParamSetting(SingleParamSetting object) {
				return createSingleParamSettingAdapter();
			}
			@Override
			public Adapter caseUnboundedParamSetting(UnboundedParamSetting object) {
				return createUnboundedParamSettingAdapter();
			}
			@Override
			public Adapter caseComplexParamSetting(ComplexParamSetting object) {
				return createComplexParamSettingAdapter();
			}
			@Override
			public Adapter caseUnboundedComplexParamSetting(UnboundedComplexParamSetting object) {
				return createUnboundedComplexParamSettingAdapter();
			}
			@Override
			public Adapter caseParameterGroupSetting(ParameterGroupSetting object) {
				return createParameterGroupSettingAdapter();
			}
			@Override
			public Adapter caseSubstitutionVariableRef(SubstitutionVariableRef object) {
				return createSubstitutionVariableRefAdapter();
			}
			@Override
			public Adapter caseParameter(Parameter object) {
				return createParameterAdapter();
			}
			@Override
			public Adapter caseParameterProperty(ParameterProperty object) {
				return createParameterPropertyAdapter();
			}
			@Override
			public Adapter caseParameterGroup(ParameterGroup object) {
				return createParameterGroupAdapter();
			}
			@Override
			public Adapter caseResourceTemplateAssociation(ResourceTemplateAssociation object) {
				return createResourceTemplateAssociationAdapter();
			}
			@Override
			public Adapter caseTemplate(Template object) {
				return createTemplateAdapter();
			}
			@Override
			public Adapter caseTemplateCategory(TemplateCategory object) {
				return createTemplateCategoryAdapter();
			}
			@Override
			public Adapter caseDeployable(Deployable object) {
				return createDeployableAdapter();
			}
			@Override
			public Adapter caseDeploymentFragment(DeploymentFragment object) {
				return createDeploymentFragmentAdapter();
			}
			@Override
			public Adapter caseBaseECA(BaseECA object) {
				return createBaseECAAdapter();
			}
			@Override
			public Adapter caseRule(Rule object) {
				return createRuleAdapter();
			}
			@Override
			public Adapter caseRuleTemplate(RuleTemplate object) {
				return createRuleTemplateAdapter();
			}
			@Override
			public Adapter caseStandaloneRule(StandaloneRule object) {
				return createStandaloneRuleAdapter();
			}
			@Override
			public Adapter caseRuleTemplateRef(RuleTemplateRef object) {
				return createRuleTemplateRefAdapter();
			}
			@Override
			public Adapter caseRuleAction(RuleAction object) {
				return createRuleActionAdapter();
			}
			@Override
			public Adapter caseActionsOnlyECA(ActionsOnlyECA object) {
				return createActionsOnlyECAAdapter();
			}
			@Override
			public Adapter caseBaseAction(BaseAction object) {
				return createBaseActionAdapter();
			}
			@Override
			public Adapter caseXMLConfiguredAction(XMLConfiguredAction object) {
				return createXMLConfiguredActionAdapter();
			}
			@Override
			public Adapter casePrefixMap(PrefixMap object) {
				return createPrefixMapAdapter();
			}
 			@Override
			public Adapter caseEnforcementStagePlacement(EnforcementStagePlacement object) {
				return createEnforcementStagePlacementAdapter();
			}
			@Override
			public Adapter caseEnforcementPointPlacement(EnforcementPointPlacement object) {
				return createEnforcementPointPlacementAdapter();
			}
			@Override
			public Adapter caseEnforcementSectionPlacement(EnforcementSectionPlacement object) {
				return createEnforcementSectionPlacementAdapter();
			}
			@Override
			public Adapter caseEnforcementPlacement(EnforcementPlacement object) {
				return createEnforcementPlacementAdapter();
			}				
			@Override
			public Adapter caseGovernanceRuleActionTemplate(GovernanceRuleActionTemplate object) {
				return createGovernanceRuleActionTemplateAdapter();
			}
			@Override
			public Adapter caseGovernanceRuleAction(GovernanceRuleAction object) {
				return createGovernanceRuleActionAdapter();
			}
			@Override
			public Adapter caseActionExecution(ActionExecution object) {
				return createActionExecutionAdapter();
			}
			@Override
			public Adapter caseTargetObjectGroupSelector(
					TargetObjectGroupSelector object) {
				return createTargetObjectGroupSelectorAdapter();
			}
			@Override
			public Adapter casePropertyFilter(PropertyFilter object) {
				return createPropertyFilterAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal <em>Base Val</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal
	 * @generated
	 */
	public Adapter createBaseValAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal <em>Single Val</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal
	 * @generated
	 */
	public Adapter createSingleValAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal <em>Unbounded Val</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal
	 * @generated
	 */
	public Adapter createUnboundedValAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal <em>Property Val</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal
	 * @generated
	 */
	public Adapter createPropertyValAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal <em>Complex Val</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal
	 * @generated
	 */
	public Adapter createComplexValAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice <em>Choice</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice
	 * @generated
	 */
	public Adapter createChoiceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting <em>Base Param Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting
	 * @generated
	 */
	public Adapter createBaseParamSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting <em>Single Param Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting
	 * @generated
	 */
	public Adapter createSingleParamSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting <em>Unbounded Param Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting
	 * @generated
	 */
	public Adapter createUnboundedParamSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting <em>Complex Param Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting
	 * @generated
	 */
	public Adapter createComplexParamSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting <em>Unbounded Complex Param Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting
	 * @generated
	 */
	public Adapter createUnboundedComplexParamSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting <em>Parameter Group Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting
	 * @generated
	 */
	public Adapter createParameterGroupSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef <em>Substitution Variable Ref</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef
	 * @generated
	 */
	public Adapter createSubstitutionVariableRefAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter
	 * @generated
	 */
	public Adapter createParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty <em>Parameter Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty
	 * @generated
	 */
	public Adapter createParameterPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup <em>Parameter Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup
	 * @generated
	 */
	public Adapter createParameterGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation <em>Resource Template Association</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation
	 * @generated
	 */
	public Adapter createResourceTemplateAssociationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Template <em>Template</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.Template
	 * @generated
	 */
	public Adapter createTemplateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory <em>Template Category</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory
	 * @generated
	 */
	public Adapter createTemplateCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Deployable <em>Deployable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.Deployable
	 * @generated
	 */
	public Adapter createDeployableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment <em>Deployment Fragment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment
	 * @generated
	 */
	public Adapter createDeploymentFragmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA <em>Base ECA</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA
	 * @generated
	 */
	public Adapter createBaseECAAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Rule <em>Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.Rule
	 * @generated
	 */
	public Adapter createRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate <em>Rule Template</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate
	 * @generated
	 */
	public Adapter createRuleTemplateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule <em>Standalone Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule
	 * @generated
	 */
	public Adapter createStandaloneRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplateRef <em>Rule Template Ref</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplateRef
	 * @generated
	 */
	public Adapter createRuleTemplateRefAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction <em>Rule Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction
	 * @generated
	 */
	public Adapter createRuleActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA <em>Actions Only ECA</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA
	 * @generated
	 */
	public Adapter createActionsOnlyECAAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction <em>Base Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction
	 * @generated
	 */
	public Adapter createBaseActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction <em>XML Configured Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction
	 * @generated
	 */
	public Adapter createXMLConfiguredActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap <em>Prefix Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap
	 * @generated
	 */
	public Adapter createPrefixMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement <em>Enforcement Stage Placement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement
	 * @generated
	 */
	public Adapter createEnforcementStagePlacementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement <em>Enforcement Point Placement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement
	 * @generated
	 */
	public Adapter createEnforcementPointPlacementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement <em>Enforcement Section Placement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement
	 * @generated
	 */
	public Adapter createEnforcementSectionPlacementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement <em>Enforcement Placement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement
	 * @generated
	 */
	public Adapter createEnforcementPlacementAdapter() {
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate <em>Governance Rule Action Template</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate
	 * @generated
	 */
	public Adapter createGovernanceRuleActionTemplateAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction <em>Governance Rule Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction
	 * @generated
	 */
	public Adapter createGovernanceRuleActionAdapter() {
		return null;
	}	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution <em>Action Execution</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution
	 * @generated
	 */
	public Adapter createActionExecutionAdapter() {
		return null;
	}	
	
	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector <em>Target Object Group Selector</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector
	 * @generated
	 */
	public Adapter createTargetObjectGroupSelectorAdapter() {
		return null;
	}	
	/**
	 * Creates a new adapter for an object of class '{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter <em>Property Filter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter
	 * @generated
	 */
	public Adapter createPropertyFilterAdapter() {
		return null;
	}	
	
	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //GovcontrolAdapterFactory
