/*
 * Numbers every class, feature and data type of the govcontrol model and hands out their EMF meta
 * objects. Each class has an id, one int per feature and a feature count. A subclass keeps the ids
 * of its first supertype unchanged and shifts a later supertype's ids by the count before it, so
 * an inherited feature keeps one id down a single line of inheritance. eINSTANCE is the package
 * object that the implementation's init builds; the getters return its EClass, EAttribute,
 * EReference and EDataType objects, and Literals copies those into constants.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * each class, each feature of each class and each data type.
 * Classifier ids run 0 to 39 in declaration order, Blob is 40; feature ids count the
 * features of all supertypes first, in the order the supertypes are declared.
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory
 * @model kind="package"
 */
public interface GovcontrolPackage extends EPackage {
	/**
	 * The package name, here the same text as the prefix below.
	 */
	String eNAME = "govcontrol"; //$NON-NLS-1$

	/**
	 * The namespace URI under which EMF registers this package and through which serialised models
	 * that name it are resolved, so changing it changes what those documents refer to.
	 */
	String eNS_URI = "http://xsd.tns.tibco.com/governance/models/govcontrol"; //$NON-NLS-1$

	/**
	 * The prefix bound to that namespace when a model is written as XML.
	 */
	String eNS_PREFIX = "govcontrol"; //$NON-NLS-1$

	/**
	 * An interface field, so it is set once, when GovcontrolPackage is first initialised; every
	 * Literals constant reads from it and cannot be ready before it.
	 */
	GovcontrolPackage eINSTANCE = com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovcontrolPackageImpl.init();

	/**
	 * The meta object id for the '<em>Base Val</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.BaseValImpl
	 */
	int BASE_VAL = 0;

	/**
	 * BaseVal has no features, so a value kind built on it, such as ComplexVal, starts its own ids
	 * at 0.
	 */
	int BASE_VAL_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '<em>Single Val</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.SingleValImpl
	 */
	int SINGLE_VAL = 1;

	/**
	 * SingleVal's three features take ids 0 to 2, because nothing inherited comes before them.
	 */
	int SINGLE_VAL__VALUE = 0;

	int SINGLE_VAL__RESOURCE_TYPE = 1;

	/**
	 * REF_PROPERTY_NAMES is an attribute holding names, not a reference to model objects.
	 */
	int SINGLE_VAL__REF_PROPERTY_NAMES = 2;

	/**
	 * For every class here that has features, the count is one past the last feature id; for
	 * SingleVal that is 2 + 1 = 3.
	 */
	int SINGLE_VAL_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em>Unbounded Val</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.UnboundedValImpl
	 */
	int UNBOUNDED_VAL = 2;

	/**
	 * UnboundedVal's values are an attribute, so they are plain data rather than nested model
	 * objects.
	 */
	int UNBOUNDED_VAL__VALUES = 0;

	int UNBOUNDED_VAL_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>Property Val</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.PropertyValImpl
	 */
	int PROPERTY_VAL = 3;

	int PROPERTY_VAL__PROPERTY_NAME = 0;

	int PROPERTY_VAL__TYPE = 1;

	/**
	 * VALUE is a reference, because getPropertyVal_Value returns an EReference. A property's value
	 * is therefore itself a model object, while SingleVal's value is an attribute.
	 */
	int PROPERTY_VAL__VALUE = 2;

	int PROPERTY_VAL_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em>Complex Val</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ComplexValImpl
	 */
	int COMPLEX_VAL = 4;

	/**
	 * The properties sit at 0 because BaseVal adds nothing before them; ComplexVal.getProperties
	 * types them as PropertyVal.
	 */
	int COMPLEX_VAL__PROPERTIES = 0;

	int COMPLEX_VAL_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>Choice</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ChoiceImpl
	 */
	int CHOICE = 5;

	int CHOICE__VALUE = 0;

	int CHOICE__LABEL = 1;

	/**
	 * Choice has two attributes, a value and its label, and starts at 0, so it inherits none.
	 */
	int CHOICE_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Base Param Setting</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.BaseParamSettingImpl
	 */
	int BASE_PARAM_SETTING = 6;

	/**
	 * The five features from here to FOR_AGENT_INTERFACE keep these ids in each of the four param
	 * setting kinds below, and each kind numbers its own features from 5.
	 */
	int BASE_PARAM_SETTING__PARAM_NAME = 0;

	int BASE_PARAM_SETTING__TYPE = 1;

	int BASE_PARAM_SETTING__REF_PARENT_PARAM_NAME = 2;

	/**
	 * SUB_VAR_REFS is a reference, and BaseParamSetting.getSubVarRefs types its elements as
	 * SubstitutionVariableRef.
	 */
	int BASE_PARAM_SETTING__SUB_VAR_REFS = 3;

	/**
	 * A boolean attribute, read with isForAgentInterface; Parameter has its own feature of this
	 * name at 17.
	 */
	int BASE_PARAM_SETTING__FOR_AGENT_INTERFACE = 4;

	/**
	 * 5, the first free id in every param setting subclass.
	 */
	int BASE_PARAM_SETTING_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '<em>Single Param Setting</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.SingleParamSettingImpl
	 */
	int SINGLE_PARAM_SETTING = 7;

	/**
	 * Equal to BASE_PARAM_SETTING__PARAM_NAME, so code written against the base id reads the same
	 * feature on any param setting kind.
	 */
	int SINGLE_PARAM_SETTING__PARAM_NAME = 0;

	int SINGLE_PARAM_SETTING__TYPE = 1;

	int SINGLE_PARAM_SETTING__REF_PARENT_PARAM_NAME = 2;

	int SINGLE_PARAM_SETTING__SUB_VAR_REFS = 3;

	int SINGLE_PARAM_SETTING__FOR_AGENT_INTERFACE = 4;

	/**
	 * 5 = BASE_PARAM_SETTING_FEATURE_COUNT. Value, resource type and ref property names repeat the
	 * three features of SingleVal, but at 5 to 7 here instead of 0 to 2, so ids cannot be shared
	 * between the two classes.
	 */
	int SINGLE_PARAM_SETTING__VALUE = 5;

	/**
	 * The resource type that validatePolicy checks against the template; the validation test sets
	 * it through setResourceType and gets one error for a type that is not allowed.
	 */
	int SINGLE_PARAM_SETTING__RESOURCE_TYPE = 6;

	int SINGLE_PARAM_SETTING__REF_PROPERTY_NAMES = 7;

	/**
	 * 8 = 5 inherited + 3 own.
	 */
	int SINGLE_PARAM_SETTING_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '<em>Unbounded Param Setting</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.UnboundedParamSettingImpl
	 */
	int UNBOUNDED_PARAM_SETTING = 8;

	int UNBOUNDED_PARAM_SETTING__PARAM_NAME = 0;

	int UNBOUNDED_PARAM_SETTING__TYPE = 1;

	int UNBOUNDED_PARAM_SETTING__REF_PARENT_PARAM_NAME = 2;

	int UNBOUNDED_PARAM_SETTING__SUB_VAR_REFS = 3;

	int UNBOUNDED_PARAM_SETTING__FOR_AGENT_INTERFACE = 4;

	/**
	 * UnboundedParamSetting adds only its values at 5, an attribute like UnboundedVal's.
	 */
	int UNBOUNDED_PARAM_SETTING__VALUES = 5;

	/**
	 * 6 = 5 + 1.
	 */
	int UNBOUNDED_PARAM_SETTING_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '<em>Complex Param Setting</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ComplexParamSettingImpl
	 */
	int COMPLEX_PARAM_SETTING = 9;

	int COMPLEX_PARAM_SETTING__PARAM_NAME = 0;

	int COMPLEX_PARAM_SETTING__TYPE = 1;

	int COMPLEX_PARAM_SETTING__REF_PARENT_PARAM_NAME = 2;

	int COMPLEX_PARAM_SETTING__SUB_VAR_REFS = 3;

	int COMPLEX_PARAM_SETTING__FOR_AGENT_INTERFACE = 4;

	/**
	 * ComplexParamSetting adds its properties at 5, a reference like COMPLEX_VAL__PROPERTIES.
	 */
	int COMPLEX_PARAM_SETTING__PROPERTIES = 5;

	int COMPLEX_PARAM_SETTING_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '<em>Unbounded Complex Param Setting</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.UnboundedComplexParamSettingImpl
	 */
	int UNBOUNDED_COMPLEX_PARAM_SETTING = 10;

	int UNBOUNDED_COMPLEX_PARAM_SETTING__PARAM_NAME = 0;

	int UNBOUNDED_COMPLEX_PARAM_SETTING__TYPE = 1;

	int UNBOUNDED_COMPLEX_PARAM_SETTING__REF_PARENT_PARAM_NAME = 2;

	int UNBOUNDED_COMPLEX_PARAM_SETTING__SUB_VAR_REFS = 3;

	int UNBOUNDED_COMPLEX_PARAM_SETTING__FOR_AGENT_INTERFACE = 4;

	/**
	 * Also at 5, but unlike UNBOUNDED_PARAM_SETTING__VALUES this is a reference, since
	 * getUnboundedComplexParamSetting_Values returns an EReference; the same id names a different
	 * kind of feature on the two classes.
	 */
	int UNBOUNDED_COMPLEX_PARAM_SETTING__VALUES = 5;

	/**
	 * 6 = 5 + 1, the same count as UnboundedParamSetting and ComplexParamSetting.
	 */
	int UNBOUNDED_COMPLEX_PARAM_SETTING_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '<em>Parameter Group Setting</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterGroupSettingImpl
	 */
	int PARAMETER_GROUP_SETTING = 11;

	/**
	 * ParameterGroupSetting starts at 0, so it gets no features from any supertype; the validation
	 * test sets this name to AuthenticationByJAAS.
	 */
	int PARAMETER_GROUP_SETTING__PARAM_GROUP_NAME = 0;

	/**
	 * A reference; the validation test adds its SingleParamSetting through getParamSettings and
	 * then adds the group to the rule's groups.
	 */
	int PARAMETER_GROUP_SETTING__PARAM_SETTINGS = 1;

	/**
	 * The parent group is named by a string attribute rather than held as a reference.
	 */
	int PARAMETER_GROUP_SETTING__REF_PARENT_PARAM_GROUP_NAME = 2;

	int PARAMETER_GROUP_SETTING_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em>Substitution Variable Ref</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.SubstitutionVariableRefImpl
	 */
	int SUBSTITUTION_VARIABLE_REF = 12;

	/**
	 * A name and a type, both attributes, at ids 0 and 1.
	 */
	int SUBSTITUTION_VARIABLE_REF__NAME = 0;

	int SUBSTITUTION_VARIABLE_REF__TYPE = 1;

	int SUBSTITUTION_VARIABLE_REF_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Parameter</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterImpl
	 */
	int PARAMETER = 13;

