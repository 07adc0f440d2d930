/*
 * Builds instances of the govcontrol model classes and converts the model's one data type to and
 * from text. init first asks the global EMF package registry for a factory under the model's
 * namespace URI and builds a new one only when none is registered or the lookup fails. The generic
 * create(EClass) maps each metaclass's classifier ID to a typed create method, and each of those
 * returns a fresh implementation object with default field values and no container. Blob values
 * are read and written as UTF-8 text, so a blob's bytes survive a round trip through a string
 * attribute.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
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
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplateRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction;

import java.sql.Blob;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class GovcontrolFactoryImpl extends EFactoryImpl implements
		GovcontrolFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static GovcontrolFactory init() {
		// The registry is keyed by namespace URI, and the cast throws if the factory registered
		// there does not implement GovcontrolFactory.
		try {
			GovcontrolFactory theGovcontrolFactory = (GovcontrolFactory)EPackage.Registry.INSTANCE.getEFactory("http://xsd.tns.tibco.com/governance/models/govcontrol"); 
			if (theGovcontrolFactory != null) {
				return theGovcontrolFactory;
			}
		}
		catch (Exception exception) {
			// Any failure, including that cast, is only logged, so a usable factory is still
			// returned below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed; the new factory is not put into
		// the registry here, so a later call repeats the lookup.
		return new GovcontrolFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public GovcontrolFactoryImpl() {
		// Public so EMF and the package can build it directly; it holds no state of its own beyond
		// what EFactoryImpl keeps.
		super();
	}

	/**
	 * This is the reflective entry point EMF uses to build an object from a metaclass, for example
	 * while loading a resource, and the EClass's classifier ID picks the typed creator.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case GovcontrolPackage.SINGLE_VAL: return createSingleVal();
			case GovcontrolPackage.UNBOUNDED_VAL: return createUnboundedVal();
			case GovcontrolPackage.PROPERTY_VAL: return createPropertyVal();
			case GovcontrolPackage.COMPLEX_VAL: return createComplexVal();
			case GovcontrolPackage.CHOICE: return createChoice();
			case GovcontrolPackage.SINGLE_PARAM_SETTING: return createSingleParamSetting();
			case GovcontrolPackage.UNBOUNDED_PARAM_SETTING: return createUnboundedParamSetting();
			case GovcontrolPackage.COMPLEX_PARAM_SETTING: return createComplexParamSetting();
			case GovcontrolPackage.UNBOUNDED_COMPLEX_PARAM_SETTING: return createUnboundedComplexParamSetting();
			case GovcontrolPackage.PARAMETER_GROUP_SETTING: return createParameterGroupSetting();
			case GovcontrolPackage.SUBSTITUTION_VARIABLE_REF: return createSubstitutionVariableRef();
			case GovcontrolPackage.PARAMETER: return createParameter();
			case GovcontrolPackage.PARAMETER_PROPERTY: return createParameterProperty();
			case GovcontrolPackage.PARAMETER_GROUP: return createParameterGroup();
			case GovcontrolPackage.RESOURCE_TEMPLATE_ASSOCIATION: return createResourceTemplateAssociation();
			case GovcontrolPackage.TEMPLATE_CATEGORY: return createTemplateCategory();
			case GovcontrolPackage.DEPLOYMENT_FRAGMENT: return createDeploymentFragment();
			case GovcontrolPackage.RULE: return createRule();
			case GovcontrolPackage.RULE_TEMPLATE: return createRuleTemplate();
			case GovcontrolPackage.STANDALONE_RULE: return createStandaloneRule();
			case GovcontrolPackage.RULE_TEMPLATE_REF: return createRuleTemplateRef();
			case GovcontrolPackage.ACTIONS_ONLY_ECA: return createActionsOnlyECA();
			case GovcontrolPackage.BASE_ACTION: return createBaseAction();
			case GovcontrolPackage.XML_CONFIGURED_ACTION: return createXMLConfiguredAction();
			case GovcontrolPackage.PREFIX_MAP: return createPrefixMap();
			case GovcontrolPackage.ENFORCEMENT_STAGE_PLACEMENT: return createEnforcementStagePlacement();
			case GovcontrolPackage.ENFORCEMENT_POINT_PLACEMENT: return createEnforcementPointPlacement();
			case GovcontrolPackage.ENFORCEMENT_SECTION_PLACEMENT: return createEnforcementSectionPlacement();
			case GovcontrolPackage.ENFORCEMENT_PLACEMENT: return createEnforcementPlacement();
			case GovcontrolPackage.GOVERNANCE_RULE_ACTION_TEMPLATE: return createGovernanceRuleActionTemplate();
			case GovcontrolPackage.GOVERNANCE_RULE_ACTION: return createGovernanceRuleAction();
			case GovcontrolPackage.ACTION_EXECUTION: return createActionExecution();
			case GovcontrolPackage.TARGET_OBJECT_GROUP_SELECTOR: return createTargetObjectGroupSelector();
			case GovcontrolPackage.PROPERTY_FILTER: return createPropertyFilter();
			// Any ID without a case, including a metaclass that has no creator here, ends in an
			// IllegalArgumentException that names the class.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * BLOB is the only data type this factory converts, and every other ID is rejected with
	 * IllegalArgumentException instead of falling back to the generic EFactoryImpl conversion.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case GovcontrolPackage.BLOB:
				return createBlobFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This is the inverse of createFromString for the same single supported type, used when a blob
	 * attribute must be written as text.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case GovcontrolPackage.BLOB:
				return convertBlobToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each creator builds the matching Impl class directly, which works because those constructors
	 * are protected and this factory shares their package. The result has no container and no
	 * adapters.
	 */
	public SingleVal createSingleVal() {
		SingleValImpl singleVal = new SingleValImpl();
		return singleVal;
	}

	public UnboundedVal createUnboundedVal() {
		UnboundedValImpl unboundedVal = new UnboundedValImpl();
		return unboundedVal;
	}

	public PropertyVal createPropertyVal() {
		PropertyValImpl propertyVal = new PropertyValImpl();
		return propertyVal;
	}

	public ComplexVal createComplexVal() {
		ComplexValImpl complexVal = new ComplexValImpl();
		return complexVal;
	}

	public Choice createChoice() {
		ChoiceImpl choice = new ChoiceImpl();
		return choice;
	}

	public SingleParamSetting createSingleParamSetting() {
		SingleParamSettingImpl singleParamSetting = new SingleParamSettingImpl();
		return singleParamSetting;
	}

	public UnboundedParamSetting createUnboundedParamSetting() {
		UnboundedParamSettingImpl unboundedParamSetting = new UnboundedParamSettingImpl();
		return unboundedParamSetting;
	}

	public ComplexParamSetting createComplexParamSetting() {
		ComplexParamSettingImpl complexParamSetting = new ComplexParamSettingImpl();
		return complexParamSetting;
	}

	public UnboundedComplexParamSetting createUnboundedComplexParamSetting() {
		UnboundedComplexParamSettingImpl unboundedComplexParamSetting = new UnboundedComplexParamSettingImpl();
		return unboundedComplexParamSetting;
	}

	public ParameterGroupSetting createParameterGroupSetting() {
		ParameterGroupSettingImpl parameterGroupSetting = new ParameterGroupSettingImpl();
		return parameterGroupSetting;
	}

	public SubstitutionVariableRef createSubstitutionVariableRef() {
		SubstitutionVariableRefImpl substitutionVariableRef = new SubstitutionVariableRefImpl();
		return substitutionVariableRef;
	}

	public Parameter createParameter() {
		ParameterImpl parameter = new ParameterImpl();
		return parameter;
	}

	public ParameterProperty createParameterProperty() {
		ParameterPropertyImpl parameterProperty = new ParameterPropertyImpl();
		return parameterProperty;
	}

	public ParameterGroup createParameterGroup() {
		ParameterGroupImpl parameterGroup = new ParameterGroupImpl();
		return parameterGroup;
	}

	public ResourceTemplateAssociation createResourceTemplateAssociation() {
		ResourceTemplateAssociationImpl resourceTemplateAssociation = new ResourceTemplateAssociationImpl();
		return resourceTemplateAssociation;
	}

	public TemplateCategory createTemplateCategory() {
		TemplateCategoryImpl templateCategory = new TemplateCategoryImpl();
		return templateCategory;
	}

	public DeploymentFragment createDeploymentFragment() {
		DeploymentFragmentImpl deploymentFragment = new DeploymentFragmentImpl();
		return deploymentFragment;
	}

	public Rule createRule() {
		RuleImpl rule = new RuleImpl();
		return rule;
	}

	public RuleTemplate createRuleTemplate() {
		RuleTemplateImpl ruleTemplate = new RuleTemplateImpl();
		return ruleTemplate;
	}

	public StandaloneRule createStandaloneRule() {
		StandaloneRuleImpl standaloneRule = new StandaloneRuleImpl();
		return standaloneRule;
	}

	public RuleTemplateRef createRuleTemplateRef() {
		RuleTemplateRefImpl ruleTemplateRef = new RuleTemplateRefImpl();
		return ruleTemplateRef;
	}

	public ActionsOnlyECA createActionsOnlyECA() {
		ActionsOnlyECAImpl actionsOnlyECA = new ActionsOnlyECAImpl();
		return actionsOnlyECA;
	}

	public BaseAction createBaseAction() {
		BaseActionImpl baseAction = new BaseActionImpl();
		return baseAction;
	}

	public XMLConfiguredAction createXMLConfiguredAction() {
		XMLConfiguredActionImpl xmlConfiguredAction = new XMLConfiguredActionImpl();
		return xmlConfiguredAction;
	}

	public PrefixMap createPrefixMap() {
		PrefixMapImpl prefixMap = new PrefixMapImpl();
		return prefixMap;
	}

	/**
	 * Returns a stage placement whose stage and interval are both null, ready to be added to a
	 * point placement's stage list.
	 */
	public EnforcementStagePlacement createEnforcementStagePlacement() {
		EnforcementStagePlacementImpl enforcementStagePlacement = new EnforcementStagePlacementImpl();
		return enforcementStagePlacement;
	}

	/**
	 * Returns a point placement with a null point; its stage list is created only when first
	 * accessed.
	 */
	public EnforcementPointPlacement createEnforcementPointPlacement() {
		EnforcementPointPlacementImpl enforcementPointPlacement = new EnforcementPointPlacementImpl();
		return enforcementPointPlacement;
	}

	public EnforcementSectionPlacement createEnforcementSectionPlacement() {
		EnforcementSectionPlacementImpl enforcementSectionPlacement = new EnforcementSectionPlacementImpl();
		return enforcementSectionPlacement;
	}

	public EnforcementPlacement createEnforcementPlacement() {
		EnforcementPlacementImpl enforcementPlacement = new EnforcementPlacementImpl();
		return enforcementPlacement;
	}

	public GovernanceRuleActionTemplate createGovernanceRuleActionTemplate() {
		GovernanceRuleActionTemplateImpl governanceRuleActionTemplate = new GovernanceRuleActionTemplateImpl();
		return governanceRuleActionTemplate;
	}

	public GovernanceRuleAction createGovernanceRuleAction() {
		GovernanceRuleActionImpl governanceRuleAction = new GovernanceRuleActionImpl();
		return governanceRuleAction;
	}

	public ActionExecution createActionExecution() {
		ActionExecutionImpl actionExecution = new ActionExecutionImpl();
		return actionExecution;
	}

	public TargetObjectGroupSelector createTargetObjectGroupSelector() {
		TargetObjectGroupSelectorImpl targetObjectGroupSelector = new TargetObjectGroupSelectorImpl();
		return targetObjectGroupSelector;
	}

	/**
	 * Like every creator here, this returns a new, detached object on each call, never a shared
	 * one.
	 */
	public PropertyFilter createPropertyFilter() {
		PropertyFilterImpl propertyFilter = new PropertyFilterImpl();
		return propertyFilter;
	}

	/**
	 * The text is the blob's content as UTF-8 (the generic EFactoryImpl conversion cannot build a
	 * java.sql.Blob, an interface).
	 */
	public Blob createBlobFromString(EDataType eDataType, String initialValue) {
		try {
			// A null input returns null; otherwise the string's UTF-8 bytes become the blob
			// content, so "héllo" becomes six bytes because é takes two. Checked exceptions from
			// SerialBlob or the charset lookup are rethrown as IllegalArgumentException.
			return initialValue == null ? null : new javax.sql.rowset.serial.SerialBlob(initialValue.getBytes("UTF-8"));
		} catch (Exception e) { throw new IllegalArgumentException(e); }
	}

	/**
	 * Writes the blob's content as UTF-8 text, the inverse of createBlobFromString.
	 */
	public String convertBlobToString(EDataType eDataType, Object instanceValue) {
		try {
			Blob blob = (Blob)instanceValue;
			// JDBC blob positions start at 1, so getBytes(1, length) reads the whole content, and
			// an empty blob returns "" without any read. A non-Blob value fails the cast and, like
			// any read error, surfaces as IllegalArgumentException.
			return blob == null ? null : blob.length() == 0 ? "" : new String(blob.getBytes(1, (int)blob.length()), "UTF-8");
		} catch (Exception e) { throw new IllegalArgumentException(e); }
	}

	/**
	 * Returns the package this factory is attached to, cast to the generated interface so callers
	 * get typed access to its literals.
	 */
	public GovcontrolPackage getGovcontrolPackage() {
		return (GovcontrolPackage)getEPackage();
	}

	/**
	 * Static route to the package singleton that needs no factory instance; it returns eINSTANCE
	 * directly instead of the package this instance is bound to.
	 */
	@Deprecated
	public static GovcontrolPackage getPackage() {
		return GovcontrolPackage.eINSTANCE;
	}

} //GovcontrolFactoryImpl
