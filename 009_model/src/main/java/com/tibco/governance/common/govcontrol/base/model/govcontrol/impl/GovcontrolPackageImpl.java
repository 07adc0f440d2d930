/*
 * Builds and holds the Ecore metamodel for the govcontrol model: forty EClasses with their
 * attributes and references, plus one Blob data type, each kept in a field of this single
 * EPackageImpl. init() finds or constructs the package, then calls createPackageContents() and
 * initializePackageContents(), then freezes it. createPackageContents() allocates every class and
 * feature with numeric ids. initializePackageContents() names them, links supertypes, and sets
 * types, multiplicities and containment. It then attaches persistence annotations. The getters
 * hand out these metadata objects, reading each feature by its position in the owning class's own
 * feature list, so creation order, supertype order and getter indices must stay in step.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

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

import java.sql.Blob;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class GovcontrolPackageImpl extends EPackageImpl implements GovcontrolPackage {
	/**
	 * Abstract value root with classifier id 0. SingleVal, UnboundedVal and ComplexVal take it as
	 * their supertype, and PropertyVal.value and both defaultValue references are typed by it.
	 * Like every EClass field below, it stays null until createPackageContents runs.
	 */
	private EClass baseValEClass = null;

	/**
	 * Classifier id 1, a BaseVal subtype. Its three own features are a required string value, an
	 * optional QName resourceType and a many-valued refPropertyNames list.
	 */
	private EClass singleValEClass = null;

	/**
	 * Classifier id 2, a BaseVal subtype whose one feature is a list of strings that must hold at
	 * least one entry and may repeat values.
	 */
	private EClass unboundedValEClass = null;

	/**
	 * Classifier id 3: a named, typed entry whose optional value is a contained BaseVal. Because
	 * that value can itself be a ComplexVal, property values can nest to any depth.
	 */
	private EClass propertyValEClass = null;

	/**
	 * Classifier id 4, a BaseVal subtype containing one or more PropertyVal entries. It is the
	 * recursive case of the value tree together with PropertyVal.value.
	 */
	private EClass complexValEClass = null;

	/**
	 * Classifier id 5: a required value with an optional label, held in the valueChoices lists of
	 * Parameter and ParameterProperty.
	 */
	private EClass choiceEClass = null;

	/**
	 * Abstract parent of the four param-setting kinds, classifier id 6. Its five own features take
	 * feature ids 0 to 4, so every subclass numbers its own features from 5.
	 */
	private EClass baseParamSettingEClass = null;

	/**
	 * Classifier id 7, a BaseParamSetting subtype with the same three feature names as SingleVal.
	 * Its value is optional (0..1) where SingleVal's is required.
	 */
	private EClass singleParamSettingEClass = null;

	/**
	 * Classifier id 8, a BaseParamSetting subtype holding a string list that may be empty, unlike
	 * UnboundedVal, whose list needs at least one entry.
	 */
	private EClass unboundedParamSettingEClass = null;

	/**
	 * Classifier id 9, a BaseParamSetting subtype that contains any number of PropertyVal entries,
	 * zero included.
	 */
	private EClass complexParamSettingEClass = null;

	/**
	 * Classifier id 10, a BaseParamSetting subtype that contains a list of ComplexVal objects, so
	 * each element is itself a structured value.
	 */
	private EClass unboundedComplexParamSettingEClass = null;

	/**
	 * Classifier id 11: names a parameter group and contains its BaseParamSetting list. It is the
	 * element type of the groups containment on StandaloneRule, RuleTemplateRef and
	 * GovernanceRuleAction.
	 */
	private EClass parameterGroupSettingEClass = null;

	/**
	 * Classifier id 12: a required name and a required type, contained through
	 * BaseParamSetting.subVarRefs.
	 */
	private EClass substitutionVariableRefEClass = null;

	/**
	 * Classifier id 13, the largest descriptor here with eighteen own features. It mixes NCName,
	 * string and boolean attributes with containments for choices, validation params, a resource
	 * association, selectors, nested properties and a default value.
	 */
	private EClass parameterEClass = null;

	/**
	 * Classifier id 14. It has Parameter's shape minus optional, togSelectors, properties and
	 * forAgentInterface, so its fourteen features sit at different positions and its getters use
	 * their own indices.
	 */
	private EClass parameterPropertyEClass = null;

	/**
	 * Classifier id 15: contains one or more Parameters and carries required, defaultSelected and
	 * hidden flags. RuleTemplate and GovernanceRuleActionTemplate each must contain at least one
	 * group.
	 */
	private EClass parameterGroupEClass = null;

	/**
	 * Classifier id 16, contained at most once by a Parameter or ParameterProperty. It lists one
	 * or more allowed QName types and optional refPropertyNames.
	 */
	private EClass resourceTemplateAssociationEClass = null;

	/**
	 * Abstract, classifier id 17. Its thirteen own features are inherited by RuleTemplate and
	 * GovernanceRuleActionTemplate, and they shift the feature ids of those subclasses.
	 */
	private EClass templateEClass = null;

	/**
	 * Classifier id 18: productScope and category are required, and subcategories is a string list
	 * that allows duplicates.
	 */
	private EClass templateCategoryEClass = null;

	/**
	 * Abstract, classifier id 19. Its nine deployment-state features (flags, two dates, an int
	 * mask and several strings) are inherited only by StandaloneRule in this package.
	 */
	private EClass deployableEClass = null;

	/**
	 * Classifier id 20, contained by Rule.deploymentFragments. Its required fragment content uses
	 * the package's Blob data type.
	 */
	private EClass deploymentFragmentEClass = null;

	/**
	 * Abstract and featureless, classifier id 21. Rule.eca holds at most one contained instance,
	 * and ActionsOnlyECA is the one subtype declared here.
	 */
	private EClass baseECAEClass = null;

	/**
	 * Classifier id 22, concrete. Its seventeen own features take ids 0 to 16. Rule is listed
	 * first among the supertypes of RuleTemplate and StandaloneRule, so those ids stay the same in
	 * both subclasses.
	 */
	private EClass ruleEClass = null;

	/**
	 * Classifier id 23. It inherits Rule then Template, 17 + 13 = 30 features, so its own five
	 * features are created with ids 30 to 34.
	 */
	private EClass ruleTemplateEClass = null;

	/**
	 * Classifier id 24. It inherits Rule then Deployable, 17 + 9 = 26 features, so its own six
	 * features use ids 26 to 31.
	 */
	private EClass standaloneRuleEClass = null;

	/**
	 * Classifier id 25: a template QName, a version and a contained ParameterGroupSetting list.
	 * These are the same three features StandaloneRule starts with, but this class has no
	 * supertype.
	 */
	private EClass ruleTemplateRefEClass = null;

	/**
	 * Abstract and featureless, classifier id 26. It is the element type of ActionsOnlyECA.actions
	 * and the first supertype of GovernanceRuleAction.
	 */
	private EClass ruleActionEClass = null;

	/**
	 * Classifier id 27, the BaseECA subtype. It contains an ordered list of RuleAction objects
	 * that may be empty.
	 */
	private EClass actionsOnlyECAEClass = null;

	/**
	 * Classifier id 28, concrete, with fourteen features at ids 0 to 13. Name, implementationId
	 * and builtIn are the required ones.
	 */
	private EClass baseActionEClass = null;

	/**
	 * Classifier id 29. It extends BaseAction, so its five own features continue at ids 14 to 18.
	 */
	private EClass xmlConfiguredActionEClass = null;

	/**
	 * Classifier id 30: a required NCName prefix and a required namespace string. It is the
	 * element type of the three nsPrefixMaps containments.
	 */
	private EClass prefixMapEClass = null;

	/**
	 * Classifier id 31, the innermost level of the placement tree: a required stage and an
	 * optional interval.
	 */
	private EClass enforcementStagePlacementEClass = null;

	/**
	 * Classifier id 32: a required QName enforcementPoint that contains its stage placements.
	 */
	private EClass enforcementPointPlacementEClass = null;

	/**
	 * Classifier id 33: a required section string that contains its enforcement point placements.
	 */
	private EClass enforcementSectionPlacementEClass = null;

	/**
	 * Classifier id 34, the outermost placement level: a required QName host that contains section
	 * placements. The nesting host, section, point, stage matches the four required attributes of
	 * ActionExecution.
	 */
	private EClass enforcementPlacementEClass = null;

	/**
	 * Classifier id 35. It inherits Template then XMLConfiguredAction, 13 + 19 = 32 features, so
	 * its six own features use ids 32 to 37.
	 */
	private EClass governanceRuleActionTemplateEClass = null;

	/**
	 * Classifier id 36. It inherits RuleAction (no features) then XMLConfiguredAction (19
	 * features), so its nine own features use ids 19 to 27.
	 */
	private EClass governanceRuleActionEClass = null;

	/**
	 * Classifier id 37: a flat record of host, section, enforcementPoint, stage and an optional
	 * interval. Every GovernanceRuleAction must contain at least one.
	 */
	private EClass actionExecutionEClass = null;

	/**
	 * Classifier id 38: a required leaf QName, an optional prime QName and a contained
	 * PropertyFilter list. It is used by both Rule.togSelectors and Parameter.togSelectors.
	 */
	private EClass targetObjectGroupSelectorEClass = null;

	/**
	 * Classifier id 39: a required name/value pair typed with the XML type package's String.
	 */
	private EClass propertyFilterEClass = null;

	/**
	 * Classifier id 40, the first id after the forty classes. It wraps java.sql.Blob and types the
	 * three large-content attributes: fragment, configTemplate and configFragment.
	 */
	private EDataType blobEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private GovcontrolPackageImpl() {
		// The URI here must match, character for character, the one used in init() and in
		// setNsURI. If they differed, init() would not find this instance in the registry and
		// would build a second package.
		super("http://xsd.tns.tibco.com/governance/models/govcontrol", GovcontrolFactory.eINSTANCE);
	}

	/**
	 * Static guard, so it is shared by all instances in the class loader. Once set, every later
	 * init() call skips construction and returns whatever the registry maps the namespace URI to.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static GovcontrolPackage init() {
		// Repeat calls return here with the registered package, so creation, initialization and
		// freezing happen only once however often init() is called.
		if (isInited) return (GovcontrolPackage)EPackage.Registry.INSTANCE.getEPackage("http://xsd.tns.tibco.com/governance/models/govcontrol");

		// Obtain or create and register package
		GovcontrolPackageImpl theGovcontrolPackage = (GovcontrolPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://xsd.tns.tibco.com/governance/models/govcontrol") instanceof GovcontrolPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://xsd.tns.tibco.com/governance/models/govcontrol") : new GovcontrolPackageImpl());

		// The flag is set before the contents are built, not after. A nested init() reached during
		// creation or initialization then takes the early return instead of starting a second
		// build.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theGovcontrolPackage.createPackageContents();

		// Initialize created meta-data
		theGovcontrolPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theGovcontrolPackage.freeze();

		// Return package
		return theGovcontrolPackage;
	}

	/**
	 * Plain field read. It returns null before createPackageContents has run and the same EClass
	 * object afterwards, because the field is assigned only there.
	 */
	public EClass getBaseVal() {
		return baseValEClass;
	}

	public EClass getSingleVal() {
		return singleValEClass;
	}

	/**
	 * Feature getters index getEStructuralFeatures(), the class's own features in creation order,
	 * not the list that includes inherited ones. Index 0 is therefore the first createEAttribute
	 * or createEReference call for singleValEClass. Reordering those calls changes what each
	 * getter returns without any error.
	 */
	public EAttribute getSingleVal_Value() {
		return (EAttribute)singleValEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSingleVal_ResourceType() {
		return (EAttribute)singleValEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, the third SingleVal feature created, is the many-valued refPropertyNames list.
	 */
	public EAttribute getSingleVal_RefPropertyNames() {
		return (EAttribute)singleValEClass.getEStructuralFeatures().get(2);
	}

	public EClass getUnboundedVal() {
		return unboundedValEClass;
	}

	/**
	 * UnboundedVal has a single own feature, so index 0 is the only valid position in its list.
	 */
	public EAttribute getUnboundedVal_Values() {
		return (EAttribute)unboundedValEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPropertyVal() {
		return propertyValEClass;
	}

	public EAttribute getPropertyVal_PropertyName() {
		return (EAttribute)propertyValEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPropertyVal_Type() {
		return (EAttribute)propertyValEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is cast to EReference because propertyVal's third feature was created with
	 * createEReference. The cast in each getter must match the create call at that position, or a
	 * ClassCastException follows.
	 */
	public EReference getPropertyVal_Value() {
		return (EReference)propertyValEClass.getEStructuralFeatures().get(2);
	}

	public EClass getComplexVal() {
		return complexValEClass;
	}

	/**
	 * ComplexVal's only feature is a reference, so its own list holds exactly one element.
	 */
	public EReference getComplexVal_Properties() {
		return (EReference)complexValEClass.getEStructuralFeatures().get(0);
	}

	public EClass getChoice() {
		return choiceEClass;
	}

	public EAttribute getChoice_Value() {
		return (EAttribute)choiceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getChoice_Label() {
		return (EAttribute)choiceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getBaseParamSetting() {
		return baseParamSettingEClass;
	}

	public EAttribute getBaseParamSetting_ParamName() {
		// BaseParamSetting has no supertype, so its local indices 0 to 4 equal the feature ids it
		// was created with.
		return (EAttribute)baseParamSettingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBaseParamSetting_Type() {
		return (EAttribute)baseParamSettingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getBaseParamSetting_RefParentParamName() {
		return (EAttribute)baseParamSettingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * The reference sits at index 3, between attributes. The cast depends on the exact position,
	 * since attributes are not grouped before references.
	 */
	public EReference getBaseParamSetting_SubVarRefs() {
		return (EReference)baseParamSettingEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getBaseParamSetting_ForAgentInterface() {
		return (EAttribute)baseParamSettingEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSingleParamSetting() {
		return singleParamSettingEClass;
	}

	public EAttribute getSingleParamSetting_Value() {
		// Local index 0 although the attribute was created with id 5. The list holds only
		// SingleParamSetting's three own features, while the id counts BaseParamSetting's five
		// inherited features first (5 + 0 = 5).
		return (EAttribute)singleParamSettingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSingleParamSetting_ResourceType() {
		return (EAttribute)singleParamSettingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSingleParamSetting_RefPropertyNames() {
		// Local index 2, created with id 7 (5 inherited + 2).
		return (EAttribute)singleParamSettingEClass.getEStructuralFeatures().get(2);
	}

	public EClass getUnboundedParamSetting() {
		return unboundedParamSettingEClass;
	}

	public EAttribute getUnboundedParamSetting_Values() {
		// Same offset rule as SingleParamSetting: own index 0, feature id 5.
		return (EAttribute)unboundedParamSettingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getComplexParamSetting() {
		return complexParamSettingEClass;
	}

	public EReference getComplexParamSetting_Properties() {
		// Own index 0 of ComplexParamSetting, created with id 5 after the five inherited features.
		return (EReference)complexParamSettingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getUnboundedComplexParamSetting() {
		return unboundedComplexParamSettingEClass;
	}

	public EReference getUnboundedComplexParamSetting_Values() {
		// Own index 0 of UnboundedComplexParamSetting, again id 5, and a reference rather than an
		// attribute.
		return (EReference)unboundedComplexParamSettingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getParameterGroupSetting() {
		return parameterGroupSettingEClass;
	}

	public EAttribute getParameterGroupSetting_ParamGroupName() {
		// ParameterGroupSetting has no supertype, so its indices 0 to 2 equal its creation ids.
		return (EAttribute)parameterGroupSettingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getParameterGroupSetting_ParamSettings() {
		return (EReference)parameterGroupSettingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getParameterGroupSetting_RefParentParamGroupName() {
		return (EAttribute)parameterGroupSettingEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSubstitutionVariableRef() {
		return substitutionVariableRefEClass;
	}

	public EAttribute getSubstitutionVariableRef_Name() {
		// SubstitutionVariableRef indices 0 and 1 match its creation ids, since it has no
		// supertype.
		return (EAttribute)substitutionVariableRefEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSubstitutionVariableRef_Type() {
		return (EAttribute)substitutionVariableRefEClass.getEStructuralFeatures().get(1);
	}

	public EClass getParameter() {
		return parameterEClass;
	}

	public EAttribute getParameter_Name() {
		// Parameter has no supertype, so indices 0 to 17 equal its creation ids. The order
		// alternates between attributes and references exactly as in createPackageContents.
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameter_DisplayName() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getParameter_Description() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getParameter_Hidden() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getParameter_Type() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getParameter_Unbounded() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getParameter_Optional() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(6);
	}

	public EReference getParameter_ValueChoices() {
		// Index 7 is the first Parameter reference; getParameter_OpenChoice at 8 goes back to an
		// attribute.
		return (EReference)parameterEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getParameter_OpenChoice() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getParameter_ValidationExtension() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(9);
	}

	public EReference getParameter_ValidationParams() {
		return (EReference)parameterEClass.getEStructuralFeatures().get(10);
	}

	public EReference getParameter_ResourceTemplateAssociation() {
		return (EReference)parameterEClass.getEStructuralFeatures().get(11);
	}

	public EReference getParameter_TogSelectors() {
		return (EReference)parameterEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getParameter_InternalSubVarAllowed() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getParameter_ExternalSubVarAllowed() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(14);
	}

	public EReference getParameter_Properties() {
		// Index 15 on Parameter has no counterpart in ParameterProperty. The two classes share
		// feature names but not positions: defaultValue is 16 here and 13 on ParameterProperty.
		return (EReference)parameterEClass.getEStructuralFeatures().get(15);
	}

	public EReference getParameter_DefaultValue() {
		// Index 16 holds the contained default value; forAgentInterface at 17 is Parameter's last
		// feature.
		return (EReference)parameterEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getParameter_ForAgentInterface() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(17);
	}

	public EClass getParameterProperty() {
		return parameterPropertyEClass;
	}

	public EAttribute getParameterProperty_Name() {
		// ParameterProperty indices 0 to 5 line up with Parameter's, but from valueChoices (6
		// here, 7 on Parameter) onward they drift, because ParameterProperty has no optional
		// attribute.
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameterProperty_DisplayName() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getParameterProperty_Description() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getParameterProperty_Hidden() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getParameterProperty_Type() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getParameterProperty_Unbounded() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(5);
	}

	public EReference getParameterProperty_ValueChoices() {
		return (EReference)parameterPropertyEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getParameterProperty_OpenChoice() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getParameterProperty_ValidationExtension() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(8);
	}

	public EReference getParameterProperty_ValidationParams() {
		return (EReference)parameterPropertyEClass.getEStructuralFeatures().get(9);
	}

	public EReference getParameterProperty_ResourceTemplateAssociation() {
		return (EReference)parameterPropertyEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getParameterProperty_InternalSubVarAllowed() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getParameterProperty_ExternalSubVarAllowed() {
		return (EAttribute)parameterPropertyEClass.getEStructuralFeatures().get(12);
	}

	public EReference getParameterProperty_DefaultValue() {
		// Last ParameterProperty feature, index 13, matching creation id 13.
		return (EReference)parameterPropertyEClass.getEStructuralFeatures().get(13);
	}

	public EClass getParameterGroup() {
		return parameterGroupEClass;
	}

	public EAttribute getParameterGroup_Name() {
		// ParameterGroup indices 0 to 6 equal its creation ids; parameters, at 5, is its one
		// reference.
		return (EAttribute)parameterGroupEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameterGroup_DisplayName() {
		return (EAttribute)parameterGroupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getParameterGroup_Description() {
		return (EAttribute)parameterGroupEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getParameterGroup_Required() {
		return (EAttribute)parameterGroupEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getParameterGroup_DefaultSelected() {
		return (EAttribute)parameterGroupEClass.getEStructuralFeatures().get(4);
	}

	public EReference getParameterGroup_Parameters() {
		return (EReference)parameterGroupEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getParameterGroup_Hidden() {
		return (EAttribute)parameterGroupEClass.getEStructuralFeatures().get(6);
	}

	public EClass getResourceTemplateAssociation() {
		return resourceTemplateAssociationEClass;
	}

	public EAttribute getResourceTemplateAssociation_AllowedTypes() {
		// ResourceTemplateAssociation has two attributes at indices 0 and 1, both list-valued.
		return (EAttribute)resourceTemplateAssociationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getResourceTemplateAssociation_RefPropertyNames() {
		return (EAttribute)resourceTemplateAssociationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTemplate() {
		return templateEClass;
	}

	public EAttribute getTemplate_QName() {
		// Template's own index 0. In RuleTemplate this same feature has id 17, because Rule's
		// seventeen features come first there; in GovernanceRuleActionTemplate it keeps id 0.
		return (EAttribute)templateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTemplate_Version() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTemplate_Category() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTemplate_Subcategory() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTemplate_IconFileName() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTemplate_UiResourcePath() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTemplate_UiHandlerType() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTemplate_ValidationExtension() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTemplate_Hidden() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTemplate_Abstract() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTemplate_BaseTemplateQName() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTemplate_BaseTemplateVersion() {
		return (EAttribute)templateEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getTemplate_Factory() {
		// Index 12 is Template's last feature and a boolean attribute.
		return (EAttribute)templateEClass.getEStructuralFeatures().get(12);
	}

	public EClass getTemplateCategory() {
		return templateCategoryEClass;
	}

	public EAttribute getTemplateCategory_ProductScope() {
		// TemplateCategory indices 0 to 2 equal its creation ids.
		return (EAttribute)templateCategoryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTemplateCategory_Category() {
		return (EAttribute)templateCategoryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTemplateCategory_Subcategories() {
		return (EAttribute)templateCategoryEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDeployable() {
		return deployableEClass;
	}

	public EAttribute getDeployable_Deployed() {
		// Deployable's own index 0. Inside StandaloneRule this feature has id 17, after Rule's ids
		// 0 to 16.
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDeployable_DeployedBy() {
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDeployable_DeployedOn() {
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDeployable_OutOfSyncMask() {
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDeployable_Activated() {
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDeployable_Status() {
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDeployable_StatusDetail() {
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDeployable_LastStatusTime() {
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDeployable_Health() {
		// Index 8, Deployable's ninth and last feature; in StandaloneRule it has id 25.
		return (EAttribute)deployableEClass.getEStructuralFeatures().get(8);
	}

	public EClass getDeploymentFragment() {
		return deploymentFragmentEClass;
	}

	public EAttribute getDeploymentFragment_FragmentId() {
		// DeploymentFragment indices 0 to 4 equal its creation ids, since it has no supertype.
		return (EAttribute)deploymentFragmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDeploymentFragment_Revision() {
		return (EAttribute)deploymentFragmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDeploymentFragment_Type() {
		return (EAttribute)deploymentFragmentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDeploymentFragment_Fragment() {
		return (EAttribute)deploymentFragmentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDeploymentFragment_ApplicationTemplates() {
		return (EAttribute)deploymentFragmentEClass.getEStructuralFeatures().get(4);
	}

	public EClass getBaseECA() {
		return baseECAEClass;
	}

	public EClass getRule() {
		return ruleEClass;
	}

	public EAttribute getRule_Name() {
		// Rule's indices equal its ids 0 to 16. They keep those ids in RuleTemplate and
		// StandaloneRule because Rule is the first supertype added to both.
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRule_Tags() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRule_Description() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRule_CreatedBy() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRule_CreatedOn() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRule_ModifiedBy() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRule_ModifiedOn() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRule_ProvidedIntents() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getRule_AppliesTo() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(8);
	}

	public EReference getRule_TogSelectors() {
		return (EReference)ruleEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getRule_ProductScope() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(10);
	}

	public EReference getRule_Eca() {
		// Index 11 is the eca reference, sitting between attribute positions 10 and 12.
		return (EReference)ruleEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getRule_Uuid() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(12);
	}

	public EReference getRule_DeploymentFragments() {
		return (EReference)ruleEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getRule_AgentType() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getRule_DistributionType() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getRule_PromotionAllowed() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(16);
	}

	public EClass getRuleTemplate() {
		return ruleTemplateEClass;
	}

	public EReference getRuleTemplate_ParameterGroups() {
		// Own index 0 of RuleTemplate, created with id 30 = 17 Rule features + 13 Template
		// features.
		return (EReference)ruleTemplateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRuleTemplate_NsPrefixMaps() {
		return (EReference)ruleTemplateEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRuleTemplate_ConfigTemplate() {
		return (EAttribute)ruleTemplateEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRuleTemplate_XformProcessor() {
		return (EAttribute)ruleTemplateEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRuleTemplate_BundledEnforcementDisallowed() {
		// Own index 4, id 34, RuleTemplate's last feature.
		return (EAttribute)ruleTemplateEClass.getEStructuralFeatures().get(4);
	}

	public EClass getStandaloneRule() {
		return standaloneRuleEClass;
	}

	public EAttribute getStandaloneRule_Template() {
		// Own index 0 of StandaloneRule, created with id 26 = 17 Rule features + 9 Deployable
		// features.
		return (EAttribute)standaloneRuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStandaloneRule_TemplateVersion() {
		return (EAttribute)standaloneRuleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getStandaloneRule_Groups() {
		return (EReference)standaloneRuleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getStandaloneRule_TemplateCategory() {
		return (EAttribute)standaloneRuleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getStandaloneRule_TemplateSubcategory() {
		return (EAttribute)standaloneRuleEClass.getEStructuralFeatures().get(4);
	}

	public EReference getStandaloneRule_DeployedOrDraftRef() {
		// Own index 5, id 31. It is StandaloneRule's last feature and the only non-containment
		// reference in the package.
		return (EReference)standaloneRuleEClass.getEStructuralFeatures().get(5);
	}

	public EClass getRuleTemplateRef() {
		return ruleTemplateRefEClass;
	}

	public EAttribute getRuleTemplateRef_Template() {
		// RuleTemplateRef has no supertype, so index 0 here is also id 0, unlike the same-named
		// feature on StandaloneRule.
		return (EAttribute)ruleTemplateRefEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRuleTemplateRef_TemplateVersion() {
		return (EAttribute)ruleTemplateRefEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRuleTemplateRef_Groups() {
		return (EReference)ruleTemplateRefEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRuleAction() {
		return ruleActionEClass;
	}

	public EClass getActionsOnlyECA() {
		return actionsOnlyECAEClass;
	}

	public EReference getActionsOnlyECA_Actions() {
		// ActionsOnlyECA's only feature; BaseECA contributes none, so its id is 0 as well.
		return (EReference)actionsOnlyECAEClass.getEStructuralFeatures().get(0);
	}

	public EClass getBaseAction() {
		return baseActionEClass;
	}

	public EAttribute getBaseAction_Name() {
		// BaseAction has no supertype, so its fourteen indices equal ids 0 to 13.
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBaseAction_Uuid() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getBaseAction_Description() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getBaseAction_CreatedBy() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getBaseAction_CreatedOn() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getBaseAction_ModifiedBy() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getBaseAction_ModifiedOn() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getBaseAction_ImplementationId() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getBaseAction_AppTemplate() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getBaseAction_ProvidedIntents() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getBaseAction_SpecVersion() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getBaseAction_ImplVersion() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getBaseAction_BuiltIn() {
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getBaseAction_InstanceName() {
		// Index 13, BaseAction's last feature. XMLConfiguredAction's own features start right
		// after it.
		return (EAttribute)baseActionEClass.getEStructuralFeatures().get(13);
	}

	public EClass getXMLConfiguredAction() {
		return xmlConfiguredActionEClass;
	}

	public EAttribute getXMLConfiguredAction_ConfigFragment() {
		// Own index 0 of XMLConfiguredAction, created with id 14, directly after BaseAction's
		// fourteen.
		return (EAttribute)xmlConfiguredActionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getXMLConfiguredAction_XformProcessor() {
		return (EAttribute)xmlConfiguredActionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getXMLConfiguredAction_UseWSPolicySchema() {
		return (EAttribute)xmlConfiguredActionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getXMLConfiguredAction_ResourcePath() {
		return (EAttribute)xmlConfiguredActionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getXMLConfiguredAction_SchemaResourcePath() {
		// Own index 4, id 18, the last feature XMLConfiguredAction passes on to its two
		// subclasses.
		return (EAttribute)xmlConfiguredActionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPrefixMap() {
		return prefixMapEClass;
	}

	public EAttribute getPrefixMap_Prefix() {
		// PrefixMap indices 0 and 1 equal its ids.
		return (EAttribute)prefixMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPrefixMap_Namespace() {
		return (EAttribute)prefixMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEnforcementStagePlacement() {
		return enforcementStagePlacementEClass;
	}

	public EAttribute getEnforcementStagePlacement_Stage() {
		return (EAttribute)enforcementStagePlacementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEnforcementStagePlacement_Interval() {
		return (EAttribute)enforcementStagePlacementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEnforcementPointPlacement() {
		return enforcementPointPlacementEClass;
	}

	public EAttribute getEnforcementPointPlacement_EnforcementPoint() {
		// Each placement class has an attribute at index 0 and a containment reference at index 1.
		return (EAttribute)enforcementPointPlacementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEnforcementPointPlacement_StagePlacements() {
		return (EReference)enforcementPointPlacementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEnforcementSectionPlacement() {
		return enforcementSectionPlacementEClass;
	}

	public EAttribute getEnforcementSectionPlacement_Section() {
		return (EAttribute)enforcementSectionPlacementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEnforcementSectionPlacement_EnforcementPointPlacements() {
		return (EReference)enforcementSectionPlacementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEnforcementPlacement() {
		return enforcementPlacementEClass;
	}

	public EAttribute getEnforcementPlacement_Host() {
		return (EAttribute)enforcementPlacementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEnforcementPlacement_SectionPlacements() {
		return (EReference)enforcementPlacementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getGovernanceRuleActionTemplate() {
		return governanceRuleActionTemplateEClass;
	}

	public EReference getGovernanceRuleActionTemplate_ParameterGroups() {
		// Own index 0 of GovernanceRuleActionTemplate, created with id 32: Template's 13 plus
		// XMLConfiguredAction's 19 (BaseAction 14 + 5 own).
		return (EReference)governanceRuleActionTemplateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getGovernanceRuleActionTemplate_NsPrefixMaps() {
		return (EReference)governanceRuleActionTemplateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getGovernanceRuleActionTemplate_AllowedEnforcementPlacements() {
		return (EReference)governanceRuleActionTemplateEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getGovernanceRuleActionTemplate_MergeKey() {
		return (EAttribute)governanceRuleActionTemplateEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getGovernanceRuleActionTemplate_MergePlacement() {
		return (EAttribute)governanceRuleActionTemplateEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getGovernanceRuleActionTemplate_MergeCardinality() {
		// Own index 5, id 37, the last GovernanceRuleActionTemplate feature.
		return (EAttribute)governanceRuleActionTemplateEClass.getEStructuralFeatures().get(5);
	}

	public EClass getGovernanceRuleAction() {
		return governanceRuleActionEClass;
	}

	public EReference getGovernanceRuleAction_NsPrefixMaps() {
		// Own index 0 of GovernanceRuleAction, created with id 19: RuleAction contributes nothing
		// and XMLConfiguredAction contributes 19.
		return (EReference)governanceRuleActionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getGovernanceRuleAction_ActionExecutions() {
		return (EReference)governanceRuleActionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getGovernanceRuleAction_MergeKey() {
		return (EAttribute)governanceRuleActionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getGovernanceRuleAction_MergePlacement() {
		return (EAttribute)governanceRuleActionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getGovernanceRuleAction_MergeCardinality() {
		return (EAttribute)governanceRuleActionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getGovernanceRuleAction_RequireRestart() {
		return (EAttribute)governanceRuleActionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getGovernanceRuleAction_Template() {
		return (EAttribute)governanceRuleActionEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getGovernanceRuleAction_TemplateVersion() {
		return (EAttribute)governanceRuleActionEClass.getEStructuralFeatures().get(7);
	}

	public EReference getGovernanceRuleAction_Groups() {
		// Own index 8, id 27, the contained group settings and GovernanceRuleAction's last
		// feature.
		return (EReference)governanceRuleActionEClass.getEStructuralFeatures().get(8);
	}

	public EClass getActionExecution() {
		return actionExecutionEClass;
	}

	public EAttribute getActionExecution_Host() {
		// ActionExecution indices 0 to 4 equal its ids; it has no supertype.
		return (EAttribute)actionExecutionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getActionExecution_Section() {
		return (EAttribute)actionExecutionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getActionExecution_EnforcementPoint() {
		return (EAttribute)actionExecutionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getActionExecution_Stage() {
		return (EAttribute)actionExecutionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getActionExecution_Interval() {
		return (EAttribute)actionExecutionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTargetObjectGroupSelector() {
		return targetObjectGroupSelectorEClass;
	}

	public EAttribute getTargetObjectGroupSelector_LeafObjectType() {
		// TargetObjectGroupSelector indices 0 to 2 equal its ids; the filters reference is last.
		return (EAttribute)targetObjectGroupSelectorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTargetObjectGroupSelector_PrimeObjectType() {
		return (EAttribute)targetObjectGroupSelectorEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTargetObjectGroupSelector_PropertyFilters() {
		return (EReference)targetObjectGroupSelectorEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPropertyFilter() {
		return propertyFilterEClass;
	}

	public EAttribute getPropertyFilter_PropertyName() {
		// PropertyFilter indices 0 and 1 equal its ids.
		return (EAttribute)propertyFilterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPropertyFilter_PropertyValue() {
		return (EAttribute)propertyFilterEClass.getEStructuralFeatures().get(1);
	}

	public EDataType getBlob() {
		// Data type getter. It returns null until createPackageContents runs createEDataType(40),
		// and initializePackageContents reads it through this.getBlob() for the three Blob
		// attributes.
		return blobEDataType;
	}

	public GovcontrolFactory getGovcontrolFactory() {
		// Returns the factory instance the package holds, which the constructor set to
		// GovcontrolFactory.eINSTANCE, cast to the model's factory interface.
		return (GovcontrolFactory)getEFactoryInstance();
	}

	/**
	 * Instance guard, separate from the static isInited. It keeps createPackageContents from
	 * running twice on the same package even when called outside init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Returning early stops a second call from adding duplicate classes and features to the
		// same package and overwriting the fields with new objects.
		if (isCreated) return;
		// Set before any creation, so a call that re-enters during creation also returns at once.
		isCreated = true;

		// Create classes and their features
		baseValEClass = createEClass(0);

		// Each createEClass call adds one class to the package and records its id. The ids rise by
		// one per call, 0 to 39, and the data type takes 40 after them.
		singleValEClass = createEClass(1);
		// A class with no supertype numbers its features from 0. SingleVal's attributes get 0, 1
		// and 2, and its getters read them back at the same positions.
		createEAttribute(singleValEClass, 0);
		createEAttribute(singleValEClass, 1);
		createEAttribute(singleValEClass, 2);

		unboundedValEClass = createEClass(2);
		createEAttribute(unboundedValEClass, 0);

		propertyValEClass = createEClass(3);
		createEAttribute(propertyValEClass, 0);
		createEAttribute(propertyValEClass, 1);
		// Choosing createEReference over createEAttribute decides whether the feature becomes an
		// EReference; getPropertyVal_Value casts to match.
		createEReference(propertyValEClass, 2);

		complexValEClass = createEClass(4);
		createEReference(complexValEClass, 0);

		choiceEClass = createEClass(5);
		createEAttribute(choiceEClass, 0);
		createEAttribute(choiceEClass, 1);

		baseParamSettingEClass = createEClass(6);
		// BaseParamSetting's ids run 0 to 4, which is why each of its four subclasses starts its
		// own features at 5.
		createEAttribute(baseParamSettingEClass, 0);
		createEAttribute(baseParamSettingEClass, 1);
		createEAttribute(baseParamSettingEClass, 2);
		createEReference(baseParamSettingEClass, 3);
		createEAttribute(baseParamSettingEClass, 4);

		// Subclass feature ids continue after the inherited base features
		singleParamSettingEClass = createEClass(7);
		// Ids continue from 5 because BaseParamSetting's five features are counted first.
		// Supertypes are only attached later, in initializePackageContents, so these numbers must
		// be kept consistent by hand.
		createEAttribute(singleParamSettingEClass, 5);
		createEAttribute(singleParamSettingEClass, 6);
		createEAttribute(singleParamSettingEClass, 7);

		unboundedParamSettingEClass = createEClass(8);
		// One attribute, id 5, the first slot after the inherited features.
		createEAttribute(unboundedParamSettingEClass, 5);

		complexParamSettingEClass = createEClass(9);
		// One reference, id 5, following the same offset rule.
		createEReference(complexParamSettingEClass, 5);

		unboundedComplexParamSettingEClass = createEClass(10);
		// As with ComplexParamSetting, a single reference at id 5.
		createEReference(unboundedComplexParamSettingEClass, 5);

		parameterGroupSettingEClass = createEClass(11);
		// ParameterGroupSetting has no supertype, so its ids start again at 0.
		createEAttribute(parameterGroupSettingEClass, 0);
		createEReference(parameterGroupSettingEClass, 1);
		createEAttribute(parameterGroupSettingEClass, 2);

		substitutionVariableRefEClass = createEClass(12);
		createEAttribute(substitutionVariableRefEClass, 0);
		createEAttribute(substitutionVariableRefEClass, 1);

		parameterEClass = createEClass(13);
		// Eighteen features, ids 0 to 17, with attributes and references interleaved. The
		// getParameter_* indices mirror this exact sequence, so inserting a feature here shifts
		// every later getter.
		createEAttribute(parameterEClass, 0);
		createEAttribute(parameterEClass, 1);
		createEAttribute(parameterEClass, 2);
		createEAttribute(parameterEClass, 3);
		createEAttribute(parameterEClass, 4);
		createEAttribute(parameterEClass, 5);
		createEAttribute(parameterEClass, 6);
		createEReference(parameterEClass, 7);
		createEAttribute(parameterEClass, 8);
		createEAttribute(parameterEClass, 9);
		createEReference(parameterEClass, 10);
		createEReference(parameterEClass, 11);
		createEReference(parameterEClass, 12);
		createEAttribute(parameterEClass, 13);
		createEAttribute(parameterEClass, 14);
		createEReference(parameterEClass, 15);
		createEReference(parameterEClass, 16);
		createEAttribute(parameterEClass, 17);

		parameterPropertyEClass = createEClass(14);
		// Fourteen features, ids 0 to 13. This is fewer than Parameter, so same-named features end
		// up at different positions.
		createEAttribute(parameterPropertyEClass, 0);
		createEAttribute(parameterPropertyEClass, 1);
		createEAttribute(parameterPropertyEClass, 2);
		createEAttribute(parameterPropertyEClass, 3);
		createEAttribute(parameterPropertyEClass, 4);
		createEAttribute(parameterPropertyEClass, 5);
		createEReference(parameterPropertyEClass, 6);
		createEAttribute(parameterPropertyEClass, 7);
		createEAttribute(parameterPropertyEClass, 8);
		createEReference(parameterPropertyEClass, 9);
		createEReference(parameterPropertyEClass, 10);
		createEAttribute(parameterPropertyEClass, 11);
		createEAttribute(parameterPropertyEClass, 12);
		createEReference(parameterPropertyEClass, 13);

		parameterGroupEClass = createEClass(15);
		// ParameterGroup's seven features, ids 0 to 6; its parameters reference sits at 5.
		createEAttribute(parameterGroupEClass, 0);
		createEAttribute(parameterGroupEClass, 1);
		createEAttribute(parameterGroupEClass, 2);
		createEAttribute(parameterGroupEClass, 3);
		createEAttribute(parameterGroupEClass, 4);
		createEReference(parameterGroupEClass, 5);
		createEAttribute(parameterGroupEClass, 6);

		resourceTemplateAssociationEClass = createEClass(16);
		createEAttribute(resourceTemplateAssociationEClass, 0);
		createEAttribute(resourceTemplateAssociationEClass, 1);

		templateEClass = createEClass(17);
		// Thirteen attributes, ids 0 to 12. They become ids 17 to 29 in RuleTemplate and keep 0 to
		// 12 in GovernanceRuleActionTemplate, where Template is listed first.
		createEAttribute(templateEClass, 0);
		createEAttribute(templateEClass, 1);
		createEAttribute(templateEClass, 2);
		createEAttribute(templateEClass, 3);
		createEAttribute(templateEClass, 4);
		createEAttribute(templateEClass, 5);
		createEAttribute(templateEClass, 6);
		createEAttribute(templateEClass, 7);
		createEAttribute(templateEClass, 8);
		createEAttribute(templateEClass, 9);
		createEAttribute(templateEClass, 10);
		createEAttribute(templateEClass, 11);
		createEAttribute(templateEClass, 12);

		templateCategoryEClass = createEClass(18);
		createEAttribute(templateCategoryEClass, 0);
		createEAttribute(templateCategoryEClass, 1);
		createEAttribute(templateCategoryEClass, 2);

		deployableEClass = createEClass(19);
		// Nine attributes, ids 0 to 8. In StandaloneRule they follow Rule's features as ids 17 to
		// 25.
		createEAttribute(deployableEClass, 0);
		createEAttribute(deployableEClass, 1);
		createEAttribute(deployableEClass, 2);
		createEAttribute(deployableEClass, 3);
		createEAttribute(deployableEClass, 4);
		createEAttribute(deployableEClass, 5);
		createEAttribute(deployableEClass, 6);
		createEAttribute(deployableEClass, 7);
		createEAttribute(deployableEClass, 8);

		deploymentFragmentEClass = createEClass(20);
		createEAttribute(deploymentFragmentEClass, 0);
		createEAttribute(deploymentFragmentEClass, 1);
		createEAttribute(deploymentFragmentEClass, 2);
		createEAttribute(deploymentFragmentEClass, 3);
		createEAttribute(deploymentFragmentEClass, 4);

		// No features are created for BaseECA, nor later for RuleAction; both serve only as types
		// and supertypes.
		baseECAEClass = createEClass(21);

		ruleEClass = createEClass(22);
		// Rule's seventeen features, ids 0 to 16, the prefix that both RuleTemplate and
		// StandaloneRule inherit first.
		createEAttribute(ruleEClass, 0);
		createEAttribute(ruleEClass, 1);
		createEAttribute(ruleEClass, 2);
		createEAttribute(ruleEClass, 3);
		createEAttribute(ruleEClass, 4);
		createEAttribute(ruleEClass, 5);
		createEAttribute(ruleEClass, 6);
		createEAttribute(ruleEClass, 7);
		createEAttribute(ruleEClass, 8);
		createEReference(ruleEClass, 9);
		createEAttribute(ruleEClass, 10);
		createEReference(ruleEClass, 11);
		createEAttribute(ruleEClass, 12);
		createEReference(ruleEClass, 13);
		createEAttribute(ruleEClass, 14);
		createEAttribute(ruleEClass, 15);
		createEAttribute(ruleEClass, 16);

		ruleTemplateEClass = createEClass(23);
		// Starts at 30 because RuleTemplate inherits Rule's 17 and Template's 13 features. Adding
		// or removing a feature in either parent shifts these ids.
		createEReference(ruleTemplateEClass, 30);
		createEReference(ruleTemplateEClass, 31);
		createEAttribute(ruleTemplateEClass, 32);
		createEAttribute(ruleTemplateEClass, 33);
		createEAttribute(ruleTemplateEClass, 34);

		standaloneRuleEClass = createEClass(24);
		// Starts at 26: Rule's 17 plus Deployable's 9.
		createEAttribute(standaloneRuleEClass, 26);
		createEAttribute(standaloneRuleEClass, 27);
		createEReference(standaloneRuleEClass, 28);
		createEAttribute(standaloneRuleEClass, 29);
		createEAttribute(standaloneRuleEClass, 30);
		createEReference(standaloneRuleEClass, 31);

		ruleTemplateRefEClass = createEClass(25);
		// RuleTemplateRef has no supertype, so its ids start at 0 even though its features match
		// StandaloneRule's first three.
		createEAttribute(ruleTemplateRefEClass, 0);
		createEAttribute(ruleTemplateRefEClass, 1);
		createEReference(ruleTemplateRefEClass, 2);

		// RuleAction, like BaseECA, is created with no features of its own.
		ruleActionEClass = createEClass(26);

		actionsOnlyECAEClass = createEClass(27);
		// ActionsOnlyECA's actions reference, id 0; BaseECA adds nothing before it.
		createEReference(actionsOnlyECAEClass, 0);

		baseActionEClass = createEClass(28);
		// BaseAction's fourteen attributes, ids 0 to 13.
		createEAttribute(baseActionEClass, 0);
		createEAttribute(baseActionEClass, 1);
		createEAttribute(baseActionEClass, 2);
		createEAttribute(baseActionEClass, 3);
		createEAttribute(baseActionEClass, 4);
		createEAttribute(baseActionEClass, 5);
		createEAttribute(baseActionEClass, 6);
		createEAttribute(baseActionEClass, 7);
		createEAttribute(baseActionEClass, 8);
		createEAttribute(baseActionEClass, 9);
		createEAttribute(baseActionEClass, 10);
		createEAttribute(baseActionEClass, 11);
		createEAttribute(baseActionEClass, 12);
		createEAttribute(baseActionEClass, 13);

		xmlConfiguredActionEClass = createEClass(29);
		// Starts at 14, after BaseAction's fourteen features.
		createEAttribute(xmlConfiguredActionEClass, 14);
		createEAttribute(xmlConfiguredActionEClass, 15);
		createEAttribute(xmlConfiguredActionEClass, 16);
		createEAttribute(xmlConfiguredActionEClass, 17);
		createEAttribute(xmlConfiguredActionEClass, 18);

		prefixMapEClass = createEClass(30);
		createEAttribute(prefixMapEClass, 0);
		createEAttribute(prefixMapEClass, 1);

		enforcementStagePlacementEClass = createEClass(31);
		createEAttribute(enforcementStagePlacementEClass, 0);
		createEAttribute(enforcementStagePlacementEClass, 1);

		enforcementPointPlacementEClass = createEClass(32);
		createEAttribute(enforcementPointPlacementEClass, 0);
		createEReference(enforcementPointPlacementEClass, 1);

		enforcementSectionPlacementEClass = createEClass(33);
		createEAttribute(enforcementSectionPlacementEClass, 0);
		createEReference(enforcementSectionPlacementEClass, 1);

		enforcementPlacementEClass = createEClass(34);
		createEAttribute(enforcementPlacementEClass, 0);
		createEReference(enforcementPlacementEClass, 1);

		governanceRuleActionTemplateEClass = createEClass(35);
		// Starts at 32: Template's 13 plus XMLConfiguredAction's 19 (BaseAction's 14 + its own 5).
		createEReference(governanceRuleActionTemplateEClass, 32);
		createEReference(governanceRuleActionTemplateEClass, 33);
		createEReference(governanceRuleActionTemplateEClass, 34);
		createEAttribute(governanceRuleActionTemplateEClass, 35);
		createEAttribute(governanceRuleActionTemplateEClass, 36);
		createEAttribute(governanceRuleActionTemplateEClass, 37);

		governanceRuleActionEClass = createEClass(36);
		// Starts at 19: RuleAction contributes none and XMLConfiguredAction contributes 19.
		createEReference(governanceRuleActionEClass, 19);
		createEReference(governanceRuleActionEClass, 20);
		createEAttribute(governanceRuleActionEClass, 21);
		createEAttribute(governanceRuleActionEClass, 22);
		createEAttribute(governanceRuleActionEClass, 23);
		createEAttribute(governanceRuleActionEClass, 24);
		createEAttribute(governanceRuleActionEClass, 25);
		createEAttribute(governanceRuleActionEClass, 26);
		createEReference(governanceRuleActionEClass, 27);

		actionExecutionEClass = createEClass(37);
		// ActionExecution has no supertype; its five attributes take ids 0 to 4.
		createEAttribute(actionExecutionEClass, 0);
		createEAttribute(actionExecutionEClass, 1);
		createEAttribute(actionExecutionEClass, 2);
		createEAttribute(actionExecutionEClass, 3);
		createEAttribute(actionExecutionEClass, 4);

		targetObjectGroupSelectorEClass = createEClass(38);
		createEAttribute(targetObjectGroupSelectorEClass, 0);
		createEAttribute(targetObjectGroupSelectorEClass, 1);
		createEReference(targetObjectGroupSelectorEClass, 2);

		propertyFilterEClass = createEClass(39);
		createEAttribute(propertyFilterEClass, 0);
		createEAttribute(propertyFilterEClass, 1);

		// Create data types
		blobEDataType = createEDataType(40);
	}

	/**
	 * Instance guard for initializePackageContents, separate from isCreated so each of the two
	 * phases runs only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Requires createPackageContents to have run first. Every getter below reads fields and
		// feature lists filled there, and would otherwise fail with NullPointerException or
		// IndexOutOfBoundsException.
		if (isInitialized) return;
		// Set first, so a second or re-entrant call does nothing.
		isInitialized = true;

		// Initialize package
		setName("govcontrol"); //$NON-NLS-1$
		// Name and prefix are both govcontrol. The nsURI repeats the URI passed to the constructor
		// and used by init() for its registry lookups.
		setNsPrefix("govcontrol"); //$NON-NLS-1$
		setNsURI("http://xsd.tns.tibco.com/governance/models/govcontrol"); //$NON-NLS-1$

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		singleValEClass.getESuperTypes().add(getBaseVal());
		// Supertypes are linked here, after all forty classes exist, because getBaseVal() and the
		// other class getters must return non-null classes at this point.
		unboundedValEClass.getESuperTypes().add(getBaseVal());
		complexValEClass.getESuperTypes().add(getBaseVal());
		// The four setting kinds share BaseParamSetting, which gives them the inherited feature
		// ids 0 to 4 that createPackageContents assumed.
		singleParamSettingEClass.getESuperTypes().add(getBaseParamSetting());
		unboundedParamSettingEClass.getESuperTypes().add(getBaseParamSetting());
		complexParamSettingEClass.getESuperTypes().add(getBaseParamSetting());
		unboundedComplexParamSettingEClass.getESuperTypes().add(getBaseParamSetting());
		// Supertype order matters. Rule is added before Template, so in RuleTemplate Rule's
		// features keep ids 0 to 16 and Template's become 17 to 29, matching own ids that start at
		// 30. Swapping these two lines would break that alignment.
		ruleTemplateEClass.getESuperTypes().add(getRule());
		ruleTemplateEClass.getESuperTypes().add(getTemplate());
		// Rule then Deployable gives StandaloneRule ids 0 to 16 from Rule, 17 to 25 from
		// Deployable, and 26 onward for its own features.
		standaloneRuleEClass.getESuperTypes().add(getRule());
		standaloneRuleEClass.getESuperTypes().add(getDeployable());
		// ActionsOnlyECA is the only BaseECA subtype set up in this package.
		actionsOnlyECAEClass.getESuperTypes().add(getBaseECA());
		// XMLConfiguredAction inherits BaseAction's fourteen features, which is why its own begin
		// at 14.
		xmlConfiguredActionEClass.getESuperTypes().add(getBaseAction());
		// Template first, then XMLConfiguredAction: ids 0 to 12 come from Template, 13 to 31 from
		// XMLConfiguredAction, and the class's own features start at 32.
		governanceRuleActionTemplateEClass.getESuperTypes().add(getTemplate());
		governanceRuleActionTemplateEClass.getESuperTypes().add(getXMLConfiguredAction());
		// RuleAction comes first and adds nothing, so XMLConfiguredAction's features keep ids 0 to
		// 18 and the own features start at 19.
		governanceRuleActionEClass.getESuperTypes().add(getRuleAction());
		governanceRuleActionEClass.getESuperTypes().add(getXMLConfiguredAction());

		// Initialize classes and features
		initEClass(baseValEClass, BaseVal.class, "BaseVal", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// initEClass gives each class its Java interface, its name and its flags. IS_ABSTRACT is
		// set only for BaseVal, BaseParamSetting, Template, Deployable, BaseECA and RuleAction;
		// every other class, including BaseAction and Rule, is concrete.
		initEClass(singleValEClass, SingleVal.class, "SingleVal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// After the name, initEAttribute takes the default value, lower bound, upper bound and
		// owning Java class, then the transient, volatile, changeable, unsettable, id, unique,
		// derived and ordered flags. Bounds 1 and 1 make this string required and single-valued.
		initEAttribute(getSingleVal_Value(), ecorePackage.getEString(), "value", null, 1, 1, SingleVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The QName type comes from the XML type package fetched above. Lower bound 0 with upper
		// bound 1 makes this attribute optional.
		initEAttribute(getSingleVal_ResourceType(), theXMLTypePackage.getQName(), "resourceType", null, 0, 1, SingleVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Upper bound -1 means unbounded, making this a list. !IS_UNIQUE lets the same property
		// name appear more than once.
		initEAttribute(getSingleVal_RefPropertyNames(), ecorePackage.getEString(), "refPropertyNames", null, 0, -1, SingleVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(unboundedValEClass, UnboundedVal.class, "UnboundedVal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Lower bound 1 with upper bound -1 requires at least one value, unlike
		// UnboundedParamSetting.values, which allows zero.
		initEAttribute(getUnboundedVal_Values(), ecorePackage.getEString(), "values", null, 1, -1, UnboundedVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(propertyValEClass, PropertyVal.class, "PropertyVal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getPropertyVal_PropertyName(), theXMLTypePackage.getNCName(), "propertyName", null, 1, 1, PropertyVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPropertyVal_Type(), ecorePackage.getEString(), "type", null, 1, 1, PropertyVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// initEReference takes the target type and an opposite (null here, so there is no
		// back-reference) before the name and bounds. IS_COMPOSITE makes this a containment, so a
		// BaseVal stored here is owned by the PropertyVal and leaves any earlier container.
		initEReference(getPropertyVal_Value(), getBaseVal(), null, "value", null, 0, 1, PropertyVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(complexValEClass, ComplexVal.class, "ComplexVal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// At least one contained PropertyVal is required. Together with PropertyVal.value, this
		// lets values nest to any depth.
		initEReference(getComplexVal_Properties(), getPropertyVal(), null, "properties", null, 1, -1, ComplexVal.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(choiceEClass, Choice.class, "Choice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// A Choice needs its value, while its label may be absent.
		initEAttribute(getChoice_Value(), ecorePackage.getEString(), "value", null, 1, 1, Choice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getChoice_Label(), ecorePackage.getEString(), "label", null, 0, 1, Choice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(baseParamSettingEClass, BaseParamSetting.class, "BaseParamSetting", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// paramName is a required NCName, so names with colons or spaces do not fit the type; type
		// is an optional plain string.
		initEAttribute(getBaseParamSetting_ParamName(), theXMLTypePackage.getNCName(), "paramName", null, 1, 1, BaseParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseParamSetting_Type(), ecorePackage.getEString(), "type", null, 0, 1, BaseParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseParamSetting_RefParentParamName(), theXMLTypePackage.getNCName(), "refParentParamName", null, 0, 1, BaseParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// A contained list of substitution variable references that may be empty.
		initEReference(getBaseParamSetting_SubVarRefs(), getSubstitutionVariableRef(), null, "subVarRefs", null, 0, -1, BaseParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Boolean attributes here are marked IS_UNIQUE while most string attributes are not. For
		// single-valued features that flag does not change what can be stored.
		initEAttribute(getBaseParamSetting_ForAgentInterface(), ecorePackage.getEBoolean(), "forAgentInterface", null, 0, 1, BaseParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(singleParamSettingEClass, SingleParamSetting.class, "SingleParamSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Unlike SingleVal.value, this value is optional (0..1), so a setting can carry no value
		// at all.
		initEAttribute(getSingleParamSetting_Value(), ecorePackage.getEString(), "value", null, 0, 1, SingleParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getSingleParamSetting_ResourceType(), theXMLTypePackage.getQName(), "resourceType", null, 0, 1, SingleParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getSingleParamSetting_RefPropertyNames(), ecorePackage.getEString(), "refPropertyNames", null, 0, -1, SingleParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(unboundedParamSettingEClass, UnboundedParamSetting.class, "UnboundedParamSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Zero or more values are allowed, unlike UnboundedVal.values.
		initEAttribute(getUnboundedParamSetting_Values(), ecorePackage.getEString(), "values", null, 0, -1, UnboundedParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(complexParamSettingEClass, ComplexParamSetting.class, "ComplexParamSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// ComplexParamSetting contains zero or more PropertyVal, whereas ComplexVal needs at least
		// one.
		initEReference(getComplexParamSetting_Properties(), getPropertyVal(), null, "properties", null, 0, -1, ComplexParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(unboundedComplexParamSettingEClass, UnboundedComplexParamSetting.class, "UnboundedComplexParamSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Each element is a contained ComplexVal, so the setting holds a list of structured
		// values.
		initEReference(getUnboundedComplexParamSetting_Values(), getComplexVal(), null, "values", null, 0, -1, UnboundedComplexParamSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(parameterGroupSettingEClass, ParameterGroupSetting.class, "ParameterGroupSetting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getParameterGroupSetting_ParamGroupName(), theXMLTypePackage.getNCName(), "paramGroupName", null, 1, 1, ParameterGroupSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The element type is the abstract BaseParamSetting, so any of its four concrete subtypes
		// may appear in the list.
		initEReference(getParameterGroupSetting_ParamSettings(), getBaseParamSetting(), null, "paramSettings", null, 0, -1, ParameterGroupSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Optional NCName naming a parent group, alongside the required paramGroupName above.
		initEAttribute(getParameterGroupSetting_RefParentParamGroupName(), theXMLTypePackage.getNCName(), "refParentParamGroupName", null, 0, 1, ParameterGroupSetting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(substitutionVariableRefEClass, SubstitutionVariableRef.class, "SubstitutionVariableRef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Both SubstitutionVariableRef attributes are required (bounds 1 and 1).
		initEAttribute(getSubstitutionVariableRef_Name(), theXMLTypePackage.getNCName(), "name", null, 1, 1, SubstitutionVariableRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getSubstitutionVariableRef_Type(), ecorePackage.getEString(), "type", null, 1, 1, SubstitutionVariableRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(parameterEClass, Parameter.class, "Parameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Name and type are Parameter's only required attributes; everything else is optional or
		// list-valued.
		initEAttribute(getParameter_Name(), theXMLTypePackage.getNCName(), "name", null, 1, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_Description(), ecorePackage.getEString(), "description", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_Type(), ecorePackage.getEString(), "type", null, 1, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_Unbounded(), ecorePackage.getEBoolean(), "unbounded", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_Optional(), ecorePackage.getEBoolean(), "optional", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// valueChoices is a contained list of Choice objects; the openChoice flag that follows is
		// a separate boolean.
		initEReference(getParameter_ValueChoices(), getChoice(), null, "valueChoices", null, 0, -1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_OpenChoice(), ecorePackage.getEBoolean(), "openChoice", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_ValidationExtension(), ecorePackage.getEString(), "validationExtension", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// validationParams reuses BaseParamSetting, so validation settings take the same forms as
		// rule settings.
		initEReference(getParameter_ValidationParams(), getBaseParamSetting(), null, "validationParams", null, 0, -1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getParameter_ResourceTemplateAssociation(), getResourceTemplateAssociation(), null, "resourceTemplateAssociation", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// A contained TargetObjectGroupSelector list, the same type that Rule.togSelectors uses.
		initEReference(getParameter_TogSelectors(), getTargetObjectGroupSelector(), null, "togSelectors", null, 0, -1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_InternalSubVarAllowed(), ecorePackage.getEBoolean(), "internalSubVarAllowed", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_ExternalSubVarAllowed(), ecorePackage.getEBoolean(), "externalSubVarAllowed", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// properties nests ParameterProperty descriptors under a Parameter, each owned by it.
		initEReference(getParameter_Properties(), getParameterProperty(), null, "properties", null, 0, -1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// defaultValue is a contained BaseVal, so a default can be a single, an unbounded or a
		// complex value.
		initEReference(getParameter_DefaultValue(), getBaseVal(), null, "defaultValue", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameter_ForAgentInterface(), ecorePackage.getEBoolean(), "forAgentInterface", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(parameterPropertyEClass, ParameterProperty.class, "ParameterProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Same names and bounds as on Parameter, so name and type are again required.
		initEAttribute(getParameterProperty_Name(), theXMLTypePackage.getNCName(), "name", null, 1, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_Description(), ecorePackage.getEString(), "description", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_Type(), ecorePackage.getEString(), "type", null, 1, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_Unbounded(), ecorePackage.getEBoolean(), "unbounded", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getParameterProperty_ValueChoices(), getChoice(), null, "valueChoices", null, 0, -1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_OpenChoice(), ecorePackage.getEBoolean(), "openChoice", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_ValidationExtension(), ecorePackage.getEString(), "validationExtension", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getParameterProperty_ValidationParams(), getBaseParamSetting(), null, "validationParams", null, 0, -1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getParameterProperty_ResourceTemplateAssociation(), getResourceTemplateAssociation(), null, "resourceTemplateAssociation", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_InternalSubVarAllowed(), ecorePackage.getEBoolean(), "internalSubVarAllowed", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterProperty_ExternalSubVarAllowed(), ecorePackage.getEBoolean(), "externalSubVarAllowed", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getParameterProperty_DefaultValue(), getBaseVal(), null, "defaultValue", null, 0, 1, ParameterProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(parameterGroupEClass, ParameterGroup.class, "ParameterGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getParameterGroup_Name(), theXMLTypePackage.getNCName(), "name", null, 1, 1, ParameterGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterGroup_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, ParameterGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterGroup_Description(), ecorePackage.getEString(), "description", null, 0, 1, ParameterGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterGroup_Required(), ecorePackage.getEBoolean(), "required", null, 0, 1, ParameterGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterGroup_DefaultSelected(), ecorePackage.getEBoolean(), "defaultSelected", null, 0, 1, ParameterGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Each ParameterGroup needs at least one contained Parameter.
		initEReference(getParameterGroup_Parameters(), getParameter(), null, "parameters", null, 1, -1, ParameterGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getParameterGroup_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, ParameterGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(resourceTemplateAssociationEClass, ResourceTemplateAssociation.class, "ResourceTemplateAssociation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// At least one allowed QName type must be listed, and duplicates are not rejected.
		initEAttribute(getResourceTemplateAssociation_AllowedTypes(), theXMLTypePackage.getQName(), "allowedTypes", null, 1, -1, ResourceTemplateAssociation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getResourceTemplateAssociation_RefPropertyNames(), ecorePackage.getEString(), "refPropertyNames", null, 0, -1, ResourceTemplateAssociation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(templateEClass, Template.class, "Template", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Template requires qName, version and category; every other Template attribute is
		// optional.
		initEAttribute(getTemplate_QName(), theXMLTypePackage.getQName(), "qName", null, 1, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_Version(), ecorePackage.getEString(), "version", null, 1, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_Category(), ecorePackage.getEString(), "category", null, 1, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_Subcategory(), ecorePackage.getEString(), "subcategory", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_IconFileName(), ecorePackage.getEString(), "iconFileName", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_UiResourcePath(), ecorePackage.getEString(), "uiResourcePath", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_UiHandlerType(), ecorePackage.getEString(), "uiHandlerType", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_ValidationExtension(), ecorePackage.getEString(), "validationExtension", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_Abstract(), ecorePackage.getEBoolean(), "abstract", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_BaseTemplateQName(), theXMLTypePackage.getQName(), "baseTemplateQName", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplate_BaseTemplateVersion(), ecorePackage.getEString(), "baseTemplateVersion", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// factory here is a boolean attribute of Template, unrelated to the package's factory
		// instance.
		initEAttribute(getTemplate_Factory(), ecorePackage.getEBoolean(), "factory", null, 0, 1, Template.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(templateCategoryEClass, TemplateCategory.class, "TemplateCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// TemplateCategory requires productScope and category.
		initEAttribute(getTemplateCategory_ProductScope(), ecorePackage.getEString(), "productScope", null, 1, 1, TemplateCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplateCategory_Category(), ecorePackage.getEString(), "category", null, 1, 1, TemplateCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTemplateCategory_Subcategories(), ecorePackage.getEString(), "subcategories", null, 0, -1, TemplateCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(deployableEClass, Deployable.class, "Deployable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// deployed is required; the rest of the deployment state is optional.
		initEAttribute(getDeployable_Deployed(), ecorePackage.getEBoolean(), "deployed", null, 1, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployable_DeployedBy(), ecorePackage.getEString(), "deployedBy", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// EDate attributes hold java.util.Date values.
		initEAttribute(getDeployable_DeployedOn(), ecorePackage.getEDate(), "deployedOn", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// outOfSyncMask is an EInt, so its Java type is a primitive int that reads as 0 when never
		// set.
		initEAttribute(getDeployable_OutOfSyncMask(), ecorePackage.getEInt(), "outOfSyncMask", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployable_Activated(), ecorePackage.getEBoolean(), "activated", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployable_Status(), ecorePackage.getEString(), "status", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployable_StatusDetail(), ecorePackage.getEString(), "statusDetail", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployable_LastStatusTime(), ecorePackage.getEDate(), "lastStatusTime", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployable_Health(), ecorePackage.getEString(), "health", null, 0, 1, Deployable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(deploymentFragmentEClass, DeploymentFragment.class, "DeploymentFragment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDeploymentFragment_FragmentId(), ecorePackage.getEString(), "fragmentId", null, 0, 1, DeploymentFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// revision is a required ELong, while fragmentId is optional.
		initEAttribute(getDeploymentFragment_Revision(), ecorePackage.getELong(), "revision", null, 1, 1, DeploymentFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeploymentFragment_Type(), ecorePackage.getEString(), "type", null, 1, 1, DeploymentFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Uses the package's own Blob data type through this.getBlob(), which depends on
		// blobEDataType having been created in createPackageContents.
		initEAttribute(getDeploymentFragment_Fragment(), this.getBlob(), "fragment", null, 1, 1, DeploymentFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// A many-valued list marked IS_UNIQUE, so adding a string already in the list is refused,
		// unlike the non-unique lists elsewhere.
		initEAttribute(getDeploymentFragment_ApplicationTemplates(), ecorePackage.getEString(), "applicationTemplates", null, 0, -1, DeploymentFragment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// BaseECA is abstract and has no features to initialize.
		initEClass(baseECAEClass, BaseECA.class, "BaseECA", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(ruleEClass, Rule.class, "Rule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Rule requires name and productScope; all other Rule attributes are optional or lists.
		initEAttribute(getRule_Name(), ecorePackage.getEString(), "name", null, 1, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_Tags(), ecorePackage.getEString(), "tags", null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_Description(), ecorePackage.getEString(), "description", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_CreatedBy(), ecorePackage.getEString(), "createdBy", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_CreatedOn(), ecorePackage.getEDate(), "createdOn", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_ModifiedBy(), ecorePackage.getEString(), "modifiedBy", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_ModifiedOn(), ecorePackage.getEDate(), "modifiedOn", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// A QName list that allows duplicates.
		initEAttribute(getRule_ProvidedIntents(), theXMLTypePackage.getQName(), "providedIntents", null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_AppliesTo(), ecorePackage.getEString(), "appliesTo", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getRule_TogSelectors(), getTargetObjectGroupSelector(), null, "togSelectors", null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_ProductScope(), ecorePackage.getEString(), "productScope", null, 1, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// eca holds at most one contained BaseECA. Since BaseECA is abstract, ActionsOnlyECA is
		// the concrete type available in this package.
		initEReference(getRule_Eca(), getBaseECA(), null, "eca", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// uuid is the only attribute here given a default literal instead of null, so an unset
		// uuid reads as that literal.
		initEAttribute(getRule_Uuid(), ecorePackage.getEString(), "uuid", "", 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		// Contained deployment fragments, each owned by its Rule.
		initEReference(getRule_DeploymentFragments(), getDeploymentFragment(), null, "deploymentFragments", null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_AgentType(), ecorePackage.getEString(), "agentType", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_DistributionType(), ecorePackage.getEString(), "distributionType", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRule_PromotionAllowed(), ecorePackage.getEBoolean(), "promotionAllowed", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(ruleTemplateEClass, RuleTemplate.class, "RuleTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Each RuleTemplate needs at least one ParameterGroup.
		initEReference(getRuleTemplate_ParameterGroups(), getParameterGroup(), null, "parameterGroups", null, 1, -1, RuleTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getRuleTemplate_NsPrefixMaps(), getPrefixMap(), null, "nsPrefixMaps", null, 0, -1, RuleTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// configTemplate uses the Blob data type and is optional, unlike
		// DeploymentFragment.fragment.
		initEAttribute(getRuleTemplate_ConfigTemplate(), this.getBlob(), "configTemplate", null, 0, 1, RuleTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuleTemplate_XformProcessor(), ecorePackage.getEString(), "xformProcessor", null, 0, 1, RuleTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuleTemplate_BundledEnforcementDisallowed(), ecorePackage.getEBoolean(), "bundledEnforcementDisallowed", null, 0, 1, RuleTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(standaloneRuleEClass, StandaloneRule.class, "StandaloneRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// StandaloneRule requires a template QName and a version.
		initEAttribute(getStandaloneRule_Template(), theXMLTypePackage.getQName(), "template", null, 1, 1, StandaloneRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getStandaloneRule_TemplateVersion(), ecorePackage.getEString(), "templateVersion", null, 1, 1, StandaloneRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getStandaloneRule_Groups(), getParameterGroupSetting(), null, "groups", null, 0, -1, StandaloneRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getStandaloneRule_TemplateCategory(), ecorePackage.getEString(), "templateCategory", null, 0, 1, StandaloneRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getStandaloneRule_TemplateSubcategory(), ecorePackage.getEString(), "templateSubcategory", null, 0, 1, StandaloneRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The package's only non-containment reference: it points to another StandaloneRule
		// without owning it. IS_RESOLVE_PROXIES lets the target be held as a proxy that is
		// resolved when accessed.
		initEReference(getStandaloneRule_DeployedOrDraftRef(), getStandaloneRule(), null, "deployedOrDraftRef", null, 0, 1, StandaloneRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(ruleTemplateRefEClass, RuleTemplateRef.class, "RuleTemplateRef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getRuleTemplateRef_Template(), theXMLTypePackage.getQName(), "template", null, 1, 1, RuleTemplateRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuleTemplateRef_TemplateVersion(), ecorePackage.getEString(), "templateVersion", null, 1, 1, RuleTemplateRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Same shape as StandaloneRule.groups: contained ParameterGroupSetting objects, possibly
		// none.
		initEReference(getRuleTemplateRef_Groups(), getParameterGroupSetting(), null, "groups", null, 0, -1, RuleTemplateRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// RuleAction is abstract and has no features; GovernanceRuleAction is its subtype here.
		initEClass(ruleActionEClass, RuleAction.class, "RuleAction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(actionsOnlyECAEClass, ActionsOnlyECA.class, "ActionsOnlyECA", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// actions contains abstract RuleAction elements, so the concrete entries are subtypes such
		// as GovernanceRuleAction.
		initEReference(getActionsOnlyECA_Actions(), getRuleAction(), null, "actions", null, 0, -1, ActionsOnlyECA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(baseActionEClass, BaseAction.class, "BaseAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// BaseAction requires name, implementationId and builtIn; its other attributes are
		// optional.
		initEAttribute(getBaseAction_Name(), ecorePackage.getEString(), "name", null, 1, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_Uuid(), ecorePackage.getEString(), "uuid", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_Description(), ecorePackage.getEString(), "description", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_CreatedBy(), ecorePackage.getEString(), "createdBy", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_CreatedOn(), ecorePackage.getEDate(), "createdOn", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_ModifiedBy(), ecorePackage.getEString(), "modifiedBy", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_ModifiedOn(), ecorePackage.getEDate(), "modifiedOn", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// implementationId is a required QName.
		initEAttribute(getBaseAction_ImplementationId(), theXMLTypePackage.getQName(), "implementationId", null, 1, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_AppTemplate(), ecorePackage.getEString(), "appTemplate", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_ProvidedIntents(), theXMLTypePackage.getQName(), "providedIntents", null, 0, -1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_SpecVersion(), ecorePackage.getEString(), "specVersion", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_ImplVersion(), ecorePackage.getEString(), "implVersion", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// builtIn is a required boolean.
		initEAttribute(getBaseAction_BuiltIn(), ecorePackage.getEBoolean(), "builtIn", null, 1, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getBaseAction_InstanceName(), ecorePackage.getEString(), "instanceName", null, 0, 1, BaseAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(xmlConfiguredActionEClass, XMLConfiguredAction.class, "XMLConfiguredAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// configFragment is an optional Blob-typed attribute.
		initEAttribute(getXMLConfiguredAction_ConfigFragment(), this.getBlob(), "configFragment", null, 0, 1, XMLConfiguredAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getXMLConfiguredAction_XformProcessor(), ecorePackage.getEString(), "xformProcessor", null, 0, 1, XMLConfiguredAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// useWSPolicySchema and schemaResourcePath are required, while resourcePath is optional.
		initEAttribute(getXMLConfiguredAction_UseWSPolicySchema(), ecorePackage.getEBoolean(), "useWSPolicySchema", null, 1, 1, XMLConfiguredAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getXMLConfiguredAction_ResourcePath(), ecorePackage.getEString(), "resourcePath", null, 0, 1, XMLConfiguredAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getXMLConfiguredAction_SchemaResourcePath(), ecorePackage.getEString(), "schemaResourcePath", null, 1, 1, XMLConfiguredAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(prefixMapEClass, PrefixMap.class, "PrefixMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Both prefix and namespace are required.
		initEAttribute(getPrefixMap_Prefix(), theXMLTypePackage.getNCName(), "prefix", null, 1, 1, PrefixMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPrefixMap_Namespace(), ecorePackage.getEString(), "namespace", null, 1, 1, PrefixMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(enforcementStagePlacementEClass, EnforcementStagePlacement.class, "EnforcementStagePlacement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// A stage placement needs its stage; the interval may be absent.
		initEAttribute(getEnforcementStagePlacement_Stage(), ecorePackage.getEString(), "stage", null, 1, 1, EnforcementStagePlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getEnforcementStagePlacement_Interval(), ecorePackage.getEString(), "interval", null, 0, 1, EnforcementStagePlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(enforcementPointPlacementEClass, EnforcementPointPlacement.class, "EnforcementPointPlacement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getEnforcementPointPlacement_EnforcementPoint(), theXMLTypePackage.getQName(), "enforcementPoint", null, 1, 1, EnforcementPointPlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Each placement level contains a list of the next level down, and every one of these
		// lists may be empty.
		initEReference(getEnforcementPointPlacement_StagePlacements(), getEnforcementStagePlacement(), null, "stagePlacements", null, 0, -1, EnforcementPointPlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(enforcementSectionPlacementEClass, EnforcementSectionPlacement.class, "EnforcementSectionPlacement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getEnforcementSectionPlacement_Section(), ecorePackage.getEString(), "section", null, 1, 1, EnforcementSectionPlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getEnforcementSectionPlacement_EnforcementPointPlacements(), getEnforcementPointPlacement(), null, "enforcementPointPlacements", null, 0, -1, EnforcementSectionPlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(enforcementPlacementEClass, EnforcementPlacement.class, "EnforcementPlacement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getEnforcementPlacement_Host(), theXMLTypePackage.getQName(), "host", null, 1, 1, EnforcementPlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getEnforcementPlacement_SectionPlacements(), getEnforcementSectionPlacement(), null, "sectionPlacements", null, 0, -1, EnforcementPlacement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(governanceRuleActionTemplateEClass, GovernanceRuleActionTemplate.class, "GovernanceRuleActionTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// GovernanceRuleActionTemplate requires at least one parameter group and at least one
		// allowed enforcement placement.
		initEReference(getGovernanceRuleActionTemplate_ParameterGroups(), getParameterGroup(), null, "parameterGroups", null, 1, -1, GovernanceRuleActionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getGovernanceRuleActionTemplate_NsPrefixMaps(), getPrefixMap(), null, "nsPrefixMaps", null, 0, -1, GovernanceRuleActionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getGovernanceRuleActionTemplate_AllowedEnforcementPlacements(), getEnforcementPlacement(), null, "allowedEnforcementPlacements", null, 1, -1, GovernanceRuleActionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// mergeKey, mergePlacement and mergeCardinality are optional, here and on
		// GovernanceRuleAction alike.
		initEAttribute(getGovernanceRuleActionTemplate_MergeKey(), theXMLTypePackage.getQName(), "mergeKey", null, 0, 1, GovernanceRuleActionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGovernanceRuleActionTemplate_MergePlacement(), ecorePackage.getEString(), "mergePlacement", null, 0, 1, GovernanceRuleActionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGovernanceRuleActionTemplate_MergeCardinality(), ecorePackage.getEString(), "mergeCardinality", null, 0, 1, GovernanceRuleActionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(governanceRuleActionEClass, GovernanceRuleAction.class, "GovernanceRuleAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getGovernanceRuleAction_NsPrefixMaps(), getPrefixMap(), null, "nsPrefixMaps", null, 0, -1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Each GovernanceRuleAction must contain at least one ActionExecution.
		initEReference(getGovernanceRuleAction_ActionExecutions(), getActionExecution(), null, "actionExecutions", null, 1, -1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGovernanceRuleAction_MergeKey(), theXMLTypePackage.getQName(), "mergeKey", null, 0, 1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGovernanceRuleAction_MergePlacement(), ecorePackage.getEString(), "mergePlacement", null, 0, 1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGovernanceRuleAction_MergeCardinality(), ecorePackage.getEString(), "mergeCardinality", null, 0, 1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGovernanceRuleAction_RequireRestart(), ecorePackage.getEBoolean(), "requireRestart", null, 0, 1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// template and templateVersion are required, as on StandaloneRule and RuleTemplateRef.
		initEAttribute(getGovernanceRuleAction_Template(), theXMLTypePackage.getQName(), "template", null, 1, 1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGovernanceRuleAction_TemplateVersion(), ecorePackage.getEString(), "templateVersion", null, 1, 1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getGovernanceRuleAction_Groups(), getParameterGroupSetting(), null, "groups", null, 0, -1, GovernanceRuleAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(actionExecutionEClass, ActionExecution.class, "ActionExecution", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Host, section, enforcementPoint and stage are required; interval is optional, as on
		// EnforcementStagePlacement.
		initEAttribute(getActionExecution_Host(), theXMLTypePackage.getQName(), "host", null, 1, 1, ActionExecution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getActionExecution_Section(), ecorePackage.getEString(), "section", null, 1, 1, ActionExecution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getActionExecution_EnforcementPoint(), theXMLTypePackage.getQName(), "enforcementPoint", null, 1, 1, ActionExecution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getActionExecution_Stage(), ecorePackage.getEString(), "stage", null, 1, 1, ActionExecution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getActionExecution_Interval(), ecorePackage.getEString(), "interval", null, 0, 1, ActionExecution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(targetObjectGroupSelectorEClass, TargetObjectGroupSelector.class, "TargetObjectGroupSelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// leafObjectType is required; primeObjectType is optional.
		initEAttribute(getTargetObjectGroupSelector_LeafObjectType(), theXMLTypePackage.getQName(), "leafObjectType", null, 1, 1, TargetObjectGroupSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTargetObjectGroupSelector_PrimeObjectType(), theXMLTypePackage.getQName(), "primeObjectType", null, 0, 1, TargetObjectGroupSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getTargetObjectGroupSelector_PropertyFilters(), getPropertyFilter(), null, "propertyFilters", null, 0, -1, TargetObjectGroupSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(propertyFilterEClass, PropertyFilter.class, "PropertyFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// PropertyFilter uses the XML type package's String type rather than EString, and both of
		// its attributes are required.
		initEAttribute(getPropertyFilter_PropertyName(), theXMLTypePackage.getString(), "propertyName", null, 1, 1, PropertyFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPropertyFilter_PropertyValue(), theXMLTypePackage.getString(), "propertyValue", null, 1, 1, PropertyFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Initialize data types
		initEDataType(blobEDataType, Blob.class, "Blob", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Create resource
		createResource("http://xsd.tns.tibco.com/governance/models/govcontrol"); //$NON-NLS-1$

		// Create annotations
		// teneo.hibernate
		createTeneoAnnotations();
		// teneo.jpa
		createTeneo_1Annotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.hibernate</b>.
	 */
	protected void createTeneoAnnotations() {
		// Attaches EAnnotations under the teneo.hibernate source. Each String[] holds alternating
		// keys and values, here the key appInfo with Hibernate annotation text as its value. It
		// runs at the end of initializePackageContents, after every annotated feature exists.
		String source = "teneo.hibernate"; //$NON-NLS-1$
		// Annotates the package itself with a @GenericGenerator named assigned, using Hibernate's
		// assigned strategy, in which identifiers are set by the application rather than
		// generated.
		addAnnotation
		  (this, 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@GenericGenerator(name=\"assigned\", strategy = \"assigned\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		// String value columns get length 3072 and are nullable. The same text is applied below to
		// UnboundedVal, SingleParamSetting and UnboundedParamSetting.
		addAnnotation
		  (getSingleVal_Value(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"3072\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		// On a many-valued attribute, the column settings describe each stored element of the
		// list.
		addAnnotation
		  (getUnboundedVal_Values(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"3072\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		addAnnotation
		  (getSingleParamSetting_Value(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"3072\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		addAnnotation
		  (getUnboundedParamSetting_Values(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"3072\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		// Description-like attributes get column length 2048 instead of the 3072 used for values.
		addAnnotation
		  (getParameter_Description(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"2048\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		addAnnotation
		  (getParameterProperty_Description(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"2048\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		addAnnotation
		  (getParameterGroup_Description(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"2048\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		// statusDetail uses the same 2048 length as the descriptions.
		addAnnotation
		  (getDeployable_StatusDetail(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"2048\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		// Rule's description gets the 2048 mapping; Template has no description attribute to
		// annotate.
		addAnnotation
		  (getRule_Description(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"2048\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		addAnnotation
		  (getBaseAction_Description(), 
		   source, 
		   new String[] 
		   {
			 "appInfo", "@Type(type=\"string\") @Column(length=\"2048\" nullable=\"true\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 */
	protected void createTeneo_1Annotations() {
		// The second source, teneo.jpa, uses the key value instead of appInfo, and its value packs
		// three annotations separated by carriage returns.
		String source = "teneo.jpa"; //$NON-NLS-1$
		// The required deployment fragment Blob is mapped as @Lob with column length 1048576 and
		// blob type.
		addAnnotation
		  (getDeploymentFragment_Fragment(), 
		   source, 
		   new String[] 
		   {
			 "value", "@Lob\r@Column(length=1048576)\r@Type(type=\"blob\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		// Same mapping for RuleTemplate's optional configTemplate.
		addAnnotation
		  (getRuleTemplate_ConfigTemplate(), 
		   source, 
		   new String[] 
		   {
			 "value", "@Lob\r@Column(length=1048576)\r@Type(type=\"blob\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
		// And for XMLConfiguredAction.configFragment, so each of the three Blob-typed attributes
		// carries this mapping.
		addAnnotation
		  (getXMLConfiguredAction_ConfigFragment(), 
		   source, 
		   new String[] 
		   {
			 "value", "@Lob\r@Column(length=1048576)\r@Type(type=\"blob\")" //$NON-NLS-1$ //$NON-NLS-2$
		   });
	}

} //GovcontrolPackageImpl