	/**
	 * Parameter's eighteen features start at 0, so they come from no supertype with features.
	 */
	int PARAMETER__NAME = 0;

	int PARAMETER__DISPLAY_NAME = 1;

	int PARAMETER__DESCRIPTION = 2;

	int PARAMETER__HIDDEN = 3;

	int PARAMETER__TYPE = 4;

	int PARAMETER__UNBOUNDED = 5;

	/**
	 * ParameterProperty has UNBOUNDED at the same id 5 but has no OPTIONAL, so its later ids fall
	 * behind Parameter's from here on.
	 */
	int PARAMETER__OPTIONAL = 6;

	/**
	 * Value choices are a reference, while the open-choice feature right after them is an
	 * attribute.
	 */
	int PARAMETER__VALUE_CHOICES = 7;

	int PARAMETER__OPEN_CHOICE = 8;

	int PARAMETER__VALIDATION_EXTENSION = 9;

	/**
	 * Validation params are a reference, while the validation extension before them is an
	 * attribute.
	 */
	int PARAMETER__VALIDATION_PARAMS = 10;

	/**
	 * A reference, since getParameter_ResourceTemplateAssociation returns an EReference.
	 */
	int PARAMETER__RESOURCE_TEMPLATE_ASSOCIATION = 11;

	/**
	 * TOG_SELECTORS is a reference here and also on Rule, where it sits at 9.
	 */
	int PARAMETER__TOG_SELECTORS = 12;

	int PARAMETER__INTERNAL_SUB_VAR_ALLOWED = 13;

	int PARAMETER__EXTERNAL_SUB_VAR_ALLOWED = 14;

	/**
	 * PROPERTIES is a reference, and ParameterProperty has no feature of this name.
	 */
	int PARAMETER__PROPERTIES = 15;

	/**
	 * DEFAULT_VALUE is a reference, so a default is a model object rather than a string.
	 */
	int PARAMETER__DEFAULT_VALUE = 16;

	int PARAMETER__FOR_AGENT_INTERFACE = 17;

	/**
	 * 18 = 17 + 1.
	 */
	int PARAMETER_FEATURE_COUNT = 18;

	/**
	 * The meta object id for the '<em>Parameter Property</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl
	 */
	int PARAMETER_PROPERTY = 14;

	/**
	 * ParameterProperty repeats many of Parameter's feature names, but with 14 features against
	 * Parameter's 18 it cannot extend Parameter, and the ids agree only up to UNBOUNDED at 5.
	 */
	int PARAMETER_PROPERTY__NAME = 0;

	int PARAMETER_PROPERTY__DISPLAY_NAME = 1;

	int PARAMETER_PROPERTY__DESCRIPTION = 2;

	int PARAMETER_PROPERTY__HIDDEN = 3;

	int PARAMETER_PROPERTY__TYPE = 4;

	int PARAMETER_PROPERTY__UNBOUNDED = 5;

	/**
	 * 6 here against 7 on Parameter, because OPTIONAL is missing; a feature's id must always be
	 * taken from its own class's constant.
	 */
	int PARAMETER_PROPERTY__VALUE_CHOICES = 6;

	int PARAMETER_PROPERTY__OPEN_CHOICE = 7;

	int PARAMETER_PROPERTY__VALIDATION_EXTENSION = 8;

	int PARAMETER_PROPERTY__VALIDATION_PARAMS = 9;

	int PARAMETER_PROPERTY__RESOURCE_TEMPLATE_ASSOCIATION = 10;

	/**
	 * 11 here and 13 on Parameter, because OPTIONAL and TOG_SELECTORS are both missing before it.
	 */
	int PARAMETER_PROPERTY__INTERNAL_SUB_VAR_ALLOWED = 11;

	int PARAMETER_PROPERTY__EXTERNAL_SUB_VAR_ALLOWED = 12;

	/**
	 * 13 here and 16 on Parameter, with OPTIONAL, TOG_SELECTORS and PROPERTIES missing before it.
	 */
	int PARAMETER_PROPERTY__DEFAULT_VALUE = 13;

	/**
	 * 14, four fewer than Parameter's 18; the fourth missing feature is FOR_AGENT_INTERFACE.
	 */
	int PARAMETER_PROPERTY_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '<em>Parameter Group</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterGroupImpl
	 */
	int PARAMETER_GROUP = 15;

	/**
	 * NAME, DISPLAY_NAME and DESCRIPTION share Parameter's ids 0 to 2, but the two orders differ
	 * after that.
	 */
	int PARAMETER_GROUP__NAME = 0;

	int PARAMETER_GROUP__DISPLAY_NAME = 1;

	int PARAMETER_GROUP__DESCRIPTION = 2;

	int PARAMETER_GROUP__REQUIRED = 3;

	int PARAMETER_GROUP__DEFAULT_SELECTED = 4;

	/**
	 * The group's parameters, a reference, at 5.
	 */
	int PARAMETER_GROUP__PARAMETERS = 5;

	/**
	 * HIDDEN comes last here at 6, while Parameter and ParameterProperty both have it at 3.
	 */
	int PARAMETER_GROUP__HIDDEN = 6;

	int PARAMETER_GROUP_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '<em>Resource Template Association</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ResourceTemplateAssociationImpl
	 */
	int RESOURCE_TEMPLATE_ASSOCIATION = 16;

	/**
	 * Allowed types and ref property names are both attributes, so they hold plain values.
	 */
	int RESOURCE_TEMPLATE_ASSOCIATION__ALLOWED_TYPES = 0;

	int RESOURCE_TEMPLATE_ASSOCIATION__REF_PROPERTY_NAMES = 1;

	int RESOURCE_TEMPLATE_ASSOCIATION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Template</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.TemplateImpl
	 */
	int TEMPLATE = 17;

	/**
	 * Template's thirteen features, 0 to 12, reappear at 17 to 29 in RuleTemplate and at 0 to 12
	 * in GovernanceRuleActionTemplate, so Template comes after Rule among RuleTemplate's
	 * supertypes and first among the action template's.
	 */
	int TEMPLATE__Q_NAME = 0;

	/**
	 * The template test looks a rule template up by QName and this version together.
	 */
	int TEMPLATE__VERSION = 1;

	/**
	 * The template test selects rule templates by category and subcategory values, Security and
	 * SOAP Security.
	 */
	int TEMPLATE__CATEGORY = 2;

	int TEMPLATE__SUBCATEGORY = 3;

	int TEMPLATE__ICON_FILE_NAME = 4;

	int TEMPLATE__UI_RESOURCE_PATH = 5;

	int TEMPLATE__UI_HANDLER_TYPE = 6;

	int TEMPLATE__VALIDATION_EXTENSION = 7;

	int TEMPLATE__HIDDEN = 8;

	int TEMPLATE__ABSTRACT = 9;

	/**
	 * A base template is named by QName and version, both attributes, rather than linked by a
	 * reference.
	 */
	int TEMPLATE__BASE_TEMPLATE_Q_NAME = 10;

	int TEMPLATE__BASE_TEMPLATE_VERSION = 11;

	int TEMPLATE__FACTORY = 12;

	/**
	 * 13 = 12 + 1.
	 */
	int TEMPLATE_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '<em>Template Category</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.TemplateCategoryImpl
	 */
	int TEMPLATE_CATEGORY = 18;

	int TEMPLATE_CATEGORY__PRODUCT_SCOPE = 0;

	int TEMPLATE_CATEGORY__CATEGORY = 1;

	/**
	 * Subcategories are an attribute list, beside the single category.
	 */
	int TEMPLATE_CATEGORY__SUBCATEGORIES = 2;

	int TEMPLATE_CATEGORY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em>Deployable</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeployableImpl
	 */
	int DEPLOYABLE = 19;

	/**
	 * Deployable's nine features reappear in StandaloneRule at 17 to 25, right after Rule's.
	 */
	int DEPLOYABLE__DEPLOYED = 0;

	int DEPLOYABLE__DEPLOYED_BY = 1;

	int DEPLOYABLE__DEPLOYED_ON = 2;

	/**
	 * The out-of-sync mask is an int attribute, per Deployable.getOutOfSyncMask.
	 */
	int DEPLOYABLE__OUT_OF_SYNC_MASK = 3;

	int DEPLOYABLE__ACTIVATED = 4;

	int DEPLOYABLE__STATUS = 5;

	int DEPLOYABLE__STATUS_DETAIL = 6;

	int DEPLOYABLE__LAST_STATUS_TIME = 7;

	int DEPLOYABLE__HEALTH = 8;

	/**
	 * 9 = 8 + 1.
	 */
	int DEPLOYABLE_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '<em>Deployment Fragment</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeploymentFragmentImpl
	 */
	int DEPLOYMENT_FRAGMENT = 20;

	int DEPLOYMENT_FRAGMENT__FRAGMENT_ID = 0;

	int DEPLOYMENT_FRAGMENT__REVISION = 1;

	int DEPLOYMENT_FRAGMENT__TYPE = 2;

	/**
	 * FRAGMENT holds the content and is typed by BLOB, the data type declared last in this
	 * interface.
	 */
	int DEPLOYMENT_FRAGMENT__FRAGMENT = 3;

	/**
	 * An attribute list of strings, per DeploymentFragment.getApplicationTemplates.
	 */
	int DEPLOYMENT_FRAGMENT__APPLICATION_TEMPLATES = 4;

	int DEPLOYMENT_FRAGMENT_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '<em>Base ECA</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.BaseECAImpl
	 */
	int BASE_ECA = 21;

	/**
	 * Zero, so ActionsOnlyECA numbers its actions from 0.
	 */
	int BASE_ECA_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '<em>Rule</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl
	 */
	int RULE = 22;

	/**
	 * Rule's seventeen features, 0 to 16, keep these ids in RuleTemplate and StandaloneRule, which
	 * both list Rule first.
	 */
	int RULE__NAME = 0;

	int RULE__TAGS = 1;

	int RULE__DESCRIPTION = 2;

	int RULE__CREATED_BY = 3;

	int RULE__CREATED_ON = 4;

	int RULE__MODIFIED_BY = 5;

	int RULE__MODIFIED_ON = 6;

	/**
	 * PROVIDED_INTENTS is 7 on Rule and 9 on BaseAction; the rule and action hierarchies share no
	 * ids.
	 */
	int RULE__PROVIDED_INTENTS = 7;

	int RULE__APPLIES_TO = 8;

	int RULE__TOG_SELECTORS = 9;

	int RULE__PRODUCT_SCOPE = 10;

	/**
	 * ECA is a reference; the template test reads it with getEca and casts it to ActionsOnlyECA.
	 */
	int RULE__ECA = 11;

	/**
	 * UUID is 12 here, not next to NAME, while BaseAction has its UUID at 1.
	 */
	int RULE__UUID = 12;

