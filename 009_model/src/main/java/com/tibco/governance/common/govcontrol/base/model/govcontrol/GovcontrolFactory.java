/*
 * EMF factory for the govcontrol model, with one create method for each class it can build. It has
 * none for BaseVal, BaseParamSetting, Template, Deployable, BaseECA or RuleAction, so those six
 * are only reached through their subclasses. Code builds model objects through eINSTANCE rather
 * than with new, and gets back objects whose lists, such as a rule's groups, can be filled at
 * once.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class
 * of the model.
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage
 */
public interface GovcontrolFactory extends EFactory {
	/**
	 * An interface field, so it is set once, when GovcontrolFactory is first initialised, and
	 * every caller shares this one factory.
	 */
	GovcontrolFactory eINSTANCE = com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovcontrolFactoryImpl.init();

	SingleVal createSingleVal();

	UnboundedVal createUnboundedVal();

	PropertyVal createPropertyVal();

	ComplexVal createComplexVal();

	Choice createChoice();

	SingleParamSetting createSingleParamSetting();

	UnboundedParamSetting createUnboundedParamSetting();

	ComplexParamSetting createComplexParamSetting();

	UnboundedComplexParamSetting createUnboundedComplexParamSetting();

	ParameterGroupSetting createParameterGroupSetting();

	SubstitutionVariableRef createSubstitutionVariableRef();

	Parameter createParameter();

	ParameterProperty createParameterProperty();

	ParameterGroup createParameterGroup();

	ResourceTemplateAssociation createResourceTemplateAssociation();

	TemplateCategory createTemplateCategory();

	DeploymentFragment createDeploymentFragment();

	Rule createRule();

	RuleTemplate createRuleTemplate();

	/**
	 * The policy validation test builds its StandaloneRule, ParameterGroupSetting and
	 * SingleParamSetting through these methods.
	 */
	StandaloneRule createStandaloneRule();

	RuleTemplateRef createRuleTemplateRef();

	ActionsOnlyECA createActionsOnlyECA();

	BaseAction createBaseAction();

	XMLConfiguredAction createXMLConfiguredAction();

	PrefixMap createPrefixMap();

	EnforcementStagePlacement createEnforcementStagePlacement();

	EnforcementPointPlacement createEnforcementPointPlacement();

	EnforcementSectionPlacement createEnforcementSectionPlacement();

	EnforcementPlacement createEnforcementPlacement();

	GovernanceRuleActionTemplate createGovernanceRuleActionTemplate();

	GovernanceRuleAction createGovernanceRuleAction();

	ActionExecution createActionExecution();

	TargetObjectGroupSelector createTargetObjectGroupSelector();

	PropertyFilter createPropertyFilter();

	/**
	 * The counterpart of GovcontrolPackage.getGovcontrolFactory; each side leads to the other.
	 */
	GovcontrolPackage getGovcontrolPackage();

} //GovcontrolFactory