	/**
	 * Deployment fragments are a reference to model objects, unlike the attributes around them.
	 */
	int RULE__DEPLOYMENT_FRAGMENTS = 13;

	int RULE__AGENT_TYPE = 14;

	int RULE__DISTRIBUTION_TYPE = 15;

	int RULE__PROMOTION_ALLOWED = 16;

	/**
	 * 17, the offset added to the ids of the second supertype in both RuleTemplate and
	 * StandaloneRule.
	 */
	int RULE_FEATURE_COUNT = 17;

	/**
	 * The meta object id for the '<em>Rule Template</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleTemplateImpl
	 */
	int RULE_TEMPLATE = 23;

	/**
	 * RuleTemplate takes Rule's 0 to 16 as they are, then Template's 0 to 12 shifted by 17, then
	 * five features of its own from 30.
	 */
	int RULE_TEMPLATE__NAME = 0;

	int RULE_TEMPLATE__TAGS = 1;

	int RULE_TEMPLATE__DESCRIPTION = 2;

	int RULE_TEMPLATE__CREATED_BY = 3;

	int RULE_TEMPLATE__CREATED_ON = 4;

	int RULE_TEMPLATE__MODIFIED_BY = 5;

	int RULE_TEMPLATE__MODIFIED_ON = 6;

	int RULE_TEMPLATE__PROVIDED_INTENTS = 7;

	int RULE_TEMPLATE__APPLIES_TO = 8;

	int RULE_TEMPLATE__TOG_SELECTORS = 9;

	int RULE_TEMPLATE__PRODUCT_SCOPE = 10;

	int RULE_TEMPLATE__ECA = 11;

	int RULE_TEMPLATE__UUID = 12;

	int RULE_TEMPLATE__DEPLOYMENT_FRAGMENTS = 13;

	int RULE_TEMPLATE__AGENT_TYPE = 14;

	int RULE_TEMPLATE__DISTRIBUTION_TYPE = 15;

	int RULE_TEMPLATE__PROMOTION_ALLOWED = 16;

	/**
	 * 17 = RULE_FEATURE_COUNT + TEMPLATE__Q_NAME, 17 + 0; the template test passes this QName to
	 * getRuleTemplate.
	 */
	int RULE_TEMPLATE__Q_NAME = 17;

	/**
	 * 18 = 17 + TEMPLATE__VERSION, 17 + 1.
	 */
	int RULE_TEMPLATE__VERSION = 18;

	int RULE_TEMPLATE__CATEGORY = 19;

	int RULE_TEMPLATE__SUBCATEGORY = 20;

	int RULE_TEMPLATE__ICON_FILE_NAME = 21;

	int RULE_TEMPLATE__UI_RESOURCE_PATH = 22;

	int RULE_TEMPLATE__UI_HANDLER_TYPE = 23;

	int RULE_TEMPLATE__VALIDATION_EXTENSION = 24;

	int RULE_TEMPLATE__HIDDEN = 25;

	int RULE_TEMPLATE__ABSTRACT = 26;

	int RULE_TEMPLATE__BASE_TEMPLATE_Q_NAME = 27;

	int RULE_TEMPLATE__BASE_TEMPLATE_VERSION = 28;

	/**
	 * 29 = 17 + TEMPLATE__FACTORY, 17 + 12, the last inherited id.
	 */
	int RULE_TEMPLATE__FACTORY = 29;

	/**
	 * 30 = 17 + 13, the first own feature; a reference to the template's parameter groups.
	 */
	int RULE_TEMPLATE__PARAMETER_GROUPS = 30;

	/**
	 * NS_PREFIX_MAPS is a reference, as it also is on GovernanceRuleActionTemplate at 33 and on
	 * GovernanceRuleAction at 19.
	 */
	int RULE_TEMPLATE__NS_PREFIX_MAPS = 31;

	/**
	 * CONFIG_TEMPLATE and XFORM_PROCESSOR are attributes.
	 */
	int RULE_TEMPLATE__CONFIG_TEMPLATE = 32;

	int RULE_TEMPLATE__XFORM_PROCESSOR = 33;

	int RULE_TEMPLATE__BUNDLED_ENFORCEMENT_DISALLOWED = 34;

	/**
	 * 35 = 17 + 13 + 5.
	 */
	int RULE_TEMPLATE_FEATURE_COUNT = 35;

	/**
	 * The meta object id for the '<em>Standalone Rule</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl
	 */
	int STANDALONE_RULE = 24;

	/**
	 * StandaloneRule takes Rule's 0 to 16 as they are, then Deployable's 0 to 8 shifted by 17,
	 * then six features of its own from 26.
	 */
	int STANDALONE_RULE__NAME = 0;

	int STANDALONE_RULE__TAGS = 1;

	int STANDALONE_RULE__DESCRIPTION = 2;

	int STANDALONE_RULE__CREATED_BY = 3;

	int STANDALONE_RULE__CREATED_ON = 4;

	int STANDALONE_RULE__MODIFIED_BY = 5;

	int STANDALONE_RULE__MODIFIED_ON = 6;

	int STANDALONE_RULE__PROVIDED_INTENTS = 7;

	int STANDALONE_RULE__APPLIES_TO = 8;

	int STANDALONE_RULE__TOG_SELECTORS = 9;

	int STANDALONE_RULE__PRODUCT_SCOPE = 10;

	int STANDALONE_RULE__ECA = 11;

	int STANDALONE_RULE__UUID = 12;

	int STANDALONE_RULE__DEPLOYMENT_FRAGMENTS = 13;

	int STANDALONE_RULE__AGENT_TYPE = 14;

	int STANDALONE_RULE__DISTRIBUTION_TYPE = 15;

	int STANDALONE_RULE__PROMOTION_ALLOWED = 16;

	/**
	 * 17 = RULE_FEATURE_COUNT + DEPLOYABLE__DEPLOYED, 17 + 0.
	 */
	int STANDALONE_RULE__DEPLOYED = 17;

	int STANDALONE_RULE__DEPLOYED_BY = 18;

	int STANDALONE_RULE__DEPLOYED_ON = 19;

	int STANDALONE_RULE__OUT_OF_SYNC_MASK = 20;

	int STANDALONE_RULE__ACTIVATED = 21;

	int STANDALONE_RULE__STATUS = 22;

	int STANDALONE_RULE__STATUS_DETAIL = 23;

	int STANDALONE_RULE__LAST_STATUS_TIME = 24;

	/**
	 * 25 = 17 + DEPLOYABLE__HEALTH, 17 + 8.
	 */
	int STANDALONE_RULE__HEALTH = 25;

	/**
	 * 26 = 17 + 9, the first own feature; an attribute holding the template's QName, which the
	 * validation test sets with setTemplate.
	 */
	int STANDALONE_RULE__TEMPLATE = 26;

	/**
	 * The validation test leaves this unset, and validatePolicy still returns no error for its
	 * good rule.
	 */
	int STANDALONE_RULE__TEMPLATE_VERSION = 27;

	/**
	 * GROUPS is a reference, and the test helper adds a ParameterGroupSetting to it. TEMPLATE to
	 * GROUPS carry the same names as RuleTemplateRef's 0 to 2, shifted here by 26.
	 */
	int STANDALONE_RULE__GROUPS = 28;

	/**
	 * Template category and subcategory, held on the rule itself as attributes.
	 */
	int STANDALONE_RULE__TEMPLATE_CATEGORY = 29;

	int STANDALONE_RULE__TEMPLATE_SUBCATEGORY = 30;

	/**
	 * DEPLOYED_OR_DRAFT_REF is a reference to another model object.
	 */
	int STANDALONE_RULE__DEPLOYED_OR_DRAFT_REF = 31;

	/**
	 * 32 = 17 + 9 + 6.
	 */
	int STANDALONE_RULE_FEATURE_COUNT = 32;

	/**
	 * The meta object id for the '<em>Rule Template Ref</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleTemplateRefImpl
	 */
	int RULE_TEMPLATE_REF = 25;

	/**
	 * The same three names as StandaloneRule's 26 to 28, numbered here from 0.
	 */
	int RULE_TEMPLATE_REF__TEMPLATE = 0;

	int RULE_TEMPLATE_REF__TEMPLATE_VERSION = 1;

	/**
	 * GROUPS is a reference here as well.
	 */
	int RULE_TEMPLATE_REF__GROUPS = 2;

	int RULE_TEMPLATE_REF_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em>Rule Action</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleActionImpl
	 */
	int RULE_ACTION = 26;

	/**
	 * RuleAction has no features. ActionsOnlyECA.getActions is typed by it, so code casts each
	 * action to its concrete kind, as the template test does with GovernanceRuleAction.
	 */
	int RULE_ACTION_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '<em>Actions Only ECA</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ActionsOnlyECAImpl
	 */
	int ACTIONS_ONLY_ECA = 27;

	/**
	 * 0, because BaseECA adds no features; a reference to the actions.
	 */
	int ACTIONS_ONLY_ECA__ACTIONS = 0;

	int ACTIONS_ONLY_ECA_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>Base Action</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.BaseActionImpl
	 */
	int BASE_ACTION = 28;

	/**
	 * BaseAction's fourteen features, 0 to 13, keep these ids in XMLConfiguredAction and
	 * GovernanceRuleAction, and move to 13 to 26 in GovernanceRuleActionTemplate.
	 */
	int BASE_ACTION__NAME = 0;

	/**
	 * UUID is at 1 here, while Rule has its UUID at 12.
	 */
	int BASE_ACTION__UUID = 1;

	int BASE_ACTION__DESCRIPTION = 2;

	int BASE_ACTION__CREATED_BY = 3;

	int BASE_ACTION__CREATED_ON = 4;

	int BASE_ACTION__MODIFIED_BY = 5;

	int BASE_ACTION__MODIFIED_ON = 6;

	/**
	 * IMPLEMENTATION_ID holds a QName, per BaseAction.getImplementationId.
	 */
	int BASE_ACTION__IMPLEMENTATION_ID = 7;

	int BASE_ACTION__APP_TEMPLATE = 8;

	/**
	 * A list attribute of QNames that has no setter on BaseAction.
	 */
	int BASE_ACTION__PROVIDED_INTENTS = 9;

	int BASE_ACTION__SPEC_VERSION = 10;

	int BASE_ACTION__IMPL_VERSION = 11;

	/**
	 * A boolean attribute, read with isBuiltIn.
	 */
	int BASE_ACTION__BUILT_IN = 12;

	int BASE_ACTION__INSTANCE_NAME = 13;

	/**
	 * 14 = 13 + 1, the first own id of XMLConfiguredAction.
	 */
	int BASE_ACTION_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '<em>XML Configured Action</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.XMLConfiguredActionImpl
	 */
	int XML_CONFIGURED_ACTION = 29;

	/**
	 * XMLConfiguredAction keeps BaseAction's 0 to 13 and adds five features of its own at 14 to
	 * 18.
	 */
	int XML_CONFIGURED_ACTION__NAME = 0;

	int XML_CONFIGURED_ACTION__UUID = 1;

	int XML_CONFIGURED_ACTION__DESCRIPTION = 2;

	int XML_CONFIGURED_ACTION__CREATED_BY = 3;

	int XML_CONFIGURED_ACTION__CREATED_ON = 4;

	int XML_CONFIGURED_ACTION__MODIFIED_BY = 5;

	int XML_CONFIGURED_ACTION__MODIFIED_ON = 6;

	int XML_CONFIGURED_ACTION__IMPLEMENTATION_ID = 7;

	int XML_CONFIGURED_ACTION__APP_TEMPLATE = 8;

	int XML_CONFIGURED_ACTION__PROVIDED_INTENTS = 9;

	int XML_CONFIGURED_ACTION__SPEC_VERSION = 10;

	int XML_CONFIGURED_ACTION__IMPL_VERSION = 11;

	int XML_CONFIGURED_ACTION__BUILT_IN = 12;

	int XML_CONFIGURED_ACTION__INSTANCE_NAME = 13;

	/**
	 * 14 = BASE_ACTION_FEATURE_COUNT + 0.
	 */
	int XML_CONFIGURED_ACTION__CONFIG_FRAGMENT = 14;

	int XML_CONFIGURED_ACTION__XFORM_PROCESSOR = 15;

	/**
	 * USE_WS_POLICY_SCHEMA sits between the transform processor and the two path attributes.
	 */
	int XML_CONFIGURED_ACTION__USE_WS_POLICY_SCHEMA = 16;

	int XML_CONFIGURED_ACTION__RESOURCE_PATH = 17;

	int XML_CONFIGURED_ACTION__SCHEMA_RESOURCE_PATH = 18;

	/**
	 * 19 = 14 + 5; GovernanceRuleAction numbers its own features from here.
	 */
	int XML_CONFIGURED_ACTION_FEATURE_COUNT = 19;

	/**
	 * The meta object id for the '<em>Prefix Map</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.PrefixMapImpl
	 */
	int PREFIX_MAP = 30;

	/**
	 * A prefix and a namespace, both attributes; rule templates, action templates and actions
	 * reach lists of these through their NS_PREFIX_MAPS references.
	 */
	int PREFIX_MAP__PREFIX = 0;

	int PREFIX_MAP__NAMESPACE = 1;

	int PREFIX_MAP_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Enforcement Stage Placement</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementStagePlacementImpl
	 */
	int ENFORCEMENT_STAGE_PLACEMENT = 31;

	/**
	 * Stage and interval, the same pair of attributes that ActionExecution ends with at 3 and 4.
	 */
	int ENFORCEMENT_STAGE_PLACEMENT__STAGE = 0;

	int ENFORCEMENT_STAGE_PLACEMENT__INTERVAL = 1;

	/**
	 * 2; this class is the innermost level of the placement nesting.
	 */
	int ENFORCEMENT_STAGE_PLACEMENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Enforcement Point Placement</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementPointPlacementImpl
	 */
	int ENFORCEMENT_POINT_PLACEMENT = 32;

	/**
	 * The enforcement point is an attribute, and the stage placements are a reference to the level
	 * below.
	 */
	int ENFORCEMENT_POINT_PLACEMENT__ENFORCEMENT_POINT = 0;

	int ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS = 1;

	int ENFORCEMENT_POINT_PLACEMENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Enforcement Section Placement</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementSectionPlacementImpl
	 */
	int ENFORCEMENT_SECTION_PLACEMENT = 33;

	/**
	 * A section name attribute and a reference to the point placements inside that section.
	 */
	int ENFORCEMENT_SECTION_PLACEMENT__SECTION = 0;

	int ENFORCEMENT_SECTION_PLACEMENT__ENFORCEMENT_POINT_PLACEMENTS = 1;

	int ENFORCEMENT_SECTION_PLACEMENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Enforcement Placement</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.EnforcementPlacementImpl
	 */
	int ENFORCEMENT_PLACEMENT = 34;

	/**
	 * The outer level: a host attribute and its section placements. A full placement therefore
	 * nests host, then sections, then points, then stages with their intervals.
	 */
	int ENFORCEMENT_PLACEMENT__HOST = 0;

	int ENFORCEMENT_PLACEMENT__SECTION_PLACEMENTS = 1;

	int ENFORCEMENT_PLACEMENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Governance Rule Action Template</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionTemplateImpl
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE = 35;

	/**
	 * GovernanceRuleActionTemplate takes Template's 0 to 12 first, then XMLConfiguredAction's
	 * nineteen shifted by 13 to 13 to 31, then six features of its own from 32.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__Q_NAME = 0;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__VERSION = 1;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__CATEGORY = 2;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__SUBCATEGORY = 3;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__ICON_FILE_NAME = 4;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__UI_RESOURCE_PATH = 5;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__UI_HANDLER_TYPE = 6;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__VALIDATION_EXTENSION = 7;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__HIDDEN = 8;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__ABSTRACT = 9;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__BASE_TEMPLATE_Q_NAME = 10;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__BASE_TEMPLATE_VERSION = 11;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__FACTORY = 12;

	/**
	 * 13 = TEMPLATE_FEATURE_COUNT + BASE_ACTION__NAME, 13 + 0; the same feature is 0 on
	 * GovernanceRuleAction.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__NAME = 13;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__UUID = 14;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__DESCRIPTION = 15;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__CREATED_BY = 16;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__CREATED_ON = 17;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__MODIFIED_BY = 18;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__MODIFIED_ON = 19;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__IMPLEMENTATION_ID = 20;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__APP_TEMPLATE = 21;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__PROVIDED_INTENTS = 22;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__SPEC_VERSION = 23;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__IMPL_VERSION = 24;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__BUILT_IN = 25;

	/**
	 * 26 = 13 + BASE_ACTION__INSTANCE_NAME, 13 + 13.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__INSTANCE_NAME = 26;

	/**
	 * 27 = 13 + XML_CONFIGURED_ACTION__CONFIG_FRAGMENT, 13 + 14.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__CONFIG_FRAGMENT = 27;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__XFORM_PROCESSOR = 28;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__USE_WS_POLICY_SCHEMA = 29;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__RESOURCE_PATH = 30;

	/**
	 * 31 = 13 + 18, the last inherited id.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__SCHEMA_RESOURCE_PATH = 31;

	/**
	 * 32 = 13 + 19, the first own feature; a reference to parameter groups, as on RuleTemplate at
	 * 30.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__PARAMETER_GROUPS = 32;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__NS_PREFIX_MAPS = 33;

	/**
	 * ALLOWED_ENFORCEMENT_PLACEMENTS is a reference.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__ALLOWED_ENFORCEMENT_PLACEMENTS = 34;

	/**
	 * MERGE_KEY, MERGE_PLACEMENT and MERGE_CARDINALITY are attributes at 35 to 37, and
	 * GovernanceRuleAction has attributes of the same names at 21 to 23.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__MERGE_KEY = 35;

	int GOVERNANCE_RULE_ACTION_TEMPLATE__MERGE_PLACEMENT = 36;

	/**
	 * The template test reads SingletonInPEP from this attribute on the action template it looks
	 * up.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE__MERGE_CARDINALITY = 37;

	/**
	 * 38 = 13 + 19 + 6.
	 */
	int GOVERNANCE_RULE_ACTION_TEMPLATE_FEATURE_COUNT = 38;

	/**
	 * The meta object id for the '<em>Governance Rule Action</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.GovernanceRuleActionImpl
	 */
	int GOVERNANCE_RULE_ACTION = 36;

	/**
	 * GovernanceRuleAction keeps XMLConfiguredAction's 0 to 18 unchanged, so BaseAction's NAME is
	 * 0 here against 13 on the action template.
	 */
	int GOVERNANCE_RULE_ACTION__NAME = 0;

	int GOVERNANCE_RULE_ACTION__UUID = 1;

	int GOVERNANCE_RULE_ACTION__DESCRIPTION = 2;

	int GOVERNANCE_RULE_ACTION__CREATED_BY = 3;

	int GOVERNANCE_RULE_ACTION__CREATED_ON = 4;

	int GOVERNANCE_RULE_ACTION__MODIFIED_BY = 5;

	int GOVERNANCE_RULE_ACTION__MODIFIED_ON = 6;

	int GOVERNANCE_RULE_ACTION__IMPLEMENTATION_ID = 7;

	int GOVERNANCE_RULE_ACTION__APP_TEMPLATE = 8;

	int GOVERNANCE_RULE_ACTION__PROVIDED_INTENTS = 9;

	int GOVERNANCE_RULE_ACTION__SPEC_VERSION = 10;

	int GOVERNANCE_RULE_ACTION__IMPL_VERSION = 11;

	int GOVERNANCE_RULE_ACTION__BUILT_IN = 12;

	int GOVERNANCE_RULE_ACTION__INSTANCE_NAME = 13;

	int GOVERNANCE_RULE_ACTION__CONFIG_FRAGMENT = 14;

	int GOVERNANCE_RULE_ACTION__XFORM_PROCESSOR = 15;

	int GOVERNANCE_RULE_ACTION__USE_WS_POLICY_SCHEMA = 16;

	int GOVERNANCE_RULE_ACTION__RESOURCE_PATH = 17;

	int GOVERNANCE_RULE_ACTION__SCHEMA_RESOURCE_PATH = 18;

	/**
	 * 19 = XML_CONFIGURED_ACTION_FEATURE_COUNT, the first own feature; it is 33 on the action
	 * template.
	 */
	int GOVERNANCE_RULE_ACTION__NS_PREFIX_MAPS = 19;

	/**
	 * A reference; the template test finds two executions on the first action of
	 * BasicAuthentication.
	 */
	int GOVERNANCE_RULE_ACTION__ACTION_EXECUTIONS = 20;

	int GOVERNANCE_RULE_ACTION__MERGE_KEY = 21;

	int GOVERNANCE_RULE_ACTION__MERGE_PLACEMENT = 22;

	/**
	 * 23 here and 37 on the action template.
	 */
	int GOVERNANCE_RULE_ACTION__MERGE_CARDINALITY = 23;

	/**
	 * REQUIRE_RESTART has no counterpart on the action template.
	 */
	int GOVERNANCE_RULE_ACTION__REQUIRE_RESTART = 24;

	/**
	 * An attribute holding the action template's QName, which the template test passes to
	 * getGovernanceRuleActionTemplate.
	 */
	int GOVERNANCE_RULE_ACTION__TEMPLATE = 25;

	int GOVERNANCE_RULE_ACTION__TEMPLATE_VERSION = 26;

	/**
	 * GROUPS is a reference, as on StandaloneRule at 28.
	 */
	int GOVERNANCE_RULE_ACTION__GROUPS = 27;

	/**
	 * 28 = 19 + 9.
	 */
	int GOVERNANCE_RULE_ACTION_FEATURE_COUNT = 28;

	/**
	 * The meta object id for the '<em>Action Execution</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ActionExecutionImpl
	 */
	int ACTION_EXECUTION = 37;

	/**
	 * ActionExecution starts at 0. Host, section, enforcement point, stage and interval are all
	 * attributes, so one execution names a single path through the placement nesting as plain
	 * values.
	 */
	int ACTION_EXECUTION__HOST = 0;

	int ACTION_EXECUTION__SECTION = 1;

	int ACTION_EXECUTION__ENFORCEMENT_POINT = 2;

	int ACTION_EXECUTION__STAGE = 3;

	int ACTION_EXECUTION__INTERVAL = 4;

	/**
	 * 5 = 4 + 1.
	 */
	int ACTION_EXECUTION_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '<em>Target Object Group Selector</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.TargetObjectGroupSelectorImpl
	 */
	int TARGET_OBJECT_GROUP_SELECTOR = 38;

	/**
	 * Leaf and prime object types are attributes, and property filters are a reference.
	 */
	int TARGET_OBJECT_GROUP_SELECTOR__LEAF_OBJECT_TYPE = 0;

	int TARGET_OBJECT_GROUP_SELECTOR__PRIME_OBJECT_TYPE = 1;

	int TARGET_OBJECT_GROUP_SELECTOR__PROPERTY_FILTERS = 2;

	int TARGET_OBJECT_GROUP_SELECTOR_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em>Property Filter</em>' class.
	 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.PropertyFilterImpl
	 */
	int PROPERTY_FILTER = 39;

	/**
	 * A property name and a property value, both attributes.
	 */
	int PROPERTY_FILTER__PROPERTY_NAME = 0;

	int PROPERTY_FILTER__PROPERTY_VALUE = 1;

	/**
	 * 2; this is the last class in the numbering, and the data type comes after it.
	 */
	int PROPERTY_FILTER_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Blob</em>' data type.
	 * @see java.sql.Blob
	 */
	int BLOB = 40;

	/**
	 * Every getter below returns a meta object of eINSTANCE. Class getters give an EClass; feature
	 * getters give an EAttribute for plain values and an EReference for links to other model
	 * objects, which is how the attribute and reference kinds noted above are known.
	 */
	EClass getBaseVal();

	EClass getSingleVal();

	EAttribute getSingleVal_Value();

	EAttribute getSingleVal_ResourceType();

	EAttribute getSingleVal_RefPropertyNames();

	EClass getUnboundedVal();

	EAttribute getUnboundedVal_Values();

	EClass getPropertyVal();

	EAttribute getPropertyVal_PropertyName();

	EAttribute getPropertyVal_Type();

	/**
	 * The one feature of PropertyVal that is a reference.
	 */
	EReference getPropertyVal_Value();

	EClass getComplexVal();

	EReference getComplexVal_Properties();

	EClass getChoice();

	EAttribute getChoice_Value();

	EAttribute getChoice_Label();

	EClass getBaseParamSetting();

	EAttribute getBaseParamSetting_ParamName();

	EAttribute getBaseParamSetting_Type();

	EAttribute getBaseParamSetting_RefParentParamName();

	EReference getBaseParamSetting_SubVarRefs();

	EAttribute getBaseParamSetting_ForAgentInterface();

	EClass getSingleParamSetting();

	EAttribute getSingleParamSetting_Value();

	EAttribute getSingleParamSetting_ResourceType();

	EAttribute getSingleParamSetting_RefPropertyNames();

	EClass getUnboundedParamSetting();

	/**
	 * An EAttribute here, but getUnboundedComplexParamSetting_Values below returns an EReference,
	 * for two features that both have id 5.
	 */
	EAttribute getUnboundedParamSetting_Values();

	EClass getComplexParamSetting();

	EReference getComplexParamSetting_Properties();

	EClass getUnboundedComplexParamSetting();

	EReference getUnboundedComplexParamSetting_Values();

	EClass getParameterGroupSetting();

	EAttribute getParameterGroupSetting_ParamGroupName();

	EReference getParameterGroupSetting_ParamSettings();

	EAttribute getParameterGroupSetting_RefParentParamGroupName();

	EClass getSubstitutionVariableRef();

	EAttribute getSubstitutionVariableRef_Name();

	EAttribute getSubstitutionVariableRef_Type();

	EClass getParameter();

	EAttribute getParameter_Name();

	EAttribute getParameter_DisplayName();

	EAttribute getParameter_Description();

	EAttribute getParameter_Hidden();

	EAttribute getParameter_Type();

	EAttribute getParameter_Unbounded();

	EAttribute getParameter_Optional();

	EReference getParameter_ValueChoices();

	EAttribute getParameter_OpenChoice();

	EAttribute getParameter_ValidationExtension();

	EReference getParameter_ValidationParams();

	EReference getParameter_ResourceTemplateAssociation();

	EReference getParameter_TogSelectors();

	EAttribute getParameter_InternalSubVarAllowed();

	EAttribute getParameter_ExternalSubVarAllowed();

	EReference getParameter_Properties();

	/**
	 * DefaultValue is an EReference on both Parameter and ParameterProperty.
	 */
	EReference getParameter_DefaultValue();

	EAttribute getParameter_ForAgentInterface();

	EClass getParameterProperty();

	EAttribute getParameterProperty_Name();

	EAttribute getParameterProperty_DisplayName();

	EAttribute getParameterProperty_Description();

	EAttribute getParameterProperty_Hidden();

	EAttribute getParameterProperty_Type();

	EAttribute getParameterProperty_Unbounded();

	EReference getParameterProperty_ValueChoices();

	EAttribute getParameterProperty_OpenChoice();

	EAttribute getParameterProperty_ValidationExtension();

	EReference getParameterProperty_ValidationParams();

	EReference getParameterProperty_ResourceTemplateAssociation();

	EAttribute getParameterProperty_InternalSubVarAllowed();

	EAttribute getParameterProperty_ExternalSubVarAllowed();

	EReference getParameterProperty_DefaultValue();

	EClass getParameterGroup();

	EAttribute getParameterGroup_Name();

	EAttribute getParameterGroup_DisplayName();

	EAttribute getParameterGroup_Description();

	EAttribute getParameterGroup_Required();

	EAttribute getParameterGroup_DefaultSelected();

	EReference getParameterGroup_Parameters();

	EAttribute getParameterGroup_Hidden();

	EClass getResourceTemplateAssociation();

	EAttribute getResourceTemplateAssociation_AllowedTypes();

	EAttribute getResourceTemplateAssociation_RefPropertyNames();

	EClass getTemplate();

	EAttribute getTemplate_QName();

	EAttribute getTemplate_Version();

	EAttribute getTemplate_Category();

	EAttribute getTemplate_Subcategory();

	EAttribute getTemplate_IconFileName();

	EAttribute getTemplate_UiResourcePath();

	EAttribute getTemplate_UiHandlerType();

	EAttribute getTemplate_ValidationExtension();

	EAttribute getTemplate_Hidden();

	EAttribute getTemplate_Abstract();

	EAttribute getTemplate_BaseTemplateQName();

	EAttribute getTemplate_BaseTemplateVersion();

	EAttribute getTemplate_Factory();

	EClass getTemplateCategory();

	EAttribute getTemplateCategory_ProductScope();

	EAttribute getTemplateCategory_Category();

	EAttribute getTemplateCategory_Subcategories();

	EClass getDeployable();

	EAttribute getDeployable_Deployed();

	EAttribute getDeployable_DeployedBy();

	EAttribute getDeployable_DeployedOn();

	EAttribute getDeployable_OutOfSyncMask();

	EAttribute getDeployable_Activated();

	EAttribute getDeployable_Status();

	EAttribute getDeployable_StatusDetail();

	EAttribute getDeployable_LastStatusTime();

	EAttribute getDeployable_Health();

	EClass getDeploymentFragment();

	EAttribute getDeploymentFragment_FragmentId();

	EAttribute getDeploymentFragment_Revision();

	EAttribute getDeploymentFragment_Type();

	EAttribute getDeploymentFragment_Fragment();

	EAttribute getDeploymentFragment_ApplicationTemplates();

	EClass getBaseECA();

	EClass getRule();

	EAttribute getRule_Name();

	EAttribute getRule_Tags();

	EAttribute getRule_Description();

	EAttribute getRule_CreatedBy();

	EAttribute getRule_CreatedOn();

	EAttribute getRule_ModifiedBy();

	EAttribute getRule_ModifiedOn();

	EAttribute getRule_ProvidedIntents();

	EAttribute getRule_AppliesTo();

	EReference getRule_TogSelectors();

	EAttribute getRule_ProductScope();

	/**
	 * Rule's ECA is an EReference, and the object it points to is what getEca returns.
	 */
	EReference getRule_Eca();

	EAttribute getRule_Uuid();

	EReference getRule_DeploymentFragments();

	EAttribute getRule_AgentType();

	EAttribute getRule_DistributionType();

	EAttribute getRule_PromotionAllowed();

	EClass getRuleTemplate();

	EReference getRuleTemplate_ParameterGroups();

	EReference getRuleTemplate_NsPrefixMaps();

	EAttribute getRuleTemplate_ConfigTemplate();

	EAttribute getRuleTemplate_XformProcessor();

	EAttribute getRuleTemplate_BundledEnforcementDisallowed();

	EClass getStandaloneRule();

	/**
	 * An EAttribute, so a standalone rule names its template by QName instead of linking to the
	 * RuleTemplate object.
	 */
	EAttribute getStandaloneRule_Template();

	EAttribute getStandaloneRule_TemplateVersion();

	EReference getStandaloneRule_Groups();

	EAttribute getStandaloneRule_TemplateCategory();

	EAttribute getStandaloneRule_TemplateSubcategory();

	EReference getStandaloneRule_DeployedOrDraftRef();

	EClass getRuleTemplateRef();

	EAttribute getRuleTemplateRef_Template();

	EAttribute getRuleTemplateRef_TemplateVersion();

	EReference getRuleTemplateRef_Groups();

	EClass getRuleAction();

	EClass getActionsOnlyECA();

	EReference getActionsOnlyECA_Actions();

	EClass getBaseAction();

	EAttribute getBaseAction_Name();

	EAttribute getBaseAction_Uuid();

	EAttribute getBaseAction_Description();

	EAttribute getBaseAction_CreatedBy();

	EAttribute getBaseAction_CreatedOn();

	EAttribute getBaseAction_ModifiedBy();

	EAttribute getBaseAction_ModifiedOn();

	EAttribute getBaseAction_ImplementationId();

	EAttribute getBaseAction_AppTemplate();

	EAttribute getBaseAction_ProvidedIntents();

	EAttribute getBaseAction_SpecVersion();

	EAttribute getBaseAction_ImplVersion();

	EAttribute getBaseAction_BuiltIn();

	EAttribute getBaseAction_InstanceName();

	EClass getXMLConfiguredAction();

	EAttribute getXMLConfiguredAction_ConfigFragment();

	EAttribute getXMLConfiguredAction_XformProcessor();

	EAttribute getXMLConfiguredAction_UseWSPolicySchema();

	EAttribute getXMLConfiguredAction_ResourcePath();

	EAttribute getXMLConfiguredAction_SchemaResourcePath();

	EClass getPrefixMap();

	EAttribute getPrefixMap_Prefix();

	EAttribute getPrefixMap_Namespace();

	EClass getEnforcementStagePlacement();

	EAttribute getEnforcementStagePlacement_Stage();

	EAttribute getEnforcementStagePlacement_Interval();

	EClass getEnforcementPointPlacement();

	EAttribute getEnforcementPointPlacement_EnforcementPoint();

	EReference getEnforcementPointPlacement_StagePlacements();

	EClass getEnforcementSectionPlacement();

	EAttribute getEnforcementSectionPlacement_Section();

	EReference getEnforcementSectionPlacement_EnforcementPointPlacements();

	EClass getEnforcementPlacement();

	EAttribute getEnforcementPlacement_Host();

	EReference getEnforcementPlacement_SectionPlacements();

	EClass getGovernanceRuleActionTemplate();

	EReference getGovernanceRuleActionTemplate_ParameterGroups();

	EReference getGovernanceRuleActionTemplate_NsPrefixMaps();

	EReference getGovernanceRuleActionTemplate_AllowedEnforcementPlacements();

	EAttribute getGovernanceRuleActionTemplate_MergeKey();

	EAttribute getGovernanceRuleActionTemplate_MergePlacement();

	EAttribute getGovernanceRuleActionTemplate_MergeCardinality();

	EClass getGovernanceRuleAction();

	EReference getGovernanceRuleAction_NsPrefixMaps();

	EReference getGovernanceRuleAction_ActionExecutions();

	EAttribute getGovernanceRuleAction_MergeKey();

	EAttribute getGovernanceRuleAction_MergePlacement();

	EAttribute getGovernanceRuleAction_MergeCardinality();

	EAttribute getGovernanceRuleAction_RequireRestart();

	/**
	 * Also an EAttribute, so an action names its action template by QName.
	 */
	EAttribute getGovernanceRuleAction_Template();

	EAttribute getGovernanceRuleAction_TemplateVersion();

	EReference getGovernanceRuleAction_Groups();

	EClass getActionExecution();

	EAttribute getActionExecution_Host();

	EAttribute getActionExecution_Section();

	EAttribute getActionExecution_EnforcementPoint();

	EAttribute getActionExecution_Stage();

	EAttribute getActionExecution_Interval();

	EClass getTargetObjectGroupSelector();

	EAttribute getTargetObjectGroupSelector_LeafObjectType();

	EAttribute getTargetObjectGroupSelector_PrimeObjectType();

	EReference getTargetObjectGroupSelector_PropertyFilters();

	EClass getPropertyFilter();

	EAttribute getPropertyFilter_PropertyName();

	EAttribute getPropertyFilter_PropertyValue();

	/**
	 * The only getter here that returns an EDataType.
	 */
	EDataType getBlob();

	/**
	 * The factory that creates the classes this package describes.
	 */
	GovcontrolFactory getGovcontrolFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each
	 * class and each data type.
	 */
	interface Literals {
		/**
		 * Each Literals constant is read from eINSTANCE once, when Literals is first used, and
		 * keeps what the getter returned then. An int id such as BASE_VAL above gives only a
		 * position, while this constant gives the EClass itself.
		 */
		EClass BASE_VAL = eINSTANCE.getBaseVal();

		EClass SINGLE_VAL = eINSTANCE.getSingleVal();

		EAttribute SINGLE_VAL__VALUE = eINSTANCE.getSingleVal_Value();

		EAttribute SINGLE_VAL__RESOURCE_TYPE = eINSTANCE.getSingleVal_ResourceType();

		EAttribute SINGLE_VAL__REF_PROPERTY_NAMES = eINSTANCE.getSingleVal_RefPropertyNames();

		EClass UNBOUNDED_VAL = eINSTANCE.getUnboundedVal();

		EAttribute UNBOUNDED_VAL__VALUES = eINSTANCE.getUnboundedVal_Values();

		EClass PROPERTY_VAL = eINSTANCE.getPropertyVal();

		EAttribute PROPERTY_VAL__PROPERTY_NAME = eINSTANCE.getPropertyVal_PropertyName();

		EAttribute PROPERTY_VAL__TYPE = eINSTANCE.getPropertyVal_Type();

		EReference PROPERTY_VAL__VALUE = eINSTANCE.getPropertyVal_Value();

		EClass COMPLEX_VAL = eINSTANCE.getComplexVal();

		EReference COMPLEX_VAL__PROPERTIES = eINSTANCE.getComplexVal_Properties();

		EClass CHOICE = eINSTANCE.getChoice();

		EAttribute CHOICE__VALUE = eINSTANCE.getChoice_Value();

		EAttribute CHOICE__LABEL = eINSTANCE.getChoice_Label();

		EClass BASE_PARAM_SETTING = eINSTANCE.getBaseParamSetting();

		EAttribute BASE_PARAM_SETTING__PARAM_NAME = eINSTANCE.getBaseParamSetting_ParamName();

		EAttribute BASE_PARAM_SETTING__TYPE = eINSTANCE.getBaseParamSetting_Type();

		EAttribute BASE_PARAM_SETTING__REF_PARENT_PARAM_NAME = eINSTANCE.getBaseParamSetting_RefParentParamName();

		EReference BASE_PARAM_SETTING__SUB_VAR_REFS = eINSTANCE.getBaseParamSetting_SubVarRefs();

		EAttribute BASE_PARAM_SETTING__FOR_AGENT_INTERFACE = eINSTANCE.getBaseParamSetting_ForAgentInterface();

		/**
		 * The EClass behind the id SINGLE_PARAM_SETTING, 7.
		 */
		EClass SINGLE_PARAM_SETTING = eINSTANCE.getSingleParamSetting();

		EAttribute SINGLE_PARAM_SETTING__VALUE = eINSTANCE.getSingleParamSetting_Value();

		/**
		 * The attribute that validatePolicy checks for each single setting.
		 */
		EAttribute SINGLE_PARAM_SETTING__RESOURCE_TYPE = eINSTANCE.getSingleParamSetting_ResourceType();

		EAttribute SINGLE_PARAM_SETTING__REF_PROPERTY_NAMES = eINSTANCE.getSingleParamSetting_RefPropertyNames();

		EClass UNBOUNDED_PARAM_SETTING = eINSTANCE.getUnboundedParamSetting();

		EAttribute UNBOUNDED_PARAM_SETTING__VALUES = eINSTANCE.getUnboundedParamSetting_Values();

		EClass COMPLEX_PARAM_SETTING = eINSTANCE.getComplexParamSetting();

		EReference COMPLEX_PARAM_SETTING__PROPERTIES = eINSTANCE.getComplexParamSetting_Properties();

		EClass UNBOUNDED_COMPLEX_PARAM_SETTING = eINSTANCE.getUnboundedComplexParamSetting();

		EReference UNBOUNDED_COMPLEX_PARAM_SETTING__VALUES = eINSTANCE.getUnboundedComplexParamSetting_Values();

		EClass PARAMETER_GROUP_SETTING = eINSTANCE.getParameterGroupSetting();

		EAttribute PARAMETER_GROUP_SETTING__PARAM_GROUP_NAME = eINSTANCE.getParameterGroupSetting_ParamGroupName();

		EReference PARAMETER_GROUP_SETTING__PARAM_SETTINGS = eINSTANCE.getParameterGroupSetting_ParamSettings();

		EAttribute PARAMETER_GROUP_SETTING__REF_PARENT_PARAM_GROUP_NAME = eINSTANCE.getParameterGroupSetting_RefParentParamGroupName();

		EClass SUBSTITUTION_VARIABLE_REF = eINSTANCE.getSubstitutionVariableRef();

		EAttribute SUBSTITUTION_VARIABLE_REF__NAME = eINSTANCE.getSubstitutionVariableRef_Name();

		EAttribute SUBSTITUTION_VARIABLE_REF__TYPE = eINSTANCE.getSubstitutionVariableRef_Type();

		EClass PARAMETER = eINSTANCE.getParameter();

		EAttribute PARAMETER__NAME = eINSTANCE.getParameter_Name();

		EAttribute PARAMETER__DISPLAY_NAME = eINSTANCE.getParameter_DisplayName();

		EAttribute PARAMETER__DESCRIPTION = eINSTANCE.getParameter_Description();

		EAttribute PARAMETER__HIDDEN = eINSTANCE.getParameter_Hidden();

		EAttribute PARAMETER__TYPE = eINSTANCE.getParameter_Type();

		EAttribute PARAMETER__UNBOUNDED = eINSTANCE.getParameter_Unbounded();

		EAttribute PARAMETER__OPTIONAL = eINSTANCE.getParameter_Optional();

		EReference PARAMETER__VALUE_CHOICES = eINSTANCE.getParameter_ValueChoices();

		EAttribute PARAMETER__OPEN_CHOICE = eINSTANCE.getParameter_OpenChoice();

		EAttribute PARAMETER__VALIDATION_EXTENSION = eINSTANCE.getParameter_ValidationExtension();

		EReference PARAMETER__VALIDATION_PARAMS = eINSTANCE.getParameter_ValidationParams();

		EReference PARAMETER__RESOURCE_TEMPLATE_ASSOCIATION = eINSTANCE.getParameter_ResourceTemplateAssociation();

		EReference PARAMETER__TOG_SELECTORS = eINSTANCE.getParameter_TogSelectors();

		EAttribute PARAMETER__INTERNAL_SUB_VAR_ALLOWED = eINSTANCE.getParameter_InternalSubVarAllowed();

		EAttribute PARAMETER__EXTERNAL_SUB_VAR_ALLOWED = eINSTANCE.getParameter_ExternalSubVarAllowed();

		EReference PARAMETER__PROPERTIES = eINSTANCE.getParameter_Properties();

		EReference PARAMETER__DEFAULT_VALUE = eINSTANCE.getParameter_DefaultValue();

		EAttribute PARAMETER__FOR_AGENT_INTERFACE = eINSTANCE.getParameter_ForAgentInterface();

		EClass PARAMETER_PROPERTY = eINSTANCE.getParameterProperty();

		EAttribute PARAMETER_PROPERTY__NAME = eINSTANCE.getParameterProperty_Name();

		EAttribute PARAMETER_PROPERTY__DISPLAY_NAME = eINSTANCE.getParameterProperty_DisplayName();

		EAttribute PARAMETER_PROPERTY__DESCRIPTION = eINSTANCE.getParameterProperty_Description();

		EAttribute PARAMETER_PROPERTY__HIDDEN = eINSTANCE.getParameterProperty_Hidden();

		EAttribute PARAMETER_PROPERTY__TYPE = eINSTANCE.getParameterProperty_Type();

		EAttribute PARAMETER_PROPERTY__UNBOUNDED = eINSTANCE.getParameterProperty_Unbounded();

		EReference PARAMETER_PROPERTY__VALUE_CHOICES = eINSTANCE.getParameterProperty_ValueChoices();

		EAttribute PARAMETER_PROPERTY__OPEN_CHOICE = eINSTANCE.getParameterProperty_OpenChoice();

		EAttribute PARAMETER_PROPERTY__VALIDATION_EXTENSION = eINSTANCE.getParameterProperty_ValidationExtension();

		EReference PARAMETER_PROPERTY__VALIDATION_PARAMS = eINSTANCE.getParameterProperty_ValidationParams();

		EReference PARAMETER_PROPERTY__RESOURCE_TEMPLATE_ASSOCIATION = eINSTANCE.getParameterProperty_ResourceTemplateAssociation();

		EAttribute PARAMETER_PROPERTY__INTERNAL_SUB_VAR_ALLOWED = eINSTANCE.getParameterProperty_InternalSubVarAllowed();

		EAttribute PARAMETER_PROPERTY__EXTERNAL_SUB_VAR_ALLOWED = eINSTANCE.getParameterProperty_ExternalSubVarAllowed();

		EReference PARAMETER_PROPERTY__DEFAULT_VALUE = eINSTANCE.getParameterProperty_DefaultValue();

		EClass PARAMETER_GROUP = eINSTANCE.getParameterGroup();

		EAttribute PARAMETER_GROUP__NAME = eINSTANCE.getParameterGroup_Name();

		EAttribute PARAMETER_GROUP__DISPLAY_NAME = eINSTANCE.getParameterGroup_DisplayName();

		EAttribute PARAMETER_GROUP__DESCRIPTION = eINSTANCE.getParameterGroup_Description();

		EAttribute PARAMETER_GROUP__REQUIRED = eINSTANCE.getParameterGroup_Required();

		EAttribute PARAMETER_GROUP__DEFAULT_SELECTED = eINSTANCE.getParameterGroup_DefaultSelected();

		EReference PARAMETER_GROUP__PARAMETERS = eINSTANCE.getParameterGroup_Parameters();

		EAttribute PARAMETER_GROUP__HIDDEN = eINSTANCE.getParameterGroup_Hidden();

		EClass RESOURCE_TEMPLATE_ASSOCIATION = eINSTANCE.getResourceTemplateAssociation();

		EAttribute RESOURCE_TEMPLATE_ASSOCIATION__ALLOWED_TYPES = eINSTANCE.getResourceTemplateAssociation_AllowedTypes();

		EAttribute RESOURCE_TEMPLATE_ASSOCIATION__REF_PROPERTY_NAMES = eINSTANCE.getResourceTemplateAssociation_RefPropertyNames();

		/**
		 * Template has no create method in the factory, but it still has an EClass here.
		 */
		EClass TEMPLATE = eINSTANCE.getTemplate();

		EAttribute TEMPLATE__Q_NAME = eINSTANCE.getTemplate_QName();

		EAttribute TEMPLATE__VERSION = eINSTANCE.getTemplate_Version();

		EAttribute TEMPLATE__CATEGORY = eINSTANCE.getTemplate_Category();

		EAttribute TEMPLATE__SUBCATEGORY = eINSTANCE.getTemplate_Subcategory();

		EAttribute TEMPLATE__ICON_FILE_NAME = eINSTANCE.getTemplate_IconFileName();

		EAttribute TEMPLATE__UI_RESOURCE_PATH = eINSTANCE.getTemplate_UiResourcePath();

		EAttribute TEMPLATE__UI_HANDLER_TYPE = eINSTANCE.getTemplate_UiHandlerType();

		EAttribute TEMPLATE__VALIDATION_EXTENSION = eINSTANCE.getTemplate_ValidationExtension();

		EAttribute TEMPLATE__HIDDEN = eINSTANCE.getTemplate_Hidden();

		EAttribute TEMPLATE__ABSTRACT = eINSTANCE.getTemplate_Abstract();

		EAttribute TEMPLATE__BASE_TEMPLATE_Q_NAME = eINSTANCE.getTemplate_BaseTemplateQName();

		EAttribute TEMPLATE__BASE_TEMPLATE_VERSION = eINSTANCE.getTemplate_BaseTemplateVersion();

		EAttribute TEMPLATE__FACTORY = eINSTANCE.getTemplate_Factory();

		EClass TEMPLATE_CATEGORY = eINSTANCE.getTemplateCategory();

		EAttribute TEMPLATE_CATEGORY__PRODUCT_SCOPE = eINSTANCE.getTemplateCategory_ProductScope();

		EAttribute TEMPLATE_CATEGORY__CATEGORY = eINSTANCE.getTemplateCategory_Category();

		EAttribute TEMPLATE_CATEGORY__SUBCATEGORIES = eINSTANCE.getTemplateCategory_Subcategories();

		EClass DEPLOYABLE = eINSTANCE.getDeployable();

		EAttribute DEPLOYABLE__DEPLOYED = eINSTANCE.getDeployable_Deployed();

		EAttribute DEPLOYABLE__DEPLOYED_BY = eINSTANCE.getDeployable_DeployedBy();

		EAttribute DEPLOYABLE__DEPLOYED_ON = eINSTANCE.getDeployable_DeployedOn();

		EAttribute DEPLOYABLE__OUT_OF_SYNC_MASK = eINSTANCE.getDeployable_OutOfSyncMask();

		EAttribute DEPLOYABLE__ACTIVATED = eINSTANCE.getDeployable_Activated();

		EAttribute DEPLOYABLE__STATUS = eINSTANCE.getDeployable_Status();

		EAttribute DEPLOYABLE__STATUS_DETAIL = eINSTANCE.getDeployable_StatusDetail();

		EAttribute DEPLOYABLE__LAST_STATUS_TIME = eINSTANCE.getDeployable_LastStatusTime();

		EAttribute DEPLOYABLE__HEALTH = eINSTANCE.getDeployable_Health();

		EClass DEPLOYMENT_FRAGMENT = eINSTANCE.getDeploymentFragment();

		EAttribute DEPLOYMENT_FRAGMENT__FRAGMENT_ID = eINSTANCE.getDeploymentFragment_FragmentId();

		EAttribute DEPLOYMENT_FRAGMENT__REVISION = eINSTANCE.getDeploymentFragment_Revision();

		EAttribute DEPLOYMENT_FRAGMENT__TYPE = eINSTANCE.getDeploymentFragment_Type();

		EAttribute DEPLOYMENT_FRAGMENT__FRAGMENT = eINSTANCE.getDeploymentFragment_Fragment();

		EAttribute DEPLOYMENT_FRAGMENT__APPLICATION_TEMPLATES = eINSTANCE.getDeploymentFragment_ApplicationTemplates();

		EClass BASE_ECA = eINSTANCE.getBaseECA();

		/**
		 * The EClass of Rule, whose feature ids RULE_TEMPLATE and STANDALONE_RULE both start with.
		 */
		EClass RULE = eINSTANCE.getRule();

		EAttribute RULE__NAME = eINSTANCE.getRule_Name();

		EAttribute RULE__TAGS = eINSTANCE.getRule_Tags();

		EAttribute RULE__DESCRIPTION = eINSTANCE.getRule_Description();

		EAttribute RULE__CREATED_BY = eINSTANCE.getRule_CreatedBy();

		EAttribute RULE__CREATED_ON = eINSTANCE.getRule_CreatedOn();

		EAttribute RULE__MODIFIED_BY = eINSTANCE.getRule_ModifiedBy();

		EAttribute RULE__MODIFIED_ON = eINSTANCE.getRule_ModifiedOn();

		EAttribute RULE__PROVIDED_INTENTS = eINSTANCE.getRule_ProvidedIntents();

		EAttribute RULE__APPLIES_TO = eINSTANCE.getRule_AppliesTo();

		EReference RULE__TOG_SELECTORS = eINSTANCE.getRule_TogSelectors();

		EAttribute RULE__PRODUCT_SCOPE = eINSTANCE.getRule_ProductScope();

		EReference RULE__ECA = eINSTANCE.getRule_Eca();

		EAttribute RULE__UUID = eINSTANCE.getRule_Uuid();

		EReference RULE__DEPLOYMENT_FRAGMENTS = eINSTANCE.getRule_DeploymentFragments();

		EAttribute RULE__AGENT_TYPE = eINSTANCE.getRule_AgentType();

		EAttribute RULE__DISTRIBUTION_TYPE = eINSTANCE.getRule_DistributionType();

		EAttribute RULE__PROMOTION_ALLOWED = eINSTANCE.getRule_PromotionAllowed();

		EClass RULE_TEMPLATE = eINSTANCE.getRuleTemplate();

		EReference RULE_TEMPLATE__PARAMETER_GROUPS = eINSTANCE.getRuleTemplate_ParameterGroups();

		EReference RULE_TEMPLATE__NS_PREFIX_MAPS = eINSTANCE.getRuleTemplate_NsPrefixMaps();

		EAttribute RULE_TEMPLATE__CONFIG_TEMPLATE = eINSTANCE.getRuleTemplate_ConfigTemplate();

		EAttribute RULE_TEMPLATE__XFORM_PROCESSOR = eINSTANCE.getRuleTemplate_XformProcessor();

		EAttribute RULE_TEMPLATE__BUNDLED_ENFORCEMENT_DISALLOWED = eINSTANCE.getRuleTemplate_BundledEnforcementDisallowed();

		/**
		 * The EClass the validation test instantiates through createStandaloneRule.
		 */
		EClass STANDALONE_RULE = eINSTANCE.getStandaloneRule();

		EAttribute STANDALONE_RULE__TEMPLATE = eINSTANCE.getStandaloneRule_Template();

		EAttribute STANDALONE_RULE__TEMPLATE_VERSION = eINSTANCE.getStandaloneRule_TemplateVersion();

		EReference STANDALONE_RULE__GROUPS = eINSTANCE.getStandaloneRule_Groups();

		EAttribute STANDALONE_RULE__TEMPLATE_CATEGORY = eINSTANCE.getStandaloneRule_TemplateCategory();

		EAttribute STANDALONE_RULE__TEMPLATE_SUBCATEGORY = eINSTANCE.getStandaloneRule_TemplateSubcategory();

		EReference STANDALONE_RULE__DEPLOYED_OR_DRAFT_REF = eINSTANCE.getStandaloneRule_DeployedOrDraftRef();

		EClass RULE_TEMPLATE_REF = eINSTANCE.getRuleTemplateRef();

		EAttribute RULE_TEMPLATE_REF__TEMPLATE = eINSTANCE.getRuleTemplateRef_Template();

		EAttribute RULE_TEMPLATE_REF__TEMPLATE_VERSION = eINSTANCE.getRuleTemplateRef_TemplateVersion();

		EReference RULE_TEMPLATE_REF__GROUPS = eINSTANCE.getRuleTemplateRef_Groups();

		EClass RULE_ACTION = eINSTANCE.getRuleAction();

		EClass ACTIONS_ONLY_ECA = eINSTANCE.getActionsOnlyECA();

		EReference ACTIONS_ONLY_ECA__ACTIONS = eINSTANCE.getActionsOnlyECA_Actions();

		EClass BASE_ACTION = eINSTANCE.getBaseAction();

		EAttribute BASE_ACTION__NAME = eINSTANCE.getBaseAction_Name();

		EAttribute BASE_ACTION__UUID = eINSTANCE.getBaseAction_Uuid();

		EAttribute BASE_ACTION__DESCRIPTION = eINSTANCE.getBaseAction_Description();

		EAttribute BASE_ACTION__CREATED_BY = eINSTANCE.getBaseAction_CreatedBy();

		EAttribute BASE_ACTION__CREATED_ON = eINSTANCE.getBaseAction_CreatedOn();

		EAttribute BASE_ACTION__MODIFIED_BY = eINSTANCE.getBaseAction_ModifiedBy();

		EAttribute BASE_ACTION__MODIFIED_ON = eINSTANCE.getBaseAction_ModifiedOn();

		EAttribute BASE_ACTION__IMPLEMENTATION_ID = eINSTANCE.getBaseAction_ImplementationId();

		EAttribute BASE_ACTION__APP_TEMPLATE = eINSTANCE.getBaseAction_AppTemplate();

		EAttribute BASE_ACTION__PROVIDED_INTENTS = eINSTANCE.getBaseAction_ProvidedIntents();

		EAttribute BASE_ACTION__SPEC_VERSION = eINSTANCE.getBaseAction_SpecVersion();

		EAttribute BASE_ACTION__IMPL_VERSION = eINSTANCE.getBaseAction_ImplVersion();

		EAttribute BASE_ACTION__BUILT_IN = eINSTANCE.getBaseAction_BuiltIn();

		EAttribute BASE_ACTION__INSTANCE_NAME = eINSTANCE.getBaseAction_InstanceName();

		EClass XML_CONFIGURED_ACTION = eINSTANCE.getXMLConfiguredAction();

		EAttribute XML_CONFIGURED_ACTION__CONFIG_FRAGMENT = eINSTANCE.getXMLConfiguredAction_ConfigFragment();

		EAttribute XML_CONFIGURED_ACTION__XFORM_PROCESSOR = eINSTANCE.getXMLConfiguredAction_XformProcessor();

		EAttribute XML_CONFIGURED_ACTION__USE_WS_POLICY_SCHEMA = eINSTANCE.getXMLConfiguredAction_UseWSPolicySchema();

		EAttribute XML_CONFIGURED_ACTION__RESOURCE_PATH = eINSTANCE.getXMLConfiguredAction_ResourcePath();

		EAttribute XML_CONFIGURED_ACTION__SCHEMA_RESOURCE_PATH = eINSTANCE.getXMLConfiguredAction_SchemaResourcePath();

		EClass PREFIX_MAP = eINSTANCE.getPrefixMap();

		EAttribute PREFIX_MAP__PREFIX = eINSTANCE.getPrefixMap_Prefix();

		EAttribute PREFIX_MAP__NAMESPACE = eINSTANCE.getPrefixMap_Namespace();

		EClass ENFORCEMENT_STAGE_PLACEMENT = eINSTANCE.getEnforcementStagePlacement();

		EAttribute ENFORCEMENT_STAGE_PLACEMENT__STAGE = eINSTANCE.getEnforcementStagePlacement_Stage();

		EAttribute ENFORCEMENT_STAGE_PLACEMENT__INTERVAL = eINSTANCE.getEnforcementStagePlacement_Interval();

		EClass ENFORCEMENT_POINT_PLACEMENT = eINSTANCE.getEnforcementPointPlacement();

		EAttribute ENFORCEMENT_POINT_PLACEMENT__ENFORCEMENT_POINT = eINSTANCE.getEnforcementPointPlacement_EnforcementPoint();

		EReference ENFORCEMENT_POINT_PLACEMENT__STAGE_PLACEMENTS = eINSTANCE.getEnforcementPointPlacement_StagePlacements();

		EClass ENFORCEMENT_SECTION_PLACEMENT = eINSTANCE.getEnforcementSectionPlacement();

		EAttribute ENFORCEMENT_SECTION_PLACEMENT__SECTION = eINSTANCE.getEnforcementSectionPlacement_Section();

		EReference ENFORCEMENT_SECTION_PLACEMENT__ENFORCEMENT_POINT_PLACEMENTS = eINSTANCE.getEnforcementSectionPlacement_EnforcementPointPlacements();

		EClass ENFORCEMENT_PLACEMENT = eINSTANCE.getEnforcementPlacement();

		EAttribute ENFORCEMENT_PLACEMENT__HOST = eINSTANCE.getEnforcementPlacement_Host();

		EReference ENFORCEMENT_PLACEMENT__SECTION_PLACEMENTS = eINSTANCE.getEnforcementPlacement_SectionPlacements();

		EClass GOVERNANCE_RULE_ACTION_TEMPLATE = eINSTANCE.getGovernanceRuleActionTemplate();

		EReference GOVERNANCE_RULE_ACTION_TEMPLATE__PARAMETER_GROUPS = eINSTANCE.getGovernanceRuleActionTemplate_ParameterGroups();

		EReference GOVERNANCE_RULE_ACTION_TEMPLATE__NS_PREFIX_MAPS = eINSTANCE.getGovernanceRuleActionTemplate_NsPrefixMaps();

		EReference GOVERNANCE_RULE_ACTION_TEMPLATE__ALLOWED_ENFORCEMENT_PLACEMENTS = eINSTANCE.getGovernanceRuleActionTemplate_AllowedEnforcementPlacements();

		EAttribute GOVERNANCE_RULE_ACTION_TEMPLATE__MERGE_KEY = eINSTANCE.getGovernanceRuleActionTemplate_MergeKey();

		EAttribute GOVERNANCE_RULE_ACTION_TEMPLATE__MERGE_PLACEMENT = eINSTANCE.getGovernanceRuleActionTemplate_MergePlacement();

		EAttribute GOVERNANCE_RULE_ACTION_TEMPLATE__MERGE_CARDINALITY = eINSTANCE.getGovernanceRuleActionTemplate_MergeCardinality();

		/**
		 * The EClass of the actions that the template test reads from an ActionsOnlyECA.
		 */
		EClass GOVERNANCE_RULE_ACTION = eINSTANCE.getGovernanceRuleAction();

		EReference GOVERNANCE_RULE_ACTION__NS_PREFIX_MAPS = eINSTANCE.getGovernanceRuleAction_NsPrefixMaps();

		EReference GOVERNANCE_RULE_ACTION__ACTION_EXECUTIONS = eINSTANCE.getGovernanceRuleAction_ActionExecutions();

		EAttribute GOVERNANCE_RULE_ACTION__MERGE_KEY = eINSTANCE.getGovernanceRuleAction_MergeKey();

		EAttribute GOVERNANCE_RULE_ACTION__MERGE_PLACEMENT = eINSTANCE.getGovernanceRuleAction_MergePlacement();

		EAttribute GOVERNANCE_RULE_ACTION__MERGE_CARDINALITY = eINSTANCE.getGovernanceRuleAction_MergeCardinality();

		EAttribute GOVERNANCE_RULE_ACTION__REQUIRE_RESTART = eINSTANCE.getGovernanceRuleAction_RequireRestart();

		EAttribute GOVERNANCE_RULE_ACTION__TEMPLATE = eINSTANCE.getGovernanceRuleAction_Template();

		EAttribute GOVERNANCE_RULE_ACTION__TEMPLATE_VERSION = eINSTANCE.getGovernanceRuleAction_TemplateVersion();

		EReference GOVERNANCE_RULE_ACTION__GROUPS = eINSTANCE.getGovernanceRuleAction_Groups();

		/**
		 * The EClass of each entry in a governance rule action's executions.
		 */
		EClass ACTION_EXECUTION = eINSTANCE.getActionExecution();

		EAttribute ACTION_EXECUTION__HOST = eINSTANCE.getActionExecution_Host();

		EAttribute ACTION_EXECUTION__SECTION = eINSTANCE.getActionExecution_Section();

		EAttribute ACTION_EXECUTION__ENFORCEMENT_POINT = eINSTANCE.getActionExecution_EnforcementPoint();

		EAttribute ACTION_EXECUTION__STAGE = eINSTANCE.getActionExecution_Stage();

		EAttribute ACTION_EXECUTION__INTERVAL = eINSTANCE.getActionExecution_Interval();

		EClass TARGET_OBJECT_GROUP_SELECTOR = eINSTANCE.getTargetObjectGroupSelector();

		EAttribute TARGET_OBJECT_GROUP_SELECTOR__LEAF_OBJECT_TYPE = eINSTANCE.getTargetObjectGroupSelector_LeafObjectType();

		EAttribute TARGET_OBJECT_GROUP_SELECTOR__PRIME_OBJECT_TYPE = eINSTANCE.getTargetObjectGroupSelector_PrimeObjectType();

		EReference TARGET_OBJECT_GROUP_SELECTOR__PROPERTY_FILTERS = eINSTANCE.getTargetObjectGroupSelector_PropertyFilters();

		EClass PROPERTY_FILTER = eINSTANCE.getPropertyFilter();

		EAttribute PROPERTY_FILTER__PROPERTY_NAME = eINSTANCE.getPropertyFilter_PropertyName();

		EAttribute PROPERTY_FILTER__PROPERTY_VALUE = eINSTANCE.getPropertyFilter_PropertyValue();

		/**
		 * The last literal; a data type object is an EDataType, not an EClass.
		 */
		EDataType BLOB = eINSTANCE.getBlob();
	}

} //GovcontrolPackage
